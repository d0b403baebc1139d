/*
 * Shows one order in a single list: the header holds status and address, the items sit in the
 * middle, and the footer holds prices, the order number and timestamps. The "state" intent extra
 * ("1" to "4") picks the adapter, the visible buttons and the texts. State "1" reads unpaid items,
 * starts a 24-hour auto-cancel countdown and builds the cancel-reason picker; states "2" to "4" go
 * through getDfh_Dsh_Dpj, which fills the fields that onViewClicked later sends to other screens.
 * Each server action posts with OkGo, parses the reply with Gson, and on success calls setResult
 * and finish.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Dfh_Dsh_Dpj_Order_Details_Adapter;
import com.jalrorex.tw.qgq.Adapter.Dfk_Order_Details_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Dfh_Dsh_Dpj_Bean;
import com.jalrorex.tw.qgq.Bean.Order_Dfk_Bean;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详情界面
 */
public class Order_Details_Activity extends BaseActivity {

    /**
     * Action buttons bound by ButterKnife; each state branch in onActivityCreate makes its own set
     * visible, and onViewClicked handles clicks on all six.
     */
    @BindView(R.id.qbdd_dfk_qxdd)
    Button qbddDfkQxdd;
    @BindView(R.id.qbdd_fk)
    Button qbddFk;
    @BindView(R.id.qbdd_ckwl)
    Button qbddCkwl;
    @BindView(R.id.qbdd_qrsh)
    Button qbddQrsh;
    @BindView(R.id.qbdd_pj)
    Button qbddPj;
    @BindView(R.id.qbdd_delect)
    Button qbddDelect;
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    @BindView(R.id.order_state_ll)
    LinearLayout order_state_ll;

    /**
     * These views come from the inflated header and footer, not from the activity layout, so they
     * can only be used after onActivityCreate has inflated them.
     */
    private TextView site_name_phone, site_details, dd_state, desc, orderNoText, cjTime, fkTime, fhTime, fk_state;
    private String state;
    /**
     * walletpayment is divided by 100 before display, while paymentAmount and price are shown as
     * they are.
     */
    private double walletpayment, paymentAmount, payableTotal, freightTotal, goodsTotal, price;
    private RelativeLayout ye_pay;
    /**
     * discount works as a percentage in every price shown: price * discount / 100.
     */
    private int discount, id, nums, commodityId;
    private long createMillis, countdownMillis;
    private Date createDate;
    private TextView zPrice, freightPrice, walletPriceText, yPrice;
    private Dfk_Order_Details_Adapter dfk_adapter;
    private Dfh_Dsh_Dpj_Order_Details_Adapter dfh_dsh_dpj_adapter;
    /**
     * orderNo is set only on the state "1" path, while orderNo1 is set only by getDfh_Dsh_Dpj; the
     * time strings start empty so the parsing code has a non-null value when nothing overwrites
     * them.
     */
    private String createTime = "", paymentTime = "", deliveryTime = "", modifyTime = "", orderNo, img, commodityMass, orderNo1;
    private OptionsPickerView opQuestion2;
    /**
     * The picker returns an index into this list, and the cancel request sends the string at that
     * index as the reason.
     */
    private final ArrayList<String> wtList_2 = new ArrayList<>();
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, or the bound views would not yet
        // exist.
        setContentView(R.layout.activity_order__details_);
        ButterKnife.bind(this);

        // A missing extra, or any value other than "1" to "4", matches no branch, so no adapter is
        // attached and only the footer price lines are filled.
        state = getIntent().getStringExtra("state");
        walletpayment = getIntent().getDoubleExtra("walletpayment", 0.00);
        paymentAmount = getIntent().getDoubleExtra("paymentAmount", 0.00);
        // Unchecked casts of serialized lists; the list for the chosen state must be present,
        // because the branch loops call size() on it.
        List<Order_Dfk_Bean.DataBean.ListBean> dfk_bean = (List<Order_Dfk_Bean.DataBean.ListBean>) getIntent().getSerializableExtra("s");
        List<Dfh_Dsh_Dpj_Bean.DataBean> dfh_dsh_dpj = (List<Dfh_Dsh_Dpj_Bean.DataBean>) getIntent().getSerializableExtra("dfh_dsh_dpj");

