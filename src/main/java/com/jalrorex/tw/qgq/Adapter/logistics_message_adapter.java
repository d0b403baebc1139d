/*
 * Shows one row per logistics tracking entry, with the nested entry's time and context strings
 * placed into the two text views as received.
 */
package com.jalrorex.tw.qgq.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Logistics_Message_Bean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class logistics_message_adapter extends BaseQuickAdapter<Logistics_Message_Bean.DataBeanX.DataBean> {

    public logistics_message_adapter(List<Logistics_Message_Bean.DataBeanX.DataBean> data) {
        super(R.layout.logistics_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Logistics_Message_Bean.DataBeanX.DataBean dataBean) {
        // The time string is shown unparsed, so its format is whatever the entry carries.
        helper.setText(R.id.tv_wl_time,dataBean.time);
        helper.setText(R.id.tv_wl_message,dataBean.context);

    }
}
