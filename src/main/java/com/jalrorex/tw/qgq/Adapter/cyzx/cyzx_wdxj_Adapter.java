/*
 * Binds each cyzx_wdxj_bean.DataBean into a cyzx_wdxj row. The row shows the name or a default
 * label, the phone and a fixed first-level agent label. It also shows createTime, parsed and
 * written back as a date and a time joined by a space.
 */
package com.jalrorex.tw.qgq.Adapter.cyzx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_wdxj_bean;
import com.jalrorex.tw.qgq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//我的下级（一级代理）
public class cyzx_wdxj_Adapter extends BaseQuickAdapter<cyzx_wdxj_bean.DataBean> {
    public BaseActivity context;

    public cyzx_wdxj_Adapter(List<cyzx_wdxj_bean.DataBean> data, BaseActivity context) {
        super(R.layout.cyzx_wdxj, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, cyzx_wdxj_bean.DataBean item) {
        // Only the exact empty string gets the default label. A null name goes to the other
        // branch, where concatenating it with "" renders it as the text "null".
        helper.setText(R.id.dl_name,"".equals(item.name)?"用户":item.name+"");
        helper.setText(R.id.cyzx_wdxj_phone,item.phone);
        helper.setText(R.id.cyzx_wdxj_jibie,"一级代理");
        // createTime must match yyyy-MM-dd HH:mm:ss. The two formatted halves rebuild that same
        // pattern. A parse failure only logs and leaves the time view as it was.
        try {
            String time = item.createTime;
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parsed = parser.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sf1 = new SimpleDateFormat("HH:mm:ss");
            String ymd = sf.format(parsed);
            String hms = sf1.format(parsed);
            helper.setText(R.id.cyzx_wdxj_time,ymd+" "+hms);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
