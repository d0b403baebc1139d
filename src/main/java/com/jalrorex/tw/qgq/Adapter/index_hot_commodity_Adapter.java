/*
 * Renders the home page's hot items with the desc text as the name, a monthly sales count, a
 * Glide-loaded cover and the discounted price. Unlike the discount-list adapter, it formats
 * through the static TotalMoney_Utlis, so it needs no activity reference.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.CommodityItemBean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.TotalMoney_Utlis;

import java.util.List;

public class index_hot_commodity_Adapter extends BaseQuickAdapter<CommodityItemBean.DataBean> {
    public index_hot_commodity_Adapter(List<CommodityItemBean.DataBean> data) {
        super(R.layout.inedx_commodity_item, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, CommodityItemBean.DataBean item) {
        helper.setText(R.id.commodity_name,item.desc);
        helper.setText(R.id.kc,"月销"+item.salesVolume+"件");
        ImageView commodity_images=helper.getView(R.id.commodity_image);
        Glide
                .with(mContext)
                .load(Cfg.GetImageUrl(item.cover_images))
                .into(commodity_images);
        // The discount is a percentage: price 80 at discount 90 gives 72.0, and 100.00 keeps the
        // division in floating point.
        helper.setText(R.id.commodity_price,TotalMoney_Utlis.totalMoney(item.price*item.discount/100.00));
    }
}
