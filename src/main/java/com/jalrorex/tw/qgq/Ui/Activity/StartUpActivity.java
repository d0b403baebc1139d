/*
 * Runs the launch screen: it goes fullscreen, asks the server for a launch image, and two seconds
 * later decides what to show. With no image data it moves straight on. With data it shows the
 * image, a skip area and a circular progress bar, and counts down on a one-second timer.
 * startActivity is the exit to the guide or main screen, and its isstartActivity flag stops the
 * countdown from opening a second screen after a skip.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Start_up;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CircleProgressBar;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class StartUpActivity extends BaseActivity {
    @BindView(R.id.startup_iv)
    ImageView mSplashImage;
    @BindView(R.id.skip_lv)
    FrameLayout skiplv;
    @BindView(R.id.circleProgressbar)
    CircleProgressBar circleProgressBar;
    /**
     * Countdown seconds; the timer lowers this once per tick and leaves when it drops below zero.
     */
    private int time = 3;
    /**
     * 30 steps at 100 ms each fill the bar in about 3 seconds, matching the countdown.
     */
    private int totalProgress = 30;/*定义一个全局变量，作为进度条的总长度*/
    private int currentProgress;
    /**
     * Written by the image request callback and read by the delayed runnable; if the reply has not
     * come within two seconds it is still null and the screen moves on without an image.
     */
    private Start_up bean;
    private Handler handler;
    private Runnable runnable;
    /**
     * 1 while no screen has been opened; startActivity sets it to 2.
     */
    private int isstartActivity = 1;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_up);
        ButterKnife.bind(this);
        OkGo.post("https://www.shop.example/commodity/huoquqidongtu")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(s, Start_up.class);
                    }
                });

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // A missing bean or missing image data both skip the image stage.
                if (bean == null || bean.data == null) {
                    startActivity();
                } else {
                    skiplv.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Cfg.GetImageUrl(bean.data)).into(mSplashImage);
                    // Progress runs on its own thread, so its 100 ms sleeps do not block the main
                    // thread.
                    new Thread(new ProgressRunable()).start();
                    Timer timer = new Timer();
                    // First tick at 0 delay, then every 1000 ms: time goes 2, 1, 0, -1, so the
                    // fourth tick, about 3 seconds in, leaves the screen.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This change runs on the main thread because it touches the
                                    // skip view.
                                    time--;
                                    if (time < 0) {
                                        // Calls the enclosing TimerTask's cancel, which stops
                                        // further ticks.
                                        cancel();
                                        skiplv.setVisibility(View.GONE);
                                        // Skipped if the user already left through the skip area,
                                        // which set the flag to 2.
                                        if (isstartActivity == 1) {
                                            startActivity();
                                        }
                                    }
                                }
                            });
                        }
                    }, 0, 1000);

                    skiplv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity();
                        }
                    });
                }

            }
        };
        /**
         * 2秒后要执行的操作
         */

         handler.postDelayed(runnable, 2000);
    }

    public void startActivity() {
        isstartActivity = 2;
        // An empty flag value opens the guide; any stored value opens the main screen.
        String sp = SP("get", "flag", "");
        if (TextUtils.isEmpty(sp)) {
            startActivity(GuideActivity.class);
        } else {
            startActivity(MainActivity.class);
        }

        // Without network, the pending two-second runnable is removed so it cannot run after this
        // screen has moved on.
        if (!isNetwork()) {
            handler.removeCallbacks(runnable);
        }
        finish();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    class ProgressRunable implements Runnable {

        @Override
        public void run() {
            // Stops once currentProgress reaches totalProgress; because the field is never reset,
            // a second run would return at once.
            while (currentProgress < totalProgress) {
                currentProgress += 1;//每次加1
                circleProgressBar.setProgress(currentProgress);//把当前进度传过去
                //线程休眠100毫秒
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
