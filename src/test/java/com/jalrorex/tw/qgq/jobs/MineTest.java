/*
 * Checks the mine tab of the main screen for a signed-in user, using users and orders seeded on
 * the test server. It covers the shown name, masked phone, points, wallet and order badges, and
 * the daily sign-in for points. It also covers logging out, the customer-service chat with its
 * message badge and SDK listener, the help and about pages, and the screen each menu entry opens.
 * Each test signs a user in, reaches the fragment's view through `page`, taps views on it and
 * follows the activity it starts. The chat tests also read the "APTX" preferences, where `isGone`
 * records whether the chat is open.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Bd_dzkActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Dzk_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Hb_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Mine_OrderActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MyInfoUpdateActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Setting_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Spdh_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Spsc_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Wzsc_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Yecz_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Yjfk_Activity;
import com.jalrorex.tw.qgq.Ui.Fragment.IndexFragment;
import com.jalrorex.tw.qgq.Ui.Fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A9-A11, A19, A20, A24: my page, daily sign-in, log out, customer-service chat, help and about, the menu. */
public class MineTest extends AppTestBase {

    private static View page(MainActivity main) {
        // The view of the mine fragment hosted in the main screen, where all the tapped ids live.
        return fragment(main, MineFragment.class).getView();
    }

    private void orders(JsonObject u, int... statuses) {
        // Adds one order per given status to the user. The index suffix keeps each order number
        // unique.
        for (int i = 0; i < statuses.length; i++) insert(u, "orders", "{orderNo:'T" + u.get("userId") + i + "',status:" + statuses[i] + "}");
    }

    @Test
    public void myPageShowsNameMaskedPhonePointsWalletAndOrderBadges() throws Exception {
        JsonObject u = newUser("13912345678");
        u.addProperty("nick", "小明");
        u.addProperty("integral", 20);
        // The wallet is kept in cents: 12345 shows as 123.45.
        u.addProperty("wallet", 12345);
        // With statuses 1, 1, 3, 4 and 5, the first badge reads 2, the second is hidden, and the
        // third and fourth read 1.
        orders(u, 1, 1, 3, 4, 5);
        signIn("13912345678");
        View page = page(mainTab(4));
        assertEquals("小明", text(page, R.id.mine_true_name));
        // Digits four to seven of the phone are masked with four asterisks.
        assertEquals("139****5678", text(page, R.id.Mine_tv_phone));
        assertEquals("签到+5积分", text(page, R.id.textView));
        assertEquals("20", text(page, R.id.mine_jf));
        assertEquals("123.45", text(page, R.id.cxye));
        assertEquals("2", text(page, R.id.notice_size1));
        assertEquals(View.GONE, page.findViewById(R.id.notice_size2).getVisibility());
        assertEquals("1", text(page, R.id.notice_size3));
        assertEquals("1", text(page, R.id.notice_size4));
    }

    @Test
    public void signingInAddsFivePointsOnceADay() throws Exception {
        JsonObject u = newUser("13912345679");
        signIn("13912345679");
        View page = page(mainTab(4));
        click(page, R.id.mine_qd);
        assertEquals("签到成功!", toast());
        assertEquals("已签到", text(page, R.id.textView));
        // One sign-in adds 5 points to a fresh user's 0.
        assertEquals("5", text(page, R.id.mine_jf));
        click(page, R.id.mine_qd);
        assertEquals("不能重复签到!", toast());
        // The refused second tap leaves the server's total at 5.
        assertEquals(5, u.get("integral").getAsInt());
    }

    @Test
    public void signingInBeforeMyPageLoadedAsksTheServerAndShowsItsRefusal() throws Exception {
        newUser("13912345684");
        signIn("13912345684");
        // The page-data request fails, so the page never learns whether the user has signed in
        // today.
        server.route("/user/getMyPage", r -> {
            throw new Exception("down");
        });
        View page = page(mainTab(4));
        click(page, R.id.mine_qd);
        // Sign-in then relies on the server's answer, and the server itself refuses the second
        // attempt.
        assertEquals("签到成功!", toast());
        click(page, R.id.mine_qd);
        assertEquals("不能重复签到!", toast());
    }

    @Test
    public void aChatMessageWhileTheChatIsOpenHidesTheBadgeOnTheMainThreadAndNoneReachesAClosedPage() throws Exception {
        newUser("13912345685");
        signIn("13912345685");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tapTab(c.get(), 4);
        Field f = ChatManager.class.getDeclaredField("listeners");
        f.setAccessible(true);
        List<?> listeners = (List<?>) f.get(ChatClient.getInstance().getChat());
        // The open mine page has registered exactly one message listener with the chat SDK.
        assertEquals(1, listeners.size());
        // This marks the chat as open, which is the state in which a message must clear the badge.
        app().getSharedPreferences("APTX", 0).edit().putString("isGone", "yes").commit();
        Throwable[] thrown = new Throwable[1];
        // The message arrives on a thread of its own, as the SDK delivers it. Any exception thrown
        // there is caught by the handler below, not lost.
        Thread sdk = new Thread(() -> ((ChatManager.MessageListener) listeners.get(0)).onMessage(new ArrayList<>()));
        sdk.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        sdk.start();
        sdk.join();
        assertNull(thrown[0]);
        // Work the listener posted to the main thread runs only once the test settles it.
        settle();
        assertEquals(View.INVISIBLE, page(c.get()).findViewById(R.id.msa_circle).getVisibility());
        c.pause().stop().destroy();
        // Destroying the screen removes the listener, so no later message reaches a closed page.
        assertTrue(listeners.isEmpty());
    }

