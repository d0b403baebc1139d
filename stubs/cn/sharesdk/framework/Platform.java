/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (WeChat only): no WeChat app is asked. showUser
 * authorises one stand-in account and reports it to the listener on a background thread; removeAccount
 * forgets it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        new Thread(() -> {
            HashMap<String, Object> res;
            synchronized (db) {
                db.data.put("openid", "stand-in-wx-openid");
                db.data.put("nickname", "WeChat user");
                db.data.put("gender", "0");
                db.data.put("icon", "/img/wx-icon.png");
                res = new HashMap<>(db.data);
            }
            if (l != null) l.onComplete(this, ACTION_USER_INFOR, res);
        }).start();
    }

    public void removeAccount(boolean removeCookie) {
        synchronized (db) {
            db.data.clear();
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
