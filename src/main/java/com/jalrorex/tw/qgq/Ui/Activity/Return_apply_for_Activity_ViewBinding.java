/*
 * Connects Return_apply_for_Activity to its layout. The constructor looks up every annotated view
 * by id, assigns it to the matching field, and routes clicks from the submit button and the count,
 * reason and photo triggers to onViewClicked. The four clickable views are kept so that unbind can
 * remove their listeners after nulling every field. A binding can be unbound only once.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Return_apply_for_Activity_ViewBinding implements Unbinder {
  private Return_apply_for_Activity target;

  /**
   * Clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131755439;

  private View view2131755442;

  private View view2131755448;

  private View view2131755459;

  @UiThread
  public Return_apply_for_Activity_ViewBinding(Return_apply_for_Activity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Return_apply_for_Activity_ViewBinding(final Return_apply_for_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has another type,
    // so a layout change that drops a view fails at bind time.
    target.qbOrderItemImage = Utils.findRequiredViewAsType(source, R.id.qb_order_item_image, "field 'qbOrderItemImage'", ImageView.class);
    target.qbOrderItemName = Utils.findRequiredViewAsType(source, R.id.qb_order_item_name, "field 'qbOrderItemName'", TextView.class);
    target.qbOrderItemNum = Utils.findRequiredViewAsType(source, R.id.qb_order_item_num, "field 'qbOrderItemNum'", TextView.class);
    target.qbOrderItemPrice = Utils.findRequiredViewAsType(source, R.id.qb_order_item_price, "field 'qbOrderItemPrice'", TextView.class);
    target.return_num = Utils.findRequiredViewAsType(source, R.id.return_num, "field 'return_num'", TextView.class);
    target.returnyy = Utils.findRequiredViewAsType(source, R.id.return_yy, "field 'returnyy'", TextView.class);
    target.returnPrice = Utils.findRequiredViewAsType(source, R.id.return_price, "field 'returnPrice'", TextView.class);
    target.returnDetails = Utils.findRequiredViewAsType(source, R.id.return_details, "field 'returnDetails'", EditText.class);
    // The submit button is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.mine_thsq, "field 'thsq' and method 'onViewClicked'");
    target.thsq = Utils.castView(view, R.id.mine_thsq, "field 'thsq'", Button.class);
    view2131755459 = view;
    // ButterKnife's debouncing listener drops a quick repeat tap before it reaches onViewClicked,
    // which matters here because submit posts a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returnIv1 = Utils.findRequiredViewAsType(source, R.id.return_iv1, "field 'returnIv1'", ImageView.class);
    target.closeImage1 = Utils.findRequiredViewAsType(source, R.id.close_image1, "field 'closeImage1'", ImageView.class);
    target.returnIv2 = Utils.findRequiredViewAsType(source, R.id.return_iv2, "field 'returnIv2'", ImageView.class);
    target.closeImage2 = Utils.findRequiredViewAsType(source, R.id.close_image2, "field 'closeImage2'", ImageView.class);
    target.returnIv3 = Utils.findRequiredViewAsType(source, R.id.return_iv3, "field 'returnIv3'", ImageView.class);
    target.closeImage3 = Utils.findRequiredViewAsType(source, R.id.close_image3, "field 'closeImage3'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", FrameLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", FrameLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", FrameLayout.class);
    // These three views only trigger clicks and get no field; onViewClicked tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.return_thsl, "method 'onViewClicked'");
    view2131755439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_cause, "method 'onViewClicked'");
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_image, "method 'onViewClicked'");
    view2131755448 = view;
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
    Return_apply_for_Activity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qbOrderItemImage = null;
    target.qbOrderItemName = null;
    target.qbOrderItemNum = null;
    target.qbOrderItemPrice = null;
    target.return_num = null;
    target.returnyy = null;
    target.returnPrice = null;
    target.returnDetails = null;
    target.thsq = null;
    target.returnIv1 = null;
    target.closeImage1 = null;
    target.returnIv2 = null;
    target.closeImage2 = null;
    target.returnIv3 = null;
    target.closeImage3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    view2131755459.setOnClickListener(null);
    view2131755459 = null;
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
  }
}
