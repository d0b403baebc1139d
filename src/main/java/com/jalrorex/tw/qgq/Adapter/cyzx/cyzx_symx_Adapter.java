/*
 * Fills each cyzx_cwmx_bean.DataBean into a cyzx_cwmx row. The row shows the record time without
 * milliseconds, the huoLi amount with a plus-sign prefix, the name (or a default label when it is
 * empty) and the phone.
 */
package com.jalrorex.tw.qgq.Adapter.cyzx;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_cwmx_bean;
import com.jalrorex.tw.qgq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//我的的收益明细
public class cyzx_symx_Adapter extends BaseQuickAdapter<cyzx_cwmx_bean.DataBean> {
    BaseActivity context;

    public cyzx_symx_Adapter(List<cyzx_cwmx_bean.DataBean> data, BaseActivity context) {
        super(R.layout.cyzx_cwmx, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, cyzx_cwmx_bean.DataBean item) {
        // A time that fails the yyyy-MM-dd HH:mm:ss.SSS pattern only logs a stack trace. The
        // amount, name and phone are still set because they follow the try block.
        try {
            String time = item.time;
            // No locale is passed, so both formats use the device's default locale.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date  parsed=parser.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = sf.format(parsed);
            helper.setText(R.id.cyzx_tv_time,format);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        helper.setText(R.id.cyzx_tv_shouru,"+ ¥ " + context.totalMoney(item.huoLi));
        // TextUtils.isEmpty treats both null and "" as empty, so either case gets the default
        // label.
        helper.setText(R.id.cyzx_tv_name, TextUtils.isEmpty(item.name) ? "用户" : item.name);
        helper.setText(R.id.cyzx_tv_phone,"" + item.phone);
    }

}
