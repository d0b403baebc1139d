/*
 * Wires FindPassWordActivity's views with Butterknife. The constructor looks up each required view
 * by id and stores the widgets in the activity's fields. Clicks on the code, submit, clear and
 * close views go to onViewClicked, and password edits go to onTextChange. Each view that gets a
 * listener is also kept in a field, so unbind can detach exactly the listeners it attached. unbind
 * is meant to run once after construction: it nulls the activity's fields and every stored
 * reference, and a second call throws.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class FindPassWordActivity_ViewBinding implements Unbinder {
  private FindPassWordActivity target;

  private View view687;

  private View view688;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener; a newly built watcher
   * would not match and would stay attached.
   */
  private TextWatcher view688TextWatcher;

  private View view689;

  private View view196;

  private View view690;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public FindPassWordActivity_ViewBinding(FindPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassWordActivity_ViewBinding(final FindPassWordActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is absent from the layout, and the description string is used in
    // that error, so a missing view stops binding here instead of leaving a null field.
    target.findPasswprdPhone = Utils.findRequiredViewAsType(source, R.id.findPasswprd_phone, "field 'findPasswprdPhone'", EditText.class);
    target.findPasswprdYzm = Utils.findRequiredViewAsType(source, R.id.findPasswprd_yzm, "field 'findPasswprdYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'validation_code' and method 'onViewClicked'");
    target.validation_code = Utils.castView(view, R.id.get_validation_code, "field 'validation_code'", TextView.class);
    view687 = view;
    // Every clickable view shares onViewClicked, and the activity tells them apart by view id. The
    // debouncing listener drops a click that arrives before the previous one has been released on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findPasswprd_passwordw, "field 'findPassword_Passwordw' and method 'onTextChange'");
    target.findPassword_Passwordw = Utils.castView(view, R.id.findPasswprd_passwordw, "field 'findPassword_Passwordw'", EditText.class);
    view688 = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    view688TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view688TextWatcher);
    view = Utils.findRequiredView(source, R.id.findPasswprd_enter, "field 'findPasswprdEnter' and method 'onViewClicked'");
    target.findPasswprdEnter = Utils.castView(view, R.id.findPasswprd_enter, "field 'findPasswprdEnter'", Button.class);
    view689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_clear, "field 'find_password_clear' and method 'onViewClicked'");
    target.find_password_clear = Utils.castView(view, R.id.find_password_clear, "field 'find_password_clear'", ImageView.class);
    view196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.close_FindPassWord, "method 'onViewClicked'");
    view690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so that a repeated call hits the exception; the activity's fields are
   * nulled before the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findPasswprdPhone = null;
    target.findPasswprdYzm = null;
    target.validation_code = null;
    target.findPassword_Passwordw = null;
    target.findPasswprdEnter = null;
    target.find_password_clear = null;

    view687.setOnClickListener(null);
    view687 = null;
    ((TextView) view688).removeTextChangedListener(view688TextWatcher);
    view688TextWatcher = null;
    view688 = null;
    view689.setOnClickListener(null);
    view689 = null;
    view196.setOnClickListener(null);
    view196 = null;
    view690.setOnClickListener(null);
    view690 = null;
  }
}
