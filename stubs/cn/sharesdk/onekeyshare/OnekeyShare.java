/*
 * Stand-in for ShareSDK's OnekeyShare share sheet: no sheet is shown and nothing leaves the device. show logs
 * what would be shared (tag "OnekeyShare") and reports onComplete for WeChat to the callback on a background thread.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;
    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Reports success for WeChat with the set parameters as the result; ShareSDK's real sheet
     * waits for the user to pick a platform and can also report an error or a cancel.
     */
    public void show(Context context) {
        Log.i("OnekeyShare", "share " + params);
        final PlatformActionListener l = callback;
        final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        final HashMap<String, Object> res = new HashMap<>(params);
        new Thread(() -> {
            if (l != null) l.onComplete(platform, ACTION_SHARE, res);
        }).start();
    }
}
