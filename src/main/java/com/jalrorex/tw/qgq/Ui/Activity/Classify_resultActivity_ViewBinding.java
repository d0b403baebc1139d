/*
 * Binds Classify_resultActivity's title text, its CommonRefreshView and the right-hand image, and
 * sends clicks on title_navigation and title_rightimage_layout to onViewClicked(View). An id
 * absent from the layout throws IllegalStateException in the constructor. unbind nulls the three
 * fields and detaches both listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;

public class Classify_resultActivity_ViewBinding implements Unbinder {
  private Classify_resultActivity target;

  private View view2131755500;

  private View view2131755502;

  @UiThread
  public Classify_resultActivity_ViewBinding(Classify_resultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Classify_resultActivity_ViewBinding(final Classify_resultActivity target, View source) {
    this.target = target;

    View view;
    // The field title is read from the id title_title, not from an id named title.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.commonRefreshView2 = Utils.findRequiredViewAsType(source, R.id.common_refresh_view2, "field 'commonRefreshView2'", CommonRefreshView.class);
    // right_image gets no listener itself; clicks are taken by its container id
    // title_rightimage_layout, bound below.
    target.right_image = Utils.findRequiredViewAsType(source, R.id.title_rightimage, "field 'right_image'", ImageView.class);
    // title_navigation is kept only in view2131755500, not on the activity.
    view = Utils.findRequiredView(source, R.id.title_navigation, "method 'onViewClicked'");
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_rightimage_layout, "method 'onViewClicked'");
    view2131755502 = view;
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
    Classify_resultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the null check even if a
    // later step here throws.
    this.target = null;

    target.title = null;
    target.commonRefreshView2 = null;
    target.right_image = null;

    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
  }
}
