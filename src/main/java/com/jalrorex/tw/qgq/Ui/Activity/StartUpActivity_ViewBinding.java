/*
 * Connects StartUpActivity's image, skip area and progress bar fields to the views with the
 * matching ids, and clears them on unbind. The one-argument constructor searches under the
 * activity window's decor view. unbind works once; a second call throws IllegalStateException.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CircleProgressBar;

public class StartUpActivity_ViewBinding implements Unbinder {
    private StartUpActivity target;


    @UiThread
    public StartUpActivity_ViewBinding(StartUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent or its view
        // is of another type.
        target.mSplashImage = Utils.findRequiredViewAsType(source, R.id.startup_iv, "field 'mSplashImage'", ImageView.class);
        target.skiplv = Utils.findRequiredViewAsType(source, R.id.skip_lv, "field 'skiplv'", FrameLayout.class);
        target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressbar, "field 'circleProgressBar'", CircleProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind is caught by the check above.
        this.target = null;

        target.mSplashImage = null;
        target.skiplv = null;
        target.circleProgressBar = null;
    }
}
