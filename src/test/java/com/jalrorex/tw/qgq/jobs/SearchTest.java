/*
 * Covers searching and browsing goods. A keyword typed on the search screen and sent with the
 * keyboard's done action leads to Search_ResultActivity. A category opened with id and name extras
 * shows its goods in a StaggeredGridLayoutManager whose span count toggles between 2 and 1. The
 * all-products tab lists categories, each of which opens that category screen. Goods are added to
 * the server store with HomeTest.addGoods before a screen loads, and an empty server answer is
 * made by routing an endpoint to an empty body.
 */
package com.jalrorex.tw.qgq.jobs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Classify_resultActivity;
import com.jalrorex.tw.qgq.Ui.Activity.CommodityDetails_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.SearchActivity;
import com.jalrorex.tw.qgq.Ui.Activity.Search_ResultActivity;
import com.jalrorex.tw.qgq.Ui.Fragment.QbcpFragment;

import org.junit.Test;

import static com.jalrorex.tw.qgq.jobs.HomeTest.addGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B7-B10: search by keyword (and its empty-keyword messages), one category's goods as grid or list, all categories. */
public class SearchTest extends AppTestBase {

    @Test
    public void searchingAKeywordFromHomeListsTheMatchingGoodsAndOpensOne() {
        addGoods(server.store, 3, "新疆葡萄干", 20, 100);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_search);
        SearchActivity search = follow(main, SearchActivity.class);
        // The keyword has spaces around it and still finds two goods, including the one added
        // above at row 1.
        type(search, R.id.edit_text, " 葡萄 ");
        ((TextView) search.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Search_ResultActivity result = follow(search, Search_ResultActivity.class);
        RecyclerView rows = list(result.getWindow().getDecorView(), R.id.common_refresh_view2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("云南阳光玫瑰 香甜脆爽 限时折扣", texts(row(rows, 0)).get(0));
        assertEquals("新疆葡萄干 描述", texts(row(rows, 1)).get(0));
        row(rows, 1).performClick();
        // The details screen receives the goods id as a string extra, "7" for the row added above.
        assertEquals("7", follow(result, CommodityDetails_Activity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void anEmptyAnswerToASearchShowsNoGoods() {
        server.route("/commodity/searchCommodity", r -> "");
        Search_ResultActivity result = open(Search_ResultActivity.class,
                new android.content.Intent(app(), Search_ResultActivity.class).putExtra("search", "葡萄"));
        // An empty body still leaves the adapter with one item.
        assertEquals(1, list(result.getWindow().getDecorView(), R.id.common_refresh_view2).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndTheClearButtonEmptiesTheField() {
        SearchActivity search = open(SearchActivity.class);
        type(search, R.id.edit_text, "  ");
        ((TextView) search.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入搜索名称", toast());
        // With the field blank, the cancel button only shows a hint and starts no activity.
        click(search, R.id.cancel_search);
        assertEquals("请搜索您感兴趣的商品或关键字!", toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        type(search, R.id.edit_text, "米");
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_search_close).getVisibility());
        click(search, R.id.iv_search_close);
        assertEquals("", text(search, R.id.edit_text));
        // Clearing the field hides the button with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.iv_search_close).getVisibility());
    }

    @Test
    public void aCategoryShowsItsGoodsAsAGridOrAListAndOpensOne() {
        addGoods(server.store, 2, "东北小米", 30, 100);
        android.content.Intent in = new android.content.Intent(app(), Classify_resultActivity.class).putExtra("id", "2").putExtra("name", "粮油米面");
        Classify_resultActivity category = open(Classify_resultActivity.class, in);
        assertEquals("粮油米面", text(category, R.id.title_title));
        RecyclerView rows = list(category.getWindow().getDecorView(), R.id.common_refresh_view2);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Grid mode has two columns. A row's texts are the title, "¥ ", the price and the monthly
        // sales, in that order.
        assertEquals(2, ((StaggeredGridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertEquals("[黑龙江五常稻花香大米 当季新米, ¥ , 89.00, 月销500件]", texts(row(rows, 0)).toString());

        // The title's right icon switches to a single column, and a second tap switches back; the
        // item count stays 3 in both modes.
        click(category, R.id.title_rightimage_layout);
        assertEquals(1, ((StaggeredGridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(row(rows, 1)).containsAll(java.util.Arrays.asList("物理压榨一级花生油 浓香", "62.91")));
        row(rows, 2).performClick();
        // Here the started activity's intent is read without following it; the third row carries
        // id "7".
        assertEquals("7", shadowOf(category).getNextStartedActivity().getStringExtra("id"));

        click(category, R.id.title_rightimage_layout);
        assertEquals(2, ((StaggeredGridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertEquals(3, rows.getAdapter().getItemCount());
        click(category, R.id.title_navigation);
        assertTrue(category.isFinishing());
    }

    @Test
    public void allProductsListsEveryCategoryAndOpensOne() {
        MainActivity main = mainTab(1);
        RecyclerView rows = list(fragment(main, QbcpFragment.class).getView(), R.id.common_refresh_view);
        // Four categories are listed; row 3 opens 茶饮冲调, and its first goods row is checked.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("[粮油米面, 厨房必备]", texts(row(rows, 1)).toString());
        row(rows, 3).performClick();
        Classify_resultActivity category = follow(main, Classify_resultActivity.class);
        assertEquals("茶饮冲调", text(category, R.id.title_title));
        assertEquals("[浙江高山云雾绿茶 明前新茶, ¥ , 128.00, 月销40件]",
                texts(row(list(category.getWindow().getDecorView(), R.id.common_refresh_view2), 0)).toString());
    }
}
