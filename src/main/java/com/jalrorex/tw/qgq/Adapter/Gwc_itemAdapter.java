/*
 * Binds each cart row: name, discounted price, quantity and image, plus the original-price block
 * when a discount applies. The plus, minus, select and quantity views forward their taps to the
 * adapter's item-child click listener, where the host works with the items; the next bind redraws
 * the minus icon and the selection tick from num and Selected.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Gwc_item_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/**
 * 购物车中的Item。
 */

public class Gwc_itemAdapter extends BaseQuickAdapter<Gwc_item_bean.DataBean> {
    /**
     * Holds the same list reference that is passed to the superclass, so callers read and change
     * the very items this adapter shows.
     */
    public List<Gwc_item_bean.DataBean> data;
    BaseActivity activity;
    public Gwc_itemAdapter(List<Gwc_item_bean.DataBean> mData, BaseActivity activity) {
        super(R.layout.gwc_item_layout, mData);
        this.data = mData;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Gwc_item_bean.DataBean item) {
//        赋值
        FrameLayout zk_bj = helper.getView(R.id.zk_bj);
        //如果正在折扣，则显示原来的价格，否者隐藏原价布局。
        if (item.discount != 100) {
            zk_bj.setVisibility(View.VISIBLE);
            helper.setText(R.id.gwc_commodity_message, "¥ " + activity.totalMoney(item.price));
        } else {
            // INVISIBLE rather than GONE keeps the original-price block's space, so the row keeps
            // its layout whether or not the item is discounted.
            zk_bj.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.gwc_commodity_name, item.desc);
        // With price 300 and discount 50, this shows 150.0 formatted.
        helper.setText(R.id.gwc_commodity_price, activity.totalMoney((item.price * item.discount) / 100.0));
        helper.setText(R.id.gwc_num, item.num + "");
//        1加载图片
        ImageView iv = helper.getView(R.id.gwc_item_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.cover_images)).into(iv);
//        2设置点击事件
        helper.setOnClickListener(R.id.gwc_jia_fl, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.gwc_jian_fl, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.gwc_select, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.gwc_num, new OnItemChildClickListener());
//        3如果商品的购买数量是1 则状态为no，
        if (item.num == 1) {
            // A quantity of 1 shows the no-subtract minus icon; any other value, including 0,
            // shows the normal one.
            helper.setImageResource(R.id.Gwc_jian, R.mipmap.gwc_no_subtract);
        } else{
            helper.setImageResource(R.id.Gwc_jian, R.mipmap.gwc_subtract);
        }

// 4修改选中状态
        if (item.Selected) {
            helper.setImageResource(R.id.gwc_item_selected, R.mipmap.yes_selected);
        } else {
            helper.setImageResource(R.id.gwc_item_selected, R.mipmap.no_selected);
        }
    }
}
