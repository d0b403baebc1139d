/*
 * Builds one row per All_Order_Bean.DataBean order from qb_order_item. For each goods line in
 * item.list, it inflates a qb_order_item_end sub-view into the qb_item container. The status code
 * picks the state label, and the paid total is formatted by the activity's totalMoney. A running
 * sum of the line quantities feeds the item-count text. Rows are recycled, so the container is
 * emptied before the lines are added.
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
import com.jalrorex.tw.qgq.Bean.All_Order_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/*
 * 全部订单
 * */
public class All_Order_Adapter extends BaseQuickAdapter<All_Order_Bean.DataBean> {

    /**
     * Points at the container of whichever row is being bound at the moment; it is reassigned on
     * every convert call.
     */
    private LinearLayout mQbItemLl;
    private BaseActivity context;

    public All_Order_Adapter(List<All_Order_Bean.DataBean> data, BaseActivity context) {
        super(R.layout.qb_order_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, All_Order_Bean.DataBean item) {
        mQbItemLl = helper.getView(R.id.qb_item);
        // A recycled row still holds the previous order's line views. Clearing first stops new
        // lines from stacking under them.
        mQbItemLl.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        Button button = helper.getView(R.id.qbdd_ckxq);
        // The view-details button is shown for every order, whatever its status.
        button.setVisibility(View.VISIBLE);
        helper.setOnClickListener(R.id.qbdd_ckxq,new BaseQuickAdapter.OnItemChildClickListener());
        // Codes 1 to 10 each map to a label, with 7 and 8 both reading as closed. Any other code
        // leaves the label as it was from the row's last binding.
        if (item.status == 1)//待付款
        {
            helper.setText(R.id.order_state, "待付款");
        } else if (item.status == 2)//已付款，待发货
        {
            helper.setText(R.id.order_state, "待发货");
        } else if (item.status == 3)//已发货，待收货
        {
            helper.setText(R.id.order_state, "待收货");
        } else if (item.status == 4)//已收货，待评价
        {
            helper.setText(R.id.order_state, "待评价");
        } else if (item.status == 5)//评价完成
        {
            helper.setText(R.id.order_state, "已完成");
        } else if (item.status == 6 ||item.status == 7||item.status == 8)//取消或关闭
        {
            if (item.status == 6)//取消
            {

                helper.setText(R.id.order_state, "已取消");
            }else if (item.status == 7)//已关闭
            {
                helper.setText(R.id.order_state, "已关闭");
            }else if (item.status == 8)//已关闭
            {
                helper.setText(R.id.order_state, "已关闭");
            }

        }
        else if (item.status == 9)//退货退款
        {

            helper.setText(R.id.order_state, "退货退款");
        }
        else if (item.status == 10)//部分退货退款
        {
            helper.setText(R.id.order_state, "部分退货退款");
        }

        helper.setText(R.id.zong_price, context.totalMoney(item.paymentAmount));
        // sp_num accumulates nums across the lines. For example, lines of 2 and 3 give "共 5 件商品".
        // The count text is written inside the loop, so an order with an empty list never sets it.
        int sp_num=0;
        for (int i = 0; i < item.list.size(); i++) {
            sp_num+=item.list.get(i).nums;
            // The view is inflated with a null parent, so it gets attached by the addView call
            // right after.
            View inflate = mInflater.inflate(R.layout.qb_order_item_end, null);
            mQbItemLl.addView(inflate);

            ImageView imageView = (ImageView) inflate.findViewById(R.id.qb_order_item_image);

            // Glide is given the application context here, so the image request is not tied to the
            // activity's lifecycle.
            Glide.with(mContext.getApplicationContext()).load(Cfg.GetImageUrl(item.list.get(i).img)).into(imageView);
            helper.setText(R.id.sp_num,"共 "+sp_num+" 件商品");

            TextView desc = (TextView) inflate.findViewById(R.id.qb_order_item_name);
            TextView dprice = (TextView) inflate.findViewById(R.id.qb_order_item_price);
            TextView yprice = (TextView) inflate.findViewById(R.id.qb_order_item_yprice);
            TextView bnum = (TextView) inflate.findViewById(R.id.qb_order_item_num);
            desc.setText(item.list.get(i).commodityMass);
            // discount is a percentage. For example, price 80 with discount 90 passes 72.0 to
            // totalMoney as the paid unit price.
            dprice.setText(context.totalMoney(item.list.get(i).price * (item.list.get(i).discount) / 100.00));
            // Only a line whose discount is not 100 has its original-price view made visible.
            // Otherwise the view keeps the visibility the inflated layout gives it.
            if (item.list.get(i).discount != 100) {
                yprice.setVisibility(View.VISIBLE);
                yprice.setText("¥ "+context.totalMoney(item.list.get(i).price));
            }
            bnum.setText("x " + item.list.get(i).nums);


        }


    }
}
