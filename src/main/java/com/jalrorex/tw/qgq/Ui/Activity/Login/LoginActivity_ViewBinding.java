/*
 * Binds LoginActivity's views with Butterknife. The password field gets a watcher that forwards
 * edits to onTextChange. The clear icon and the close, find-password, submit, register, SMS and
 * WeChat views get click listeners that call onViewClicked. Each view with a listener is kept in a
 * field so unbind can detach exactly what was attached, and unbind then nulls the activity's four
 * bound fields. A second call to unbind throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view193;

  /**
   * The same watcher instance must reach removeTextChangedListener in unbind, so it is stored here
   * rather than rebuilt.
   */
  private TextWatcher view193TextWatcher;

  private View view196;

  private View view195;

  private View view201;

  private View view198;

  private View view202;

  private View view197;

  private View view200;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.LoginPhone = Utils.findRequiredViewAsType(source, R.id.Login_phone, "field 'LoginPhone'", EditText.class);
    // The password field is both stored and watched, so a missing id fails with the combined
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.Login_password, "field 'LoginPassword' and method 'onTextChange'");
    target.LoginPassword = Utils.castView(view, R.id.Login_password, "field 'LoginPassword'", EditText.class);
    view193 = view;
    view193TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view193TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_clear, "field 'login_clear' and method 'onViewClicked'");
    target.login_clear = Utils.castView(view, R.id.login_clear, "field 'login_clear'", ImageView.class);
    view196 = view;
    // All seven click listeners call the same onViewClicked, which branches on the view id; the
    // debouncing listener drops a click that arrives before the previous one has been released on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_login, "field 'close_login' and method 'onViewClicked'");
    target.close_login = Utils.castView(view, R.id.close_login, "field 'close_login'", ImageView.class);
    view195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no activity field; only their listener is attached, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.find_password, "method 'onViewClicked'");
    view201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_enter, "method 'onViewClicked'");
    view198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    view202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login, "method 'onViewClicked'");
    view197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_weixin, "method 'onViewClicked'");
    view200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target before anything else so a repeated call throws. The watcher is removed through
   * its stored reference, and each of the seven click listeners is set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LoginPhone = null;
    target.LoginPassword = null;
    target.login_clear = null;
    target.close_login = null;

    ((TextView) view193).removeTextChangedListener(view193TextWatcher);
    view193TextWatcher = null;
    view193 = null;
    view196.setOnClickListener(null);
    view196 = null;
    view195.setOnClickListener(null);
    view195 = null;
    view201.setOnClickListener(null);
    view201 = null;
    view198.setOnClickListener(null);
    view198 = null;
    view202.setOnClickListener(null);
    view202 = null;
    view197.setOnClickListener(null);
    view197 = null;
    view200.setOnClickListener(null);
    view200 = null;
  }
}
