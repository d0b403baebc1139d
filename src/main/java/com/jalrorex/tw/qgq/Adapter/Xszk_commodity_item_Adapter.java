/*
 * Renders the home page's limited-time discount items: a cover image loaded by Glide from the URL
 * Cfg builds, the name, the discounted price and the sales count. Price formatting is delegated to
 * the BaseActivity passed to the constructor, which is why the adapter keeps it in a field.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.CommodityItemBean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

//首页限时折扣商品
public class Xszk_commodity_item_Adapter extends BaseQuickAdapter<CommodityItemBean.DataBean> {
    BaseActivity activity;
    public Xszk_commodity_item_Adapter(List<CommodityItemBean.DataBean> data, BaseActivity activity) {
        super(R.layout.inedx_xszk_item, data);
        this.activity=activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, CommodityItemBean.DataBean item) {
        ImageView commodity_images=helper.getView(R.id.commodity_image);
        Glide
                .with(mContext)
                .load(Cfg.GetImageUrl(item.cover_images))
                .into(commodity_images);
        helper.setText(R.id.commodity_name,item.name);
        // The 100.00 literal makes the division floating-point even if both fields are integers;
        // price 200 with discount 85 gives 170.0 before totalMoney formats it.
        helper.setText(R.id.commodity_price,activity.totalMoney(item.price*item.discount/100.00));
        // salesVolume is an int, so a missing value shows as "已抢购0件".
        helper.setText(R.id.qg_num,"已抢购"+item.salesVolume+"件");
    }
}
