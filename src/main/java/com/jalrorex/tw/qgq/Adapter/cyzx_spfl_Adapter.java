/*
 * Renders records that show a creation time, an amount with userName, and an icon picked by
 * payment channel. Amount formatting goes through the BaseActivity held from the constructor.
 */
package com.jalrorex.tw.qgq.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_txmx_Bean;
import com.jalrorex.tw.qgq.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class cyzx_spfl_Adapter extends BaseQuickAdapter<cyzx_txmx_Bean.DataBean> {
    BaseActivity activity;
    public cyzx_spfl_Adapter(List<cyzx_txmx_Bean.DataBean> data,BaseActivity activity) {
        super(R.layout.spfl_commodity_item, data);
        this.activity=activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, cyzx_txmx_Bean.DataBean item) {
        Long time=item.created;
        SimpleDateFormat timeform=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // created holds seconds, while format expects milliseconds, so it is multiplied by 1000L.
        // This multiplication unboxes the Long, so created must be non-null.
        String timeString=timeform.format(time*1000L);
        helper.setText(R.id.tx_time,timeString);
        // amount is in hundredths: 1999 shows as 19.99 after totalMoney.
        helper.setText(R.id.tx_price,"¥ "+activity.totalMoney(item.amount/100.00));
        helper.setText(R.id.tx_type,item.userName);
        // Any channel other than "alipay", null included, shows the wechat_pay icon.
        if("alipay".equals(item.channel)){
            helper.setImageResource(R.id.tx_image,R.mipmap.alipay);
        }else{
            helper.setImageResource(R.id.tx_image,R.mipmap.wechat_pay);
        }

    }
}
