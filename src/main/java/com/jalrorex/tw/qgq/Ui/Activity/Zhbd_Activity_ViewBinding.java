/*
 * Binds the two status views and routes clicks on the binding row to onViewClicked, then undoes
 * both on unbind.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Zhbd_Activity_ViewBinding implements Unbinder {
  private Zhbd_Activity target;

  private View wechatBdView;

  @UiThread
  public Zhbd_Activity_ViewBinding(Zhbd_Activity target) {
    // With no explicit source, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhbd_Activity_ViewBinding(final Zhbd_Activity target, View source) {
    this.target = target;

    View view;
    target.wechatBdImage = Utils.findRequiredViewAsType(source, R.id.wechat_bd_image, "field 'wechatBdImage'", ImageView.class);
    target.wechatBdState = Utils.findRequiredViewAsType(source, R.id.wechat_bd_state, "field 'wechatBdState'", TextView.class);
    // findRequiredView throws when the id is absent. The view is kept in a field so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.wechat_bd, "method 'onViewClicked'");
    wechatBdView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap produces a single
    // onViewClicked call.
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
    Zhbd_Activity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatBdImage = null;
    target.wechatBdState = null;

    // Detaching the listener drops the click handler's reference to the activity.
    wechatBdView.setOnClickListener(null);
    wechatBdView = null;
  }
}
