/*
 * Shows a paged, pull-to-refresh list of the user's orders fetched with status 3. Each row can
 * open order details, show logistics, or confirm receipt after a dialog. onActivityCreated builds
 * the adapter and wires the refresh view. refresh resets Page to 1 and loads, and each load-more
 * raises Page first. The network callbacks, refresh and onLoad all share Page. A result code of 38
 * from the details screen reloads the list.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.mine_order.Dsh_Order_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Dfh_Dsh_Dpj_Bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Details_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Wlxx_Activity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Dsh_Order_Fragment extends BaseFragment {
    private Dsh_Order_Adapter dsh_order_adapter;
    @BindView(R.id.qb_order_common_refresh_view)
    CommonRefreshView commonRefreshView;
    /**
     * Page number for the next request. refresh sets it to 1, onLoad adds one, and a failed
     * request takes the value loadFailed returns.
     */
    private int Page = 1;

    public static Dsh_Order_Fragment getInstance() {
        return new Dsh_Order_Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dsh_order_fragment, null);
        // Fills commonRefreshView before onActivityCreated reads it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        commonRefreshView.isEmptyType(1);//显示空数据
        // Starts empty and requires the host context to be a BaseActivity, otherwise the cast
        // throws ClassCastException.
        dsh_order_adapter = new Dsh_Order_Adapter(null, (BaseActivity) getContext());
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
        commonRefreshView.setAdapterConfig(dsh_order_adapter);
        // Placed after the adapter exists, since refresh returns early while the adapter is null.
        refresh();
    }

    private void refresh() {
        if(dsh_order_adapter != null) {
            Page = 1;
            // Clearing first means the page-1 response becomes the whole list rather than being
            // added after the old rows.
            if (dsh_order_adapter.getData() != null && dsh_order_adapter.getData().size() > 0) {
                dsh_order_adapter.getData().clear();
            }
            dsh_order_adapter.notifyDataSetChanged();
            getData();
        }
    }

    private void getData() {
        OkGo.post("https://www.shop.example/order/getUserOrderNewByStatus")
                .params("userId", activity.SP("get", "userId", ""))
                .params("page", Page)
                .params("status", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView.setRefreshing(false);//让下拉刷新停止
                        Gson gson = new Gson();
                        Dfh_Dsh_Dpj_Bean dfh_dsh_dpj_bean = gson.fromJson(s, Dfh_Dsh_Dpj_Bean.class);
                        // Rows in this response, or 0 when the body or its data list could not be
                        // read.
                        dsh_order_adapter.setPageSize(dfh_dsh_dpj_bean == null ? 0 : dfh_dsh_dpj_bean.data == null ? 0 : dfh_dsh_dpj_bean.data.size());
                        // With pages = 2, a third load-more sends Page 3, which is above 2, so no
                        // rows are appended and load-more stops. A null body stops it too.
                        if (dfh_dsh_dpj_bean == null || Page > dfh_dsh_dpj_bean.pages) {
                            dsh_order_adapter.notifyDataChangedAfterLoadMore(false);// 不能滑动加载更多
                        } else {
                            // 数据与适配器进行绑定, 但是加载数据小于设置的Size，停止滑动加载
                            dsh_order_adapter.notifyDataChangedAfterLoadMore(dfh_dsh_dpj_bean.data, true);
                        }
                        // Listeners are replaced after each successful load. They read the tapped
                        // row from the adapter when clicked, not from this response.
                        dsh_order_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                List<Dfh_Dsh_Dpj_Bean.DataBean> list = new ArrayList<>();
                                list.add(dsh_order_adapter.getItem(i));
                                Intent intent = new Intent(activity, Order_Details_Activity.class);
                                // Sends the tapped order alone in a list, with state "3". Code 38
                                // lets onActivityResult recognise the return.
                                intent.putExtra("dfh_dsh_dpj", (Serializable) list);
                                intent.putExtra("state", "3");
                                startActivityForResult(intent,38);
                            }
                        });
                        dsh_order_adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                switch (view.getId()) {
                                    case R.id.qbdd_ckwl://查看物流
                                        Intent intent = new Intent(activity, Order_Wlxx_Activity.class);
                                        intent.putExtra("orderId", "" + dsh_order_adapter.getItem(i).id);
                                        intent.putExtra("image", dsh_order_adapter.getItem(i).img);
                                        intent.putExtra("commodityMass", dsh_order_adapter.getItem(i).commodityMass);
                                        // Discounted price: price 50 with discount 90 gives 45.0
                                        // before totalMoney, while yprice passes the plain price.
                                        intent.putExtra("price", "" + totalMoney(dsh_order_adapter.getItem(i).price * dsh_order_adapter.getItem(i).discount / 100.0));
                                        intent.putExtra("nums", "" + dsh_order_adapter.getItem(i).nums);
                                        intent.putExtra("yprice", "" + totalMoney(dsh_order_adapter.getItem(i).price));
                                        startActivity(intent);
                                        break;
                                    case R.id.qbdd_qrsh://确认收货
                                        // The receipt request is sent only from the positive
                                        // button; the negative button just dismisses the dialog.
                                        new AlertDialog.Builder(activity).setTitle("是否确认收货?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                OkGo.post("https://www.shop.example/order/confirmReceiptNew")
                                                        .params("orderId", dsh_order_adapter.getItem(i).id)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String s, Call call, Response response) {
                                                                Gson gson = new Gson();
                                                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                                                // On state 1 the confirmed order leaves this list
                                                                // through remove(i); otherwise the server's message
                                                                // is shown and the row stays.
                                                                if (success_bean.state == 1) {
                                                                    showToast("收货成功!");
                                                                    dsh_order_adapter.remove(i);
                                                                } else {
                                                                    showToast(success_bean.message);
                                                                }
                                                            }
                                                        });
                                            }
                                        }).setNegativeButton("取消", null).show();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Whatever loadFailed returns becomes Page, so later load-more requests
                        // count on from that value.
                        Page = BaseActivity.loadFailed(commonRefreshView, dsh_order_adapter, Page);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request and result code 38 together trigger the reload from page 1; other results
        // are ignored.
        if (requestCode == 38 && resultCode == 38) {
            refresh();
        }
    }
}
