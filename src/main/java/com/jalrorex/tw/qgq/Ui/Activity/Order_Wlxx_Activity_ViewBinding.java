/*
 * Links the two bound fields of Order_Wlxx_Activity to views in its window and clears them again;
 * ButterKnife.bind(this) in that activity uses this binding. The one-argument constructor searches
 * the window's decor view, and findRequiredViewAsType fails when an id is missing or has the wrong
 * type. unbind nulls target first, so it can run only once, and a second call throws
 * IllegalStateException.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Order_Wlxx_Activity_ViewBinding implements Unbinder {
  private Order_Wlxx_Activity target;

  @UiThread
  public Order_Wlxx_Activity_ViewBinding(Order_Wlxx_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_Wlxx_Activity_ViewBinding(Order_Wlxx_Activity target, View source) {
    this.target = target;

    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
    target.wlxx_progressbar = Utils.findRequiredViewAsType(source, R.id.wlxx_progressbar, "field 'wlxx_progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_Wlxx_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;
    target.wlxx_progressbar = null;
  }
}
