/*
 * Wires seven views of Setting_Activity to its onViewClicked method and also stores three of them
 * (setting_wdxx, setting_shdz, mine_tcdl) in typed fields of the activity. Each view is found by
 * id under the given root, kept in its own field and given a debouncing click listener. That
 * listener passes the clicked view on, so the activity tells taps apart by view id. unbind
 * reverses this once: it clears the three activity fields, then detaches and forgets each of the
 * seven listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Setting_Activity_ViewBinding implements Unbinder {
  private Setting_Activity target;

  private View view2131755621;

  private View view2131755622;

  private View view2131755627;

  private View view2131755623;

  private View view2131755624;

  private View view2131755625;

  private View view2131755626;

  @UiThread
  public Setting_Activity_ViewBinding(Setting_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_Activity_ViewBinding(final Setting_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // FrameLayout. A layout change here therefore breaks the activity when it is bound, not later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.setting_wdxx, "field 'settingWdxx' and method 'onViewClicked'");
    target.settingWdxx = Utils.castView(view, R.id.setting_wdxx, "field 'settingWdxx'", FrameLayout.class);
    view2131755621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_shdz, "field 'settingShdz' and method 'onViewClicked'");
    target.settingShdz = Utils.castView(view, R.id.setting_shdz, "field 'settingShdz'", FrameLayout.class);
    view2131755622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tcdl, "field 'mineTcdl' and method 'onViewClicked'");
    target.mineTcdl = Utils.castView(view, R.id.mine_tcdl, "field 'mineTcdl'", TextView.class);
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are only click targets. The activity gets no field for them, so it
    // can reach them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.setting_safety, "method 'onViewClicked'");
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_integral, "method 'onViewClicked'");
    view2131755624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_service, "method 'onViewClicked'");
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_platform, "method 'onViewClicked'");
    view2131755626 = view;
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
    Setting_Activity target = this.target;
    // Calling unbind twice throws instead of silently passing, since target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingWdxx = null;
    target.settingShdz = null;
    target.mineTcdl = null;

    // Listeners are set to null so the views no longer hold the anonymous listeners, which capture
    // the activity as target.
    view2131755621.setOnClickListener(null);
    view2131755621 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755624.setOnClickListener(null);
    view2131755624 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
  }
}
