package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

/**
 * Binds the five view fields of Dhcp_Wlxx_Activity by id from a source view and sets them back to
 * null on unbind.
 */
public class Dhcp_Wlxx_Activity_ViewBinding implements Unbinder {
  private Dhcp_Wlxx_Activity target;

  @UiThread
  public Dhcp_Wlxx_Activity_ViewBinding(Dhcp_Wlxx_Activity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dhcp_Wlxx_Activity_ViewBinding(Dhcp_Wlxx_Activity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has another view type, and the message names
    // the field it was meant for.
    target.kdgs = Utils.findRequiredViewAsType(source, R.id.tv_kdgs, "field 'kdgs'", TextView.class);
    target.ydbh = Utils.findRequiredViewAsType(source, R.id.tv_ydbh, "field 'ydbh'", TextView.class);
    target.kdxx = Utils.findRequiredViewAsType(source, R.id.kdxx, "field 'kdxx'", LinearLayout.class);
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
    target.wlxx_progressbar = Utils.findRequiredViewAsType(source, R.id.wlxx_progressbar, "field 'wlxx_progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dhcp_Wlxx_Activity target = this.target;
    // Only the first unbind does anything; a second one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kdgs = null;
    target.ydbh = null;
    target.kdxx = null;
    target.commonRefreshView = null;
    target.wlxx_progressbar = null;
  }
}
