/*
 * Fills BD_Phone_Activity's four view fields with views found by id in a root view, and routes
 * clicks on the code button and the enter button to its onViewClicked. The two clickable views are
 * kept in fields so unbind can detach their listeners. unbind nulls the activity's fields, removes
 * both listeners, and may run only once.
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

public class BD_Phone_Activity_ViewBinding implements Unbinder {
  private BD_Phone_Activity target;

  private View view2131755191;

  private View view2131755203;

  @UiThread
  public BD_Phone_Activity_ViewBinding(BD_Phone_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BD_Phone_Activity_ViewBinding(final BD_Phone_Activity target, View source) {
    this.target = target;

    View view;
    target.BdPhone = Utils.findRequiredViewAsType(source, R.id.Bd_phone, "field 'BdPhone'", EditText.class);
    target.BdYzm = Utils.findRequiredViewAsType(source, R.id.Bd_yzm, "field 'BdYzm'", EditText.class);
    // The code button is looked up once and used both as the validation_code field and as a click
    // source, hence the combined description in the error text.
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'validation_code' and method 'onViewClicked'");
    target.validation_code = Utils.castView(view, R.id.get_validation_code, "field 'validation_code'", TextView.class);
    view2131755191 = view;
    // ButterKnife's debouncing listener drops a click that follows another in quick succession, so
    // one tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.BdXieyi = Utils.findRequiredViewAsType(source, R.id.Bd_xieyi, "field 'BdXieyi'", TextView.class);
    // Bd_enter has no field in the activity; only its listener is kept, through view2131755203, so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.Bd_enter, "method 'onViewClicked'");
    view2131755203 = view;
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
    BD_Phone_Activity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BdPhone = null;
    target.BdYzm = null;
    target.validation_code = null;
    target.BdXieyi = null;

    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755203.setOnClickListener(null);
    view2131755203 = null;
  }
}
