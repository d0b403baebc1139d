/*
 * Lets the user enter or correct the courier name and tracking number for a return and submit
 * them. The id and any existing values arrive as Intent extras and prefill the two fields. The
 * commit button checks both fields and posts them with the id; on a response with state 1 the
 * screen finishes with result 20.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.LastInputEditText;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退货物流信息
 */

public class Return_Logistics_Activity extends BaseActivity {

    @BindView(R.id.et_wlgs)
    LastInputEditText wlgs;
    @BindView(R.id.et_kddh)
    LastInputEditText kddh;
    private int id;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_return__logistics_);
        ButterKnife.bind(this);
        // If the id extra is missing it defaults to 0, which is then sent unchanged.
        id = getIntent().getIntExtra("id", 0);
        String express = getIntent().getStringExtra("express");
        String expressNo = getIntent().getStringExtra("expressNo");
        // Null extras leave the fields empty, so a first entry starts blank while an edit shows
        // the saved values.
        wlgs.setText(express);
        kddh.setText(expressNo);
    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        String wlgs_name = wlgs.getText().toString().trim();
        String kddh_number = kddh.getText().toString().trim();
        // Both values are checked after trimming, so whitespace-only input counts as empty and
        // nothing is sent.
        if (TextUtils.isEmpty(wlgs_name)) {
            showToast("请填写物流名称!");
            return;
        }
        if (TextUtils.isEmpty(kddh_number)) {
            showToast("请填写快递单号!");
            return;
        }
        OkGo.<String>post("https://www.shop.example/order/addExpressNo")
                .params("id", id)
                .params("express", wlgs_name)
                .params("expressNo", kddh_number)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                        // Any other state leaves the screen open without a message.
                        if (success_bean.state == 1) {
                            showToast("提交成功!");
                            setResult(20);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("退货物流信息");
    }
}
