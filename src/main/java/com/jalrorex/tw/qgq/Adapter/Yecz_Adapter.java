/*
 * Renders transaction-detail rows, where the numeric status chooses the label, the mipmap icon,
 * the sign in front of the amount and the amount's colour. The amount is paymentAmount scaled by
 * 0.01 and formatted by the hosting BaseActivity's totalMoney. The date comes from Date_Utlis for
 * every status.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.view.View;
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

public class Yecz_Adapter extends BaseQuickAdapter<Jymx_Bean.DataBean> {
    BaseActivity activity;
    public Yecz_Adapter(List<Jymx_Bean.DataBean> data,BaseActivity activity) {
        super(R.layout.jymx_item, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Jymx_Bean.DataBean item) {
        ImageView jymx_image=helper.getView(R.id.jymx_image);
        TextView price=helper.getView(R.id.price);
        TextView phone=helper.getView(R.id.phone);
        // The phone is hidden and the price is reset to red before the branches run, because rows
        // are recycled. Only status 2 turns the phone back on, so no other row keeps a phone
        // number from an earlier item.
        phone.setVisibility(View.INVISIBLE);
        price.setTextColor(activity.getResources().getColor(R.color.price_red));
        if(item.status==2){
            helper.setText(R.id.pay_sp,"电子卡");
            Glide.with(mContext).load(R.mipmap.hzsr).into(jymx_image);
            // paymentAmount is held in hundredths, so 1250 becomes 12.5 before totalMoney formats
            // it.
            helper.setText(R.id.price,"+  ¥ "+activity.totalMoney(item.paymentAmount*0.01));
            phone.setVisibility(View.VISIBLE);
            helper.setText(R.id.phone,item.phone);
            price.setTextColor(activity.getResources().getColor(R.color.price_red));

        }else if(item.status==3){
            helper.setText(R.id.pay_sp,"充值");
            Glide.with(mContext).load(R.mipmap.cz).into(jymx_image);
            helper.setText(R.id.price,"+  ¥ "+activity.totalMoney(item.paymentAmount*0.01));
            price.setTextColor(activity.getResources().getColor(R.color.price_red));
        }else if(item.status==4){
            helper.setText(R.id.pay_sp,"绑卡");
            Glide.with(mContext).load(R.mipmap.bd).into(jymx_image);
            helper.setText(R.id.price,"+  ¥ "+activity.totalMoney(item.paymentAmount*0.01));
            price.setTextColor(activity.getResources().getColor(R.color.price_red));
        }else if(item.status==5){
            // Status 5 is the only outgoing entry: it takes a minus sign and the 444444 colour
            // instead of red.
            helper.setText(R.id.pay_sp,"消费");
            Glide.with(mContext).load(R.mipmap.xf).into(jymx_image);
            helper.setText(R.id.price,"-  ¥ "+activity.totalMoney(item.paymentAmount*0.01));
            price.setTextColor(activity.getResources().getColor(R.color.color_444444));
        }else if(item.status==6) {
            helper.setText(R.id.pay_sp,"退款");
            Glide.with(mContext).load(R.mipmap.tk).into(jymx_image);
            helper.setText(R.id.price,"+  ¥ "+activity.totalMoney(item.paymentAmount*0.01));
            price.setTextColor(activity.getResources().getColor(R.color.price_red));
        }
        // The date is set outside the branches, so every row shows it whatever its status.
        helper.setText(R.id.date, Date_Utlis.getDateToString(item.createTime));
    }
}
