/*
 * Lets the user pick a payment method, submits the payment, and then moves on to a success screen
 * or back to the order list. onActivityCreate reads the order context from Intent extras and
 * parses the JSON extra "s" into paybean. onViewClicked records the chosen method in Type; on pay
 * it posts either a card-order request or an Alipay signing request. For Alipay, the signed order
 * string goes to PayTask on a worker thread, and the result returns to the main thread through
 * mHandler, which reports the payment to the server and then finishes or opens
 * Pay_Success_Activity. onActivityResult and the back and toolbar handlers close the screen with
 * result 1.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Alipay_Result_Bean;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.AuthResult;
import com.jalrorex.tw.qgq.Utils.PayResult;
import com.jalrorex.tw.qgq.Utils.Toast_Utlis;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择付款方式
 */

public class Pay_Manner_Activity extends BaseActivity {

    /**
     * Message.what codes that mHandler switches on; the pay worker below sends SDK_PAY_FLAG with
     * the SDK result map as msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Filled from Intent extras; dzk_pay, gwc_data and dfk_fg act as flags compared against the
     * fixed strings "dzk_pay", "gwc_data" and "1" to choose the payment path and where to go
     * afterwards.
     */
    private String cardId;
    private String phone;
    private String dzk_pay;
    private String gwc_data;
    private String dfk_fg;
    private String orderNo;
    /**
     * Main-thread Handler used to post the card-order response check back to the UI; onDestroy
     * clears its pending callbacks.
     */
    private Handler handler;
    /**
     * Selected method: 1 after the alipay row is tapped, 2 after the wechat row, and the starting
     * value 3 means nothing is chosen yet, which blocks the pay button.
     */
    private int Type = 3;
    private String s;
    /**
     * Its data.orderNo is sent both to the signing request and to the status update after payment,
     * so the Alipay path relies on "s" holding valid order JSON.
     */
    private Pay_bean paybean;
    private IWXAPI iwxapi;
    @BindView(R.id.alipay_selected)
    LinearLayout alipaySelected;
    @BindView(R.id.alipay_select_image)
    ImageView alipay_select_image;
    @BindView(R.id.wechat_selected)
    LinearLayout wechatSelected;
    @BindView(R.id.wechat_select_image)
    ImageView wechat_select_image;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay__manner_);
        ButterKnife.bind(this);
        // An extra missing from the Intent leaves its field null; the flag checks below call
        // equals on string literals, so a null flag simply fails the comparison.
        cardId = getIntent().getStringExtra("cardId");
        phone = getIntent().getStringExtra("phone");
        dzk_pay = getIntent().getStringExtra("dzk_pay");
        gwc_data = getIntent().getStringExtra("gwc_data");
        orderNo = getIntent().getStringExtra("orderNo");
        dfk_fg = getIntent().getStringExtra("dfk_fg");
        s = getIntent().getStringExtra("s");
        System.out.println("s = " + s);
        Gson gson = new Gson();
        paybean = gson.fromJson(s, Pay_bean.class);
        handler = new Handler();
    }

    /**
     * One handler serves the two method rows and the pay button; tapping a row swaps the two check
     * images so only that row shows as selected.
     */
    @OnClick({R.id.alipay_selected, R.id.wechat_selected, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_selected:
                alipay_select_image.setImageResource(R.mipmap.yes_selected);
                wechat_select_image.setImageResource(R.mipmap.no_selected);
                Type = 1;
                break;
            case R.id.wechat_selected:
                wechat_select_image.setImageResource(R.mipmap.yes_selected);
                alipay_select_image.setImageResource(R.mipmap.no_selected);
                Type = 2;
                break;
            case R.id.pay:
                // Still 3 only if neither method row has been tapped since the screen opened.
                if (Type == 3) {
                    showToast("请选择一种支付方式!");
                    return;
                }
                // Card-order path; it is checked before the cart path and sends Type, the card,
                // the receiving phone and the stored userId.
                if ("dzk_pay".equals(dzk_pay)) {
                    OkGo.post("https://www.shop.example/coupon/paymentCardOrder1")
                            .params("type", Type)
                            .params("cardId", cardId)
                            .params("acceptPhone", phone)
                            .params("userId", SP("get", "userId", ""))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(final String s, Call call, Response response) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only a response containing "cuowu" is acted on, with
                                            // a toast; any other response leaves the screen
                                            // unchanged.
                                            if (s.indexOf("cuowu") != -1) {
                                                showToast("服务器数据异常,请稍后支付!");
                                            }
                                        }
                                    });
                                }
                            });
                } else if ("gwc_data".equals(gwc_data) && Type == 1) {
                    // Cart path with Alipay chosen: the server signs the order, and the data in
                    // its reply becomes the order string handed to the SDK.
                    OkGo.post("https://www.shop.example/alipay/getsign")
                            .params("productCode", "QUICK_MSECURITY_PAY")
                            .params("outTradeNo", paybean.data.orderNo) //订单号
                            .params("body", "不知道")
                            .params("subject", "不知道")
                            .params("notifyUrl", "https://api.xx.com/receive_notify.htm")  //回调地址
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson = new Gson();
                                    Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                    // toString is used as the order info directly, so the server's
                                    // data field must already be the complete signed order string.
                                    final String orderInfo = success_bean.data.toString();   // 订单信息
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // payV2 blocks until the payment UI returns, which is
                                            // why it runs on its own thread; the result map goes
                                            // to mHandler because only the main thread may touch
                                            // the views.
                                            PayTask alipay = new PayTask(Pay_Manner_Activity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 在子线程中调起支付
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            });

                }
                break;
        }
    }

    /**
     * Request code 66 ties this launch to onActivityResult, which closes this screen when the
     * success screen answers 666.
     */
    private void showpay_success() {
        Intent intent = new Intent(mContext, Pay_Success_Activity.class);
        startActivityForResult(intent, 66);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the synchronous result JSON is parsed to get the paid amount
                        // and the trade number for the server update.
                        Gson gson = new Gson();
                        final Alipay_Result_Bean alipay_result_bean = gson.fromJson(resultInfo, Alipay_Result_Bean.class);
                        // total_amount is a decimal string; multiplying by 100 and rounding gives
                        // whole hundredths. For example, "0.29" becomes 28.999999999999996, which
                        // rounds to 29, whereas a plain cast would give 28.
                        double total_amount = Double.parseDouble(alipay_result_bean.alipay_trade_app_pay_response.total_amount);  //金额
                        // 通知服务端更新订单状态
                        OkGo.post("https://www.shop.example/order/payUpdateOrderStatus")
                                .params("orderNo", paybean.data.orderNo)
                                .params("card", "")
                                .params("amount", Math.round(total_amount * 100))
                                .params("tradeNo", alipay_result_bean.alipay_trade_app_pay_response.trade_no)
                                .params("transaction_type", "1")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Gson gson = new Gson();
                                        Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                        // Only state 0 produces feedback, a toast of the server's
                                        // data text.
                                        if (success_bean.state == 0) {
                                            Toast_Utlis.showToast(mContext, success_bean.data.toString());
                                        }
                                    }
                                });
                        // The status update is not awaited, so navigation happens at once: cart
                        // payments open the success screen, and other payments toast, set result 1
                        // and finish.
                        if ("gwc_data".equals(gwc_data)) {
                            showpay_success();
                        } else {
                            showToast("支付成功！");
                            setResult(1);
                            finish();
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast_Utlis.showToast(mContext, "支付失败");
                        // After a failure only the cart path leaves this screen; otherwise the
                        // user stays here after the toast.
                        if ("gwc_data".equals(gwc_data)) {
                            //跳转到订单页面
                            if (!"1".equals(dfk_fg)) {
                                // The order list opens at position 1 unless dfk_fg is "1", in
                                // which case only this screen closes.
                                Intent intent = new Intent(mContext, Mine_OrderActivity.class);
                                intent.putExtra("position", 1);
                                startActivity(intent);
                            }
                            setResult(1);
                            finish();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Authorisation counts as successful only when the status is 9000 and the
                    // result code is 200; the auth code is shown in both outcomes.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(Pay_Manner_Activity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(Pay_Manner_Activity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the order list at position 1 and closes with result 1, the same as
        // the toolbar navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, Mine_OrderActivity.class);
            intent.putExtra("position", 1);
            startActivity(intent);
            setResult(1);
            finish();
        }

        // The key event is still passed to super after finish.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code from showpay_success, and 666 is the result Pay_Success_Activity
        // sets for both of its buttons.
        if (requestCode == 66 && resultCode == 666) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Toolbar navigation does the same as the hardware back key.
        toolbar.setTitle("付款")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, Mine_OrderActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                        setResult(1);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any card-order check still queued on handler so it does not run after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
