/*
 * Exercises the wallet screens for one signed-in user: binding a card on Bd_dzkActivity, the
 * records list on Yecz_Activity and the red packets on Hb_Activity. Cards, records and coupons
 * live in the test server's store. Each test either seeds rows with insert or reads cards,
 * walletLog and the user's wallet back after using a screen. Amounts are in cents, so 20000 shows
 * as ¥ 200.00.
 */
package com.jalrorex.tw.qgq.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Bd_dzkActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Hb_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Yecz_Activity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A27, A28, A29: bind a card by number and password, the wallet records, red packets usable and not usable. */
public class WalletTest extends AppTestBase {
    /**
     * The signed-in user's row, set before each test; tests read its wallet after binding to see
     * the credit.
     */
    private JsonObject user;

    @Before
    public void signedIn() throws Exception {
        user = user("13800000094");
    }

    /**
     * Opens a fresh bind screen on each call, so every attempt starts from empty fields; the
     * returned screen lets a test check whether it finished.
     */
    private static Bd_dzkActivity bind(String cardNo, String password) {
        Bd_dzkActivity a = open(Bd_dzkActivity.class);
        type(a, R.id.kh, cardNo);
        type(a, R.id.password, password);
        click(a, R.id.bd);
        return a;
    }

    @Test
    public void bindingTwoCardsAddsTheirValuesToTheWallet() {
        Bd_dzkActivity a = bind("8800000001", "111111");
        assertEquals("绑定成功!", toast());
        assertTrue(a.isFinishing());
        // A number with spaces around it still binds. Both cards together bring the wallet to
        // 30000 cents (¥ 300.00), and the two binds leave two walletLog rows of status 4.
        bind(" 8800000002 ", "222222");
        assertEquals(30000, user.get("wallet").getAsInt());
        assertEquals(user.get("userId"), server.store.find("cards", "cardNo", "8800000002").get("userId"));
        assertEquals(2, server.store.where("walletLog", w -> w.get("status").getAsInt() == 4).size());
    }

    @Test
    public void bindingNeedsANumberAPasswordAndAFreeCard() throws Exception {
        // Card 8800000003 is first given to another user, so binding it is refused; the wallet
        // stays 0 through all four failures.
        server.store.find("cards", "cardNo", "8800000003").addProperty("userId", newUser("13800000095").get("userId").getAsInt());
        bind("", "111111");
        assertEquals("卡号不能为空!", toast());
        bind("8800000001", "");
        assertEquals("密码不能为空!", toast());
        bind("8800000001", "222222");
        assertEquals("卡号或密码错误", toast());
        Bd_dzkActivity a = bind("8800000003", "333333");
        assertEquals("该卡已被绑定", toast());
        assertFalse(a.isFinishing());
        assertEquals(0, user.get("wallet").getAsInt());
    }

    @Test
    public void theWalletRecordsShowEachKindNewestFirstWithItsSign() {
        String[] rows = {"{status:2,paymentAmount:10000,phone:'13900000001'}", "{status:3,paymentAmount:5000}", "{status:4,paymentAmount:20000}",
                "{status:5,paymentAmount:1250}", "{status:6,paymentAmount:399}"};
        // Every record gets the same createTime, and the list shows them in reverse insertion
        // order. The labels and signs are: 6 refund +3.99, 5 spend -12.50, 4 card +200.00, 3
        // recharge +50.00, and 2 e-card +100.00 with its phone.
        for (String r : rows) insert(user, "walletLog", r.replace("}", ",createTime:1717200000000}"));
        Yecz_Activity a = open(Yecz_Activity.class);
        RecyclerView list = list(a);
        String[][] shown = {{"退款", "+  ¥ 3.99"}, {"消费", "-  ¥ 12.50"}, {"绑卡", "+  ¥ 200.00"}, {"充值", "+  ¥ 50.00"},
                {"电子卡", "13900000001", "+  ¥ 100.00"}};
        for (int i = 0; i < shown.length; i++) assertTrue(texts(row(list, i)).containsAll(Arrays.asList(shown[i])));
        // Row 0 has no phone, so its phone view is INVISIBLE.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.phone).getVisibility());
    }

    @Test
    public void redPacketsAreListedAsUsableOrNotUsable() {
        insert(user, "coupons", "{isUse:0,endTime:'2099-12-31',amounts:10,desc:'满100元可用',range:'全场通用'}");
        insert(user, "coupons", "{isUse:0,endTime:'2099-12-31',amounts:5,desc:'满50元可用',range:'水果专用'}");
        insert(user, "coupons", "{isUse:1,endTime:'2099-12-31',amounts:20,desc:'满200元可用',range:'全场通用'}");
        // Unused and not expired is usable. Used (isUse 1) or past its endTime (2020-01-01) lands
        // in the not-usable tab.
        insert(user, "coupons", "{isUse:0,endTime:'2020-01-01',amounts:8,desc:'满80元可用',range:'全场通用'}");
        Hb_Activity a = open(Hb_Activity.class);
        List<String> usable = packets(a, 0);
        assertTrue(usable.containsAll(Arrays.asList("七个柒10元红包", "满100元可用", "全场通用", "七个柒5元红包", "水果专用")));
        assertFalse(usable.contains("七个柒20元红包"));
        // The second tab is tapped before its list is read.
        tapTab(a, 1);
        List<String> used = packets(a, 1);
        assertTrue(used.containsAll(Arrays.asList("七个柒20元红包", "七个柒8元红包")));
        assertFalse(used.contains("七个柒10元红包"));
    }

    /** The texts of the red-packet list of a tab. */
    private static List<String> packets(Hb_Activity a, int tab) {
        // Each tab is a fragment in the support fragment manager, taken by its index.
        return shown(list(a.getSupportFragmentManager().getFragments().get(tab).getView(), R.id.common_refresh_view2));
    }
}
