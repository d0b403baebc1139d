/*
 * Shows a web page whose address and share data come from the launching Intent, with a progress
 * bar and an empty-state view (zwsj) that appears when the address is empty, the network is down
 * or loading fails. onActivityCreate reads the extras, applies the WebView settings, starts the
 * load and attaches clients that feed the toolbar title and the progress bar. initToolbar keeps
 * the toolbar and adds a menu button that first asks the server whether the item is collected,
 * then opens a popup whose buttons share the page or toggle collection through Collect. The
 * lifecycle overrides pass resume, pause and destroy on to the WebView.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.code19.library.NetUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.ShareUtils;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Cpzx_WebViewActivity extends BaseActivity {
    /**
     * All five are read from Intent extras in onActivityCreate; title, url, text and imageurl go
     * to the share dialog, and id names the item for both collection endpoints.
     */
    private String url, title, id, text, imageurl;
    @BindView(R.id.webview_progressBar)
    ProgressBar webviewProgressBar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Empty-state view, hidden at start and shown by every failure path in this class.
     */
    @BindView(R.id.zwsj)
    View zwsj;
    /**
     * Kept by initToolbar so onReceivedTitle can replace the title later; it is null until
     * initToolbar has run, hence the null check there.
     */
    private MyCustomToolbar toolbar;
    /**
     * A new popup is built on each successful status query, and Collect dismisses whichever one is
     * stored here.
     */
    private PopupWindow window;
    /**
     * Latest collection-status response; its data is 1 when the item is already collected.
     */
    private Success_bean success_bean;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.cpzx_webview_activity);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        text = getIntent().getStringExtra("text");
        imageurl = getIntent().getStringExtra("imageurl");
        // Reset first so that only the failure branches below reveal the empty-state view.
        zwsj.setVisibility(View.GONE);
        // A null or empty url stops here, so no settings, clients or load are applied.
        if (TextUtils.isEmpty(url)) {
            this.showToast("访问路径为空");
            zwsj.setVisibility(View.VISIBLE);
        } else {
            if (!NetUtils.isConnected(mContext)) {
                this.showToast("网络无连接,请检查您的网络设置");
                zwsj.setVisibility(View.VISIBLE);
            } else {
                // Settings go in before loadUrl so that the first page already runs with
                // JavaScript and DOM storage on.
                initWebViewSetting();
                webview.loadUrl(url);
                webview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (toolbar != null) {
                            toolbar.setTitle(title);
                        }
                    }

                    @Override
                    public void onProgressChanged(final WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // newProgress runs from 0 to 100, which matches the ProgressBar's default
                        // maximum.
                        webviewProgressBar.setProgress(newProgress);
                    }
                });
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        view.loadUrl(request.getUrl().toString());
                        return true;
                    }
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        zwsj.setVisibility(View.VISIBLE);
                        showToast("网页加载失败!");
                    }
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // The base implementation cancels the request, so the page is not shown;
                        // the empty-state view takes its place.
                        super.onReceivedSslError(view, handler, error);
                        zwsj.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The bar is hidden here and never shown again, so later navigations in
                        // the same WebView load with no visible progress.
                        webviewProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Checks the last four characters, e.g. "…/app.apk" gives ".apk", which
                        // contains "apk", so the address goes to an ACTION_VIEW Intent for another
                        // app to handle.
                        if (url.substring(url.length() - 4, url.length()).toLowerCase().contains("apk")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

    }

    /**
     * Turns off every kind of file access, turns on JavaScript, fits the page to the screen width
     * with wide viewport plus overview mode, and disables zoom.
     */
    private void initWebViewSetting() {
        WebSettings webSetting = webview.getSettings();
        webSetting.setDomStorageEnabled(true);
        // dom存储api是单独启用的，默认是没有启用，所以需要手动启用，如果不启用，
        // 某些网站将不能加载，或者提示你的浏览器不支持该功能
        // 是否可访问本地文件，默认值 true
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // 是否允许缓存
        // 设置缓存模式, 一共有四种模式
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置此属性，可任意比例缩放。大视图模式
        webSetting.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Stored so the WebChromeClient can change the title once the page reports one.
        this.toolbar = toolbar;
        toolbar.setTitle("产品资讯");
        // The menu button is added only if url is already non-null when initToolbar runs.
        if (url != null) {
            toolbar.setRightImage(R.mipmap.more, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Each tap sends the stored userId (defaulting to "") and the item id; the
                    // popup appears only after this request succeeds.
                    OkGo.<String>post("https://www.jalrorex77777.com/news/isCollectionNews")
                            .params("userId", SP("get", "userId", ""))
                            .params("id", id)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson = new Gson();
                                    // The cast further down depends on data being read back as a
                                    // Double, where 1.0 means collected.
                                    success_bean = gson.fromJson(s, Success_bean.class);

                                    View v = getLayoutInflater().inflate(R.layout.more_popupwindow, null);
                                    // Focusable plus outside-touchable with a background lets a
                                    // tap outside the popup or the back key close it.
                                    window = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                                    window.setFocusable(true);
                                    window.setOutsideTouchable(true);
                                    window.update();
                                    // Anchored under the tapped menu button and moved 20 pixels
                                    // down.
                                    window.showAsDropDown(view, 0, 20);
                                    Button cpzx_share = (Button) v.findViewById(R.id.cpzx_share);
                                    Button cpzx_sc = (Button) v.findViewById(R.id.cpzx_sc);
                                    // 1 表示已收藏
                                    final Double data = (Double) success_bean.data;
                                    if(data.doubleValue()==1.0){
                                        cpzx_sc.setText("取消收藏");
                                    }else {
                                        cpzx_sc.setText("收藏");
                                    }
                                    // Listeners are attached only when CheckLogin() returns true;
                                    // otherwise both buttons are shown but do nothing.
                                    if (CheckLogin()) {

                                        cpzx_share.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Shares the values from the Intent, not the title
                                                // the page reported.
                                                ShareUtils.getInstance().showShare(mContext, title, url, text, imageurl, Cpzx_WebViewActivity.this);
                                            }
                                        });
                                        cpzx_sc.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Passes the state that was read when this popup
                                                // opened, not a fresh one.
                                                Collect(data);
                                            }
                                        });
                                    }

                                }
                            });

                }
            });
        }
    }
    /**
     * Toggles collection for id: a data value of 1.0 sends type 0 (remove) and any other value
     * sends type 1 (add). The toast depends on that same value when state is 1, and the stored
     * popup is dismissed whatever the state.
     */
    public void Collect(final Double data){
        OkGo.<String>post("https://www.jalrorex77777.com/news/collectionNews")
                .params("userId", SP("get", "userId", ""))
                .params("id", id)
                .params("type",data.doubleValue()==1.0?0:1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson=new Gson();
                        // This local shadows the field, so the field keeps the status response
                        // that opened the popup.
                        Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                        if(success_bean.state==1){
                            if(data.doubleValue()==1.0){
                                showToast("已取消收藏");
                            }else {
                                showToast("收藏成功");
                            }
                        }
                        // Runs whether or not state is 1, so a failed toggle also closes the
                        // popup, silently.
                        window.dismiss();
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Child views are removed before destroy so the WebView is torn down empty.
            webview.removeAllViews();
            webview.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webview != null) {
            // Forwards the lifecycle so the page resumes its timers and media along with the
            // activity.
            webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webview != null) {
            // Pauses the page's processing while the activity is in the background.
            webview.onPause();
        }
    }
}
