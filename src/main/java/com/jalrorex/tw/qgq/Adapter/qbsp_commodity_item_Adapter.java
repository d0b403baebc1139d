/*
 * Renders category rows with the name and mess strings as two text lines, plus three fixed image
 * slots filled from url1, url2 and url3. Each slot gets its own Glide request.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Index_classify_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class qbsp_commodity_item_Adapter extends BaseQuickAdapter<Index_classify_bean.DataBean> {
    public qbsp_commodity_item_Adapter(List<Index_classify_bean.DataBean> data) {
        super(R.layout.fenlei_commodity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Index_classify_bean.DataBean item) {
        helper.setText(R.id.qbcp_title1,item.name);
        helper.setText(R.id.qbcp_title2,item.mess);
        ImageView image1=helper.getView(R.id.qbcp_image1);
        ImageView image2=helper.getView(R.id.qbcp_image2);
        ImageView image3=helper.getView(R.id.qbcp_image3);
        // Each request targets its own view, and Glide cancels any earlier request on a recycled
        // view, so an old image load does not land in a reused slot.
        Glide.with(mContext).load(Cfg.GetImageUrl(item.url1)).into(image1);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.url2)).into(image2);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.url3)).into(image3);
    }
}
