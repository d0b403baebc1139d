/*
 * Shows the commodity's web page, chosen by the id given to getInstance, in a WebView taken from
 * the fragment's layout.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * 详情 tab of the goods screen: the commodity's web page (the one that is shared).
 */
public class Details_Fragment extends BaseFragment {
    private String id;

    public static Details_Fragment getInstance(String id) {
        Details_Fragment fragment = new Details_Fragment();
        fragment.id = id;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.details_fragment, null);
        WebView webview = view.findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webview.setWebViewClient(new WebViewClient());
        // The id from getInstance is appended to the query string as given, with no encoding.
        webview.loadUrl("http://www.shop.example/commodity/openCommodity?id=" + id);
        return view;
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }
}
