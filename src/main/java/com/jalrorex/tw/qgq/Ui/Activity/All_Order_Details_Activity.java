/*
 * Shows one order's details from data passed in by the opening screen, and lets the user act on
 * that order. The intent carries the order's item list, a state code from "1" to "10" and two
 * amounts. The items fill a list whose header shows the status and address and whose footer shows
 * prices, the order number and timestamps. The state code chooses the labels, the visible rows and
 * the action buttons. The buttons send POST requests with OkGo and parse the replies with Gson; on
 * success they set result code 38 and close this screen. The order-level fields are filled in
 * onActivityCreate, and the click handlers read them afterwards.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.jalrorex.tw.qgq.Adapter.All_Order_Details_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.All_Order_Bean;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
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
 * Builds the whole view in onActivityCreate. Afterwards it reacts only to button clicks, network
 * replies, the after-sale result and the timer ticks.
 */
public class All_Order_Details_Activity extends BaseActivity {

    @BindView(R.id.order_state_ll)
    LinearLayout order_state_ll;
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    @BindView(R.id.qbdd_dfk_qxdd)
    Button qbddDfkQxdd;
    @BindView(R.id.qbdd_fk)
    Button qbddFk;
    @BindView(R.id.qbdd_ckwl)
    Button qbddCkwl;
    @BindView(R.id.qbdd_qrsh)
    Button qbddQrsh;
    @BindView(R.id.qbdd_delect)
    Button qbddDelect;
    @BindView(R.id.qbdd_pj)
    Button qbddPj;

