/*
 * Resets a password using a phone number, an SMS code and a new password. Views are bound in
 * onActivityCreate, which also registers an SMS event handler that onDestroy unregisters. A
 * text-change callback shows the clear icon only while the trimmed password is non-empty. One
 * click handler covers the clear icon, closing, requesting a code with a 120-second countdown, and
 * submitting, which checks each field in turn and posts all three only when isNetwork() reports a
 * connection. A reply with state 0 shows the server message; any other state reports success and
 * closes.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lzy.okgo.model.HttpParams;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Register_and_LoginBean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class FindPassWordActivity extends BaseActivity {

    @BindView(R.id.findPasswprd_phone)
    EditText findPasswprdPhone;
    @BindView(R.id.findPasswprd_yzm)
    EditText findPasswprdYzm;
    @BindView(R.id.get_validation_code)
    TextView validation_code;
    @BindView(R.id.findPasswprd_passwordw)
    EditText findPassword_Passwordw;
    @BindView(R.id.find_password_clear)
    ImageView find_password_clear;
    @BindView(R.id.findPasswprd_enter)
    Button findPasswprdEnter;
    private SMSEventHandler smsEventHandler;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pass_word);
        ButterKnife.bind(this);
        this.smsEventHandler = new SMSEventHandler();
        SMSSDK.registerEventHandler(smsEventHandler);  //短信验证回调
    }

    @OnTextChanged(R.id.findPasswprd_passwordw)
    public void onTextChange(CharSequence s,int start,int before, int count){
        // Because of the trim, a password of only spaces hides the icon; INVISIBLE keeps its space
        // in the layout so the row does not shift.
        if (s.toString().trim().length()!=0){
            find_password_clear.setVisibility(View.VISIBLE);
        }else{
            find_password_clear.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.find_password_clear,R.id.findPasswprd_enter, R.id.get_validation_code,R.id.close_FindPassWord})
    public void onViewClicked(View view) {
        String phone = findPasswprdPhone.getText().toString().trim();
        String yzm = findPasswprdYzm.getText().toString().trim();
        // Trimmed before both validation and sending, so leading and trailing spaces never reach
        // the server.
        String password = findPassword_Passwordw.getText().toString().trim();
        
        switch (view.getId()) {
            case R.id.find_password_clear:
                // Emptying the field fires onTextChange, which hides the clear icon.
                findPassword_Passwordw.setText("");
                break;
            case R.id.get_validation_code: // 获取验证码
                if (TextUtils.isEmpty(phone)){
                    showToast("请填写手机号再获取验证码");
                }else if (phone.length()!=11){
                    showToast("手机号码不足11位");
                }else{
                    SMSSDK.getVerificationCode("86", phone);//发送短信验证
                    // A one-element array lets the Runnable change the count; the label shows 120
                    // one second after the click and the button is re-enabled after the tick
                    // showing 1.
                    final int[] timeCount = {120};//总计120秒，失效时长
                    final Runnable timer = new Runnable() {
                        @Override
                        public void run() {
                            validation_code.setText("( " + timeCount[0] + "s )");
                            timeCount[0] --;
                            if (timeCount[0] == 0) {
                                validation_code.setText("获取验证码");
                                validation_code.setEnabled(true);
                            } else {
                                validation_code.postDelayed(this, 1000);
                            }
                        }
                    };
                    validation_code.postDelayed(timer, 1000);
                    // Disabling at once blocks another request while the countdown runs.
                    validation_code.setEnabled(false);
                }
                break;
            case R.id.findPasswprd_enter: // 找回密码确定
                if (TextUtils.isEmpty(phone)){
                    showToast("手机号码为空!");
                }else if (phone.length()!=11){
                    showToast("输入的手机号不足11位");
                }else if (TextUtils.isEmpty(yzm)){
                    showToast("验证码为空!");
                }else if (TextUtils.isEmpty(password)){
                    showToast("密码不能为空");
                }else if (password.length()<6){
                    showToast("密码长度需大于6位");
                } else { //只有在有网络的情况下才能进行请求!
                    // Without a connection nothing is sent and no message is shown.
                    if (isNetwork()) {
                        final HttpParams params = new HttpParams();
                        params.put("phone",phone);
                        params.put("password",password);
                        params.put("verificationCode",yzm);
                        OkGo.<String>post("https://www.app-backend.example/user/retrievePassword")
                                .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Register_and_LoginBean loginBean = gson.fromJson(s, Register_and_LoginBean.class);
                                loading_dialog(false);
                                // Only state 0 counts as rejection; every other state, including
                                // values above 1, is taken as success.
                                if (loginBean.state==0){
                                    showToast(loginBean.message);
                                }else{
                                    showToast("密码修改成功,请重新登录!");
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Network and HTTP failures show this message instead of a server
                                // one.
                                showToast("找回密码失败");
                            }
                        });
                    }
                }
                break;
            case R.id.close_FindPassWord:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {


    }

    /**
     * Receives SMSSDK event callbacks; only afterEvent acts, posting an error toast through
     * View.post so it runs on the main thread.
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
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);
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
