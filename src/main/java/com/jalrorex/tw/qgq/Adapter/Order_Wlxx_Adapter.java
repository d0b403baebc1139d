/*
 * Shows an order's logistics trace, one row per entry, with its time and message text copied
 * unchanged from the bean; no formatting or click handling.
 */
package com.jalrorex.tw.qgq.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Logistics_Message_Bean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/**
 * 订单物流信息。
 */

public class Order_Wlxx_Adapter extends BaseQuickAdapter<Logistics_Message_Bean.DataBeanX.DataBean> {

    public Order_Wlxx_Adapter(List<Logistics_Message_Bean.DataBeanX.DataBean> mData) {
        super(R.layout.order_wlxx_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Logistics_Message_Bean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_wl_time, item.time);
        helper.setText(R.id.tv_wl_message, item.context);
    }

}
