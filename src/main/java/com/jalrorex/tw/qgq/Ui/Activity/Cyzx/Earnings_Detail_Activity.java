/*
 * Shows a paged list of financial details from getFinancialDetails for the current user, with
 * pull-to-refresh and load-more driven by the shared page counter. The first load calls getData()
 * directly, with page at its initial 1 and an empty adapter. onLoad raises page before fetching,
 * and refresh resets it to 1 and clears the rows first.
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
import com.jalrorex.tw.qgq.Adapter.cyzx.cyzx_symx_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_cwmx_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收益明细
 */
public class Earnings_Detail_Activity extends BaseActivity {


    @BindView(R.id.common_refresh_view) CommonRefreshView commonRefreshView;

    /**
     * Next page to request, starting at 1.
     */
    private int page=1;
    private cyzx_symx_Adapter cwmx_adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_earnings__detail_);
        ButterKnife.bind(this);


        // Starts with no rows; each successful reply appends rows through
        // notifyDataChangedAfterLoadMore.
        cwmx_adapter = new cyzx_symx_Adapter(null,(BaseActivity) mContext);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Raised before the request so it names the page being fetched, not the one
                // already shown.
                page++;
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(cwmx_adapter);
        getData();

    }


    private void refresh() {
        if (cwmx_adapter != null){
            page=1;
            // Emptying the list before the page 1 request keeps a pull from showing the same rows
            // twice.
            if (cwmx_adapter.getData() != null && cwmx_adapter.getData().size()>0){
                cwmx_adapter.getData().clear();
            }
            cwmx_adapter.notifyDataSetChanged();
            getData();
        }
    }


    private void getData() {

        OkGo.post("https://www.api-host.example/entrepreneurshipCenter/getFinancialDetails")
                .params("id",SP("get","userId",""))
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView.setRefreshing(false);

                        Gson gson = new Gson();
                        cyzx_cwmx_bean cwmx_bean = gson.fromJson(s, cyzx_cwmx_bean.class);
                        // Zero when the reply cannot be parsed or has no data list, otherwise the
                        // number of rows just received.
                        cwmx_adapter.setPageSize(cwmx_bean == null ? 0
                                : (cwmx_bean.data == null ? 0 : cwmx_bean.data
                                .size()));
                        // Past the last page, for example page 5 when pages is 4, loading stops
                        // and the list is left as it is; otherwise any non-null data is appended.
                        if (cwmx_bean == null || page > cwmx_bean.pages){//如果当前页面大于总页数 数据是加载完成的
                            cwmx_adapter.notifyDataChangedAfterLoadMore(false);
                        }else {//如果没超过分页，则添加数据显示出来
                            if (cwmx_bean.data != null){
                                cwmx_adapter.notifyDataChangedAfterLoadMore(cwmx_bean.data, true);

                            }
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("收益明细")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
