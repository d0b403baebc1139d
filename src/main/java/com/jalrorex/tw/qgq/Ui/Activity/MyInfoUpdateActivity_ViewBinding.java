/*
 * Binds the profile-editing screen: the nickname text, the nickname row and the head image go into
 * the activity's fields. The nickname row and the head row forward clicks to onViewClicked. A
 * lookup throws IllegalStateException when a view is absent or of the wrong type. unbind may run
 * only once; it clears the fields and the listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class MyInfoUpdateActivity_ViewBinding implements Unbinder {
  private MyInfoUpdateActivity target;

  private View view2131755530;

  private View view2131755528;

  @UiThread
  public MyInfoUpdateActivity_ViewBinding(MyInfoUpdateActivity target) {
    // The root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoUpdateActivity_ViewBinding(final MyInfoUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.updateNickname = Utils.findRequiredViewAsType(source, R.id.update_nickname, "field 'updateNickname'", TextView.class);
    // The nickname row is both stored and clickable, while the head row at update_head_layout is
    // only clickable. update_head itself is a separate view with no listener.
    view = Utils.findRequiredView(source, R.id.update_nickname_layout, "field 'updateNicknameLayout' and method 'onViewClicked'");
    target.updateNicknameLayout = Utils.castView(view, R.id.update_nickname_layout, "field 'updateNicknameLayout'", FrameLayout.class);
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.update_head = Utils.findRequiredViewAsType(source, R.id.update_head, "field 'update_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_head_layout, "method 'onViewClicked'");
    view2131755528 = view;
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
    // Kept locally so the three fields can be nulled after this.target is cleared.
    MyInfoUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateNickname = null;
    target.updateNicknameLayout = null;
    target.update_head = null;

    view2131755530.setOnClickListener(null);
    view2131755530 = null;
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
  }
}
