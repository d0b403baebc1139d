package com.jalrorex.tw.qgq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.lzy.okgo.request.PostRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rain.coder.photopicker.ui.PhotoPickActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** The intent of the screen the given one started last, checking its class. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen that the given one started last, checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        return open(type, started(from, type));
    }

    /** Opens a screen, taps a view on it and opens the screen that started. */
    protected static <T extends Activity> T from(Class<? extends Activity> start, int id, Class<T> type) {
        Activity a = open(start);
        click(a, id);
        return follow(a, type);
    }

    /** The main screen on a tab (0 home, 1 all products, 2 agency centre, 3 cart, 4 mine). */
    protected static MainActivity mainTab(int index) {
        MainActivity main = open(MainActivity.class);
        tapTab(main, index);
        return main;
    }

    protected static void tapTab(Activity a, int index) {
        ((ViewGroup) a.findViewById(R.id.tab_bar)).getChildAt(index).performClick();
        settle();
    }

    protected static <T> T fragment(FragmentActivity a, Class<T> type) {
        for (Object f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected static void click(View v, int id) {
        v.findViewById(id).performClick();
        settle();
    }

    protected static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Hands a screen's result back to the screen that started it for a result, as Android does. */
    protected static void handBack(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Taps the positive button of the latest alert (checking that it shows the text, when given). */
    protected static void confirm(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) assertTrue(texts(d.getWindow().getDecorView()).contains(text));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The text field of the latest dialog. */
    protected static EditText field() {
        return field(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** Turns the latest picker dialog to an index and confirms it. */
    protected static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) box.getChildAt(1)).setValue(index);
        box.getChildAt(0).performClick();
        settle();
        assertFalse(d.isShowing());
    }

    /** Taps a layout that opens a picker (a region wheel), turns it to the index and confirms. */
    protected static void wheel(Activity a, int layout, int index) {
        a.findViewById(layout).performClick();
        pick(index);
    }

    /** Picks an image in the photo picker the screen started: the system's chooser answers with the file. */
    protected static void pickPhoto(Activity from, File image) {
        PhotoPickActivity picker = follow(from, PhotoPickActivity.class);
        Intent system = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(picker.isFinishing());
        handBack(picker, from);
    }

    /** Chooses Alipay on the payment screen and pays; the answer comes on another thread, so waits (bounded) for the next screen. */
    protected static void payByAlipay(Activity manner) {
        click(manner, R.id.alipay_selected);
        click(manner, R.id.pay);
        for (int i = 0; i < 100 && shadowOf(manner).peekNextStartedActivity() == null; i++) pass(100);
        settle();
    }

    /** Taps get-code, checks the button waits, and returns the code the SMS stand-in sent to the phone. */
    protected static String sendCode(Activity a, String phone) {
        click(a, R.id.get_validation_code);
        assertFalse(a.findViewById(R.id.get_validation_code).isEnabled());
        return smsCode(phone);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A value the app keeps in its preferences. */
    protected static String sp(String key) {
        return app().getSharedPreferences("APTX", Context.MODE_PRIVATE).getString(key, "");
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

    protected static Map<String, String> form(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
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

    /** Registers the user and logs them in; returns the stored row. */
    protected JsonObject user(String phone) throws Exception {
        JsonObject u = newUser(phone);
        signIn(phone);
        return u;
    }

    /** Stores a row (JSON) of the user in a table on the server; returns it. */
    protected JsonObject insert(JsonObject user, String table, String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        o.addProperty("userId", user.get("userId").getAsInt());
        return server.store.insert(table, "id", o);
    }

    /** Stores the user's default delivery address (张三, 广东省广州市天河区体育西路1号). */
    protected void address(JsonObject user) {
        insert(user, "addresses", "{consignee:'张三',phone:'13900000000',areaStr:'广东省广州市天河区',xxdz:'体育西路1号',isDefault:1}");
    }

    /** Puts a number of one of the goods (its first spec) in the user's cart; returns the cart row. */
    protected JsonObject cart(JsonObject user, int goods, int num) {
        return insert(user, "cart", "{commodityId:" + goods + ",num:" + num + ",demand:'',demandId:0,price:"
                + server.store.find("goods", "id", goods).get("price") + "}");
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

    /** Binds the row laid out at one position to the item at another, as scrolling reuses a row; returns the row. */
    @SuppressWarnings("unchecked")
    protected static View reuse(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(h, to);
        return h.itemView;
    }

    protected static RecyclerView list(View root, int id) {
        return ((CommonRefreshView) root.findViewById(id)).getRefreshView();
    }

    /** A screen's list: its order list where it has one, else its common refresh view's. */
    protected static RecyclerView list(Activity a) {
        View v = a.findViewById(R.id.qb_order_common_refresh_view);
        return ((CommonRefreshView) (v != null ? v : a.findViewById(R.id.common_refresh_view))).getRefreshView();
    }

    /** The texts of every row of a list, laid out whole. */
    protected static List<String> shown(RecyclerView list) {
        row(list, 0);
        return texts(list);
    }
}
