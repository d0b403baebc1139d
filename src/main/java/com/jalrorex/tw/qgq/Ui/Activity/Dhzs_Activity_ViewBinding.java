/*
 * Binds Dhzs_Activity's five TextViews (shr, phone, shdz, tvSpMessage, site_hint) and the
 * ImageView ivSp, and routes clicks on confirm and site_update to onViewClicked(View). confirm and
 * site_update live only in this binding's two view fields. The one-argument constructor looks up
 * everything from the window's decor view, so the content view must be in place first.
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

public class Dhzs_Activity_ViewBinding implements Unbinder {
  private Dhzs_Activity target;

  private View view2131755455;

  private View view2131755460;

  @UiThread
  public Dhzs_Activity_ViewBinding(Dhzs_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dhzs_Activity_ViewBinding(final Dhzs_Activity target, View source) {
    this.target = target;

    View view;
    target.shr = Utils.findRequiredViewAsType(source, R.id.shr, "field 'shr'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.shdz = Utils.findRequiredViewAsType(source, R.id.shdz, "field 'shdz'", TextView.class);
    target.tvSpMessage = Utils.findRequiredViewAsType(source, R.id.tv_sp_message, "field 'tvSpMessage'", TextView.class);
    target.ivSp = Utils.findRequiredViewAsType(source, R.id.iv_sp, "field 'ivSp'", ImageView.class);
    // Every field is found before any listener is set, so an absent id throws before either click
    // is wired.
    target.site_hint = Utils.findRequiredViewAsType(source, R.id.site_hint, "field 'site_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_update, "method 'onViewClicked'");
    view2131755460 = view;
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
    Dhzs_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind is one-shot: the null check above throws if target was already cleared.
    this.target = null;

    target.shr = null;
    target.phone = null;
    target.shdz = null;
    target.tvSpMessage = null;
    target.ivSp = null;
    target.site_hint = null;

    // Detaching the listeners drops their reference to target, so confirm and site_update can no
    // longer reach the activity.
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755460.setOnClickListener(null);
    view2131755460 = null;
  }
}
