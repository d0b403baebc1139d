/*
 * Logs a user in with a phone number and an SMS code instead of a password. The code request, the
 * 120-second countdown on the request button and the clickable agreement link follow the same
 * pattern as the register screen. Login posts phone, code and type 0; a state of 1 shows a toast,
 * returns result code 30, closes the screen and stores the user fields returned in the reply
 * through SP("put", key, value). The SMSSDK handler is registered on create, unregistered on
 * destroy, and shows a toast on errors.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.jalrorex.tw.qgq.Bean.Register_and_LoginBean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class SMS_Login_Activity extends BaseActivity {

    @BindView(R.id.sms_login_xieyi)
    TextView smsLoginXieyi;
    @BindView(R.id.sms_login_phone)
    EditText smsLoginPhone;
    @BindView(R.id.sms_login_yzm)
    EditText smsLoginYzm;
    @BindView(R.id.get_validation_code)
    TextView validation_code; // 获取验证码
    /**
     * Held in a field so onDestroy can unregister the exact instance registered in
     * onActivityCreate.
     */
    private SMSEventHandler smsEventHandler;

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_sms__login_);
        // Must follow setContentView so the bound views exist; the agreement styling then reads
        // smsLoginXieyi, so it runs after binding.
        ButterKnife.bind(this);
        updateRegisterAgreementColor();
        smsEventHandler = new SMSEventHandler();
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    /**
     * Makes the last six characters of the agreement text a green, non-underlined link to
     * MyWebViewActivity; for a 20-character text the span covers indices 14 to 20.
     */
    private void updateRegisterAgreementColor() {
        StringBuilder agreementBuilder = new StringBuilder(smsLoginXieyi.getText().toString());
        SpannableString span = new SpannableString(agreementBuilder.toString());
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, MyWebViewActivity.class);
                intent.putExtra("url", "http://www.app.example/user/protocol");
                intent.putExtra("title", "注册协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_green));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }
        }, agreementBuilder.length() - 6, agreementBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        smsLoginXieyi.setText(span);

        // A transparent highlight keeps the link from showing a background when tapped.
        smsLoginXieyi.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod taps never reach the span's onClick.
        smsLoginXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.close_register, R.id.sms_login_enter, R.id.get_validation_code})
    public void onViewClicked(View view) {
        // Both inputs are read and trimmed on every click, even for the close button, so each case
        // works on current values.
        String phone = smsLoginPhone.getText().toString().trim();
        String yzm = smsLoginYzm.getText().toString().trim();
        switch (view.getId()) {
            case R.id.close_register: // 关闭
                finish();
                break;
            case R.id.sms_login_enter: // 登录
                // The first failing check wins: empty phone, then a length other than 11, then an
                // empty code; only the length is checked, not whether the characters are digits.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码!");
                } else if (phone.length() != 11) {
                    showToast("手机号码不足11位!");
                } else if (TextUtils.isEmpty(yzm)) {
                    showToast("验证码不能为空!");
                } else {
                    // 联网
                    if (isNetwork()) {
                        // Only onSuccess is overridden, so this callback reacts only to a
                        // delivered reply.
                        OkGo.post("https://www.app.example/user/login")
                                .params("phone", phone)
                                .params("verificationCode", yzm)
                                .params("type", 0)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Gson gson = new Gson();
                                        Register_and_LoginBean loginBean = gson.fromJson(s, Register_and_LoginBean.class);
                                        loading_dialog(false);
                                        // Only states 0 and 1 are handled; any other state value
                                        // leaves the screen open and shows nothing.
                                        if (loginBean.state == 0) {
                                            showToast(loginBean.message);
                                        } else if (loginBean.state == 1) {
                                            showToast("登陆成功");
                                            // setResult must be called before the activity
                                            // finishes for the caller to receive the code.
                                            setResult(30);  // 等于三十登录成功
                                            finish();
                                            // finish() does not stop this callback, so the SP
                                            // calls below still run; appending "" turns each value
                                            // into a String, and a null reference becomes the text
                                            // "null".
                                            SP("put", "openId", loginBean.data.openId + ""); // 用户的唯一标识
                                            SP("put", "userId", loginBean.data.userId + ""); // 用户的唯一标识
                                            SP("put", "token", loginBean.data.token);
                                            SP("put", "headPortrait", loginBean.data.headPortrait);
                                            SP("put", "nick", loginBean.data.nick + "");
                                            SP("put", "sex", loginBean.data.sex);
                                            SP("put", "phone", loginBean.data.phone);
                                            SP("put", "name", loginBean.data.name + "");
                                            SP("put", "cyzx", loginBean.data.isAgent + "");
                                            SP("put", "ljsy", loginBean.data.leijishouru + "");
                                        }
                                    }

                                });
                    }
                }
                break;
            case R.id.get_validation_code:
                // 发送验证码
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写手机号再获取验证码");
                } else if (phone.length() != 11) {
                    showToast("手机号码不足11位");
                } else {
                    SMSSDK.getVerificationCode("86", phone);  //  获取验证码
                    // Declared final so the anonymous Runnable can capture it; it is a one-element
                    // array so the Runnable can still decrement the count.
                    final int[] timeCount = {120};
                    // Trace: the first run, one second after the tap, shows "( 120s )" and sets
                    // the count to 119; the run showing "( 1s )" reaches 0, restores "获取验证码" and
                    // re-enables the button, about 120 seconds after the tap.
                    Runnable timer = new Runnable() {
                        @Override
                        public void run() {
                            validation_code.setText("( " + timeCount[0] + "s )");

                            timeCount[0]--;
                            if (timeCount[0] == 0) { // 计时终止
                                validation_code.setText("获取验证码");
                                validation_code.setEnabled(true);
                            } else
                                validation_code.postDelayed(this, 1000);
                        }
                    };
                    // 方法：将Runnable对象放入线程队列,延时之后运行,线程刷新,定时器
                    validation_code.postDelayed(timer, 1000);
                    // 获取按钮不可点击
                    validation_code.setEnabled(false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreate so the SDK drops this activity's handler
        // when the activity is destroyed.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    // 验证验证码  响应
    public class SMSEventHandler extends EventHandler {
        @Override
        public void onRegister() {
            super.onRegister();
            // 注册
        }

        @Override
        public void beforeEvent(int event, Object data) {
            super.beforeEvent(event, data);
        }

        @Override
        public void afterEvent(int event, final int result, Object data) {
            // result == 0 时提示验证码操作失败
            super.afterEvent(event, result, data);
            // Any SMS event that fails, whether sending or checking a code, produces the same
            // toast; posting through the view runs it on the main thread.
            if (result == SMSSDK.RESULT_ERROR) {
                validation_code.post(new Runnable() {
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
