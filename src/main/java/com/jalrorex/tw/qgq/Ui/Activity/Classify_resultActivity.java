/*
 * Shows a paged list of commodities for the id and name passed in the Intent, either as a
 * two-column staggered grid or as a single-column list, and opens a detail screen on tap. getData
 * posts id and the current page, parses the reply into CommodityItemBean, and appends its data to
 * whichever adapter the liner flag selects. A page number past bean.pages ends load-more. Pulling
 * down resets page to 1 and clears the active adapter, and loading more increments page. The right
 * toolbar button swaps the adapter and layout manager, flips liner and refreshes, so liner, page
 * and both adapters are shared state that must change together.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.index_hot_commodity_Adapter;
import com.jalrorex.tw.qgq.Adapter.mine_order.index_hot_commodity_heng_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.CommodityItemBean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Classify_resultActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.common_refresh_view2)
    CommonRefreshView commonRefreshView2;
    @BindView(R.id.title_rightimage)
    ImageView right_image;
    /**
     * Both values come from the launching Intent: id is sent with every request, and name only
     * fills the title.
     */
    private String id, name;
    private CommodityItemBean commodity_item_bean;
    /**
     * page is 1-based. onLoad increments it before fetching, and refresh sets it back to 1.
     */
    private int page = 1;
    private index_hot_commodity_Adapter commodity_item_adapter;
    /**
     * false means the grid adapter is active, and true means the single-column adapter. getData's
     * callback, refresh and the toggle all branch on it.
     */
    private boolean liner;
    private index_hot_commodity_heng_Adapter commodity_item_adapter_heng;

    @Override
    protected void onActivityCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_index_classify_result);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        title.setText(name);
        // The request starts here, before the adapters below are assigned. getData's callback uses
        // them, so they must exist by the time it runs.
        getData();
        //竖向adapter
        commodity_item_adapter = new index_hot_commodity_Adapter(null);
        //横向adapter
        commodity_item_adapter_heng = new index_hot_commodity_heng_Adapter(null,(BaseActivity)mContext);
        // Pull and load-more both go through getData; they differ only in how page is set first.
        commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
            @Override
            public void onLoad() {
                super.onLoad();
                // Load-more advances page before the request. For example, after the first page
                // has loaded, the next call asks for page 2.
                page = page + 1;
                getData();
            }
            @Override
            public void onPull() {
                super.onPull();
                refresh();
            }
        });
        // The grid adapter with a two-span vertical staggered layout is installed first, matching
        // liner's initial false.
        commonRefreshView2.setAdapterConfig(commodity_item_adapter);
        commonRefreshView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    private void getData() {
        // The response goes to the adapter that liner selects when the reply arrives, not the one
        // active when the request was sent.
        OkGo.post("https://www.shop-api.example/commodity/getCommodity")
                .params("id", id)
                .params("page", page)
        .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                // The refreshing indicator is turned off as soon as a reply arrives, whichever
                // branch follows.
                commonRefreshView2.setRefreshing(false);
                commodity_item_bean = gson.fromJson(s, CommodityItemBean.class);
                if (liner) {
                    //横向
                    commodity_item_adapter_heng.setPageSize(
                            commodity_item_bean == null ? 0 : (
                                    commodity_item_bean.data == null ? 0 : commodity_item_bean.data.size()));
                    // When page is past bean.pages, load-more is told there is no more data. For
                    // example, with pages 3, the reply to page 4 adds nothing and stops loading.
                    // Otherwise non-null data is appended and more loading stays allowed.
                    if (page > commodity_item_bean.pages) {
                        commodity_item_adapter_heng.notifyDataChangedAfterLoadMore(false);
                    } else {
                        if (commodity_item_bean.data != null) {
                            commodity_item_adapter_heng.notifyDataChangedAfterLoadMore(commodity_item_bean.data, true);
                        }
                    }
                    // The listener is set again on every reply. It takes the item at the clicked
                    // position from this adapter and passes its id as a string to the detail
                    // screen.
                    commodity_item_adapter_heng.setOnRecyclerViewItemClickListener(
                            new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    Intent intent = new Intent(mContext, CommodityDetails_Activity.class);
                                    intent.putExtra("id",
                                            commodity_item_adapter_heng.getItem(position).id + "");
                                    startActivity(intent);
                                }
                            });
                } else {
                    //竖向
                    commodity_item_adapter.setPageSize(
                            commodity_item_bean == null ? 0 : (
                                    commodity_item_bean.data == null ? 0 : commodity_item_bean.data.size()));
                    // These are the same paging rules as the list branch above, applied to the
                    // grid adapter.
                    if (page > commodity_item_bean.pages) {
                        commodity_item_adapter.notifyDataChangedAfterLoadMore(false);
                    } else {
                        if (commodity_item_bean.data != null) {
                            commodity_item_adapter.notifyDataChangedAfterLoadMore(commodity_item_bean.data, true);
                        }
                    }
                    commodity_item_adapter.setOnRecyclerViewItemClickListener(
                            new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    Intent intent = new Intent(mContext, CommodityDetails_Activity.class);
                                    intent.putExtra("id",
                                            commodity_item_adapter.getItem(position).id + "");
                                    startActivity(intent);
                                }
                            });
                }


            }
        });
    }

    /**
     * Only the adapter that liner selects is reset: page goes back to 1, its list is emptied and
     * redrawn, and then page 1 is requested again. Nothing happens if that adapter is null.
     */
    public void refresh(){
        if (liner) {
            if (commodity_item_adapter_heng != null) {
                page = 1;
                // Clearing is skipped when the list is null or already empty. The redraw still
                // runs so the view matches the list.
                if (commodity_item_adapter_heng.getData() != null && commodity_item_adapter_heng.getData().size() > 0) {
                    commodity_item_adapter_heng.getData().clear();
                }
                commodity_item_adapter_heng.notifyDataSetChanged();
                getData();
            }
        } else {
            if (commodity_item_adapter != null) {
                page = 1;
                if (commodity_item_adapter.getData() != null && commodity_item_adapter.getData().size() > 0) {
                    commodity_item_adapter.getData().clear();
                }
                commodity_item_adapter.notifyDataSetChanged();
                getData();
            }
        }
    }

    /**
     * No toolbar setup is done here; the title is written to the bound title view in
     * onActivityCreate instead.
     */
    @Override
    protected void initToolbar(MyCustomToolbar titleToolbar) {

    }
    @OnClick({R.id.title_navigation, R.id.title_rightimage_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_navigation:
                // The navigation button just closes the screen.
                finish();
                break;
            case R.id.title_rightimage_layout:
                // The toggle empties the outgoing adapter's list, gives the refresh view the other
                // adapter with a matching span count (2 for the grid, 1 for the list), and flips
                // liner. refresh then reloads from page 1 into the newly attached adapter.
                if (liner) {
                    //竖向
                    right_image.setImageResource(R.mipmap.list_shu);
                    commodity_item_adapter_heng.getData().clear();
                    commonRefreshView2.setAdapterConfig(commodity_item_adapter);
                    commonRefreshView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    liner = false;
                    refresh();
                } else {
                    right_image.setImageResource(R.mipmap.list_heng);
                    //横向
                    commodity_item_adapter.getData().clear();
                    commonRefreshView2.setAdapterConfig(commodity_item_adapter_heng);
                    commonRefreshView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    liner = true;
                    refresh();
                }
                break;
        }
    }
}
