/*
 * Lists the cards available for payment: each row shows the card image and a tick that is on when
 * isDefault is 1. Taps on the gwc_select view are passed to the adapter's item-child click
 * listener, while the tick itself is drawn on the separate gwc_item_selected view.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Dzk_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/**
 * 点赞卡Adapter。
 */

public class Pay_Dzk_Adapter extends BaseQuickAdapter<Dzk_Bean.DataBean> {
    BaseActivity activity;

    public Pay_Dzk_Adapter(List<Dzk_Bean.DataBean> data, BaseActivity activity) {
        super(R.layout.pay_dzk_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dzk_Bean.DataBean item) {
        ImageView dzk_image = helper.getView(R.id.dzk_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.url)).into(dzk_image);
        helper.setOnClickListener(R.id.gwc_select, new OnItemChildClickListener());
        ImageView gwc_select = helper.getView(R.id.gwc_item_selected);
        // Any isDefault value other than 1 shows the unselected icon.
        if (item.isDefault == 1) {
            gwc_select.setImageResource(R.mipmap.yes_selected);//选中的
        } else {
            gwc_select.setImageResource(R.mipmap.no_selected);//没有选中的
        }
    }
}
