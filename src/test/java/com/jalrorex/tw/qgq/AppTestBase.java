package com.jalrorex.tw.qgq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.request.PostRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every job test runs the app's own screens against a fresh stand-in shop server in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("shop.server");
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until every request the app sent has been answered and handled. */
    protected static void settle() {
        OkHttpClient client = client();
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = client.dispatcher().runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            sleep(10);
        }
    }

    /** Lets time pass on the main looper (delayed posts), settling requests on the way. */
    protected static void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    private static OkHttpClient client() {
        try {
            Field f = PostRequest.class.getDeclaredField("CLIENT");
            f.setAccessible(true);
            return (OkHttpClient) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a screen as Android does and settles its first requests. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent == null ? new Intent(app(), type) : intent).setup();
        settle();
        return c.get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Opens the screen that the given one started last, checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All texts of the visible TextViews under a view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Posts a form to the stand-in server (the merchant's moves, or a check of its state); returns the JSON reply. */
    protected JsonObject post(String path, Map<String, String> form) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) b.add(e.getKey(), e.getValue());
        try (okhttp3.Response r = client().newCall(new Request.Builder().url(server.url() + path).post(b.build()).build()).execute()) {
            return ShopServer.GSON.fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** Registers a user on the server (as the register screen does) and returns the stored row. */
    protected JsonObject newUser(String phone) throws Exception {
        shopserver.SmsCodes.issued(phone, "246810");
        Map<String, String> form = new java.util.HashMap<>();
        form.put("phone", phone);
        form.put("password", "secret1");
        form.put("verificationCode", "246810");
        assertEquals(1, post("/user/register", form).get("state").getAsInt());
        return server.store.find("users", "phone", phone);
    }

    /** Logs the user in through the server and stores the session as LoginActivity does; returns the reply's user. */
    protected JsonObject signIn(String phone) throws Exception {
        Map<String, String> form = new java.util.HashMap<>();
        form.put("phone", phone);
        form.put("password", "secret1");
        form.put("type", "1");
        JsonObject u = post("/user/login", form).getAsJsonObject("data");
        String[][] keys = {{"openId", "openId"}, {"userId", "userId"}, {"token", "token"}, {"headPortrait", "headPortrait"},
                {"nick", "nick"}, {"sex", "sex"}, {"phone", "phone"}, {"name", "name"}, {"cyzx", "isAgent"},
                {"ljsy", "leijishouru"}, {"paymentPassword", "paymentPassword"}};
        android.content.SharedPreferences.Editor e = app().getSharedPreferences("APTX", Context.MODE_PRIVATE).edit();
        for (String[] k : keys) e.putString(k[0], u.get(k[1]).isJsonNull() ? "null" : u.get(k[1]).getAsString());
        e.putString("flag", "1").commit();
        return u;
    }

    /** The SMS code the SMS stand-in logged for the phone (the user reads it from the text message). */
    protected static String smsCode(String phone) {
        String code = null;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.contains(phone)) code = item.msg.substring(item.msg.length() - 6);
        }
        return code;
    }

    /** The row view at an adapter position of a list, after laying the list out. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }
}
