/*
 * Tests exchange codes from the redeem screen through to delivery. redeem opens the redeem screen
 * with a code; a valid code leads to the confirm screen, whose confirm writes an exchange order
 * and marks the code used. The records test places orders through the server routes and ships one
 * of them. It then checks the list, the tracking screen and receipt confirmation. The last two
 * tests cover an empty records answer and a cost with cents.
 */
package com.jalrorex.tw.qgq.jobs;

import android.view.View;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Dhcp_Wlxx_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Dhjl_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Dhzs_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Spdh_Activity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B46-B49: redeem an exchange code, confirm the exchange with an address, the exchange records and receipt, track the delivery. */
public class ExchangeTest extends AppTestBase {
    private JsonObject user;

    @Before
    public void signedIn() throws Exception {
        user = user("13800000096");
    }

    /**
     * Opens a fresh redeem screen on each call, types the code and confirms; callers follow the
     * returned screen or read the toast.
     */
    private static Spdh_Activity redeem(String code) {
        Spdh_Activity a = open(Spdh_Activity.class);
        type(a, R.id.dhm, code);
        click(a, R.id.confirm);
        return a;
    }

    @Test
    public void redeemingACodeShowsTheGoodsAndConfirmingSendsThemToTheFirstAddress() {
        // address gives the user an address, and the confirm screen shows the first one.
        address(user);
        // The code is typed with spaces around it, but the stored order carries it trimmed.
        Spdh_Activity spdh = redeem(" DH20240001 ");
        Dhzs_Activity confirm = follow(spdh, Dhzs_Activity.class);
        assertEquals("江西赣南脐橙 新鲜现摘 果大汁多", text(confirm, R.id.tv_sp_message));
        assertEquals("张三", text(confirm, R.id.shr));
        assertEquals("广东省广州市天河区体育西路1号", text(confirm, R.id.shdz));
        click(confirm, R.id.confirm);
        JsonObject order = server.store.table("exchangeOrders").get(0);
        assertEquals("DH20240001", order.get("redeem_code").getAsString());
        assertEquals("1", order.get("commodity_id").getAsString());
        assertEquals("13900000000", order.get("receiving_phone").getAsString());
        assertEquals("广东省广州市天河区体育西路1号", order.get("receiving_address").getAsString());
        // Confirming marks the code used, finishes the confirm screen and opens the records; going
        // back from there also finishes the redeem screen.
        assertEquals(1, server.store.find("redeemCodes", "code", "DH20240001").get("used").getAsInt());
        assertTrue(confirm.isFinishing());
        follow(confirm, Dhjl_Activity.class);
        handBack(confirm, spdh);
        assertTrue(spdh.isFinishing());
    }

