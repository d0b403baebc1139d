/*
 * Fills each category cell with an image, loaded by Glide from the URL that Cfg.GetImageUrl builds
 * from item.url, and the category name from the same bean.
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

public class Index_classify_Adapter extends BaseQuickAdapter<Index_classify_bean.DataBean> {
    public Index_classify_Adapter(List<Index_classify_bean.DataBean> datas) {
        super(R.layout.index_classify, datas);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final Index_classify_bean.DataBean item) {
//        1加载图片
        ImageView imageView = helper.getView(R.id.classify_iv);
        // Glide loads asynchronously, tied to the adapter's context, so the picture can appear
        // after the text is already set.
        Glide.with(mContext).load(Cfg.GetImageUrl(item.url)).into(imageView);
//        2加载文字
        helper.setText(R.id.classify_tv,item.name);
    }
}
