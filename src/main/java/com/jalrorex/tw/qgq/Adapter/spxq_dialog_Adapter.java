/*
 * Renders the spec options in a dialog. Each item's isSelected flag picks white text on gg_bg_yes
 * or grey 666666 text on gg_bg_no. The adapter only reads the flag, so a new look needs the flag
 * changed and the row rebound.
 */
package com.jalrorex.tw.qgq.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.sp_ge_bean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class spxq_dialog_Adapter extends BaseQuickAdapter<sp_ge_bean.ListBean> {
    public spxq_dialog_Adapter(List<sp_ge_bean.ListBean> data) {
        super(R.layout.spxq_guige_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, sp_ge_bean.ListBean item) {
        helper.setText(R.id.spxq_dialog_item, item.name);
        // The 0xFF prefix gives both colours full alpha, so the text is opaque.
        helper.setTextColor(R.id.spxq_dialog_item,item.isSelected?0xFFffffff:0xFF666666);
        helper.setBackgroundRes(R.id.spxq_dialog_item,
                item.isSelected? R.drawable.gg_bg_yes:R.drawable.gg_bg_no);

    }
}
