/*
 * Drives the order-details screens against the test shop server. Each test makes a buyer and
 * orders through OrderSteps, opens a tab and one of its rows with details(), acts on the screen,
 * then checks the toasts, the order lines kept in server.store and the result handed back.
 * details() stores the tab screen it opens in the shared tabs field, so handBack(d, tabs) returns
 * to the tab screen opened last. Orders are placed oldest first and the lists show the newest at
 * row 0, which is how the row indexes below pick an order.
 */
package com.jalrorex.tw.qgq.jobs;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.PaidAlipay;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Add_SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.All_Order_Details_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Details_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Evaluate_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Wlxx_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Manner_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Success_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Return_apply_for_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B33-B36: order details from All orders and from the status tabs, delivery tracking, reviewing a bought item. */
@Config(shadows = PaidAlipay.class)
public class OrderDetailsTest extends OrderSteps {

    @Test
    public void allOrderDetailsOfUnpaidOrdersCountDownThenCancelWithAReasonOrPay() throws Exception {
        buyer("13800000201");
        // Rows are newest first, so the order placed second (cancelled) is row 0 of All orders and
        // paid is row 1.
        String paid = order(1, 1), cancelled = order(1, 2);
        All_Order_Details_Activity d = details(0, 0, All_Order_Details_Activity.class);
        List<String> shown = shown(d);
        // The countdown pattern takes 23 hours with any minutes and seconds, so a just-placed
        // unpaid order shows under 24 hours left; get(1) relies on that line being the second text
        // shown.
        assertTrue(shown.contains("待付款") && shown.contains("- ¥ 0.00") && shown.get(1).matches(" 23:\\d\\d:\\d\\d  后自动取消订单"));
        click(d, R.id.qbdd_dfk_qxdd);
        // Index 0 chooses the first cancel reason in the picker.
        pick(0);
        assertEquals("订单已取消!", toast());
        // Cancelling sets status 6 on the server and finishes details with result code 38;
        // handBack passes that result to the tab screen, which has to reload for row 0 to read as
        // cancelled.
        assertEquals(6, status(cancelled));
        assertEquals(38, shadowOf(d).getResultCode());
        assertTrue(d.isFinishing());
        handBack(d, tabs);
        assertTrue(texts(row(list(tabs), 0)).contains("已取消"));

        // Row 1 is now the other unpaid order; paying closes details and hands over to the
        // payment-method screen.
        d = details(0, 1, All_Order_Details_Activity.class);
        click(d, R.id.qbdd_fk);
        Pay_Manner_Activity pay = follow(d, Pay_Manner_Activity.class);
        assertTrue(d.isFinishing());
        // With the PaidAlipay shadow set on the class, the Alipay payment comes back paid, so the
        // status moves from 1 to 2 and the success screen opens.
        payByAlipay(pay);
        assertEquals(2, status(paid));
        follow(pay, Pay_Success_Activity.class);
    }

    @Test
    public void allOrderDetailsOfAShippedOrderConfirmReceiptOfEveryLine() throws Exception {
        buyer("13800000202");
        // Two goods make the order go through the cart, giving one line for goods 1 and one for
        // goods 3.
        String no = order(3, 1, 3);
        All_Order_Details_Activity d = details(0, 0, All_Order_Details_Activity.class);
        List<String> shown = shown(d);
        assertTrue(shown.contains("待收货") && shown.contains("赣南脐橙 5斤装") && shown.contains("五常大米 10kg"));
        click(d, R.id.qbdd_qrsh);
        confirm("是否确认收货?");
        assertEquals("收货成功!", toast());
        // Confirming receipt on details has to set every line of the order to 4, not only the
        // first.
        for (JsonObject l : lines(no)) assertEquals(4, l.get("status").getAsInt());
        handBack(d, tabs);
        assertTrue(texts(row(list(tabs), 0)).contains("待评价"));
    }

