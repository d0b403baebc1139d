/*
 * Binds each product row of an unpaid order: image through Cfg.GetImageUrl, description, quantity
 * prefixed with "x ", unit price after the percentage discount and, for discounted items, the
 * original price. No click handling is attached.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Order_Dfk_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/**
 * 待付款订单项里面的商品列表展示。
 */

public class Dfk_Order_Details_Adapter extends BaseQuickAdapter<Order_Dfk_Bean.DataBean.ListBean> {

    /**
     * Host activity, used only for its totalMoney price formatting.
     */
    private BaseActivity context;

    public Dfk_Order_Details_Adapter(List<Order_Dfk_Bean.DataBean.ListBean> mData, BaseActivity context) {
        super(R.layout.order_details_sp_item, mData);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Order_Dfk_Bean.DataBean.ListBean item) {
//        1、加载图片
        ImageView sp_image = helper.getView(R.id.sp_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.img)).into(sp_image);
//        2、赋值文本内容
        helper.setText(R.id.sp_desc, item.commodityMass);
        //单价
        helper.setText(R.id.order_details_price, "¥ " + context.totalMoney((item.price * item.discount /100.0)));
        //数量
        helper.setText(R.id.qb_order_item_num, "x " + item.nums);
//        原价金额。
        TextView yPrice = helper.getView(R.id.qb_order_item_yprice);
        // With price 50 and discount 90, the line above shows 45.0 formatted and this view shows
        // 50; a discount of 100 hides the original price.
        if (item.discount != 100) {
            yPrice.setVisibility(View.VISIBLE);
            yPrice.setText("¥ " + context.totalMoney(item.price));
        } else {
            yPrice.setVisibility(View.GONE);
        }

    }
}
