/*
 * Shows and changes whether a WeChat account is bound to the user. The stored openId preference
 * sets the initial icon and label. Tapping the binding row either asks to confirm an unbind or
 * starts WeChat authorization through ShareSDK. A completed authorization parses the exported
 * platform data into bean and calls Wechat_Openid(1) to post the openid, while an unbind posts
 * without it. On a state-1 reply, the stored openId, icon and label change together so the
 * preference and the screen agree.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Bean.Wechat_login_Bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Zhbd_Activity extends BaseActivity {
    /**
     * Set only when authorization completes. Wechat_Openid(1) reads its openid, so bind mode
     * depends on this having been filled first.
     */
    private Wechat_login_Bean bean;
    @BindView(R.id.wechat_bd_image)
    ImageView wechatBdImage;
    @BindView(R.id.wechat_bd_state)
    TextView wechatBdState;
    @Override
    protected void onActivityCreate (@Nullable Bundle savedInstanceState){
        setContentView(R.layout.activity_zhbd_);
        ButterKnife.bind(this);
        String sp = SP("get", "openId", "");
        // An empty or missing openId counts as unbound.
        if (TextUtils.isEmpty(sp)){
            wechatBdImage.setImageResource(R.mipmap.wechat_wbd);
            wechatBdState.setText("未绑定");
        }else{
            wechatBdImage.setImageResource(R.mipmap.wechat_bd);
            wechatBdState.setText("已绑定");
        }
    }

    @OnClick({R.id.wechat_bd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_bd:
                // Without a network, the tap does nothing.
                if (isNetwork()) {
                    // A non-empty stored openId means an account is bound, so the tap offers to
                    // unbind it. The negative button just dismisses the dialog.
                    if (!TextUtils.isEmpty(SP("get", "openId", ""))) {
                        new AlertDialog.Builder(mContext).setMessage("确定取消微信绑定吗 ? ").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Wechat_Openid(0);
                            }
                        }).setNegativeButton("取消", null).show();
                    } else {
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        authorize(wechat);
                    }
                }
                break;
        }
    }

    /**
     * Registers the callbacks, then starts the authorization flow. Each callback moves to the UI
     * thread before it touches views, dialogs or toasts. Every outcome calls removeAccount on the
     * platform.
     */
    public void authorize(Platform plat) {
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // exportData gives the platform's stored account data as a JSON string,
                        // which is mapped onto Wechat_login_Bean.
                        String data = platform.getDb().exportData();
                        Gson gson = new Gson();
                        bean = gson.fromJson(data, Wechat_login_Bean.class);
                        Wechat_Openid(1);
                        // The account is removed only after its openid has been read into bean and
                        // the request started.
                        platform.removeAccount(true);
                    }
                });
            }

            @Override
            public void onError(final Platform platform, int i, final Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_dialog(false);
                        platform.removeAccount(true);
                        showToast("onError ---->  登录失败" + throwable.toString());
                    }
                });
            }

            @Override
            public void onCancel(final Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_dialog(false);
                        showToast("onCancel ---->  登录取消");
                        platform.removeAccount(true);
                    }
                });
            }
        });
        plat.SSOSetting(true);
        // With a null argument, showUser requests the authorizing user's own info. That starts
        // authorization and reports back through the listener set above.
        plat.showUser(null);
    }

    // bindType 0 unbinds WeChat, 1 binds the openid of the authorized account
    public void Wechat_Openid(final int bindType) {
        // userId is always sent, but openid is added only when binding, so an unbind request
        // carries userId alone.
        HttpParams params = new HttpParams();
        params.put("userId", SP("get", "userId", ""));
        if (bindType == 1) {
            params.put("openid", bean.openid);
        }
        OkGo.post("https://www.shop.example/user/weixinbinding").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Success_bean success_bean = new Gson().fromJson(s, Success_bean.class);
                        // A null body shows a generic failure text, and a state other than 1 shows
                        // the server's message. Stored state and views change only on success.
                        if (success_bean == null || success_bean.state != 1) {
                            showToast(success_bean == null ? "绑定失败!" : success_bean.message);
                        } else if (bindType == 0) {
                            // Storing an empty openId matches the emptiness checks used on open
                            // and on tap, so the screen then reads as unbound.
                            SP("put", "openId", "");
                            wechatBdImage.setImageResource(R.mipmap.wechat_wbd);
                            wechatBdState.setText("未绑定");
                            showToast("解绑成功!");
                        }else{
                            // The saved openid makes the next tap offer unbinding instead of
                            // authorizing again.
                            SP("put", "openId",""+bean.openid);
                            wechatBdState.setText("已绑定");
                            wechatBdImage.setImageResource(R.mipmap.wechat_bd);
                            showToast("绑定成功!");
                        }
                    }
                });
    }




    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The navigation button closes this screen.
        toolbar.setTitle("账号绑定").setNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
