/*
 * Connects the fragment's refresh-view field to the view with the matching id in its inflated
 * layout. unbind sets that field to null again.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Evaluate_Fragment_ViewBinding implements Unbinder {
  private Evaluate_Fragment target;

  @UiThread
  public Evaluate_Fragment_ViewBinding(Evaluate_Fragment target, View source) {
    this.target = target;

    // ButterKnife fails here if the layout has no such view or it is not a CommonRefreshView.
    target.commonRefreshView2 = Utils.findRequiredViewAsType(source, R.id.common_refresh_view2, "field 'commonRefreshView2'", CommonRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Evaluate_Fragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView2 = null;
  }
}
