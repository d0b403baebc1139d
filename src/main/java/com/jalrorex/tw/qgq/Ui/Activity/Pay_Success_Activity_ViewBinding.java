/*
 * Wires the two views on the payment-success screen, jxgm and ckdd, to the activity's
 * onViewClicked, and detaches them in unbind. No activity fields are set, so unbind only clears
 * the two listeners after checking that it has not already run.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Pay_Success_Activity_ViewBinding implements Unbinder {
  private Pay_Success_Activity target;

  private View view2131755565;

  private View view2131755566;

  @UiThread
  public Pay_Success_Activity_ViewBinding(Pay_Success_Activity target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pay_Success_Activity_ViewBinding(final Pay_Success_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jxgm, "method 'onViewClicked'");
    view2131755565 = view;
    // Debounced: a second tap that comes before the listener re-arms on the main thread is
    // dropped, so one tap cannot run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckdd, "method 'onViewClicked'");
    view2131755566 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
  }
}
