/*
 * Binds the views of the fragment's layout to the fields of a MineFragment and routes their taps
 * to it. The constructor looks up each required view in the given root, stores most of them in the
 * fragment's fields (cast to the field's type where it needs one), and gives 22 of them a
 * debouncing click listener that forwards to the fragment's single onViewClicked method. The
 * binding keeps its own reference to each of those 22 views so that unbind can remove the
 * listeners later. unbind nulls the fragment's 19 view fields and the listeners, and may run only
 * once; a second call throws.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each viewNNN field holds one clickable view only so unbind can remove its listener. Several of
   * these views have no field on the fragment (mine_qd, dz_card, the pay_ views and others), so
   * these fields are the only handle on them after construction.
   */
  private View view2131755335;

  private View view2131755337;

  private View view2131755339;

  private View view2131755341;

  private View view2131755343;

  private View view2131755320;

  private View view2131755321;

  private View view2131755323;

  private View view2131755334;

  private View view2131755350;

  private View view2131755324;

  private View view2131755331;

  private View view2131755344;

  private View view2131755345;

  private View view2131755346;

  private View view2131755347;

  private View view2131755348;

  private View view2131755349;

  private View view2131755333;

  private View view2131755241;

  private View view2131755326;

  private View view2131755328;

  /**
   * Must run on the UI thread. Every lookup here is required: if the layout lacks any of the ids,
   * Utils throws at once, and the description string ("field 'x' and method 'y'") names what was
   * being bound in the error message. Views bound later in the constructor are never reached in
   * that case.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_dfk, "field 'mineDfk' and method 'onViewClicked'");
    // mineDfk and the next four order views are stored as plain View, so no cast is checked for
    // them.
    target.mineDfk = view;
    view2131755335 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // been handled. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls this same method and passes the tapped view as p0. The fragment
        // has to tell the views apart from p0 alone.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_dfh, "field 'mineDfh' and method 'onViewClicked'");
    target.mineDfh = view;
    view2131755337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_dsh, "field 'mineDsh' and method 'onViewClicked'");
    target.mineDsh = view;
    view2131755339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_dpj, "field 'mineDpj' and method 'onViewClicked'");
    target.mineDpj = view;
    view2131755341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_th, "field 'mineTh' and method 'onViewClicked'");
    target.mineTh = view;
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'setting' and method 'onViewClicked'");
    // castView checks that the view found for mine_setting really is an ImageView. A different
    // widget type in the layout makes it throw, with the field named in the message.
    target.setting = Utils.castView(view, R.id.mine_setting, "field 'setting'", ImageView.class);
    view2131755320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Mine_iv_head, "field 'MineIvHead' and method 'onViewClicked'");
    target.MineIvHead = Utils.castView(view, R.id.Mine_iv_head, "field 'MineIvHead'", ImageView.class);
    view2131755321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. Views bound this way get no
    // click listener, so unbind only clears their fields.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.Mine_tv_phone, "field 'MineTvPhone' and method 'onViewClicked'");
    target.MineTvPhone = Utils.castView(view, R.id.Mine_tv_phone, "field 'MineTvPhone'", TextView.class);
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTrueName = Utils.findRequiredViewAsType(source, R.id.mine_true_name, "field 'mineTrueName'", TextView.class);
    // The tvqd field is bound to the layout id named textView.
    target.tvqd = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvqd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_gddd, "field 'mineGedd' and method 'onViewClicked'");
    target.mineGedd = Utils.castView(view, R.id.ll_mine_gddd, "field 'mineGedd'", LinearLayout.class);
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msa_circle = Utils.findRequiredViewAsType(source, R.id.msa_circle, "field 'msa_circle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_jf, "field 'tvjf' and method 'onViewClicked'");
    target.tvjf = Utils.castView(view, R.id.mine_jf, "field 'tvjf'", TextView.class);
    view2131755350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cxye = Utils.findRequiredViewAsType(source, R.id.cxye, "field 'cxye'", TextView.class);
    target.noticeSize1 = Utils.findRequiredViewAsType(source, R.id.notice_size1, "field 'noticeSize1'", TextView.class);
    target.noticeSize2 = Utils.findRequiredViewAsType(source, R.id.notice_size2, "field 'noticeSize2'", TextView.class);
    target.noticeSize3 = Utils.findRequiredViewAsType(source, R.id.notice_size3, "field 'noticeSize3'", TextView.class);
    target.noticeSize4 = Utils.findRequiredViewAsType(source, R.id.notice_size4, "field 'noticeSize4'", TextView.class);
    // From here on, the views get only a listener and no fragment field, so the description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.mine_qd, "method 'onViewClicked'");
    view2131755324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dz_card, "method 'onViewClicked'");
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_spsc, "method 'onViewClicked'");
    view2131755344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wzsc, "method 'onViewClicked'");
    view2131755345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bzzx, "method 'onViewClicked'");
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_yjfk, "method 'onViewClicked'");
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_kfrx, "method 'onViewClicked'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_gywm, "method 'onViewClicked'");
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spdh, "method 'onViewClicked'");
    view2131755333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_dzk, "method 'onViewClicked'");
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ye, "method 'onViewClicked'");
    view2131755326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_hb, "method 'onViewClicked'");
    view2131755328 = view;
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
    MineFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an exception in the steps below still leaves the binding
    // marked as unbound.
    this.target = null;

    // Nulling the view fields stops the fragment from holding on to views whose layout has been
    // torn down.
    target.mineDfk = null;
    target.mineDfh = null;
    target.mineDsh = null;
    target.mineDpj = null;
    target.mineTh = null;
    target.setting = null;
    target.MineIvHead = null;
    target.swipeRefreshLayout = null;
    target.MineTvPhone = null;
    target.mineTrueName = null;
    target.tvqd = null;
    target.mineGedd = null;
    target.msa_circle = null;
    target.tvjf = null;
    target.cxye = null;
    target.noticeSize1 = null;
    target.noticeSize2 = null;
    target.noticeSize3 = null;
    target.noticeSize4 = null;

    // Each anonymous listener captures the final target parameter. Detaching the listeners stops
    // the views from keeping the fragment reachable, and the view fields are then dropped too.
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755337.setOnClickListener(null);
    view2131755337 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
    view2131755341.setOnClickListener(null);
    view2131755341 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
    view2131755328.setOnClickListener(null);
    view2131755328 = null;
  }
}
