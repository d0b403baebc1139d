/*
 * Shows a paged coupon list, requested from the server with isUse set to "1", inside a
 * pull-to-refresh list that also loads more on demand. onActivityCreated creates the adapter,
 * wires the pull and load gestures, then calls refresh, which resets page to 1, empties the
 * adapter and calls getData. A load gesture instead advances page and calls getData. The page
 * field is shared with the asynchronous callback, which reads it when the response arrives to
 * decide whether the list has ended.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Hb_bksy_Adapter;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Hb_Item_Bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Hb_bksy_Fragment extends BaseFragment {
    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;
    /**
     * 1-based number of the page most recently requested; the response callback compares it with
     * the server's page count.
     */
    private int page = 1;
    private Hb_bksy_Adapter adapter;
    /**
     * getInstance creates the fragment on its first call and returns this cached instance on every
     * later call.
     */
    private static Hb_bksy_Fragment fragment;

    public static Hb_bksy_Fragment getInstance() {
        if (fragment == null) {
            fragment = new Hb_bksy_Fragment();
        }
        return fragment;
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before refresh and getData run, because both of them use it.
        adapter = new Hb_bksy_Adapter(null);
        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }

            @Override
            public void onLoad() {
                super.onLoad();
                // Advanced before the request, so getData asks for the next page.
                page++;
                getData();
            }
        });
        commonRefreshView2.setAdapterConfig(adapter);

        // onCreateView has already bound commonRefreshView2 by this point, so the first load can
        // report back to it.
        refresh();
    }

    public void getData() {
        OkGo.post("https://www.shop.example/coupon/showUserCoupons")
                .params("userId", activity.SP("get", "userId", ""))
                .params("isUse", "1")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        commonRefreshView2.setRefreshing(false);
                        Gson gson = new Gson();
                        Hb_Item_Bean hb_item_bean = gson.fromJson(s, Hb_Item_Bean.class);
                        // The number of items returned, or 0 when the body or its data list is
                        // null; a response carrying 10 items gives 10.
                        int pageSize = hb_item_bean == null ? 0 : hb_item_bean.data == null ? 0 : hb_item_bean.data.size();
                        adapter.setPageSize(pageSize);
                        if (hb_item_bean == null) {
                            return;
                        }
                        // Past the last page, for example pages of 3 with page advanced to 4, the
                        // adapter is told that no more data follows; otherwise the rows are
                        // appended and loading more stays enabled.
                        if (page > hb_item_bean.pages) {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else if (hb_item_bean.data != null) {
                            adapter.notifyDataChangedAfterLoadMore(hb_item_bean.data, true);
                        }
                    }
                });
    }


    private void refresh() {
        // Reset before the list is cleared, so the next request fetches page 1 into an empty list.
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.hb_bksy_fragment, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

}
