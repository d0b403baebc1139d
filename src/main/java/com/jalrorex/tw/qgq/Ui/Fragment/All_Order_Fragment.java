/*
 * Shows the signed-in user's orders one page at a time and lets the user open, delete or cancel an
 * order. onActivityCreated wires the refresh view's pull and load-more callbacks and then calls
 * refresh, which resets to page 1, empties the adapter and calls getData. getData posts the user
 * id and page number, parses the reply into All_Order_Bean with Gson, appends the rows, and
 * installs the row click, long-click and child-click listeners again on every successful reply. A
 * row tap opens the details screen with request code 38, and a result of 38 reloads the list. The
 * cancel-reason picker posts a cancellation and reloads on success; the listeners share Page, id
 * and the other order fields.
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.mine_order.All_Order_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.All_Order_Bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.All_Order_Details_Activity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class All_Order_Fragment extends BaseFragment {
    /**
     * One-based page number sent with every request: refresh sets it to 1, onLoad increments it
     * before fetching, and onError replaces it with whatever BaseActivity.loadFailed returns.
     */
    private int Page = 1;
    private All_Order_Adapter all_order_adapter;
    private All_Order_Bean all_order_bean;
    /**
     * Reasons shown by the cancel picker; the index the picker reports selects the text sent to
     * the server, so this order must match the picker's rows.
     */
    private final ArrayList<String> wtList_2 = new ArrayList<>();
    private OptionsPickerView opQuestion2;
    /**
     * Written by the long-click and child-click listeners, which walk the whole item list of the
     * touched order, so the last item's id wins: items with ids 7 and 9 leave id = 9, and the
     * delete request sends that value.
     */
    private int id;
    private String orderNo;
    private String commodityMass;
    @BindView(R.id.qb_order_common_refresh_view)
    CommonRefreshView commonRefreshView;
    private String img;
    private double price;
    private int discount;
    private int commodityId;
    /**
     * Sent as the orderNo parameter of the cancel request in init_return_message.
     */
    private String orderNo1;

    public static All_Order_Fragment getInstance() {
        return new All_Order_Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_order_fragment, null);
        // Binding must happen here, before onActivityCreated touches commonRefreshView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化与相应数据
        commonRefreshView.isEmptyType(1);
        // Starts with no rows; pages arrive through notifyDataChangedAfterLoadMore. The cast
        // requires the hosting context to be a BaseActivity, or it throws ClassCastException.
        all_order_adapter = new All_Order_Adapter(null, (BaseActivity) getContext());
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // The page is advanced before the request, so a failed load depends on loadFailed
                // in onError to set Page back.
                Page++;
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(all_order_adapter);
        // Loads page 1 as soon as the view exists.
        refresh();
        init_return_message();
    }

    /**
     * Does nothing while the adapter is null, that is, before onActivityCreated. Old rows are
     * cleared and redrawn before page 1 is fetched, so page 1 is not appended after stale rows.
     */
    private void refresh() {
        if (all_order_adapter != null) {
            Page = 1;
            if (all_order_adapter.getData() != null && all_order_adapter.getData().size() > 0) {
                all_order_adapter.getData().clear();
            }
            all_order_adapter.notifyDataSetChanged();
            getData();
        }
    }

    private void getData() {
        // The user id is read from the activity's stored preferences, with an empty default.
        OkGo.post("https://www.shop.example/order/getUserAllOrder")
                .params("userId", activity.SP("get", "userId", ""))
                .params("page", Page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // Stops the pull-to-refresh spinner whether or not the reply holds rows.
                        commonRefreshView.setRefreshing(false);
                        all_order_bean = gson.fromJson(s, All_Order_Bean.class);
                        // Page size is the number of orders returned, or 0 when the body or its
                        // data is null.
                        all_order_adapter.setPageSize(all_order_bean == null ? 0 : all_order_bean.data == null ? 0 : all_order_bean.data.size());
                        // An unparsable body, or a page number past the server's page count, ends
                        // load-more without appending: with pages = 3, the fourth onLoad sends
                        // Page = 4 and closes paging.
                        if (all_order_bean == null || Page > all_order_bean.pages) {
                            all_order_adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            all_order_adapter.notifyDataChangedAfterLoadMore(all_order_bean.data, true);
                        }
                        // The listeners are set again after every successful page, and each call
                        // replaces the previous listener.
                        all_order_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                startOrder(i);
                            }
                        });
                        all_order_adapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(View view, final int position) {
                                // Loops over every item of the pressed order; only the last item's
                                // id remains in the shared field for the delete request.
                                final List<All_Order_Bean.DataBean.ListBean> listBeans = all_order_adapter.getItem(position).list;
                                for (int i = 0; i < listBeans.size(); i++) {
                                    id = listBeans.get(i).id;
                                }
                                // Skips the dialog if the fragment was detached while the request
                                // was running.
                                if (isAdded()) {
                                    new AlertDialog.Builder(activity)
                                            .setMessage("是否删除此订单?")
                                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    OkGo.post("https://www.shop.example/order/deleteOrderNew")
                                                            .params("orderId", id)
                                                            .execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(String s, Call call, Response response) {
                                                                    Gson gson = new Gson();
                                                                    Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                                                    // A state of 1 means the delete succeeded, and only
                                                                    // then is the row removed; any other state shows the
                                                                    // server's message.
                                                                    if (success_bean.state == 1) {
                                                                        showToast("删除成功!");
                                                                        // Uses the position captured at long-press time,
                                                                        // which shifts if rows change before the reply
                                                                        // arrives.
                                                                        all_order_adapter.remove(position);
                                                                    } else {
                                                                        showToast(success_bean.message);
                                                                    }
                                                                }
                                                            });
                                                }
                                            })
                                            .setNegativeButton("取消", null)
                                            .show();
                                }
                                return true;
                            }
                        });
                        all_order_adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                // Copies the last item's fields of the touched order into shared
                                // fields; only the view-details child is handled, and it opens the
                                // same screen as a row tap.
                                final List<All_Order_Bean.DataBean.ListBean> listBeans = all_order_adapter.getItem(i).list;
                                for (int j = 0; j < listBeans.size(); j++) {
                                    id = listBeans.get(j).id;
                                    orderNo = listBeans.get(j).orderNo;
                                    img = listBeans.get(j).img;
                                    commodityMass = listBeans.get(j).commodityMass;
                                    price = listBeans.get(j).price;
                                    discount = listBeans.get(j).discount;
                                    commodityId = listBeans.get(j).commodityId;
                                }
                                switch (view.getId()) {
                                    case R.id.qbdd_ckxq://查看详情
                                        startOrder(i);
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the refresh view and adapter are reset through the shared
                        // helper, which also decides the page number to keep.
                        Page = BaseActivity.loadFailed(commonRefreshView, all_order_adapter, Page);
                    }
                });
    }

    /**
     * Passes the order's item list, amounts and status to the details screen. Status values 1 to
     * 10 are sent as the same digits in a string extra "state"; any other status leaves "state"
     * unset. The list is cast to Serializable, so its runtime type must implement it.
     */
    public void startOrder(int i) {
        List<All_Order_Bean.DataBean.ListBean> listBeans = all_order_adapter.getItem(i).list;
        Intent intent = new Intent(activity, All_Order_Details_Activity.class);
        intent.putExtra("s", (Serializable) listBeans);
        intent.putExtra("paymentAmount", all_order_adapter.getItem(i).paymentAmount);//实付款
        intent.putExtra("walletpayment", all_order_adapter.getItem(i).walletpayment);//钱包支付
        switch (all_order_adapter.getItem(i).status) {
            case 1:
                intent.putExtra("state", "1");
                break;
            case 2:
                intent.putExtra("state", "2");
                break;
            case 3:
                intent.putExtra("state", "3");
                break;
            case 4:
                intent.putExtra("state", "4");
                break;
            case 5:
                intent.putExtra("state", "5");
                break;
            case 6:
                intent.putExtra("state", "6");
                break;
            case 7:
                intent.putExtra("state", "7");
                break;
            case 8:
                intent.putExtra("state", "8");
                break;
            case 9:
                intent.putExtra("state", "9");
                break;
            case 10:
                intent.putExtra("state", "10");
                break;
        }
        // Request code 38 is matched in onActivityResult.
        startActivityForResult(intent, 38);
    }

    /**
     * Builds the picker once. The list is cleared first so a repeated call does not add the five
     * reasons twice.
     */
    public void init_return_message() {
        opQuestion2 = new OptionsPickerView(activity);
        if (wtList_2 != null && wtList_2.size() > 0) {
            wtList_2.clear();
        }
        wtList_2.add("我不想买了");
        wtList_2.add("信息填写错误");
        wtList_2.add("卖家缺货");
        wtList_2.add("同城见面交易");
        wtList_2.add("其他原因");
        opQuestion2.setPicker(wtList_2);
        opQuestion2.setCancelable(true);
        opQuestion2.setCyclic(false);
        opQuestion2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the picked row and indexes wtList_2; the chosen text goes out as
                // "mess" with the order number.
                OkGo.post("https://www.shop.example/order/cancelOrderNew")
                        .params("orderNo", orderNo1)
                        .params("mess", "" + wtList_2.get(options1))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                if (success_bean.state == 1) {
                                    showToast("订单已取消!");
                                    // Reloads from page 1 so the cancelled order shows its new
                                    // status.
                                    refresh();
                                } else {
                                    showToast(success_bean.message);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar mCustomToolbar) {

    }

    /**
     * Only request 38 returning result 38 reloads the list; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 38:
                if (resultCode == 38) {
                    refresh();
                }
                break;
        }
    }
}
