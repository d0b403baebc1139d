/*
 * Shows the user's available balance and accumulated earnings, fetched from the server by phone
 * number, and routes taps to the agency, order, earnings, withdrawal and rebate screens. The
 * parsed reply is kept in bean, which the withdrawal and visibility-toggle handlers read, so both
 * do nothing until a fetch has succeeded. A stored price_hide preference decides whether the
 * amounts are shown or masked as ****. The toggle flips that preference and writes it back, so
 * later fetches keep the user's choice.
 */
package com.jalrorex.tw.qgq.Ui.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseFragment;
import com.jalrorex.tw.qgq.Bean.Register_and_LoginBean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.Agency_dd_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.Earnings_Detail_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.My_agency_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Cyzx.Tx_Detail_Activity;
import com.jalrorex.tw.qgq.Ui.Activity.Tx_select_Activity;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class CyzxFragment extends BaseFragment {
    @BindView(R.id.cyzx_kyye)
    TextView kyye;
    @BindView(R.id.cyzx_ljsy)
    TextView cyzx_ljsy;
    @BindView(R.id.cyzx_tv_tx)
    TextView tv_tx;
    @BindView(R.id.hide_show)
    ImageView hide_show;
    @BindView(R.id.cyzx_tv_spfl)
    ImageView Spfl;

    /**
     * Holds the single shared instance; getInstance creates it on the first call and returns the
     * same fragment on every later call.
     */
    private static CyzxFragment fragment;
    private Register_and_LoginBean bean;

    public static CyzxFragment getInstance(){
        if (fragment == null){
            fragment = new CyzxFragment();
        }

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cyzx_fragment_layout,null);
        // Fills the @BindView fields from this view; getyhxx's callback and the click handler both
        // write to these views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The balance is refetched here, each time the fragment is hidden or shown, and on every
        // resume, so several requests can run for one appearance of the screen.
        getyhxx();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getyhxx();
    }

    @Override
    public void onResume() {
        super.onResume();
        getyhxx();
    }

    /**
     * Posts the stored phone number, parses the reply into bean and fills the two amount views; an
     * empty reply, or one without data, leaves the views untouched and returns early.
     */
    public void getyhxx(){
        OkGo.post("https://api.shop.example/user/getMess")
                .params("phone",activity.SP("get","phone",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(s,Register_and_LoginBean.class);
                        if (bean == null || bean.data == null){
                            return;
                        }

                        if (activity.SP("get","price_hide","")!=""){
                            // Only the exact value hide masks the amounts; any other stored value
                            // shows them.
                            boolean equals = "hide".equals(activity.SP("get", "price_hide", ""));
                            if (equals){
                                // replaceAll uses the amount's own text as the pattern, so the
                                // whole string is replaced, for example 125.5 becomes ****.
                                kyye.setText(("" + bean.data.remainder).replaceAll("" + bean.data.remainder, "****"));
                                cyzx_ljsy.setText(("" + bean.data.leijishouru).replaceAll("" + bean.data.leijishouru, "****"));
                                hide_show.setImageResource(R.mipmap.hide);
                            }else {
                                kyye.setText("" + bean.data.remainder);
                                // A null accumulated total is passed to totalMoney as 0.
                                cyzx_ljsy.setText(totalMoney(bean.data.leijishouru == null ? 0 : bean.data.leijishouru));
                                hide_show.setImageResource(R.mipmap.show);
                            }
                        }else {
                            kyye.setText("" + bean.data.remainder);
                            hide_show.setImageResource(R.mipmap.show);
                            cyzx_ljsy.setText(totalMoney(bean.data.leijishouru == null ? 0 : bean.data.leijishouru));
                        }
                    }
                });
    }

    /**
     * One handler serves every tappable view, and each case is chosen by the view id.
     */
    @OnClick({R.id.my_agency, R.id.agency_dd, R.id.earnings_detail,R.id.tx_detail,R.id.cyzx_tv_tx,R.id.hide_show,R.id.cyzx_tv_spfl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_agency:
                startActivity(My_agency_Activity.class);
                break;
            case R.id.agency_dd:
                startActivity(Agency_dd_Activity.class);
                break;
            case R.id.earnings_detail:
                startActivity(Earnings_Detail_Activity.class);
                break;
            case R.id.tx_detail:
                startActivity(Tx_Detail_Activity.class);
                break;
            case R.id.cyzx_tv_tx:
                // Withdrawal needs the loaded balance, which is passed on as the kyye extra, so
                // the tap is ignored before the first successful fetch.
                if (bean == null || bean.data == null){
                    break;
                }
                startActivity(new Intent(activity,Tx_select_Activity.class)
                                    .putExtra("kyye",bean.data.remainder));
                break;
            case R.id.hide_show:
                    if (bean == null || bean.data == null){
                        break;
                    }
                    // Reveals the amounts when the preference says hide or the balance currently
                    // reads ****, and masks them otherwise; the new state is stored under
                    // price_hide so getyhxx applies it on the next fetch.
                    if ("hide".equals(activity.SP("get","price_hide","")) || "****".equals(kyye.getText().toString())){
                        kyye.setText(bean.data.remainder + "");
                        cyzx_ljsy.setText(totalMoney(bean.data.leijishouru == null ? 0 : bean.data.leijishouru));
                        hide_show.setImageResource(R.mipmap.show);
                        activity.SP("put","price_hide","show");
                    }else {
                        kyye.setText((bean.data.remainder + "").replaceAll("" + bean.data.remainder,"****"));
                        cyzx_ljsy.setText((bean.data.leijishouru + "").replaceAll("" + bean.data.leijishouru,"****"));
                        activity.SP("put","price_hide","hide");
                        hide_show.setImageResource(R.mipmap.hide);
                    }
                break;
            case R.id.cyzx_tv_spfl:
                // A fresh bottom-styled dialog is built on every tap, and its close icon dismisses
                // it.
                final Dialog bottomDialog2 = new Dialog(activity, R.style.BottomDialog);
                View contentView2 = LayoutInflater.from(activity).inflate(R.layout.spfl_dialog, null);

                ImageView close = (ImageView) contentView2.findViewById(R.id.dialog_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog2.dismiss();
                    }
                });

                bottomDialog2.setContentView(contentView2);
                bottomDialog2.show();
                break;

        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("创业中心")
                .setNavigation(null);
    }
}
