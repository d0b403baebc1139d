/*
 * Confirms a card payment. It shows the price from the extras, reads a phone number, and passes
 * cardId, price, phone and a "dzk_pay" marker to Pay_Manner_Activity with request 1. When that
 * screen returns 1, it sets result 2 and finishes, which the list screen takes as its cue to close
 * too. A second button opens a web page describing the card.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

/*
 * 电子卡支付界面
 * */
public class Dzk_pay_Activity extends BaseActivity {

    @BindView(R.id.zfje)
    TextView zfje;
    @BindView(R.id.czje)
    TextView czje;
    @BindView(R.id.zfyh)
    EditText zfyh;

    /**
     * cardId and price are strings taken from the extras and forwarded unchanged.
     */
    private String cardId;
    private String price;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dzk_pay_);
        ButterKnife.bind(this);
        cardId = getIntent().getStringExtra("cardId");
        price = getIntent().getStringExtra("price");
        // The same amount is shown in both views with a "¥ " prefix.
        czje.setText("¥ " + price);
        zfje.setText("¥ " + price);
    }

    @OnClick({R.id.zf, R.id.dzksysm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zf:
                String phone = zfyh.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入需要充值的手机号码!");
                } else {
                    // Only the length is checked; "1380013" is rejected and any 11 or more
                    // characters pass.
                    if (phone.length() < 11) {
                        showToast("请填写正确的手机号码!");
                    } else {
                        Intent intent = new Intent(mContext, Pay_Manner_Activity.class);
                        intent.putExtra("cardId", cardId);
                        intent.putExtra("price", price);
                        intent.putExtra("phone", phone + "");
                        // The extra's key and value are both "dzk_pay".
                        intent.putExtra("dzk_pay", "dzk_pay");
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.dzksysm:
                Intent intent1 = new Intent(mContext, MyWebViewActivity.class);
                intent1.putExtra("url", "http://www.shop.example/user/RechargeCardDescription");
                intent1.putExtra("title", "电子卡使用说明");
                startActivity(intent1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 1 triggers the result 2 that Dzk_Activity waits for.
        if (requestCode == 1 && resultCode == 1) {
            setResult(2);
            finish();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Back navigation finishes without setting a result, so the card list stays open.
        toolbar.setTitle("结算")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