    @Test
    public void allOrderDetailsOfAReceivedOrderReviewTheLastItemApplyForAReturnOfAnotherAndDelete() throws Exception {
        buyer("13800000203");
        // Placed as gone, no, then a third order, so All orders shows them as rows 2, 1 and 0 and
        // details(0, 1) opens no.
        String gone = order(4, 4), no = order(4, 1, 3);
        order(4, 3);
        All_Order_Details_Activity d = details(0, 1, All_Order_Details_Activity.class);
        click(d, R.id.qbdd_pj);
        Order_Evaluate_Activity review = follow(d, Order_Evaluate_Activity.class);
        type(review, R.id.pj_desc, "米很香");
        click(review, R.id.fb_pj);
        assertEquals("评价成功!", toast());
        // The review lands on the last line of the order, as line() returns the last match; that
        // line moves to status 5 and its id becomes the evaluation's orderId.
        assertEquals(5, line(no).get("status").getAsInt());
        assertEquals(line(no).get("id"), server.store.table("evaluations").get(0).get("orderId"));

        // In a details list the order's lines start at row 1, so this return button belongs to the
        // first line, goods 1, which is why the form names that item and lines(no).get(0) reaches
        // status 9.
        row(list(d), 1).findViewById(R.id.bt_sqsh).performClick();
        Return_apply_for_Activity apply = follow(d, Return_apply_for_Activity.class);
        assertEquals("赣南脐橙 5斤装", text(apply, R.id.qb_order_item_name));
        applyForReturn(apply, 1, d);
        assertEquals(9, lines(no).get(0).get("status").getAsInt());
        // Handing back the return answer opens the returns screen from details and closes details.
        follow(d, Return_Activity.class);
        assertTrue(d.isFinishing());

        // Row 2 is the first order placed; deleting it removes all its lines from the store and
        // finishes with result 38.
        d = details(0, 2, All_Order_Details_Activity.class);
        click(d, R.id.qbdd_delect);
        confirm("是否删除订单 ? ");
        assertEquals("删除成功!", toast());
        assertTrue(lines(gone).isEmpty());
        assertEquals(38, shadowOf(d).getResultCode());
    }

