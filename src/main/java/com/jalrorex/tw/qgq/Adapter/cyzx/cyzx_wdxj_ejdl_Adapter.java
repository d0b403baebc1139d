/*
 * Binds each cyzx_wdxj_ejdl_bean.DataBean into a cyzx_wdxj_ejdl row. The row shows the name or a
 * default label, the phone and a fixed second-level agent label. It also shows createTime, parsed
 * and rejoined as date and time.
 */
package com.jalrorex.tw.qgq.Adapter.cyzx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_wdxj_ejdl_bean;
import com.jalrorex.tw.qgq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//我的下级（二级代理）
public class cyzx_wdxj_ejdl_Adapter extends BaseQuickAdapter<cyzx_wdxj_ejdl_bean.DataBean> {
    public BaseActivity context;
    public cyzx_wdxj_ejdl_Adapter(List<cyzx_wdxj_ejdl_bean.DataBean> data, BaseActivity context) {
        super(R.layout.cyzx_wdxj_ejdl, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, cyzx_wdxj_ejdl_bean.DataBean item) {

       // Only an exactly empty name gets the default label. A null name is concatenated with ""
       // and shows as "null".
       helper.setText(R.id.dl_name,"".equals(item.name)?"用户":item.name+"");
       helper.setText(R.id.cyzx_wdxj_phone,item.phone);
       helper.setText(R.id.cyzx_wdxj_jibie,"二级代理");
        // createTime must match yyyy-MM-dd HH:mm:ss, and the date and time halves rebuild that
        // same pattern. On a parse failure, the stack trace is printed and the time view keeps its
        // earlier text.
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
