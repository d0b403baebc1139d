/*
 * Binds the SMS-login screen: four views go into the activity's fields, and three clickable views,
 * the get-validation-code label among them, all call onViewClicked. The constructor throws
 * IllegalStateException if a view is missing or of the wrong type. unbind may run only once; it
 * nulls those fields and removes the click listeners so the views stop holding the activity.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class SMS_Login_Activity_ViewBinding implements Unbinder {
  private SMS_Login_Activity target;

  private View view2131755419;

  private View view2131755569;

  private View view2131755632;

  @UiThread
  public SMS_Login_Activity_ViewBinding(SMS_Login_Activity target) {
    // Uses the decor view as root, so call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMS_Login_Activity_ViewBinding(final SMS_Login_Activity target, View source) {
    this.target = target;

    View view;
    target.smsLoginXieyi = Utils.findRequiredViewAsType(source, R.id.sms_login_xieyi, "field 'smsLoginXieyi'", TextView.class);
    target.smsLoginPhone = Utils.findRequiredViewAsType(source, R.id.sms_login_phone, "field 'smsLoginPhone'", EditText.class);
    target.smsLoginYzm = Utils.findRequiredViewAsType(source, R.id.sms_login_yzm, "field 'smsLoginYzm'", EditText.class);
    // validation_code is both a field and a click target; its view is also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'validation_code' and method 'onViewClicked'");
    target.validation_code = Utils.castView(view, R.id.get_validation_code, "field 'validation_code'", TextView.class);
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the same close_register id the registration binding uses; here it gets no field,
    // only a listener.
    view = Utils.findRequiredView(source, R.id.close_register, "method 'onViewClicked'");
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners share one handler, which must switch on the clicked view.
    view = Utils.findRequiredView(source, R.id.sms_login_enter, "method 'onViewClicked'");
    view2131755632 = view;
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
    // The local copy lets the fields below be nulled after this.target is cleared.
    SMS_Login_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsLoginXieyi = null;
    target.smsLoginPhone = null;
    target.smsLoginYzm = null;
    target.validation_code = null;

    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
  }
}
