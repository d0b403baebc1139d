/*
 * Attaches a phone number to the account named by an openId from the launching intent, confirmed
 * by an SMS code. On creation it turns the tail of the agreement label into a link to a web page
 * and registers an SMS event handler, which onDestroy unregisters. One click handler either
 * requests a code and runs a 120-second countdown on the code button, or checks the phone and code
 * and posts them together with the openId. On a success state it sets result code 30, stores the
 * returned account fields through SP and closes.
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

public class BD_Phone_Activity extends BaseActivity {

    @BindView(R.id.Bd_phone)
    EditText BdPhone;
    @BindView(R.id.get_validation_code)
    TextView validation_code;
    @BindView(R.id.Bd_yzm)
    EditText BdYzm;
    @BindView(R.id.Bd_xieyi)
    TextView BdXieyi;
    /**
     * Kept in a field so onDestroy unregisters the same instance that onActivityCreate registered.
     */
    private SMSEventHandler smsEventHandler;
    private String openId;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bd__phone_);
        ButterKnife.bind(this);
        // Sent with the bind request and saved after success; getStringExtra gives null when the
        // intent has no such extra.
        openId = getIntent().getStringExtra("openId");
        updateRegisterAgreementColor();
        this.smsEventHandler = new SMSEventHandler();
        SMSSDK.registerEventHandler(smsEventHandler);  //短信验证回调
    }

    private void updateRegisterAgreementColor() {
        StringBuilder builder = new StringBuilder(BdXieyi.getText().toString());
        SpannableString span = new SpannableString(builder.toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext,MyWebViewActivity.class);
                intent.putExtra("url","http://www.app-backend.example/user/protocol");
                intent.putExtra("title","注册协议");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_green));     //设置颜色
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);           //设置是否显示下划线
            }
        };
        // Only the last six characters of the label become the link, so the layout text must end
        // with the six-character agreement name; a label shorter than six characters gives a
        // negative start index.
        span.setSpan(clickableSpan, builder.length()-6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //绑定spannableString到view中
        BdXieyi.setText(span);
        //这里要清除高亮色，因为默认情况下，点击超链接高亮色会变
        BdXieyi.setHighlightColor(Color.TRANSPARENT);
        //设置TextView可点击
        BdXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.Bd_enter, R.id.get_validation_code})
    public void onViewClicked(View view) {
        // Both fields are read for either button, though the code button uses only phone.
        String phone = BdPhone.getText().toString().trim();
        String yzm = BdYzm.getText().toString().trim();
        /// 绑定手机号
        String URL="https://www.app-backend.example/user/wxLoginBindPhone";

        switch (view.getId()) {
            case R.id.get_validation_code: // 获取验证码
                if (TextUtils.isEmpty(phone)){
                    showToast("请填写手机号再获取验证码");
                }else if (phone.length()!=11){
                    showToast("手机号码不足11位");
                }else{
                    // The first argument is the SDK's country code parameter, passed with the
                    // 11-digit number.
                    SMSSDK.getVerificationCode("86", phone);//发送短信验证
                    // A one-element array lets the anonymous Runnable change the count held in a
                    // final local.
                    final int[] timeCount = {120};//总计120秒，失效时长
                    final Runnable timer = new Runnable() {
                        @Override
                        public void run() {
                            // Each tick shows the count and then decrements it; the first tick
                            // runs one second after the click showing 120, and after the tick
                            // showing 1 the count hits 0, so the label is restored and the button
                            // re-enabled instead of reposting.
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
                    // Disabling at once blocks another request while the countdown runs; the first
                    // tick only runs a second later.
                    validation_code.setEnabled(false);
                }
                break;
            case R.id.Bd_enter: //绑定
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号码!");
                }else if (phone.length()!=11){
                    showToast("手机号码不足11位!");
                }else if (TextUtils.isEmpty(yzm)){
                    showToast("验证码不能为空!");
                } else {
                    OkGo.<String>post(URL)
                            .params("phone",phone)
                            .params("verificationCode",yzm)
                            .params("openId",openId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            Register_and_LoginBean loginBean = gson.fromJson(s, Register_and_LoginBean.class);
                            // Gson returns null for an empty body, which is reported as a failed
                            // bind.
                            if (loginBean == null){
                                showToast("绑定失败");
                            }else if (loginBean.state==0){
                                showToast(loginBean.message);
                            }else if (loginBean.state==1){
                                showToast("登陆成功");
                                // Set before finish so the screen that started this one for a
                                // result receives 30.
                                setResult(30);    //向上一个Activity发送响应值
                                SP("put","openId",""+openId);      //保存微信授权后返回的openId
                                // Other screens read this userId through SP, e.g. the withdrawal
                                // list in Tx_Detail_Activity sends it with each page request.
                                SP("put","userId",""+loginBean.data.userId);      //保存登陆后返回的userId
                                SP("put","token",loginBean.data.token);           //保存登陆后返回的token
                                SP("put","headPortrait",loginBean.data.headPortrait);      //保存登陆后返回的headPortrait
                                SP("put","nick",""+loginBean.data.nick);  //保存登陆后返回的nick,呢称
                                SP("put","sex",loginBean.data.sex);  //保存登陆后返回的sex,性别
                                SP("put","phone",loginBean.data.phone);  //保存登陆后返回的phone,手机号
                                SP("put","name",""+loginBean.data.name);  //保存登陆后返回的name,真实姓名
                                // isAgent and leijishouru are turned into strings by concatenation
                                // before saving.
                                SP("put","cyzx",""+loginBean.data.isAgent);  //保存登陆后返回的isAgent,判断是否是创业中心
                                SP("put","ljsy",""+loginBean.data.leijishouru); //保存登陆后返回的leijishouru,累计收入
                                finish();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Network and HTTP failures show the same message as an unparsed
                            // reply.
                            showToast("绑定失败");
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMS callbacks reaching this finished activity, whose button the
        // handler posts through.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    /**
     * Receives SMSSDK event callbacks; only afterEvent does anything beyond calling super.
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
                // View.post runs the toast on the main thread whatever thread delivered the event.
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