        // Inflated with no parent because the adapter attaches these views as the list header and
        // footer.
        View top = LayoutInflater.from(mContext).inflate(R.layout.order_details_top, null);
        dd_state = (TextView) top.findViewById(R.id.order_state);
        desc = (TextView) top.findViewById(R.id.order_state_details);
        site_name_phone = (TextView) top.findViewById(R.id.site_name_phone);
        site_details = (TextView) top.findViewById(R.id.site_details);
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.order_details_bottom, null);
        fk_state = (TextView) bottom.findViewById(R.id.fk_state);
        yPrice = (TextView) bottom.findViewById(R.id.yprice);
        freightPrice = (TextView) bottom.findViewById(R.id.freight_price);
        walletPriceText = (TextView) bottom.findViewById(R.id.ye_price);
        ye_pay = (RelativeLayout) bottom.findViewById(R.id.ye_pay);
        zPrice = (TextView) bottom.findViewById(R.id.Zprice);
        orderNoText = (TextView) bottom.findViewById(R.id.tv_ddbh);
        TextView xdTime = (TextView) bottom.findViewById(R.id.tv_xd_time);
        Button fzdh = (Button) bottom.findViewById(R.id.bt_fzdh);
        fkTime = (TextView) bottom.findViewById(R.id.tv_fk_time);
        LinearLayout fksj_layout = (LinearLayout) bottom.findViewById(R.id.fksj);
        fhTime = (TextView) bottom.findViewById(R.id.tv_fh_time);
        LinearLayout fhsj_layout = (LinearLayout) bottom.findViewById(R.id.fhsj);
        cjTime = (TextView) bottom.findViewById(R.id.tv_cj_time);
        LinearLayout cjsj_layout = (LinearLayout) bottom.findViewById(R.id.cjsj);

        if ("1".equals(state)) {
            dfk_adapter = new Dfk_Order_Details_Adapter(dfk_bean, (BaseActivity) mContext);
            dfk_adapter.addHeaderView(top);
            dfk_adapter.addFooterView(bottom);
            commonRefreshView.setAdapterConfig(dfk_adapter);
            dd_state.setText("待付款");
            qbddDfkQxdd.setVisibility(View.VISIBLE);
            qbddFk.setVisibility(View.VISIBLE);
            ye_pay.setVisibility(View.VISIBLE);
            // The wallet amount is divided by 100, e.g. walletpayment 500 is shown as a deduction
            // of totalMoney(5.0).
            walletPriceText.setText("- ¥ " + totalMoney(walletpayment / 100.00));
            fk_state.setText("需付款(含运费)");
            // Totals accumulate across all items, but orderNo, createTime and the address are
            // overwritten on each pass, so the last item's values win. Example: items priced 10 ×
            // 2 and 5 × 1 give goodsTotal 25.
            for (int i = 0; i < dfk_bean.size(); i++) {
                goodsTotal += dfk_bean.get(i).price * dfk_bean.get(i).nums;
                freightTotal += dfk_bean.get(i).postage;
                // Uses the discounted unit price without nums, e.g. price 10 with discount 80 adds
                // 8.
                payableTotal += dfk_bean.get(i).price * (dfk_bean.get(i).discount) / 100.00;
                orderNo = dfk_bean.get(i).orderNo;
                orderNoText.setText(orderNo);
                createTime = dfk_bean.get(i).createTime;
                site_name_phone.setText(dfk_bean.get(i).acceptName + " " + dfk_bean.get(i).acceptPhone);
                site_details.setText(dfk_bean.get(i).address);
            }
            try {
                // The stored time carries milliseconds; it is reformatted to whole seconds for
                // display, and a mismatch only prints the ParseException and leaves xdTime
                // unchanged.
                createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).parse(createTime);
                SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                xdTime.setText(sdf0.format(createDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only state "1" builds the picker, and only state "1" shows the cancel button that
            // opens it.
            init_return_message();

            // 下单 24 小时后自动取消，倒计时剩余时间
            Date curDate = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            try {
                // If parsing fails, createMillis stays 0, so the deadline lies far in the past; a
                // non-positive remaining time makes CountDownTimer call onFinish as soon as it
                // starts.
                createMillis = sdf0.parse(createTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 24 * 3600 * 1000 = 86,400,000, which still fits in int. Example: an order created
            // 1.5 hours ago leaves 81,000,000 ms.
            long endMillis = createMillis + 24 * 3600 * 1000;
            long remainMillis = endMillis - curDate.getTime();
            // Ticks once per second; the countdown text is written to the header's desc view.
            myCountDownTimer = new MyCountDownTimer(remainMillis, 1000L);
            myCountDownTimer.start();
        } else if ("2".equals(state)) {
            dd_state.setText("待发货");
            desc.setText("所有商品将从原产地陆续发货,请耐心等待!");
            // Each later state hides or shows its own set of time rows and buttons; the wallet
            // line appears only for unpaid orders.
            fksj_layout.setVisibility(View.GONE);
            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.GONE);
            getDfh_Dsh_Dpj(dfh_dsh_dpj, top, bottom, state);
        } else if ("3".equals(state)) {
            dd_state.setText("待收货");
            desc.setText("商品已经发货，请等待收货!");
            fksj_layout.setVisibility(View.GONE);
            fhsj_layout.setVisibility(View.GONE);
            qbddCkwl.setVisibility(View.VISIBLE);
            qbddQrsh.setVisibility(View.VISIBLE);
            ye_pay.setVisibility(View.GONE);
            getDfh_Dsh_Dpj(dfh_dsh_dpj, top, bottom, state);
        } else if ("4".equals(state)) {
            dd_state.setText("待评价");
            desc.setText("请您对我们的产品进行评价!");
            fksj_layout.setVisibility(View.VISIBLE);
            fhsj_layout.setVisibility(View.VISIBLE);
            cjsj_layout.setVisibility(View.VISIBLE);
            qbddCkwl.setVisibility(View.VISIBLE);
            qbddDelect.setVisibility(View.VISIBLE);
            qbddPj.setVisibility(View.VISIBLE);
            ye_pay.setVisibility(View.GONE);
            getDfh_Dsh_Dpj(dfh_dsh_dpj, top, bottom, state);
        }

        // Runs for every state; in states "2" to "4", paymentAmount has already been replaced by
        // getDfh_Dsh_Dpj with the last item's value.
        yPrice.setText("¥ " + totalMoney(paymentAmount));
        freightPrice.setText("+ ¥ " + totalMoney(freightTotal));
        // Total due is paymentAmount minus the wallet amount in currency units, e.g. 30.00 and
        // walletpayment 500 give totalMoney(25.0).
        zPrice.setText("¥ " + totalMoney(paymentAmount - walletpayment / 100.00));
        // For states "2" to "4", this is where the order time is filled, using the createTime that
        // getDfh_Dsh_Dpj copied from the data.
        try {
            createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).parse(createTime);
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            xdTime.setText(sdf0.format(createDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        fzdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); // 获取系统剪贴板
                // Copies whatever the order-number text view currently shows, trimmed, rather than
                // a stored field.
                cm.setText(orderNoText.getText().toString().trim());
                showToast("订单号复制成功!");
            }
        });
    }

    /**
     * 商品倒计时内部类
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * Inner class so that ticks can write to the activity's desc view; the first argument is
         * the total duration in ms, the second the tick interval.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //构造方法2个参数，第1个是总的毫秒数，第2个是时间间隔

        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remaining seconds into h:m:s. Example: 81,000,000 ms → 81000 s → 22 h,
            // 81000 / 60 % 60 = 30 min, 0 s → " 22:30:00  后自动取消订单".
            long time = millisUntilFinished / 1000;
            desc.setText(String.format(Locale.CHINA, " %02d:%02d:%02d  后自动取消订单", time / 3600, time / 60 % 60, time % 60));
            //赋值,倒计时进度显示
        }

        @Override
        public void onFinish() {
            // Changes only the header text; this code sends no cancel request when the countdown
            // ends.
            desc.setText("倒计时结束  00:00:00");
        }
    }


    @OnClick({R.id.qbdd_dfk_qxdd, R.id.qbdd_fk, R.id.qbdd_ckwl, R.id.qbdd_qrsh, R.id.qbdd_pj, R.id.qbdd_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qbdd_dfk_qxdd:
                // opQuestion2 exists only after init_return_message, which only the state "1" path
                // calls.
                opQuestion2.show();
                break;
            case R.id.qbdd_fk:
                // Payment takes two steps: first fetch the user's addresses; with none, the user
                // is sent to add one; otherwise the payment data for orderNo is requested and the
                // pay screen opens.
                OkGo.post("https://www.shop.example/harvestAddress/getHarvestAddress")
                        .params("userId", SP("get", "userId", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                final SiteBean siteBean = gson.fromJson(s, SiteBean.class);
                                if (siteBean.data != null && siteBean.data.size() > 0) {
                                    OkGo.post("https://www.shop.example/order/paymentNoNonPaymentOrderNew")
                                            .params("orderNo", orderNo)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    Gson gson = new Gson();
                                                    Pay_bean bean = gson.fromJson(s, Pay_bean.class);
                                                    // A reply state of 0 shows the server message; any
                                                    // other value continues to payment.
                                                    if (bean.state == 0) {
                                                        showToast(bean.message);
                                                    } else {
                                                        Intent intent = new Intent(mContext, Pay_Manner_Activity.class);
                                                        intent.putExtra("gwc_data", "gwc_data");
                                                        intent.putExtra("orderNo", ("" + bean.data.orderNo));
                                                        // Passes the raw JSON reply along so the payment
                                                        // screen can read the order data itself.
                                                        intent.putExtra("s", s);
                                                        startActivity(intent);
                                                        // 38 is the same result code that cancel,
                                                        // confirm-receipt and delete return on success.
                                                        setResult(38);
                                                        finish();
                                                    }
                                                }
                                            });
                                } else {
                                    showToast("添加一个收货地址!");
                                    startActivity(new Intent(mContext, Add_SiteActivity.class));
                                }
                            }
                        });
                break;
            case R.id.qbdd_ckwl:
                // Uses the fields filled by getDfh_Dsh_Dpj from the last item; the button is made
                // visible only in states "3" and "4", which take that path.
                Intent intent = new Intent(mContext, Order_Wlxx_Activity.class);
                intent.putExtra("orderId", ("" + id));
                intent.putExtra("image", img);
                intent.putExtra("commodityMass", commodityMass);
                // Discounted unit price, e.g. price 50 with discount 90 sends totalMoney(45.0).
                intent.putExtra("price", ("" + totalMoney(price * (discount) / 100.00)));
                intent.putExtra("orderNo", orderNo1);
                intent.putExtra("nums", "" + nums);
                intent.putExtra("yprice", "" + totalMoney(price));
                startActivity(intent);
                break;
            case R.id.qbdd_qrsh:
                // Asks first; the negative button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("是否确认收货?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OkGo.post("https://www.shop.example/order/confirmReceiptNew")
                                        .params("orderId", id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Gson gson1 = new Gson();
                                                Success_bean success_bean = gson1.fromJson(s, Success_bean.class);
                                                // Only state 1 counts as success here; any other
                                                // value shows the server's message and keeps the
                                                // screen open.
                                                if (success_bean.state == 1) {
                                                    showToast("收货成功!");
                                                    setResult(38);
                                                    finish();
                                                } else {
                                                    showToast(success_bean.message);
                                                }
                                            }
                                        });

                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.qbdd_delect:
                // Same request-and-result pattern as confirm receipt, against the delete endpoint
                // with the same order id.
                new AlertDialog.Builder(mContext)
                        .setTitle("是否删除订单 ? ")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OkGo.post("https://www.shop.example/order/deleteOrderNew")
                                        .params("orderId", id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Gson gson1 = new Gson();
                                                Success_bean success_bean = gson1.fromJson(s, Success_bean.class);
                                                if (success_bean.state == 1) {
                                                    showToast("删除成功!");
                                                    setResult(38);
                                                    finish();
                                                } else {
                                                    showToast(success_bean.message);
                                                }
                                            }
                                        });
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.qbdd_pj:
                // Opens the review screen with the last item's commodity, image, quantity and both
                // the list and discounted price.
                Intent intent1 = new Intent(mContext, Order_Evaluate_Activity.class);
                intent1.putExtra("commodityId", ("" + commodityId));
                intent1.putExtra("image", img);
                intent1.putExtra("commodityMass", commodityMass);
                intent1.putExtra("nums", "" + nums);
                intent1.putExtra("yprice", totalMoney(price));
                intent1.putExtra("id", ("" + id));
                intent1.putExtra("price", ("" + totalMoney(price * (discount) / 100.00)));
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 待发货、待收货、待评价订单需要使用的方法
     */
    public void getDfh_Dsh_Dpj(List<Dfh_Dsh_Dpj_Bean.DataBean> data, View top, View bottom, String state) {
        // Builds the adapter with the state string, registers the after-sale button handler, then
        // reads the items to fill the header, the footer and the fields used by the action
        // buttons.
        dfh_dsh_dpj_adapter = new Dfh_Dsh_Dpj_Order_Details_Adapter(data, (BaseActivity) mContext, state);
        dfh_dsh_dpj_adapter.addHeaderView(top);
        dfh_dsh_dpj_adapter.addFooterView(bottom);
        commonRefreshView.setAdapterConfig(dfh_dsh_dpj_adapter);
        dfh_dsh_dpj_adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_sqsh:
                        // Opened for result with request code 12, which onActivityResult checks
                        // when that screen returns.
                        Intent intent = new Intent(mContext, Return_apply_for_Activity.class);
                        intent.putExtra("image", dfh_dsh_dpj_adapter.getItem(position).img);
                        intent.putExtra("commodityMass", dfh_dsh_dpj_adapter.getItem(position).commodityMass);
                        // Each row sends its own discounted price, unlike the action buttons,
                        // which use the last item.
                        intent.putExtra("price", totalMoney(dfh_dsh_dpj_adapter.getItem(position).price * (dfh_dsh_dpj_adapter.getItem(position).discount) / 100.00) + "");
                        intent.putExtra("nums", dfh_dsh_dpj_adapter.getItem(position).nums);
                        intent.putExtra("orderId", dfh_dsh_dpj_adapter.getItem(position).id + "");
                        startActivityForResult(intent, 12);
                        break;
                }
            }
        });
        // Sums accumulate, while paymentAmount, times, address and the button fields are
        // overwritten on each pass, so they end with the last item's values.
        for (int i = 0; i < data.size(); i++) {
            // Adds price alone, without nums, unlike the state "1" loop.
            goodsTotal += data.get(i).price;
            freightTotal += data.get(i).postage;
            payableTotal += data.get(i).price * (data.get(i).discount) / 100.00;
            paymentAmount = data.get(i).paymentAmount;
            orderNoText.setText(data.get(i).orderNo);
            createTime = data.get(i).createTime;
            paymentTime = data.get(i).paymentTime;
            deliveryTime = data.get(i).deliveryTime;
            modifyTime = data.get(i).modifyTime;
            site_name_phone.setText(data.get(i).acceptName + "   " + data.get(i).acceptPhone);
            site_details.setText(data.get(i).address);
            id = data.get(i).id;
            img = data.get(i).img;
            commodityMass = data.get(i).commodityMass;
            price = data.get(i).price;
            discount = data.get(i).discount;
            orderNo1 = data.get(i).orderNo;
            commodityId = data.get(i).commodityId;
            nums = data.get(i).nums;
        }
        // The three times share one try block: a null or unparsable time stops it, leaving that
        // text and every later one unset, e.g. a missing deliveryTime also leaves the modify time
        // blank.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//系统格式
            Date fksj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).parse(paymentTime);//原时间格式
            String fk = sdf.format(fksj);
            fkTime.setText(fk);

            Date fhsj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).parse(deliveryTime);//原时间格式
            String fh = sdf.format(fhsj);
            fhTime.setText(fh);

            Date cjsj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).parse(modifyTime);//原时间格式
            String cj = sdf.format(cjsj);
            cjTime.setText(cj);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }


    /*
     * 取消订单的选项
     * */
    public void init_return_message() {
        // A new picker is built on each call, and the list is cleared first so repeated calls do
        // not duplicate the reasons.
        opQuestion2 = new OptionsPickerView(mContext);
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
                // Sends orderNo from the state "1" loop together with the chosen reason and the
                // stored user id.
                OkGo.post("https://www.shop.example/order/cancelOrderNew")
                        .params("orderNo", orderNo)
                        .params("mess", ("" + wtList_2.get(options1)))
                        .params("userId", SP("get", "userId", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson1 = new Gson();
                                Success_bean success_bean = gson1.fromJson(s, Success_bean.class);
                                if (success_bean.state == 1) {
                                    showToast("订单已取消!");
                                    setResult(38);
                                    finish();
                                } else {
                                    showToast(success_bean.message);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 返回当前时间（精确到秒）days 天之前的时间
     */
    public static Date jitianqian(int days) {
        // Formatting and re-parsing drops the milliseconds, e.g. days = 1 at 12:00:00.750 gives
        // the previous day at 12:00:00.000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        String str = sdf.format(date);
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 24L forces long arithmetic; days = 30 gives 2,592,000,000 ms, which would overflow int.
        long millis = date.getTime() - days * 24L * 3600 * 1000;

        return new Date(millis);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the after-sale screen returns 12, this screen passes result 11 to its own caller
        // and closes.
        if (requestCode == 12 && resultCode == 12) {
            setResult(11);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the state "1" path creates a timer; cancelling it stops ticks from writing to the
        // views after destroy.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The back arrow closes the screen without setting a result.
        toolbar.setTitle("订单详情")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
