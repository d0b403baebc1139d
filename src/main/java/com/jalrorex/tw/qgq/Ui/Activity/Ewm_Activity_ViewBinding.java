/*
 * Binds the activity's three view fields by resource id, using the window's decor view as the
 * search root unless a root view is given. Each lookup is typed and required, so a missing or
 * wrong-typed view fails during construction. unbind nulls the fields and works only once.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Ewm_Activity_ViewBinding implements Unbinder {
  private Ewm_Activity target;

  @UiThread
  public Ewm_Activity_ViewBinding(Ewm_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ewm_Activity_ViewBinding(Ewm_Activity target, View source) {
    this.target = target;

    target.ewmImage = Utils.findRequiredViewAsType(source, R.id.ewm_image, "field 'ewmImage'", ImageView.class);
    target.ewmName = Utils.findRequiredViewAsType(source, R.id.ewm_name, "field 'ewmName'", TextView.class);
    target.ewmEwm = Utils.findRequiredViewAsType(source, R.id.ewm_ewm, "field 'ewmEwm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ewm_Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ewmImage = null;
    target.ewmName = null;
    target.ewmEwm = null;
  }
}
