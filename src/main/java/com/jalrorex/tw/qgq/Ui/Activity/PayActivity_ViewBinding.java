/*
 * Binds the payment screen's refresh view and total-price text into the activity, and forwards
 * taps on pay_enter to onViewClicked. unbind may run only once; it nulls both fields and removes
 * the one listener.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131755559;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    // Only pay_enter is kept here, since it alone has a listener to remove.
    view = Utils.findRequiredView(source, R.id.pay_enter, "method 'onViewClicked'");
    view2131755559 = view;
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
    // The local copy keeps the activity reachable for the field clearing below.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;
    target.total_price = null;

    view2131755559.setOnClickListener(null);
    view2131755559 = null;
  }
}
