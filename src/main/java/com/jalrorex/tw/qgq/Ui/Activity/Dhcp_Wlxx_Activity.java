/*
 * Fetches logistics information for the order named by the "order_no" extra and shows the carrier,
 * the tracking number and a list of entries. The progress bar stays visible until the response
 * arrives; the response then decides whether the header row is shown, and the list adapter is
 * built from its data and handed to the refresh view.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Order_Wlxx_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Logistics_Message_Bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Dhcp_Wlxx_Activity extends BaseActivity {
    private Order_Wlxx_Adapter order_wlxx_adapter;
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    @BindView(R.id.tv_kdgs)
    TextView kdgs;
    @BindView(R.id.tv_ydbh)
    TextView ydbh;
    @BindView(R.id.kdxx)
    LinearLayout kdxx;
    @BindView(R.id.wlxx_progressbar)
    ProgressBar wlxx_progressbar;
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dhcp__wlxx_);
        ButterKnife.bind(this);
        commonRefreshView.isEmptyType(3);
        wlxx_progressbar.setVisibility(View.VISIBLE);
        // A missing extra gives null, which is sent as the orderNo parameter unchanged.
        String order_no = getIntent().getStringExtra("order_no");
        OkGo.<String>post("https://www.jalrorex77777.com/exchange/getLogisticsInformation")
                .params("orderNo", order_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Logistics_Message_Bean bean = gson.fromJson(s, Logistics_Message_Bean.class);
                        // No data: both header texts are cleared, the header row is hidden and the
                        // adapter is built with a null list.
                        if (bean.data == null) {
                            order_wlxx_adapter = new Order_Wlxx_Adapter(null);
                            kdgs.setText("");
                            ydbh.setText("");
                            kdxx.setVisibility(View.GONE);
                        }else {
                            order_wlxx_adapter = new Order_Wlxx_Adapter(bean.data.data);
                            kdxx.setVisibility(View.VISIBLE);
                            // The message is read as "carrier,number"; for example "X,123" puts
                            // "X" in kdgs and "123" in ydbh, and each pass of the loop sets the
                            // same two values.
                            String[] split = bean.message.split(",");
                            for (int i = 0; i < split.length; i++) {
                                kdgs.setText(split[0]);
                                ydbh.setText(split[1]);
                            }
                        }

                        // Runs in both branches, so the refresh view always gets the adapter built
                        // for this response.
                        commonRefreshView.setAdapterConfig(order_wlxx_adapter);
                        // Hidden only in onSuccess; a request that does not succeed leaves the bar
                        // spinning.
                        wlxx_progressbar.setVisibility(View.GONE);

                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("物流信息");

    }
}
