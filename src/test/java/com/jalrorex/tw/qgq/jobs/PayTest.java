/*
 * Covers the order confirmation screen PayActivity and what follows it. Each test builds a user
 * with a chosen wallet and payment password, puts goods 1 (quantity 2) and goods 2 in the cart,
 * turns the cart into an order and opens PayActivity with the server's JSON answer as the extra s.
 * Tests then toggle the balance switch, submit through the payment-password dialog or the
 * payment-method screen, and check the orders table, the user's wallet and the screens that open.
 * Server amounts are whole cents: a wallet of 50000 shows as ¥ 500.00 and the 137.72 total is
 * 13772.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.PaidAlipay;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Mine_OrderActivity;
import com.jalrorex.tw.qgq.Ui.Activity.PayActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Manner_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Success_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Update_Pay_Password_Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B23, B24, B27: confirm an order (address, note, balance and payment password), pay it by Alipay, the payment-success screen. */
public class PayTest extends AppTestBase {
    /**
     * The user object from newUser, kept so tests can check its wallet after paying and change it
     * between screens.
     */
    private JsonObject user;

    /** A signed-in user with a wallet, an address and an order of two goods (137.72 with postage) prepared from the cart. */
    private PayActivity confirmOrder(int wallet, String paymentPassword) throws Exception {
        user = newUser("13800000092");
        user.addProperty("wallet", wallet);
        user.addProperty("paymentPassword", paymentPassword);
        signIn("13800000092");
        address(user);
        cart(user, 1, 2);
        cart(user, 2, 1);
        // Cart ids 1 and 2 are the two rows just added; the whole JSON answer becomes the screen's
        // input.
        String s = post("/order/addShopCartOrder", form("userId", user.get("userId").getAsString(), "list", "[1,2]")).toString();
        return open(PayActivity.class, new Intent(app(), PayActivity.class).putExtra("s", s));
    }

    private static View footer(PayActivity pay) {
        // Row 0 is the address header, rows 1 and 2 the two goods, and row 3 the footer with the
        // note, the balance switch and the totals.
        return row(list(pay), 3);
    }

    private static Dialog submitWithPassword(PayActivity pay, String password) {
        click(pay, R.id.pay_enter);
        // The password dialog is the latest one shown after submitting; it is returned so a test
        // can retype and confirm again.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_pay_password)).setText(password);
        d.findViewById(R.id.confirm).performClick();
        settle();
        return d;
    }

    private List<JsonObject> lines() {
        return server.store.table("orders");
    }

    @Test
    public void aBalanceThatCoversTheOrderPaysItWithThePaymentPasswordAndShowsSuccess() throws Exception {
        PayActivity pay = confirmOrder(50000, "123456");
        View head = row(list(pay), 0);
        assertTrue(texts(head).containsAll(java.util.Arrays.asList("张三", "13900000000", "广东省广州市天河区体育西路1号")));
        View foot = footer(pay);
        assertTrue(texts(foot).containsAll(java.util.Arrays.asList("共 3 件商品", "¥ 137.72", " ¥ 500.00")));
        ((TextView) foot.findViewById(R.id.mjly)).setText("请尽快发货");
        ((Switch) foot.findViewById(R.id.ye_switch)).setChecked(true);
        // Switching on a balance of 500.00 against 137.72 leaves 0.00 to pay.
        assertEquals("需付款: ¥ 0.00", text(pay, R.id.total_price));
        submitWithPassword(pay, "123456");
        Pay_Success_Activity success = follow(pay, Pay_Success_Activity.class);
        for (JsonObject l : lines()) {
            assertEquals(2, l.get("status").getAsInt());
            assertEquals("请尽快发货", l.get("note").getAsString());
            assertEquals("广东省广州市天河区体育西路1号", l.get("address").getAsString());
        }
        // The wallet drops by the total in cents: 50000 − 13772 = 36228.
        assertEquals(50000 - 13772, user.get("wallet").getAsInt());
        assertEquals(5, server.store.table("walletLog").get(0).get("status").getAsInt());
        assertTrue(server.store.table("cart").isEmpty());

        click(success, R.id.ckdd);
        // View order opens the to-ship tab (position 2) and sets result 666; handed back, it
        // finishes PayActivity with result 1.
        assertEquals(2, started(success, Mine_OrderActivity.class).getIntExtra("position", 0));
        assertEquals(666, shadowOf(success).getResultCode());
        handBack(success, pay);
        assertTrue(pay.isFinishing());
        assertEquals(1, shadowOf(pay).getResultCode());
    }

