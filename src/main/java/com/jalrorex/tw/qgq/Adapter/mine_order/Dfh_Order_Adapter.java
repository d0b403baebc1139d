/*
 * Binds each Dfh_Dsh_Dpj_Bean.DataBean as a single-product row in the shared qb_order_item layout,
 * labelled as awaiting shipment. It hides the order_state_item area. It then fills the product
 * image, name, discounted and original price, quantity and paid total.
 */
package com.jalrorex.tw.qgq.Adapter.mine_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Dfh_Dsh_Dpj_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

//待发货
public class Dfh_Order_Adapter extends BaseQuickAdapter<Dfh_Dsh_Dpj_Bean.DataBean> {

    private BaseActivity context;

    public Dfh_Order_Adapter(List<Dfh_Dsh_Dpj_Bean.DataBean> data, BaseActivity context) {
        super(R.layout.qb_order_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dfh_Dsh_Dpj_Bean.DataBean item) {
        ImageView image = helper.getView(R.id.qb_order_item_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.img)).into(image);
        helper.setText(R.id.order_state,"待发货");
        LinearLayout lLayout = helper.getView(R.id.order_state_item);
        lLayout.setVisibility(View.GONE);
        TextView tv_yprice = helper.getView(R.id.qb_order_item_yprice);
        helper.setText(R.id.qb_order_item_name,item.commodityMass);
        // The unit price after discount is price × discount / 100. For example, price 50 with
        // discount 80 passes 40.0 to totalMoney.
        helper.setText(R.id.qb_order_item_price, context.totalMoney(item.price * (item.discount) / 100.00));
        // Both branches set the visibility, so a recycled row never keeps the original-price view
        // from an earlier discounted item.
        if (item.discount != 100) {
            tv_yprice.setVisibility(View.VISIBLE);
            helper.setText(R.id.qb_order_item_yprice, "¥ " + context.totalMoney(item.price));
        } else {
            tv_yprice.setVisibility(View.GONE);
        }
        helper.setText(R.id.qb_order_item_num, "x " + item.nums);
        // Each row holds one product, so its quantity also serves as the total item count.
        helper.setText(R.id.sp_num,"共 "+item.nums+" 件商品");
        helper.setText(R.id.zong_price,context.totalMoney(item.paymentAmount));
    }
}
