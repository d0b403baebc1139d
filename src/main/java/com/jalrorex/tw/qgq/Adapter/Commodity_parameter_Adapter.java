/*
 * Fills each row of the product-parameter list with a parameter name and its description from one
 * DataBean, using the commodity_parameter_layout row; no click handling is attached.
 */
package com.jalrorex.tw.qgq.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Commodity_parameter_Bean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/**
 * 商品参数列表适配器。
 */

public class Commodity_parameter_Adapter extends BaseQuickAdapter<Commodity_parameter_Bean.DataBean> {
    public Commodity_parameter_Adapter(List<Commodity_parameter_Bean.DataBean> mData) {
        super(R.layout.commodity_parameter_layout, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity_parameter_Bean.DataBean item) {
        helper.setText(R.id.cp_name, item.name);
        helper.setText(R.id.cp_desc, item.desc);
    }
}
