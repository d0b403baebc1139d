/*
 * Shows the payment-success screen. Both buttons set result 666, which Pay_Manner_Activity treats
 * as the signal to close itself with result 1.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/**
 * 支付成功
 */

public class Pay_Success_Activity extends BaseActivity {

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay__success_);
        ButterKnife.bind(this);
    }

    /**
     * jxgm only returns to the caller; ckdd also opens the order list at position 2 before
     * closing.
     */
    @OnClick({R.id.jxgm, R.id.ckdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jxgm:
                setResult(666);
                finish();
                break;
            case R.id.ckdd:
                setResult(666);
                startActivity(new Intent(mContext, Mine_OrderActivity.class).putExtra("position",2));
                finish();
                break;
        }
    }

    /**
     * Left empty, so the toolbar gets no title or navigation here.
     */
    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }
}
