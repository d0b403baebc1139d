/*
 * Tests the goods details screen: its goods, reviews and page tabs, the review lists, favourite,
 * share, service chat, add to cart and buy now. details opens the screen for a goods id, and
 * review writes review rows into the store, so tests can set up data before the screen loads.
 * Sign-in comes from user; tests that skip it check that collect and cart send the user to login.
 * Failures come from failing, whose returned flag switches a failing route on and off, and from a
 * route that throws so the screen loads without its details.
 */
package com.jalrorex.tw.qgq.jobs;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Add_SiteActivity;
import com.jalrorex.tw.qgq.Ui.Activity.CommodityDetails_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Evaluate_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Login.LoginActivity;
import com.jalrorex.tw.qgq.Ui.Activity.PayActivity;
import com.jalrorex.tw.qgq.Ui.Fragment.Commodity_Details_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Details_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Evaluate_Fragment;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

import org.junit.Test;

import static com.jalrorex.tw.qgq.jobs.HomeTest.addGoods;
import static com.jalrorex.tw.qgq.jobs.HomeTest.loaded;
import static com.jalrorex.tw.qgq.jobs.OrderSteps.failing;
import static com.jalrorex.tw.qgq.jobs.OrderSteps.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B11-B17: goods details and its three tabs, reviews, favourite, share, chat, add to cart, buy now. */
public class GoodsDetailsTest extends AppTestBase {

    /**
     * Static and package-private, so other tests in this package can open a details screen by
     * goods id.
     */
    static CommodityDetails_Activity details(int id) {
        return open(CommodityDetails_Activity.class, new Intent(app(), CommodityDetails_Activity.class).putExtra("id", "" + id));
    }

    /**
     * Writes one review straight into the evaluations table, keyed by id. time is a text timestamp
     * that sets both the list order and the date shown.
     */
    private void review(int goods, String name, String content, int stars, String time) {
        JsonObject e = new JsonObject();
        e.addProperty("commodityId", goods);
        e.addProperty("userName", name);
        e.addProperty("content", content);
        e.addProperty("stars", stars);
        e.addProperty("createTime", time);
        server.store.insert("evaluations", "id", e);
    }

