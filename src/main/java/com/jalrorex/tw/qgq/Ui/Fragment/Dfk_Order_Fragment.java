/*
 * Shows the signed-in user's unpaid orders in a paged, pull-to-refresh list and handles paying for
 * or cancelling them. A pull resets Page to 1 and clears the adapter, while load-more bumps Page;
 * getData then posts the page and appends the parsed rows. Each successful response attaches the
 * adapter's click handlers. A row tap opens the detail screen. The pay button checks for a saved
 * address before requesting payment. The cancel button stores the order number and row position in
 * fields, then opens the reason picker, whose callback posts the cancellation and removes that
 * row.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalrorex.tw.qgq.Adapter.mine_order.Dfk_Order_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Order_Dfk_Bean;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Add_SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Details_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Manner_Activity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Dfk_Order_Fragment extends BaseFragment {

    /**
     * Filled in by the generated view binding during onCreateView; it is null before that, so
     * every use comes after binding.
     */
    @BindView(R.id.qb_order_common_refresh_view)
    CommonRefreshView commonRefreshView;

    /**
     * One-based page index sent with every list request; refresh sets it back to 1 and onLoad
     * raises it before fetching.
     */
    private int Page = 1;
    private Order_Dfk_Bean order_dfk_bean;

    private Dfk_Order_Adapter dfk_order_adapter;

    //取消原因选择器及其数据源
    private OptionsPickerView opQuestion2;
    /**
     * Backs the cancel picker: the chosen index picks the reason text that is sent as "mess".
     */
    private final ArrayList<String> wtList_2 = new ArrayList<>();
    /**
     * Set by the cancel button and read later in the picker callback, together with itemCount, so
     * they always refer to the most recently tapped row.
     */
    private String orderNo1;
    private String orderNo;
    private int itemCount;
    private Pay_bean bean;
    private int id;

    public static Dfk_Order_Fragment getInstance() {
        return new Dfk_Order_Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dfk_order_fragment, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        commonRefreshView.isEmptyType(1);
        // The adapter starts with no rows; the cast needs the host activity to be a BaseActivity
        // or it throws ClassCastException.
        dfk_order_adapter = new Dfk_Order_Adapter(null, (BaseActivity) getContext());

        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Page is raised before the request; if the request fails, onError replaces it
                // with the value loadFailed returns.
                Page++;
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(dfk_order_adapter);


        //取消原因
        init_return_message();

        refresh();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    //刷新
    private void refresh() {
        // Does nothing until onActivityCreated has created the adapter.
        if (dfk_order_adapter != null) {
            Page = 1;
            // Emptying the current rows and notifying before the fetch keeps stale orders from
            // staying on screen while page 1 loads.
            if (dfk_order_adapter.getData() != null && dfk_order_adapter.getData().size() > 0) {
                dfk_order_adapter.getData().clear();
            }
            dfk_order_adapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * 网络请求
     */
    public void getData() {
        // Sends the stored userId and the current Page; the JSON reply is parsed into
        // Order_Dfk_Bean.
        OkGo.post("https://www.mall.example/order/getUserDaiFuKuanOrder")
                .params("userId", activity.SP("get", "userId", ""))
                .params("page", Page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView.setRefreshing(false);
                        Gson gson = new Gson();
                        order_dfk_bean = gson.fromJson(s, Order_Dfk_Bean.class);
                        // The page size is the row count of this reply, or 0 when the bean or its
                        // data is null; e.g. 10 rows returned gives 10.
                        dfk_order_adapter.setPageSize(order_dfk_bean == null ? 0 : order_dfk_bean.data == null ? 0 : order_dfk_bean.data.size());
                        // Once Page passes the server's page count, nothing is appended and
                        // load-more is closed; e.g. pages = 3 and Page = 4 ends paging, while Page
                        // = 3 appends and keeps it open.
                        if (order_dfk_bean == null || Page > order_dfk_bean.pages) {
                            dfk_order_adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            dfk_order_adapter.notifyDataChangedAfterLoadMore(order_dfk_bean.data, true);
                        }


                        //点击订单查看详情
                        dfk_order_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                Intent intent = new Intent(activity, Order_Details_Activity.class);
                                // The row's item list goes out as a Serializable extra, so its
                                // list implementation must be serializable; request code 38 is
                                // checked in onActivityResult.
                                intent.putExtra("s", (Serializable) dfk_order_adapter.getItem(i).list);
                                intent.putExtra("paymentAmount", dfk_order_adapter.getItem(i).paymentAmount);
                                intent.putExtra("walletpayment", dfk_order_adapter.getItem(i).walletpayment);
                                intent.putExtra("state", "1");
                                startActivityForResult(intent, 38);
                            }
                        });

                        //订单内按钮点击
                        dfk_order_adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                List<Order_Dfk_Bean.DataBean.ListBean> list = dfk_order_adapter.getItem(i).list;
                                // After the loop, id and orderNo hold the values of the last entry
                                // in the row's list.
                                for (int u = 0; u < list.size(); u++) {
                                    id = list.get(u).id;
                                    orderNo = list.get(u).orderNo;
                                }
                                switch (view.getId()) {
                                    case R.id.qbdd_fk:
                                        //立即支付
                                        OkGo.post("https://www.mall.example/harvestAddress/getHarvestAddress")
                                                .params("userId", activity.SP("get", "userId", ""))
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        Gson gson = new Gson();
                                                        SiteBean siteBean = gson.fromJson(s, SiteBean.class);
                                                        if (siteBean.data != null && siteBean.data.size() > 0) {
                                                            OkGo.post("https://www.mall.example/order/paymentNoNonPaymentOrderNew")
                                                                    .params("orderNo", dfk_order_adapter.getItem(i).orderNo)
                                                                    .execute(new StringCallback() {
                                                                        @Override
                                                                        public void onSuccess(String s, Call call, Response response) {
                                                                            Gson gson = new Gson();
                                                                            bean = gson.fromJson(s, Pay_bean.class);
                                                                            // A state of 0 shows the server message; any other
                                                                            // state opens the payment screen with the returned
                                                                            // order number and the raw reply s.
                                                                            if (bean.state == 0) {
                                                                                showToast(bean.message);
                                                                            } else {
                                                                                Intent intent = new Intent(activity, Pay_Manner_Activity.class);
                                                                                intent.putExtra("gwc_data", "gwc_data");
                                                                                intent.putExtra("orderNo", "" + bean.data.orderNo);
                                                                                intent.putExtra("dfk_fg", "1");
                                                                                intent.putExtra("s", "" + s);
                                                                                startActivity(intent);
                                                                            }
                                                                        }
                                                                    });
                                                        } else {
                                                            // With no saved address the user is sent to add one,
                                                            // and no payment request is made.
                                                            showToast("添加一个收货地址!");
                                                            startActivity(new Intent(activity, Add_SiteActivity.class));
                                                        }
                                                    }
                                                });
                                        break;
                                    case R.id.qbdd_dfk_qxdd:
                                        //取消订单
                                        orderNo1 = dfk_order_adapter.getItem(i).orderNo;
                                        itemCount = i;
                                        opQuestion2.show();
                                        break;
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Page = BaseActivity.loadFailed(commonRefreshView, dfk_order_adapter, Page);
                    }
                });
    }

    /**
     * 初始化问题
     */
    public void init_return_message() {
        //问题的数据源
        opQuestion2 = new OptionsPickerView<>(activity);
        // Clearing first keeps repeated calls from adding the five reasons twice.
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
        // Non-cyclic, so the reason list does not wrap from the last entry back to the first.
        opQuestion2.setCyclic(false);
        opQuestion2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes wtList_2; the order cancelled is orderNo1 from the last cancel
                // tap.
                OkGo.post("https://www.mall.example/order/cancelOrderNew")
                        .params("orderNo", orderNo1)
                        .params("mess", "" + wtList_2.get(options1))
                        .params("userId", activity.SP("get", "userId", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                // Only state 1 counts as success and removes the row at itemCount;
                                // any other state shows the server's message.
                                if (success_bean.state == 1) {
                                    showToast("订单已取消!");
                                    dfk_order_adapter.remove(itemCount);
                                } else {
                                    showToast(success_bean.message);
                                }
                            }
                        });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the detail screen started with request code 38 also
        // returns result code 38.
        if (requestCode == 38 && resultCode == 38) {
            //刷新
            refresh();
        }
    }
}
