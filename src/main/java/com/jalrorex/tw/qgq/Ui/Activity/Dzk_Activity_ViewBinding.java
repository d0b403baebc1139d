/*
 * Binds Dzk_Activity's CommonRefreshView and the pay_dzk button, which is both stored on the
 * activity and wired to onViewClicked(View). unbind clears both fields and the one listener, and
 * throws on a second call.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Dzk_Activity_ViewBinding implements Unbinder {
  private Dzk_Activity target;

  private View view2131755241;

  @UiThread
  public Dzk_Activity_ViewBinding(Dzk_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dzk_Activity_ViewBinding(final Dzk_Activity target, View source) {
    this.target = target;

    View view;
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
    // pay_dzk needs findRequiredView plus castView because the same view serves as the typed field
    // and as the click source kept in view2131755241.
    view = Utils.findRequiredView(source, R.id.pay_dzk, "field 'pay_dzk' and method 'onViewClicked'");
    target.pay_dzk = Utils.castView(view, R.id.pay_dzk, "field 'pay_dzk'", Button.class);
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dzk_Activity target = this.target;
    // A second unbind throws here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;
    target.pay_dzk = null;

    view2131755241.setOnClickListener(null);
    view2131755241 = null;
  }
}
