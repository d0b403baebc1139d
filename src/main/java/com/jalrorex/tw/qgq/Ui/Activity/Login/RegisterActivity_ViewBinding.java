/*
 * Looks up the registration screen's views and stores six of them in the activity's fields. Clicks
 * on five views go to onViewClicked, and text edits in the first password field go to
 * onTextChange. Each listener holds the activity, so unbind detaches every one and nulls the
 * activity's fields; after that those fields must not be used. A view that is missing or of the
 * wrong type stops construction with an IllegalStateException naming the field or method.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131755573;

  private View view2131755419;

  private View view2131755572;

  private TextWatcher view2131755572TextWatcher;

  private View view2131755569;

  private View view2131755495;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // register_clear is both stored and clickable, so the raw view is cast for the field and also
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.register_clear, "field 'register_clear' and method 'onViewClicked'");
    target.register_clear = Utils.castView(view, R.id.register_clear, "field 'register_clear'", ImageView.class);
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound by type only and get no listeners; their fields are still nulled in
    // unbind.
    target.ZhuceXieyi = Utils.findRequiredViewAsType(source, R.id.Zhuce_xieyi, "field 'ZhuceXieyi'", TextView.class);
    target.ZhucePhone = Utils.findRequiredViewAsType(source, R.id.Zhuce_phone, "field 'ZhucePhone'", EditText.class);
    target.ZhuceYzm = Utils.findRequiredViewAsType(source, R.id.Zhuce_yzm, "field 'ZhuceYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'validation_code' and method 'onViewClicked'");
    target.validation_code = Utils.castView(view, R.id.get_validation_code, "field 'validation_code'", TextView.class);
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets two listeners, a debounced click and a text watcher, and both must be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.Zhuce_passwordw1, "field 'ZhucePasswordw1', method 'onViewClicked', and method 'onTextChange'");
    target.ZhucePasswordw1 = Utils.castView(view, R.id.Zhuce_passwordw1, "field 'ZhucePasswordw1'", EditText.class);
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The watcher is kept in a field because removeTextChangedListener needs the same instance.
    // Only onTextChanged forwards, passing the text, start, before-count and count unchanged; the
    // other two callbacks do nothing.
    view2131755572TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755572TextWatcher);
    view = Utils.findRequiredView(source, R.id.close_register, "method 'onViewClicked'");
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Zhuce_enter, "method 'onViewClicked'");
    view2131755495 = view;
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
    // Copied to a local before clearing, so the activity's fields can still be nulled below.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_clear = null;
    target.ZhuceXieyi = null;
    target.ZhucePhone = null;
    target.ZhuceYzm = null;
    target.validation_code = null;
    target.ZhucePasswordw1 = null;

    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    // The watcher is removed before its field is nulled; nulling it first would lose the only
    // reference needed to remove it.
    view2131755572.setOnClickListener(null);
    ((TextView) view2131755572).removeTextChangedListener(view2131755572TextWatcher);
    view2131755572TextWatcher = null;
    view2131755572 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755495.setOnClickListener(null);
    view2131755495 = null;
  }
}
