/*
 * Shows a paged news list in a pull-to-refresh view. A pull reloads from page 1, a load-more asks
 * for the next page, and both add getNews results to the adapter. Tapping an item opens a web view
 * for that article, passing its id, name, description and image address.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Xwzx_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.xwzx_bean;
import com.jalrorex.tw.qgq.Callback.OnCommonRecyclerRefreshListener;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Cpzx_Activity extends BaseActivity {

	@BindView(R.id.common_refresh_view2)
	CommonRefreshView commonRefreshView2;
	private Xwzx_Adapter xwzx_adapter;
	/**
	 * Page number for the next getNews request; starts at 1.
	 */
	private int page = 1;

	@Override
	protected void initToolbar(MyCustomToolbar toolbar) {
		toolbar.setTitle("产品资讯").setNavigation(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void onActivityCreate(@Nullable Bundle savedInstanceState) {

		setContentView(R.layout.activity_cpzx_);
		ButterKnife.bind(this);
		xwzx_adapter = new Xwzx_Adapter(null);
		commonRefreshView2.setOnCommonRecyclerRefreshListener(new OnCommonRecyclerRefreshListener() {
			@Override
			public void onLoad() {
				super.onLoad();//上拉加载
				// Incremented before the request, so getNews asks for the page after the last one
				// loaded.
				page += 1;
				getNews();
			}

			@Override
			public void onPull() {
				super.onPull();//下拉刷新
				refresh();
			}
		});
		commonRefreshView2.setAdapterConfig(xwzx_adapter);

		getNews();
	}

	public void refresh() {
		page = 1;
		// Cleared before the reload, so page 1 replaces the list instead of being added to it.
		xwzx_adapter.getData().clear();
		xwzx_adapter.notifyDataSetChanged();
		getNews();
	}

	public void getNews() {
		OkGo.<String>post("https://www.shop.example/news/getNews")
				.params("page", page)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						Gson gson = new Gson();
						commonRefreshView2.setRefreshing(false);
						xwzx_bean xwzxBean = gson.fromJson(s, xwzx_bean.class);
						// The page size is the number of items returned, or 0 when the response or
						// its list is null.
						xwzx_adapter.setPageSize(xwzxBean == null ? 0 : xwzxBean.data == null ? 0 : xwzxBean.data.size());
						// An unparsed response, or a page past the last one (page 4 when pages is
						// 3), tells the adapter there is no more data; otherwise the items are
						// appended.
						if (xwzxBean == null || page > xwzxBean.pages) {
							xwzx_adapter.notifyDataChangedAfterLoadMore(false);
						} else {
							if (xwzxBean.data != null) {
								xwzx_adapter.notifyDataChangedAfterLoadMore(xwzxBean.data, true);
							}
						}
						// The listener is set again after each response and reads the tapped item
						// from the adapter at tap time.
						xwzx_adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								Intent intent = new Intent(mContext, Cpzx_WebViewActivity.class);
								intent.putExtra("url", "http://www.shop.example/news/openNewsContent?id=" + xwzx_adapter.getItem(position).id);
								intent.putExtra("id", xwzx_adapter.getItem(position).id + "");
								intent.putExtra("title", xwzx_adapter.getItem(position).name);
								intent.putExtra("text", xwzx_adapter.getItem(position).desc);
								intent.putExtra("imageurl", xwzx_adapter.getItem(position).imgUrl);
								startActivity(intent);
							}
						});
					}
				});
	}
}
