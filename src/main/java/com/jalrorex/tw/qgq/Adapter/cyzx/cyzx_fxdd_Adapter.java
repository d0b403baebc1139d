/*
 * Renders each cyzx_fxdd_bean.DataBean as a cyzx_fxdd row. It shows the phone with the level in
 * parentheses, the order number and the payment amount formatted by the activity's totalMoney. It
 * also shows the accept time, reformatted to drop its milliseconds.
 */
package com.jalrorex.tw.qgq.Adapter.cyzx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_fxdd_bean;
import com.jalrorex.tw.qgq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class cyzx_fxdd_Adapter extends BaseQuickAdapter<cyzx_fxdd_bean.DataBean> {
    /**
     * The activity is used only for its totalMoney formatting of payment amounts.
     */
    BaseActivity context;
    public cyzx_fxdd_Adapter(List<cyzx_fxdd_bean.DataBean> data, BaseActivity context) {
        super(R.layout.cyzx_fxdd, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, cyzx_fxdd_bean.DataBean item) {
        helper.setText(R.id.cyzx_fxdd_phone,item.phone+"( "+item.jibie+" )");
        helper.setText(R.id.cyzx_fxdd_bianhao,item.orderNo);
        helper.setText(R.id.cyzx_fxdd_price, "¥ " + context.totalMoney(item.paymentAmount));

        // If acceptTime does not match the pattern, the exception is only printed, and the time
        // view keeps whatever text it already held. On a recycled row, that text is the previous
        // item's time.
        try {
            // Parsing needs the millisecond field; the output pattern leaves it out, so the shown
            // time ends at seconds.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            Date  parsed=parser.parse(item.acceptTime);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String format = sf.format(parsed);
            helper.setText(R.id.cyzx_fxdd_time,format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
