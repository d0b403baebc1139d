/*
 * Binds Commodity_Details_Fragment's views. The constructor finds each required view by id and
 * stores it in the fragment's field. It also attaches debounced click listeners to three views,
 * all forwarding to onViewClicked, and keeps those views here. unbind nulls the fragment fields,
 * then removes the three listeners and drops the views. A second unbind throws because the target
 * is already null.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalrorex.tw.qgq.R;

public class Commodity_Details_Fragment_ViewBinding implements Unbinder {
  private Commodity_Details_Fragment target;

  /**
   * These hold the views that carry click listeners so unbind can detach them; two of them have no
   * field in the fragment at all.
   */
  private View cdLookPjView;
  private View cdCpcsView;
  private View cdMessageView;

  @UiThread
  public Commodity_Details_Fragment_ViewBinding(final Commodity_Details_Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.ConvenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.cdName = Utils.findRequiredViewAsType(source, R.id.cd_name, "field 'cdName'", TextView.class);
    target.cdPrice = Utils.findRequiredViewAsType(source, R.id.cd_price, "field 'cdPrice'", TextView.class);
    target.cdYprice = Utils.findRequiredViewAsType(source, R.id.cd_yprice, "field 'cdYprice'", TextView.class);
    target.cdXl = Utils.findRequiredViewAsType(source, R.id.cd_xl, "field 'cdXl'", TextView.class);
    target.cdSite = Utils.findRequiredViewAsType(source, R.id.cd_site, "field 'cdSite'", TextView.class);
    target.LL_pj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'LL_pj'", LinearLayout.class);
    target.cdPjNum = Utils.findRequiredViewAsType(source, R.id.cd_pj_num, "field 'cdPjNum'", TextView.class);
    target.cdPjName = Utils.findRequiredViewAsType(source, R.id.cd_pj_name, "field 'cdPjName'", TextView.class);
    target.cdPjContent = Utils.findRequiredViewAsType(source, R.id.cd_pj_content, "field 'cdPjContent'", TextView.class);
    // cdLookPj is both a field and a click source, so the view is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cd_look_pj, "field 'cdLookPj' and method 'onViewClicked'");
    target.cdLookPj = Utils.castView(view, R.id.cd_look_pj, "field 'cdLookPj'", TextView.class);
    cdLookPjView = view;
    // Every listener hands over the clicked view, and that view is the only thing that tells the
    // three click sources apart inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.cd_discount = Utils.findRequiredViewAsType(source, R.id.cd_discount, "field 'cd_discount'", FrameLayout.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    // Only a click handler is bound here, so the view is kept in this class and not in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.cd_cpcs, "method 'onViewClicked'");
    cdCpcsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same forwarding as the other two click sources.
    view = Utils.findRequiredView(source, R.id.cd_message, "method 'onViewClicked'");
    cdMessageView = view;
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
    Commodity_Details_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later unbind hits the guard above.
    this.target = null;

    target.convenientBanner = null;
    target.cdName = null;
    target.cdPrice = null;
    target.cdYprice = null;
    target.cdXl = null;
    target.cdSite = null;
    target.LL_pj = null;
    target.cdPjNum = null;
    target.cdPjName = null;
    target.cdPjContent = null;
    target.cdLookPj = null;
    target.webview = null;
    target.cd_discount = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;

    // Listeners are detached through the views held here, because the fragment fields have already
    // been set to null.
    cdLookPjView.setOnClickListener(null);
    cdLookPjView = null;
    cdCpcsView.setOnClickListener(null);
    cdCpcsView = null;
    cdMessageView.setOnClickListener(null);
    cdMessageView = null;
  }
}
