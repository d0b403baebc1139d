/*
 * Binds the payment-method screen: the two option rows and their selection images go into the
 * activity. Clicks on both rows and on the pay view go to onViewClicked. This class records no
 * choice; it only wires views and listeners. A lookup throws IllegalStateException for a missing
 * or wrongly typed view. unbind may run only once; it clears four fields and three listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Pay_Manner_Activity_ViewBinding implements Unbinder {
  private Pay_Manner_Activity target;

  private View view2131755560;

  private View view2131755562;

  private View view2131755564;

  @UiThread
  public Pay_Manner_Activity_ViewBinding(Pay_Manner_Activity target) {
    // The root is the decor view; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pay_Manner_Activity_ViewBinding(final Pay_Manner_Activity target, View source) {
    this.target = target;

    View view;
    // Each option row is both a field and a click target, so it is cast to LinearLayout and its
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.alipay_selected, "field 'alipaySelected' and method 'onViewClicked'");
    target.alipaySelected = Utils.castView(view, R.id.alipay_selected, "field 'alipaySelected'", LinearLayout.class);
    view2131755560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The selection images are bound by type and take no listener of their own.
    target.alipay_select_image = Utils.findRequiredViewAsType(source, R.id.alipay_select_image, "field 'alipay_select_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_selected, "field 'wechatSelected' and method 'onViewClicked'");
    target.wechatSelected = Utils.castView(view, R.id.wechat_selected, "field 'wechatSelected'", LinearLayout.class);
    view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechat_select_image = Utils.findRequiredViewAsType(source, R.id.wechat_select_image, "field 'wechat_select_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    view2131755564 = view;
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
    // The local copy lets the four fields be nulled after this.target is cleared.
    Pay_Manner_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipaySelected = null;
    target.alipay_select_image = null;
    target.wechatSelected = null;
    target.wechat_select_image = null;

    view2131755560.setOnClickListener(null);
    view2131755560 = null;
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
  }
}
