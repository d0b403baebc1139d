/*
 * Renders orders awaiting payment. For each Order_Dfk_Bean.DataBean row, it clears the qb_item
 * container, inflates one qb_order_item_end view per list entry and hands that view to bindLine.
 * It then shows the cancel and pay buttons. Quantities are summed across the entries for the
 * item-count text, and the paid total is formatted by the activity's totalMoney.
 */
package com.jalrorex.tw.qgq.Adapter.mine_order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Order_Dfk_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

//待付款
public class Dfk_Order_Adapter extends BaseQuickAdapter<Order_Dfk_Bean.DataBean> {
    /**
     * Refers to the container of the row being bound at the moment and is overwritten on every
     * convert call.
     */
    private LinearLayout mQbItemLl;
    private BaseActivity context;

    public Dfk_Order_Adapter(List<Order_Dfk_Bean.DataBean> data, BaseActivity context) {
        super(R.layout.qb_order_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_Dfk_Bean.DataBean item) {
        mQbItemLl = helper.getView(R.id.qb_item);
        // Clearing first keeps a recycled row from still showing the previous order's line views.
        mQbItemLl.removeAllViews();
        helper.setText(R.id.order_state,"待付款");
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        int sp_num=0;
        helper.setText(R.id.zong_price, context.totalMoney(item.paymentAmount));
        for (int i = 0; i < item.list.size(); i++) {
            sp_num+=item.list.get(i).nums;
            // The view is inflated without a parent, then attached to the container before
            // bindLine fills it.
            View inflate = mInflater.inflate(R.layout.qb_order_item_end, null);
            mQbItemLl.addView(inflate);
            bindLine(inflate,item.list.get(i));
        }
        // This is set after the loop, so an order with an empty list reads "共 0 件商品".
        helper.setText(R.id.sp_num,"共 "+sp_num+" 件商品");

        Button dfk_qxdd_btn = helper.getView(R.id.qbdd_dfk_qxdd);
        Button dfk_fk_btn = helper.getView(R.id.qbdd_fk);
        dfk_qxdd_btn.setVisibility(View.VISIBLE);
        dfk_fk_btn.setVisibility(View.VISIBLE);
        helper.setOnClickListener(R.id.qbdd_dfk_qxdd,new BaseQuickAdapter.OnItemChildClickListener());
        helper.setOnClickListener(R.id.qbdd_fk,new BaseQuickAdapter.OnItemChildClickListener());

    }

    /**
     * Fills one inflated line view from a ListBean. discount is a percentage, so price 100 with
     * discount 75 passes 75.0 to totalMoney. The original price is made visible only when discount
     * is not 100.
     */
    public void bindLine(View inflate,Order_Dfk_Bean.DataBean.ListBean item)
    {
        ImageView image = (ImageView) inflate.findViewById(R.id.qb_order_item_image);
        // Glide is bound to the adapter's context here, so the load follows that context's
        // lifecycle.
        Glide.with(mContext).load(Cfg.GetImageUrl(item.img)).into(image);

        TextView desc = (TextView) inflate.findViewById(R.id.qb_order_item_name);
        TextView dprice = (TextView) inflate.findViewById(R.id.qb_order_item_price);
        TextView yprice = (TextView) inflate.findViewById(R.id.qb_order_item_yprice);
        TextView bnum = (TextView) inflate.findViewById(R.id.qb_order_item_num);
        desc.setText(item.commodityMass);
        dprice.setText(context.totalMoney(item.price * (item.discount) / 100.00));
        if (item.discount != 100) {
            yprice.setVisibility(View.VISIBLE);
            yprice.setText("¥ "+context.totalMoney(item.price));
        }
        bnum.setText("x " + item.nums);
    }
}