    @Test
    public void aCodeMustBeGivenValidAndUnusedAndTheGoodsNeedAnAddress() {
        // Each rejection is checked in turn: empty input, an expired code, an unknown code.
        redeem("");
        assertEquals("请输入兑换码", toast());
        redeem("DH20180001");
        assertEquals("兑换码已过期", toast());
        redeem("DH99999999");
        assertEquals("兑换码不存在", toast());
        // DH20240002 is valid, but the user has no address yet, so a hint shows and confirm is
        // refused.
        Dhzs_Activity confirm = follow(redeem("DH20240002"), Dhzs_Activity.class);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.site_hint).getVisibility());
        assertEquals("请您添加一个收货地址 >", text(confirm, R.id.site_hint));
        click(confirm, R.id.confirm);
        assertEquals("请填写收货地址", toast());
        address(user);
        // The screen is reopened with the same intent so that it loads the newly added address.
        confirm = open(Dhzs_Activity.class, confirm.getIntent());
        // The code is marked used after the screen loaded it, so the refusal comes at confirm time
        // and no order is written.
        server.store.find("redeemCodes", "code", "DH20240002").addProperty("used", 1);
        click(confirm, R.id.confirm);
        assertEquals("兑换码已被使用", toast());
        assertTrue(server.store.table("exchangeOrders").isEmpty());
    }

    @Test
    public void theRecordsConfirmReceiptOfAShippedExchangeAndTrackItsDelivery() throws Exception {
        for (String code : new String[]{"DH20240001", "DH20240002"}) {
            // Both orders are placed through the server route directly. Only the first is then
            // shipped, with a courier, a tracking number and one trace.
            post("/exchange/confirmationExchange", form("userId", user.get("userId").getAsString(), "acceptName", "张三", "phone", "13900000000",
                    "address", "广东省广州市天河区体育西路1号", "exchangeNum", code));
        }
        List<JsonObject> orders = server.store.table("exchangeOrders");
        String shipped = orders.get(0).get("order_no").getAsString(), waiting = orders.get(1).get("order_no").getAsString();
        post("/merchant/shipExchange", form("orderNo", shipped, "company", "顺丰速运", "trackingNo", "SF1234567890", "traces", "已揽收"));

        Spdh_Activity spdh = open(Spdh_Activity.class);
        click(spdh, R.id.title_right_text);
        Dhjl_Activity records = follow(spdh, Dhjl_Activity.class);
        // Records list newest first, so row 0 is the unshipped second code and row 1 the shipped
        // first one. Both still read 兑换中, and only the shipped row shows the receipt button.
        View first = row(list(records), 0), second = row(list(records), 1);
        assertTrue(texts(first).containsAll(Arrays.asList("DH20240002", waiting, "兑换中", "x 1", "10kg")));
        assertEquals(View.GONE, first.findViewById(R.id.qrsh).getVisibility());
        assertTrue(texts(second).containsAll(Arrays.asList("DH20240001", shipped, "兑换中", "5斤装")));
        assertEquals(View.VISIBLE, second.findViewById(R.id.qrsh).getVisibility());

        // Tracking the shipped order shows its courier, its number, its trace and the 卖家已发货 line;
        // the unshipped order's tracking screen hides the courier block.
        second.findViewById(R.id.ckwl).performClick();
        Dhcp_Wlxx_Activity track = follow(records, Dhcp_Wlxx_Activity.class);
        assertEquals("顺丰速运", text(track, R.id.tv_kdgs));
        assertEquals("SF1234567890", text(track, R.id.tv_ydbh));
        List<String> traces = texts(row(list(track), 0).getRootView());
        assertTrue(traces.containsAll(Arrays.asList("已揽收", "卖家已发货")));
        first.findViewById(R.id.ckwl).performClick();
        assertEquals(View.GONE, follow(records, Dhcp_Wlxx_Activity.class).findViewById(R.id.kdxx).getVisibility());

        // Confirming receipt sets send_status to 2. The row is fetched again after the update and
        // now reads 兑换完成 without the receipt button.
        second.findViewById(R.id.qrsh).performClick();
        confirm(null);
        assertEquals("收货成功!", toast());
        assertEquals("2", server.store.find("exchangeOrders", "order_no", shipped).get("send_status").getAsString());
        second = row(list(records), 1);
        assertTrue(texts(second).contains("兑换完成"));
        assertEquals(View.GONE, second.findViewById(R.id.qrsh).getVisibility());
    }

    @Test
    public void theRecordsOpenEmptyWhenTheServerAnswersWithNothing() {
        // The records route answers with an empty body; the list must open with no data.
        server.route("/exchange/getUserExchangeOrder", r -> "");
        Dhjl_Activity records = open(Dhjl_Activity.class);
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?>) list(records).getAdapter()).getData().isEmpty());
    }

    @Test
    public void goodsWhoseCostHasCentsRedeemAndShowInTheRecords() {
        // A cost of 25.5 checks that a cost with cents still goes through confirm and appears in
        // the records.
        server.store.find("goods", "id", 1).addProperty("cost", 25.5);
        address(user);
        Dhzs_Activity confirm = follow(redeem("DH20240001"), Dhzs_Activity.class);
        click(confirm, R.id.confirm);
        assertTrue(texts(row(list(follow(confirm, Dhjl_Activity.class)), 0)).contains("DH20240001"));
    }
}
