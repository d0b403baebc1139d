/*
 * Shows the user's saved products as a two-column staggered grid with pull-to-refresh and
 * page-by-page loading. The page field is shared by the scroll and pull callbacks and by getData.
 * Loading more raises it first, and a pull resets it to 1 and empties the list. Each getData posts
 * the current page with the user id and appends what comes back. Every successful page also
 * reattaches item listeners: a tap opens product details by id, and a long press asks before
 * posting an un-save request, then removes the item once the server reports state 1.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Spsc_Activity extends BaseActivity {

    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    /**
     * One-based page number sent to the server; it names the page the current or next request asks
     * for.
     */
    private int page = 1;
    private index_hot_commodity_Adapter adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_spsc_);
        ButterKnife.bind(this);
        // Starts empty; rows only arrive through notifyDataChangedAfterLoadMore in getData.
        adapter = new index_hot_commodity_Adapter(null);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onLoad() {
                super.onLoad();
                // Raised before the request, so getData asks for the page after the last one
                // shown.
                page++;
                getData();
            }

            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }
        });
        commonRefreshView.setAdapterConfig(adapter);
        commonRefreshView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // First load of page 1, once the list and its adapter are wired up.
        getData();
    }

    public void getData() {
        OkGo.post("https://www.shop.example/commodity/getCollectionCommodity")
                .params("userId", SP("get", "userId", ""))//用户ID
                .params("page", page)//要查询的页数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Stops the pull indicator whether or not the reply holds data.
                        commonRefreshView.setRefreshing(false);
                        Gson gson = new Gson();
                        CommodityItemBean bean = gson.fromJson(s, CommodityItemBean.class);
                        // Page size falls back to 0 when the reply or its data list is missing,
                        // for example when the body parses to null.
                        adapter.setPageSize(bean == null ? 0 : bean.data == null ? 0 : bean.data.size());
                        // Past the last page, the adapter is told there is no more to load: with
                        // pages 3, a load for page 4 ends here. A null bean ends loading the same
                        // way.
                        if (bean == null || page > bean.pages) {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            // A page within range but without a data list adds nothing.
                            if (bean.data != null) {
                                adapter.notifyDataChangedAfterLoadMore(bean.data, true);
                            }
                        }
                        // The listeners are set again after each successful page. They read the
                        // item at the pressed position when the press happens, so they follow the
                        // list as it is then.
                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(mContext, CommodityDetails_Activity.class);
                                // The id goes as a string extra, made by joining it to an empty
                                // string.
                                intent.putExtra("id", "" + adapter.getItem(position).id);
                                startActivity(intent);
                            }
                        });
                        adapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(View view, final int position) {
                                // The long press asks before removing; the negative button has no
                                // listener, so it only closes the dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("是否删除此商品?")
                                        .setIcon(android.R.drawable.ic_menu_delete)
                                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                OkGo.post("https://www.shop.example/commodity/collectionCommodity")
                                                        .params("userId", SP("get", "userId", ""))//用户ID
                                                        .params("id", adapter.getItem(position).id)//商品id
                                                        .params("type", 0)//0取消收藏
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String s, Call call, Response response) {
                                                                Gson gson = new Gson();
                                                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                                                // Only state 1 counts as removed; on any other state
                                                                // the item stays and no message is shown.
                                                                if (success_bean.state == 1) {
                                                                    showToast("已移除收藏");
                                                                    adapter.remove(position);
                                                                }
                                                            }
                                                        });
                                            }
                                        }).setNegativeButton("取消", null).show();
                                // Returning true marks the long press as handled.
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // page takes whatever loadFailed returns, so that helper decides which
                        // page the next load asks for after a failure.
                        page = loadFailed(commonRefreshView, adapter, page);
                    }
                });

    }

    public void refresh() {
        // Reset before clearing, so the following getData fetches page 1 into an empty list.
        page = 1;
        adapter.getData().clear();
        // The view is told the list is empty before the new first page arrives.
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("商品收藏")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The navigation icon only closes the screen.
                        finish();
                    }
                });
    }
}
