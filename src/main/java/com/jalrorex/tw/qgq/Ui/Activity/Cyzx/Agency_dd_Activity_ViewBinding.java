/*
 * Binds and unbinds the one refresh-view field of Agency_dd_Activity: a constructor finds the view
 * in a root view and stores it on the activity, and unbind clears it again.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Cyzx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Agency_dd_Activity_ViewBinding implements Unbinder {
  private Agency_dd_Activity target;

  @UiThread
  public Agency_dd_Activity_ViewBinding(Agency_dd_Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Agency_dd_Activity_ViewBinding(Agency_dd_Activity target, View source) {
    this.target = target;

    // Throws if no view with this id exists, and names the field in the message.
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Agency_dd_Activity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;
  }
}
