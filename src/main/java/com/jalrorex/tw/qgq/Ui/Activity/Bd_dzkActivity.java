/*
 * Collects a card number and password from two text fields, refuses blank input, and posts both
 * with the stored userId to a binding endpoint. The other button opens a usage-instructions page
 * in the in-app web view. The JSON reply is parsed into Success_bean: state 1 shows a success
 * toast and closes the screen, and any other state shows the server's message. ButterKnife.bind in
 * onActivityCreate must run before clicks reach onViewClicked, because the handler reads the bound
 * fields.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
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

public class Bd_dzkActivity extends BaseActivity {

    @BindView(R.id.kh)
    EditText kh;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void onActivityCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bd_dzk);
        ButterKnife.bind(this);
    }

    /**
     * Both click targets share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.kqsysm,R.id.bd})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.kqsysm:
                // The kqsysm branch reads no input; it only passes a fixed url and title as extras
                // to the web view screen.
                intent=new Intent(mContext,MyWebViewActivity.class);
                intent.putExtra("url","http://www.shop-api.example/user/CardUsageDescription");
                intent.putExtra("title","卡券使用说明");
                startActivity(intent);
                break;
            case R.id.bd:
                // Both values are trimmed first, so input made only of spaces counts as empty and
                // stops at the toasts below before any request is sent.
                String cardNo = kh.getText().toString().trim();
                String pwd = password.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)){
                    showToast("卡号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(pwd)){
                    showToast("密码不能为空!");
                    return;
                }
                OkGo.post("https://www.shop-api.example/coupon/bindingCard")
                        .params("cardNo",cardNo)
                        .params("password",pwd)
                        .params("userId",SP("get","userId",""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_bean bean = gson.fromJson(s, Success_bean.class);
                                // Only state 1 counts as bound. For any other state, bean.message
                                // is shown as it is.
                                if (bean.state == 1){
                                    showToast("绑定成功!");
                                    // The screen closes only on success, so after a failure the
                                    // entered values stay for another try.
                                    finish();
                                }else {
                                    showToast(bean.message);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar titleToolbar) {
        titleToolbar.setTitle("卡券激活");
    }
}
