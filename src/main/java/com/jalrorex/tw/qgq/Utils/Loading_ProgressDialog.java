/*
 * Shows a loading dialog that cannot be cancelled, with five dots that pulse one after another in
 * an endless wave. onCreate inflates the layout, keeps the five dots and starts the chain at
 * animation00. Each step grows one dot and posts the next step on the shared handler, and the
 * fifth step posts the first one again. The chain runs until onStop or hide clears the handler's
 * queue, and show restarts it when the dialog returns after its first creation.
 */
package com.jalrorex.tw.qgq.Utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrorex.tw.qgq.R;

/**
 * loading效果
 */
public class Loading_ProgressDialog extends ProgressDialog {

    /**
     * The five dots, in wave order. They stay null until onCreate runs, and show() uses that to
     * tell a first show from a later one.
     */
    private ImageView iv0000;
    private ImageView iv0001;
    private ImageView iv0002;
    private ImageView iv0003;
    private ImageView iv0004;
    /**
     * Posts each next dot. new Handler() binds to the Looper of the thread that builds the dialog,
     * the main thread here; a thread without a Looper makes this constructor throw.
     */
    private final Handler handler = new Handler();

    /**
     * Uses R.style.CustomDialog for the window. show(), hide() and dismissing start and stop the
     * dot chain below.
     */
    public Loading_ProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root's own layout params are dropped and the 350 by 350
        // params passed to setContentView below size it instead.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.loading_progressdialog, null);
        iv0000 = (ImageView) v.findViewById(R.id.iv_00_00);
        iv0001 = (ImageView) v.findViewById(R.id.iv_00_01);
        iv0002 = (ImageView) v.findViewById(R.id.iv_00_02);
        iv0003 = (ImageView) v.findViewById(R.id.iv_00_03);
        iv0004 = (ImageView) v.findViewById(R.id.iv_00_04);

        // Neither the back key nor a tap outside closes the dialog, so the caller must dismiss or
        // hide it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(v, new LinearLayout.LayoutParams(350, 350));
        // The wave starts only after the dots are found, because each step animates one of these
        // fields.
        animation00();
    }

    /**
     * First step of the wave. The set's 600 ms duration applies to each child animator, and one
     * repeat in REVERSE mode makes the dot grow from 1x to 5x and shrink back, 1200 ms in all. The
     * next dot starts after 300 ms, so neighbouring dots overlap by 900 ms.
     */
    public void animation00(){
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator ox = ObjectAnimator.ofFloat(iv0000, "scaleX", 1f, 5f);
        ObjectAnimator oy = ObjectAnimator.ofFloat(iv0000, "scaleY", 1f, 5f);
        animSetXY.playTogether(ox, oy);
        animSetXY.setDuration(600);
        ox.setRepeatCount(1);
        oy.setRepeatCount(1);
        ox.setRepeatMode(ValueAnimator.REVERSE);
        oy.setRepeatMode(ValueAnimator.REVERSE);
        animSetXY.start();

        // Each step posts exactly one follow-up, so a single chain keeps running. A second call to
        // animation00 while it runs adds a second chain that overlaps the first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation00_01();
            }
        }, 300);
    }

    /**
     * Second dot, with the same timing as the first step. It hands over to the third dot after 300
     * ms.
     */
    public void animation00_01(){
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator ox = ObjectAnimator.ofFloat(iv0001, "scaleX", 1f, 5f);
        ObjectAnimator oy = ObjectAnimator.ofFloat(iv0001, "scaleY", 1f, 5f);
        animSetXY.playTogether(ox,oy);
        animSetXY.setDuration(600);
        ox.setRepeatCount(1);
        oy.setRepeatCount(1);
        ox.setRepeatMode(ValueAnimator.REVERSE);
        oy.setRepeatMode(ValueAnimator.REVERSE);
        animSetXY.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation00_02();
            }
        }, 300);
    }

    /**
     * Third dot, with the same 1200 ms pulse. The fourth dot follows after 300 ms.
     */
    public void animation00_02(){
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator ox = ObjectAnimator.ofFloat(iv0002, "scaleX", 1f, 5f);
        ObjectAnimator oy = ObjectAnimator.ofFloat(iv0002, "scaleY", 1f, 5f);
        animSetXY.playTogether(ox,oy);
        animSetXY.setDuration(600);
        ox.setRepeatCount(1);
        oy.setRepeatCount(1);
        ox.setRepeatMode(ValueAnimator.REVERSE);
        oy.setRepeatMode(ValueAnimator.REVERSE);
        animSetXY.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation00_03();
            }
        }, 300);
    }

    public void animation00_03(){
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator ox = ObjectAnimator.ofFloat(iv0003, "scaleX", 1f, 5f);
        ObjectAnimator oy = ObjectAnimator.ofFloat(iv0003, "scaleY", 1f, 5f);
        animSetXY.playTogether(ox,oy);
        animSetXY.setDuration(600);
        ox.setRepeatCount(1);
        oy.setRepeatCount(1);
        ox.setRepeatMode(ValueAnimator.REVERSE);
        oy.setRepeatMode(ValueAnimator.REVERSE);
        animSetXY.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation00_04();
            }
        }, 300);
    }

    /**
     * Last step. Its 400 ms delay before restarting at the first dot gives a cycle of 300 × 4 +
     * 400 = 1600 ms, so the first dot's 1200 ms pulse has ended well before it starts again.
     */
    public void animation00_04(){
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator ox = ObjectAnimator.ofFloat(iv0004, "scaleX", 1f, 5f);
        ObjectAnimator oy = ObjectAnimator.ofFloat(iv0004, "scaleY", 1f, 5f);
        animSetXY.playTogether(ox,oy);
        animSetXY.setDuration(600);
        ox.setRepeatCount(1);
        oy.setRepeatCount(1);
        ox.setRepeatMode(ValueAnimator.REVERSE);
        oy.setRepeatMode(ValueAnimator.REVERSE);
        animSetXY.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation00();
            }
        }, 400);
    }



    /**
     * Showing a dialog that was dismissed or hidden after it was created starts the chain again,
     * because onCreate runs only on the first show.
     */
    @Override
    public void show() {
        // Computed before super.show() marks the dialog as showing. A non-null first dot means
        // onCreate already ran and will not start the chain, so it must be started here.
        boolean again = iv0000 != null && !isShowing();
        super.show();
        if (again) {
            animation00();
        }
    }

    /** Dismissing stops the chain, so no posted step keeps the dialog and its context alive. */
    @Override
    protected void onStop() {
        super.onStop();
        // A null token removes every pending Runnable and message on this handler, which ends the
        // chain at whichever step is queued.
        handler.removeCallbacksAndMessages(null);
    }

    /** Hiding stops the chain as dismissing does; show() starts it again. */
    @Override
    public void hide() {
        super.hide();
        handler.removeCallbacksAndMessages(null);
    }
}
