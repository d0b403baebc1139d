/*
 * Runs the sign-up screen, which collects a phone number, an SMS verification code and a password.
 * Code requests go through SMSSDK with country code "86", and the request button turns into a
 * 120-second countdown while it is disabled. Registering checks the fields in a fixed order,
 * checks connectivity, then posts the three values to the register endpoint. The JSON reply is
 * parsed into Register_and_LoginBean, and its state decides between showing the server message and
 * closing the screen. One SMSEventHandler is registered on create and unregistered on destroy, and
 * it reports SDK errors as a toast.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Register_and_LoginBean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;
import com.jalrorex.tw.qgq.Utils.NetWorkUtils;
import com.jalrorex.tw.qgq.Utils.Toast_Utlis;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_clear)
    ImageView register_clear;
    @BindView(R.id.Zhuce_xieyi)
    TextView ZhuceXieyi;
    @BindView(R.id.Zhuce_phone)
    EditText ZhucePhone;
    @BindView(R.id.Zhuce_yzm)
    EditText ZhuceYzm;
    @BindView(R.id.get_validation_code)
    TextView validation_code; // 获取验证码
    @BindView(R.id.Zhuce_passwordw1)
    EditText ZhucePasswordw1;
    /**
     * These are overwritten from the three inputs at the start of every click, trimmed, before the
     * switch runs, so each case sees the current text.
     */
    private String phone;
    private String password;
    private String yzm;
    /**
     * A one-element array lets the anonymous timer Runnable change the count; each code request
     * replaces it with a fresh {120}.
     */
    private int[] timeCount; // 计时
    /**
     * Kept in a field so onDestroy can unregister the same instance that onActivityCreate
     * registered.
     */
    private SMSEventHandler smsEventHandler;


    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedState) {
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // updateRegisterAgreementColor reads ZhuceXieyi, so it must come after binding.
        ButterKnife.bind(this);
        updateRegisterAgreementColor();
        smsEventHandler = new SMSEventHandler();
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @OnTextChanged(value = R.id.Zhuce_passwordw1, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence text, int start, int before, int count) {
        // Text made only of spaces counts as empty, so the clear icon stays hidden for it;
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (text.toString().trim().length() != 0) {
            register_clear.setVisibility(View.VISIBLE);
        } else {
            register_clear.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Turns the last six characters of the agreement text into a green, non-underlined link that
     * opens MyWebViewActivity with "url" and "title" extras; for a 16-character text the span
     * covers indices 10 to 16.
     */
    private void updateRegisterAgreementColor(){
        StringBuilder agreementBuilder = new StringBuilder(ZhuceXieyi.getText().toString());
        SpannableString span = new SpannableString(agreementBuilder.toString());
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext,MyWebViewActivity.class);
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

        ZhuceXieyi.setText(span);

        // A transparent highlight, so tapping the link leaves no colored background behind.
        ZhuceXieyi.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod passes taps on the text to the ClickableSpan; without it onClick
        // never fires.
        ZhuceXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Zhuce_passwordw1 is bound here but has no case in the switch, so tapping it only refreshes
     * phone, yzm and password.
     */
    @OnClick({R.id.close_register, R.id.Zhuce_enter, R.id.get_validation_code,R.id.register_clear,R.id.Zhuce_passwordw1})
    public void onViewClicked(View view) {
        phone = ZhucePhone.getText().toString().trim();
        yzm = ZhuceYzm.getText().toString().trim();
        password = ZhucePasswordw1.getText().toString().trim();
        switch (view.getId()) {
            case R.id.close_register:
                finish();
                break;
            case R.id.register_clear:
                ZhucePasswordw1.setText("");
                break;
            case R.id.get_validation_code:
                // 发送验证码
                if (TextUtils.isEmpty(phone)) {
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.input_phone_get_verification_code));
                } else if (phone.length() != 11) {
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.phone_insufficient_11));
                } else {
                    SMSSDK.getVerificationCode("86", phone);  //  获取验证码
                    timeCount = new int[]{120};
                    // Trace: the first run is one second after the tap, shows "( 120s )" and drops
                    // the count to 119; runs repeat each second until the one showing "( 1s )"
                    // drops it to 0, which restores the label and re-enables the button about 120
                    // seconds after the tap.
                    Runnable timer = new Runnable() {
                        @Override
                        public void run() {
                            validation_code.setText("( " + timeCount[0] + "s )");

                            timeCount[0]--;
                            if (timeCount[0] == 0) { // 计时终止
                                validation_code.setText(getResources().getString(R.string.get_verification_code));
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


            // Checks run in order and only the first failure is shown, so with a 10-character
            // phone and an empty password only the phone-length toast appears.
            case R.id.Zhuce_enter:
                // 注册
                if (TextUtils.isEmpty(phone)) {
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.input_phone));
                } else if (phone.length() != 11) {
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.phone_insufficient_11));
                } else if (TextUtils.isEmpty(yzm)) {
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.verification_code_no_empty));

                } else if (TextUtils.isEmpty(password)) {
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.password_no_empty));
                } else if (password.length() < 6) {
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.password_greater_6));
                } else {
                    // 联网
                    if (!NetWorkUtils.isNetworkConnected(mContext)) {
                        Toast_Utlis.showToast(mContext, getResources().getString(R.string.examine_network_state));
                    } else {
                        // Only onSuccess is overridden, so this callback reacts only to a
                        // delivered reply.
                        OkGo.post("https://www.app.example/user/register")
                                .params("phone", phone)
                                .params("password", password)
                                .params("verificationCode", yzm)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Gson gson = new Gson();
                                        Register_and_LoginBean loginBean = gson.fromJson(s, Register_and_LoginBean.class);
                                        loading_dialog(false);
                                        // A state of 0 shows the server's message and keeps the
                                        // screen open; any other value is taken as success.
                                        if (loginBean.state == 0) {
                                            Toast_Utlis.showToast(mContext, loginBean.message);
                                        } else {
                                            Toast_Utlis.showToast(mContext, getResources().getString(R.string.register_success));
                                            finish();
                                        }
                                    }

                                });
                    }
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

    // 短信验证码事件回调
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
            // Posting through the view runs the toast on the main thread whichever thread delivers
            // the event; any event that ends in RESULT_ERROR triggers it, including a failed code
            // request.
            if (result == SMSSDK.RESULT_ERROR) {
                validation_code.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast_Utlis.showToast(mContext, getResources().getString(R.string.verification_code_defeated));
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
