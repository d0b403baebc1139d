/*
 * Binds each SiteBean.DataBean in the list to one update_site_item row by copying its consignee,
 * phone and area string into three text views; the row carries no other logic.
 */
package com.jalrorex.tw.qgq.Adapter.cyzx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class Update_SiteAdapter extends BaseQuickAdapter<SiteBean.DataBean> {

    public Update_SiteAdapter(List<SiteBean.DataBean> data) {
        super(R.layout.update_site_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean.DataBean item) {
        helper.setText(R.id.site_name, item.consignee);
        helper.setText(R.id.site_phone, item.phone);
        helper.setText(R.id.site_dt, item.areaStr);

    }

}
