/*
 * Binds IndexFragment's commonRefreshView2 field and routes taps on main_search and index_qr_code
 * to its onViewClicked, which receives the tapped view. The caller supplies the root view. unbind,
 * allowed once, clears the field and both listeners.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View view2131755735;

  private View view2131755736;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The refresh view is required and type-checked: a missing view, or one that is not a
    // CommonRefreshView, throws here.
    target.commonRefreshView2 = Utils.findRequiredViewAsType(source, R.id.common_refresh_view2, "field 'commonRefreshView2'", CommonRefreshView.class);
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    view2131755735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_qr_code, "method 'onViewClicked'");
    view2131755736 = view;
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
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as released, so a second unbind throws instead of touching
    // already-cleared views.
    this.target = null;

    target.commonRefreshView2 = null;

    view2131755735.setOnClickListener(null);
    view2131755735 = null;
    view2131755736.setOnClickListener(null);
    view2131755736 = null;
  }
}
