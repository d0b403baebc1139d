/*
 * Binds each product row of an order for the state the adapter is given: image, description, unit
 * price after discount, quantity, and the original price when a discount applies. When the state
 * code is "4", the after-sale button is shown and its taps are passed to the adapter's item-child
 * click listener for the hosting screen to handle.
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
import com.jalrorex.tw.qgq.Bean.Dfh_Dsh_Dpj_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class Dfh_Dsh_Dpj_Order_Details_Adapter extends BaseQuickAdapter<Dfh_Dsh_Dpj_Bean.DataBean> {

    private BaseActivity context;
    /**
     * State code fixed at construction and applied to every row of this adapter.
     */
    private String state;

    public Dfh_Dsh_Dpj_Order_Details_Adapter(List<Dfh_Dsh_Dpj_Bean.DataBean> mData, BaseActivity context, String
            state) {
        super(R.layout.order_details_sp_item, mData);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dfh_Dsh_Dpj_Bean.DataBean item) {
//        1、加载图片
        ImageView sp_image = helper.getView(R.id.sp_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.img)).into(sp_image);
//        2、赋值文本内容
        helper.setText(R.id.sp_desc, item.commodityMass);
        //单价
        helper.setText(R.id.order_details_price, "¥ " + context.totalMoney((item.price * item.discount /100.0)));
        //数量
        helper.setText(R.id.qb_order_item_num, "x " + item.nums);
//        申售后
        if ("4".equals(state)) {
            // Only state "4" changes this button's visibility in this adapter.
            Button spsh = helper.getView(R.id.bt_sqsh);
            spsh.setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.bt_sqsh, new OnItemChildClickListener());
        }
//        原价金额。
        TextView yPrice = helper.getView(R.id.qb_order_item_yprice);
        // discount is a percentage and 100 means full price, so only other values show the
        // original price next to the discounted one, e.g. price 120 at discount 75 shows 90.0 and
        // 120.
        if (item.discount != 100) {
            yPrice.setVisibility(View.VISIBLE);
            yPrice.setText("¥ " + context.totalMoney(item.price));
        } else {
            yPrice.setVisibility(View.GONE);
        }

    }
}
