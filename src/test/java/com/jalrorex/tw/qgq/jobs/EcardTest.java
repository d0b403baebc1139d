/*
 * Tests buying an e-card: picking a card row, entering the recipient phone, paying through each
 * channel, and reading the purchase history. Each test starts signed in as the user created in
 * signedIn. The orders the server writes to cardOrders are read back from its store. The
 * validation test checks the refusals in the order the screens meet them, ending with a card taken
 * off sale between checkout and payment.
 */
package com.jalrorex.tw.qgq.jobs;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Dzk_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Dzk_Jymx_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Dzk_pay_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Manner_Activity;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A25, B26, A26: buy an e-card for a phone number, pay for the purchase, the e-card purchase history. */
public class EcardTest extends AppTestBase {
    /**
     * The user signed in before each test; every order must carry its userId.
     */
    private JsonObject user;

    @Before
    public void signedIn() throws Exception {
        user = user("13800000093");
    }

    /** Picks the card at a row of the e-card screen and goes on to its checkout. */
    private static Dzk_pay_Activity choose(Dzk_Activity cards, int position) {
        // The row's select control marks the card, then pay_dzk moves on to checkout. Tapping
        // pay_dzk with nothing selected is refused in the validation test.
        row(list(cards), position).findViewById(R.id.gwc_select).performClick();
        click(cards, R.id.pay_dzk);
        return follow(cards, Dzk_pay_Activity.class);
    }

    @Test
    public void buyingAnECardPlacesACardOrderForTheRecipientByAlipayOrWechat() {
        Dzk_Activity cards = open(Dzk_Activity.class);
        assertEquals(3, list(cards).getAdapter().getItemCount());
        // Position 1 is the second card: it is stored as cardId 2, and its amount of 20000
        // hundredths shows as ¥ 200.00.
        Dzk_pay_Activity checkout = choose(cards, 1);
        assertEquals("¥ 200.00", text(checkout, R.id.czje));
        assertEquals("¥ 200.00", text(checkout, R.id.zfje));
        type(checkout, R.id.zfyh, "13900000001");
        click(checkout, R.id.zf);
        Pay_Manner_Activity manner = follow(checkout, Pay_Manner_Activity.class);
        // Paying once per channel places two orders; they come back in the order paid, so the
        // channels read alipay and then wx.
        click(manner, R.id.alipay_selected);
        click(manner, R.id.pay);
        click(manner, R.id.wechat_selected);
        click(manner, R.id.pay);
        List<JsonObject> orders = server.store.table("cardOrders");
        assertEquals(2, orders.size());
        for (JsonObject o : orders) {
            assertEquals(2, o.get("cardId").getAsInt());
            assertEquals(20000, o.get("paymentAmount").getAsInt());
            assertEquals("13900000001", o.get("acceptPhone").getAsString());
            assertEquals(user.get("userId"), o.get("userId"));
        }
        assertEquals("alipay", orders.get(0).get("channel").getAsString());
        assertEquals("wx", orders.get(1).get("channel").getAsString());
        // Paying starts no further screen, and the payment screen stays open.
        assertNull(shadowOf(manner).getNextStartedActivity());
        assertFalse(manner.isFinishing());
    }

    @Test
    public void buyingAnECardNeedsACardAFullPhoneNumberAndACardOnSale() {
        Dzk_Activity cards = open(Dzk_Activity.class);
        click(cards, R.id.pay_dzk);
        assertEquals("请选择一张电子卡!", toast());
        Dzk_pay_Activity checkout = choose(cards, 0);
        click(checkout, R.id.zf);
        assertEquals("请输入需要充值的手机号码!", toast());
        // Seven digits are refused as a wrong number; the eleven-digit number is accepted.
        type(checkout, R.id.zfyh, "1390000");
        click(checkout, R.id.zf);
        assertEquals("请填写正确的手机号码!", toast());
        type(checkout, R.id.zfyh, "13900000001");
        click(checkout, R.id.zf);
        Pay_Manner_Activity manner = follow(checkout, Pay_Manner_Activity.class);
        // The card goes off sale only after checkout is reached, so the refusal comes from the
        // server at payment time and no order is written.
        server.store.find("ecards", "id", 1).addProperty("status", 0);
        click(manner, R.id.alipay_selected);
        click(manner, R.id.pay);
        assertEquals("服务器数据异常,请稍后支付!", toast());
        assertTrue(server.store.table("cardOrders").isEmpty());
    }

    @Test
    public void thePurchaseHistoryListsThePaidCardOrdersNewestFirst() {
        // day is one day in milliseconds. The order with paymentTime 0 is left out and the others
        // sort by createTime, newest first. So 50000 at t + day (¥ 500.00) comes before 10000 at t
        // (¥ 100.00), and the list has 2 rows.
        long day = 86400000L, t = 1717200000000L;
        for (String o : new String[]{"{paymentAmount:10000,paymentTime:1,createTime:" + t + "}", "{paymentAmount:20000,paymentTime:0,createTime:" + t + "}",
                "{paymentAmount:50000,paymentTime:1,createTime:" + (t + day) + "}"}) {
            insert(user, "cardOrders", o);
        }
        Dzk_Activity cards = open(Dzk_Activity.class);
        click(cards, R.id.title_right_text);
        Dzk_Jymx_Activity history = follow(cards, Dzk_Jymx_Activity.class);
        RecyclerView list = list(history);
        // The expected time text uses the default time zone, so the row must format createTime the
        // same way.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList(f.format(new Date(t + day)), "+  ¥ 500.00")));
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList(f.format(new Date(t)), "+  ¥ 100.00")));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
