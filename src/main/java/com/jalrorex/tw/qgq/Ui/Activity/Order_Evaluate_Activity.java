/*
 * Shows one ordered item passed in through Intent extras, lets the user choose a 1 to 5 star
 * rating and write a review, and posts the evaluation for that order. The rating is held in the
 * stars field, which starts at 5 and changes only when a star is tapped. commodityId and id are
 * read once in onActivityCreate and reused when the review is submitted. A state 1 reply closes
 * the screen; any other reply shows the server's message.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Order_Evaluate_Activity extends BaseActivity {

    @BindView(R.id.sp_image)
    ImageView spImage;
    @BindView(R.id.sp_desc)
    TextView spDesc;
    @BindView(R.id.order_details_price)
    TextView orderDetailsPrice;
    @BindView(R.id.nums)
    TextView num;
    @BindView(R.id.pj_desc)
    EditText pjDesc;
    @BindView(R.id.star0_image)
    ImageView star0Image;
    @BindView(R.id.star1_image)
    ImageView star1Image;
    @BindView(R.id.star2_image)
    ImageView star2Image;
    @BindView(R.id.star3_image)
    ImageView star3Image;
    @BindView(R.id.star4_image)
    ImageView star4Image;
    @BindView(R.id.qb_order_item_yprice)
    TextView yj;
    @BindView(R.id.pf)
    TextView pf;
    /**
     * If no star is tapped, the initial value is what gets submitted, so an untouched rating sends
     * 5.
     */
    private int stars = 5;
    /**
     * Read from the "commodityId" extra and sent under the same name when submitting.
     */
    private String commodityId;
    /**
     * Read from the "id" extra and sent as orderId.
     */
    private String id;



    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order__evaluate_);
        ButterKnife.bind(this);
        commodityId = getIntent().getStringExtra("commodityId");
        id = getIntent().getStringExtra("id");
        // These extras are only displayed; a missing one appears as "null" after the price or
        // count prefix because of string concatenation.
        String commodityMass = getIntent().getStringExtra("commodityMass");
        String price = getIntent().getStringExtra("price");
        String image = getIntent().getStringExtra("image");
        String nums = getIntent().getStringExtra("nums");
        String yprice = getIntent().getStringExtra("yprice");
        // The image extra is a path that Cfg.GetImageUrl expands before Glide loads it.
        Glide.with(mContext).load(Cfg.GetImageUrl(image)).into(spImage);
        spDesc.setText(commodityMass);
        orderDetailsPrice.setText("¥ " + price);
        num.setText("x " + nums);
        yj.setText("¥ " + yprice);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("商品评价").setNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Tapping star view k (star0 to star4) lights images 0 through k, dims the rest, sets stars to
     * k+1 and writes a matching label. For example, tapping star2 lights three images and sets
     * stars to 3.
     */
    @OnClick({R.id.star0, R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.fb_pj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.star0:
                star0Image.setImageResource(R.mipmap.star_yes);
                star1Image.setImageResource(R.mipmap.star_no);
                star2Image.setImageResource(R.mipmap.star_no);
                star3Image.setImageResource(R.mipmap.star_no);
                star4Image.setImageResource(R.mipmap.star_no);
                stars = 1;
                pf.setText("差");
                break;
            case R.id.star1:
                star0Image.setImageResource(R.mipmap.star_yes);
                star1Image.setImageResource(R.mipmap.star_yes);
                star2Image.setImageResource(R.mipmap.star_no);
                star3Image.setImageResource(R.mipmap.star_no);
                star4Image.setImageResource(R.mipmap.star_no);
                stars = 2;
                pf.setText("一般");
                break;
            case R.id.star2:
                star0Image.setImageResource(R.mipmap.star_yes);
                star1Image.setImageResource(R.mipmap.star_yes);
                star2Image.setImageResource(R.mipmap.star_yes);
                star3Image.setImageResource(R.mipmap.star_no);
                star4Image.setImageResource(R.mipmap.star_no);
                stars = 3;
                pf.setText("好");
                break;
            case R.id.star3:
                star0Image.setImageResource(R.mipmap.star_yes);
                star1Image.setImageResource(R.mipmap.star_yes);
                star2Image.setImageResource(R.mipmap.star_yes);
                star3Image.setImageResource(R.mipmap.star_yes);
                star4Image.setImageResource(R.mipmap.star_no);
                stars = 4;
                pf.setText("满意");
                break;
            case R.id.star4:
                star0Image.setImageResource(R.mipmap.star_yes);
                star1Image.setImageResource(R.mipmap.star_yes);
                star2Image.setImageResource(R.mipmap.star_yes);
                star3Image.setImageResource(R.mipmap.star_yes);
                star4Image.setImageResource(R.mipmap.star_yes);
                stars = 5;
                pf.setText("非常满意");
                break;
            case R.id.fb_pj:
                //提交
                String descPj = pjDesc.getText().toString().trim();
                // Blank or whitespace-only text stops submission with a prompt; the trimmed text
                // is what gets sent.
                if (TextUtils.isEmpty(descPj)) {
                    showToast("请对商品进行评价!");
                    return;
                }

                OkGo.post("https://www.shop.example/evaluate/addEvaluate")
                        .params("userId",SP("get", "userId", ""))
                        .params("userName", SP("get", "nick", "").isEmpty()?"用户"+ SP("get", "userId", ""):SP("get", "nick", ""))
                        .params("content",descPj)
                        .params("commodityId",commodityId)
                        .params("stars",stars)
                        .params("orderId",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                        // Only state 1 closes the screen; any other state keeps the typed review
                        // so the user can submit again.
                        if (success_bean.state == 1){
                            showToast("评价成功!");
                            finish();
                        }else {
                            showToast(success_bean.message);
                        }
                    }
                });
                break;
        }
    }
}
