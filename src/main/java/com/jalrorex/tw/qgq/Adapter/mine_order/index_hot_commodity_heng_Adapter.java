/*
 * Binds commodity rows into the inedx_commodity_item_2 layout. Each row gets its description, a
 * monthly sales line, the cover image loaded by Glide from the path Cfg.GetImageUrl builds, and
 * the discounted price.
 */
package com.jalrorex.tw.qgq.Adapter.mine_order;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.CommodityItemBean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class index_hot_commodity_heng_Adapter extends BaseQuickAdapter<CommodityItemBean.DataBean> {

    public index_hot_commodity_heng_Adapter(List<CommodityItemBean.DataBean> data, BaseActivity baseActivity) {
        super(R.layout.inedx_commodity_item_2, data);
        activity = baseActivity;
    }
    /**
     * Used only to reach totalMoney, which is static, so the text does not depend on which
     * activity is passed.
     */
    BaseActivity activity;

    @Override
    protected void convert(BaseViewHolder helper, final CommodityItemBean.DataBean item) {
        helper.setText(R.id.commodity_name, item.desc);
        helper.setText(R.id.kc, "月销"+item.salesVolume+"件");
        ImageView commodity_images = helper.getView(R.id.commodity_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.cover_images)).into(commodity_images);
        // With price 31963.0 and discount 90 the row shows 31963.0 * 90 / 100 = 28766.7, printed
        // as "28766.70".
        helper.setText(R.id.commodity_price, activity.totalMoney(item.price * item.discount /100));
    }
}
