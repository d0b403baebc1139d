/*
 * Lists saved delivery addresses with consignee, phone and full address, and passes taps on edit,
 * delete and select to the adapter's item-child click listener. The row whose isDefault is 1 gets
 * the selected icon, the "默认地址" label and the main green colour; the others get the unselected
 * icon and the "设为默认" prompt in the site colour.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.R;

import java.util.List;

/**
 * 收货地址管理。
 */

public class SiteAdapter extends BaseQuickAdapter<SiteBean.DataBean> {
    BaseActivity activity;

    public SiteAdapter(List<SiteBean.DataBean> data, BaseActivity activity) {
        super(R.layout.site_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteBean.DataBean item) {
        helper.setText(R.id.site_name, item.consignee);//收货人
        helper.setText(R.id.site_phone, item.phone);//手机号
        // The area and detail parts are joined with no separator between them.
        helper.setText(R.id.site_dt, item.areaStr + item.xxdz);
        helper.setOnClickListener(R.id.site_edit, new OnItemChildClickListener());//编辑
        helper.setOnClickListener(R.id.site_delete, new OnItemChildClickListener());//删除
        helper.setOnClickListener(R.id.site_select, new OnItemChildClickListener());
        ImageView df_site = helper.getView(R.id.no_sl);
        TextView tv_site = helper.getView(R.id.tv_defaulte_site);
        // Both branches set the icon, the text and the colour, so a recycled row never keeps the
        // previous address's default styling.
        if (item.isDefault == 1) {//默认地址
            df_site.setImageResource(R.mipmap.yes_selected);
            tv_site.setText("默认地址");
            tv_site.setTextColor(activity.getResources().getColor(R.color.main_green));
        } else {
            df_site.setImageResource(R.mipmap.no_selected);
            tv_site.setText("设为默认");
            tv_site.setTextColor(activity.getResources().getColor(R.color.site));
        }
    }
}
