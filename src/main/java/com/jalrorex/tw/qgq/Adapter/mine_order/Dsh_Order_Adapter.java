/*
 * Binds orders awaiting receipt into the qb_order_item layout of a BaseQuickAdapter list, one call
 * of convert per row shown. Each bind loads the product image through Glide from the path
 * Cfg.GetImageUrl builds. It then sets the status text to 待收货, shows the two action buttons and
 * registers OnItemChildClickListener on them. Last it fills the name, the charged and original
 * prices, the quantity and the total paid, with every amount formatted by BaseActivity.totalMoney.
 */
package com.jalrorex.tw.qgq.Adapter.mine_order;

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

public class Dsh_Order_Adapter extends BaseQuickAdapter<Dfh_Dsh_Dpj_Bean.DataBean> {
    private BaseActivity context;

    public Dsh_Order_Adapter(List<Dfh_Dsh_Dpj_Bean.DataBean> data, BaseActivity activity) {
        super(R.layout.qb_order_item, data);
        context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dfh_Dsh_Dpj_Bean.DataBean item) {
        ImageView item_image = helper.getView(R.id.qb_order_item_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.img)).into(item_image);
        //订单状态
        helper.setText(R.id.order_state, "待收货");
        Button chwl = helper.getView(R.id.qbdd_ckwl);
        Button qrsh = helper.getView(R.id.qbdd_qrsh);
        helper.setOnClickListener(R.id.qbdd_ckwl, new BaseQuickAdapter.OnItemChildClickListener());
        helper.setOnClickListener(R.id.qbdd_qrsh,new BaseQuickAdapter.OnItemChildClickListener());
        // Both buttons are set VISIBLE on every bind, so a recycled row never keeps a state left
        // from an earlier item.
        chwl.setVisibility(View.VISIBLE);
        qrsh.setVisibility(View.VISIBLE);
        TextView tv_yprice = helper.getView(R.id.qb_order_item_yprice);
        helper.setText(R.id.qb_order_item_name,item.commodityMass);
        // discount is a whole-number percent and price a double, so the product stays a double and
        // nothing truncates. For example, price 70.0 with discount 90 gives 70.0 * 90 / 100 =
        // 63.0, shown as "63.00".
        helper.setText(R.id.qb_order_item_price, BaseActivity.totalMoney(item.price * item.discount /100));
        // The original price appears only when discount is not 100. The else branch matters
        // because a recycled row keeps the visibility of the item it showed before.
        if (item.discount != 100) {
            tv_yprice.setVisibility(View.VISIBLE);
            helper.setText(R.id.qb_order_item_yprice, "¥ " + BaseActivity.totalMoney(item.price));
        } else {
            tv_yprice.setVisibility(View.GONE);
        }
        helper.setText(R.id.qb_order_item_num,"x " + item.nums);
        helper.setText(R.id.sp_num, "共 " + item.nums + " 件商品");

        // The total is taken straight from paymentAmount rather than recomputed from price,
        // discount and nums.
        helper.setText(R.id.zong_price,BaseActivity.totalMoney(item.paymentAmount));
    }
}
