/*
 * Routes taps on the wechat and alipay views of Tx_select_Activity to one onViewClicked method,
 * which receives the tapped view and so must branch on its id. No activity fields are filled, so
 * unbind only guards against a second call and removes the two click listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Tx_select_Activity_ViewBinding implements Unbinder {
  private Tx_select_Activity target;

  private View view2131755636;

  private View view2131755637;

  @UiThread
  public Tx_select_Activity_ViewBinding(Tx_select_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tx_select_Activity_ViewBinding(final Tx_select_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
    view2131755636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay, "method 'onViewClicked'");
    view2131755637 = view;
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
    // With no activity fields to clear, target is nulled directly without first being copied to a
    // local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Both views were stored in the constructor so their listeners can be removed here.
    view2131755636.setOnClickListener(null);
    view2131755636 = null;
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
  }
}
