/*
 * Binds the activity's refresh view field to the view with the matching id, and clears it again on
 * unbind.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Xszk_Activity_ViewBinding implements Unbinder {
  private Xszk_Activity target;

  @UiThread
  public Xszk_Activity_ViewBinding(Xszk_Activity target) {
    // With no explicit source, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Xszk_Activity_ViewBinding(Xszk_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.commonRefreshView2 = Utils.findRequiredViewAsType(source, R.id.common_refresh_view2, "field 'commonRefreshView2'", CommonRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xszk_Activity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView2 = null;
  }
}
