/*
 * Turns a typed exchange code into a product exchange request for the current user. A tap on the
 * confirm button trims the code and, if it is not empty, posts it with the user id. The JSON reply
 * is first read as a generic status bean. On a nonzero state it is read again as an exchange bean,
 * and that bean's cover images and description go, with the code, to the next screen. That screen
 * is opened for a result, and a reply of 91 to request 90 closes this one as well.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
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
import com.jalrorex.tw.qgq.Bean.Dhcp_Bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.Toast_Utlis;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Spdh_Activity extends BaseActivity {

    /**
     * Code entry field, set when onActivityCreate binds the layout.
     */
    @BindView(R.id.dhm)
    EditText dhm;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dhcp_);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.confirm})
    public void onViewClicked(View view) {
        // Read before the switch with surrounding spaces dropped, so input made only of spaces
        // counts as empty and sends no request.
        String spdh_number = dhm.getText().toString().trim();
        switch (view.getId()) {
            case R.id.confirm:
                if (TextUtils.isEmpty(spdh_number)) {
                    Toast_Utlis.showToast(mContext, "请输入兑换码");
                } else {
                    OkGo.post("https://www.shop.example/exchange/productexchange")
                            .params("exchangeNum", spdh_number)
                            .params("userId", SP("get", "userId", ""))//用户ID
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson = new Gson();
                                    Success_bean Sb = gson.fromJson(s, Success_bean.class);
                                    // State 0 means the exchange was refused, and the data part of
                                    // the same reply is shown as the message text; any other state
                                    // is handled as success.
                                    if (Sb.state == 0) {
                                        Toast_Utlis.showToast(mContext, Sb.data.toString());
                                    } else {
                                        // The same reply string is parsed a second time into the
                                        // exchange bean, because its data part carries the cover
                                        // images and description the next screen needs.
                                        Dhcp_Bean bean = gson.fromJson(s, Dhcp_Bean.class);
                                        Intent intent = new Intent(mContext, Dhzs_Activity.class);
                                        intent.putExtra("cover_images", bean.data.cover_images);
                                        intent.putExtra("desc", bean.data.desc);
                                        intent.putExtra("spdh_number", spdh_number);
                                        // Request code 90 ties the result back to onActivityResult
                                        // below.
                                        startActivityForResult(intent, 90);
                                    }
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 90 and 91 closes this screen; leaving the next screen any other way, such
        // as with back, keeps the code entry open for another try.
        if (requestCode == 90 && resultCode == 91) {
            finish();
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("商品兑换")
                .setRightText("兑换记录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right-hand toolbar text opens the exchange record list.
                        startActivity(Dhjl_Activity.class);
                    }
                });
    }
}