    @Test
    public void customerServiceOpensForAUserWithoutAPhone() throws Exception {
        newUser("13912345686");
        signIn("13912345686");
        // The stored phone is blanked, yet the chat must still open.
        app().getSharedPreferences("APTX", 0).edit().putString("phone", "").commit();
        MainActivity main = mainTab(4);
        click(page(main), R.id.mine_kfrx);
        follow(main, ChatActivity.class);
    }

    @Test
    public void loggingOutClearsTheSessionAndShowsTheHomePage() throws Exception {
        newUser("13912345680");
        signIn("13912345680");
        MainActivity main = mainTab(4);
        click(page(main), R.id.mine_setting);
        Setting_Activity setting = follow(main, Setting_Activity.class);
        click(setting, R.id.mine_tcdl);
        assertTrue(setting.isFinishing());
        assertEquals("", sp("userId"));
        // Logging out clears the userId and sets `flag` to "1".
        assertEquals("1", sp("flag"));
        handBack(setting, main);
        // Back on the main screen, the home fragment is shown with its hot-goods heading.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contain_layout) instanceof IndexFragment);
        assertTrue(texts(main.findViewById(R.id.contain_layout)).contains("热门商品"));
    }

    @Test
    public void customerServiceChatLogsInOpensTheChatAndHidesTheBadge() throws Exception {
        newUser("13912345681");
        signIn("13912345681");
        MainActivity main = mainTab(4);
        View page = page(main);
        // The chat client starts logged out, so tapping customer service has to log it in first.
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        click(page, R.id.mine_kfrx);
        ChatActivity chat = follow(main, ChatActivity.class);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("客服 YOUR_SERVICE_IM_NUMBER"));
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        // While the chat is open, `isGone` is "yes" and both the page badge and the main screen's
        // message dot are hidden.
        assertEquals("yes", sp("isGone"));
        assertTrue(page.findViewById(R.id.msa_circle).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.main_msg).getVisibility());
        handBack(chat, main);
        // Returning from the chat clears `isGone`.
        assertEquals("", sp("isGone"));
    }

    @Test
    public void helpCentreAndAboutUsOpenTheirPages() throws Exception {
        newUser("13912345682");
        signIn("13912345682");
        MainActivity main = mainTab(4);
        View page = page(main);
        // Each row is the entry's view id, the web page title and the address it loads.
        Object[][] links = {{R.id.mine_bzzx, "帮助中心", "http://www.shop.example/help/helpContent?id=1"},
                {R.id.mine_gywm, "关于我们", "http://www.shop.example/user/about"}};
        for (Object[] l : links) {
            click(page, (Integer) l[0]);
            MyWebViewActivity web = follow(main, MyWebViewActivity.class);
            assertEquals(l[1], text(web, R.id.title_title));
            assertEquals(l[2], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void eachMenuEntryOfTheMinePageOpensItsScreen() throws Exception {
        newUser("13912345683");
        signIn("13912345683");
        MainActivity main = mainTab(4);
        View page = page(main);
        // Each row pairs a literal view id with the screen it must open. The order entries add the
        // `position` extra that screen must receive.
        Object[][] menu = {{2131755241, Dzk_Activity.class}, {2131755320, Setting_Activity.class},
                {2131755321, MyInfoUpdateActivity.class}, {2131755326, Yecz_Activity.class}, {2131755328, Hb_Activity.class},
                {2131755331, Bd_dzkActivity.class}, {2131755333, Spdh_Activity.class}, {2131755334, Mine_OrderActivity.class, 0},
                {2131755335, Mine_OrderActivity.class, 1}, {2131755337, Mine_OrderActivity.class, 2},
                {2131755339, Mine_OrderActivity.class, 3}, {2131755341, Mine_OrderActivity.class, 4},
                {2131755343, Return_Activity.class}, {2131755344, Spsc_Activity.class}, {2131755345, Wzsc_Activity.class},
                {2131755347, Yjfk_Activity.class}};
        for (Object[] m : menu) {
            click(page, (Integer) m[0]);
            @SuppressWarnings("unchecked")
            Activity screen = follow(main, (Class<Activity>) m[1]);
            // A missing `position` extra reads as -1 and would fail the check.
            if (m.length > 2) assertEquals(m[2], screen.getIntent().getIntExtra("position", -1));
        }
        // These two entries start no screen.
        for (int none : new int[]{2131755323, 2131755350}) {
            click(page, none);
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // the sign-in, help, chat and about entries (tested above) are the other four pinned ids
        assertArrayEquals(new int[]{2131755324, 2131755346, 2131755348, 2131755349},
                new int[]{R.id.mine_qd, R.id.mine_bzzx, R.id.mine_kfrx, R.id.mine_gywm});
    }
}
