/*
 * Shows the stored user's withdrawal records as a paged list, fetched over HTTP and fed into a
 * pull-to-refresh list view. onActivityCreate binds the view, wires the pull and load callbacks,
 * attaches the adapter and requests page 1. Each fetch posts the saved userId and the current
 * page, parses the JSON reply with Gson and appends the rows through the adapter. Pulling down
 * resets page to 1 and empties the adapter before fetching again, while reaching the end raises
 * page first, so page always names the page being requested.
 */
package com.jalrorex.tw.qgq.Ui.Activity.Cyzx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.cyzx_spfl_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.cyzx_txmx_Bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Tx_Detail_Activity extends BaseActivity {

    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    /**
     * Page sent with the next request, starting at 1; onLoad raises it before fetching and refresh
     * puts it back to 1.
     */
    private int page=1;
    private cyzx_spfl_Adapter txmx_adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_tx__detail_);
        ButterKnife.bind(this);

        // The adapter starts with no list; rows arrive only through notifyDataChangedAfterLoadMore
        // in getData.
        this.txmx_adapter = new cyzx_spfl_Adapter(null,(BaseActivity) mContext);

        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onLoad() {
                super.onLoad();
                // Raised before getData so the request asks for the following page, e.g. after
                // page 1 has loaded this requests page 2.
                page++;
                getData();
            }

            @Override
            public void onPull() {
                super.onPull();
                refresh();   //重新加载
            }
        });
        commonRefreshView.setAdapterConfig(txmx_adapter);

        getData();
    }
    private void refresh() {
        if (txmx_adapter != null){
            page=1;
            // Emptying the adapter's list first keeps the fresh page 1 from being appended after
            // the old rows.
            if (txmx_adapter.getData() != null && txmx_adapter.getData().size() > 0) {
                txmx_adapter.getData().clear();
            }
            txmx_adapter.notifyDataSetChanged();
            getData();
        }
    }

    private void getData() {
        // 提现明细
        OkGo.<String>post("https://www.app-backend.example/entrepreneurshipCenter/getWithdrawalsRecord")
                .params("userId",SP("get","userId",""))
                .params("page",page)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                cyzx_txmx_Bean bean = gson.fromJson(s, cyzx_txmx_Bean.class);
                commonRefreshView.setRefreshing(false);
                // Page size is the row count of this reply, or 0 when the body or its data list
                // did not parse.
                txmx_adapter.setPageSize(bean == null? 0 : bean.data==null?0:bean.data.size());
                // A missing reply or a page past the server's page count ends load-more with no
                // rows; e.g. with pages equal to 3, a request for page 4 takes this branch.
                if (bean == null || page > bean.pages) {
                    txmx_adapter.notifyDataChangedAfterLoadMore(false);
                } else {
                    if (bean.data != null) {
                        txmx_adapter.notifyDataChangedAfterLoadMore(bean.data, true);
                    }
                }
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar
                .setTitle("提现明细")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
