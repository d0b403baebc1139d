/*
 * Binds each redemption record to a row of spdh_item_layout. The redeem code, order number and
 * status label come from the record itself, while the picture, description and net content come
 * from its nested commodityBean. Both the ckwl and qrsh buttons go through the adapter's
 * item-child click listener, so the hosting screen tells them apart by view id. Only a send_status
 * of "1" shows the qrsh button.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Bean.Dhjl_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class Spdh_Adapter extends BaseQuickAdapter<Dhjl_Bean.DataBean>{

    public Spdh_Adapter(List<Dhjl_Bean.DataBean> data) {
        super(R.layout.spdh_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Dhjl_Bean.DataBean dataBean) {
        holder.setText(R.id.dhm,dataBean.redeem_code);
        holder.setText(R.id.ddbh,dataBean.order_no);
        // Comparing from the literal side tolerates a null is_it_done, so any value other than
        // "1", null included, shows the in-progress label.
        holder.setText(R.id.dh_state,"1".equals(dataBean.is_it_done)?"兑换完成":"兑换中");
        ImageView iv=holder.getView(R.id.iv_sp_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(dataBean.commodityBean.cover_images)).into(iv);
        holder.setText(R.id.tv_sp_message,dataBean.commodityBean.desc);
        holder.setText(R.id.cm_price,dataBean.commodityBean.netContent);
        holder.setText(R.id.pay_sp_num,"x 1");
        holder.setOnClickListener(R.id.ckwl,new OnItemChildClickListener());
        holder.setOnClickListener(R.id.qrsh,new OnItemChildClickListener());
        Button qrsh=holder.getView(R.id.qrsh);
        // Hiding the button first resets a recycled row that showed it for an earlier item, so a
        // null or unlisted send_status leaves it hidden.
        qrsh.setVisibility(View.GONE);
        if("0".equals(dataBean.send_status)){
            qrsh.setVisibility(View.GONE);
        }else if("1".equals(dataBean.send_status)){
            qrsh.setVisibility(View.VISIBLE);
        }else if("2".equals(dataBean.send_status)){
            qrsh.setVisibility(View.GONE);
        }
    }
}
