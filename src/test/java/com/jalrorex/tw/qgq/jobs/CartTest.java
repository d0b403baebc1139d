/*
 * Exercises the cart fragment on main tab 3 against the ShopServer test store: rows are seeded
 * with cart(user, goods, num), the tab is opened with openCart, and assertions check both the
 * screen and the stored cart or order rows. Quantity edits, selection totals, deletions and
 * checkout are followed from the tap to the stored record, and empty or failing cart responses are
 * checked for their toasts. page points at the view of the most recently opened cart, so openCart
 * must run again after seeding rows or changing routes.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Add_SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.CommodityDetails_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.PayActivity;
import com.jalrorex.tw.qgq.Ui.Fragment.GwcFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B18-B22: view the cart, change quantities, select items with the running total, delete an item, check out. */
public class CartTest extends AppTestBase {
    /**
     * Owner of every cart row these tests create.
     */
    private JsonObject user;
    private MainActivity main;
    /**
     * View of the cart fragment in main, replaced on each openCart; row, allSelected and the total
     * checks read from it.
     */
    private View page;

    @Before
    public void signedIn() throws Exception {
        user = user("13800000091");
    }

    /**
     * Builds a new main activity on tab 3 each time, so the cart is fetched again under the
     * current routes.
     */
    private void openCart() {
        main = mainTab(3);
        page = fragment(main, GwcFragment.class).getView();
    }

    private View row(int position) {
        return row(list(page, R.id.common_refresh_view), position);
    }

    /**
     * Reads the quantity from the server's cart row with the same id, not from the screen.
     */
    private int num(JsonObject row) {
        return server.store.find("cart", "id", row.get("id")).get("num").getAsInt();
    }

    private boolean allSelected() {
        // Select-all state is read from the image resource the select-all icon was created from.
        return shadowOf(((ImageView) page.findViewById(R.id.gwc_all_select)).getDrawable()).getCreatedFromResId() == R.mipmap.yes_selected;
    }

    @Test
    public void theCartListsTheRowsNewestFirstWithDiscountedAndOriginalPrices() {
        // Goods 2 is added last, so it is row 0.
        cart(user, 1, 2);
        cart(user, 2, 1);
        openCart();
        List<String> grapes = texts(row(0)), oranges = texts(row(1));
        assertTrue(grapes.containsAll(java.util.Arrays.asList("云南阳光玫瑰 香甜脆爽 限时折扣", "47.92", "¥ 59.90", "1")));
        assertTrue(oranges.containsAll(java.util.Arrays.asList("江西赣南脐橙 新鲜现摘 果大汁多", "39.90", "2")));
        // Without a discount only the plain price is shown, with no ¥ original price.
        assertFalse(oranges.contains("¥ 39.90"));
        row(1).performClick();
        // Tapping a row opens the goods details with the goods id as a string extra.
        assertEquals("1", started(main, CommodityDetails_Activity.class).getStringExtra("id"));
    }

