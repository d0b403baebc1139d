/*
 * Process-wide setup. attachBaseContext installs MultiDex before onCreate runs. onCreate then
 * initializes MobSDK and the ChatClient SDK, and brings up UIProvider only when ChatClient.init
 * reports success.
 */
package com.jalrorex.tw.qgq.Base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.mob.MobSDK;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        MobSDK.init(this);

        //初始化sdk
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_ORG#YOUR_APP");
        options.setTenantId("YOUR_TENANT_ID");

        // 初始化
        boolean success = ChatClient.getInstance().init(this, options);
        if (success) {
            UIProvider.getInstance().init(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }
}
