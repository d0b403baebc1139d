package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Fragment.CyzxFragment;
import com.jalrorex.tw.qgq.Ui.Fragment.GwcFragment;
import com.jalrorex.tw.qgq.Ui.Fragment.IndexFragment;
import com.jalrorex.tw.qgq.Ui.Fragment.MineFragment;
import com.jalrorex.tw.qgq.Ui.Fragment.QbcpFragment;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * The tab bar over contain_layout: home, all products, entrepreneurship centre, cart, mine. The
 * last three ask for a login first; the centre is for agents only, others go to the agency lobby.
 * main_msg on the mine tab shows the unread customer-service messages MineFragment reports.
 * Fresh fragments, not the shared getInstance() ones, which another live MainActivity may hold.
 */
public class MainActivity extends BaseActivity implements MineFragment.FragmentInteraction {
    private final Fragment[] fragments = {new IndexFragment(), new QbcpFragment(), new CyzxFragment(),
            new GwcFragment(), new MineFragment()};
    private ViewGroup tabs;
    private TextView msg;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.tab_bar);
        msg = findViewById(R.id.main_msg);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
        select(0);
        process(getUnreadMsgsCount() + "");
    }

    private void select(int position) {
        if (position > 1 && !CheckLogin()) {
            return;
        }
        if (position == 2 && !"1".equals(SP("get", "cyzx", ""))) {
            startActivity(Lobby_Activity.class);
            return;
        }
        // after a logout MineFragment puts a new IndexFragment in the container: showTab hides it too.
        showTab(tabs, fragments, position);
    }

    public int getUnreadMsgsCount() {
        return ChatClient.getInstance().chatManager().getUnreadMsgsCount();
    }

    /**
     * data is the unread count, or "gone" once the chat has been opened.
     */
    @Override
    public void process(String data) {
        if ("gone".equals(data) || "0".equals(data)) {
            msg.setVisibility(View.GONE);
        } else {
            msg.setVisibility(View.VISIBLE);
            msg.setText(data.length() > 2 ? "··" : data);
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }
}
