/*
 * Tests the favourite goods and favourite articles lists reached from the mine tab, the product
 * news and flash-sale lists reached from home, and the article reader with its collect and share
 * menu. Favourites are inserted into the server store for the user set by signIn, and removals and
 * collects are checked against that store. Lists that sit inside a refresh view are found through
 * rows. menu reopens the reader's popup each time so its label shows the current state. Two tests
 * cover failure paths: an empty answer and a failing page load that is retried.
 */
package com.jalrorex.tw.qgq.jobs;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.CommodityDetails_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cpzx_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cpzx_WebViewActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Login.LoginActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Spsc_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Wzsc_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Xszk_Activity;
import com.jalrorex.tw.qgq.Ui.Fragment.MineFragment;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

import org.junit.Test;

import static com.jalrorex.tw.qgq.jobs.OrderSteps.failing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A30-A34: favourite goods, favourite articles, product news, reading / collecting / sharing an article, flash-sale goods. */
public class FavouritesNewsTest extends AppTestBase {

    /**
     * Set by signIn; tests that never call it run signed out.
     */
    private JsonObject user;
    private String userId;

    /** Opens the mine tab and taps one of its entries. */
    private MainActivity mine(int entry) {
        MainActivity main = mainTab(4);
        fragment(main, MineFragment.class).getView().findViewById(entry).performClick();
        return main;
    }

    /**
     * Lists held inside a common_refresh_view2 are found from the window's root view.
     */
    private static RecyclerView rows(android.app.Activity a) {
        return list(a.getWindow().getDecorView(), R.id.common_refresh_view2);
    }

    private void signIn() throws Exception {
        user = user("13900000021");
        userId = user.get("userId").getAsString();
    }

    @Test
    public void favouriteGoodsAreListedNewestFirstOpenAndCanBeRemoved() throws Exception {
        signIn();
        // Goods 3 is inserted before goods 1 and the list shows newest first, so row 0 is goods 1
        // and row 1 is goods 3.
        insert(user, "favGoods", "{commodityId:3}");
        insert(user, "favGoods", "{commodityId:1}");
        Spsc_Activity favs = follow(mine(R.id.mine_spsc), Spsc_Activity.class);
        RecyclerView list = list(favs);
        // The price is split into a "¥ " text and the number, so the row's texts are name, symbol,
        // price and monthly sales.
        assertEquals("[江西赣南脐橙 新鲜现摘 果大汁多, ¥ , 39.90, 月销320件]", texts(row(list, 0)).toString());
        assertEquals("黑龙江五常稻花香大米 当季新米", texts(row(list, 1)).get(0));
        row(list, 1).performClick();
        assertEquals("3", follow(favs, CommodityDetails_Activity.class).getIntent().getStringExtra("id"));

        // A long press asks before removing; confirming drops row 0, which leaves goods 3 both on
        // screen and in the store.
        row(list, 0).performLongClick();
        confirm(null);
        assertEquals("已移除收藏", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, server.store.table("favGoods").size());
        assertEquals(3, server.store.table("favGoods").get(0).get("commodityId").getAsInt());
    }

    @Test
    public void favouriteArticlesAreListedOpenAndCanBeRemoved() throws Exception {
        signIn();
        // News 1 goes in before news 3, so newest first puts news 3 in row 0. Row 1 is news 1, and
        // tapping it opens the reader with id 1 in both the URL and the extra.
        insert(user, "favNews", "{newsId:1}");
        insert(user, "favNews", "{newsId:3}");
        Wzsc_Activity favs = follow(mine(R.id.mine_wzsc), Wzsc_Activity.class);
        RecyclerView list = rows(favs);
        assertEquals("[签到领积分]", texts(row(list, 0)).toString());
        assertEquals("[春季新品到店]", texts(row(list, 1)).toString());
        row(list, 1).performClick();
        Intent read = started(favs, Cpzx_WebViewActivity.class);
        assertEquals("http://www.shop.example/news/openNewsContent?id=1", read.getStringExtra("url"));
        assertEquals("1", read.getStringExtra("id"));

        row(list, 0).performLongClick();
        confirm(null);
        assertEquals("已移除收藏", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, server.store.table("favNews").get(0).get("newsId").getAsInt());
        assertEquals(1, server.store.table("favNews").size());
    }

    @Test
    public void anEmptyAnswerShowsNoArticlesAndAFailedLoadOfGoodsStopsSpinningAndIsAskedForAgain() throws Exception {
        signIn();
        // An empty body for the collected news still leaves the adapter reporting one item.
        server.route("/news/getCollectionNews", r -> "");
        assertEquals(1, rows(open(Wzsc_Activity.class)).getAdapter().getItemCount());
        // Eleven favourites, so reaching the final count of 11 needs a later page load.
        for (int i = 0; i < 11; i++) insert(user, "favGoods", "{commodityId:1}");
        Spsc_Activity favs = open(Spsc_Activity.class);
        // While down[0] is true, the goods route fails. Touching row 9 starts a load that fails,
        // and that failure must end the refresh spinner set just before.
        boolean[] down = failing(server, "/commodity/getCollectionCommodity");
        CommonRefreshView pull = favs.findViewById(R.id.common_refresh_view);
        pull.setRefreshing(true);
        row(list(favs), 9);
        settle();
        assertFalse(pull.isRefreshing());
        // With the failure switched off, the same touch loads the rest and all 11 show.
        down[0] = false;
        row(list(favs), 9);
        settle();
        assertEquals(11, list(favs).getAdapter().getItemCount());
    }

