/*
 * Shows one return/refund request, passed in as a serialized Return_bean.DataBean under the "thxx"
 * extra, and lets the user cancel it, submit return shipping details, copy the order number, or
 * reapply once it is closed. onActivityCreate fills the views and uses bean.status to choose which
 * controls are shown. onViewClicked handles the three bound buttons; cancel and submit post to the
 * server with OkGo and parse a Success_bean with Gson. bean is shared by these handlers and is
 * changed when a cancellation succeeds. The toolbar, the back key, a successful submission and a
 * finished reapply all set result code 2 for the caller.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Return_bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class Return_State_Activity extends BaseActivity {
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.return_message)
    TextView thfh_message;
    @BindView(R.id.qb_order_item_image)
    ImageView qbOrderItemImage;
    @BindView(R.id.qb_order_item_name)
    TextView qbOrderItemName;
    @BindView(R.id.qb_order_item_price)
    TextView qbOrderItemPrice;
    @BindView(R.id.qb_order_item_num)
    TextView qbOrderItemNum;
    @BindView(R.id.tkyy)
    TextView tkyy;
    @BindView(R.id.tkje)
    TextView tkje;
    @BindView(R.id.sqsj)
    TextView sqsj;
    @BindView(R.id.tksj_ll)
    LinearLayout tksj_ll;
    @BindView(R.id.tksj)
    TextView tksj;
    @BindView(R.id.ddh)
    TextView ddh;
    @BindView(R.id.tjwlxx_layout)
    LinearLayout tjwlxx_layout;
    @BindView(R.id.thbt)
    TextView thbt;
    @BindView(R.id.wlts)
    TextView wlts;
    @BindView(R.id.bt_zcsq)
    Button zcsq;
    @BindView(R.id.bt_cxsq)
    Button cxsq;
    @BindView(R.id.et_wlgs)
    EditText wlgs;
    @BindView(R.id.et_kddh)
    EditText kddh;
    @BindView(R.id.et_phone)
    EditText phone;
    @BindView(R.id.tj_wlxx)
    Button tjwlxx;
    /**
     * The request being shown. It is read once in onActivityCreate and reused by every click
     * handler, so its status field holds the latest local change.
     */
    private Return_bean.DataBean bean;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_return__state_);
        ButterKnife.bind(this);
        close_soft_keyboard();
        // There is no null check here: the screen relies on the caller always putting a
        // Return_bean.DataBean under "thxx".
        bean = (Return_bean.DataBean) getIntent().getSerializableExtra("thxx");
        //把获取的退货信息添加进相应的控件里
        Glide.with(mContext).load(Cfg.GetImageUrl(bean.img)).into(qbOrderItemImage);
        qbOrderItemName.setText(bean.commodityMass);
        // Shows the discounted unit price, with discount read as a percentage: price 100 with
        // discount 85 gives 100 * 85 / 100.0 = 85.0, which is passed to totalMoney.
        qbOrderItemPrice.setText("¥ " + BaseActivity.totalMoney(bean.price.doubleValue() * bean.discount / 100.0));
        qbOrderItemNum.setText("x " + String.valueOf(bean.num));
        tkyy.setText(bean.reason);
        // The refund amount is shown straight from amount, with no discount arithmetic, unlike the
        // unit price.
        tkje.setText("¥ " + BaseActivity.totalMoney(bean.amount.doubleValue()));
        ddh.setText(bean.orderNo);
        // The logistics entry area is shown only for statuses 2, 3 and 0; for any other status it
        // keeps its layout default.
        if (bean.status == 2 || bean.status == 3 || bean.status == 0) {
            tjwlxx_layout.setVisibility(View.VISIBLE);
        }
        // For statuses 3 and 0 the shipping details already exist. The fields are filled from bean
        // and made uneditable by removing their key listeners, the submit button and hint are
        // hidden, and the heading changes. Status 2 leaves the fields editable.
        if (bean.status == 3 || bean.status == 0) {
            //添加物流信息返回来之后的操作
            wlgs.setText(bean.express);
            kddh.setText(bean.expressNo);
            phone.setText(bean.expressPhone);
            wlgs.setKeyListener(null);
            kddh.setKeyListener(null);
            phone.setKeyListener(null);
            tjwlxx.setVisibility(View.GONE);
            thbt.setText("退货物流信息");
            wlts.setVisibility(View.GONE);
        }
        //根据后台返回的订单状态进行相应的判断操作
        if (bean.status == 1) {
            orderState.setText("申请退货");
            thfh_message.setText("您已成功发起退款申请，请耐心等待商家处理");
        } else if (bean.status == 2) {
            orderState.setText("通过申请");
            thfh_message.setText("请您按照给出的退货地址尽快寄出商品，并及时填写物流单号（温馨提示：若您7日内没有填写退货物流单号，退货将取消）");
        } else if (bean.status == 3) {
            orderState.setText("退款已完成");
            thfh_message.setText("退款已退还到您的原支付账号");
            cxsq.setVisibility(View.INVISIBLE);
            tksj_ll.setVisibility(View.VISIBLE);
        } else if (bean.status == 4) {
            orderState.setText("已驳回");
            thfh_message.setText("您的申请已驳回，如有疑问，请联系客服！");
            cxsq.setVisibility(View.INVISIBLE);
        } else if (bean.status == 5) {
            orderState.setText("两小时内退款");
            thfh_message.setText("退款已退还到您的原支付账号");
        } else if (bean.status == 6) {
            //关闭申请退货就会显示重新申请按钮，点击进入申请退货界面，需要把相应的信息传进去
            orderState.setText("退款已关闭");
            thfh_message.setText("因您撤销申请，退款已关闭，交易将正常进行");
            zcsq.setVisibility(View.VISIBLE);
            cxsq.setVisibility(View.INVISIBLE);
            // Reapply opens Return_apply_for_Activity with request code 12. It passes the same
            // image, name, discounted price, quantity and order id shown here, and
            // onActivityResult closes this screen when that activity returns result 12.
            zcsq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Return_apply_for_Activity.class);
                    intent.putExtra("image", bean.img);
                    intent.putExtra("commodityMass", bean.commodityMass);
                    intent.putExtra("price", "" + BaseActivity.totalMoney(bean.price.doubleValue() * bean.discount / 100.0));
                    intent.putExtra("nums", bean.num);
                    // orderId is sent as a String by joining it with an empty string, while nums
                    // is passed as its own type.
                    intent.putExtra("orderId", bean.orderId + "");
                    startActivityForResult(intent, 12);
                }
            });
        } else if (bean.status == 0) {
            orderState.setText("退货中");
            thfh_message.setText("您已成功发起退款申请，请耐心等待商家处理");
        }
        //格式化时间
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            Date date1 = format2.parse(bean.createTime);
            String data = format1.format(date1);
            sqsj.setText(data);
            // Both dates share one try block. If createTime fails to parse, neither text is set;
            // if only paymentTime fails, the application time shows and the refund time stays
            // blank. Parse failures are only logged.
            Date date2 = format2.parse(bean.paymentTime);
            String data2 = format1.format(date2);
            tksj.setText(data2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves three buttons and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.tj_wlxx, R.id.bt_fzdh, R.id.bt_cxsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cxsq:
                new AlertDialog.Builder(mContext)
                        .setTitle("是否撤销退货申请 ? ")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancelling posts only bean.id, and nothing changes on screen
                                // until the server replies.
                                OkGo.<String>post("https://www.shop.example/order/closeUserRefundOrder")
                                        .params("id", bean.id)
                                        .execute(new StringCallback() {
                                                     @Override
                                                     public void onSuccess(String s, Call call, Response response) {
                                                         Gson gson = new Gson();
                                                         Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                                         // A state of 1 means success. The screen switches in
                                                         // place to the closed (status 6) view, and
                                                         // bean.status is updated so later handlers see the
                                                         // new state; the reapply wiring from
                                                         // onActivityCreate's status 6 branch is repeated.
                                                         if (success_bean.state == 1) {
                                                             //将订单状态修改，并显示重新申请。
                                                             showToast("退货申请已撤销!");
                                                             orderState.setText("退款已关闭");
                                                             thfh_message.setText("因您撤销申请，退款已关闭，交易将正常进行");
                                                             bean.status = 6;
                                                             cxsq.setVisibility(View.INVISIBLE);
                                                             zcsq.setVisibility(View.VISIBLE);
                                                             zcsq.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     Intent intent = new Intent(mContext, Return_apply_for_Activity.class);
                                                                     intent.putExtra("image", bean.img);
                                                                     intent.putExtra("commodityMass", bean.commodityMass);
                                                                     intent.putExtra("price", "" + BaseActivity.totalMoney(bean.price.doubleValue() * bean.discount / 100.0));
                                                                     intent.putExtra("nums", bean.num);
                                                                     intent.putExtra("orderId", bean.orderId + "");
                                                                     startActivityForResult(intent, 12);
                                                                 }
                                                             });
                                                         } else {
                                                             // Any other state shows the server's message and
                                                             // leaves the screen unchanged.
                                                             showToast(success_bean.message);
                                                         }
                                                     }
                                                 }
                                        );
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
                break;
            case R.id.tj_wlxx:
                //获取填好的物流信息并对其进行判空操作。
                String wl_gs = wlgs.getText().toString().trim();
                String kd_dh = kddh.getText().toString().trim();
                String wl_phone = phone.getText().toString().trim();
                if (TextUtils.isEmpty(wl_gs)) {
                    showToast("物流公司不能为空");
                    break;
                }
                if (TextUtils.isEmpty(kd_dh)) {
                    showToast("快递单号不能为空");
                    break;
                }
                if (TextUtils.isEmpty(wl_phone)) {
                    showToast("手机号不能为空");
                    break;
                }
                //向后台提交物流信息
                OkGo.<String>post("https://www.shop.example/order/addExpressNoNew")
                        .params("id", bean.id)
                        .params("express", wl_gs)
                        .params("expressNo", kd_dh)
                        .params("expressPhone", wl_phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                // On success, result code 2 is set before finishing so the caller
                                // can tell the request changed.
                                if (success_bean.state == 1) {
                                    showToast("物流信息提交成功");
                                    setResult(2);
                                    finish();
                                } else {
                                    showToast(success_bean.message);
                                }
                            }
                        });
                break;
            case R.id.bt_fzdh:
                // Copies the order number as currently shown in ddh, not re-read from bean.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(ddh.getText().toString().trim());
                showToast("订单号复制成功!");
                break;
        }
    }

    /**
     * 按返回键时设置结果码
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result 2 is set before super handles the back key and finishes the activity, so leaving
        // by the back key reports the same code as the toolbar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 12: the request code from the reapply launch and a result code of 12
        // from Return_apply_for_Activity. This screen then closes with result 2 as well.
        if (requestCode == 12 && resultCode == 12) {
            setResult(2);
            finish();
        }
    }


    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The navigation icon acts like the back key: it sets result 2, then finishes.
        toolbar.setTitle("退货申请")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(2);
                        finish();
                    }
                });
    }
}
