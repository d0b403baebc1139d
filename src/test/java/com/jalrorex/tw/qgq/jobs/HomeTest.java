/*
 * Checks the home tab of the main screen against the seeded test server: the banner pager,
 * category strip and promo blocks in the hot-goods list header, and the paged hot-goods rows with
 * their prices. It also covers the promotion dialog that opens with the screen, and the QR button,
 * whose target depends on login and agent status. Each test mutates `server.store` before calling
 * `open`, so that each screen is built from that data. The static `addGoods` and `loaded` helpers
 * seed goods and read which image address each view was given.
 */
package com.jalrorex.tw.qgq.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Classify_resultActivity;
import com.jalrorex.tw.qgq.Ui.Activity.CommodityDetails_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Ewm_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Lobby_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Login.LoginActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1-B6: home banners, category strip, hot goods with paging, promo blocks, promotion pop-up, QR code / agency lobby. */
public class HomeTest extends AppTestBase {

    /** Adds an on-sale goods row in a category and returns it. */
    static JsonObject addGoods(Store st, int category, String name, double price, int discount) {
        // Deep-copies goods row 1 so the new row inherits every field it does not override,
        // without changing the seed row itself.
        JsonObject g = st.find("goods", "id", 1).deepCopy();
        g.addProperty("name", name);
        g.addProperty("desc", name + " 描述");
        g.addProperty("price", price);
        g.addProperty("discount", discount);
        g.addProperty("functionalClassification", category);
        g.addProperty("salesVolume", 1);
        return st.insert("goods", "id", g);
    }

    /** The address Glide was asked to load into an image view. */
    static String loaded(ImageView v) throws Exception {
        // Glide keeps its pending request as the view's tag. If no load was started, the tag is
        // null and the next line throws instead of returning.
        Object request = v.getTag();
        // The request exposes no getter for the address it loads, so its private `model` field is
        // read by reflection.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (String) model.get(request);
    }

    @Test
    public void homeShowsCategoriesPromosAndPagesOfHotGoodsThatOpenTheirScreens() throws Exception {
        // Eleven goods in category 1 at price 10 with discount 50. Each should show 10 × 50 / 100
        // = 5.00, and together they push the list past its first page.
        for (int i = 0; i < 11; i++) addGoods(server.store, 1, "苹果" + i, 10, 50);
        MainActivity main = open(MainActivity.class);
        RecyclerView hot = list(main.getWindow().getDecorView(), R.id.common_refresh_view2);
        // Row 0 is the list header holding the banner, category strip and promo blocks. Goods rows
        // start at row 1.
        View header = row(hot, 0);
        assertTrue(texts(header).containsAll(java.util.Arrays.asList("新鲜水果", "茶饮冲调", "限时折扣 低至8折", "新品上市 产地直采")));
        // The left promo block shows the promo image named by the server, checked through the
        // address Glide received.
        assertEquals("http://www.shop.example/data/img/promo_news.png", loaded((ImageView) header.findViewById(R.id.zx_image)));

        assertEquals("[江西赣南脐橙 新鲜现摘 果大汁多, ¥ , 39.90, 月销320件]", texts(row(hot, 1)).toString());
        assertEquals("[云南阳光玫瑰 香甜脆爽 限时折扣, ¥ , 47.92, 月销150件]", texts(row(hot, 2)).toString());
        // Row 10 is reached and pending work settled before row 13 is read, because rows past the
        // first page exist only after this step.
        row(hot, 10);
        settle();
        // Row 13 is the last added goods row, 苹果10, with 10 at 50 percent discount shown as 5.00.
        assertEquals("[苹果10 描述, ¥ , 5.00, 月销1件]", texts(row(hot, 13)).toString());
        row(hot, 13);
        settle();
        // The header plus 13 goods rows. Reaching the last row again and settling added nothing,
        // so paging stops once the server has no more goods.
        assertEquals(1 + 13, hot.getAdapter().getItemCount());

        row(hot, 2).performClick();
        // Row 2 is the goods with id 2, and tapping it starts a screen carrying that id as a
        // string extra.
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        // The fourth entry of the category strip inside the header opens the category result
        // screen, titled with that category's name.
        row(list(header, R.id.common_refresh_view), 3).performClick();
        Classify_resultActivity category = follow(main, Classify_resultActivity.class);
        assertEquals("茶饮冲调", text(category, R.id.title_title));
    }

