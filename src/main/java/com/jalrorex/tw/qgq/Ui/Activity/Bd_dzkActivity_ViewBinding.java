/*
 * Binds Bd_dzkActivity's two EditText fields kh and password and routes clicks on kqsysm and bd to
 * its onViewClicked(View), which must branch on the clicked view's id. unbind clears both fields
 * and both listeners and throws if called twice.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Bd_dzkActivity_ViewBinding implements Unbinder {
  private Bd_dzkActivity target;

  private View view2131755434;

  private View view2131755435;

  @UiThread
  public Bd_dzkActivity_ViewBinding(Bd_dzkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Bd_dzkActivity_ViewBinding(final Bd_dzkActivity target, View source) {
    this.target = target;

    View view;
    target.kh = Utils.findRequiredViewAsType(source, R.id.kh, "field 'kh'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // kqsysm and bd get no field on the activity; only this binding keeps them, so their listeners
    // can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.kqsysm, "method 'onViewClicked'");
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share ButterKnife's single debounce, so rapid taps across kqsysm and bd
        // still count as one click.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd, "method 'onViewClicked'");
    view2131755435 = view;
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
    Bd_dzkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kh = null;
    target.password = null;

    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755435.setOnClickListener(null);
    view2131755435 = null;
  }
}
