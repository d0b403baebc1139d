/*
 * Binds SiteActivity's common_refresh_view into its commonRefreshView field and routes taps on
 * site_bt to onViewClicked. site_bt is kept so that unbind can take its listener off.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class SiteActivity_ViewBinding implements Unbinder {
  private SiteActivity target;

  private View view2131755628;

  @UiThread
  public SiteActivity_ViewBinding(SiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteActivity_ViewBinding(final SiteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and type-checks the view, failing if it is missing or
    // not a CommonRefreshView. No listener is attached to this view.
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
    view = Utils.findRequiredView(source, R.id.site_bt, "method 'onViewClicked'");
    view2131755628 = view;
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
    SiteActivity target = this.target;
    // After unbind the activity's commonRefreshView is null, so code in the activity must not
    // touch it past that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;

    view2131755628.setOnClickListener(null);
    view2131755628 = null;
  }
}
