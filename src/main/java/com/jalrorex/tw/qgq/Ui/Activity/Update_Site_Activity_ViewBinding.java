/*
 * Binds the views of Update_Site_Activity's layout to that activity's fields and sends clicks on
 * five FrameLayout rows to its onViewClicked method. The two-argument constructor does every
 * lookup at once and writes straight into the target's fields. It also keeps each clickable row in
 * a field of its own. unbind must come after binding and may run only once: it clears the target's
 * view fields, detaches the five click listeners and drops the target, and a second call throws.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.LastInputEditText;

public class Update_Site_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets this to null, which is how it detects a
   * repeated call.
   */
  private Update_Site_Activity target;

  /**
   * One field per clickable row, read only by unbind so it can remove that row's listener.
   */
  private View view2131755180;

  private View view2131755182;

  private View view2131755184;

  private View view2131755176;

  private View view2131755178;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found by id.
   */
  @UiThread
  public Update_Site_Activity_ViewBinding(Update_Site_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted description if the id is missing or the view has another
   * type. A layout change that drops one of these ids therefore breaks at bind time, and a failed
   * lookup stops the bindings after it.
   */
  @UiThread
  public Update_Site_Activity_ViewBinding(final Update_Site_Activity target, View source) {
    this.target = target;

    View view;
    target.updateSzcs = Utils.findRequiredViewAsType(source, R.id.update_szcs, "field 'updateSzcs'", TextView.class);
    // The row is found once as a plain View and then cast for the field, so the same instance gets
    // both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.update_szcs_layout, "field 'updateSzcsLayout' and method 'onViewClicked'");
    target.updateSzcsLayout = Utils.castView(view, R.id.update_szcs_layout, "field 'updateSzcsLayout'", FrameLayout.class);
    view2131755180 = view;
    // All five rows share one handler, which receives the tapped row as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateSzqy = Utils.findRequiredViewAsType(source, R.id.update_szqy, "field 'updateSzqy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_szqy_layout, "field 'updateSzqyLayout' and method 'onViewClicked'");
    target.updateSzqyLayout = Utils.castView(view, R.id.update_szqy_layout, "field 'updateSzqyLayout'", FrameLayout.class);
    view2131755182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateSzs = Utils.findRequiredViewAsType(source, R.id.update_szs, "field 'updateSzs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_szs_layout, "field 'updateSzsLayout' and method 'onViewClicked'");
    target.updateSzsLayout = Utils.castView(view, R.id.update_szs_layout, "field 'updateSzsLayout'", FrameLayout.class);
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // updateXxdz is bound as a LastInputEditText and, like the plain text views and the checkbox,
    // gets no click handler.
    target.updateXxdz = Utils.findRequiredViewAsType(source, R.id.update_xxdz, "field 'updateXxdz'", LastInputEditText.class);
    target.updateShr = Utils.findRequiredViewAsType(source, R.id.update_shr, "field 'updateShr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_shr_layout, "field 'updateShrLayout' and method 'onViewClicked'");
    target.updateShrLayout = Utils.castView(view, R.id.update_shr_layout, "field 'updateShrLayout'", FrameLayout.class);
    view2131755176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updatePhone = Utils.findRequiredViewAsType(source, R.id.update_phone, "field 'updatePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_phone_layout, "field 'updatePhoneLayout' and method 'onViewClicked'");
    target.updatePhoneLayout = Utils.castView(view, R.id.update_phone_layout, "field 'updatePhoneLayout'", FrameLayout.class);
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is looked up by the id site_isdefault, which differs from the field name
    // site_defaulte.
    target.site_defaulte = Utils.findRequiredViewAsType(source, R.id.site_isdefault, "field 'site_defaulte'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind throws
    // instead of nulling the fields again.
    Update_Site_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateSzcs = null;
    target.updateSzcsLayout = null;
    target.updateSzqy = null;
    target.updateSzqyLayout = null;
    target.updateSzs = null;
    target.updateSzsLayout = null;
    target.updateXxdz = null;
    target.updateShr = null;
    target.updateShrLayout = null;
    target.updatePhone = null;
    target.updatePhoneLayout = null;
    target.site_defaulte = null;

    // Removing the listeners drops the anonymous DebouncingOnClickListener objects, each of which
    // refers to the activity, so the views stop holding it.
    view2131755180.setOnClickListener(null);
    view2131755180 = null;
    view2131755182.setOnClickListener(null);
    view2131755182 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755176.setOnClickListener(null);
    view2131755176 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
  }
}
