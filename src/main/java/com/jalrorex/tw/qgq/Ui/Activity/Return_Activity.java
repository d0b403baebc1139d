/*
 * Lists the user's refund orders page by page and opens a detail screen for a tapped item. refresh
 * resets Page to 1 and clears the adapter, while onLoad advances Page; both end in getData, which
 * posts userId and Page and appends the parsed items. When the detail screen returns result 2 for
 * request 2, refresh runs so the list reloads from page one.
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
import com.jalrorex.tw.qgq.Adapter.return_adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Return_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退款
 */

public class Return_Activity extends BaseActivity {
    @BindView(R.id.qb_order_common_refresh_view)
    CommonRefreshView commonRefreshView;
    private return_adapter adapter;
    /**
     * One-based page index sent with each request; onLoad raises it before fetching, and on error
     * it is replaced with loadFailed's return value.
     */
    private int Page = 1;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_);
        ButterKnife.bind(this);
        // The adapter starts with no data; rows arrive through notifyDataChangedAfterLoadMore in
        // getData.
        adapter = new return_adapter(null, (BaseActivity) mContext);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                Page++;
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(adapter);
        // Shows the spinner for the first fetch; onSuccess turns it off.
        commonRefreshView.setRefreshing(true);
        getData();
    }


    /**
     * 刷新数据
     */
    public void refresh() {
        Page = 1;
        // Clearing before the fetch keeps pages from piling up: after refresh only page 1's rows
        // appear, and each onLoad then appends page 2, 3 and so on.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    public void getData() {
        OkGo.<String>post("https://www.shop.example/order/getUserRefundOrder")
                .params("userId",SP("get","userId",""))
                .params("page",Page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView.setRefreshing(false);
                        Gson gson=new Gson();
                        Return_bean return_bean = gson.fromJson(s, Return_bean.class);
                        // The page size is the number of items in this response, or 0 if the body
                        // or its data list is null.
                        adapter.setPageSize(return_bean == null ? 0 : return_bean.data == null ? 0 : return_bean.data.size());
                        // A Page beyond the server's page count means there is no more data. For
                        // example, with pages = 3 and Page = 4, load-more ends with nothing added;
                        // a null body is handled the same way.
                        if (return_bean == null || Page > return_bean.pages) {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            if (return_bean.data != null) {
                                adapter.notifyDataChangedAfterLoadMore(return_bean.data, true);

                            }
                        }
                        // Both the row's inner button and the row itself open
                        // Return_State_Activity with the row's DataBean under "thxx". They use
                        // request code 2 so onActivityResult can refresh; putExtra accepts
                        // DataBean only as a Serializable or Parcelable.
                        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                switch (view.getId()){
                                    case R.id.qbdd_thsq:
                                        Return_bean.DataBean thxx = adapter.getItem(position);
                                        Intent intent = new Intent(mContext,Return_State_Activity.class);
                                        intent.putExtra("thxx",thxx);
                                        startActivityForResult(intent,2);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Return_bean.DataBean thxx = adapter.getItem(position);
                                Intent intent = new Intent(mContext, Return_State_Activity.class);
                                intent.putExtra("thxx",thxx);
                                startActivityForResult(intent,2);
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // loadFailed receives the view, the adapter and the current page, and its
                        // result becomes the page used next.
                        Page = loadFailed(commonRefreshView, adapter, Page);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2 && resultCode == 2){
            refresh();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("退货/售后");
    }
}
