/*
 * Binds and unbinds the two TextView fields of Platform_Activity, looking them up by id under the
 * activity's decor view by default. findRequiredViewAsType fails when a view is missing or of a
 * different type. unbind nulls the fields and works only once.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Platform_Activity_ViewBinding implements Unbinder {
  private Platform_Activity target;

  @UiThread
  public Platform_Activity_ViewBinding(Platform_Activity target) {
    // The whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Platform_Activity_ViewBinding(Platform_Activity target, View source) {
    this.target = target;

    target.versions = Utils.findRequiredViewAsType(source, R.id.version, "field 'versions'", TextView.class);
    target.wechat_gzh = Utils.findRequiredViewAsType(source, R.id.wechat_gzh, "field 'wechat_gzh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Platform_Activity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versions = null;
    target.wechat_gzh = null;
  }
}
