/*
 * Lists the current user's subordinates from getSubordinateById in a paged, refreshable list under
 * a header that shows two counts from getSubordinateNum. The header is inflated and added before
 * the adapter is handed to the refresh view, and its two TextViews are filled when the count
 * request succeeds with state 1. Tapping a row calls getEjdl, which queries that row's own
 * subordinates and opens My_agency_er_Activity with the row's userId only when the reply holds at
 * least one entry; otherwise a toast is shown. page drives the main list, and page2 is the page
 * sent for the tap check.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Cyzx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.cyzx.cyzx_wdxj_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.My_agency_nums;
import com.jalrorex.tw.qgq.Bean.cyzx_wdxj_bean;
import com.jalrorex.tw.qgq.Bean.cyzx_wdxj_ejdl_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的代理
 */
public class My_agency_Activity extends BaseActivity {


    @BindView(R.id.common_refresh_view) CommonRefreshView commonRefreshView;

    /**
     * Page for the main list; onLoad raises it and refresh resets it.
     */
    private int page=1;
    /**
     * Page sent by getEjdl; it starts at 1 and is sent as it stands.
     */
    private int page2=1;
    private cyzx_wdxj_Adapter wdxj_adapter;
    /**
     * Holds the last parsed reply for the main list.
     */
    private cyzx_wdxj_bean wdxj_bean;
    /**
     * Holds the last reply fetched in getEjdl.
     */
    private cyzx_wdxj_ejdl_bean ejdl_bean;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_agency_);
        ButterKnife.bind(this);


        wdxj_adapter = new cyzx_wdxj_Adapter(null,(BaseActivity) mContext);

        // Inflated without a parent and given to the adapter as a header above the rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.agency_title_layout, null);
        wdxj_adapter.addHeaderView(view);

        // Looked up on the header view rather than on the activity layout, since the header was
        // inflated separately.
        TextView agency_num = (TextView) view.findViewById(R.id.agency_num);
        TextView agency_num_er = (TextView) view.findViewById(R.id.agency_num_er);

        // Runs alongside the first list load; the header is already attached, so the counts fill
        // in whenever this reply arrives.
        OkGo.post("https://www.api-host.example/entrepreneurshipCenter/getSubordinateNum")
                .params("id",SP("get","userId",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        My_agency_nums my_agency_nums = gson.fromJson(s, My_agency_nums.class);

                        // Only state 1 writes the counts; any other state leaves the header text
                        // as the layout set it.
                        if (my_agency_nums.state == 1){
                            // Appending "" makes the argument a string, so setText receives text
                            // whatever type yi and er have.
                            agency_num.setText(my_agency_nums.data.yi + "");
                            agency_num_er.setText(my_agency_nums.data.er + "");
                        }
                    }
                });


        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Raised first so the request asks for the page after the last one shown.
                page++;
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(wdxj_adapter);
        // The first load calls getData() directly, with page still at 1 and no rows.
        getData();



    }


    private void refresh() {
        if (wdxj_adapter != null){
            page=1;
            // Rows are cleared before page 1 is fetched again so they are not added twice.
            if (wdxj_adapter.getData() != null && wdxj_adapter.getData().size()>0){
                wdxj_adapter.getData().clear();
            }
            wdxj_adapter.notifyDataSetChanged();
            getData();
        }
    }


    public void getData() {

        OkGo.post("https://www.api-host.example/entrepreneurshipCenter/getSubordinateById")
                .params("id",SP("get","userId",""))
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView.setRefreshing(false);

                        Gson gson = new Gson();
                        wdxj_bean = gson.fromJson(s, cyzx_wdxj_bean.class);
                        // Page size is the number of rows just received, or 0 when the reply or
                        // its data list is missing.
                        wdxj_adapter.setPageSize(wdxj_bean == null ? 0
                                : (wdxj_bean.data == null ? 0 : wdxj_bean.data
                                .size()));
                        // When page exceeds pages, for example page 3 with pages 2, load-more ends
                        // and no rows are added.
                        if (wdxj_bean == null || page > wdxj_bean.pages) {//如果当前页面大于总页数 数据是加载完成的
                            wdxj_adapter.notifyDataChangedAfterLoadMore(false);
                        } else {//如果没超过分页，则添加数据显示出来
                            if (wdxj_bean.data != null) {
                                wdxj_adapter.notifyDataChangedAfterLoadMore(wdxj_bean.data, true);

                            }

                            // Installed on every reply that is within range; each install sets the
                            // same action, which fetches the tapped row's subordinates.
                            wdxj_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    getEjdl(position);
                                }
                            });
                        }

                    }
                });





    }

    /**
     * Checks whether the tapped subordinate has subordinates of its own before opening their list,
     * posting that row's userId with page2 to the same endpoint used for the main list.
     */
    public void getEjdl(final int position){

        OkGo.post("https://www.api-host.example/entrepreneurshipCenter/getSubordinateById")
                .params("id",wdxj_adapter.getItem(position).userId)
                .params("page",page2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        ejdl_bean = gson.fromJson(s, cyzx_wdxj_ejdl_bean.class);
                        // One entry or more opens the second-level screen; a null or empty data
                        // list shows the toast instead.
                        if (ejdl_bean.data != null && ejdl_bean.data.size() >= 1) {
                            // The userId goes as a string extra under "userid", the key
                            // My_agency_er_Activity reads back.
                            startActivity(new Intent(mContext,My_agency_er_Activity.class)
                                    .putExtra("userid","" + wdxj_adapter.getItem(position).userId));
                        }else {
                            showToast("目前还没有二级代理");
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("我的代理")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
