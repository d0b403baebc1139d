/*
 * Connects GwcFragment's four view fields and two click targets to the inflated layout; the
 * constructor receives the fragment and its root view. Both clickable views call onViewClicked
 * through debouncing listeners. unbind clears the fields and the listeners, and a second call
 * throws.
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
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class GwcFragment_ViewBinding implements Unbinder {
  private GwcFragment target;

  /**
   * The checkout view, kept so unbind can remove its listener.
   */
  private View view2131755594;

  /**
   * The select-all click target, which has a different id from the gwc_all_select image field.
   */
  private View view2131755591;

  @UiThread
  public GwcFragment_ViewBinding(final GwcFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.commonRefreshView = Utils.findRequiredViewAsType(source, R.id.common_refresh_view, "field 'commonRefreshView'", CommonRefreshView.class);
    target.gwc_hjje = Utils.findRequiredViewAsType(source, R.id.gwc_hjje, "field 'gwc_hjje'", TextView.class);
    target.bt_payment_num = Utils.findRequiredViewAsType(source, R.id.gwc_bt_js, "field 'bt_payment_num'", TextView.class);
    target.all_select = Utils.findRequiredViewAsType(source, R.id.gwc_all_select, "field 'all_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gwc_payment, "method 'onViewClicked'");
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_select, "method 'onViewClicked'");
    view2131755591 = view;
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
    GwcFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRefreshView = null;
    target.gwc_hjje = null;
    target.bt_payment_num = null;
    target.all_select = null;

    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
  }
}
