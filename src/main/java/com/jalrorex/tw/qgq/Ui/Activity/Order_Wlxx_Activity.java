/*
 * Shows the logistics tracking for one order: a header with the item details taken from Intent
 * extras, followed by a list filled from the getLogisticsInformationNew reply. The header is
 * inflated up front but attached only when the reply arrives, together with the carrier name and
 * tracking number. The progress bar stays visible until then.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Order_Wlxx_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Logistics_Message_Bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Order_Wlxx_Activity extends BaseActivity {

    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    @BindView(R.id.wlxx_progressbar)
    ProgressBar wlxx_progressbar;
    private Order_Wlxx_Adapter order_wlxx_adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order__ckwl_);
        ButterKnife.bind(this);
        commonRefreshView.isEmptyType(3);
        wlxx_progressbar.setVisibility(View.VISIBLE);
        String orderId = getIntent().getStringExtra("orderId");
        String commodityMass = getIntent().getStringExtra("commodityMass");
        String price = getIntent().getStringExtra("price");
        String image = getIntent().getStringExtra("image");
        String nums = getIntent().getStringExtra("nums");
        String yj = getIntent().getStringExtra("yprice");
        // Inflated with no parent and held in a final variable, so the callback can attach it
        // later as the adapter header.
        final View top = LayoutInflater.from(mContext).inflate(R.layout.wlxx_top_layout, null);
        ImageView sp_image = (ImageView) top.findViewById(R.id.sp_image);
        TextView sp_price = (TextView) top.findViewById(R.id.order_details_price);
        TextView desc = (TextView) top.findViewById(R.id.sp_desc);
        TextView num = (TextView) top.findViewById(R.id.nums);
        TextView yprice = (TextView) top.findViewById(R.id.qb_order_item_yprice);
        Glide.with(mContext).load(Cfg.GetImageUrl(image)).into(sp_image);
        desc.setText(commodityMass);
        sp_price.setText("¥ " + price);
        num.setText("x " + nums);
        yprice.setText("¥ " + yj);
        // 快递公司名字
        final TextView kdgs = (TextView) top.findViewById(R.id.tv_kdgs);
        // 运单编号
        final TextView ydbh = (TextView) top.findViewById(R.id.tv_ydbh);
        OkGo.post("https://www.shop.example/order/getLogisticsInformationNew")
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Logistics_Message_Bean bean = gson.fromJson(s, Logistics_Message_Bean.class);
                        // The adapter is created only here, from bean.data.data, so the list stays
                        // empty until the request succeeds.
                        order_wlxx_adapter = new Order_Wlxx_Adapter(bean.data.data);
                        // 添加头部
                        order_wlxx_adapter.addHeaderView(top);
                        commonRefreshView.setAdapterConfig(order_wlxx_adapter);
                        kdgs.setText(bean.data.com);
                        ydbh.setText(bean.data.nu);
                        // The progress bar is hidden only on success; a failed request leaves it
                        // visible.
                        wlxx_progressbar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("物流信息");
    }
}
