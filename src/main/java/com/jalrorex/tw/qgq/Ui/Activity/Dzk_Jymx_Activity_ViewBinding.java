/*
 * Butter Knife binding for Dzk_Jymx_Activity: it assigns commonRefreshView from a view tree and
 * sets it back to null on unbind.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Dzk_Jymx_Activity_ViewBinding implements Unbinder {
  private Dzk_Jymx_Activity target;

  @UiThread
  public Dzk_Jymx_Activity_ViewBinding(Dzk_Jymx_Activity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dzk_Jymx_Activity_ViewBinding(Dzk_Jymx_Activity target, View source) {
    this.target = target;

    // Butter Knife throws an IllegalStateException when no view has this id.
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dzk_Jymx_Activity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;
  }
}
