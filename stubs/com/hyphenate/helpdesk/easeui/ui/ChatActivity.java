/*
 * Stand-in for kefu-easeui's chat screen: no chat, it shows the service number and any commodity line,
 * and closes (back or its button) with result code 15, which the callers expect.
 */
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatActivity extends Activity {
    public static final String EXTRA_IM_NUMBER = "im_number";
    public static final String EXTRA_COMMODITY = "commodity";
    public static final int RESULT_CLOSED = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CLOSED);
        String commodity = getIntent().getStringExtra(EXTRA_COMMODITY);
        TextView text = new TextView(this);
        text.setText("客服 " + getIntent().getStringExtra(EXTRA_IM_NUMBER) + (commodity == null ? "" : "\n" + commodity));
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
    }
}
