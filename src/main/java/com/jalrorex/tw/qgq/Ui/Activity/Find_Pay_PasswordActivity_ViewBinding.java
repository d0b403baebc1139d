/*
 * Binds Find_Pay_PasswordActivity's four EditTexts (txPhone, txYzm, yPassword, newPassword) and
 * the get_validation_code TextView, and sends clicks on get_validation_code and accomplish to
 * onViewClicked(View). get_validation_code is both a field on the activity and a click source;
 * accomplish is held only here. unbind nulls the five fields, removes both listeners, and throws
 * if run twice.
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

public class Find_Pay_PasswordActivity_ViewBinding implements Unbinder {
  private Find_Pay_PasswordActivity target;

  private View view2131755419;

  private View view2131755477;

  @UiThread
  public Find_Pay_PasswordActivity_ViewBinding(Find_Pay_PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Find_Pay_PasswordActivity_ViewBinding(final Find_Pay_PasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", EditText.class);
    target.txYzm = Utils.findRequiredViewAsType(source, R.id.tx_yzm, "field 'txYzm'", EditText.class);
    // castView checks only that the view is a TextView, so a Button in the layout also passes,
    // since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'getValidationCode' and method 'onViewClicked'");
    target.getValidationCode = Utils.castView(view, R.id.get_validation_code, "field 'getValidationCode'", TextView.class);
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of lookups only decides which absent id is reported first; it does not change what
    // gets bound.
    target.yPassword = Utils.findRequiredViewAsType(source, R.id.y_password, "field 'yPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.accomplish, "method 'onViewClicked'");
    view2131755477 = view;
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
    Find_Pay_PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the null check throw on any later call.
    this.target = null;

    target.txPhone = null;
    target.txYzm = null;
    target.getValidationCode = null;
    target.yPassword = null;
    target.newPassword = null;

    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755477.setOnClickListener(null);
    view2131755477 = null;
  }
}
