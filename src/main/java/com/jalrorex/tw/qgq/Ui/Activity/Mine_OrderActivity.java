package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Fragment.All_Order_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Dfh_Order_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Dfk_Order_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Dpj_Order_Fragment;
import com.jalrorex.tw.qgq.Ui.Fragment.Dsh_Order_Fragment;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * My orders: all / to pay / to ship / to receive / to review, starting on the tab in extra
 * "position". Fresh fragments, as getInstance() gives: paying from the to-pay tab opens
 * a second order screen over this one, and a fragment can live in one screen only.
 */
public class Mine_OrderActivity extends BaseActivity {
    private final Fragment[] fragments = {new All_Order_Fragment(), new Dfk_Order_Fragment(),
            new Dfh_Order_Fragment(), new Dsh_Order_Fragment(), new Dpj_Order_Fragment()};
    private ViewGroup tabs;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_order);
        tabs = findViewById(R.id.tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
        select(getIntent().getIntExtra("position", 0));
    }

    private void select(int position) {
        showTab(tabs, fragments, position);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("我的订单");
    }
}
