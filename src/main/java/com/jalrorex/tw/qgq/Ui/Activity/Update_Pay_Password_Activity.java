/*
 * Sets a first payment password or changes an existing one, depending on whether a payment
 * password is stored through SP. initToolbar loads that stored value into paymentPassword and
 * relabels the fields for the set case. The click handler then checks the two fields for that
 * mode, posts them with the stored userId, and on state 1 stores the new password and closes. The
 * mode is fixed when initToolbar reads it, so the click handler relies on that having run first.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Update_Pay_Password_Activity extends BaseActivity {
    @BindView(R.id.tv_mm)
    TextView newPasswordLabel;
    @BindView(R.id.tv_zcmm)
    TextView confirmPasswordLabel;
    @BindView(R.id.y_password)
    EditText yPassword;
    /**
     * Filled only in initToolbar; null or empty means set mode, anything else means change mode.
     */
    private String paymentPassword;
    @BindView(R.id.new_password)
    EditText newPassword;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_update__pay__password_);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_update)
    public void onViewClicked() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty.
        final String ypw = yPassword.getText().toString().trim();
        final String npw = newPassword.getText().toString().trim();
        // With no payment password set yet, the two fields hold the new password and its confirmation
        if (TextUtils.isEmpty(paymentPassword)) {
            if (TextUtils.isEmpty(ypw)) {
                showToast("请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(npw)) {
                showToast("请输入确认密码");
                return;
            }
            if (!ypw.equals(npw)) {
                showToast("两次输入的密码不一致!");
                return;
            }
        } else {
            if (TextUtils.isEmpty(ypw)) {
                showToast("请输入原密码");
                return;
            }
            if (TextUtils.isEmpty(npw)) {
                showToast("请输入新密码");
                return;
            }
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP("get", "userId", ""));
        // npw is the new password in both modes; in set mode it has already been checked to equal
        // ypw.
        httpParams.put("paymentPassword", npw);
        // The old password is added only in change mode.
        if (!TextUtils.isEmpty(paymentPassword)) {
            httpParams.put("oldPpaymentPassword", ypw);
        }
        OkGo.post("https://www.app-server.example/user/SetPaymentPassword").params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                // Both branches act the same way and differ only in the success message.
                if (TextUtils.isEmpty(paymentPassword)) {
                    // Any state other than 1 shows the server's message and leaves the screen open
                    // for another try.
                    if (success_bean.state == 1) {
                        showToast("密码设置成功");
                        // Storing npw locally means the next visit opens in change mode.
                        SP("put", "paymentPassword", npw);
                        finish();

                    } else {
                        showToast(success_bean.message);
                    }
                } else {
                    if (success_bean.state == 1) {
                        showToast("密码修改成功");
                        SP("put", "paymentPassword", npw);
                        finish();

                    } else {
                        showToast(success_bean.message);
                    }
                }
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Read before the labels are set so the fields and title match the mode.
        paymentPassword = SP("get", "paymentPassword", "");
        if (TextUtils.isEmpty(paymentPassword)) {
            newPasswordLabel.setText("新密码");
            confirmPasswordLabel.setText("确认密码");
            yPassword.setHint("请设置支付密码");
            newPassword.setHint("请确认支付密码");
        }
        toolbar.setTitle(TextUtils.isEmpty(paymentPassword) ? "设置支付密码" : "修改支付密码")
                .setRightText("忘记密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(Find_Pay_PasswordActivity.class);
                    }
                });
    }
}
