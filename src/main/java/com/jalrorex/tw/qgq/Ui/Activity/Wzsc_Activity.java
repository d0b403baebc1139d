/*
 * Shows the collected articles for the user id stored in SP as a paged list that grows on scroll
 * and resets on pull-down. getNews requests the page held in the page field and appends the result
 * to the Xwzx_Adapter. onLoad advances page before fetching, and refresh sets it back to 1 and
 * empties the list first. Tapping an item opens it in Cpzx_WebViewActivity. A long press offers to
 * remove the item from the collection and drops it from the list once the server reports state 1.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Xwzx_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Bean.xwzx_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Wzsc_Activity extends BaseActivity {
    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;
    /**
     * Created with null data. The list grows only through the load-more calls in getNews and
     * shrinks through refresh and remove.
     */
    private Xwzx_Adapter xwzx_adapter;
    /**
     * The 1-based page sent to the server. onLoad, refresh and getNews all share it, so it must be
     * set before getNews is called.
     */
    private int page = 1;
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_wzsc_);
        ButterKnife.bind(this);
        xwzx_adapter = new Xwzx_Adapter(null);
        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener(){
            @Override
            public void onLoad() {
                super.onLoad();
                // Incrementing first makes the request ask for the next page: after page 1 is
                // shown, scrolling to the end fetches page 2.
                page++;
                getNews();
            }
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }
        });
        // The adapter is attached before the first getNews, so the first response has a list to
        // fill.
        commonRefreshView2.setAdapterConfig(xwzx_adapter);
        getNews();
    }

    public void refresh(){
        page = 1;
        // Clearing and notifying before the request empties the visible list at once, rather than
        // after the new page arrives.
        xwzx_adapter.getData().clear();
        xwzx_adapter.notifyDataSetChanged();
        getNews();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("文章收藏")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    public void getNews(){
        OkGo.<String>post("https://www.shop.example/news/getCollectionNews")
                .params("page",page)
                .params("userId",SP("get","userId",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // The refresh indicator stops on every successful response, whether or not
                        // it holds items.
                        commonRefreshView2.setRefreshing(false);
                        xwzx_bean bean = gson.fromJson(s,xwzx_bean.class);
                        // The page size is the number of items in this response, or 0 when the
                        // body or its data list is null.
                        xwzx_adapter.setPageSize(bean == null ? 0 : bean.data == null ? 0 : bean.data.size());
                        // A missing body, or a page number past bean.pages, stops further loading.
                        // For example, with pages = 3 the fourth load sends page 4 and ends here
                        // with false.
                        if (bean == null || page > bean.pages){
                            xwzx_adapter.notifyDataChangedAfterLoadMore(false);
                        }else{
                            // When data is null, nothing is appended and no load-more notification
                            // is made.
                            if (bean.data != null) {
                                xwzx_adapter.notifyDataChangedAfterLoadMore(bean.data, true);
                            }
                        }
                        // Both listeners are set again on every response, and each assignment
                        // replaces the previous one. They read items from the adapter at the
                        // moment of the tap.
                        xwzx_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(mContext,Cpzx_WebViewActivity.class);
                                // The article URL is built from the item's id. The id, name, desc
                                // and imgUrl also go as extras to the next screen.
                                intent.putExtra("url","http://www.shop.example/news/openNewsContent?id="+ xwzx_adapter.getItem(position).id);
                                intent.putExtra("id",""+ xwzx_adapter.getItem(position).id);
                                intent.putExtra("title",xwzx_adapter.getItem(position).name);
                                intent.putExtra("text",xwzx_adapter.getItem(position).desc);
                                intent.putExtra("imageurl",xwzx_adapter.getItem(position).imgUrl);
                                startActivity(intent);
                            }
                        });
                        xwzx_adapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(View view, final int position) {
                                new AlertDialog.Builder(mContext).setTitle("是否删除此文章?").setIcon(android.R.drawable.ic_menu_delete)
                                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // When this call with type 0 returns state 1, the
                                                // "removed from collection" toast is shown and the
                                                // row is dropped.
                                                OkGo.<String>post("https://www.shop.example/news/collectionNews")
                                                        .params("userId",SP("get","userId",""))
                                                        .params("id", xwzx_adapter.getItem(position).id)
                                                        .params("type",0)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String s, Call call, Response response) {
                                                                Gson gson = new Gson();
                                                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                                                // Any other state leaves the list unchanged and
                                                                // shows nothing.
                                                                if(success_bean.state == 1){
                                                                    showToast("已移除收藏");
                                                                    xwzx_adapter.remove(position);
                                                                }
                                                            }
                                                        });
                                            }
                                        }).setNegativeButton("取消", null).show();
                                // Returning true reports the long press as consumed.
                                return true;
                            }
                        });
                    }
                });
    }
}
