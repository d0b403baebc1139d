/*
 * Collects an Alipay withdrawal request: the user asks the SMS SDK for a verification code, picks
 * company or personal withdrawal, and submits account, name, amount and code to the withdrawals
 * endpoint through OkGo. onActivityCreate binds the views, pre-fills the phone, reads the
 * available balance from the intent and registers the SMS handler, which onDestroy unregisters.
 * onViewClicked branches on the clicked view id, and the gs and gr flags set by the two choice
 * clicks decide whether a submit is sent and which type it carries. SMS errors reach
 * SMSEventHandler and are shown as a toast on the UI thread.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Alipay_TX_Activity extends BaseActivity {

    @BindView(R.id.tx_phone)
    EditText txPhone;
    @BindView(R.id.tx_yzm)
    EditText txYzm;
    @BindView(R.id.get_validation_code)
    TextView getValidationCode;
    @BindView(R.id.tx_alipay_zh)
    EditText txAlipayZh;
    @BindView(R.id.tx_name)
    EditText txName;
    @BindView(R.id.tx_price)
    EditText txPrice;
    @BindView(R.id.gs_select)
    ImageView gsTx;
    @BindView(R.id.gr_select)
    ImageView grTx;
    @BindView(R.id.tx_enter)
    TextView tx_enter;
    /**
     * Both flags start false, so a submit is refused until a choice click sets one of them and
     * clears the other.
     */
    private boolean gs = false;
    private boolean gr = false;
    /**
     * Available balance from the intent extra kyye; it is 0 when the extra is absent, so then
     * every amount in range exceeds it.
     */
    private Double kyye;
    /**
     * Kept so the same instance registered here can be unregistered in onDestroy.
     */
    private SMSEventHandler smsEventHandler;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_alipay__tx_);
        // Must run before any bound field is used; it fills the @BindView fields and wires the
        // click listeners.
        ButterKnife.bind(this);
        // Default phone text comes from SP with key phone and an empty default.
        txPhone.setText(SP("get", "phone", ""));
        kyye = getIntent().getDoubleExtra("kyye", 0);
        //创建EventHandler对象

        smsEventHandler = new SMSEventHandler();
        // Registered for the activity's lifetime so afterEvent can report failed code requests.
        SMSSDK.registerEventHandler(smsEventHandler);

    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("支付宝提现");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the handler so the SDK stops calling it after the activity is gone.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @OnClick({R.id.get_validation_code, R.id.gs_tx, R.id.gr_tx, R.id.tx_enter})
    public void onViewClicked(View view) {
        // Every field is read on each click, even for clicks that use only the phone or none of
        // them.
        final String Yzm = txYzm.getText().toString().trim();
        final String alipay = txAlipayZh.getText().toString().trim();
        final String name = txName.getText().toString().trim();
        final String priceText = txPrice.getText().toString().trim();
        final String phone = txPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.get_validation_code:
                // 获取验证码
                SMSSDK.getVerificationCode("86", phone);
                // One-element array so the anonymous Runnable can change the counter.
                final int[] time = {120};
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs once a second: the first run shows (120s ) and leaves 119; the run
                        // that shows (1s ) drops it to 0 and restores the label and enabled state,
                        // so the button stays disabled about 120 seconds.
                        getValidationCode.setText("(" + time[0] + "s )");
                        time[0]--;
                        if (time[0] == 0) {
                            getValidationCode.setText("获取验证码");
                            getValidationCode.setEnabled(true);
                        } else getValidationCode.postDelayed(this, 1000);

                    }
                };
                getValidationCode.postDelayed(runnable, 1000);
                // Disabling right after posting blocks a second request while the countdown runs.
                getValidationCode.setEnabled(false);

                break;
            case R.id.gs_tx:
                // 选择公司提现
                gsTx.setImageResource(R.mipmap.yes_fang_select);
                gs = true;
                grTx.setImageResource(R.mipmap.no_fang_select);
                gr = false;
                break;
            case R.id.gr_tx:
                // 选择个人提现
                grTx.setImageResource(R.mipmap.yes_fang_select);
                gr = true;
                gsTx.setImageResource(R.mipmap.no_fang_select);
                gs = false;
                break;
            case R.id.tx_enter:
                // 支付宝提现
                if (TextUtils.isEmpty(Yzm)) {
                    showToast("验证码不能为空!");
                } else if (TextUtils.isEmpty(alipay)) {
                    showToast("支付宝账号不能为空!");
                } else if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空!");
                } else if (TextUtils.isEmpty(priceText)) {
                    showToast("提现金额不能为空!");
                } else {
                    // 提现金额须在50-10000之间，且必须是整数
                    int price;
                    try {
                        // Only plain integers parse; 50.5 or 1e3 throw and become -1, which fails
                        // the range check, as does a number beyond int range.
                        price = Integer.parseInt(priceText);
                    } catch (NumberFormatException e) {
                        price = -1;
                    }
                    if (price >= 50 && price <= 10000) {
                        // Compared against the double balance: with kyye 80.5, 80 passes and 81 is
                        // refused.
                        if (price > kyye) {
                            showToast("提现金额已超出可用余额!");
                        } else {
                            if (gs || gr) {
                                OkGo.post("https://api.example/entrepreneurshipCenter/withdrawals")
                                        .params("type", gs ? "b2b" : "b2c")
                                        .params("channel", "alipay")
                                        .params("zhanghao", alipay)
                                        .params("tiXianName", name)
                                        .params("verificationCode", Yzm)
                                        .params("userId", SP("get", "userId", ""))
                                        .params("num", price)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Gson gson = new Gson();
                                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                                // State 1 counts as success and closes the screen;
                                                // any other state shows the server message.
                                                if (success_bean.state == 1) {
                                                    showToast("提现成功!");
                                                    finish();
                                                } else {
                                                    // Concatenating with an empty string shows a null
                                                    // message as the text null instead of throwing.
                                                    showToast("" + success_bean.message);
                                                }
                                            }
                                        });
                            } else showToast("请选择公司或个人");
                        }
                    } else {
                        showToast("提现金额应在50-10000元之间的整数");
                    }
                }
                break;
        }
    }

    /**
     * Only afterEvent adds behaviour; the other overrides just call the base class.
     */
    public class SMSEventHandler extends EventHandler {
        @Override
        public void onRegister() {
            super.onRegister();
        }

        @Override
        public void beforeEvent(int i, Object o) {
            super.beforeEvent(i, o);
        }

        @Override
        public void afterEvent(final int event, final int result, Object data) {
            super.afterEvent(event, result, data);
            // Only error results are reported; successful results change nothing on screen.
            if (result == SMSSDK.RESULT_ERROR) {
                // Posting to the view runs the toast on the UI thread, whatever thread afterEvent
                // is called on.
                getValidationCode.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("验证码操作失败");
                    }
                });
            }
        }

        @Override
        public void onUnregister() {
            super.onUnregister();
        }
    }
}
