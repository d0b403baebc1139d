/*
 * Binds Return_Logistics_Activity's two LastInputEditText fields and its commit button to views
 * found under a source view, and routes commit clicks to the activity's no-argument onViewClicked;
 * unbind undoes both.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.LastInputEditText;

public class Return_Logistics_Activity_ViewBinding implements Unbinder {
  private Return_Logistics_Activity target;

  private View commitView;

  @UiThread
  public Return_Logistics_Activity_ViewBinding(Return_Logistics_Activity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Return_Logistics_Activity_ViewBinding(Return_Logistics_Activity target, View source) {
    this.target = target;

    target.wlgs = Utils.findRequiredViewAsType(source, R.id.et_wlgs, "field 'wlgs'", LastInputEditText.class);
    target.kddh = Utils.findRequiredViewAsType(source, R.id.et_kddh, "field 'kddh'", LastInputEditText.class);
    // The commit view is kept in commitView only so unbind can detach its listener; it is not
    // assigned to any activity field.
    View view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Return_Logistics_Activity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlgs = null;
    target.kddh = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
