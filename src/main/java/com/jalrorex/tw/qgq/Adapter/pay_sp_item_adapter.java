/*
 * Renders the items of an order being paid for: image, description, quantity and discounted price.
 * When a discount applies, the original price is also shown in its own view. Both prices are
 * formatted by the BaseActivity kept in the context field.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class pay_sp_item_adapter extends BaseQuickAdapter<Pay_bean.DataBean.ListBean> {
    private BaseActivity context;
    public pay_sp_item_adapter(List<Pay_bean.DataBean.ListBean> data,BaseActivity context ) {
        super(R.layout.pai_sp_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pay_bean.DataBean.ListBean item) {
        ImageView imageView=helper.getView(R.id.pai_sp_item_iv);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.url)).into(imageView);
        helper.setText(R.id.pai_sp_item_tv,item.desc);
        helper.setText(R.id.pay_sp_num,"x "+ item.num);
        // The discount is a percentage of price: price 50 at discount 80 shows the formatted 40.0.
        helper.setText(R.id.cm_price,"¥ "+context.totalMoney(item.price*item.discount/100.00));
        TextView qb_order_item_yprice=helper.getView(R.id.qb_order_item_yprice);
        // A discount of exactly 100 means no reduction, so the original price line is hidden.
        if(item.discount!=100){
            qb_order_item_yprice.setVisibility(View.VISIBLE);
            // The original price is item.price without the discount applied.
            qb_order_item_yprice.setText("¥ "+context.totalMoney(item.price));
        } else {
            // This branch also resets recycled rows that showed an original price for an earlier
            // discounted item.
            qb_order_item_yprice.setVisibility(View.GONE);
        }
    }
}
