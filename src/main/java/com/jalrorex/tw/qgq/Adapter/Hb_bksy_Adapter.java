/*
 * Fills each red-packet row in the hb_bksy_item layout: the amount on its own, the amount placed
 * inside a fixed name string, and two condition lines taken from desc and range.
 */
package com.jalrorex.tw.qgq.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Hb_Item_Bean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class Hb_bksy_Adapter extends BaseQuickAdapter<Hb_Item_Bean.DataBean> {

    public Hb_bksy_Adapter(List<Hb_Item_Bean.DataBean> data) {
        super(R.layout.hb_bksy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hb_Item_Bean.DataBean item) {
        helper.setText(R.id.hb_price, "" + item.amounts);
        helper.setText(R.id.hb_name, "七个柒" + item.amounts + "元红包");
        helper.setText(R.id.hb_tj1, item.desc);
        helper.setText(R.id.hb_tj2, item.range);
    }
}
