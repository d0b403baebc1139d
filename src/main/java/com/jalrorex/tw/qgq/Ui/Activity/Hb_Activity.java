/*
 * Hosts two red-packet tab fragments and switches between them when a child of tab_bar is tapped,
 * starting on the first. Each tap passes the child's index to showTab along with the fragment
 * array.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Fragment.Hb_bksy_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Hb_ksy_Fragment;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * Cash red packets: usable and unusable tabs (fresh fragments, as in Mine_OrderActivity).
 */
public class Hb_Activity extends BaseActivity {
    private final Fragment[] fragments = {new Hb_ksy_Fragment(), new Hb_bksy_Fragment()};
    private ViewGroup tabs;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_hb);
        tabs = findViewById(R.id.tab_bar);
        // Child i is tied to fragments[i], so tab_bar's children must be in the same order as the
        // array.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
        select(0);
    }

    private void select(int position) {
        showTab(tabs, fragments, position);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("现金红包");
    }
}
