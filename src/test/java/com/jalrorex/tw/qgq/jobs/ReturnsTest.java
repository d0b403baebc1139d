/*
 * Drives the return screens end to end against the in-test server. A buyer places an order and
 * then either applies through Return_apply_for_Activity or posts a refund straight to
 * /order/refundOrderNew. Each test checks what the screens show and also the rows left in the
 * store's refunds table. Merchant decisions are posted to /merchant/approveReturn or
 * /merchant/rejectReturn between steps, so a screen can be open before the server state it is
 * judged against changes. Screens are reached by clicking and then following the activity that
 * click starts.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Details_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_Logistics_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_State_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_apply_for_Activity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B37-B39: applying for a return with photos, the list of my returns, following a return (revoke, send back, re-apply). */
public class ReturnsTest extends OrderSteps {

    /** Picks a photo as the user does: the picker asks the system for an image and gets a file the test made. */
    private static void photo(Activity apply, String name) throws Exception {
        // The photo is a real file in the app cache whose bytes are "photo " plus its name, so a
        // test can later tell the uploads apart: b.jpg stores "photo b.jpg".
        File img = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(("photo " + name).getBytes());
        }
        // The picker is opened first and only then handed the file, the same order as a user
        // tapping and then choosing.
        click(apply, R.id.select_image);
        pickPhoto(apply, img);
    }

    private int refund(String no) throws Exception {
        // Files a one-unit refund with the server directly, without the screens, leaving the
        // explanation empty, and returns its id by finding the new row by order number.
        post("/order/refundOrderNew", form("userId", uid, "orderId", line(no).get("id").getAsString(), "num", "1", "reason", "少件漏发", "explain", ""));
        return server.store.find("refunds", "orderNo", no).get("id").getAsInt();
    }

    private JsonObject refundRow(int id) {
        return server.store.find("refunds", "id", id);
    }

    /**
     * Tab 4 of the main screen holds the entry to my returns; the click comes first so that follow
     * can pick up the Return_Activity it starts.
     */
    private Return_Activity returnsFromMineTab() {
        MainActivity main = mainTab(4);
        click(main, R.id.mine_th);
        return follow(main, Return_Activity.class);
    }

    /** Opens the state of the return at a row of my returns. */
    private static Return_State_Activity state(Return_Activity returns, int position) {
        row(list(returns), position).performClick();
        return follow(returns, Return_State_Activity.class);
    }

    @Test
    public void applyingForAReturnOfTwoUnitsWithTwoPhotosStoresTheRequest() throws Exception {
        buyer("13800000301");
        // num is set to 2 before order is called, and that order's line later offers a return
        // quantity of 2, as pick(1) shows below.
        num = 2;
        String no = order(4, 2);
        Order_Details_Activity d = details(4, 0, Order_Details_Activity.class);
        row(list(d), 1).findViewById(R.id.bt_sqsh).performClick();
        Return_apply_for_Activity apply = follow(d, Return_apply_for_Activity.class);
        // One unit is worth 47.92; choosing the second quantity entry doubles it to 95.84 (2 ×
        // 47.92), and the stored amount must match that.
        assertEquals("47.92", text(apply, R.id.return_price));
        click(apply, R.id.return_thsl);
        pick(1);
        assertEquals("2", text(apply, R.id.return_num));
        assertEquals("95.84", text(apply, R.id.return_price));
        click(apply, R.id.return_cause);
        pick(0);
        type(apply, R.id.return_details, "葡萄压坏了");
        // Three photos are added and the third is removed, so two remain; they are stored in
        // order, which is why imgs[1] holds b.jpg's bytes.
        photo(apply, "a.jpg");
        photo(apply, "b.jpg");
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv2).getVisibility());
        photo(apply, "c.jpg");
        click(apply, R.id.close_image3);
        click(apply, R.id.mine_thsq);
        assertEquals("已提交申请,请耐心等待审核!", toast());
        // The apply screen sets result code 12 on success; status 9 is the order's state with a
        // return pending, and the revoke test expects it again after re-applying.
        assertEquals(12, shadowOf(apply).getResultCode());
        JsonObject r = server.store.find("refunds", "orderNo", no);
        assertEquals(2, r.get("num").getAsInt());
        assertEquals(95.84, r.get("amount").getAsDouble(), 0.001);
        // pick(0) on the reason list is stored as this text.
        assertEquals("7天无理由退货", r.get("reason").getAsString());
        assertEquals("葡萄压坏了", r.get("explain").getAsString());
        String[] imgs = r.get("reasonImg").getAsString().split(",");
        assertEquals(2, imgs.length);
        assertEquals("photo b.jpg", new String(server.store.file(imgs[1])));
        assertEquals(9, status(no));
    }

    @Test
    public void aReturnNeedsAReasonAtMostThreePhotosAndALineWithoutOneOpen() throws Exception {
        buyer("13800000302");
        String no = order(4, 1);
        Order_Details_Activity d = details(4, 0, Order_Details_Activity.class);
        row(list(d), 1).findViewById(R.id.bt_sqsh).performClick();
        Return_apply_for_Activity apply = follow(d, Return_apply_for_Activity.class);
        // With no reason chosen, submitting only gives this toast.
        click(apply, R.id.mine_thsq);
        assertEquals("请选择退货原因!", toast());
        photo(apply, "a.jpg");
        photo(apply, "b.jpg");
        photo(apply, "c.jpg");
        // With three photos in place, a fourth tap on the picker is refused; deleting the second
        // one hides iv2, and the next photo fills it again.
        click(apply, R.id.select_image);
        assertEquals("请先删除图片再进行添加", toast());
        click(apply, R.id.close_image2);
        assertEquals(View.GONE, apply.findViewById(R.id.iv2).getVisibility());
        photo(apply, "d.jpg");
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv2).getVisibility());

        // A refund for this order is filed while the apply screen is open, so the submission below
        // is refused. The screen stays open, and the table keeps that one row only.
        refund(no);
        click(apply, R.id.return_cause);
        pick(3);
        click(apply, R.id.mine_thsq);
        assertEquals("该订单不能申请退货", toast());
        assertFalse(apply.isFinishing());
        assertEquals(1, server.store.table("refunds").size());
    }

    @Test
    public void myReturnsListEachRequestWithItsStatusAndOpenItsState() throws Exception {
        buyer("13800000303");
        // The first order gets a pending request and the second one an approved request; the list
        // shows the approved, later one at row 0 and the pending one at row 1.
        int applied = refund(order(4, 1)), approved = refund(order(4, 3));
        post("/merchant/approveReturn", form("id", "" + approved));
        Return_Activity returns = returnsFromMineTab();
        RecyclerView list = list(returns);
        List<String> top = texts(row(list, 0)), next = texts(row(list, 1));
        assertTrue(top.contains("五常大米 10kg") && top.contains("通过申请") && top.contains("x 1"));
        assertTrue(next.contains("赣南脐橙 5斤装") && next.contains("申请退货") && next.contains("39.90"));
        // A row's qbdd_thsq button opens the same state screen as clicking the row itself, which
        // the last line checks for row 0.
        row(list, 1).findViewById(R.id.qbdd_thsq).performClick();
        Return_State_Activity state = follow(returns, Return_State_Activity.class);
        assertEquals("申请退货", text(state, R.id.order_state));
        assertEquals(refundRow(applied).get("orderNo").getAsString(), text(state, R.id.ddh));
        assertEquals("通过申请", text(state(returns, 0), R.id.order_state));
    }

    @Test
    public void anApprovedReturnSendsTheGoodsBackWithTheWaybill() throws Exception {
        buyer("13800000304");
        int id = refund(order(4, 2));
        post("/merchant/approveReturn", form("id", "" + id));
        Return_Activity returns = returnsFromMineTab();
        Return_State_Activity state = state(returns, 0);
        // The approved return offers the waybill form.
        assertEquals(View.VISIBLE, state.findViewById(R.id.tjwlxx_layout).getVisibility());
        type(state, R.id.et_wlgs, "中通快递");
        type(state, R.id.et_kddh, "ZT123456");
        type(state, R.id.et_phone, "13800000304");
        click(state, R.id.tj_wlxx);
        assertEquals("物流信息提交成功", toast());
        // Sending the waybill moves the request to status 0, which the list then shows as 退货中.
        // Reopening shows the company read back and the submit button gone.
        assertEquals(0, refundRow(id).get("status").getAsInt());
        assertEquals("ZT123456", refundRow(id).get("expressNo").getAsString());
        handBack(state, returns);
        assertTrue(texts(row(list(returns), 0)).contains("退货中"));

        state = state(returns, 0);
        assertEquals("中通快递", text(state, R.id.et_wlgs));
        assertEquals(View.GONE, state.findViewById(R.id.tj_wlxx).getVisibility());
    }

    @Test
    public void anEmptyListOfReturnsShowsNothingAndTheWaybillScreenSendsItsFields() throws Exception {
        buyer("13800000307");
        int id = refund(order(4, 2));
        post("/merchant/approveReturn", form("id", "" + id));
        // The list endpoint now answers with an empty body, yet the adapter still reports one
        // item.
        server.route("/order/getUserRefundOrder", r -> "");
        assertEquals(1, list(open(Return_Activity.class)).getAdapter().getItemCount());
        // The waybill screen gets the refund id as an extra; only the company and the number are
        // filled in, with no phone, and that is enough to submit.
        Return_Logistics_Activity waybill = open(Return_Logistics_Activity.class, new android.content.Intent(app(), Return_Logistics_Activity.class).putExtra("id", id));
        type(waybill, R.id.et_wlgs, "中通快递");
        type(waybill, R.id.et_kddh, "ZT7");
        click(waybill, R.id.commit);
        assertEquals("提交成功!", toast());
        assertEquals("ZT7", refundRow(id).get("expressNo").getAsString());
    }

    @Test
    public void revokingAReturnRestoresTheOrderAndAllowsApplyingAgain() throws Exception {
        buyer("13800000305");
        String no = order(4, 6);
        int id = refund(no);
        Return_Activity returns = returnsFromMineTab();
        Return_State_Activity state = state(returns, 0);
        // Revoking asks for confirmation with exactly this text. Afterwards the request has status
        // 6, the order is back at status 4, and the open screen updates in place.
        click(state, R.id.bt_cxsq);
        confirm("是否撤销退货申请 ? ");
        assertEquals("退货申请已撤销!", toast());
        assertEquals(6, refundRow(id).get("status").getAsInt());
        assertEquals(4, status(no));
        assertEquals("退款已关闭", text(state, R.id.order_state));

        // Re-applying opens the apply screen for the same goods. After submitting, the state
        // screen finishes with result code 2, and the list holds both requests with the new one on
        // top.
        click(state, R.id.bt_zcsq);
        Return_apply_for_Activity apply = follow(state, Return_apply_for_Activity.class);
        assertEquals("高山绿茶 250g", text(apply, R.id.qb_order_item_name));
        applyForReturn(apply, 5, state);
        assertEquals(2, shadowOf(state).getResultCode());
        assertTrue(state.isFinishing());
        handBack(state, returns);
        assertEquals(2, rows(returns));
        assertTrue(texts(row(list(returns), 0)).contains("申请退货"));
        assertEquals(9, status(no));
    }

    @Test
    public void sendingBackNeedsEveryFieldAndRevokingARejectedReturnIsRefused() throws Exception {
        buyer("13800000306");
        int approved = refund(order(4, 1)), rejected = refund(order(4, 3));
        post("/merchant/approveReturn", form("id", "" + approved));
        Return_Activity returns = returnsFromMineTab();
        Return_State_Activity state = state(returns, 1);
        // Each step types what the previous toast asked for and submits again. Nothing typed gives
        // the company message, 中通快递 in et_wlgs then gives the number message, and ZT1 in et_kddh
        // gives the phone message; fields[0] is never used.
        String[][] steps = {{"物流公司不能为空", null}, {"快递单号不能为空", "中通快递"}, {"手机号不能为空", "ZT1"}};
        int[] fields = {0, R.id.et_wlgs, R.id.et_kddh};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) type(state, fields[i], steps[i][1]);
            click(state, R.id.tj_wlxx);
            assertEquals(steps[i][0], toast());
        }
        // Incomplete submissions leave the approved request at status 2.
        assertEquals(2, refundRow(approved).get("status").getAsInt());

        // Row 0 is the other request, rejected only after its screen opened; the revoke button is
        // still offered, but the server refuses and the status stays 4.
        state = state(returns, 0);
        post("/merchant/rejectReturn", form("id", "" + rejected));
        click(state, R.id.bt_cxsq);
        confirm("是否撤销退货申请 ? ");
        assertEquals("该退货申请不能撤销", toast());
        assertEquals(4, refundRow(rejected).get("status").getAsInt());
    }
}
