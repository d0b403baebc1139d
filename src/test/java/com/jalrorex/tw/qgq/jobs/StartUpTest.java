/*
 * Checks where the splash screen leads. After 2100 ms of simulated time it goes to the guide when
 * the store's startup table is empty, and to MainActivity on a later open; a skip button also
 * leads on to the guide.
 */
package com.jalrorex.tw.qgq.jobs;

import android.view.View;

import com.jalrorex.tw.qgq.AppTestBase;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.GuideActivity;
import com.jalrorex.tw.qgq.Ui.Activity.MainActivity;
import com.jalrorex.tw.qgq.Ui.Activity.StartUpActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A1: the splash, then the guide on a first run or the main screen after it. */
public class StartUpTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughTheGuideThenLaterRunsGoStraightToTheHomeTab() {
        // Empties the startup table before the first open; the second open, after the guide has
        // been passed, goes straight to the main screen.
        server.store.table("startup").clear();
        StartUpActivity splash = open(StartUpActivity.class);
        pass(2100);
        GuideActivity guide = follow(splash, GuideActivity.class);
        click(guide, R.id.guide_start);
        MainActivity main = follow(guide, MainActivity.class);
        assertTrue(texts(main.findViewById(R.id.contain_layout)).contains("热门商品"));

        StartUpActivity again = open(StartUpActivity.class);
        pass(2100);
        follow(again, MainActivity.class);
    }

    @Test
    public void aSplashImageOnTheServerShowsTheSkipButton() {
        StartUpActivity splash = open(StartUpActivity.class);
        pass(2100);
        // With the store as set up by default, the skip button shows, and tapping it leads to the
        // guide.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.skip_lv).getVisibility());
        click(splash, R.id.skip_lv);
        follow(splash, GuideActivity.class);
    }
}
