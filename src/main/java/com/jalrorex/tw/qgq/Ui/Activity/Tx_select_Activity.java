/*
 * Lets the user pick one of two payout screens and passes the amount it was given on to the chosen
 * one. The amount arrives as the kyye extra, 0 when missing, and is forwarded under the same key.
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

public class Tx_select_Activity extends BaseActivity {

    private Double kyye;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_tx_select_);
        ButterKnife.bind(this);
        // Read once when the screen is created; the default 0 applies when the caller sent no
        // value.
        kyye = getIntent().getDoubleExtra("kyye", 0);
    }


    @OnClick({R.id.wechat, R.id.alipay})
    public void onViewClicked(View view) {
        // Each button opens its own screen, and both get the same amount.
        switch (view.getId()) {
            case R.id.wechat:
                startActivity(new Intent(mContext, Wechat_TX_Activity.class).putExtra("kyye", kyye));
                break;
            case R.id.alipay:
                startActivity(new Intent(mContext, Alipay_TX_Activity.class).putExtra("kyye", kyye));
                break;
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("提现类型");
    }
}
