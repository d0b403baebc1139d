/*
 * Collects a new delivery address and posts it when the toolbar's right text is tapped. The
 * address has a consignee, an 11-digit phone, a province, city and district chosen from three
 * cascading pickers fed by the area endpoint, and a street line. getcity runs at creation and
 * loads provinces. Choosing a province calls getshi with its id, and choosing a city calls getQu;
 * each builds a fresh picker over a shared list that is cleared when the level above changes.
 * After a successful save, the launching intent's extras decide whether to just close, place a
 * cart order or buy one item now, and both order paths open the payment screen with the raw
 * response.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.City_sheng_Bean;
import com.jalrorex.tw.qgq.Bean.Pay_bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class Add_SiteActivity extends BaseActivity {

    @BindView(R.id.update_szcs)
    TextView updateSzcs;
    @BindView(R.id.update_szcs_layout)
    FrameLayout updateSzcsLayout;
    @BindView(R.id.update_szqy)
    TextView updateSzqy;
    @BindView(R.id.update_szqy_layout)
    FrameLayout updateSzqyLayout;
    @BindView(R.id.update_szs)
    TextView updateSzs;
    @BindView(R.id.update_szs_layout)
    FrameLayout updateSzsLayout;
    @BindView(R.id.update_xxdz)
    EditText updateXxdz;
    @BindView(R.id.update_shr)
    TextView updateShr;
    @BindView(R.id.update_shr_layout)
    FrameLayout updateShrLayout;
    @BindView(R.id.update_phone)
    TextView updatePhone;
    @BindView(R.id.update_phone_layout)
    FrameLayout updatePhoneLayout;
    @BindView(R.id.site_isdefault)
    CheckBox site_defaulte;
    /**
     * opQuestion2 and opQuestion3 stay null until getshi and getQu build them. onViewClicked shows
     * each one only after the text above it is filled, and that text is set only in the listener
     * that also builds the next picker.
     */
    private OptionsPickerView opQuestion1;
    private OptionsPickerView opQuestion2;
    private OptionsPickerView opQuestion3;
    /**
     * These same list objects are handed to setPicker while still empty. Network callbacks append
     * to them later, so what a picker holds depends on which responses have arrived.
     */
    private final ArrayList<City_sheng_Bean.DataBean> ShengList_ = new ArrayList<>();
    private final ArrayList<City_sheng_Bean.DataBean> ShiList_ = new ArrayList<>();
    private final ArrayList<City_sheng_Bean.DataBean> QuList = new ArrayList<>();
    /**
     * These are the chosen area ids, sent as province, city and area on save. They keep their
     * default 0 until a selection is made, and saving is gated on the text views, not on these
     * ids.
     */
    private int shi_id;
    private int sheng_id;
    private int qu_id;
    /**
     * These are filled only from the consignee and phone dialogs, so the save check reads them
     * rather than the text views.
     */
    private String shr;
    private String phone;
    /**
     * These come from the launching intent and select which request, if any, follows a successful
     * save.
     */
    private String pay;
    private String json;
    private String id;

    /**
     * Province loading starts right away, so the first picker can fill before the user opens it.
     */
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add__site);
        ButterKnife.bind(this);
        pay = getIntent().getStringExtra("pay");
        json = getIntent().getStringExtra("json");
        id = getIntent().getStringExtra("id");
        getcity();
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Checks run in a fixed order: consignee, phone, province, city, district, street. The
        // first empty or short value shows a toast and nothing is sent. The street must be at
        // least 5 characters after trimming, so "Road1" passes and "Rd 1" fails.
        toolbar.setTitle("新增地址").setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sheng = updateSzcs.getText().toString().trim();
                String shi = updateSzqy.getText().toString().trim();
                String qu = updateSzs.getText().toString().trim();
                String xxdz = updateXxdz.getText().toString().trim();
                if (TextUtils.isEmpty(shr))
                    showToast("请填写收货人!");
                else if (TextUtils.isEmpty(phone))
                    showToast("请填写电话号码!");
                else if (TextUtils.isEmpty(sheng))
                    showToast("请填写所在省!");
                else if (TextUtils.isEmpty(shi))
                    showToast("请填写所在市!");
                else if (TextUtils.isEmpty(qu))
                    showToast("请填写所在区!");
                else if (TextUtils.isEmpty(xxdz))
                    showToast("请填写详细地址!");
                else if (xxdz.length() < 5)
                    showToast("地址不能少于5个字!");
                else {
                    // isDefault is 1 when the box is checked and 2 otherwise. areaStr joins the
                    // three area names with no separator.
                    OkGo.<String>post("https://www.shop.example/harvestAddress/addHarvestAddress")
                            .params("userId", SP("get", "userId", ""))
                            .params("province", sheng_id)
                            .params("city", shi_id)
                            .params("area", qu_id)
                            .params("isDefault", site_defaulte.isChecked() ? 1 : 2)
                            .params("phone", phone)
                            .params("consignee", shr)
                            .params("xxdz", xxdz)
                            .params("areaStr", sheng + shi + qu)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson = new Gson();
                                    Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                                    // A null parse result or any state other than 1 is a failure;
                                    // the server's message is shown when there is one.
                                    if (success_bean == null || success_bean.state != 1) {
                                        showToast(success_bean == null ? "保存失败" : success_bean.message);
                                        return;
                                    }
                                    showToast("保存成功");
                                    // With neither pay nor json, the screen just closes. With json
                                    // but no id, a cart order is posted with json as the list.
                                    // Every other case, that is pay set, or json and id both set,
                                    // posts a buy-now for id with quantity 1.
                                    if (TextUtils.isEmpty(pay) && TextUtils.isEmpty(json))
                                        finish();
                                    else if (!TextUtils.isEmpty(json) && TextUtils.isEmpty(id))
                                        OkGo.<String>post("https://www.shop.example/order/addShopCartOrder")
                                                .params("userId", SP("get", "userId", ""))
                                                .params("list", json)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        Gson gson = new Gson();
                                                        Pay_bean bean = gson.fromJson(s, Pay_bean.class);
                                                        // State 0 shows the server message and stays. Any
                                                        // other state passes the raw response as extra "s"
                                                        // to PayActivity and closes this screen.
                                                        if (bean.state == 0) {
                                                            showToast(bean.message);
                                                        } else {
                                                            Intent intent = new Intent(mContext, PayActivity.class);
                                                            intent.putExtra("s", s);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                });
                                    else
                                        OkGo.<String>post("https://www.shop.example/order/buyNowNew")
                                                .params("userId", SP("get", "userId", ""))
                                                .params("id", id)
                                                .params("num", 1)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        Gson gson = new Gson();
                                                        Pay_bean bean = gson.fromJson(s, Pay_bean.class);
                                                        // This follows the same rule as the cart-order
                                                        // branch: state 0 stays, and anything else forwards
                                                        // the response and closes.
                                                        if (bean.state == 0) {
                                                            showToast(bean.message);
                                                        } else {
                                                            Intent intent = new Intent(mContext, PayActivity.class);
                                                            intent.putExtra("s", s);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                });

                                }
                            });
                }
            }
        });
    }

    /**
     * A new EditText is made on every click, but only the consignee and phone dialogs use it, so
     * nothing typed carries over between dialogs.
     */
    @OnClick({R.id.update_szcs_layout, R.id.update_szqy_layout, R.id.update_szs_layout, R.id.update_shr_layout, R.id.update_phone_layout})
    public void onViewClicked(View view) {
        final EditText et = new EditText(this);
        switch (view.getId()) {
            case R.id.update_szcs_layout:
                //隐藏输入法
                hintKbTwo();
                // opQuestion1 is built in getcity during creation, so it is non-null by the time
                // the user can click.
                opQuestion1.show();
                break;
            case R.id.update_szqy_layout:
                if (TextUtils.isEmpty(updateSzcs.getText().toString().trim()))
                    showToast("请先选择所在省!");
                else
                    opQuestion2.show();
                break;
            case R.id.update_szs_layout:
                if (TextUtils.isEmpty(updateSzqy.getText().toString().trim()))
                    showToast("请先选择所在市!");
                else
                    opQuestion3.show();
                break;
            case R.id.update_shr_layout:
                new AlertDialog.Builder(this).setTitle("收货人")
                        .setIcon(android.R.drawable.ic_menu_edit)
                        .setView(et)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The two-character minimum is checked on the untrimmed text,
                                // while the trimmed text is what gets stored and displayed.
                                if (et.length() < 2)
                                    showToast("名字不能低于两个字");
                                else {
                                    shr = et.getText().toString().trim();
                                    updateShr.setText(shr);
                                }
                            }
                        }).show();
                break;
            case R.id.update_phone_layout:
                // InhibitInput replaces all filters with its single filter, which guarantees that
                // getFilters()[0] exists on the next line. Without that call the array could be
                // empty and indexing it would throw.
                InhibitInput(et);
                et.setInputType(InputType.TYPE_CLASS_PHONE);//类型为拨号键盘
                et.setFilters(new InputFilter[]{et.getFilters()[0], new InputFilter.LengthFilter(11)});//保留特殊字符过滤,最多11个字符
                new AlertDialog.Builder(this).setTitle("手机号码")
                        .setIcon(android.R.drawable.ic_menu_edit)//设置标题的图片
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The length filter caps input at 11 characters, so this check
                                // rejects only shorter entries.
                                if (et.length() != 11)
                                    showToast("手机号码不足11位!");
                                else {
                                    phone = et.getText().toString().trim();
                                    updatePhone.setText(phone);
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
        }

    }

    /**
     * parentId 0 requests the top level of areas. The picker is configured immediately over the
     * still-empty list, and the response is appended to ShengList_ later. The select listener
     * returns early while nothing has loaded.
     */
    public void getcity() {
        opQuestion1 = new OptionsPickerView<>(this);
        OkGo.<String>post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        ShengList_.addAll(bean.data);
                    }
                });
        //选项1点击的相应事件
        opQuestion1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (ShengList_.isEmpty())
                    return;
                updateSzcs.setText(ShengList_.get(options1).areaName);
                // Changing province clears the city and district lists and their texts, so stale
                // lower choices cannot survive a new province. getshi then refills the city list
                // for the new province.
                if (ShiList_ != null && ShiList_.size() > 0) {
                    ShiList_.clear();
                    updateSzqy.setText("");
                }
                if (QuList != null && QuList.size() > 0) {
                    QuList.clear();
                    updateSzs.setText("");
                }
                // Each province choice builds a new opQuestion2 and sends a new request keyed by
                // this id.
                sheng_id = ShengList_.get(options1).areaId;
                getshi(sheng_id);
            }
        });
        // 设置选项
        opQuestion1.setPicker(ShengList_);
        //点击空白处消失
        opQuestion1.setCancelable(true);
        //不循环
        opQuestion1.setCyclic(false);

    }

    /**
     * Does the same as getcity one level down, using the province id as parent. It replaces
     * opQuestion2 on every call, so the picker shown is always the one tied to the latest
     * province.
     */
    public void getshi(int sheng_id) {
        opQuestion2 = new OptionsPickerView<>(this);
        OkGo.<String>post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", sheng_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        ShiList_.addAll(bean.data);
                    }
                });
        //选项2点击的相应事件
        opQuestion2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (ShiList_.isEmpty())
                    return;
                updateSzqy.setText(ShiList_.get(options1).areaName);
                // A new city invalidates the district, so the district list and text are cleared
                // before getQu refetches.
                if (QuList != null && QuList.size() > 0) {
                    QuList.clear();
                    updateSzs.setText("");
                }
                shi_id = ShiList_.get(options1).areaId;
                getQu(shi_id);
            }
        });
        // 设置选项
        opQuestion2.setPicker(ShiList_);
        //点击空白处消失
        opQuestion2.setCancelable(true);
        //不循环
        opQuestion2.setCyclic(false);
    }

    /**
     * Handles the leaf level. A selection records only the district name and id and triggers no
     * further request.
     */
    public void getQu(int shi_Id) {
        opQuestion3 = new OptionsPickerView<>(this);
        OkGo.<String>post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", shi_Id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        QuList.addAll(bean.data);
                    }
                });
        //选项3点击的相应事件
        opQuestion3.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (QuList.isEmpty())
                    return;
                updateSzs.setText(QuList.get(options1).areaName);
                qu_id = QuList.get(options1).areaId;
            }
        });
        // 设置选项
        opQuestion3.setPicker(QuList);
        //点击空白处消失
        opQuestion3.setCancelable(true);
        //不循环
        opQuestion3.setCyclic(false);
    }

    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * The back key is consumed by returning true, and the activity closes only if the dialog's
     * positive button is pressed. All other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            new AlertDialog.Builder(this).setTitle("您还未保存地址 , 确定要退出吗 ? ")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消",null)
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 禁止输入特殊字符和表情
     */
    public static void InhibitInput(EditText et){
        InputFilter inputFilter=new InputFilter(){
            String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            String isEmoji="[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern1=Pattern.compile(speChat);
                Pattern pattern2=Pattern.compile(isEmoji);
                Matcher matcher1 = pattern1.matcher(source.toString());
                Matcher matcher2 = pattern2.matcher(source.toString());

                // Only a chunk that is exactly " " is rejected for spacing, so a pasted "a b"
                // still passes, because neither pattern includes a space.
                if(matcher1.find() ||source.equals(" ")||matcher2.find()){
                    return "";
                }else{
                    return null;
                }
            }
        };
        et.setFilters(new InputFilter[]{inputFilter});
    }

}
