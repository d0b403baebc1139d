/*
 * Connects Dfh_Order_Fragment to its layout: the constructor looks up the required refresh view by
 * id and stores it in the fragment, and unbind clears that field.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Dfh_Order_Fragment_ViewBinding implements Unbinder {
  private Dfh_Order_Fragment target;

  @UiThread
  public Dfh_Order_Fragment_ViewBinding(Dfh_Order_Fragment target, View source) {
    this.target = target;

    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.qb_order_common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dfh_Order_Fragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;
  }
}
