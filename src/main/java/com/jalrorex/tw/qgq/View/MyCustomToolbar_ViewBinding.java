/*
 * Fills MyCustomToolbar's six view fields from a source view when ButterKnife.bind runs, and
 * clears them again on unbind. Each lookup throws if its id is missing from the source, and the
 * typed lookups also throw if the view is of the wrong class.
 */
package com.jalrorex.tw.qgq.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class MyCustomToolbar_ViewBinding implements Unbinder {
  private MyCustomToolbar target;

  @UiThread
  public MyCustomToolbar_ViewBinding(MyCustomToolbar target, View source) {
    this.target = target;

    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.navigitionLayout = Utils.findRequiredView(source, R.id.title_navigation_layout, "field 'navigitionLayout'");
    target.navigition = Utils.findRequiredViewAsType(source, R.id.title_navigation, "field 'navigition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRight'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomToolbar target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above instead of
    // touching the toolbar again.
    this.target = null;

    target.bottomLine = null;
    target.navigitionLayout = null;
    target.navigition = null;
    target.title = null;
    target.titleRight = null;
    target.rightImage = null;
  }
}
