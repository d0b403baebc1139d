/*
 * Renders coupon rows: the spending threshold, the amount and a used or unused label. Each row
 * also gets a whole-row background, grey when used, and an expiry line cut down from endTime to
 * just year, month and day.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.yhq_bean;
import com.jalrorex.tw.qgq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Yhq_item_Adapter extends BaseQuickAdapter<yhq_bean.DataBean> {
    public Yhq_item_Adapter( List<yhq_bean.DataBean> data) {
        super(R.layout.yhq_item, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, yhq_bean.DataBean item) {
        // %s inserts full as text, so a full of 100 reads "满100元可使用".
        helper.setText(R.id.yhq_list_item_manjian,String.format("满%s元可使用", item.full));
        helper.setText(R.id.yhq_list_item_price,"¥ "+item.amounts);
        TextView description=helper.getView(R.id.description);
        // The background goes on the row's root convert view rather than on a single child, so the
        // whole coupon is greyed out once used.
        View view=helper.getConvertView();
          if(item.isUse==1){
            description.setText("已使用");
              view.setBackgroundColor(Color.parseColor("#bbbbbb"));
        }else{
            description.setText("未使用");
              view.setBackgroundResource(R.color.yhq_background);
        }

        try {
            // endTime must match this pattern. If parsing fails, the exception is only printed and
            // the time view keeps whatever text it already held.
            Date endDate=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(item.endTime);
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("MM");
            SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("dd");
            // Three single-field formatters pull the year, month and day apart, and they are
            // rejoined with dashes so the time of day is dropped.
            String year=simpleDateFormat.format(endDate);
            String month=simpleDateFormat1.format(endDate);
            String day=simpleDateFormat2.format(endDate);
            helper.setText(R.id.yhq_list_item_time, "有效期至 : "+year+"-"+month+"-"+day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
