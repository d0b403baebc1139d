/*
 * Lets a user withdraw an amount to a WeChat account after SMS verification. A tap on the code
 * button asks SMSSDK to text a code to the entered number and starts a 120-second countdown that
 * keeps the button disabled. A tap on the submit button first checks the code and the amount. It
 * then authorizes with WeChat through ShareSDK, and when that succeeds it posts the account's
 * openid and nickname, the code, the stored user id and the amount to the withdrawals endpoint. An
 * SMSEventHandler is registered in onActivityCreate and unregistered in onDestroy, and it reports
 * failed SMS operations as a toast.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Bean.Wechat_login_Bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Wechat_TX_Activity extends BaseActivity {
    @BindView(R.id.tx_phone)
    EditText txPhone;
    @BindView(R.id.tx_yzm)
    EditText txYzm;
    @BindView(R.id.get_validation_code)
    TextView getValidationCode;
    @BindView(R.id.tx_price)
    EditText txPrice;
    /**
     * Taken from the "kyye" intent extra, or 0 when the extra is absent.
     */
    private Double kyye;
    /**
     * Filled from the WeChat platform's exported account data once authorization completes. Its
     * openid and nickname go into the withdrawal request.
     */
    private Wechat_login_Bean bean;
    /**
     * Kept in a field so onDestroy can unregister the same instance that was registered at
     * creation.
     */
    private SMSEventHandler smsEventHandler;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_wechat__tx_);
        ButterKnife.bind(this);
        kyye = getIntent().getDoubleExtra("kyye",0);
        // The phone field is prefilled from SP's "phone" entry.
        txPhone.setText(SP("get","phone",""));
        smsEventHandler = new SMSEventHandler();
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("微信提现");
    }

    /**
     * Both buttons share this handler. All three inputs are read and the amount parsed before the
     * switch, even when only the code button was tapped.
     */
    @OnClick({R.id.get_validation_code, R.id.tx_enter})
    public void onViewClicked(View view) {
        final String Yzm = txYzm.getText().toString().trim();
        String phone = txPhone.getText().toString().trim();
        String price1 = txPrice.getText().toString().trim();
        // 金额为空或不是整数时按 0 处理，由下方校验提示
        int parsedPrice = 0;
        try {
            // Only whole numbers parse. "50" gives 50, while "50.5" or "abc" fall back to 0 and
            // later fail the 50 to 10000 range check.
            parsedPrice = Integer.parseInt(price1);
        } catch (NumberFormatException e) {
            parsedPrice = 0;
        }
        final  int price = parsedPrice;
        switch (view.getId()) {
            case R.id.get_validation_code:
                // The code is requested with country code 86 for whatever phone text is present.
                // The result arrives later through SMSEventHandler.afterEvent.
                SMSSDK.getVerificationCode("86",phone);
                // A one-element array lets the anonymous Runnable decrement the count, because a
                // captured local must be effectively final.
                final int[] timeCount = {120};
                // Each run shows the count, decrements it and reposts itself one second later.
                // When the count reaches 0, it restores the button text and re-enables the button
                // instead. Starting at 120 it runs 120 times, so the button comes back about 120
                // seconds after the tap.
                Runnable timer = new Runnable() {
                    @Override
                    public void run() {
                        getValidationCode.setText("(" + timeCount[0] + "s" + " )");
                        timeCount[0]--;
                        if (timeCount[0] == 0) {
                            getValidationCode.setText("获取验证码");
                            getValidationCode.setEnabled(true);
                        } else {
                            getValidationCode.postDelayed(this, 1000);
                        }
                    }
                };
                getValidationCode.postDelayed(timer, 1000);
                // Disabling the button at once keeps further taps from requesting another code
                // while the countdown runs.
                getValidationCode.setEnabled(false);
                break;
            case R.id.tx_enter:
                // The checks run in order, so only the first failure is shown. An empty code wins
                // over an empty amount, and an empty amount wins over the range message.
                if(TextUtils.isEmpty(Yzm)){
                    showToast("验证码不能为空!");
                }else  if(TextUtils.isEmpty(price1)){
                    showToast("提现金额不能为空!");
                }else if(price < 50 || price >10000){
                    showToast("提现金额应在50-10000元之间的整数");
                }else {
                    // When isNetwork returns false, the method ends without authorizing or sending
                    // a request.
                    if (isNetwork()) {
                        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        wechat.setPlatformActionListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // exportData yields the platform's stored account data as
                                        // JSON, which Gson maps onto Wechat_login_Bean.
                                        String data = platform.getDb().exportData();
                                        Gson gson = new Gson();
                                        bean = gson.fromJson(data,Wechat_login_Bean.class);
                                        // The request goes out only after WeChat authorization
                                        // completes. num carries the whole-number amount checked
                                        // above, and userId comes from SP.
                                        OkGo.<String>post("https://www.shop.example/entrepreneurshipCenter/withdrawals")
                                                .params("type","b2c")
                                                .params("channel","wx")
                                                .params("zhanghao",bean.openid)
                                                .params("tiXianName",bean.nickname)
                                                .params("verificationCode",Yzm)
                                                .params("userId", SP("get","userId",""))
                                                .params("num",price)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        Gson gson1 = new Gson();
                                                        Success_bean bean = gson1.fromJson(s,Success_bean.class);
                                                        // State 1 means success and the activity closes. Any
                                                        // other state shows the server's message, and "" +
                                                        // message turns a null message into the text "null".
                                                        if(bean.state == 1){
                                                            showToast("提现成功!");
                                                            finish();
                                                        }else{
                                                            showToast(""+bean.message);
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loading_dialog(false);
                                        platform.removeAccount(true);
                                    }
                                });
                            }
                            @Override
                            public void onCancel(Platform platform, int i) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A cancelled authorization likewise removes the
                                        // platform's stored account.
                                        platform.removeAccount(true);
                                    }
                                });
                            }
                        });
                        wechat.SSOSetting(true);
                        // showUser(null) asks for the authorized user's own information, and its
                        // result drives the listener above. That is why the listener is set before
                        // this call.
                        wechat.showUser(null);
                    }
                }
                break;
        }
    }

    /**
     * Only afterEvent does work of its own; the other overrides just call the base class.
     */
    public class SMSEventHandler extends EventHandler {

        /**
         * 注册回调
         */
        @Override
        public void onRegister() {
            super.onRegister();
        }

        /**
         * 收到事件前调用
         */
        @Override
        public void beforeEvent(int event, Object data) {
            super.beforeEvent(event, data);
        }

        /**
         * 操作完成时调用，失败时提示
         */
        @Override
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);
            // 0 表示操作失败
            if (result == SMSSDK.RESULT_ERROR) {
                // The toast is posted through the code button's view, so it is shown on the UI
                // thread.
                getValidationCode.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("验证码操作失败");
                    }
                });
            }
        }

        /**
         * 注销回调
         */
        @Override
        public void onUnregister() {
            super.onUnregister();
        }
    }
}
