/*
 * Shows a paged list of commodities, fetched by POST with type 1, inside a pull-to-refresh list.
 * The shared page counter ties the steps together. Load-more increments it before fetching, and
 * pull-to-refresh resets it to 1 and empties the adapter. The response handler then compares it
 * with the server's page total to decide whether loading may continue. Tapping a row opens the
 * detail screen with that row's id.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Xszk_commodity_item_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.CommodityItemBean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Xszk_Activity extends BaseActivity {
    private Xszk_commodity_item_Adapter xszk_item_adapter;
    /**
     * The 1-based page sent with each request. Only the load-more and refresh paths change it, and
     * they do so before calling commodity_item().
     */
    private int page = 1;
    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_qmzk_);
        ButterKnife.bind(this);
        // The adapter starts with no items. Rows arrive only through
        // notifyDataChangedAfterLoadMore in the response handler.
        xszk_item_adapter = new Xszk_commodity_item_Adapter(null,(BaseActivity) mContext);
        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onLoad() {
                super.onLoad();
                // Incremented before the request so the fetch asks for the next page: with page 1
                // shown, load-more requests page 2.
                page++;
                commodity_item();
            }

            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }
        });
        commonRefreshView2.setAdapterConfig(xszk_item_adapter);
        // Initial fetch with page still at 1.
        commodity_item();
    }

    public void refresh() {
        page = 1;
        // Clearing first keeps the new page-1 rows from being appended after the old rows.
        xszk_item_adapter.getData().clear();
        xszk_item_adapter.notifyDataSetChanged();
        commodity_item();
    }

    private void commodity_item() {
        OkGo.post("https://www.shop.example/commodity/navigationBar")
                .params("type", 1)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        commonRefreshView2.setRefreshing(false);
                        CommodityItemBean commodity_item_bean = gson.fromJson(s, CommodityItemBean.class);
                        // The page size is the number of items in this response, or 0 when the
                        // body or its data list is absent.
                        xszk_item_adapter.setPageSize(commodity_item_bean == null ? 0 : (commodity_item_bean.data == null ? 0 :
                                commodity_item_bean.data.size()));
                        // If page passes the server's total (page 4 with pages 3), load-more is
                        // closed with no new rows. Otherwise the returned rows are appended and
                        // loading stays open.
                        if (commodity_item_bean == null || page > commodity_item_bean.pages) {
                            xszk_item_adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            if (commodity_item_bean.data != null) {
                                xszk_item_adapter.notifyDataChangedAfterLoadMore(commodity_item_bean.data, true);
                            }
                        }
                        xszk_item_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(mContext, CommodityDetails_Activity.class);
                                // Concatenating with "" passes the id as a String extra.
                                intent.putExtra("id", "" + xszk_item_adapter.getItem(position).id);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("限时抢购");
    }
}
