/*
 * Shows the paged, refreshable list of subordinates of the user whose id arrives in the "userid"
 * extra, using the same getSubordinateById endpoint as the first-level screen. The id is read once
 * in onActivityCreate and sent with every request. Page is the shared counter: onLoad raises it,
 * refresh resets it, and getData posts it. The first load calls getData() directly with Page at 1.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Cyzx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.cyzx.cyzx_wdxj_ejdl_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_wdxj_ejdl_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的二级代理
 */
public class My_agency_er_Activity extends BaseActivity {


    @BindView(R.id.common_refresh_view) CommonRefreshView commonRefreshView;
    /**
     * Next page to request, starting at 1.
     */
    private int Page=1;
    private cyzx_wdxj_ejdl_Adapter ejdl_adapter;
    /**
     * Last parsed reply, kept as a field.
     */
    private cyzx_wdxj_ejdl_bean ejdl_bean;
    /**
     * Id of the user whose subordinates are listed; it is null if the extra is absent, since
     * getStringExtra returns null for a missing key.
     */
    private String userid;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_agency_er_);
        ButterKnife.bind(this);


        Intent intent = getIntent();
         // Read before any request so that each getData call posts this id.
         userid = intent.getStringExtra("userid");


        ejdl_adapter = new cyzx_wdxj_ejdl_Adapter(null,(BaseActivity) mContext);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Raised before getData so the request names the next page.
                Page++;
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(ejdl_adapter);
        getData();


    }

    private void refresh() {
        if (ejdl_adapter != null){
            Page=1;
            // Existing rows are cleared so the new page 1 replaces them instead of following them.
            if (ejdl_adapter.getData() != null && ejdl_adapter.getData().size()>0){
                ejdl_adapter.getData().clear();
            }
            ejdl_adapter.notifyDataSetChanged();
            getData();
        }
    }


    private void getData() {

        OkGo.post("https://www.api-host.example/entrepreneurshipCenter/getSubordinateById")
                .params("id",userid)
                .params("page",Page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView.setRefreshing(false);

                        Gson gson = new Gson();
                        ejdl_bean = gson.fromJson(s, cyzx_wdxj_ejdl_bean.class);


                        // 0 when nothing parsed or data is null, otherwise the number of rows
                        // received.
                        ejdl_adapter.setPageSize(ejdl_bean == null ? 0
                                : (ejdl_bean.data == null ? 0 : ejdl_bean.data
                                .size()));
                        // Past the last page, for example Page 4 with pages 3, loading ends;
                        // within range any non-null data is appended.
                        if (ejdl_bean == null || Page > ejdl_bean.pages) {//如果当前页面大于总页数 数据是加载完成的
                            ejdl_adapter.notifyDataChangedAfterLoadMore(false);
                        } else {//如果没超过分页，则添加数据显示出来
                            if (ejdl_bean.data != null) {
                                ejdl_adapter.notifyDataChangedAfterLoadMore(ejdl_bean.data, true);

                            }

                        }
                    }
                });

    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("我的二级代理")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
