/*
 * Binds the order-review screen: twelve views go into the activity's fields, and six clickable
 * views forward taps to onViewClicked. Five of those are the star0 to star4 rows, and the sixth is
 * fb_pj. The star rows and their images are separate views: the row receives the click, and its
 * image is reached through the matching starNImage field. Construction throws
 * IllegalStateException on a missing or wrongly typed view. unbind may run only once; it nulls the
 * twelve fields, then the six listeners, so the views stop referencing the activity.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Order_Evaluate_Activity_ViewBinding implements Unbinder {
  private Order_Evaluate_Activity target;

  private View view2131755545;

  private View view2131755547;

  private View view2131755549;

  private View view2131755551;

  private View view2131755553;

  private View view2131755557;

  @UiThread
  public Order_Evaluate_Activity_ViewBinding(Order_Evaluate_Activity target) {
    // The root is the decor view, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_Evaluate_Activity_ViewBinding(final Order_Evaluate_Activity target, View source) {
    this.target = target;

    View view;
    // These twelve are bound by type only and carry no listeners.
    target.spImage = Utils.findRequiredViewAsType(source, R.id.sp_image, "field 'spImage'", ImageView.class);
    target.spDesc = Utils.findRequiredViewAsType(source, R.id.sp_desc, "field 'spDesc'", TextView.class);
    target.orderDetailsPrice = Utils.findRequiredViewAsType(source, R.id.order_details_price, "field 'orderDetailsPrice'", TextView.class);
    // The field and id differ here: field num reads R.id.nums, so a rename on either side must be
    // matched in this lookup.
    target.num = Utils.findRequiredViewAsType(source, R.id.nums, "field 'num'", TextView.class);
    target.pjDesc = Utils.findRequiredViewAsType(source, R.id.pj_desc, "field 'pjDesc'", EditText.class);
    target.star0Image = Utils.findRequiredViewAsType(source, R.id.star0_image, "field 'star0Image'", ImageView.class);
    target.star1Image = Utils.findRequiredViewAsType(source, R.id.star1_image, "field 'star1Image'", ImageView.class);
    target.star2Image = Utils.findRequiredViewAsType(source, R.id.star2_image, "field 'star2Image'", ImageView.class);
    target.star3Image = Utils.findRequiredViewAsType(source, R.id.star3_image, "field 'star3Image'", ImageView.class);
    target.star4Image = Utils.findRequiredViewAsType(source, R.id.star4_image, "field 'star4Image'", ImageView.class);
    // Likewise, yj is bound to R.id.qb_order_item_yprice, not to an id named after the field.
    target.yj = Utils.findRequiredViewAsType(source, R.id.qb_order_item_yprice, "field 'yj'", TextView.class);
    target.pf = Utils.findRequiredViewAsType(source, R.id.pf, "field 'pf'", TextView.class);
    // The star rows are looked up without a type check because only their click is used; their
    // views are kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.star0, "method 'onViewClicked'");
    view2131755545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star1, "method 'onViewClicked'");
    view2131755547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "method 'onViewClicked'");
    view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "method 'onViewClicked'");
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "method 'onViewClicked'");
    view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fb_pj shares the handler with the stars, so onViewClicked must switch on the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.fb_pj, "method 'onViewClicked'");
    view2131755557 = view;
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
    // Held locally so the fields can be nulled after this.target is cleared; any later unbind then
    // throws.
    Order_Evaluate_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spImage = null;
    target.spDesc = null;
    target.orderDetailsPrice = null;
    target.num = null;
    target.pjDesc = null;
    target.star0Image = null;
    target.star1Image = null;
    target.star2Image = null;
    target.star3Image = null;
    target.star4Image = null;
    target.yj = null;
    target.pf = null;

    view2131755545.setOnClickListener(null);
    view2131755545 = null;
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
    view2131755549.setOnClickListener(null);
    view2131755549 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;
    view2131755557.setOnClickListener(null);
    view2131755557 = null;
  }
}
