/*
 * Opens the ShareSDK one-key share panel for a title, link, text and image, and reacts to the
 * result. getInstance hands out one lazily built shared instance. showShare stores the calling
 * activity in it, and the inner callback uses that activity to run each result on the UI thread.
 * On success the user id, read through the activity's SP method, is posted to the server; on error
 * or cancel a toast is shown.
 */
package com.jalrorex.tw.qgq.Utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Cfg.Cfg;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ShareUtils {
    /**
     * Created on the first getInstance call and then reused.
     */
    private static ShareUtils shareUtils;
    /**
     * Activity from the latest showShare call. The callback reads it when a result arrives, so a
     * second share started before the first one finishes reports through the newer activity.
     */
    private BaseActivity activity;

    public static ShareUtils getInstance() {
        if(shareUtils == null){
            shareUtils = new ShareUtils();
        }
        return shareUtils;
    }

    /**
     * The context opens the panel while the activity receives the results. The url serves as the
     * title link, the content link and the site link, and imageurl goes through Cfg.GetImageUrl
     * first.
     */
    public void showShare(Context context, String title, String url, String text, String imageurl, BaseActivity activity) {
        this.activity = activity;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);

        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);

        // text是分享文本
        oks.setText(text);

        oks.setUrl(url);

        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite("示例商城");

        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        oks.setImageUrl(Cfg.GetImageUrl(imageurl));

        // Registered before the panel opens, so the result for whichever platform is picked
        // reaches OneKeyShareCallback.
        oks.setCallback(new OneKeyShareCallback());
        // 启动分享GUI
        oks.show(context);
    }



    class OneKeyShareCallback implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // Each result is handled on the UI thread through the stored activity, so that
            // activity must still be set when the callback fires.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //通知服务器分享成功
                    OkGo.post("https://www.shop.example/user/share")
                            .params("userId",activity.SP("get","userId",""))
                            .execute(new StringCallback() {
                                // The reply body is not used, because the request only reports the
                                // share.
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                }
                            });
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showToast("分享失败请稍后重试");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showToast("分享取消");
                }
            });

        }


    }

}
