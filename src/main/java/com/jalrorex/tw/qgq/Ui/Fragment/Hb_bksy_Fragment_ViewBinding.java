/*
 * Assigns the fragment's refresh view from the inflated layout, and clears that field again on
 * unbind.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Hb_bksy_Fragment_ViewBinding implements Unbinder {
  private Hb_bksy_Fragment target;

  @UiThread
  public Hb_bksy_Fragment_ViewBinding(Hb_bksy_Fragment target, View source) {
    this.target = target;

    // ButterKnife throws if the layout lacks this id or the view found there is not a
    // CommonRefreshView.
    target.commonRefreshView2 = Utils.findRequiredViewAsType(source, R.id.common_refresh_view2, "field 'commonRefreshView2'", CommonRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hb_bksy_Fragment target = this.target;
    // Because target is set to null just after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView2 = null;
  }
}
