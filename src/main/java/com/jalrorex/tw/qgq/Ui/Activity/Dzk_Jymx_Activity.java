/*
 * Shows a paged list of card purchase records for the user. The page field is shared by the two
 * refresh callbacks and getData. A pull resets it to 1 and clears the rows, and a load-more
 * increments it before fetching. Each response is appended through the adapter's load-more
 * notification. The adapter is told there is no more data once page exceeds the pages count in the
 * response.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Dzk_Jymx_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Jymx_Bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 电子卡交易明细
 * */
public class Dzk_Jymx_Activity extends BaseActivity {
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    private Dzk_Jymx_Adapter adapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dzk__jymx_);
        ButterKnife.bind(this);
        // Starts with no data; rows arrive only through the load-more notifications in getData.
        adapter = new Dzk_Jymx_Adapter(null, (BaseActivity) mContext);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Incremented before the request, so going from page 1 fetches page 2.
                page++;
                getData();
            }

        });
        commonRefreshView.setAdapterConfig(adapter);

        getData();
    }

    private void getData() {
        OkGo.post("https://www.shop.example/coupon/purchaseCardDetailed")
                .params("userId", SP("get", "userId", ""))
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Jymx_Bean bean = gson.fromJson(s, Jymx_Bean.class);
                        // Stops the refresh indicator on every successful response, including an
                        // empty one.
                        commonRefreshView.setRefreshing(false);
                        // Counts 0 rows when either the bean or its list is null.
                        int size = bean == null ? 0 : bean.data == null ? 0 : bean.data.size();
                        adapter.setPageSize(size);
                        // For example, with pages = 3 a request for page 4 lands here and turns
                        // off further loading.
                        if (bean == null || page > bean.pages) {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            if (bean.data != null)
                                adapter.notifyDataChangedAfterLoadMore(bean.data, true);
                        }
                    }
                });
    }

    private void refresh() {
        if (adapter != null) {
            page = 1;
            // Clears the old rows before page 1 is fetched again, so page 1 is not appended after
            // the existing rows.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            adapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("电子卡储值明细");
    }
}
