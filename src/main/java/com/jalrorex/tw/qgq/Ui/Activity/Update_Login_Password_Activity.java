/*
 * Lets the logged-in user change the login password. The button checks that both fields are
 * filled, the old one first, then posts the user id with the old and new passwords. On state 1 it
 * reports success and closes; otherwise it shows the server's message and stays open for another
 * attempt.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Update_Login_Password_Activity extends BaseActivity {

    @BindView(R.id.y_password)
    EditText yPassword;
    @BindView(R.id.new_password)
    EditText newPassword;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_password_);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.password)
    public void onViewClicked() {
        // Both values are trimmed, so leading and trailing spaces are never sent and a field of
        // only spaces counts as empty.
        String ypw = yPassword.getText().toString().trim();
        String npw = newPassword.getText().toString().trim();
        // Only the first missing field is reported; the new password is checked once the old one
        // is present.
        if (TextUtils.isEmpty(ypw)) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(npw)) {
            showToast("请输入新密码");
        } else {
            OkGo.post("https://www.shop.example/user/updatePassword")
                    .params("userId", SP("get", "userId", ""))//用户ID
                    .params("password", ypw)//原密码
                    .params("passwordNew", npw)//新密码
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                            // Any state other than 1 keeps the screen open with the entered values
                            // intact.
                            if (success_bean.state == 1) {
                                showToast("密码修改成功");
                                finish();
                            } else {
                                // The server's message text is shown as it is.
                                showToast(success_bean.message);
                            }
                        }
                    });
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("修改密码")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The navigation icon closes the screen without sending anything.
                        finish();
                    }
                });
    }
}
