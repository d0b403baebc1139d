/*
 * Binds each product row inside an order of the all-orders list: image, description, discounted
 * unit price, quantity and, when a discount applies, the original price. The after-sale button
 * depends on the order state held by the adapter: state "4" always shows it, while state "5" shows
 * it only when the item's modifyTime is later than the cut-off from jitianqian(7), local midnight
 * seven days ago. Taps on that button go to the adapter's item-child click listener, so the
 * hosting screen handles the after-sale action.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.All_Order_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 全部订类型项里面的商品列表展示。
 */

public class All_Order_Details_Adapter extends BaseQuickAdapter<All_Order_Bean.DataBean.ListBean> {

    private BaseActivity context;
    /**
     * Order state code shared by every row; it is compared with "4" and "5" to decide the
     * after-sale button.
     */
    private String state;

    public All_Order_Details_Adapter(List<All_Order_Bean.DataBean.ListBean> mData, BaseActivity context, String state) {
        super(R.layout.order_details_sp_item, mData);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final All_Order_Bean.DataBean.ListBean item) {
//        1、加载图片
        ImageView sp_image = helper.getView(R.id.sp_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.img)).into(sp_image);
//        2、赋值文本内容
        helper.setText(R.id.sp_desc, item.commodityMass);
        //单价
        helper.setText(R.id.order_details_price, "¥ " + context.totalMoney((item.price * item.discount /100.0)));
        //数量
        helper.setText(R.id.qb_order_item_num, "x " + item.nums);
        //售后/申售后
        Date date = jitianqian(7);
        // Hidden first on every bind because rows are recycled; only the checks below can reveal
        // it again.
        helper.getView(R.id.bt_sqsh).setVisibility(View.GONE);
        try {
            // modifyTime must match this pattern, milliseconds included; a ParseException skips
            // the state-5 check, so the button stays hidden unless the state is "4".
            long modifyMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                    Locale.getDefault()).parse(item.modifyTime).getTime();
            if (modifyMillis - date.getTime() > 0 && "5".equals(state)) {
                Button sp = helper.getView(R.id.bt_sqsh);
                sp.setVisibility(View.VISIBLE);
                helper.setOnClickListener(R.id.bt_sqsh, new OnItemChildClickListener());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ("4".equals(state)) {
            Button spsh = helper.getView(R.id.bt_sqsh);
            spsh.setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.bt_sqsh, new OnItemChildClickListener());
        }
//        原价金额。
        TextView yPrice = helper.getView(R.id.qb_order_item_yprice);
        // discount is a percentage: with price 200 and discount 80 the unit price above is 160.0
        // and 200 is shown here as the original; at 100 this view is hidden.
        if (item.discount != 100) {
            yPrice.setVisibility(View.VISIBLE);
            yPrice.setText("¥ " + context.totalMoney(item.price));
        } else {
            yPrice.setVisibility(View.GONE);
        }

    }

    /**
     * 获取几天前的时间
     * @param countDay
     * @return
     */
    public static Date jitianqian(int countDay) {
        // Formatting now as a bare date and parsing it back drops the time of day, leaving local
        // midnight today; if parsing fails, the current time is kept instead.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date();//此时date为当前的时间
        String dateString = sdf.format(date);//当期日期
        try {
            //利用此方法转化字符串格式的时间，parse源码里面有throws ParseException
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Subtracts whole 24-hour days, so a call with 7 at any time today gives midnight seven
        // days earlier.
        long time = date.getTime()-countDay*24*3600*1000;//利用毫秒数相减
        date=new Date(time);//重新复制，即为减去n天前的毫秒数来得到的时间
        return date;
    }
}