    @Test
    public void aReturnCanBeAskedOnlyInTheWindowTheCodeAllowsAndClosedOrdersOfferNoActions() throws Exception {
        buyer("13800000204");
        // recent and old become rows 2 and 1 of All orders, and the paid but unshipped order
        // waiting is row 0.
        String recent = order(4, 1), old = order(4, 3), waiting = order(2, 6);
        for (String no : new String[]{recent, old}) {
            // Reviews are posted straight to the server so both received orders reach the
            // completed state without going through the review screen.
            post("/evaluate/addEvaluate", form("userId", uid, "userName", "u", "content", "好", "commodityId", line(no).get("commodityId").getAsString(),
                    "stars", "5", "orderId", line(no).get("id").getAsString()));
        }
        // Back-dates the old order's modifyTime by 8 days (8 × 86,400,000 ms), in the pattern the
        // server's dates use, so it falls outside the return window while recent stays inside it.
        line(old).addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date(System.currentTimeMillis() - 8 * 86400000L)));
        All_Order_Details_Activity d = details(0, 2, All_Order_Details_Activity.class);
        assertTrue(shown(d).contains("已完成"));
        assertEquals(View.VISIBLE, row(list(d), 1).findViewById(R.id.bt_sqsh).getVisibility());
        d = details(0, 1, All_Order_Details_Activity.class);
        // For the 8-day-old completed order both the return button and the order_state_ll action
        // bar are hidden.
        assertEquals(View.GONE, row(list(d), 1).findViewById(R.id.bt_sqsh).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.order_state_ll).getVisibility());
        d = details(0, 0, All_Order_Details_Activity.class);
        assertTrue(shown(d).contains("待发货") && shown(d).contains(waiting));
        // An order that is only paid offers neither a return nor the action bar.
        assertEquals(View.GONE, row(list(d), 1).findViewById(R.id.bt_sqsh).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.order_state_ll).getVisibility());
    }

    @Test
    public void aDetailRowReusedForAFullPriceItemHidesTheOriginalPriceAndAnOldItemsReturnButton() throws Exception {
        buyer("13800000211");
        // Goods 2 then goods 1, so row 1 of details is goods 2 and row 2 is goods 1.
        String done = order(4, 2, 1);
        for (JsonObject l : lines(done)) {
            post("/evaluate/addEvaluate", form("userId", uid, "userName", "u", "content", "好", "commodityId", l.get("commodityId").getAsString(),
                    "stars", "5", "orderId", l.get("id").getAsString()));
            // Only the goods-1 line is back-dated, so row 2 is full price and too old for a return
            // while row 1 is discounted and recent.
            if (l.get("commodityId").getAsInt() == 1) {
                l.addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date(System.currentTimeMillis() - 8 * 86400000L)));
            }
        }
        RecyclerView list = list(details(0, 0, All_Order_Details_Activity.class));
        View discounted = row(list, 1);
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.qb_order_item_yprice).getVisibility());
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.bt_sqsh).getVisibility());
        // reuse binds item 2 into the view that held row 1; asserting on that same discounted
        // View, not a fresh row, shows that visibility set for the earlier item is reset rather
        // than left visible.
        reuse(list, 1, 2);
        assertEquals(View.GONE, discounted.findViewById(R.id.qb_order_item_yprice).getVisibility());
        assertEquals(View.GONE, discounted.findViewById(R.id.bt_sqsh).getVisibility());

        // The same check on the unpaid tab's details screen, Order_Details_Activity, with an
        // unpaid order of goods 2 then goods 1.
        order(1, 2, 1);
        list = list(details(1, 0, Order_Details_Activity.class));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.qb_order_item_yprice).getVisibility());
        assertEquals(View.GONE, reuse(list, 1, 2).findViewById(R.id.qb_order_item_yprice).getVisibility());
    }

    @Test
    public void statusTabDetailsOfAnUnpaidOrderPayByAlipayOrCancel() throws Exception {
        buyer("13800000205");
        // The older order, cancelled, is row 1 of the unpaid tab.
        String cancelled = order(1, 1), paid = order(1, 4);
        Order_Details_Activity d = details(1, 1, Order_Details_Activity.class);
        assertTrue(shown(d).contains(cancelled));
        click(d, R.id.qbdd_dfk_qxdd);
        // The picked reason is saved as the line's mess, and index 4 gives the text checked next.
        pick(4);
        assertEquals("订单已取消!", toast());
        assertEquals("其他原因", line(cancelled).get("mess").getAsString());
        handBack(d, tabs);
        // Only paid remains in the unpaid tab after the reload.
        assertEquals(1, list(tabs).getAdapter().getItemCount());

        d = details(1, 0, Order_Details_Activity.class);
        click(d, R.id.qbdd_fk);
        Pay_Manner_Activity pay = follow(d, Pay_Manner_Activity.class);
        payByAlipay(pay);
        assertEquals(2, status(paid));
        follow(pay, Pay_Success_Activity.class);
    }

    @Test
    public void statusTabPayNeedsAnAddressAndAPayableOrder() throws Exception {
        buyer("13800000206");
        String no = order(1, 1);
        // With no address on file, paying is refused with a toast and the add-address screen
        // opens; once one is added again, the order cancelled straight on the server is refused by
        // the server instead.
        server.store.table("addresses").clear();
        Order_Details_Activity d = details(1, 0, Order_Details_Activity.class);
        click(d, R.id.qbdd_fk);
        assertEquals("添加一个收货地址!", toast());
        follow(d, Add_SiteActivity.class);
        address();
        post("/order/cancelOrderNew", form("orderNo", no, "mess", "其他原因", "userId", uid));
        click(d, R.id.qbdd_fk);
        assertEquals("该订单不能支付", toast());
    }

    @Test
    public void statusTabDetailsOfAShippedOrderTrackAndConfirmReceipt() throws Exception {
        buyer("13800000207");
        String no = order(3, 2);
        Order_Details_Activity d = details(3, 0, Order_Details_Activity.class);
        assertTrue(shown(d).contains("待收货"));
        click(d, R.id.qbdd_ckwl);
        // The tracking screen shows the waybill order() passed to shipOrder, SF followed by the
        // order number.
        assertTrue(shown(follow(d, Order_Wlxx_Activity.class)).contains("SF" + no));
        click(d, R.id.qbdd_qrsh);
        confirm("是否确认收货?");
        assertEquals(4, status(no));
        handBack(d, tabs);
        // After receipt the order leaves the to-receive tab, so it comes back empty.
        assertEquals(0, rows(tabs));
    }

    @Test
    public void statusTabDetailsOfAReceivedOrderApplyForAReturnThenSeeTheReturnsOrDelete() throws Exception {
        buyer("13800000208");
        // returned is newer, so it is row 0 of the to-review tab.
        String gone = order(4, 6), returned = order(4, 2);
        Order_Details_Activity d = details(4, 0, Order_Details_Activity.class);
        row(list(d), 1).findViewById(R.id.bt_sqsh).performClick();
        applyForReturn(follow(d, Return_apply_for_Activity.class), 5, d);
        // Handing back the return answer gives details result code 11.
        assertEquals(11, shadowOf(d).getResultCode());
        assertEquals(9, status(returned));
        handBack(d, tabs);
        // The tab screen reacts to that result by opening the returns screen.
        follow(tabs, Return_Activity.class);

        // The returned order has left the tab, so row 0 is now gone (goods 6), whose name the
        // review screen shows.
        d = details(4, 0, Order_Details_Activity.class);
        click(d, R.id.qbdd_pj);
        assertEquals("高山绿茶 250g", text(follow(d, Order_Evaluate_Activity.class), R.id.sp_desc));
        click(d, R.id.qbdd_delect);
        confirm("是否删除订单 ? ");
        assertEquals("删除成功!", toast());
        assertTrue(lines(gone).isEmpty());
        handBack(d, tabs);
        assertEquals(0, rows(tabs));
    }

    @Test
    public void trackingShowsTheCarrierTheWaybillAndEveryEventNewestFirst() throws Exception {
        buyer("13800000209");
        String no = order(3, 3);
        // Adds a third trace after the two that order() passed to shipOrder, so with the
        // seller-shipped entry the screen lists four events.
        post("/merchant/addTrace", form("orderNo", no, "context", "派送中"));
        All_Order_Details_Activity d = details(0, 0, All_Order_Details_Activity.class);
        click(d, R.id.qbdd_ckwl);
        Order_Wlxx_Activity track = follow(d, Order_Wlxx_Activity.class);
        assertEquals("顺丰速运", text(track, R.id.tv_kdgs));
        assertEquals("SF" + no, text(track, R.id.tv_ydbh));
        List<String> shown = shown(track);
        assertEquals(4, rows(track));
        // Newest first: the added trace comes before the in-transit one, and the pickup before the
        // shipped entry.
        assertTrue(shown.indexOf("派送中") < shown.indexOf("运输中") && shown.indexOf("已揽收") < shown.indexOf("卖家已发货"));
        assertTrue(shown.contains("五常大米 10kg") && shown.contains("x 1"));
        assertEquals(View.GONE, track.findViewById(R.id.wlxx_progressbar).getVisibility());
    }

    @Test
    public void reviewingABoughtItemStoresTheStarsAndTextOnce() throws Exception {
        buyer("13800000210");
        String no = order(4, 2);
        // Sets tabs directly because this review is opened from a list row, not from details.
        tabs = tab(4);
        row(list(tabs), 0).findViewById(R.id.qbdd_pj).performClick();
        Order_Evaluate_Activity review = follow(tabs, Order_Evaluate_Activity.class);
        // Submitting with no star chosen is refused.
        click(review, R.id.fb_pj);
        assertEquals("请对商品进行评价!", toast());
        // Tapping star2 shows the rating label and stores 3 stars, one more than the number in the
        // id.
        click(review, R.id.star2);
        assertEquals("好", text(review, R.id.pf));
        // Leading and trailing spaces are trimmed before the text is stored.
        type(review, R.id.pj_desc, " 很甜 ");
        click(review, R.id.fb_pj);
        assertEquals("评价成功!", toast());
        assertTrue(review.isFinishing());
        JsonObject e = server.store.table("evaluations").get(0);
        assertEquals(3, e.get("stars").getAsInt());
        assertEquals("很甜", e.get("content").getAsString());
        // The stored user name is built from the user id, not from anything typed here.
        assertEquals("用户" + uid, e.get("userName").getAsString());
        assertEquals(5, status(no));

        // A second review of the same line is refused by the server and no second evaluation is
        // stored.
        row(list(tabs), 0).findViewById(R.id.qbdd_pj).performClick();
        review = follow(tabs, Order_Evaluate_Activity.class);
        type(review, R.id.pj_desc, "再评一次");
        click(review, R.id.fb_pj);
        assertEquals("该订单不能评价", toast());
        assertEquals(1, server.store.table("evaluations").size());
    }

    @Test
    public void detailsOpenForOrdersTheServerSendsWithoutAPaymentOrDeliveryTime() throws Exception {
        buyer("13800000207");
        String unpaid = order(1, 1);
        // JsonNull stands for a server sending paymentTime as null; the screen must still open and
        // show the unpaid label.
        line(unpaid).add("paymentTime", JsonNull.INSTANCE);
        assertTrue(shown(details(0, 0, All_Order_Details_Activity.class)).contains("待付款"));
        String paid = order(2, 2);
        line(paid).add("deliveryTime", JsonNull.INSTANCE);
        assertTrue(shown(details(2, 0, Order_Details_Activity.class)).contains("待发货"));
    }

    @Test
    public void theUnpaidOrderCountdownStopsWhenItsDetailsClose() throws Exception {
        buyer("13800000208");
        order(1, 1);
        tabs = tab(0);
        row(list(tabs), 0).performClick();
        // Builds the details screen from the intent the tab screen started, so its whole lifecycle
        // can be driven and destroyed directly.
        ActivityController<All_Order_Details_Activity> c = Robolectric.buildActivity(All_Order_Details_Activity.class,
                started(tabs, All_Order_Details_Activity.class)).setup();
        TextView countdown = row(list(c.get()), 0).findViewById(R.id.order_state_details);
        // After destroy the countdown view keeps its last text; idling the main looper for 3
        // seconds would change it if the timer were still running.
        c.pause().stop().destroy();
        String left = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, countdown.getText().toString());
    }
}
