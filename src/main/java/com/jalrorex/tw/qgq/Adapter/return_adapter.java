/*
 * Renders return and refund rows in the shared qb_order_item layout. It hides that layout's total
 * row, shows the qbdd_thsq button and maps the numeric status to a text label. The button's click
 * goes through the adapter's item-child listener, so the hosting screen handles it by view id.
 * Prices are formatted by the BaseActivity held from the constructor.
 */
package com.jalrorex.tw.qgq.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Return_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;

import java.util.List;

public class return_adapter extends BaseQuickAdapter<Return_bean.DataBean> {
    BaseActivity context;
    public return_adapter(List<Return_bean.DataBean> data,BaseActivity context) {
        super(R.layout.qb_order_item, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Return_bean.DataBean item) {
        ImageView imageView=helper.getView(R.id.qb_order_item_image);
        Glide.with(mContext).load(Cfg.GetImageUrl(item.img)).into(imageView);
        helper.setText(R.id.qb_order_item_name,item.commodityMass);
        // Discount is a percentage: price 120 at discount 50 gives 60.0 before formatting.
        helper.setText(R.id.qb_order_item_price,context.totalMoney(item.price*item.discount/100.00));
        helper.setText(R.id.qb_order_item_num,"x "+item.num);
        RelativeLayout hj=helper.getView(R.id.hj_rl);
        // The shared layout's total row is not used in this list, so it is hidden on every row.
        hj.setVisibility(View.GONE);
        Button button=helper.getView(R.id.qbdd_thsq);
        // The button is forced visible because the same layout may have it hidden in other lists.
        button.setVisibility(View.VISIBLE);
        helper.setOnClickListener(R.id.qbdd_thsq,new OnItemChildClickListener());
        TextView textView=helper.getView(R.id.return_type);
        // The label starts hidden, and only cases 0 to 6 reveal it, so any other status leaves a
        // recycled row without a stale label.
        textView.setVisibility(View.GONE);
        // status is an int, and each case both shows the label and sets its own text. A status
        // outside 0 to 6 matches no case.
        switch (item.status){
            case 0:
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.return_type,"退货中");
                break;
            case 1:
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.return_type,"申请退货");
                break;
            case 2:
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.return_type,"通过申请");
                break;
            case 3:
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.return_type,"退款完成");
            break;
            case 4:
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.return_type,"已驳回");
                break;
            case 5:
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.return_type,"两小时内退退款");
                break;
            case 6:
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.return_type,"退款关闭");
                break;
        }

    }
}
