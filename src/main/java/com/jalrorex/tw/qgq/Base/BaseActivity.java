/*
 * Common base for the app's screens. onCreate locks portrait unless isAllowScreenRoate is already
 * true, then lets the subclass build its screen in onActivityCreate, then sets up the toolbar and
 * the loading dialog. Because of that order, loading_dialog called from inside onActivityCreate
 * finds no dialog yet. Login state lives in the "APTX" SharedPreferences file, written and read
 * through SP, tested by checkLogin and wiped by CleanLogin. Static helpers format money and reset
 * a list page after a failed load, and showTab swaps fragments under a tab bar.
 */
package com.jalrorex.tw.qgq.Base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Login.LoginActivity;
import com.jalrorex.tw.qgq.Utils.Loading_ProgressDialog;
import com.jalrorex.tw.qgq.Utils.NetWorkUtils;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Loading_ProgressDialog loading_progressDialog;
    private SharedPreferences.Editor editor;
    private String userId, token;
    /**
     * Read in onCreate before onActivityCreate runs, so a subclass must set it in a field
     * initializer or constructor for it to take effect.
     */
    public boolean isAllowScreenRoate = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("BaseActivity", getClass().getSimpleName());
        mContext = this;

        if (!isAllowScreenRoate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // initToolbar must follow onActivityCreate because it looks up
        // my_custom_toolbar_linearlayout in the content view the subclass sets there. If that view
        // is absent, the lookup returns null and no toolbar is built.
        onActivityCreate(savedInstanceState);
        initToolbar();
        loading_progressDialog = new Loading_ProgressDialog(mContext);
    }

    protected abstract void onActivityCreate(@Nullable Bundle savedInstanceState);

    public static void loadImage(RequestManager glide, String url, ImageView imageView) {
        glide.load(url).into(imageView);
    }
    /**
     * Rounds half-up to two places and always prints two digits: 63.0 gives "63.00".
     * BigDecimal.valueOf rounds from the double's shortest decimal form, so 2.675 gives "2.68".
     */
    public static String totalMoney(double m) {
        BigDecimal money = BigDecimal.valueOf(m);
        money = money.setScale(2, BigDecimal.ROUND_HALF_UP);
        //保留小数点后两位
        double d = money.doubleValue();
        // The value already has two decimal places here, so this pattern only pads zeros: 5.1
        // prints as "5.10".
        DecimalFormat df = new DecimalFormat("0.00");
        //使输出格式为 00.00
        return df.format(d);
    }

    /**
     * Returns whether a connection exists and also shows a toast when it does not, so callers can
     * simply stop on false.
     */
    public boolean isNetwork() {
        boolean connected = NetWorkUtils.isNetworkConnected(mContext);
        if (connected) {
            return true;
        } else {
            showToast("请检查网络状态!");
            return false;
        }
    }

    /**
     * For a list page that did not load: stops the pull-down spinner, lets load-more ask again, and
     * returns the page number to go back to (the one before, never below 1).
     */
    public static int loadFailed(CommonRefreshView view, BaseQuickAdapter adapter, int page) {
        view.setRefreshing(false);
        adapter.notifyDataChangedAfterLoadMore(true);
        return Math.max(1, page - 1);
    }

    public void loading_dialog(boolean show) {
        if (show) {
            loading_progressDialog.show();
        } else {
            loading_progressDialog.dismiss();
        }
    }

    /**
     * Does nothing unless the input method is active and a focused view with a window token
     * exists.
     */
    public void close_soft_keyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {//关闭打开键盘
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps a dialog still on screen from outliving its activity's
        // window.
        if (loading_progressDialog != null) {
            loading_progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void setSteepStatusBar(boolean steepStatusBar) {
        if (steepStatusBar) {
            steepStatusBar();
        }
    }

    public void steepStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on, so older devices keep the normal status
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void initToolbar() {
        FrameLayout my_custom_toolbar_linearlayout = findViewById(R.id.my_custom_toolbar_linearlayout);
        if (my_custom_toolbar_linearlayout != null) {
            MyCustomToolbar myCustomToolbar = new MyCustomToolbar(this, my_custom_toolbar_linearlayout);
            if (myCustomToolbar != null) {
                initToolbar(myCustomToolbar);
            }
        }
    }

    protected abstract void initToolbar(MyCustomToolbar mCustomToolbar);

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * flag "put" stores value under name, and any other flag writes nothing. Every call returns
     * the string stored for name, or value when none is stored, so SP("get", "token", "") returns
     * "" for a missing token.
     */
    public String SP(String flag, String name, String value) {
        /**
         * 存储
         */
        SharedPreferences sp = getSharedPreferences("APTX", MODE_PRIVATE);//参数一，存储时存储对象名称，参数二为存储权限
        editor = sp.edit(); //获取编辑器
        if (flag.equals("put")) {
            //存储键值对
            editor.putString(name, value);
        } else if (flag.equals("get")) {
            sp.getString(name, value);
        }
        // commit writes synchronously on each call, including plain reads.
        editor.commit(); //提交修改

        /**
         * 读取
         */
        return sp.getString(name, value);
    }

    /**
     * Logged in means userId and token are both non-empty; either one missing counts as logged
     * out. The values read are also kept in the fields.
     */
    public boolean checkLogin() {
        userId = SP("get", "userId", "");
        token = SP("get", "token", "");
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
    }

    /**
     * 验证是否登录
     */
    public boolean CheckLogin() {
        boolean checkLogin = checkLogin();
        if (!checkLogin) {
            // The caller still receives false after LoginActivity is opened, so it can stop its
            // own action.
            this.startActivity(LoginActivity.class);
        }
        return checkLogin;
    }

    /**
     * 清除缓存数据
     */
    public void CleanLogin() {
        SharedPreferences sp = getSharedPreferences("APTX", MODE_PRIVATE);//参数一，存储时存储对象名称，参数二为存储权限
        editor = sp.edit(); //获取编辑器
        editor.clear();
        editor.commit(); //提交修改
        // clear removed every key in APTX, not only login keys. This second edit leaves flag set
        // to "1" as the only entry.
        SP("put", "flag", "1");
    }

    /**
     * Tab bar over contain_layout: shows fragments[position] there with every other fragment of
     * the screen hidden, and marks that tab of the bar green.
     */
    protected void showTab(ViewGroup tabs, Fragment[] fragments, int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            transaction.hide(f);
        }
        // The fragment is added to contain_layout on first show only; adding one that is already
        // added throws IllegalStateException.
        if (!fragments[position].isAdded()) {
            transaction.add(R.id.contain_layout, fragments[position]);
        }
        // commitNow applies the change before returning, and the AllowingStateLoss form also runs
        // after the activity's state is saved.
        transaction.show(fragments[position]).commitNowAllowingStateLoss();
        // Every child of tabs must be a TextView, matched to fragments by index: with position 2,
        // child 2 turns main_green and the rest turn cd_title.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.main_green : R.color.cd_title));
        }
    }
}
