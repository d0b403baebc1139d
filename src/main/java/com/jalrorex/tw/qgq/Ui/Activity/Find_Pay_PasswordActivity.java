/*
 * Lets the user reset the payment password with an SMS verification code. onActivityCreate
 * pre-fills the phone field from the value stored under "phone" and registers an SMSSDK event
 * handler. That handler is unregistered in onDestroy. The code button asks SMSSDK to send a code
 * and locks itself for a 120-tick countdown. The finish button checks that both password fields
 * hold exactly six characters and match, then posts userId, code and password to the server. A
 * state of 1 in the reply stores the password locally and closes the screen.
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

public class Find_Pay_PasswordActivity extends BaseActivity {

    @BindView(R.id.tx_phone)
    EditText txPhone;
    @BindView(R.id.tx_yzm)
    EditText txYzm;
    @BindView(R.id.get_validation_code)
    TextView getValidationCode;
    @BindView(R.id.y_password)
    EditText yPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    private SMSEventHandler smsEventHandler;

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("忘记密码");
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_find__pay__password);
        ButterKnife.bind(this);
        txPhone.setText(SP("get","phone",""));
        smsEventHandler = new SMSEventHandler();
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @OnClick({R.id.get_validation_code,R.id.accomplish})
    public void onViewClicked(View view) {
        // All four fields are read on every click, whichever button was pressed; the finals let
        // the callbacks below use them.
        final String phone = txPhone.getText().toString().trim();
        final String Yzm = txYzm.getText().toString().trim();
        final String ypw = yPassword.getText().toString().trim();
        final String npw = newPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.get_validation_code:
                // Country code "86" is passed with the number exactly as typed.
                SMSSDK.getVerificationCode("86", phone);
                // 120 秒倒计时后才能重新获取
                final int[] timeCount = {120};
                // Trace: the first tick, 1 s after the tap, shows "(120s )" and drops the count to
                // 119. The tick that shows "(1s )" drops it to 0 and at once restores "获取验证码", so
                // the button is re-enabled after about 120 s.
                final Runnable timer = new Runnable() {
                    @Override
                    public void run() {
                        getValidationCode.setText("(" + timeCount[0] + "s )");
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
                // Disabled right away, so taps during the first second, before any countdown text
                // shows, cannot send another request.
                getValidationCode.setEnabled(false);
                break;
            case R.id.accomplish:
                // yPassword and newPassword must each be non-empty, be exactly 6 characters long
                // and be equal; each failure shows its own toast and skips the request.
                if (TextUtils.isEmpty(ypw)){
                    showToast("请输入新密码");
                    break;
                }else if (ypw.length() != 6){
                    showToast("密码不足6位");
                    break;
                }
                if (TextUtils.isEmpty(npw)){
                    showToast("请输入确认密码");
                    break;
                }else if (npw.length() != 6){
                    showToast("密码不足6位");
                    break;
                }
                if (!ypw.equals(npw)){
                    showToast("两次输入的密码不一致!");
                    break;
                }
                // The account is identified by the stored userId rather than the phone field, and
                // npw is sent as the new payment password.
                OkGo.post("https://www.app-host.example/user/retrievePaymentPassword")
                        .params("userId",SP("get","userId",""))
                        .params("verificationCode",Yzm)
                        .params("paymentPassword",npw)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                // Only state 1 counts as success: the password is saved under
                                // "paymentPassword" and the activity finishes. Any other state
                                // shows the server's message and leaves the form as it is.
                                if (success_bean.state == 1){
                                    showToast("密码设置成功");
                                    SP("put","paymentPassword",npw);
                                    finish();
                                }else {
                                    showToast(success_bean.message);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later SMSSDK events from reaching this destroyed activity's views.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    /**
     * Only afterEvent adds behaviour; the other overrides just call the base methods.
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
        public void afterEvent(int event, final int result, Object data) {
            super.afterEvent(event, result, data);
            // result 为 0 表示操作失败
            if (result == SMSSDK.RESULT_ERROR) {
                // Posting through the button view makes the toast run on the UI thread; successful
                // results show nothing, and the countdown keeps running after a failure.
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
