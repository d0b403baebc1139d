/*
 * Binds each review in a product's review list: reviewer name and text with fixed fallbacks when
 * they are null or empty, the creation date cut down to year-month-day, and up to five star
 * images. The stars are all hidden first and then revealed from left to right according to the
 * stars value, so a recycled row never keeps stars from a previous review.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Evaluate_Bean;
import com.jalrorex.tw.qgq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 商品详情的评价列表。
 */

public class Evaluate_adapter extends BaseQuickAdapter<Evaluate_Bean.DataBean> {

    public Evaluate_adapter(List<Evaluate_Bean.DataBean> mData) {
        super(R.layout.evaluate_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate_Bean.DataBean item) {
//        用户名称
        helper.setText(R.id.evaluate_name, TextUtils.isEmpty(item.userName) ? "用户" : item.userName);
//        评价内容.
        helper.setText(R.id.evaluate_content, TextUtils.isEmpty(item.content) ? "此用户没有填写评价" : item.content);

//        时间
        try {
            //原始的时间“2017-09-12 14:57:11”
            String times = item.createTime;
            Date strToDate = null;
            //此格式必须与parse()参数的格式保持一致
            SimpleDateFormat sDateFormat0 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // createTime must match this pattern; on a ParseException the exception is printed and
            // this row's date text is not set.
            strToDate = sDateFormat0.parse(times);
            SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy");
            // Three single-field formatters rebuild the date, so a createTime that carries a time
            // of day yields only its yyyy-MM-dd part.
            String y = sDateFormat1.format(strToDate);
            SimpleDateFormat sDateFormat2 = new SimpleDateFormat("MM");
            String m = sDateFormat2.format(strToDate);
            SimpleDateFormat sDateFormat3 = new SimpleDateFormat("dd");
            String d = sDateFormat3.format(strToDate);
            helper.setText(R.id.evaluate_data, y + "-" + m + "-" + d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

//        星星的赋值显示。
        ImageView star_0 = helper.getView(R.id.star_0);
        ImageView star_1 = helper.getView(R.id.star_1);
        ImageView star_2 = helper.getView(R.id.star_2);
        ImageView star_3 = helper.getView(R.id.star_3);
        ImageView star_4 = helper.getView(R.id.star_4);
        //先把星星隐藏在看，后面根据实际赋值显示星星。
        star_0.setVisibility(View.GONE);
        star_1.setVisibility(View.GONE);
        star_2.setVisibility(View.GONE);
        star_3.setVisibility(View.GONE);
        star_4.setVisibility(View.GONE);

        // Each branch reveals the first n images; a stars value outside 1 to 5, including 0,
        // leaves all five hidden.
        if (item.stars == 1){
            star_0.setVisibility(View.VISIBLE);
        } else if (item.stars == 2){
            star_0.setVisibility(View.VISIBLE);
            star_1.setVisibility(View.VISIBLE);
        } else if (item.stars == 3){
            star_0.setVisibility(View.VISIBLE);
            star_1.setVisibility(View.VISIBLE);
            star_2.setVisibility(View.VISIBLE);
        } else if (item.stars == 4){
            star_0.setVisibility(View.VISIBLE);
            star_1.setVisibility(View.VISIBLE);
            star_2.setVisibility(View.VISIBLE);
            star_3.setVisibility(View.VISIBLE);
        } else if (item.stars == 5){
            star_0.setVisibility(View.VISIBLE);
            star_1.setVisibility(View.VISIBLE);
            star_2.setVisibility(View.VISIBLE);
            star_3.setVisibility(View.VISIBLE);
            star_4.setVisibility(View.VISIBLE);
        }

    }
}
