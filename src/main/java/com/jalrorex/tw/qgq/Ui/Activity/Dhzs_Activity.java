/*
 * Shows an item to redeem, built from the "cover_images", "desc" and "spdh_number" intent extras,
 * with a shipping address, and submits the redemption. On creation it posts the user id to the
 * address endpoint and puts the first returned address into the shr, phone and shdz text views, or
 * shows site_hint when none comes back. These three views are the state shared by the address
 * load, the address-picker result and the confirm click, which reads its values back from them. A
 * successful confirmation sets result 91, opens Dhjl_Activity and finishes.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.Toast_Utlis;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Dhzs_Activity extends BaseActivity {

    @BindView(R.id.shr)
    TextView shr;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.shdz)
    TextView shdz;
    /**
     * Read once from the "spdh_number" extra in onActivityCreate and sent as exchangeNum on
     * confirm; a null or empty value blocks confirmation.
     */
    private String spdh_number;
    @BindView(R.id.tv_sp_message)
    TextView tvSpMessage;
    @BindView(R.id.iv_sp)
    ImageView ivSp;
    @BindView(R.id.site_hint)
    TextView site_hint;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dhzs_);
        ButterKnife.bind(this);
        String cover_images = getIntent().getStringExtra("cover_images");
        String desc = getIntent().getStringExtra("desc");
        spdh_number = getIntent().getStringExtra("spdh_number");
        // The extra is passed through Cfg.GetImageUrl and the result is loaded into ivSp by Glide.
        Glide.with(mContext).load(Cfg.GetImageUrl(cover_images)).into(ivSp);
        tvSpMessage.setText(desc);
        // Only onSuccess is overridden here, so the views change only when a response is parsed.
        OkGo.post("https://www.shop.example/harvestAddress/getHarvestAddress")
                .params("userId", SP("get", "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        SiteBean siteBean = gson.fromJson(s, SiteBean.class);
                        // A null bean, null list or empty list all clear the three address views,
                        // so a later confirm fails the empty-address check.
                        if (siteBean == null || siteBean.data == null || siteBean.data.size() <= 0) {
                            site_hint.setVisibility(View.VISIBLE);
                            site_hint.setText("请您添加一个收货地址 >");
                            shr.setText("");
                            phone.setText("");
                            shdz.setText("");
                        } else {
                            // Only the first address is used; with three addresses returned, index
                            // 0 fills the views and the others are ignored.
                            SiteBean.DataBean dataBean = siteBean.data.get(0);
                            shr.setText(dataBean.consignee);
                            phone.setText(dataBean.phone);
                            // The two parts are joined with no separator, for example "Area A" +
                            // "No. 5 Road" becomes "Area ANo. 5 Road".
                            shdz.setText(dataBean.areaStr + dataBean.xxdz);
                        }
                    }
                });
    }

    @OnClick({R.id.confirm, R.id.site_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Values come from the views, not from the fetched bean, so an address picked
                // through site_update is what gets submitted.
                String acceptName = shr.getText().toString().trim();
                String acceptphone = phone.getText().toString().trim();
                String address = shdz.getText().toString().trim();
                // The redemption number is checked before the address, so a missing number shows
                // its own toast even when the address is also empty.
                if (TextUtils.isEmpty(spdh_number)) {
                    Toast_Utlis.showToast(mContext, "兑换码为空");
                    return;
                }
                if (TextUtils.isEmpty(acceptName) || TextUtils.isEmpty(acceptphone) || TextUtils.isEmpty(address)) {
                    Toast_Utlis.showToast(mContext, "请填写收货地址");
                    return;
                }
                OkGo.post("https://www.shop.example/exchange/confirmationExchange")
                        .params("exchangeNum", spdh_number)
                        .params("acceptName", acceptName)
                        .params("phone", acceptphone)
                        .params("address", address)
                        .params("userId", SP("get", "userId", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_bean bean = gson.fromJson(s, Success_bean.class);
                                // A state of 1 counts as success; any other state shows
                                // bean.message and leaves the screen open.
                                if (bean.state == 1) {
                                    // The result is set before finish so that the caller receives
                                    // 91 when this screen closes.
                                    setResult(91);
                                    startActivity(Dhjl_Activity.class);
                                    finish();
                                } else {
                                    Toast_Utlis.showToast(mContext, bean.message);
                                }
                            }
                        });
                break;
            case R.id.site_update:
                Intent intent = new Intent(mContext, SiteActivity.class);
                intent.putExtra("title", "地址管理");
                // Request code 6 is the value onActivityResult matches.
                startActivityForResult(intent, 6);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code 6 and the result code 60 must match; any other result leaves the
        // views unchanged.
        if (requestCode == 6 && resultCode == 60) {
            shr.setText(data.getStringExtra("consignee"));
            phone.setText(data.getStringExtra("phone"));
            // shdz receives only the areaStr extra here, with nothing appended to it.
            shdz.setText(data.getStringExtra("areaStr"));
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("商品兑换");
    }
}
