/*
 * Binds Return_State_Activity's twenty-one view fields to views found under a source view. Clicks
 * on the cancel, submit-logistics and copy-order-number buttons go to the activity's single
 * onViewClicked(View). unbind clears the fields and detaches those three listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Return_State_Activity_ViewBinding implements Unbinder {
  private Return_State_Activity target;

  /**
   * The three clickable views are held here, apart from the activity fields, so unbind can remove
   * their listeners even though bt_fzdh has no matching field.
   */
  private View cxsqView;

  private View tjwlxxView;

  private View fzdhView;

  @UiThread
  public Return_State_Activity_ViewBinding(Return_State_Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Return_State_Activity_ViewBinding(final Return_State_Activity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.thfh_message = Utils.findRequiredViewAsType(source, R.id.return_message, "field 'thfh_message'", TextView.class);
    target.qbOrderItemImage = Utils.findRequiredViewAsType(source, R.id.qb_order_item_image, "field 'qbOrderItemImage'", ImageView.class);
    target.qbOrderItemName = Utils.findRequiredViewAsType(source, R.id.qb_order_item_name, "field 'qbOrderItemName'", TextView.class);
    target.qbOrderItemPrice = Utils.findRequiredViewAsType(source, R.id.qb_order_item_price, "field 'qbOrderItemPrice'", TextView.class);
    target.qbOrderItemNum = Utils.findRequiredViewAsType(source, R.id.qb_order_item_num, "field 'qbOrderItemNum'", TextView.class);
    target.tkyy = Utils.findRequiredViewAsType(source, R.id.tkyy, "field 'tkyy'", TextView.class);
    target.tkje = Utils.findRequiredViewAsType(source, R.id.tkje, "field 'tkje'", TextView.class);
    target.sqsj = Utils.findRequiredViewAsType(source, R.id.sqsj, "field 'sqsj'", TextView.class);
    target.tksj_ll = Utils.findRequiredViewAsType(source, R.id.tksj_ll, "field 'tksj_ll'", LinearLayout.class);
    target.tksj = Utils.findRequiredViewAsType(source, R.id.tksj, "field 'tksj'", TextView.class);
    target.ddh = Utils.findRequiredViewAsType(source, R.id.ddh, "field 'ddh'", TextView.class);
    target.tjwlxx_layout = Utils.findRequiredViewAsType(source, R.id.tjwlxx_layout, "field 'tjwlxx_layout'", LinearLayout.class);
    target.thbt = Utils.findRequiredViewAsType(source, R.id.thbt, "field 'thbt'", TextView.class);
    target.wlts = Utils.findRequiredViewAsType(source, R.id.wlts, "field 'wlts'", TextView.class);
    // zcsq is bound as a field only; the activity sets its click listener itself, depending on
    // status.
    target.zcsq = Utils.findRequiredViewAsType(source, R.id.bt_zcsq, "field 'zcsq'", Button.class);
    // bt_cxsq is both a field and a click target, so the view is found once, then cast, saved and
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.bt_cxsq, "field 'cxsq' and method 'onViewClicked'");
    target.cxsq = Utils.castView(view, R.id.bt_cxsq, "field 'cxsq'", Button.class);
    cxsqView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another before
    // passing the view on; the activity tells the buttons apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wlgs = Utils.findRequiredViewAsType(source, R.id.et_wlgs, "field 'wlgs'", EditText.class);
    target.kddh = Utils.findRequiredViewAsType(source, R.id.et_kddh, "field 'kddh'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tj_wlxx, "field 'tjwlxx' and method 'onViewClicked'");
    target.tjwlxx = Utils.castView(view, R.id.tj_wlxx, "field 'tjwlxx'", Button.class);
    tjwlxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_fzdh is a click target only, with no activity field.
    view = Utils.findRequiredView(source, R.id.bt_fzdh, "method 'onViewClicked'");
    fzdhView = view;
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
    Return_State_Activity target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbinding is done.
    target.orderState = null;
    target.thfh_message = null;
    target.qbOrderItemImage = null;
    target.qbOrderItemName = null;
    target.qbOrderItemPrice = null;
    target.qbOrderItemNum = null;
    target.tkyy = null;
    target.tkje = null;
    target.sqsj = null;
    target.tksj_ll = null;
    target.tksj = null;
    target.ddh = null;
    target.tjwlxx_layout = null;
    target.thbt = null;
    target.wlts = null;
    target.zcsq = null;
    target.cxsq = null;
    target.wlgs = null;
    target.kddh = null;
    target.phone = null;
    target.tjwlxx = null;

    // Listeners are cleared because each anonymous listener holds a reference to the target
    // activity.
    cxsqView.setOnClickListener(null);
    cxsqView = null;
    tjwlxxView.setOnClickListener(null);
    tjwlxxView = null;
    fzdhView.setOnClickListener(null);
    fzdhView = null;
  }
}
