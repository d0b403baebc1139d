/*
 * Lists the user's exchange orders a page at a time. refresh goes back to page 1, empties the
 * adapter and fetches; pull-to-refresh calls refresh, and load-more moves to the next page and
 * fetches it. Each response is either appended or reported as having no more pages. Item buttons
 * either confirm receipt through a dialog and a POST followed by a refresh, or open
 * Dhcp_Wlxx_Activity for the order's logistics.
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
import com.jalrorex.tw.qgq.Adapter.Spdh_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Dhjl_Bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Dhjl_Activity extends BaseActivity {
    @BindView(R.id.common_refresh_view)
    CommonRefreshView common_refresh_view;
    /**
     * 1-based page number, shared by onLoad, refresh and getData.
     */
    private int page = 1;
    private Spdh_Adapter adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dhjl_);
        ButterKnife.bind(this);
        // Created before setAdapterConfig and refresh, because refresh clears this adapter's data.
        adapter = new Spdh_Adapter(null);
        common_refresh_view.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onLoad() {
                super.onLoad();
                // Incremented before the request, so after the first page a load-more asks for
                // page 2.
                page++;
                getData();
            }

            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }
        });
        common_refresh_view.setAdapterConfig(adapter);
        refresh();
    }

    public void getData() {
        OkGo.<String>post("https://www.jalrorex77777.com/exchange/getUserExchangeOrder")
                .params("page", page)
                .params("userId", SP("get", "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The spinner stops first, before any parsing of the response.
                        common_refresh_view.setRefreshing(false);
                        Gson gson = new Gson();
                        Dhjl_Bean bean = gson.fromJson(s, Dhjl_Bean.class);
                        // Passes the size of this page, and 0 when either the bean or its data is
                        // null.
                        adapter.setPageSize(bean == null ? 0 : bean.data == null ? 0 : bean.data.size());
                        // With pages = 3, a request for page 4 reports that no more pages exist,
                        // while page 3 appends its rows; if page is within range but data is null,
                        // the adapter is not notified.
                        if (bean == null || page > bean.pages) {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else if (bean.data != null) {
                            adapter.notifyDataChangedAfterLoadMore(bean.data, true);
                        }
                        // The listener is set again on every response and replaces the previous
                        // one; it reads items by their position in the adapter.
                        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                                switch (view.getId()) {
                                    case R.id.qrsh:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle("是否确认收货?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                OkGo.<String>post("https://www.jalrorex77777.com/exchange/confirmationReceived")
                                                        .params("orderNo", adapter.getItem(position).order_no)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String s, Call call, Response response) {
                                                                Gson gson = new Gson();
                                                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                                                if (success_bean.state == 1) {
                                                                    showToast("收货成功!");
                                                                    // Reloading from page 1 makes the order's changed
                                                                    // status show in the list.
                                                                    refresh();
                                                                } else {
                                                                    // On any other state the server's message is shown
                                                                    // and the list is left as it is.
                                                                    showToast(success_bean.message);
                                                                }

                                                            }
                                                        });
                                            }
                                        }).setNegativeButton("取消", null).show();

                                        break;
                                    case R.id.ckwl:
                                        Intent intent = new Intent(mContext, Dhcp_Wlxx_Activity.class);
                                        // The "order_no" key matches the extra that
                                        // Dhcp_Wlxx_Activity reads.
                                        intent.putExtra("order_no", adapter.getItem(position).order_no);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });

                    }
                });
    }

    private void refresh() {
        page = 1;
        // The old rows are cleared before fetching, so page 1 does not get appended after them.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("兑换记录");
    }
}
