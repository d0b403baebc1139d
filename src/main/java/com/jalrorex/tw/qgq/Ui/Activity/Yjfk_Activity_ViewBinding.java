/*
 * Binds Yjfk_Activity's feed_back_content EditText into feedBackContent and sends taps on
 * publish_button to onViewClicked with the tapped view. unbind, allowed once, clears the field and
 * takes the listener off publish_button.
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

public class Yjfk_Activity_ViewBinding implements Unbinder {
  private Yjfk_Activity target;

  private View view2131755642;

  @UiThread
  public Yjfk_Activity_ViewBinding(Yjfk_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Yjfk_Activity_ViewBinding(final Yjfk_Activity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if feed_back_content is absent or is not an EditText, so the field is
    // never left null while bound.
    target.feedBackContent = Utils.findRequiredViewAsType(source, R.id.feed_back_content, "field 'feedBackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_button, "method 'onViewClicked'");
    view2131755642 = view;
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
    Yjfk_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast with the IllegalStateException above.
    this.target = null;

    target.feedBackContent = null;

    view2131755642.setOnClickListener(null);
    view2131755642 = null;
  }
}
