/*
 * Connects three views of the Safety_Activity layout (zhbd, update_password and
 * update_pay_password) to the activity's single onViewClicked handler, which receives the tapped
 * view. The constructor looks up each required view, keeps it in a field and installs a debouncing
 * click listener. unbind must then be called once; it removes every listener and clears the stored
 * references.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Safety_Activity_ViewBinding implements Unbinder {
  private Safety_Activity target;

  private View view2131755616;

  private View view2131755617;

  private View view2131755618;

  @UiThread
  public Safety_Activity_ViewBinding(Safety_Activity target) {
    // Without an explicit root, the whole window's decor view is searched, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Safety_Activity_ViewBinding(final Safety_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zhbd, "method 'onViewClicked'");
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password, "method 'onViewClicked'");
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pay_password, "method 'onViewClicked'");
    view2131755618 = view;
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
    // A second unbind fails here, because target is the only marker of whether the bindings are
    // still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each view was kept in a field only so its listener can be taken off here. Nulling the
    // listener stops the view from holding the anonymous listener, which captures the activity.
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
  }
}