    /**
     * Order state code from the "state" extra. Compared as a string, so a missing extra leaves it
     * null and no state branch matches.
     */
    private String state;
    private TextView dd_state;
    private TextView desc;
    private String orderNo;
    private TextView yPrice;
    private TextView zPrice;
    private TextView freightPrice;
    private TextView site_name_phone;
    private TextView site_details;
    private String img;
    private String commodityMass;
    /**
     * Unit price and discount of the last item in the list. Both are combined as price * discount
     * / 100.00 wherever a price is shown or passed on.
     */
    private double price;
    private int discount;
    private int nums;
    private TextView ddh;
    private TextView xdTime;
    private TextView fkTime;
    private TextView fhTime;
    private TextView cjTime;
    /**
     * Timestamps of the last item, expected in "yyyy-MM-dd HH:mm:ss.SSS" form. createTime is also
     * the start point of the unpaid countdown.
     */
    private String createTime;
    private String paymentTime;
    private String deliveryTime;
    private String modifyTime;
    private int id;
    private double paymentAmount;
    /**
     * Creation time in epoch milliseconds. It stays 0 if createTime cannot be parsed.
     */
    private long createMillis;
    private int commodityId;
    private OptionsPickerView opQuestion2;
    /**
     * Reasons shown in the cancel picker. The picker's selected index is used to look up the text
     * sent to the server.
     */
    private final ArrayList<String> wtList_2 = new ArrayList<>();
    private TextView fk_state;
    private TextView ye;
    private RelativeLayout ye_pay;
    /**
     * Amount from the "walletpayment" extra. It is divided by 100 before display in the unpaid
     * state.
     */
    private double walletpayment;
    private double zj;
    /**
     * Created only for state "1" and cancelled in onDestroy so it stops updating the header after
     * the screen is gone.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Runs once to build the screen. The item loop must come before the state branches and the
     * click handlers, because they read the fields the loop sets.
     */
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order__details_);
        ButterKnife.bind(this);
        state = getIntent().getStringExtra("state");
        paymentAmount = getIntent().getDoubleExtra("paymentAmount", 0);
        walletpayment = getIntent().getDoubleExtra("walletpayment", 0);
        // Unchecked cast of the serialized item list. If the "s" extra is missing, the list is
        // null and the loop below throws.
        List<All_Order_Bean.DataBean.ListBean> all_bean = (List<All_Order_Bean.DataBean.ListBean>) getIntent().getSerializableExtra("s");
        // Header and footer are inflated without a parent. They are attached to the adapter as
        // header and footer rows, so they scroll with the items.
        View top = LayoutInflater.from(mContext).inflate(R.layout.order_details_top, null);
        dd_state = top.findViewById(R.id.order_state);
        desc = top.findViewById(R.id.order_state_details);
        site_name_phone = top.findViewById(R.id.site_name_phone);
        site_details = top.findViewById(R.id.site_details);
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.order_details_bottom, null);
        yPrice = bottom.findViewById(R.id.yprice);
        freightPrice = bottom.findViewById(R.id.freight_price);
        fk_state = bottom.findViewById(R.id.fk_state);
        ye = bottom.findViewById(R.id.ye_price);
        ye_pay = bottom.findViewById(R.id.ye_pay);
        zPrice = bottom.findViewById(R.id.Zprice);
        ddh = bottom.findViewById(R.id.tv_ddbh);
        Button btFzddh = bottom.findViewById(R.id.bt_fzdh);
        xdTime = bottom.findViewById(R.id.tv_xd_time);
        LinearLayout xsj = bottom.findViewById(R.id.xdsj);
        fkTime = bottom.findViewById(R.id.tv_fk_time);
        LinearLayout fksj = bottom.findViewById(R.id.fksj);
        fhTime = bottom.findViewById(R.id.tv_fh_time);

        LinearLayout fhsj = bottom.findViewById(R.id.fhsj);
        cjTime = bottom.findViewById(R.id.tv_cj_time);
        LinearLayout cjsj = bottom.findViewById(R.id.cjsj);

        final All_Order_Details_Adapter all_adapter = new All_Order_Details_Adapter(all_bean,(BaseActivity) mContext,state);
        all_adapter.addHeaderView(top);
        all_adapter.addFooterView(bottom);
        commonRefreshView.setAdapterConfig(all_adapter);
        // Builds the cancel-reason picker now, so opQuestion2 is ready before the cancel button
        // can be pressed.
        init_return_message();
        // Handles child-view clicks inside item rows. Only the after-sale button is acted on;
        // other child ids fall through the switch.
        all_adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // 申请售后
                    case R.id.bt_sqsh:
                        Intent intent = new Intent(mContext, Return_apply_for_Activity.class);
                        intent.putExtra("image", all_adapter.getItem(position).img);
                        intent.putExtra("commodityMass", all_adapter.getItem(position).commodityMass);
                        // Per-item discounted price, e.g. price 200 and discount 85 give 200 * 85
                        // / 100.00 = 170.0, which is then passed through totalMoney.
                        intent.putExtra("price", totalMoney(all_adapter.getItem(position).price * all_adapter.getItem(position).discount / 100.00) + "");
                        intent.putExtra("nums", all_adapter.getItem(position).nums);
                        intent.putExtra("orderId", all_adapter.getItem(position).id + "");
                        // Request code 12 ties the reply to onActivityResult. There, result code
                        // 12 moves on to the return list.
                        startActivityForResult(intent, 12);
                        break;

                }
            }
        });
        // Each pass overwrites the shared text views and fields, so after the loop they hold the
        // last item's values. Order-level data such as the order number and address is assumed to
        // be the same on every item.
        for (int i = 0; i < all_bean.size(); i++) {
             zj = zj+all_bean.get(i).price * all_bean.get(i).discount / 100.00;
            // Both the original and total price lines show the same paymentAmount extra, not a sum
            // computed from the items.
            yPrice.setText("\u00a5 " + totalMoney(paymentAmount));
            freightPrice.setText("+ \u00a5 " + totalMoney(all_bean.get(i).postage.doubleValue()));
            zPrice.setText("\u00a5 " + totalMoney(paymentAmount));
            ddh.setText(all_bean.get(i).orderNo);
            site_name_phone.setText(all_bean.get(i).acceptName + "   " + all_bean.get(i).acceptPhone);
            site_details.setText(all_bean.get(i).address);
            id = all_bean.get(i).id;
            img = all_bean.get(i).img;
            commodityMass = all_bean.get(i).commodityMass;
            price = all_bean.get(i).price;
            discount = all_bean.get(i).discount;
            orderNo = all_bean.get(i).orderNo;
            nums = all_bean.get(i).nums;
            commodityId = all_bean.get(i).commodityId;
            createTime = all_bean.get(i).createTime;
            paymentTime = all_bean.get(i).paymentTime;
            deliveryTime = all_bean.get(i).deliveryTime;
            modifyTime = all_bean.get(i).modifyTime;
        }
        // Exactly one branch runs per known state code. Each branch sets the status text, hides
        // rows or the action bar that do not apply, and shows the buttons valid for that state. An
        // unknown code leaves the layout defaults.
        if ("1".equals(state)) {
            dd_state.setText("待付款");
            qbddDfkQxdd.setVisibility(View.VISIBLE);
            qbddFk.setVisibility(View.VISIBLE);
            ye_pay.setVisibility(View.VISIBLE);
            // Balance deduction, e.g. a walletpayment of 1250 is shown as totalMoney(12.5).
            ye.setText("- \u00a5 " + totalMoney(walletpayment / 100));
            fk_state.setText("需付款(含运费)");
        } else if ("2".equals(state)) {
            dd_state.setText("待发货");
            desc.setText("所有商品都将从原产地陆续发货,请耐心等待!");
            fksj.setVisibility(View.GONE);
            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.VISIBLE);
            ye_pay.setVisibility(View.GONE);
        } else if ("3".equals(state)) {
            dd_state.setText("待收货");
            desc.setText("商品已从原产地发货,请耐心等待!");
            fksj.setVisibility(View.GONE);
            fhsj.setVisibility(View.GONE);
            qbddCkwl.setVisibility(View.VISIBLE);
            qbddQrsh.setVisibility(View.VISIBLE);
            ye_pay.setVisibility(View.GONE);
        } else if ("4".equals(state)) {
            dd_state.setText("待评价");
            desc.setText("商品已收货成功,请检查货物,并进行评价!");
            fksj.setVisibility(View.VISIBLE);
            fhsj.setVisibility(View.VISIBLE);
            cjsj.setVisibility(View.VISIBLE);
            qbddCkwl.setVisibility(View.VISIBLE);
            qbddDelect.setVisibility(View.VISIBLE);
            qbddPj.setVisibility(View.VISIBLE);
            ye_pay.setVisibility(View.GONE);
        } else if ("5".equals(state)) {
            dd_state.setText("已完成");
            desc.setVisibility(View.GONE);
            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.GONE);
        } else if ("6".equals(state)) {
            dd_state.setText("订单已取消");
            desc.setVisibility(View.GONE);
            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.GONE);
        } else if ("7".equals(state)) {
            dd_state.setText("订单超时已取消");
            desc.setVisibility(View.GONE);
            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.GONE);
        } else if ("8".equals(state)) {
            dd_state.setText("订单已取消");
            desc.setVisibility(View.GONE);
            xsj.setVisibility(View.GONE);
            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.GONE);
        } else if ("9".equals(state)) {//退货退款
            dd_state.setText("退货退款");
            desc.setVisibility(View.GONE);
            fksj.setVisibility(View.VISIBLE);
            fhsj.setVisibility(View.VISIBLE);
            cjsj.setVisibility(View.VISIBLE);

            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.GONE);
        } else if ("10".equals(state)) {//部分退货退款
            dd_state.setText("部分退货退款");
            desc.setVisibility(View.GONE);

            order_state_ll.setVisibility(View.GONE);
            ye_pay.setVisibility(View.GONE);
        }

        // 把带毫秒的时间转换成 yyyy-MM-dd HH:mm:ss 显示
        try {
        // The four timestamps are converted in sequence inside one try. The first time that is
        // null or cannot be parsed stops the rest, so the later fields keep their layout text.
        SimpleDateFormat sdf;
        Date date;
        String datestr;
            sdf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // A fresh millisecond-precision parser is built for each field. The parsed Date is
            // then reformatted without milliseconds.
            date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())).parse(createTime);
            datestr = sdf.format(date);
            xdTime.setText(datestr);

            date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())).parse(paymentTime);
            datestr = sdf.format(date);
            fkTime.setText(datestr);

            date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())).parse(deliveryTime);
            datestr = sdf.format(date);
            fhTime.setText(datestr);

            date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())).parse(modifyTime);
            datestr = sdf.format(date);
            cjTime.setText(datestr);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        btFzddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as shown in the footer, trimmed, so it matches what the
                // user sees.
                cm.setText(ddh.getText().toString().trim());
                showToast("订单号复制成功!");
            }
        });

        // Unpaid orders get a countdown to automatic cancellation. Its text replaces the header
        // description on every tick.
        if ("1".equals(state)) {
            // 1.获取当前时间
            Date curDate = new Date(System.currentTimeMillis());

            // 2.格式化字符串的时间
            @SuppressWarnings("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

            // 3.格式化成long型
            try {
                // parse accepts only the millisecond form. On ParseException, createMillis stays
                // 0.
                createMillis = sdf2.parse(createTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // 4.下单时间加24小时为自动取消的时间
            long endMillis = createMillis + 24 * 60 * 60 * 1000;

            // 5.得到一个差值
            long remainMillis = endMillis - curDate.getTime();

            // 每秒刷新一次倒计时
            myCountDownTimer = new MyCountDownTimer(remainMillis, 1000);
            // The remaining time is creation plus 24 hours minus now. For example, created 23
            // hours ago leaves 3,600,000 ms. If that is zero or negative, CountDownTimer calls
            // onFinish right away instead of ticking.
            myCountDownTimer.start();
        }
    }

    /**
     * One handler for all six action buttons. Each case reads the order fields set in
     * onActivityCreate.
     */
    @OnClick({R.id.qbdd_dfk_qxdd, R.id.qbdd_fk, R.id.qbdd_ckwl, R.id.qbdd_qrsh, R.id.qbdd_delect, R.id.qbdd_pj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 待付款取消订单
            case R.id.qbdd_dfk_qxdd:
                // Cancelling goes through the reason picker. The request is sent only after a
                // reason is chosen, in the listener set by init_return_message.
                opQuestion2.show();
                break;
            // 付款
            case R.id.qbdd_fk:
                //调用去支付接口
                OkGo.post("https://www.shop.example/order/paymentNoNonPaymentOrderNew")
                        .params("orderNo", orderNo)
                        .execute(new StringCallback() {
                            // A reply state of 0 is treated as failure and its message is shown.
                            // Any other value opens the payment screen with this order number and
                            // the raw reply in "s".
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Pay_bean bean = gson.fromJson(s, Pay_bean.class);
                                if (bean.state == 0) {
                                    showToast(bean.message);
                                } else {
                                    Intent intent = new Intent(mContext, Pay_Manner_Activity.class);
                                    intent.putExtra("gwc_data", "gwc_data");
                                    intent.putExtra("orderNo", bean.data.orderNo + "");
                                    intent.putExtra("dfk_fg", "1");
                                    intent.putExtra("s", s + "");
                                    startActivity(intent);
                                    // The result code is set before finishing so the calling
                                    // screen gets 38 back, as in the other success paths here.
                                    setResult(38);
                                    finish();
                                }
                            }
                        });
                break;
            // 查看物流
            case R.id.qbdd_ckwl:
                // The logistics screen receives the last item's id, image, name, discounted price
                // and count, all as strings except the image and name as stored.
                Intent intent = new Intent(mContext, Order_Wlxx_Activity.class);
                intent.putExtra("orderId", id + "");
                intent.putExtra("image", img);
                intent.putExtra("commodityMass", commodityMass);
                intent.putExtra("price", totalMoney(price * discount / 100.00) + "");
                intent.putExtra("nums", nums + "");
                startActivity(intent);
                break;
            // 确认收货
            case R.id.qbdd_qrsh:
                // Confirming receipt asks first. The request is sent only from the positive
                // button, and "取消" just closes the dialog.
                new AlertDialog.Builder(mContext).setTitle("是否确认收货?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        OkGo.post("https://www.shop.example/order/confirmReceiptNew")
                                .params("orderId", id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Gson gson = new Gson();
                                        Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                        // Only a reply state of 1 counts as success. Any other
                                        // value shows the server message and keeps the screen
                                        // open.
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
            // 删除订单
            case R.id.qbdd_delect:
                // Deletion uses the same confirm-then-post pattern as receipt. It sends the order
                // id, not the order number.
                new AlertDialog.Builder(mContext).setTitle("是否删除订单 ? ").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        OkGo.post("https://www.shop.example/order/deleteOrderNew")
                                .params("orderId", id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Gson gson = new Gson();
                                        Success_bean success_bean = gson.fromJson(s, Success_bean.class);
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
            // 评价
            case R.id.qbdd_pj:
                // The review screen receives the last item's commodity id and order id as strings,
                // plus its discounted price.
                Intent intent1 = new Intent(mContext, Order_Evaluate_Activity.class);
                intent1.putExtra("commodityId", commodityId + "");
                intent1.putExtra("image", img);
                intent1.putExtra("commodityMass", commodityMass);
                intent1.putExtra("price", totalMoney(price * discount / 100.00) + "");
                intent1.putExtra("id", id + "");
                startActivity(intent1);
                break;

        }
    }

    /**
     * Fills the cancel picker with the fixed reasons and wires its selection to the cancel
     * request. The clear step keeps a second call from duplicating the list.
     */
    public void init_return_message() {
        opQuestion2 = new OptionsPickerView<>(mContext);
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
            public void onOptionsSelect(int option, int option2, int options3) {
                // Sends the order number, the text of the chosen reason (e.g. option 0 sends
                // "我不想买了") and the stored user id.
                OkGo.post("https://www.shop.example/order/cancelOrderNew")
                        .params("orderNo", orderNo)
                        .params("mess", "" + wtList_2.get(option))
                        .params("userId", SP("get", "userId", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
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
     * 倒计时
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * Thin wrapper whose ticks and finish write into the header description view.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressWarnings("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Converts the remaining milliseconds to whole seconds. For example, 3,723,500 ms
            // gives 3723 s, shown as 01:02:03: 3723 / 3600 = 1 hour, (3723 / 60) % 60 = 2 minutes,
            // 3723 % 60 = 3 seconds.
            long time = millisUntilFinished / 1000;
            desc.setText(String.format(Locale.CHINA," %02d:%02d:%02d  后自动取消订单", time / 3600, (time / 60) % 60,
                    time  % 60));
        }

        @Override
        public void onFinish() {
            // Shown once the countdown reaches zero, or at once when the 24 hours had already
            // passed on open.
            desc.setText("倒计时结束  " + "00:00:00");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the after-sale screen opened with request 12 returns result 12. It then
        // opens the return list and closes this screen with result 38.
        if (requestCode == 12 && resultCode == 12) {
            startActivity(Return_Activity.class);
            setResult(38);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null for every state but "1", hence the check.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The toolbar's back action only finishes the screen and sets no result code.
        toolbar.setTitle("订单详情").setNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
