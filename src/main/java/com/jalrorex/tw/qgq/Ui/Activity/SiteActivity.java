/*
 * Lists the user's saved delivery addresses and lets each row be set as default, edited or
 * deleted. getData posts the stored userId, builds a new SiteAdapter from the reply and attaches
 * the row listeners. It runs on creation and again on every onResume, so returning from the edit
 * or add screens reloads the list. When the launching intent carries a non-empty "title" extra,
 * the screen acts as a picker: tapping a row returns its consignee, phone and full address with
 * result code 60 and closes. Without that extra, row taps do nothing and the toolbar shows a fixed
 * title.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.SiteAdapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class SiteActivity extends BaseActivity {

    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    /**
     * Non-empty only when the screen is started as a picker, and then also used as the toolbar
     * title.
     */
    private String title;
    /**
     * Last parsed response, replaced on each fetch.
     */
    private SiteBean siteBean;
    /**
     * Replaced by a new instance on every successful fetch, so the listeners are attached again to
     * each new adapter.
     */
    private SiteAdapter adapter;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_site);
        ButterKnife.bind(this);
        // Read before getData so the item-click listener can check for picker mode.
        title = getIntent().getStringExtra("title");
        getData();

    }

    public void getData() {
        OkGo.<String>post("https://www.shop.example/harvestAddress/getHarvestAddress")
                .params("userId", SP("get", "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Gson gson = new Gson();
                        siteBean = gson.fromJson(body, SiteBean.class);
                        // The activity's context is passed to the adapter as a BaseActivity.
                        adapter = new SiteAdapter(siteBean.data, (BaseActivity) mContext);
                        commonRefreshView.setAdapterConfig(adapter);
                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (!TextUtils.isEmpty(title)) {
                                    Intent in = new Intent();
                                    in.putExtra("consignee", adapter.getItem(position).consignee);
                                    in.putExtra("phone", adapter.getItem(position).phone);
                                    // areaStr and xxdz are joined with no separator into one
                                    // address string.
                                    in.putExtra("areaStr", adapter.getItem(position).areaStr + adapter.getItem(position).xxdz);
                                    setResult(60, in);
                                    finish();
                                }
                            }
                        });
                        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                                // Child views are told apart by id: set default, edit and delete.
                                switch (view.getId()) {
                                    case R.id.site_select:
                                        // Sends every field of the tapped address unchanged except
                                        // isDefault, which is forced to 1.
                                        OkGo.<String>post("https://www.shop.example/harvestAddress/updateHarvestAddress")
                                                .params("userId", SP("get", "userId", ""))
                                                .params("province", adapter.getItem(position).province)
                                                .params("city", adapter.getItem(position).city)
                                                .params("area", adapter.getItem(position).area)
                                                .params("isDefault", 1)
                                                .params("phone", adapter.getItem(position).phone)
                                                .params("consignee", adapter.getItem(position).consignee)
                                                .params("xxdz", adapter.getItem(position).xxdz)
                                                .params("areaStr", adapter.getItem(position).areaStr)
                                                .params("id", adapter.getItem(position).id)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String body, Call call, Response response) {
                                                        showToast("设置默认地址成功!");
                                                        // The reply body is not read; the local flags are
                                                        // changed to match the request. Example with three
                                                        // rows and position 1: all three become 2, then row
                                                        // 1 becomes 1, so exactly one row is marked default.
                                                        for (int i = 0; i < adapter.getData().size(); i++) {
                                                            adapter.getData().get(i).isDefault = 2;
                                                        }
                                                        adapter.getData().get(position).isDefault = 1;
                                                        // Redraws every row, because the previous default
                                                        // row also changed.
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                });
                                        break;
                                    case R.id.site_edit:
                                        // Passes the row's fields to Update_Site_Activity, and
                                        // onResume fetches the list again once that screen
                                        // returns.
                                        Intent intent = new Intent(mContext, Update_Site_Activity.class);
                                        intent.putExtra("name", adapter.getItem(position).consignee);
                                        intent.putExtra("phone", adapter.getItem(position).phone);
                                        intent.putExtra("sheng", adapter.getItem(position).province);
                                        intent.putExtra("shi", adapter.getItem(position).city);
                                        intent.putExtra("qu", adapter.getItem(position).area);
                                        intent.putExtra("xxdz", adapter.getItem(position).xxdz);
                                        intent.putExtra("id", adapter.getItem(position).id);
                                        intent.putExtra("isDefault", adapter.getItem(position).isDefault);
                                        startActivity(intent);
                                        break;
                                    case R.id.site_delete:
                                        // Deletion asks for confirmation first; the negative
                                        // button has no listener and only dismisses the dialog.
                                        new AlertDialog.Builder(mContext)
                                                .setTitle("是否删除此地址 ?")
                                                .setIcon(android.R.drawable.ic_menu_delete)
                                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        OkGo.<String>post("https://www.shop.example/harvestAddress/deleteHarvestAddress")
                                                                .params("id", adapter.getItem(position).id)
                                                                .execute(new StringCallback() {
                                                                    @Override
                                                                    public void onSuccess(String body, Call call, Response response) {
                                                                        showToast("删除成功");
                                                                        // position is the one captured when the delete icon
                                                                        // was tapped, and removing it updates the adapter
                                                                        // without a new fetch.
                                                                        adapter.remove(position);
                                                                    }
                                                                });
                                                    }
                                                })
                                                .setNegativeButton("取消", null)
                                                .show();
                                        break;
                                }
                            }
                        });
                    }
                });
    }


    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Falls back to a fixed title when the screen is not in picker mode.
        if (TextUtils.isEmpty(title)) {
            toolbar.setTitle("收货地址");
        } else {
            toolbar.setTitle(title);
        }
    }

    @OnClick(R.id.site_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.site_bt:
                // The add screen is started without expecting a result, and onResume reloads the
                // list when the user comes back.
                startActivity(Add_SiteActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the list again each time the activity returns to the foreground, which picks up
        // changes made in the add and edit screens.
        getData();
    }
}
