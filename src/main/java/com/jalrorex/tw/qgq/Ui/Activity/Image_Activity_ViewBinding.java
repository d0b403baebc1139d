/*
 * Binds Image_Activity's single ResizableImageView ivImage by id, with no click handling; unbind
 * only clears that field.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.ResizableImageView;

public class Image_Activity_ViewBinding implements Unbinder {
  private Image_Activity target;

  @UiThread
  public Image_Activity_ViewBinding(Image_Activity target) {
    // Uses the decor view, so the activity's content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Image_Activity_ViewBinding(Image_Activity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ResizableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Image_Activity target = this.target;
    // A second unbind throws, because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
