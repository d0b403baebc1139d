/*
 * Account and security menu: after binding the layout, three rows each open their own screen,
 * Zhbd_Activity, Update_Login_Password_Activity or Update_Pay_Password_Activity, through
 * startActivity with a class.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

// 账户与安全的页面
public class Safety_Activity extends BaseActivity {

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_safety_);
        ButterKnife.bind(this);
    }

    /**
     * Dispatch is by view id, and no extras are passed to the opened screen.
     */
    @OnClick({R.id.zhbd, R.id.update_password, R.id.update_pay_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhbd:
                startActivity(Zhbd_Activity.class);
                break;
            case R.id.update_password:
                startActivity(Update_Login_Password_Activity.class);
                break;
            case R.id.update_pay_password:
                startActivity(Update_Pay_Password_Activity.class);
                break;
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Only a title is set, so no navigation handler is added to the toolbar here.
        toolbar
                .setTitle("账户与安全");
    }
}
