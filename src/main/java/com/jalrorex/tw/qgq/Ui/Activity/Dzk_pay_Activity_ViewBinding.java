/*
 * Binds Dzk_pay_Activity's TextViews zfje and czje and EditText zfyh, and sends clicks on zf and
 * dzksysm to onViewClicked(View), which must tell them apart by id. Neither clickable view gets a
 * field on the activity; the binding keeps them so unbind can detach the listeners.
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

public class Dzk_pay_Activity_ViewBinding implements Unbinder {
  private Dzk_pay_Activity target;

  private View view2131755471;

  private View view2131755470;

  @UiThread
  public Dzk_pay_Activity_ViewBinding(Dzk_pay_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dzk_pay_Activity_ViewBinding(final Dzk_pay_Activity target, View source) {
    this.target = target;

    View view;
    target.zfje = Utils.findRequiredViewAsType(source, R.id.zfje, "field 'zfje'", TextView.class);
    target.czje = Utils.findRequiredViewAsType(source, R.id.czje, "field 'czje'", TextView.class);
    target.zfyh = Utils.findRequiredViewAsType(source, R.id.zfyh, "field 'zfyh'", EditText.class);
    // zf is bound before dzksysm, so a layout lacking both reports zf in the exception.
    view = Utils.findRequiredView(source, R.id.zf, "method 'onViewClicked'");
    view2131755471 = view;
    // Both listeners use ButterKnife's shared debounce, so a quick tap on zf then dzksysm may run
    // only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dzksysm, "method 'onViewClicked'");
    view2131755470 = view;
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
    Dzk_pay_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the null check above instead of
    // nulling fields again.
    this.target = null;

    target.zfje = null;
    target.czje = null;
    target.zfyh = null;

    view2131755471.setOnClickListener(null);
    view2131755471 = null;
    view2131755470.setOnClickListener(null);
    view2131755470 = null;
  }
}
