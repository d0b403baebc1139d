/*
 * Shows an order confirmation screen built from the order JSON passed in the "s" extra. The item
 * list gets a delivery-address header and a footer with the buyer message, totals and a
 * wallet-balance switch. On create, two requests fill in the first saved address and the wallet
 * balance. Turning the balance switch on or off sets Type to 9 or 10 and updates the amount shown.
 * The confirm button calls Pay either straight away or after a password dialog, and Pay posts the
 * order and opens a payment-method or success screen depending on the response state. Those
 * screens and the address picker report back through onActivityResult, which updates the address
 * or closes this activity.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.jalrorex.tw.qgq.Adapter.cyzx.Update_SiteAdapter;
import com.jalrorex.tw.qgq.Adapter.pay_sp_item_adapter;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Bean.SiteBean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Bean.getSign_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.CommonRefreshView;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class PayActivity extends BaseActivity {
    @BindView(R.id.common_refresh_view)
    CommonRefreshView commonRefreshView;
    @BindView(R.id.total_price)
    TextView total_price;

    private pay_sp_item_adapter sp_adapter;
    private Switch ye_switch;
    private Update_SiteAdapter adapter;
    private TextView payShr, payPhone, payShdz;
    /**
     * Raw order JSON from the launching intent, kept so Pay can forward it unchanged to the
     * payment-method screen.
     */
    private String s;
    private Pay_bean paybean;
    private EditText mjly;
    /**
     * Payment type sent as "type": 10 by default, 9 while the balance switch is on. It is only
     * changed by the switch listener attached after a non-zero balance arrives.
     */
    private int Type = 10;
    /**
     * Balance response, read later inside the switch listener, so it must be assigned before that
     * listener is attached.
     */
    private getSign_bean bean;
    private Handler mHandler;
    /**
     * Set only by the password dialog's confirm button; Pay sends it only when Type is not 10.
     */
    private String pay_password;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        mHandler = new Handler();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        s = getIntent().getStringExtra("s");
        Gson gson = new Gson();
        // Precondition: the extra must parse to a Pay_bean whose data holds list, allNum,
        // paymentAmount and orderNo, since every one of them is read without a null check.
        paybean = gson.fromJson(s, Pay_bean.class);
        sp_adapter = new pay_sp_item_adapter(paybean.data.list, (BaseActivity) mContext);
        //地址信息
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pay_top_site_layout, null);
        sp_adapter.addHeaderView(inflate);
        payShr = (TextView) inflate.findViewById(R.id.pay_shr);
        payPhone = (TextView) inflate.findViewById(R.id.pay_phone);
        payShdz = (TextView) inflate.findViewById(R.id.pay_shdz);
        RelativeLayout update_site = (RelativeLayout) inflate.findViewById(R.id.pay_site_update);
        update_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SiteActivity.class);
                intent.putExtra("title", "地址管理");
                // Request code 6 pairs with the check for result 60 in onActivityResult, which
                // copies the picked address into the header.
                startActivityForResult(intent, 6);
            }
        });
        //买家留言
        View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.pay_tail_message, null);
        sp_adapter.addFooterView(inflate1);
        mjly = (EditText) inflate1.findViewById(R.id.mjly);
        TextView sp_num = (TextView) inflate1.findViewById(R.id.sp_num);
        TextView zprice = (TextView) inflate1.findViewById(R.id.zong_price);
        TextView ye = (TextView) inflate1.findViewById(R.id.ye);
        ye_switch = (Switch) inflate1.findViewById(R.id.ye_switch);
        final ImageView transparent_image = (ImageView) inflate1.findViewById(R.id.transparent_image);
        sp_num.setText("共 " + paybean.data.allNum + " 件商品");
        // The footer total and the bottom bar both start at the full paymentAmount; the switch
        // listener later replaces only the bar text.
        zprice.setText("¥ " + totalMoney(paybean.data.paymentAmount));
        total_price.setText("合计: ¥ " + totalMoney(paybean.data.paymentAmount));
        commonRefreshView.setAdapterConfig(sp_adapter);
        //地址
        OkGo.post("https://www.shop.example/harvestAddress/getHarvestAddress").params("userId", SP("get", "userId", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                SiteBean siteBean = gson.fromJson(s, SiteBean.class);
                adapter = new Update_SiteAdapter(siteBean.data);
                // 没有收货地址时不填充
                if (siteBean.data == null || siteBean.data.isEmpty()) {
                    return;
                }
                // Only the first returned address is shown.
                SiteBean.DataBean dataBean = siteBean.data.get(0);
                payShr.setText(dataBean.consignee);
                payPhone.setText(dataBean.phone);
                payShdz.setText(dataBean.areaStr + dataBean.xxdz);
            }
        });
        //余额
        OkGo.post("https://www.shop.example/user/getMyPage").params("userId", SP("get", "userId", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                bean = gson.fromJson(s, getSign_bean.class);
                if (bean != null && bean.data != null) {
                    // wallet is scaled by 0.01 before display, so a wallet of 1250 shows as 12.50.
                    ye.setText(" ¥ " + BaseActivity.totalMoney(bean.data.wallet * 0.01));
                    // A zero balance greys the text and makes the overlay image clickable. No
                    // checked-change listener is attached in this branch, so Type stays 10 and the
                    // bar total never changes.
                    if (bean.data.wallet * 0.01 == 0.00) {
                        ye.setTextColor(getResources().getColor(R.color.color_999999));
                        transparent_image.setClickable(true);
                    } else {
                        ye_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    // If the balance exceeds the amount, the bar shows 0.00.
                                    // Otherwise it shows the difference: paymentAmount 30.00 with
                                    // wallet 1250 gives 30.00 − 12.50 = 17.50. An exactly equal
                                    // balance goes to the else branch and also yields 0.00.
                                    if (bean.data.wallet*0.01>paybean.data.paymentAmount) {
                                        total_price.setText("需付款: ¥ 0.00");
                                    }else {
                                        total_price.setText("需付款: ¥ " + totalMoney(paybean.data.paymentAmount-bean.data.wallet*0.01));
                                    }
                                    Type = 9;//(9)余额支付
                                } else {
                                    // Switching off restores the full total and type 10, undoing
                                    // both effects of switching on.
                                    total_price.setText("合计: ¥ " + totalMoney(paybean.data.paymentAmount));
                                    Type = 10;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @OnClick(R.id.pay_enter)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_enter:
                // Without the balance switch checked no password is asked for, and Pay sends an
                // empty paymentPassword.
                if (ye_switch.isChecked() == false) {
                    Pay();
                } else {
                    // The stored paymentPassword value only decides which dialog appears; an empty
                    // value means none has been set, so a prompt to set one is shown instead of an
                    // input.
                    String paymentPassword = SP("get","paymentPassword","");
                    if (TextUtils.isEmpty(paymentPassword)){//未设置支付密码
                        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.no_pay_password_dialog, null);
                        FrameLayout close_dialog = contentView.findViewById(R.id.close_dialog);
                        FrameLayout ljsz = contentView.findViewById(R.id.ljsz);
                        close_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                            }
                        });
                        ljsz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the set-password screen without dismissing this dialog.
                                startActivity(Update_Pay_Password_Activity.class);
                            }
                        });
                        bottomDialog.setContentView(contentView);
                        // setContentView has to come first: the view was inflated with a null
                        // parent, so it only gets layout params once the dialog attaches it. The
                        // width is then stretched to the full screen width.
                        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        contentView.setLayoutParams(layoutParams);
                        // Dialog is pinned to the bottom edge, closes on an outside tap, and uses
                        // the bottom-sheet animation style.
                        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                        bottomDialog.setCanceledOnTouchOutside(true);
                        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                        bottomDialog.show();
                    }else {//已设置支付密码
                        // Same bottom-sheet setup as above, but with a password input, a
                        // find-password link and a confirm button.
                        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.input_pay_password_dialog, null);
                        final EditText et_pay_password = contentView.findViewById(R.id.et_pay_password);
                        TextView find_pay_password = contentView.findViewById(R.id.find_pay_password);
                        FrameLayout close_dialog = contentView.findViewById(R.id.close_dialog);
                        FrameLayout ljsz = contentView.findViewById(R.id.confirm);

                        find_pay_password.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(Find_Pay_PasswordActivity.class);
                            }
                        });
                        close_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                            }
                        });
                        ljsz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The input is trimmed and stored in the field that Pay reads. An
                                // empty or non-six-character value shows a toast and leaves the
                                // dialog open; the dialog is not dismissed even when Pay is
                                // called.
                                pay_password = et_pay_password.getText().toString().trim();
                                if (TextUtils.isEmpty(pay_password)){
                                    showToast("请输入支付密码!");
                                }else if (pay_password.length()!=6) {
                                    showToast("支付密码不足6位");
                                }else {
                                    Pay();
                                }
                            }
                        });
                        bottomDialog.setContentView(contentView);
                        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        contentView.setLayoutParams(layoutParams);
                        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                        bottomDialog.setCanceledOnTouchOutside(true);
                        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                        bottomDialog.show();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the recipient, phone, address and message from whatever the views currently show, so
     * an address picked on the address screen replaces the fetched one.
     */
    public void Pay() {
        final String Shr = payShr.getText().toString().trim();
        final String Phone = payPhone.getText().toString().trim();
        final String Shdz = payShdz.getText().toString().trim();
        final String ed_mjly = mjly.getText().toString().trim();

        HttpParams params = new HttpParams();
        // Both branches produce Type as a string, for example "9" when the balance switch is on.
        params.put("type", Type == 10 ? "10" : ""+Type);
        // The password is included only for balance payment (Type 9); type 10 sends an empty
        // string.
        params.put("paymentPassword", Type == 10 ? "" :pay_password);
        params.put("orderNo", paybean.data.orderNo);
        params.put("acceptName", Shr);
        params.put("phone", Phone);
        params.put("address", Shdz);
        params.put("mess", ed_mjly);

        OkGo.post("https://www.shop.example/order/createOrder2").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                Success_bean bean = gson.fromJson(s, Success_bean.class);
                // State 1 continues to the payment-method screen with request code 11. State 2
                // opens the success screen. Any other state shows the server message and stays
                // here.
                if (bean.state == 1) {
                    Intent intent = new Intent(mContext, Pay_Manner_Activity.class);
                    intent.putExtra("gwc_data", "gwc_data");
                    intent.putExtra("orderNo", paybean.data.orderNo + "");
                    // The order number and the original JSON are passed on so the next screen can
                    // rebuild the same order.
                    intent.putExtra("s", PayActivity.this.s + "");
                    startActivityForResult(intent, 11);
                } else if (bean.state == 2) {
                    showpay_success();
                } else {
                    showToast(bean.message);
                }
            }
        });
    }

    private void showpay_success() {
        Intent intent = new Intent(mContext, Pay_Success_Activity.class);
        // Request code 66 pairs with result 666 in onActivityResult.
        startActivityForResult(intent, 66);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 60 from the address screen fills the header; only areaStr is put into the address
        // field.
        if (requestCode == 6 && resultCode == 60) {
            payShr.setText(data.getStringExtra("consignee"));
            payPhone.setText(data.getStringExtra("phone"));
            payShdz.setText(data.getStringExtra("areaStr"));
        }
        // The payment-method screen returning 1 closes this activity without setting a result.
        if (requestCode == 11 && resultCode == 1) {
            finish();
        }
        // After the success screen returns 666, result 1 is passed up to this activity's caller
        // before closing.
        if (requestCode == 66 && resultCode == 666) {
            setResult(1);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted and a confirmation dialog is shown instead; returning true
        // consumes the event so the default back handling does not run. The null negative listener
        // just dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(PayActivity.this)
                    .setMessage("是否退出此订单?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            // The toast follows finish and is purely local; no request is sent
                            // from here.
                            showToast("订单取消成功!");
                        }
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The toolbar's navigation button shows the same exit confirmation as the back key, so
        // both ways out behave alike.
        toolbar.setTitle("确认订单")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("是否退出此订单?")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        showToast("订单取消成功!");
                                    }
                                }).show();
                    }
                });
    }

}