    @Test
    public void aPriceOnAHalfCentRoundsUp() {
        JsonObject oranges = server.store.find("goods", "id", 1);
        // 0.21 at 50 percent discount is 0.105, exactly half a cent. The shown 0.11 proves the
        // price rounds the half up rather than down or to even.
        oranges.addProperty("price", 0.21);
        oranges.addProperty("discount", 50);
        MainActivity main = open(MainActivity.class);
        assertTrue(texts(row(list(main.getWindow().getDecorView(), R.id.common_refresh_view2), 1)).contains("0.11"));
    }

    @Test
    public void emptyAnswersForTheHotGoodsCategoriesAndPromosLeaveTheHomePageUp() {
        for (String path : new String[]{"/commodity/getCommodity", "/commodity/functionalClassification", "/commodity/getDiscountAndInformation"}) {
            // Each of the three home requests answers with an empty body, so the page must cope
            // without their data.
            server.route(path, r -> "");
        }
        MainActivity main = open(MainActivity.class);
        // The hot-goods heading still renders in the tab container, so none of the three empty
        // answers kept the home page from coming up.
        assertTrue(texts(main.findViewById(R.id.contain_layout)).contains("热门商品"));
    }

    @Test
    public void aBannerShowsItsImageAndOpensItsGoodsOrItsActivityPage() throws Exception {
        MainActivity main = open(MainActivity.class);
        RecyclerView hot = list(main.getWindow().getDecorView(), R.id.common_refresh_view2);
        // The banner widget's first child is its `ViewPager`. Its pages are read from there.
        ViewPager pager = (ViewPager) ((ViewGroup) row(hot, 0).findViewById(R.id.ConvenientBanner)).getChildAt(0);
        View page = page(pager);
        assertEquals("http://www.shop.example/data/img/banner1.jpg", loaded((ImageView) page));
        page.performClick();
        // The first banner leads to goods id 2, opened in the details screen.
        assertEquals("2", follow(main, CommodityDetails_Activity.class).getIntent().getStringExtra("id"));

        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        // Row 0 is read again between the page change and the click, so the current page is looked
        // up after the pager has moved.
        row(hot, 0);
        page(pager).performClick();
        Intent web = started(main, MyWebViewActivity.class);
        // The second banner is an activity link. It opens the web view on the server's commodity
        // page for id 3, with its own title.
        assertEquals("http://www.mall.example/commodity/openCommodity?id=3", web.getStringExtra("url"));
        assertEquals("活动详情", web.getStringExtra("title"));
    }

    private static View page(ViewPager pager) {
        // A `ViewPager` keeps neighbouring pages as children too. The page on screen is the one
        // whose left edge equals the pager's horizontal scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no current banner page");
    }

    @Test
    public void thePromotionPopUpOpensItsPageOrCloses() throws Exception {
        MainActivity main = open(MainActivity.class);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The dialog is already showing right after the activity opens, with no user action.
        assertTrue(popup.isShowing());
        assertEquals("http://www.shop.example/data/img/popup.png", loaded((ImageView) popup.findViewById(R.id.iv_activity)));
        popup.findViewById(R.id.iv_activity).performClick();
        // Tapping the image closes the dialog before the web page starts.
        assertFalse(popup.isShowing());
        Intent web = started(main, MyWebViewActivity.class);
        assertEquals("http://www.mall.example/commodity/openCommodity?id=2", web.getStringExtra("url"));

        // Opening the main screen again shows the pop-up again, because the seeded campaign shows
        // on every open.
        open(MainActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.dialog_close).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void noPopUpWhenThereIsNoCampaignOrItIsNotShownEveryTime() {
        // With `isEveryTime` set to 0, the seeded campaign no longer pops up on open.
        server.store.table("popup").get(0).addProperty("isEveryTime", 0);
        open(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // With the popup table emptied, the server has no campaign at all, and still no dialog
        // appears.
        server.store.table("popup").clear();
        open(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theQrButtonAsksForALoginThenOpensTheLobbyOrTheAgentsQrCode() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.index_qr_code);
        // Without a session, the QR button only asks for a login.
        started(main, LoginActivity.class);

        // A plain logged-in user is sent to the lobby screen.
        user("13900000001");
        click(main, R.id.index_qr_code);
        follow(main, Lobby_Activity.class);

        // A user flagged with `isAgent` 1 gets the QR code screen instead of the lobby.
        newUser("13900000002").addProperty("isAgent", 1);
        signIn("13900000002");
        click(main, R.id.index_qr_code);
        follow(main, Ewm_Activity.class);
    }
}
