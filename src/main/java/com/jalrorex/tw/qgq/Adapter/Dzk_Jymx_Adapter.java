/*
 * Lists the card's transaction records: each row gets a fixed card icon, the formatted creation
 * time, and the payment amount as an incoming sum in the price-red colour.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Jymx_Bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.Date_Utlis;

import java.util.List;

/**
 * 点赞卡，交易明细。
 */

public class Dzk_Jymx_Adapter extends BaseQuickAdapter<Jymx_Bean.DataBean> {
    BaseActivity activity;

    public Dzk_Jymx_Adapter(List<Jymx_Bean.DataBean> mData, BaseActivity activity) {
        super(R.layout.jymx_item, mData);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Jymx_Bean.DataBean item) {
        ImageView jymx_image = helper.getView(R.id.jymx_image);
        // The icon is a bundled resource, the same for every row, not an image taken from the
        // item.
        Glide.with(mContext).load(R.mipmap.dzkpay).into(jymx_image);
        helper.setText(R.id.date, Date_Utlis.getDateToString(item.createTime));
        // paymentAmount is multiplied by 0.01 before formatting, so 1250 becomes 12.5 and is shown
        // after "+  ¥ ".
        helper.setText(R.id.price, "+  " + "¥ " + activity.totalMoney(item.paymentAmount * 0.01));
        TextView num = helper.getView(R.id.price);
        num.setTextColor(activity.getResources().getColor(R.color.price_red));
    }
}
