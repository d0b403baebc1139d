/*
 * Fills each row of the xwzx layout with an image fetched by Glide from the Cfg-built URL and with
 * the item's desc as its title text.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.xwzx_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class Xwzx_Adapter extends BaseQuickAdapter<xwzx_bean.DataBean> {

    public Xwzx_Adapter( List<xwzx_bean.DataBean> data) {
        super(R.layout.xwzx, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, xwzx_bean.DataBean item) {
        ImageView imageView=helper.getView(R.id.xwzx_iv);
        // Glide.with(mContext) ties the request to the adapter's context, so the load follows that
        // context's lifecycle.
        Glide.with(mContext).load(Cfg.GetImageUrl(item.imgUrl)).into(imageView);
        helper.setText(R.id.title,item.desc);
    }

}