    @Test
    public void plusMinusAndATypedNumberChangeTheQuantityOnTheServer() {
        JsonObject oranges = cart(user, 1, 2);
        openCart();
        // Plus and minus each write the new quantity to the server at once: 2 to 3 and back to 2.
        click(row(0), R.id.gwc_jia_fl);
        assertEquals(3, num(oranges));
        assertEquals("3", text(row(0), R.id.gwc_num));
        click(row(0), R.id.gwc_jian_fl);
        assertEquals(2, num(oranges));
        click(row(0), R.id.gwc_num);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.gwc_num)).setText("6");
        d.findViewById(R.id.gwc_jian_fl).performClick();
        d.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals(5, num(oranges));
        assertFalse(d.isShowing());
        assertEquals("5", text(row(0), R.id.gwc_num));
    }

    @Test
    public void aQuantityBelowOneOrAboveTheStockIsRefused() {
        JsonObject tea = cart(user, 6, 1);
        openCart();
        // Minus at quantity 1 is refused.
        click(row(0), R.id.gwc_jian_fl);
        assertEquals("不能再减了", toast());
        click(row(0), R.id.gwc_num);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.gwc_num)).setText("");
        d.findViewById(R.id.confirm).performClick();
        // The empty field is answered at once, while 0 and 21 need settle before their toasts
        // appear.
        assertEquals("请输入商品数量", toast());
        ((TextView) d.findViewById(R.id.gwc_num)).setText("0");
        d.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("商品数量不能小于1", toast());
        ((TextView) d.findViewById(R.id.gwc_num)).setText("21");
        d.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("库存不足", toast());
        // After a refused quantity the dialog stays open and the stored quantity stays 1.
        assertTrue(d.isShowing());
        assertEquals(1, num(tea));
    }

    @Test
    public void selectAllAndPayAskForGoodsWhenTheCartDidNotLoad() {
        cart(user, 1, 2);
        // An empty body leaves the cart unloaded, which select all and pay treat like an empty
        // cart.
        server.route("/shoppingCart/getShoppingCartByUserId", r -> "");
        openCart();
        click(page, R.id.all_select);
        assertEquals("添加几件商品到购物车吧!", toast());
        server.route("/shoppingCart/getShoppingCartByUserId", r -> {
            throw new Exception("down");
        });
        openCart();
        click(page, R.id.all_select);
        assertEquals("添加几件商品到购物车吧!", toast());
        click(page, R.id.gwc_payment);
        assertEquals("添加几件商品到购物车吧!", toast());
    }

    @Test
    public void selectingRowsAndSelectAllKeepTheRunningTotalAndCount() {
        cart(user, 1, 2);
        cart(user, 2, 1);
        openCart();
        click(row(0), R.id.gwc_select);
        // Grapes at 47.92 × 1 give 47.92; the count is pieces, not rows.
        assertEquals("47.92", text(page, R.id.gwc_hjje));
        assertEquals("1", text(page, R.id.gwc_bt_js));
        click(row(1), R.id.gwc_select);
        // Oranges add 39.90 × 2 = 79.80 for 127.72 and 3 pieces, and with every row selected the
        // select-all icon turns on.
        assertEquals("127.72", text(page, R.id.gwc_hjje));
        assertEquals("3", text(page, R.id.gwc_bt_js));
        assertTrue(allSelected());
        click(row(0), R.id.gwc_select);
        assertEquals("79.80", text(page, R.id.gwc_hjje));
        assertEquals("2", text(page, R.id.gwc_bt_js));
        assertFalse(allSelected());
        // With rows partly selected, select all selects every row; a second tap clears them to
        // 0.00 and 0.
        click(page, R.id.all_select);
        assertEquals("127.72", text(page, R.id.gwc_hjje));
        assertEquals("3", text(page, R.id.gwc_bt_js));
        assertTrue(allSelected());
        click(page, R.id.all_select);
        assertEquals("0.00", text(page, R.id.gwc_hjje));
        assertEquals("0", text(page, R.id.gwc_bt_js));
    }

    @Test
    public void aLongPressDeletesTheRowAndTakesItOffTheTotal() {
        JsonObject oranges = cart(user, 1, 2), grapes = cart(user, 2, 1);
        openCart();
        click(row(0), R.id.gwc_select);
        click(row(1), R.id.gwc_select);
        // Deleting the selected grapes row takes its 47.92 off, leaving the oranges' 79.80 and 2
        // pieces.
        row(0).performLongClick();
        confirm(null);
        assertEquals("删除成功!", toast());
        assertNull(server.store.find("cart", "id", grapes.get("id")));
        assertEquals("79.80", text(page, R.id.gwc_hjje));
        assertEquals("2", text(page, R.id.gwc_bt_js));
        row(0).performLongClick();
        confirm(null);
        assertNull(server.store.find("cart", "id", oranges.get("id")));
        assertTrue(server.store.table("cart").isEmpty());
        assertEquals("0.00", text(page, R.id.gwc_hjje));
        assertEquals("0", text(page, R.id.gwc_bt_js));
    }

    @Test
    public void checkingOutTheSelectedRowsPreparesOneOrderAndOpensItsConfirmation() {
        address(user);
        cart(user, 1, 2);
        cart(user, 2, 1);
        cart(user, 3, 1);
        openCart();
        click(row(0), R.id.gwc_select);
        // Newest first makes row 0 goods 3 at 89.00 × 1 and row 2 goods 1 at 39.90 × 2, so the
        // confirmation shows 3 pieces and 89.00 + 79.80 = 168.80.
        click(row(2), R.id.gwc_select);
        click(page, R.id.gwc_payment);
        PayActivity pay = follow(main, PayActivity.class);
        List<JsonObject> lines = server.store.table("orders");
        assertEquals(2, lines.size());
        // Both selected rows become order lines sharing one order number.
        assertEquals(lines.get(0).get("orderNo"), lines.get(1).get("orderNo"));
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("共 3 件商品", "合计: ¥ 168.80")));
    }

    @Test
    public void checkingOutWithoutAnAddressAsksForOneFirst() {
        JsonObject oranges = cart(user, 1, 2), grapes = cart(user, 2, 1);
        openCart();
        click(page, R.id.all_select);
        click(page, R.id.gwc_payment);
        // Without an address, checkout sends the selection to the add-address screen instead of
        // creating orders.
        assertEquals("添加一个收货地址!", toast());
        Intent add = started(main, Add_SiteActivity.class);
        assertEquals("pay", add.getStringExtra("pay"));
        // json lists the selected cart ids in screen order, newest row first.
        assertEquals("[" + grapes.get("id") + "," + oranges.get("id") + "]", add.getStringExtra("json"));
        assertTrue(server.store.table("orders").isEmpty());
    }

    @Test
    public void checkingOutNeedsGoodsInTheCartAndASelection() {
        openCart();
        click(page, R.id.all_select);
        assertEquals("添加几件商品到购物车吧!", toast());
        click(page, R.id.gwc_payment);
        assertEquals("添加几件商品到购物车吧!", toast());
        cart(user, 1, 1);
        openCart();
        // A loaded cart with nothing selected is refused before any order is written.
        click(page, R.id.gwc_payment);
        assertEquals("您还没有选择商品!", toast());
        assertTrue(server.store.table("orders").isEmpty());
    }
}
