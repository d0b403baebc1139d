package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

/**
 * Binds common_refresh_view of Dhjl_Activity by id, using the window's decor view by default, and
 * sets it back to null on unbind; a second unbind throws IllegalStateException.
 */
public class Dhjl_Activity_ViewBinding implements Unbinder {
  private Dhjl_Activity target;

  @UiThread
  public Dhjl_Activity_ViewBinding(Dhjl_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dhjl_Activity_ViewBinding(Dhjl_Activity target, View source) {
    this.target = target;

    // Throws when the id is missing or is not a CommonRefreshView, naming the field in the
    // message.
    target.common_refresh_view = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'common_refresh_view'", CommonRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dhjl_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_refresh_view = null;
  }
}
