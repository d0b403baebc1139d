/*
 * Shows paged results in a two-column staggered grid for the term passed in the "search" extra.
 * Each page is fetched by posting the term and the current page number, and results are appended
 * to one adapter that lives for the whole activity. Pull-to-refresh resets page to 1 and clears
 * the list before fetching, while load-more increments page first, so page always names the page
 * being requested. A response whose page number is above the server's page count stops further
 * load-more. Tapping an item opens CommodityDetails_Activity with that item's id.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.index_hot_commodity_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.CommodityItemBean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Search_ResultActivity extends BaseActivity {

    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;

    /**
     * Starts with null data; every row arrives through notifyDataChangedAfterLoadMore.
     */
    private index_hot_commodity_Adapter commodity_item_adapter;
    private String search;
    /**
     * 1-based page index sent with each request; changed only by refresh and onLoad.
     */
    private int page=1;
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_search__result);
        ButterKnife.bind(this);
        search = getIntent().getStringExtra("search");

        commodity_item_adapter=new index_hot_commodity_Adapter(null);
        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Incremented before the request, so getData asks for the page after the last one
                // requested.
                page++;
                getData();
            }
        });
        commonRefreshView2.setAdapterConfig(commodity_item_adapter);
        commonRefreshView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        getData();
    }

    public void getData(){
        OkGo.<String>post("https://www.shop.example/commodity/searchCommodity")
                .params("name", search)//商品模糊搜索关键字
                .params("page", page)//页数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // Stops the pull indicator on every successful response, whichever action
                        // started the request.
                        commonRefreshView2.setRefreshing(false);
                        Gson gson = new Gson();
                        CommodityItemBean commodity_item_bean = gson.fromJson(body, CommodityItemBean.class);
                        // Size of this page, or 0 when the body or its data list is null.
                        commodity_item_adapter.setPageSize(commodity_item_bean == null ? 0 : commodity_item_bean.data == null ? 0 : commodity_item_bean.data.size());
                        // Example: with pages = 3, the fourth onLoad sets page to 4, and since 4 >
                        // 3 the adapter is told no further page follows; a null bean takes the
                        // same branch.
                        if (commodity_item_bean == null || page > commodity_item_bean.pages) {
                            commodity_item_adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            if (commodity_item_bean.data != null) {
                                commodity_item_adapter.notifyDataChangedAfterLoadMore(commodity_item_bean.data, true);
                            }
                            // The listener is set again on each successful page, and it reads the
                            // item from the adapter's current data at click time.
                            commodity_item_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(mContext, CommodityDetails_Activity.class);
                                    // Appending "" turns the id into a String extra.
                                    intent.putExtra("id", commodity_item_adapter.getItem(position).id + "");
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }
    public void refresh() {
        if (commodity_item_adapter != null) {
            page = 1;
            if (commodity_item_adapter.getData() != null && commodity_item_adapter.getData().size() > 0) {
                // Clearing the adapter's own list before notifyDataSetChanged empties the grid at
                // once, before the first page comes back.
                commodity_item_adapter.getData().clear();
            }
            commodity_item_adapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("搜索结果").setNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
