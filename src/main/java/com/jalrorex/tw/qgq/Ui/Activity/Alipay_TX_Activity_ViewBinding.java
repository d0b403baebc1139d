/*
 * Connects Alipay_TX_Activity's view fields and its onViewClicked method to the views of its
 * layout. The constructor looks up each required view by id, assigns the nine view fields, and
 * gives get_validation_code, tx_enter, gs_tx and gr_tx a debouncing listener that forwards to
 * onViewClicked. Those four views are kept so unbind can detach their listeners; unbind also nulls
 * the target's view fields and may be called only once.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Alipay_TX_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the bindings are already released.
   */
  private Alipay_TX_Activity target;

  /**
   * These four fields hold the clickable views get_validation_code, tx_enter, gs_tx and gr_tx, in
   * that order, so unbind can remove their listeners.
   */
  private View view2131755191;

  private View view2131755199;

  private View view2131755195;

  private View view2131755197;

  @UiThread
  public Alipay_TX_Activity_ViewBinding(Alipay_TX_Activity target) {
    // Uses the window's decor view as root, so ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Alipay_TX_Activity_ViewBinding(final Alipay_TX_Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, when the id is absent or the view has
    // another type.
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", EditText.class);
    target.txYzm = Utils.findRequiredViewAsType(source, R.id.tx_yzm, "field 'txYzm'", EditText.class);
    // Looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.get_validation_code, "field 'getValidationCode' and method 'onViewClicked'");
    target.getValidationCode = Utils.castView(view, R.id.get_validation_code, "field 'getValidationCode'", TextView.class);
    view2131755191 = view;
    // The debouncing listener drops a click that follows right after a handled one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txAlipayZh = Utils.findRequiredViewAsType(source, R.id.tx_alipay_zh, "field 'txAlipayZh'", EditText.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", EditText.class);
    target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", EditText.class);
    // gsTx and grTx are the gs_select and gr_select images; the clicks that change them come from
    // the separate gs_tx and gr_tx views bound below.
    target.gsTx = Utils.findRequiredViewAsType(source, R.id.gs_select, "field 'gsTx'", ImageView.class);
    target.grTx = Utils.findRequiredViewAsType(source, R.id.gr_select, "field 'grTx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tx_enter, "field 'tx_enter' and method 'onViewClicked'");
    target.tx_enter = Utils.castView(view, R.id.tx_enter, "field 'tx_enter'", TextView.class);
    view2131755199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gs_tx and gr_tx only receive listeners; no field holds them.
    view = Utils.findRequiredView(source, R.id.gs_tx, "method 'onViewClicked'");
    view2131755195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gr_tx, "method 'onViewClicked'");
    view2131755197 = view;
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
    Alipay_TX_Activity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txPhone = null;
    target.txYzm = null;
    target.getValidationCode = null;
    target.txAlipayZh = null;
    target.txName = null;
    target.txPrice = null;
    target.gsTx = null;
    target.grTx = null;
    target.tx_enter = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755199.setOnClickListener(null);
    view2131755199 = null;
    view2131755195.setOnClickListener(null);
    view2131755195 = null;
    view2131755197.setOnClickListener(null);
    view2131755197 = null;
  }
}
