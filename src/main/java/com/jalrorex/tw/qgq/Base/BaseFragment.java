package com.jalrorex.tw.qgq.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * Base for the tab pages. activity is the host, set on attach. A page whose layout holds
 * my_custom_toolbar_linearlayout gets initToolbar(MyCustomToolbar) once its view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout toolbarLayout = view.findViewById(R.id.my_custom_toolbar_linearlayout);
        if (toolbarLayout != null) {
            initToolbar(new MyCustomToolbar(activity, toolbarLayout));
        }
    }

    protected abstract void initToolbar(MyCustomToolbar toolbar);

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public static String totalMoney(double m) {
        return BaseActivity.totalMoney(m);
    }

    /**
     * As BaseActivity.CheckLogin: false, after opening LoginActivity, when nobody is logged in.
     */
    public boolean CheckLogin() {
        return activity.CheckLogin();
    }
}
