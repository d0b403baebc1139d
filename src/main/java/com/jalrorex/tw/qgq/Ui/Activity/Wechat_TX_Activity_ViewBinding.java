/*
 * Binds Wechat_TX_Activity's three input fields and its code button to the activity. Clicks on the
 * code button and on the submit button both go to onViewClicked. The activity has no field for the
 * submit button, which is found only to attach its listener and kept here solely for unbind.
 * unbind clears the four view fields, detaches both listeners and throws if called a second time.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Wechat_TX_Activity_ViewBinding implements Unbinder {
  private Wechat_TX_Activity target;

  private View view2131755191;

  private View view2131755199;

  /**
   * Searches the whole window, starting at its decor view.
   */
  @UiThread
  public Wechat_TX_Activity_ViewBinding(Wechat_TX_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Wechat_TX_Activity_ViewBinding(final Wechat_TX_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing or the view has another
    // type.
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", EditText.class);
    target.txYzm = Utils.findRequiredViewAsType(source, R.id.tx_yzm, "field 'txYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'getValidationCode' and method 'onViewClicked'");
    target.getValidationCode = Utils.castView(view, R.id.get_validation_code, "field 'getValidationCode'", TextView.class);
    view2131755191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", EditText.class);
    // No cast is made here because the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.tx_enter, "method 'onViewClicked'");
    view2131755199 = view;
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
    Wechat_TX_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txPhone = null;
    target.txYzm = null;
    target.getValidationCode = null;
    target.txPrice = null;

    // Detaching the listeners releases their references to the activity.
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755199.setOnClickListener(null);
    view2131755199 = null;
  }
}
