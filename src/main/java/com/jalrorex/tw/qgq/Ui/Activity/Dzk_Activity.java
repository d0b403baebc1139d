/*
 * Lists cards from the card-list endpoint, lets the user pick one, and passes its id and scaled
 * price to Dzk_pay_Activity. The selection is held in three places: each item's isDefault flag (1
 * picked, 2 not), the dataBean field and the isselect flag. The adapter is built only when the
 * response arrives. A result code of 2 for request 2 closes this screen. Dzk_pay_Activity sends
 * that code when its own payment step returns 1, so both screens close in sequence.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Adapter.Pay_Dzk_Adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Dzk_Bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 电子卡值界面
 * */
public class Dzk_Activity extends BaseActivity {
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    @BindView(R.id.pay_dzk)
    Button pay_dzk;

    /**
     * Stays null until the card list response arrives.
     */
    private Pay_Dzk_Adapter adapter;
    /**
     * The card most recently tapped; the pay click reads its id and price.
     */
    private Dzk_Bean.DataBean dataBean;
    /**
     * Set to true once any card has been tapped; guards the pay click.
     */
    private boolean isselect;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dzk);
        ButterKnife.bind(this);
        OkGo.post("https://www.shop.example/coupon/getCardList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Dzk_Bean dzk_bean = gson.fromJson(s, Dzk_Bean.class);
                        // mContext is cast to BaseActivity, so the context must be that type.
                        adapter = new Pay_Dzk_Adapter(dzk_bean.data, (BaseActivity) mContext);
                        commonRefreshView.setAdapterConfig(adapter);
                        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.gwc_select:
                                        // Marks every card as unselected before marking the tapped
                                        // one, giving a single selection. For example, tapping
                                        // position 2 of 4 leaves items 0, 1 and 3 at 2 and sets
                                        // item 2 to 1.
                                        for (int y = 0; y < adapter.getData().size(); y++) {
                                            adapter.getData().get(y).isDefault = 2;
                                            isselect = false;
                                        }
                                        dataBean = adapter.getData().get(position);
                                        dataBean.isDefault = 1;
                                        isselect = true;
                                        // Redraws the whole list so that the previously picked row
                                        // also updates.
                                        adapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.pay_dzk)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_dzk:
                if (isselect) {
                    Intent intent = new Intent(mContext, Dzk_pay_Activity.class);
                    intent.putExtra("cardId", "" + dataBean.id);
                    // The price is multiplied by 0.01 before being passed to totalMoney; for
                    // example, a price of 5000 becomes 50.0. Both extras are sent as strings built
                    // by concatenating with "".
                    intent.putExtra("price", "" + totalMoney(dataBean.price * 0.01));
                    startActivityForResult(intent, 2);
                } else {
                    showToast("请选择一张电子卡!");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 comes from Dzk_pay_Activity after a completed payment.
        if (requestCode == 2 && resultCode == 2)
            finish();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("电子卡储值")
                .setRightText("交易明细", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(Dzk_Jymx_Activity.class);
                    }
                });
    }
}
