/*
 * Lists one status of the user's orders in a paged pull-to-refresh list. Page is the shared
 * cursor: a pull resets it to 1 and clears the adapter, and a load-more raises it by one. Each
 * getData request sends Page and appends the reply through the adapter's load-more call. A failed
 * request hands Page to BaseActivity.loadFailed and keeps whatever value it returns. Tapping a row
 * opens the order details screen with that single order.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.mine_order.Dfh_Order_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Dfh_Dsh_Dpj_Bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Order_Details_Activity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Dfh_Order_Fragment extends BaseFragment {
    @BindView(R.id.qb_order_common_refresh_view)
    CommonRefreshView commonRefreshView;

    private Dfh_Order_Adapter dfh_order_adapter;
    /**
     * Page number sent with the next request, starting at 1; it is changed only by refresh, onLoad
     * and the error path.
     */
    private int Page = 1;

    public static Dfh_Order_Fragment getInstance(){
        // Returns a new fragment on every call, so each host gets its own Page and adapter.
        return new Dfh_Order_Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dfh_order_fragment, null);

        ButterKnife.bind(this,inflate);

        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        commonRefreshView.isEmptyType(1);
        //设置适配器
        dfh_order_adapter = new Dfh_Order_Adapter(null,(BaseActivity) getContext());
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Page is advanced before the request, so the page sent is the one after the last
                // loaded page.
                Page +=1;

                getData();
            }
        });
        commonRefreshView.setAdapterConfig(dfh_order_adapter);

        refresh();
    }

    /**
     * Does nothing until onActivityCreated has created the adapter.
     */
    private void refresh(){
        if (dfh_order_adapter != null){
            Page = 1;

            // Existing rows are cleared before notifying, so the list empties while the first page
            // loads.
            if (dfh_order_adapter.getData() != null && dfh_order_adapter.getData().size() > 0){
                dfh_order_adapter.getData().clear();
            }

            dfh_order_adapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * 网络获取待发货数据
     */
    private void getData() {
        OkGo.post("https://api.shop.example/order/getUserOrderNewByStatus")
                .params("userId",activity.SP("get","userId",""))
                .params("page",Page)
                .params("status",2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        System.out.println("s = " + s);


                        commonRefreshView.setRefreshing(false);
                        Gson gson = new Gson();
                        Dfh_Dsh_Dpj_Bean dfh_dsh_dpj_bean = gson.fromJson(s,Dfh_Dsh_Dpj_Bean.class);



                        // The page size is the number of rows in this reply, or 0 when the reply
                        // or its data is missing.
                        dfh_order_adapter.setPageSize(dfh_dsh_dpj_bean == null ? 0 : dfh_dsh_dpj_bean.data == null? 0: dfh_dsh_dpj_bean.data.size());
                        // Once Page passes the server's page count, for example Page 4 with pages
                        // 3, load-more is closed without appending; otherwise the rows are
                        // appended and more pages may follow.
                        if (dfh_dsh_dpj_bean == null || Page > dfh_dsh_dpj_bean.pages){
                            dfh_order_adapter.notifyDataChangedAfterLoadMore(false);
                        }else {
                            dfh_order_adapter.notifyDataChangedAfterLoadMore(dfh_dsh_dpj_bean.data,true);
                        }

                        // The listener is set again after each reply and reads the row at the
                        // tapped position.
                        dfh_order_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                // The details screen receives a one-item list cast to Serializable
                                // rather than the item alone.
                                List<Dfh_Dsh_Dpj_Bean.DataBean> list = new ArrayList<>();
                                list.add(dfh_order_adapter.getItem(i));

                                Intent intent = new Intent(activity,Order_Details_Activity.class);
                                intent.putExtra("dfh_dsh_dpj",(Serializable) list);
                                intent.putExtra("state","2");
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The value returned by loadFailed replaces Page.
                        Page = BaseActivity.loadFailed(commonRefreshView, dfh_order_adapter, Page);
                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }
}
