/*
 * Binds two clickable views in the lobby screen, lobby_back and lobby_fxsq, to the activity's
 * single onViewClicked handler, and detaches them later. The constructor looks up each view under
 * the given root and throws at once if one is missing. unbind may be called only once; after it,
 * neither listener reaches the activity.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Lobby_Activity_ViewBinding implements Unbinder {
  private Lobby_Activity target;

  private View view2131755504;

  private View view2131755505;

  @UiThread
  public Lobby_Activity_ViewBinding(Lobby_Activity target) {
    // The window's decor view is the search root, so this form works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Lobby_Activity_ViewBinding(final Lobby_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lobby_back, "method 'onViewClicked'");
    view2131755504 = view;
    // Both listeners call the same onViewClicked, so that method must tell the two views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lobby_fxsq, "method 'onViewClicked'");
    view2131755505 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131755504.setOnClickListener(null);
    view2131755504 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
  }
}