    @Test
    public void productNewsFromHomeListsTheArticlesAndOpensOne() {
        MainActivity main = open(MainActivity.class);
        // Home's product-news entry leads to three articles. Tapping row 1 passes its url, id,
        // title, text and image path to the reader, which loads that url.
        main.findViewById(R.id.Sy_cpkx).performClick();
        Cpzx_Activity news = follow(main, Cpzx_Activity.class);
        RecyclerView list = rows(news);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("[从产地直接到餐桌]", texts(row(list, 1)).toString());
        row(list, 1).performClick();
        Cpzx_WebViewActivity read = follow(news, Cpzx_WebViewActivity.class);
        Intent in = read.getIntent();
        assertEquals("http://www.shop.example/news/openNewsContent?id=2", in.getStringExtra("url"));
        assertEquals("2", in.getStringExtra("id"));
        assertEquals("产地直采", in.getStringExtra("title"));
        assertEquals("从产地直接到餐桌", in.getStringExtra("text"));
        assertEquals("/data/img/news2.png", in.getStringExtra("imageurl"));
        assertEquals(in.getStringExtra("url"), shadowOf((android.webkit.WebView) read.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Taps the reader's menu button and returns the latest popup; each call opens a new popup, so
     * its label reflects the current collect state.
     */
    private PopupWindow menu(Cpzx_WebViewActivity read) {
        click(read, R.id.rightImage);
        return shadowOf((android.app.Application) app()).getLatestPopupWindow();
    }

    @Test
    public void anArticleCanBeCollectedUncollectedAndShared() throws Exception {
        signIn();
        // The reader is opened with the same extras the news list passes for article 2.
        Intent in = new Intent(app(), Cpzx_WebViewActivity.class).putExtra("url", "http://www.shop.example/news/openNewsContent?id=2")
                .putExtra("id", "2").putExtra("title", "产地直采").putExtra("text", "从产地直接到餐桌").putExtra("imageurl", "/data/img/news2.png");
        Cpzx_WebViewActivity read = open(Cpzx_WebViewActivity.class, in);
        TextView collect = menu(read).getContentView().findViewById(R.id.cpzx_sc);
        assertEquals("收藏", collect.getText().toString());
        // Collecting stores newsId 2 for this user. The next menu shows the label flipped to 取消收藏,
        // and uncollecting empties favNews.
        collect.performClick();
        settle();
        assertEquals("收藏成功", toast());
        assertEquals(2, server.store.find("favNews", "userId", userId).get("newsId").getAsInt());

        PopupWindow again = menu(read);
        TextView uncollect = again.getContentView().findViewById(R.id.cpzx_sc);
        assertEquals("取消收藏", uncollect.getText().toString());
        uncollect.performClick();
        settle();
        assertEquals("已取消收藏", toast());
        assertTrue(server.store.table("favNews").isEmpty());

        // The share is checked after 500 ms pass, expecting a shares row with this userId.
        menu(read).getContentView().findViewById(R.id.cpzx_share).performClick();
        pass(500);
        assertEquals(userId, server.store.table("shares").get(0).get("userId").getAsString());
    }

    @Test
    public void anArticleWithoutAnAddressShowsNothingAndCollectingOneNeedsALogin() {
        // With no url extra, the reader toasts that the path is empty and shows the zwsj view.
        Cpzx_WebViewActivity none = open(Cpzx_WebViewActivity.class);
        assertEquals("访问路径为空", toast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.zwsj).getVisibility());

        Cpzx_WebViewActivity read = open(Cpzx_WebViewActivity.class, new Intent(app(), Cpzx_WebViewActivity.class)
                .putExtra("url", "http://www.shop.example/news/openNewsContent?id=1").putExtra("id", "1"));
        // Signed out, collecting starts login and stores nothing.
        menu(read).getContentView().findViewById(R.id.cpzx_sc).performClick();
        settle();
        started(read, LoginActivity.class);
        assertTrue(server.store.table("favNews").isEmpty());
    }

    @Test
    public void flashSaleFromHomeListsTheDiscountedGoodsAndOpensOne() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.Sy_qmzk).performClick();
        Xszk_Activity sale = follow(main, Xszk_Activity.class);
        RecyclerView list = rows(sale);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each row shows name, sale price and sold count; tapping row 1 opens goods 4.
        assertTrue(texts(row(list, 0)).containsAll(java.util.Arrays.asList("阳光玫瑰葡萄", "47.92", "已抢购150件")));
        assertTrue(texts(row(list, 1)).containsAll(java.util.Arrays.asList("压榨花生油", "62.91", "已抢购80件")));
        row(list, 1).performClick();
        assertEquals("4", follow(sale, CommodityDetails_Activity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aLinkTappedInAnArticleOpensThatLink() {
        Cpzx_WebViewActivity read = open(Cpzx_WebViewActivity.class, new Intent(app(), Cpzx_WebViewActivity.class)
                .putExtra("url", "http://www.shop.example/news/openNewsContent?id=1").putExtra("id", "1"));
        WebView page = read.findViewById(R.id.webview);
        String link = "http://www.shop.example/news/openNewsContent?id=3";
        // A proxy request whose handler returns the link's Uri for every method call, so getUrl
        // yields the link.
        WebResourceRequest tap = (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, args) -> Uri.parse(link));
        // The client takes over the tap by returning true and loads the link in the same WebView.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }
}
