/*
 * Fills each usable red-packet row with the amount, a name built around that amount, and two
 * condition lines from desc and range; the binding matches Hb_bksy_Adapter, and only the row
 * layout differs.
 */
package com.jalrorex.tw.qgq.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Hb_Item_Bean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/**
 * 可使用红包列表适配器。
 */

public class Hb_ksy_Adapter extends BaseQuickAdapter<Hb_Item_Bean.DataBean> {

    public Hb_ksy_Adapter(List<Hb_Item_Bean.DataBean> data) {
        super(R.layout.hb_ksy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hb_Item_Bean.DataBean item) {
        helper.setText(R.id.hb_price, "" + item.amounts);
        helper.setText(R.id.hb_name, "七个柒" + item.amounts + "元红包");
        helper.setText(R.id.hb_tj1, item.desc);
        helper.setText(R.id.hb_tj2, item.range);
    }
}
