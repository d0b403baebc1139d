/*
 * Shows a paged list of evaluations for the commodity named by the "commodityId" extra. The page
 * field is shared by pull, load-more and getData. A pull resets it to 1 and clears the rows, and a
 * load-more increments it before the request. Each response is appended to the adapter, and
 * loading stops once page exceeds the pages count in the response.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Evaluate_adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Evaluate_Bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Evaluate_Activity extends BaseActivity {

    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;
    /**
     * Read once from the extra and sent with every page request.
     */
    private String id;
    private int page = 1;
    private Evaluate_adapter adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("commodityId");
        // Created with no data; getData fills it through the load-more notifications.
        adapter = new Evaluate_adapter(null);
        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Advanced before getData, so the request asks for the next page.
                page++;
                getData();
            }

        });
        commonRefreshView2.setAdapterConfig(adapter);
        getData();
    }

    /*
    * 获取评价
    * */
    public void getData() {
        OkGo.post("https://www.shop.example/evaluate/getCommodityEvaluateAll")
                .params("commodityId", id)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The indicator is stopped before parsing, so it stops even if the list
                        // turns out empty.
                        commonRefreshView2.setRefreshing(false);
                        Gson gson = new Gson();
                        Evaluate_Bean bean = gson.fromJson(s, Evaluate_Bean.class);
                        // Counts 0 rows when either the bean or its list is null.
                        int size = bean == null ? 0 : bean.data == null ? 0 : bean.data.size();
                        adapter.setPageSize(size);
                        // For example, with pages = 2 a request for page 3 turns off further
                        // loading instead of appending.
                        if (bean == null || page > bean.pages) {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            if (bean.data != null)
                                adapter.notifyDataChangedAfterLoadMore(bean.data, true);
                        }
                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                            }
                        });
                    }
                });
    }

    public void refresh() {
        if (adapter != null) {
            page = 1;
            // Removes the current rows before page 1 is requested again, so results are not
            // duplicated.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            adapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The navigation icon closes the screen without setting a result.
        toolbar.setTitle("评价")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