    @Test
    public void anAlipayPaymentLeftUnpaidSaysSoAndOpensTheUnpaidOrders() throws Exception {
        // With no balance used no password dialog appears; without the PaidAlipay shadow the
        // Alipay call is not paid, so the lines stay at 1 and the unpaid tab (position 1) opens.
        PayActivity pay = confirmOrder(0, "");
        click(pay, R.id.pay_enter);
        Pay_Manner_Activity manner = follow(pay, Pay_Manner_Activity.class);
        payByAlipay(manner);
        assertEquals("支付失败", toast());
        assertEquals(1, started(manner, Mine_OrderActivity.class).getIntExtra("position", 0));
        assertTrue(manner.isFinishing());
        for (JsonObject l : lines()) assertEquals(1, l.get("status").getAsInt());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPartBalanceAndAPaidAlipayPaymentMarkTheOrderPaid() throws Exception {
        PayActivity pay = confirmOrder(5000, "123456");
        ((Switch) footer(pay).findViewById(R.id.ye_switch)).setChecked(true);
        // A balance of 50.00 leaves 137.72 − 50.00 = 87.72, stored as alipayAmount 8772.
        assertEquals("需付款: ¥ 87.72", text(pay, R.id.total_price));
        submitWithPassword(pay, "123456");
        Pay_Manner_Activity manner = follow(pay, Pay_Manner_Activity.class);
        // The balance is taken once the password is accepted, before Alipay runs.
        assertEquals(0, user.get("wallet").getAsInt());
        payByAlipay(manner);
        for (JsonObject l : lines()) {
            assertEquals(2, l.get("status").getAsInt());
            assertEquals("2024ALI0001", l.get("tradeNo").getAsString());
        }
        assertEquals(8772, lines().get(0).get("alipayAmount").getAsInt());
        Pay_Success_Activity success = follow(manner, Pay_Success_Activity.class);
        // Continue shopping closes the success screen without starting another; handing back still
        // finishes the payment-method screen with result 1.
        click(success, R.id.jxgm);
        assertTrue(success.isFinishing());
        assertNull(shadowOf(success).getNextStartedActivity());
        handBack(success, manner);
        assertTrue(manner.isFinishing());
        assertEquals(1, shadowOf(manner).getResultCode());
    }

    @Test
    public void theBalancePaymentNeedsASixDigitPasswordTheServerAccepts() throws Exception {
        PayActivity pay = confirmOrder(50000, "123456");
        ((Switch) footer(pay).findViewById(R.id.ye_switch)).setChecked(true);
        // Empty and five-digit passwords are refused by the dialog itself; only a six-digit one
        // reaches the server, which rejects 654321 against the stored 123456.
        Dialog d = submitWithPassword(pay, "");
        assertEquals("请输入支付密码!", toast());
        ((TextView) d.findViewById(R.id.et_pay_password)).setText("12345");
        d.findViewById(R.id.confirm).performClick();
        assertEquals("支付密码不足6位", toast());
        ((TextView) d.findViewById(R.id.et_pay_password)).setText("654321");
        d.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("支付密码错误", toast());
        // Nothing is charged and the line keeps status 0.
        assertEquals(50000, user.get("wallet").getAsInt());
        assertEquals(0, lines().get(0).get("status").getAsInt());
    }

    @Test
    public void theBackKeyOnTheOrderScreenLeavesOnlyWhenConfirmed() throws Exception {
        PayActivity pay = confirmOrder(0, "");
        // Back only shows a confirmation dialog; its positive button is what finishes the screen.
        back(pay);
        assertFalse(pay.isFinishing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withoutAPaymentPasswordOrBalanceTheBalanceCannotBeUsed() throws Exception {
        PayActivity pay = confirmOrder(50000, "");
        ((Switch) footer(pay).findViewById(R.id.ye_switch)).setChecked(true);
        click(pay, R.id.pay_enter);
        // With a balance but no payment password, submitting shows a dialog whose ljsz button
        // opens the set-password screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ljsz).performClick();
        started(pay, Update_Pay_Password_Activity.class);

        // With a zero wallet the reopened screen leaves transparent_image clickable, labels the
        // total 合计 instead of 需付款, and goes straight to the payment-method screen, which refuses
        // to pay with no method chosen.
        user.addProperty("wallet", 0);
        pay = open(PayActivity.class, pay.getIntent());
        View foot = footer(pay);
        assertTrue(foot.findViewById(R.id.transparent_image).isClickable());
        assertEquals("合计: ¥ 137.72", text(pay, R.id.total_price));
        click(pay, R.id.pay_enter);
        Pay_Manner_Activity manner = follow(pay, Pay_Manner_Activity.class);
        click(manner, R.id.pay);
        assertEquals("请选择一种支付方式!", toast());
    }

    @Test
    public void aRowReusedForAFullPriceItemHidesTheOriginalPrice() throws Exception {
        PayActivity pay = confirmOrder(0, "");
        // Row 2 is goods 2, which shows an original price; binding the full-price goods 1 into
        // that view must hide it.
        assertEquals(View.VISIBLE, row(list(pay), 2).findViewById(R.id.qb_order_item_yprice).getVisibility());
        assertEquals(View.GONE, reuse(list(pay), 2, 1).findViewById(R.id.qb_order_item_yprice).getVisibility());
    }
}
