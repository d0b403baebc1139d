/*
 * Lists every product category in a pull-to-refresh list and opens the matching category's goods
 * when a row is tapped. onCreateView inflates and binds the layout. onActivityCreated then wires
 * the adapter, the pull listener and the row taps, and makes the first request. Each pull or load
 * posts one request with no parameters and replaces the adapter's whole contents with the reply.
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
import com.jalrorex.tw.qgq.Adapter.qbsp_commodity_item_Adapter;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Index_classify_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Classify_resultActivity;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全部产品: every category with its three pictures; a tap opens the category's goods.
 */
public class QbcpFragment extends BaseFragment {
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    private qbsp_commodity_item_Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // resolved against container.
        View view = inflater.inflate(R.layout.qbcp_fragment_layout, null);
        // Binding must happen here, because onActivityCreated uses commonRefreshView straight
        // away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with no data; getData fills it in later.
        adapter = new qbsp_commodity_item_Adapter(null);
        commonRefreshView.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                // The pull does nothing more than re-run the same full request.
                super.onPull();
                getData();
            }
        });
        commonRefreshView.setAdapterConfig(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, Classify_resultActivity.class);
                // The category id is sent as a String extra built as "" + id, so the reader must
                // use getStringExtra, not getIntExtra.
                intent.putExtra("id", "" + adapter.getItem(position).id);
                intent.putExtra("name", adapter.getItem(position).name);
                startActivity(intent);
            }
        });
        // This is the first load; later loads come only from pulls.
        getData();
    }

    /**
     * The whole list at once: there are no pages.
     */
    private void getData() {
        OkGo.post("https://www.mall.example/commodity/functionalClassification")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The spinner is stopped before parsing, so it stops even if the reply
                        // cannot be parsed.
                        commonRefreshView.setRefreshing(false);
                        Index_classify_bean bean = new Gson().fromJson(s, Index_classify_bean.class);
                        // The old entries are cleared before the reply is checked, so a reply with
                        // no data leaves an empty list rather than stale rows.
                        adapter.getData().clear();
                        if (bean != null && bean.data != null) {
                            // false tells the adapter that no further page follows, which matches
                            // a reply that holds the whole list.
                            adapter.notifyDataChangedAfterLoadMore(bean.data, false);
                        } else {
                            // With nothing to add, the list is still redrawn so that the clear
                            // above shows up.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("全部产品").setNavigation(null);
    }
}
