/*
 * Exercises the five order tabs of Mine_OrderActivity through their list rows, and holds
 * OrderSteps, the base that both order test classes extend. OrderSteps signs in a buyer with an
 * address, places orders through the server's buy, cart, pay, ship and receipt endpoints to reach
 * a wanted status, and reads the resulting lines back from server.store by order number. Its tabs
 * field holds the tab screen opened last so tests can hand results back to it. failing() and
 * pull() reach private fields by reflection to make an endpoint fail and to fire a
 * pull-to-refresh.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.PaidAlipay;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Add_SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.All_Order_Details_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Mine_OrderActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Details_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Evaluate_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Wlxx_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Manner_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Pay_Success_Activity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** B28-B32: the order tabs (all, unpaid, to ship, to receive, to review) and their row actions. */
@Config(shadows = PaidAlipay.class)
public class OrderListsTest extends OrderSteps {

    @Test
    public void allOrdersShowOneRowPerOrderOpenTheirDetailsAndDeleteAFinishedOneByLongPress() throws Exception {
        buyer("13800000101");
        // The unpaid order is newer, so it is row 0 and the received one row 1; in All orders a
        // received order shows the to-review label.
        String received = order(4, 1, 2), unpaid = order(1, 3);
        tabs = tab(0);
        RecyclerView list = list(tabs);
        List<String> top = texts(row(list, 0)), next = texts(row(list, 1));
        // Each row sums its order: one item and 89.00 for the goods-3 order, and two lines,
        // including goods 1 at ¥ 59.90, for the other.
        assertTrue(top.contains("待付款") && top.contains("共 1 件商品") && top.contains("89.00"));
        assertTrue(next.contains("待评价") && next.contains("共 2 件商品") && next.contains("赣南脐橙 5斤装") && next.contains("¥ 59.90"));

        row(list, 1).performClick();
        All_Order_Details_Activity details = follow(tabs, All_Order_Details_Activity.class);
        assertTrue(shown(details).contains(received));

        // A long press on a finished order asks to delete it; its row and all its server lines go
        // while the other order is untouched.
        row(list, 1).performLongClick();
        confirm("是否删除此订单?");
        assertEquals("删除成功!", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(lines(received).isEmpty());
        assertEquals(1, lines(unpaid).size());
    }

    @Test
    public void deletingAnOrderStillInProgressShowsTheServerRefusal() throws Exception {
        buyer("13800000102");
        // The server refuses to delete an unpaid order, the toast shows its message and the line
        // stays.
        String unpaid = order(1, 3);
        RecyclerView list = list(tab(0));
        row(list, 0).performLongClick();
        confirm("是否删除此订单?");
        assertEquals("订单正在进行中,不能删除", toast());
        assertEquals(1, lines(unpaid).size());
    }

    @Test
    public void unpaidOrdersCancelWithAChosenReasonOrPayByAlipay() throws Exception {
        buyer("13800000103");
        // second is newer, so it is row 0 and first is row 1.
        String first = order(1, 1), second = order(1, 4);
        tabs = tab(1);
        RecyclerView list = list(tabs);
        assertTrue(texts(row(list, 0)).contains("待付款"));

        row(list, 1).findViewById(R.id.qbdd_dfk_qxdd).performClick();
        // The reason at index 2 is stored as the line's mess, giving the text checked below.
        pick(2);
        assertEquals("订单已取消!", toast());
        assertEquals(6, status(first));
        assertEquals("卖家缺货", lines(first).get(0).get("mess").getAsString());
        // A cancelled order leaves the unpaid tab straight away.
        assertEquals(1, list.getAdapter().getItemCount());

        click(row(list, 0), R.id.qbdd_fk);
        Pay_Manner_Activity pay = follow(tabs, Pay_Manner_Activity.class);
        payByAlipay(pay);
        assertEquals(2, status(second));
        follow(pay, Pay_Success_Activity.class);
    }

    @Test
    public void payingAnUnpaidOrderNeedsAnAddressAndAPayableOrder() throws Exception {
        buyer("13800000104");
        String no = order(1, 1);
        server.store.table("addresses").clear();
        tabs = tab(1);
        // The same button view is clicked twice: first with no address, then after adding one and
        // cancelling the order on the server.
        View payButton = row(list(tabs), 0).findViewById(R.id.qbdd_fk);
        payButton.performClick();
        settle();
        assertEquals("添加一个收货地址!", toast());
        follow(tabs, Add_SiteActivity.class);

        address();
        post("/order/cancelOrderNew", form("orderNo", no, "mess", "其他原因", "userId", uid));
        payButton.performClick();
        settle();
        assertEquals("该订单不能支付", toast());
    }

    @Test
    public void ordersToShipListEachLineAndOpenItsDetails() throws Exception {
        buyer("13800000105");
        // One to-ship order of two lines plus an unpaid order; the to-ship tab lists lines, not
        // orders, so it shows two rows and none for the unpaid order.
        String two = order(2, 1, 2);
        order(1, 3);
        tabs = tab(2);
        RecyclerView list = list(tabs);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the order's second line (goods 2) and row 1 its first (goods 1).
        assertTrue(texts(row(list, 0)).contains("阳光玫瑰葡萄 2斤装"));
        assertTrue(texts(row(list, 1)).contains("赣南脐橙 5斤装"));
        row(list, 1).performClick();
        Order_Details_Activity details = follow(tabs, Order_Details_Activity.class);
        List<String> shown = shown(details);
        assertTrue(shown.contains("待发货") && shown.contains(two) && shown.contains("赣南脐橙 5斤装"));
    }

    @Test
    public void ordersToReceiveTrackTheParcelAndConfirmReceipt() throws Exception {
        buyer("13800000106");
        // taken is newer, so it is row 0.
        String kept = order(3, 1), taken = order(3, 3);
        tabs = tab(3);
        RecyclerView list = list(tabs);
        row(list, 0).findViewById(R.id.qbdd_ckwl).performClick();
        Order_Wlxx_Activity track = follow(tabs, Order_Wlxx_Activity.class);
        assertTrue(shown(track).contains("SF" + taken));

        // Confirming receipt moves only taken to 4 and drops its row; kept stays at 3.
        row(list, 0).findViewById(R.id.qbdd_qrsh).performClick();
        confirm("是否确认收货?");
        assertEquals("收货成功!", toast());
        assertEquals(4, status(taken));
        assertEquals(3, status(kept));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void ordersToReviewTrackTheParcelOpenTheReviewAndDeleteALine() throws Exception {
        buyer("13800000107");
        // gone is newer and so row 0, the row tracked, reviewed and deleted here.
        String kept = order(4, 1), gone = order(4, 6);
        tabs = tab(4);
        RecyclerView list = list(tabs);
        row(list, 0).findViewById(R.id.qbdd_ckwl).performClick();
        assertTrue(shown(follow(tabs, Order_Wlxx_Activity.class)).contains("顺丰速运"));
        row(list, 0).findViewById(R.id.qbdd_pj).performClick();
        Order_Evaluate_Activity review = follow(tabs, Order_Evaluate_Activity.class);
        assertEquals("高山绿茶 250g", text(review, R.id.sp_desc));

        row(list, 0).findViewById(R.id.qbdd_delect).performClick();
        confirm("是否删除订单 ? ");
        assertEquals("删除成功!", toast());
        assertTrue(lines(gone).isEmpty());
        assertEquals(4, status(kept));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theShipReceiveAndReviewTabsShowCentsAndAReusedRowHidesTheOriginalPriceOfAFullPriceItem() throws Exception {
        buyer("13800000110");
        // Changes goods 2 in the store before ordering it: price 0.21 with discount 50.
        JsonObject grapes = server.store.find("goods", "id", 2);
        grapes.addProperty("price", 0.21);
        grapes.addProperty("discount", 50);
        // Tabs 2 to 4 match statuses 2 to 4, so each pass places a full-price goods-1 order and
        // then a discounted goods-2 order at that status.
        for (int status = 2; status <= 4; status++) {
            order(status, 1);
            // With price 0.21, discount 50 and an orderAmount of 0.1 on its line, the goods-2 row
            // (row 0, the newer order) must show 0.11.
            line(order(status, 2)).addProperty("orderAmount", 0.1);
            RecyclerView list = list(tab(status));
            View discounted = row(list, 0);
            assertTrue(texts(discounted).contains("0.11"));
            assertEquals(View.VISIBLE, discounted.findViewById(R.id.qb_order_item_yprice).getVisibility());
            // Binding the full-price goods-1 row into the goods-2 view must hide the original
            // price that view showed.
            assertEquals(View.GONE, reuse(list, 0, 1).findViewById(R.id.qb_order_item_yprice).getVisibility());
        }
    }

    @Test
    public void anEmptyAnswerLeavesTheAllAndUnpaidTabsEmpty() throws Exception {
        buyer("13800000108");
        order(1, 1);
        // Both list endpoints answer with an empty body; the tabs must load with zero rows rather
        // than fail.
        server.route("/order/getUserAllOrder", r -> "");
        server.route("/order/getUserDaiFuKuanOrder", r -> "");
        assertEquals(0, rows(tab(0)));
        assertEquals(0, rows(tab(1)));
    }

    @Test
    public void aFailedLoadOfOrdersToShipStopsTheSpinnerAndItsPageIsAskedForAgain() throws Exception {
        buyer("13800000109");
        // Eleven one-line to-ship orders, one more than the first page of ten that the pull loads.
        for (int i = 0; i < 11; i++) order(2, 1);
        tabs = tab(2);
        CommonRefreshView view = tabs.findViewById(R.id.qb_order_common_refresh_view);
        // The endpoint starts down, so this first pull fails and the spinner must still stop.
        boolean[] down = failing(server, "/order/getUserOrderNewByStatus");
        pull(view);
        assertFalse(view.isRefreshing());
        down[0] = false;
        pull(view);
        assertEquals(10, rows(tabs));
        down[0] = true;
        // Binding row 9, the last of the first page, asks for the next page, which fails while the
        // endpoint is down.
        row(list(tabs), 9);
        settle();
        down[0] = false;
        // Binding row 9 again after recovery must ask for the same page again, bringing in the
        // eleventh row.
        row(list(tabs), 9);
        settle();
        assertEquals(11, rows(tabs));
    }
}

/** A signed-in buyer with an address, orders made through the server, and the order list steps. */
abstract class OrderSteps extends AppTestBase {
    /**
     * Server user id of the buyer, set by buyer() and sent with every request.
     */
    String uid;
    /**
     * Phone of the buyer, reused as the contact phone of the address and of each order.
     */
    String phone;
    /**
     * Quantity for single-goods orders only; cart orders always add 1 of each goods.
     */
    int num = 1;
    /**
     * The tab screen opened last; handBack targets it after a details or return screen closes.
     */
    Mine_OrderActivity tabs;

    /**
     * Registers, signs in and adds an address, which paying needs; call it before order().
     */
    void buyer(String phone) throws Exception {
        this.phone = phone;
        uid = newUser(phone).get("userId").getAsString();
        signIn(phone);
        address();
    }

    /**
     * Can be called again to restore an address after the addresses table is cleared.
     */
    void address() throws Exception {
        post("/harvestAddress/addHarvestAddress", form("userId", uid, "consignee", "张三", "phone", phone, "xxdz", "人民路1号", "areaStr", "江西省赣州市"));
    }

    /** An order of one of each goods id (several go through the cart), brought to a status: 1 unpaid, 2 paid, 3 shipped, 4 received. */
    String order(int status, int... goods) throws Exception {
        JsonObject r;
        // One goods uses buy-now; several go through the cart and addShopCartOrder, which takes a
        // bracketed list of cart ids.
        if (goods.length == 1) {
            r = post("/order/buyNowNew", form("userId", uid, "id", "" + goods[0], "num", "" + num));
        } else {
            StringBuilder ids = new StringBuilder();
            for (int g : goods) {
                post("/shoppingCart/addCommodityOfShoppingCart", form("userId", uid, "commodityId", "" + g, "num", "1", "demandId", "0", "demand", ""));
                // Builds the list text: for goods 1 and 3 with cart ids 7 and 8 it becomes [7,8]
                // once the closing bracket is appended below; find takes the first cart row with
                // that goods id.
                ids.append(ids.length() == 0 ? "[" : ",").append(server.store.find("cart", "commodityId", g).get("id").getAsInt());
            }
            r = post("/order/addShopCartOrder", form("userId", uid, "list", ids + "]"));
        }
        // Both routes answer with data.orderNo, which every later step and the return value use.
        String no = r.getAsJsonObject("data").get("orderNo").getAsString();
        // createOrder2 confirms the order with the buyer's address, leaving it unpaid at status 1.
        post("/order/createOrder2", form("type", "10", "paymentPassword", "", "orderNo", no, "acceptName", "张三", "phone", phone, "address", "江西省赣州市人民路1号", "mess", ""));
        // Each step runs for every higher status, so status 4 pays, ships with two traces and
        // confirms receipt in that order; the payment sends amount 0 and tradeNo T followed by the
        // order number.
        if (status > 1) post("/order/payUpdateOrderStatus", form("orderNo", no, "card", "", "amount", "0", "tradeNo", "T" + no, "transaction_type", "1"));
        if (status > 2) post("/merchant/shipOrder", form("orderNo", no, "company", "顺丰速运", "trackingNo", "SF" + no, "traces", "已揽收\n运输中"));
        // Receipt is confirmed by line id, taken from the last line of the order.
        if (status > 3) post("/order/confirmReceiptNew", form("orderId", line(no).get("id").getAsString()));
        return no;
    }

    /**
     * All store rows of the order, one per goods; empty after a delete.
     */
    List<JsonObject> lines(String no) {
        return server.store.where("orders", l -> l.get("orderNo").getAsString().equals(no));
    }

    /**
     * The last line of the order; throws IndexOutOfBoundsException when the order has no lines.
     */
    JsonObject line(String no) {
        List<JsonObject> ls = lines(no);
        return ls.get(ls.size() - 1);
    }

    /**
     * Status of the last line only; callers that need every line use lines().
     */
    int status(String no) {
        return line(no).get("status").getAsInt();
    }

    /**
     * position picks the tab: 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to review.
     */
    static Mine_OrderActivity tab(int position) {
        return open(Mine_OrderActivity.class, new Intent(app(), Mine_OrderActivity.class).putExtra("position", position));
    }

    /** Opens an order tab and the details of one of its rows. */
    <T extends Activity> T details(int tab, int row, Class<T> type) {
        // Also replaces tabs, so later handBack calls go to this tab screen.
        tabs = tab(tab);
        row(list(tabs), row).performClick();
        return follow(tabs, type);
    }

    static List<String> shown(Activity a) {
        return shown(list(a));
    }

    static int rows(Activity a) {
        // Counts the adapter's data list rather than getItemCount, so views the adapter adds
        // beside the data, such as an empty view, are not counted.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?>) list(a).getAdapter()).getData().size();
    }

    /** Pulls a list down as a user does: the spinner shows and the list refreshes. */
    static void pull(CommonRefreshView view) throws Exception {
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // private mListener is read by reflection and its onRefresh called as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        view.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view.getSwipeRefreshLayout())).onRefresh();
        settle();
    }

    /** Makes an endpoint of the server answer HTTP 500 while the returned flag is set (it starts set). */
    @SuppressWarnings("unchecked")
    static boolean[] failing(ShopServer server, String path) throws Exception {
        // routes is private, so reflection reads the handler already registered for path before it
        // is replaced.
        Field routes = ShopServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ShopServer.Handler real = ((Map<String, ShopServer.Handler>) routes.get(server)).get(path);
        // A one-element array gives the lambda a flag the caller can still flip after this
        // returns.
        boolean[] down = {true};
        server.route(path, r -> {
            // While down, the handler throws instead of answering; once cleared, requests go to
            // the saved handler unchanged.
            if (down[0]) throw new Exception("down");
            return real.handle(r);
        });
        return down;
    }

    /** Asks for a return on the return form with the reason at an index, and hands the answer back to the screen below. */
    static void applyForReturn(Activity apply, int reason, Activity parent) {
        // Opens the reason picker, picks the index, submits, then hands the form's result back to
        // parent.
        click(apply, R.id.return_cause);
        pick(reason);
        click(apply, R.id.mine_thsq);
        handBack(apply, parent);
    }
}
