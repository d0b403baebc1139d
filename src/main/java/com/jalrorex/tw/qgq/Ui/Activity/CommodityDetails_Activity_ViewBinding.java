/*
 * Binds CommodityDetails_Activity's layout container, two buttons, several text views, a favourite
 * image and text pair and a plain View named line, and sends clicks from nine views to the one
 * onViewClicked(View), which must branch on view id. Two of those clickable views, cd_ligm and
 * cd_add_gwc, are also stored on the activity as ljgm and add_gwc. The other seven are held only
 * in this binding's private fields, so their listeners can be detached. unbind nulls the ten
 * activity fields, then removes all nine listeners, and throws if called a second time.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class CommodityDetails_Activity_ViewBinding implements Unbinder {
  private CommodityDetails_Activity target;

  /**
   * These fields are declared in a different order from the binding steps, but each is paired with
   * one id by the constructor and cleared by unbind, so their order has no effect.
   */
  private View view2131755452;

  private View view2131755451;

  private View view2131755436;

  private View view2131755439;

  private View view2131755441;

  private View view2131755437;

  private View view2131755448;

  private View view2131755447;

  private View view2131755444;

  @UiThread
  public CommodityDetails_Activity_ViewBinding(CommodityDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetails_Activity_ViewBinding(final CommodityDetails_Activity target,
      View source) {
    this.target = target;

    View view;
    target.containLayout = Utils.findRequiredViewAsType(source, R.id.contain_layout, "field 'containLayout'", FrameLayout.class);
    // The field is ljgm but the id is cd_ligm; the quoted text names the field and shows up in the
    // exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.cd_ligm, "field 'ljgm' and method 'onViewClicked'");
    target.ljgm = Utils.castView(view, R.id.cd_ligm, "field 'ljgm'", Button.class);
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cdCommodity, cdPj and cdDetails are TextViews from the _tv ids; the clickable ids
    // cd_commodity, cd_pj and cd_details are bound further down.
    target.cdCommodity = Utils.findRequiredViewAsType(source, R.id.cd_commodity_tv, "field 'cdCommodity'", TextView.class);
    target.cdPj = Utils.findRequiredViewAsType(source, R.id.cd_pj_tv, "field 'cdPj'", TextView.class);
    target.cdDetails = Utils.findRequiredViewAsType(source, R.id.cd_details_tv, "field 'cdDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_add_gwc, "field 'add_gwc' and method 'onViewClicked'");
    target.add_gwc = Utils.castView(view, R.id.cd_add_gwc, "field 'add_gwc'", Button.class);
    view2131755451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sc_iv and sc_tv get no listener of their own; their ids begin cs_ although the fields begin
    // sc_.
    target.sc_iv = Utils.findRequiredViewAsType(source, R.id.cs_is_sc, "field 'sc_iv'", ImageView.class);
    target.sc_tv = Utils.findRequiredViewAsType(source, R.id.cs_is_sctv, "field 'sc_tv'", TextView.class);
    // line is bound with findRequiredView and no cast, so a view of any class with id line is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.spyjsw = Utils.findRequiredViewAsType(source, R.id.cd_spyjsw, "field 'spyjsw'", TextView.class);
    // From here on each view is bound only for its click: the activity holds no field for back_cd,
    // cd_pj, cd_details, cd_commodity, cd_collect, kf or share_commodity.
    view = Utils.findRequiredView(source, R.id.back_cd, "method 'onViewClicked'");
    view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_pj, "method 'onViewClicked'");
    view2131755439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_details, "method 'onViewClicked'");
    view2131755441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_commodity, "method 'onViewClicked'");
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_collect, "method 'onViewClicked'");
    view2131755448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf, "method 'onViewClicked'");
    view2131755447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity, "method 'onViewClicked'");
    view2131755444 = view;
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
    CommodityDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw at the check above.
    this.target = null;

    target.containLayout = null;
    target.ljgm = null;
    target.cdCommodity = null;
    target.cdPj = null;
    target.cdDetails = null;
    target.add_gwc = null;
    target.sc_iv = null;
    target.sc_tv = null;
    target.line = null;
    target.spyjsw = null;

    // All nine listeners are removed, since each anonymous one holds target and would keep the
    // activity reachable from its view.
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
    view2131755451.setOnClickListener(null);
    view2131755451 = null;
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755441.setOnClickListener(null);
    view2131755441 = null;
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755447.setOnClickListener(null);
    view2131755447 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
  }
}
