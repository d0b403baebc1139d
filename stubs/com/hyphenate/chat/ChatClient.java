/*
 * Stand-in for the Easemob helpdesk SDK's com.hyphenate.chat.ChatClient: no chat server is asked. init
 * succeeds; login remembers the user (in the app's SharedPreferences "hyphenate_chat", as the SDK keeps it
 * across restarts) and reports onSuccess at once on the caller's thread; logout forgets it.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private SharedPreferences prefs;
    private ChatManager chat = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        prefs = context.getSharedPreferences("hyphenate_chat", Context.MODE_PRIVATE);
        chat = new ChatManager();
        return true;
    }

    public boolean isLoggedInBefore() {
        return prefs != null && prefs.contains("user");
    }

    public void login(String userName, String password, Callback callback) {
        prefs.edit().putString("user", userName).apply();
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        prefs.edit().remove("user").apply();
        callback.onSuccess();
    }

    public ChatManager chatManager() {
        return chat;
    }

    public ChatManager getChat() {
        return chat;
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }
}
