/*
 * Runs the login screen: password login against the server, WeChat login through ShareSDK, and
 * navigation to password recovery, registration and SMS login. Butterknife binds the input views
 * and the clear icon and routes every click to onViewClicked, which switches on the view id. Both
 * login paths post form parameters with OkGo and parse the reply into Register_and_LoginBean with
 * Gson. On state 1 they hand the user data to SP and finish. Child screens opened with request
 * code 3 close this one when they return result 30.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Register_and_LoginBean;
import com.jalrorex.tw.qgq.Bean.Wechat_login_Bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.NetWorkUtils;
import com.jalrorex.tw.qgq.Utils.Toast_Utlis;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.Login_phone)
    EditText LoginPhone;
    @BindView(R.id.Login_password)
    EditText LoginPassword;
    @BindView(R.id.close_login)
    ImageView close_login;

    /**
     * setContentView must come before ButterKnife.bind, because binding searches the window's
     * views and throws if a required id is not there yet.
     */
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    //文本信息监听
    @OnTextChanged(R.id.Login_password)
    public void onTextChange(CharSequence sequence, int start, int after, int count){
        // Shows the clear icon whenever the trimmed password is non-empty; a value of three spaces
        // trims to length 0 and hides it. INVISIBLE rather than GONE keeps the icon's layout
        // space.
        if (sequence.toString().trim().length() !=0){
            login_clear.setVisibility(View.VISIBLE);
        }else {
            login_clear.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Declared after its use in onTextChange, but binding assigns it right after the password
     * watcher is attached, before any edit can fire that watcher.
     */
    @BindView(R.id.login_clear)
    ImageView login_clear;
    @OnClick({R.id.find_password, R.id.Login_enter, R.id.register, R.id.close_login, R.id.sms_login,R.id.Login_weixin,R.id.login_clear})
    public void onViewClicked(View view) {
        // Both fields are read and trimmed on every click, even for buttons that ignore them.
        String login_phone = LoginPhone.getText().toString().trim();
        String login_password = LoginPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.find_password:
                //找回密码
               startActivity(FindPassWordActivity.class);
                break;
            case R.id.Login_enter:
                // Checks run in order and stop at the first failure with a toast: empty phone,
                // phone length, empty password, then network. For example, "1380013" passes the
                // first check, has length 7, and stops at the 11-digit message.
                if (TextUtils.isEmpty(login_phone)){
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.input_phone));
                    return;
                }
                if (login_phone.length()!=11){
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.phone_insufficient_11));
                    return;
                }
                if (TextUtils.isEmpty(login_password)){
                    Toast_Utlis.showToast(mContext, getResources().getString(R.string.password_no_empty));
                    return;
                }

                if (!(NetWorkUtils.isNetworkConnected(mContext))){
                    Toast_Utlis.showToast(mContext,getResources().getString(R.string.examine_network_state));
                    return;
                }
                // Sends the trimmed phone and password with type 1; only onSuccess is overridden,
                // so just a successful reply is handled.
                OkGo.post("https://www.shop-app.example/user/login")
                        .params("phone",login_phone)
                        .params("password",login_password)
                        .params("type",1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                // State 0 shows the server's message and leaves the screen open,
                                // state 1 saves the profile and closes the screen, and any other
                                // state does nothing.
                                Register_and_LoginBean loginBean = gson.fromJson(s, Register_and_LoginBean.class);
                                loading_dialog(false);
                                if (loginBean.state == 0 ){
                                    Toast_Utlis.showToast(mContext,loginBean.message);
                                }else if (loginBean.state == 1){
                                    Toast_Utlis.showToast(mContext,getResources().getString(R.string.login_success));
                                    // Appending "" turns numbers and nulls into strings, so a null
                                    // nick is stored as the text "null"; token, headPortrait, sex
                                    // and phone are passed as they arrive.
                                    SP("put","openId",loginBean.data.openId+"");
                                    SP("put","userId",loginBean.data.userId+"");
                                    SP("put","token",loginBean.data.token);
                                    SP("put","headPortrait",loginBean.data.headPortrait);
                                    SP("put","nick",loginBean.data.nick+"");
                                    SP("put","sex",loginBean.data.sex);
                                    SP("put","phone",loginBean.data.phone);
                                    SP("put","name",loginBean.data.name+"");
                                    SP("put","cyzx",loginBean.data.isAgent+"");
                                    SP("put","ljsy",loginBean.data.leijishouru+"");
                                    SP("put","paymentPassword",loginBean.data.paymentPassword+"");
                                    finish();
                                }
                            }
                        });
                break;
            case R.id.register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.close_login:
                finish();
                break;
            case R.id.sms_login:
                // Request code 3 is matched in onActivityResult, where result 30 finishes this
                // screen too.
                Intent it = new Intent(mContext, SMS_Login_Activity.class);
                startActivityForResult(it,3);

                break;
            case R.id.Login_weixin:
                //微信登录
                if (!(NetWorkUtils.isNetworkConnected(mContext))){
                    Toast_Utlis.showToast(mContext,getResources().getString(R.string.examine_network_state));
                    return;
                }
                // Authorization starts only after the network check passes; the server call
                // happens later, inside the platform callback.
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);//微信
                authorize(weChat);
                break;
            case R.id.login_clear:
                // Clearing the text fires onTextChange with an empty sequence, which hides the
                // clear icon again.
                LoginPassword.setText("");
                break;
        }
    }
    /**
     * Holds the WeChat profile parsed in onComplete so the nested request callback can still read
     * its openid after the enclosing method has returned.
     */
    private Wechat_login_Bean bean;


    /**
     * Registers the result listener before showUser so every outcome reaches it. Each callback
     * switches to the UI thread with runOnUiThread before it touches the dialog, toasts or
     * navigation. Every path except a state-0 server reply ends with removeAccount(true) on the
     * platform.
     */
    public void authorize(Platform plat) {
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {//登录微信成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // exportData returns the platform's stored user record as JSON. Its
                        // openid, gender, icon and nickname are sent as the server's openId, sex,
                        // headPortrait and nick.
                        String data = platform.getDb().exportData();
                        Gson gson = new Gson();
                        bean = gson.fromJson(data, Wechat_login_Bean.class);
                        OkGo.post("https://www.shop-app.example/user/wxLogin")
                                .params("openId",bean.openid)
                                .params("sex",bean.gender)
                                .params("headPortrait",bean.icon)
                                .params("nick",bean.nickname)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        loading_dialog(false);
                                        Register_and_LoginBean loginBean = gson.fromJson(s, Register_and_LoginBean.class);
                                        if (loginBean.state == 0){
                                            // Only a message equal to this exact text opens
                                            // BD_Phone_Activity with the WeChat openId, again with
                                            // request code 3 so that result 30 closes this screen;
                                            // any other state-0 message is just shown.
                                            if ("请绑定手机号".equals(loginBean.message)){
                                                Intent intent = new Intent(mContext, BD_Phone_Activity.class);
                                                intent.putExtra("openId",bean.openid);
                                                startActivityForResult(intent,3);
                                            }else {
                                                Toast_Utlis.showToast(mContext,loginBean.message);
                                            }
                                        }else {
                                            // Profile data is saved only for state 1, yet any
                                            // nonzero state removes the account and closes the
                                            // screen. The saved openId comes from the WeChat
                                            // profile, not from the server reply.
                                            if (loginBean.state == 1){
                                                Toast_Utlis.showToast(mContext,getResources().getString(R.string.login_success));
                                                SP("put","openId",bean.openid+"");
                                                SP("put","userId",loginBean.data.userId+"");
                                                SP("put","token",loginBean.data.token);
                                                SP("put","headPortrait",loginBean.data.headPortrait);
                                                SP("put","nick",loginBean.data.nick+"");
                                                SP("put","sex",loginBean.data.sex);
                                                SP("put","phone",loginBean.data.phone);
                                                SP("put","name",loginBean.data.name+"");
                                                SP("put","cyzx",loginBean.data.isAgent+"");
                                                SP("put","ljsy",loginBean.data.leijishouru+"");
                                                SP("put","paymentPassword",loginBean.data.paymentPassword+"");
                                            }
                                            platform.removeAccount(true);
                                            finish();
                                        }
                                    }
                                });
                    }


                });
            }

            @Override
            public void onError(final Platform platform, int i, final Throwable throwable) {//登录微信失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_dialog(false);
                        platform.removeAccount(true);
                        Toast_Utlis.showToast(mContext,getResources().getString(R.string.login_error) +throwable.toString());
                    }
                });
            }

            @Override
            public void onCancel(final Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_dialog(false);
                        Toast_Utlis.showToast(mContext,getResources().getString(R.string.login_cancel));
                        platform.removeAccount(true);
                    }
                });
            }
        });
        plat.SSOSetting(true);
        plat.showUser(null);
    }

    /**
     * Only request 3 with result 30 finishes this screen; any other result, such as
     * RESULT_CANCELED from a back press, leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==3 && resultCode == 30){
            finish();
        }



    }
}
