/*
 * Connects Fxsq_Activity's @BindView fields to views under a root view and sends clicks on the
 * five @OnClick views to onViewClicked. The constructor looks up each required view, casts it to
 * the field's type, and keeps the clickable ones so unbind can detach their listeners. unbind
 * nulls every field and listener and can succeed only once.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Fxsq_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Fxsq_Activity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131755265;

  private View view2131755267;

  private View view2131755269;

  private View view2131755274;

  private View view2131755191;

  @UiThread
  public Fxsq_Activity_ViewBinding(Fxsq_Activity target) {
    // Uses the window's decor view as the root, so every bound id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fxsq_Activity_ViewBinding(final Fxsq_Activity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or the view has a different
    // type.
    target.fxsqName = Utils.findRequiredViewAsType(source, R.id.fxsq_name, "field 'fxsqName'", EditText.class);
    target.fxsqPhone = Utils.findRequiredViewAsType(source, R.id.fxsq_phone, "field 'fxsqPhone'", EditText.class);
    target.cyzxFxsqYzm = Utils.findRequiredViewAsType(source, R.id.fxsq_yzm, "field 'cyzxFxsqYzm'", EditText.class);
    // Looked up first as a plain View so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'getValidationCode' and method 'onViewClicked'");
    target.getValidationCode = Utils.castView(view, R.id.get_validation_code, "field 'getValidationCode'", TextView.class);
    view2131755191 = view;
    // Every bound click goes to the single onViewClicked, which switches on the view id; the
    // ButterKnife debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fxsqSzs = Utils.findRequiredViewAsType(source, R.id.fxsq_szs_, "field 'fxsqSzs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxsq_szs_layout, "field 'fxsqSzsLayout' and method 'onViewClicked'");
    target.fxsqSzsLayout = Utils.castView(view, R.id.fxsq_szs_layout, "field 'fxsqSzsLayout'", FrameLayout.class);
    view2131755265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fxsqSzsq = Utils.findRequiredViewAsType(source, R.id.fxsq_szsq, "field 'fxsqSzsq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxsq_szsq_layout, "field 'fxsqSzsqLayout' and method 'onViewClicked'");
    target.fxsqSzsqLayout = Utils.castView(view, R.id.fxsq_szsq_layout, "field 'fxsqSzsqLayout'", FrameLayout.class);
    view2131755267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fxsqSzq = Utils.findRequiredViewAsType(source, R.id.fxsq_szq, "field 'fxsqSzq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxsq_szq_layout, "field 'fxsqSzqLayout' and method 'onViewClicked'");
    target.fxsqSzqLayout = Utils.castView(view, R.id.fxsq_szq_layout, "field 'fxsqSzqLayout'", FrameLayout.class);
    view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox and agreement text are bound as fields only, with no listeners.
    target.fenxiao_checkbox = Utils.findRequiredViewAsType(source, R.id.fenxiao_checkbox, "field 'fenxiao_checkbox'", CheckBox.class);
    target.fenxiao_xieyi = Utils.findRequiredViewAsType(source, R.id.fenxiao_xieyi, "field 'fenxiao_xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Zhuce_enter, "field 'ZhuceEnter' and method 'onViewClicked'");
    target.ZhuceEnter = Utils.castView(view, R.id.Zhuce_enter, "field 'ZhuceEnter'", Button.class);
    view2131755274 = view;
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
    Fxsq_Activity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fxsqName = null;
    target.fxsqPhone = null;
    target.cyzxFxsqYzm = null;
    target.getValidationCode = null;
    target.fxsqSzs = null;
    target.fxsqSzsLayout = null;
    target.fxsqSzsq = null;
    target.fxsqSzsqLayout = null;
    target.fxsqSzq = null;
    target.fxsqSzqLayout = null;
    target.fenxiao_checkbox = null;
    target.fenxiao_xieyi = null;
    target.ZhuceEnter = null;

    // Removes the listeners so these views no longer hold the anonymous listeners that reference
    // the activity.
    view2131755265.setOnClickListener(null);
    view2131755265 = null;
    view2131755267.setOnClickListener(null);
    view2131755267 = null;
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
  }
}
