/*
 * Binds Spdh_Activity's dhm text field and sends taps on the confirm view to onViewClicked.
 * unbind, allowed once, clears dhm and removes the confirm listener.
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

public class Spdh_Activity_ViewBinding implements Unbinder {
  private Spdh_Activity target;

  private View view2131755455;

  @UiThread
  public Spdh_Activity_ViewBinding(Spdh_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Spdh_Activity_ViewBinding(final Spdh_Activity target, View source) {
    this.target = target;

    View view;
    // dhm must be an EditText in the layout; the lookup throws rather than leaving the field null.
    target.dhm = Utils.findRequiredViewAsType(source, R.id.dhm, "field 'dhm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131755455 = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap on confirm reaches the activity once.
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
    Spdh_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dhm = null;

    view2131755455.setOnClickListener(null);
    view2131755455 = null;
  }
}
