/*
 * The title is read in onActivityCreate and kept in a field for initToolbar, which must therefore
 * run after it. The page loads with JavaScript turned on.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * Shows the page at extra "url" under the title in extra "title"; links open in place.
 */
public class MyWebViewActivity extends BaseActivity {
    /**
     * Null until onActivityCreate runs, and null as well when the intent has no "title" extra.
     */
    private String title;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_web_view);
        title = getIntent().getStringExtra("title");
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle(title);
    }
}
