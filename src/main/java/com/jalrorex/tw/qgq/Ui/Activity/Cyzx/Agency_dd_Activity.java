/*
 * Shows a paged list of orders fetched from the getSubordinateOrder endpoint for the current user,
 * with pull-to-refresh and load-more. onActivityCreate wires the adapter to the refresh view and
 * starts through refresh(). A pull also goes through refresh(), which resets page to 1 and empties
 * the list, while a load-more raises page before calling getData(). The page field is shared by
 * all three paths, so each request sends whichever page the last caller set.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Cyzx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.cyzx.cyzx_fxdd_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_fxdd_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 代理订单
 */
public class Agency_dd_Activity extends BaseActivity {


    @BindView(R.id.common_refresh_view) CommonRefreshView commonRefreshView;

    /**
     * One-based index of the page to request next; onLoad raises it, refresh resets it, and a
     * failed request passes it to loadFailed.
     */
    private int page=1;
    private cyzx_fxdd_Adapter fxdd_adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_agency_dd_);
        ButterKnife.bind(this);


        // Created with a null list; rows arrive later through notifyDataChangedAfterLoadMore.
        fxdd_adapter = new cyzx_fxdd_Adapter(null,(BaseActivity) mContext);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Raised before the request so the server returns the next page; after page 2 has
                // loaded, a scroll asks for page 3.
                page++;
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(fxdd_adapter);
        // The first load goes through refresh() so page starts at 1 and the list starts empty.
        refresh();


    }


    private void refresh() {
        if (fxdd_adapter != null){
            page=1;
            // Clearing the adapter's list before notifyDataSetChanged drops old rows, so the page
            // 1 reply is not appended after them.
            if (fxdd_adapter.getData() != null && fxdd_adapter.getData().size()>0){
                fxdd_adapter.getData().clear();
            }
            fxdd_adapter.notifyDataSetChanged();
            getData();
        }
    }


    private void getData() {

        OkGo.post("https://www.api-host.example/entrepreneurshipCenter/getSubordinateOrder")
                .params("id",SP("get","userId",""))
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView.setRefreshing(false);

                        Gson gson = new Gson();
                        cyzx_fxdd_bean fxdd_bean = gson.fromJson(s, cyzx_fxdd_bean.class);
                        // Page size is the number of rows in this reply, or 0 when the body or its
                        // data list did not parse.
                        fxdd_adapter.setPageSize(fxdd_bean == null ? 0
                                : (fxdd_bean.data == null ? 0 : fxdd_bean.data
                                .size()));
                        // With pages = 3, pages 1 to 3 append rows; the next load-more sends page
                        // 4, which exceeds 3 and ends loading without adding rows. A null parse
                        // result also takes this branch.
                        if (fxdd_bean == null || page > fxdd_bean.pages){//如果当前页面大于总页数 数据是加载完成的
                            fxdd_adapter.notifyDataChangedAfterLoadMore(false);
                        }else {//如果没超过分页，则添加数据显示出来
                            if (fxdd_bean.data != null){
                                fxdd_adapter.notifyDataChangedAfterLoadMore(fxdd_bean.data, true);

                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The value returned by loadFailed replaces page, so the next attempt uses
                        // the page it gives back.
                        page = loadFailed(commonRefreshView, fxdd_adapter, page);
                    }
                });

    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("代理订单")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
