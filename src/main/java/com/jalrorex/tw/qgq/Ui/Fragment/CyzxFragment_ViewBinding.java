/*
 * Binds CyzxFragment's views under the root view it is given. Unlike the activity bindings, there
 * is no constructor that searches a window, so the caller must pass that root. Two TextViews, kyye
 * and cyzx_ljsy, only fill fields, three more views are both stored in fields and clickable, and
 * four are click targets only. All seven click listeners call the fragment's onViewClicked with
 * the tapped view. unbind, allowed once, clears the five fragment fields and then detaches and
 * forgets each listener.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class CyzxFragment_ViewBinding implements Unbinder {
  private CyzxFragment target;

  private View view2131755679;

  private View view2131755675;

  private View view2131755676;

  private View view2131755680;

  private View view2131755681;

  private View view2131755682;

  private View view2131755683;

  @UiThread
  public CyzxFragment_ViewBinding(final CyzxFragment target, View source) {
    this.target = target;

    View view;
    // kyye and cyzx_ljsy get no listener, so taps on them never reach onViewClicked.
    target.kyye = Utils.findRequiredViewAsType(source, R.id.cyzx_kyye, "field 'kyye'", TextView.class);
    target.cyzx_ljsy = Utils.findRequiredViewAsType(source, R.id.cyzx_ljsy, "field 'cyzx_ljsy'", TextView.class);
    // For views that are both fields and click targets, the same looked-up view is cast into the
    // field and given the listener, so the field and the clicked view are one object.
    view = Utils.findRequiredView(source, R.id.cyzx_tv_tx, "field 'tv_tx' and method 'onViewClicked'");
    target.tv_tx = Utils.castView(view, R.id.cyzx_tv_tx, "field 'tv_tx'", TextView.class);
    view2131755679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_show, "field 'hide_show' and method 'onViewClicked'");
    target.hide_show = Utils.castView(view, R.id.hide_show, "field 'hide_show'", ImageView.class);
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cyzx_tv_spfl, "field 'Spfl' and method 'onViewClicked'");
    // castView throws if cyzx_tv_spfl is not an ImageView in the layout, whatever its id suggests.
    target.Spfl = Utils.castView(view, R.id.cyzx_tv_spfl, "field 'Spfl'", ImageView.class);
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views get no field, so the fragment can identify them only by the id of the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_agency, "method 'onViewClicked'");
    view2131755680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_dd, "method 'onViewClicked'");
    view2131755681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earnings_detail, "method 'onViewClicked'");
    view2131755682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_detail, "method 'onViewClicked'");
    view2131755683 = view;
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
    CyzxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy of target is needed because this.target is nulled before the fragment's
    // fields are cleared through it.
    this.target = null;

    target.kyye = null;
    target.cyzx_ljsy = null;
    target.tv_tx = null;
    target.hide_show = null;
    target.Spfl = null;

    // Each stored view loses its listener, so it no longer references the fragment through the
    // listener's captured target.
    view2131755679.setOnClickListener(null);
    view2131755679 = null;
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;
    view2131755680.setOnClickListener(null);
    view2131755680 = null;
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755682.setOnClickListener(null);
    view2131755682 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
