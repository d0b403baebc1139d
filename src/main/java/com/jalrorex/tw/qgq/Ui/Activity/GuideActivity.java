/*
 * Shows a swipeable guide with one centred TextView page per PAGES string, plus a guide_start
 * button that records the guide as seen and moves on to MainActivity. The adapter creates and
 * removes page views as the pager asks. The button handler writes the preference before starting
 * MainActivity and finishing this activity.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * First run only: a few pages to swipe through; guide_start stores flag, so StartUpActivity goes
 * straight to MainActivity from then on, and opens MainActivity.
 */
public class GuideActivity extends BaseActivity {
    private static final String[] PAGES = {"精选好物 产地直供", "正品保障 放心购买", "分享赚钱 创业中心"};

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows PAGES, so adding a string adds a page with no other
                // change.
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Works because instantiateItem returns the TextView itself as the page key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(mContext);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so pages away from the current one
                // are not left in the container.
                container.removeView((View) object);
            }
        });
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SP("put", "flag", "1");
                startActivity(MainActivity.class);
                // finish keeps the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }
}
