/*
 * Binds the order-detail screen's six action buttons, a refresh view and an order-state layout
 * into the activity's fields. Every button forwards clicks to the one onViewClicked, which must
 * tell them apart by the view it receives. Each button's view is also kept here so unbind can
 * remove its listener. A missing view, or one of the wrong type, throws IllegalStateException
 * during construction. unbind runs once: it nulls all eight activity fields, then clears the six
 * listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Order_Details_Activity_ViewBinding implements Unbinder {
  private Order_Details_Activity target;

  private View view2131755534;

  private View view2131755535;

  private View view2131755536;

  private View view2131755537;

  private View view2131755539;

  private View view2131755538;

  @UiThread
  public Order_Details_Activity_ViewBinding(Order_Details_Activity target) {
    // Searches under the window's decor view; call this after setContentView, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_Details_Activity_ViewBinding(final Order_Details_Activity target, View source) {
    this.target = target;

    View view;
    // Each button goes through findRequiredView and then castView to Button. A layout that changes
    // one of them to a non-Button type fails here rather than at the first click.
    view = Utils.findRequiredView(source, R.id.qbdd_dfk_qxdd, "field 'qbddDfkQxdd' and method 'onViewClicked'");
    target.qbddDfkQxdd = Utils.castView(view, R.id.qbdd_dfk_qxdd, "field 'qbddDfkQxdd'", Button.class);
    view2131755534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qbdd_fk, "field 'qbddFk' and method 'onViewClicked'");
    target.qbddFk = Utils.castView(view, R.id.qbdd_fk, "field 'qbddFk'", Button.class);
    view2131755535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qbdd_ckwl, "field 'qbddCkwl' and method 'onViewClicked'");
    target.qbddCkwl = Utils.castView(view, R.id.qbdd_ckwl, "field 'qbddCkwl'", Button.class);
    view2131755536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qbdd_qrsh, "field 'qbddQrsh' and method 'onViewClicked'");
    target.qbddQrsh = Utils.castView(view, R.id.qbdd_qrsh, "field 'qbddQrsh'", Button.class);
    view2131755537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qbdd_pj, "field 'qbddPj' and method 'onViewClicked'");
    target.qbddPj = Utils.castView(view, R.id.qbdd_pj, "field 'qbddPj'", Button.class);
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qbdd_delect, "field 'qbddDelect' and method 'onViewClicked'");
    target.qbddDelect = Utils.castView(view, R.id.qbdd_delect, "field 'qbddDelect'", Button.class);
    view2131755538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound by type and get no click listener.
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
    target.order_state_ll = Utils.findRequiredViewAsType(source, R.id.order_state_ll, "field 'order_state_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity fields be cleared after this.target is set to null, which
    // makes any later unbind throw.
    Order_Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qbddDfkQxdd = null;
    target.qbddFk = null;
    target.qbddCkwl = null;
    target.qbddQrsh = null;
    target.qbddPj = null;
    target.qbddDelect = null;
    target.commonRefreshView = null;
    target.order_state_ll = null;

    // Listener fields are cleared in the same order they were set in the constructor, with
    // qbdd_pj's before qbdd_delect's.
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
    view2131755536.setOnClickListener(null);
    view2131755536 = null;
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755538.setOnClickListener(null);
    view2131755538 = null;
  }
}
