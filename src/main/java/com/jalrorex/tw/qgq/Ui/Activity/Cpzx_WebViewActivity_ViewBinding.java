/*
 * Binds Cpzx_WebViewActivity's progress bar, WebView and the zwsj view, with no click handling, so
 * unbind only clears these three fields. The constructor throws IllegalStateException if any id is
 * absent or its view has the wrong class.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Cpzx_WebViewActivity_ViewBinding implements Unbinder {
  private Cpzx_WebViewActivity target;

  @UiThread
  public Cpzx_WebViewActivity_ViewBinding(Cpzx_WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here, unlike the bindings that set listeners, since no anonymous class
   * captures it.
   */
  @UiThread
  public Cpzx_WebViewActivity_ViewBinding(Cpzx_WebViewActivity target, View source) {
    this.target = target;

    target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressBar, "field 'webviewProgressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // zwsj is taken as a plain View without a cast.
    target.zwsj = Utils.findRequiredView(source, R.id.zwsj, "field 'zwsj'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Cpzx_WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewProgressBar = null;
    target.webview = null;
    target.zwsj = null;
  }
}