    @Test
    public void goodsDetailsShowTheGoodsTabThenTheReviewsAndThePageTabs() throws Exception {
        // Goods 2 is favourited before the screen opens, so the label reads 已收藏 on load.
        insert(user("13900000011"), "favGoods", "{commodityId:2}");
        CommodityDetails_Activity a = details(2);
        assertEquals("已收藏", text(a, R.id.cs_is_sctv));
        View goods = fragment(a, Commodity_Details_Fragment.class).getView();
        // The first five texts are name, sale price, original price, sales and origin.
        assertEquals("[阳光玫瑰葡萄, ¥ 47.92, ¥ 59.90, 销量 150, 云南]", texts(goods).subList(0, 5).toString());
        // The banner's first child is its ViewPager, and page 0's image must be loaded from the
        // goods' first picture URL.
        ViewPager pictures = (ViewPager) ((ViewGroup) goods.findViewById(R.id.ConvenientBanner)).getChildAt(0);
        assertEquals("http://www.shop.example/data/img/goods2.jpg", loaded((ImageView) pictures.getChildAt(0)));

        // Switching tabs shows one fragment at a time. Reviews hides the goods tab, details loads
        // the goods page URL into its WebView, and goods brings the first tab back.
        click(a, R.id.cd_pj);
        assertFalse(fragment(a, Commodity_Details_Fragment.class).isVisible());
        assertTrue(fragment(a, Evaluate_Fragment.class).isVisible());
        click(a, R.id.cd_details);
        assertFalse(fragment(a, Evaluate_Fragment.class).isVisible());
        View page = fragment(a, Details_Fragment.class).getView().findViewById(R.id.webview);
        assertEquals("http://www.shop.example/commodity/openCommodity?id=2", shadowOf((android.webkit.WebView) page).getLastLoadedUrl());
        click(a, R.id.cd_commodity);
        assertTrue(fragment(a, Commodity_Details_Fragment.class).isVisible());
        click(a, R.id.back_cd);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theReviewsTabAndTheAllReviewsScreenListTheGoodsReviewsNewestFirst() {
        // Of three reviews, one belongs to another goods. Only the two for goods 2 count, so the
        // summary reads (2) and names the newest reviewer.
        review(2, "", "", 3, "2024-03-05 09:10:11");
        review(1, "别人", "另一件商品", 5, "2024-03-06 09:10:11");
        review(2, "小王", "很甜", 5, "2024-03-07 21:10:11");
        CommodityDetails_Activity a = details(2);
        View goods = fragment(a, Commodity_Details_Fragment.class).getView();
        assertEquals("(2)", text(goods, R.id.cd_pj_num));
        assertEquals("小王", text(goods, R.id.cd_pj_name));

        click(a, R.id.cd_pj);
        RecyclerView tab = list(fragment(a, Evaluate_Fragment.class).getView(), R.id.common_refresh_view2);
        assertEquals(2, tab.getAdapter().getItemCount());
        assertEquals("[小王, 2024-03-07, 很甜]", texts(row(tab, 0)).toString());
        // The older review has an empty name and empty content, so the row shows the fallback name
        // 用户 and the no-review text.
        assertEquals("[用户, 2024-03-05, 此用户没有填写评价]", texts(row(tab, 1)).toString());
        // A 3-star review shows star_2 but hides star_3.
        assertEquals(View.VISIBLE, row(tab, 1).findViewById(R.id.star_2).getVisibility());
        assertEquals(View.GONE, row(tab, 1).findViewById(R.id.star_3).getVisibility());

        // The look-all link opens the full reviews screen with the same two rows, newest first.
        goods.findViewById(R.id.cd_look_pj).performClick();
        Evaluate_Activity all = follow(a, Evaluate_Activity.class);
        RecyclerView rows = list(all.getWindow().getDecorView(), R.id.common_refresh_view2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("[小王, 2024-03-07, 很甜]", texts(row(rows, 0)).toString());
    }

    @Test
    public void eachGoodsScreenShowsItsOwnReviewsAndAFailedLoadStopsTheSpinnerAndIsAskedForAgain() throws Exception {
        // Eleven reviews with rising timestamps make 很甜10 the newest and first; one more review
        // belongs to goods 1.
        for (int i = 0; i < 11; i++) review(2, "小王", "很甜" + i, 5, "2024-03-" + (10 + i) + " 09:10:11");
        review(1, "别人", "另一件商品", 5, "2024-03-06 09:10:11");
        CommodityDetails_Activity grapes = details(2), oranges = details(1);
        click(grapes, R.id.cd_pj);
        CommonRefreshView view = fragment(grapes, Evaluate_Fragment.class).getView().findViewById(R.id.common_refresh_view2);
        assertEquals("很甜10", texts(row(view.getRefreshView(), 0)).get(2));
        // Goods 1's reviews tab shows only its own review, so each screen asks for its own goods
        // id.
        click(oranges, R.id.cd_pj);
        assertEquals("另一件商品", texts(row(list(fragment(oranges, Evaluate_Fragment.class).getView(), R.id.common_refresh_view2), 0)).get(2));

        // With the review route failing, a pull must still stop the spinner. After the failure is
        // lifted, the pull loads a first page of 10.
        boolean[] down = failing(server, "/evaluate/getCommodityEvaluateAll");
        pull(view);
        assertFalse(view.isRefreshing());
        down[0] = false;
        pull(view);
        assertEquals(10, view.getRefreshView().getAdapter().getItemCount());
        // Touching row 9, the last of the first page, asks for the next page. Failing it first and
        // then succeeding shows the load is retried, ending at 11.
        down[0] = true;
        row(view.getRefreshView(), 9);
        settle();
        down[0] = false;
        row(view.getRefreshView(), 9);
        settle();
        assertEquals(11, view.getRefreshView().getAdapter().getItemCount());
    }

    @Test
    public void collectingGoodsAddsThemToTheFavouritesAndASecondTapRemovesThem() throws Exception {
        CommodityDetails_Activity out = details(1);
        // Signed out, collecting starts login.
        click(out, R.id.cd_collect);
        started(out, LoginActivity.class);

        String userId = user("13900000012").get("userId").getAsString();
        CommodityDetails_Activity a = details(1);
        click(a, R.id.cd_collect);
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", text(a, R.id.cs_is_sctv));
        // Exactly one favourite row exists for this user and goods 1; the second tap removes it
        // and the label returns to 收藏.
        assertEquals(1, server.store.where("favGoods", f -> f.get("userId").getAsString().equals(userId) && f.get("commodityId").getAsInt() == 1).size());
        click(a, R.id.cd_collect);
        assertEquals("已取消收藏", toast());
        assertEquals("收藏", text(a, R.id.cs_is_sctv));
        assertTrue(server.store.table("favGoods").isEmpty());
    }

    @Test
    public void sharingGoodsTellsTheServerWhoShared() throws Exception {
        String userId = user("13900000013").get("userId").getAsString();
        CommodityDetails_Activity a = details(1);
        // The share is checked after 500 ms pass; exactly one row with this userId is expected.
        click(a, R.id.share_commodity);
        pass(500);
        assertEquals(1, server.store.table("shares").size());
        assertEquals(userId, server.store.table("shares").get(0).get("userId").getAsString());
    }

    @Test
    public void chattingAboutGoodsOpensTheServiceChatWithTheGoodsAndClearsTheBadgeAfter() throws Exception {
        user("13900000014");
        CommodityDetails_Activity a = details(1);
        click(a, R.id.kf);
        // The chat is started for a result. Its commodity extra joins name, price and image URL
        // with two spaces between each.
        Intent chat = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("江西赣南脐橙 新鲜现摘 果大汁多  ¥39.90  http://www.shop.example/data/img/goods1.jpg", chat.getStringExtra(ChatActivity.EXTRA_COMMODITY));
        // isGone is "yes" while the chat is open; the result for request code 15 sets it back to
        // empty.
        assertEquals("yes", sp("isGone"));
        shadowOf(a).receiveResult(chat, 15, null);
        assertEquals("", sp("isGone"));
    }

    @Test
    public void chattingAboutGoodsOpensForAUserWithoutAPhone() throws Exception {
        user("13900000019");
        // The stored phone is blanked to show the chat still opens without one.
        app().getSharedPreferences("APTX", 0).edit().putString("phone", "").commit();
        CommodityDetails_Activity a = details(1);
        click(a, R.id.kf);
        assertEquals(ChatActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addingGoodsToTheCartUsesTheirFirstSpec() throws Exception {
        String userId = user("13900000015").get("userId").getAsString();
        // Adding without choosing a spec takes the first one: 5斤装, demandId 1, price 39.9,
        // quantity 1.
        click(details(1), R.id.cd_add_gwc);
        assertEquals("添加成功!", toast());
        JsonObject row = server.store.find("cart", "userId", userId);
        assertEquals(1, row.get("commodityId").getAsInt());
        assertEquals(1, row.get("num").getAsInt());
        assertEquals("5斤装", row.get("demand").getAsString());
        assertEquals(1, row.get("demandId").getAsInt());
        assertEquals(39.9, row.get("price").getAsDouble(), 0);
    }

    @Test
    public void addingToTheCartNeedsALoginASpecAndStock() throws Exception {
        CommodityDetails_Activity out = details(1);
        click(out, R.id.cd_add_gwc);
        started(out, LoginActivity.class);
        user("13900000016");
        // Goods added with no spec are refused for missing spec or price, and goods 5 is refused
        // for stock; neither attempt writes to the cart.
        click(details(addGoods(server.store, 1, "无规格", 10, 100).get("id").getAsInt()), R.id.cd_add_gwc);
        assertEquals("规格或价格获取失败请稍后重试", toast());
        click(details(5), R.id.cd_add_gwc);
        assertEquals("库存不足", toast());
        assertTrue(server.store.table("cart").isEmpty());
    }

    @Test
    public void buyingNowPreparesAnOrderOrFirstAsksForAnAddress() throws Exception {
        String userId = user("13900000017").get("userId").getAsString();
        CommodityDetails_Activity first = details(2);
        // With no address, buy-now shows a toast and opens the add-address screen marked "pay"
        // with the goods id. No order is written.
        click(first, R.id.cd_ligm);
        assertEquals("请添加一个收货地址!", toast());
        Intent add = started(first, Add_SiteActivity.class);
        assertEquals("pay", add.getStringExtra("pay"));
        assertEquals("2", add.getStringExtra("id"));
        assertTrue(server.store.table("orders").isEmpty());

        // Once an address is posted, buy-now writes an order with status 0 and nums 1 and opens
        // payment. The total of 57.92 is 10.00 above goods 2's price of 47.92.
        post("/harvestAddress/addHarvestAddress", form("userId", userId, "consignee", "张三", "phone", "13900000017", "xxdz", "天河路1号"));
        CommodityDetails_Activity a = details(2);
        click(a, R.id.cd_ligm);
        PayActivity pay = follow(a, PayActivity.class);
        assertEquals("合计: ¥ 57.92", text(pay, R.id.total_price));
        JsonObject order = server.store.find("orders", "userId", userId);
        assertEquals(2, order.get("commodityId").getAsInt());
        assertEquals(1, order.get("nums").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void withoutItsDetailsTheGoodsScreenTakesEveryTapAndCanStillBuyOrBeLeft() throws Exception {
        String userId = user("13900000018").get("userId").getAsString();
        post("/harvestAddress/addHarvestAddress", form("userId", userId, "consignee", "张三", "phone", "13900000018", "xxdz", "天河路1号"));
        // The details route throws, so the screen opens with no goods data.
        server.route("/commodity/openCommodityNew", r -> {
            throw new Exception("down");
        });
        CommodityDetails_Activity a = details(2);
        // Share, collect, chat and reviews are each tapped with no details loaded. Buy-now still
        // writes an order for goods 2, and back still closes the screen.
        for (int id : new int[]{R.id.share_commodity, R.id.cd_collect, R.id.kf, R.id.cd_pj}) click(a, id);
        click(a, R.id.cd_ligm);
        follow(a, PayActivity.class);
        assertEquals(2, server.store.find("orders", "userId", userId).get("commodityId").getAsInt());
        click(a, R.id.back_cd);
        assertTrue(a.isFinishing());
    }
}
