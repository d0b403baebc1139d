/*
 * Screen for editing one saved delivery address: it pre-fills name, phone, street address, default
 * flag and area ids from the launching Intent, then resolves those ids to names through the
 * getAreas endpoint. Province, city and district pickers form a chain: getcity() builds the
 * province picker, choosing a province calls getshi(), and choosing a city calls getQu(). Each of
 * these rebuilds the next picker and refills its shared list from an asynchronous request. The
 * toolbar's "完成" action checks every field in order and posts the update, preferring ids picked on
 * this screen over the original ones.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.City_qu_Bean;
import com.jalrorex.tw.qgq.Bean.City_sheng_Bean;
import com.jalrorex.tw.qgq.Bean.City_shi_Bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.LastInputEditText;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The three list fields are shared between the picker builders and their network callbacks, so a
 * clear() in one place empties the data another picker is showing.
 */
public class Update_Site_Activity extends BaseActivity {


    @BindView(R.id.update_shr)
    TextView updateShr;
    @BindView(R.id.update_shr_layout)
    FrameLayout updateShrLayout;
    @BindView(R.id.update_phone)
    TextView updatePhone;
    @BindView(R.id.update_phone_layout)
    FrameLayout updatePhoneLayout;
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
    LastInputEditText updateXxdz;
    @BindView(R.id.site_isdefault)
    CheckBox site_defaulte;

    /**
     * Provinces fetched with parentId 0; used both to name the original province and as the
     * province picker's data.
     */
    private ArrayList<City_sheng_Bean.DataBean> shengList_;
    private OptionsPickerView opQuestion1;
    private OptionsPickerView opQuestion2;
    private OptionsPickerView opQuestion3;
    private ArrayList<City_shi_Bean.DataBean> shiList_;
    private ArrayList<City_qu_Bean.DataBean> quList;
    /**
     * Ids chosen in the pickers on this screen; they stay 0 until the user picks, which the submit
     * code uses to fall back to the original ids.
     */
    private int sheng_id;
    private int shi_id;
    private int qu_id;
    /**
     * Server id of the address being edited, sent back as "id" on submit.
     */
    private int site_id;
    /**
     * 1 means default, any other value means not default; an Intent without "isDefault" yields 2.
     */
    private int default_site;
    private String name;
    private String phone2;
    private String phone;
    private String shr;
    private String xxdz;
    /**
     * Original province, city and district ids from the Intent, used to find the stored names and
     * as submit fallbacks.
     */
    private int sheng;
    private int shi;
    private int qu;

    /**
     * Three area requests start in parallel and may finish in any order; each looks up one
     * original id, so the labels fill in independently.
     */
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_update__site_);
        ButterKnife.bind(this);
        //初始化
        shengList_ = new ArrayList<>();
        shiList_ = new ArrayList<>();
        quList = new ArrayList<>();

        name = getIntent().getStringExtra("name");
        phone2 = getIntent().getStringExtra("phone");
        sheng = getIntent().getIntExtra("sheng", 0);
        shi = getIntent().getIntExtra("shi", 0);
        qu = getIntent().getIntExtra("qu", 0);
        xxdz = getIntent().getStringExtra("xxdz");
        site_id = getIntent().getIntExtra("id", 0);
        default_site = getIntent().getIntExtra("isDefault", 2);

        // Only the exact value 1 ticks the box, matching the 1/2 encoding used on submit.
        if (default_site == 1) {
            site_defaulte.setChecked(true);
        } else {
            site_defaulte.setChecked(false);

        }


        //每个TextView赋值
        updateShr.setText(name);
        updatePhone.setText(phone2);
        updateXxdz.setText(xxdz);


        // The top-level request (parentId 0) names the original province and starts the picker
        // chain for it.
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        shengList_.addAll(bean.data);
                        for (int i = 0; i < shengList_.size(); i++) {
                            if (sheng == shengList_.get(i).areaId) {
                                updateSzcs.setText(shengList_.get(i).areaName);
                                // Builds the city picker for the original province, so the city
                                // row can be opened without choosing a province again.
                                getshi(shengList_.get(i).areaId);
                            }
                        }
                        // Runs after the loop, so getcity() empties the just-filled shengList_ and
                        // refills it from its own request for the picker.
                        getcity();
                    }
                });

        // Uses the original province id as parent; only names the original city and builds the
        // district picker via getQu().
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", sheng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_shi_Bean bean = gson.fromJson(s, City_shi_Bean.class);
                        ArrayList<City_shi_Bean.DataBean> shiList_ = new ArrayList<>(bean.data);//只在此找出原有的市, 选择器的列表由getshi()填
                        for (int i = 0; i < shiList_.size(); i++) {
                            if (shi == shiList_.get(i).areaId) {
                                updateSzqy.setText(shiList_.get(i).areaName);
                                getQu(shiList_.get(i).areaId);
                                // This clears the local list, not the field, so the loop ends
                                // right after the first match.
                                if (shiList_ != null && shiList_.size() > 0) {
                                    shiList_.clear();
                                }
                            }
                        }
                    }
                });


        // Names the original district; the matching district picker list comes from getQu() in the
        // previous callback.
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", shi)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_qu_Bean bean = gson.fromJson(s, City_qu_Bean.class);
                        ArrayList<City_qu_Bean.DataBean> quList = new ArrayList<>(bean.data);//只在此找出原有的区, 选择器的列表由getQu()填
                        for (int i = 0; i < quList.size(); i++) {
                            if (qu == quList.get(i).areaId) {
                                updateSzs.setText(quList.get(i).areaName);
                                if (quList != null && quList.size() > 0) {
                                    quList.clear();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each click makes a new one-off EditText for the dialog, so nothing typed in a cancelled
     * dialog is kept.
     */
    @OnClick({R.id.update_shr_layout, R.id.update_phone_layout, R.id.update_szcs_layout, R.id.update_szqy_layout, R.id.update_szs_layout})
    public void onViewClicked(View view) {
        final LastInputEditText et = new LastInputEditText(this);
        switch (view.getId()) {
            case R.id.update_shr_layout:
                // Pre-filled with the name from the Intent, not with a name accepted in an earlier
                // dialog.
                et.setText(name);
                new AlertDialog.Builder(this).setTitle("收货人")
                        .setIcon(android.R.drawable.ic_menu_edit)
                        .setView(et)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The length check counts untrimmed text, so two spaces pass, yet
                                // the stored value is trimmed.
                                if (et.length() < 2) {
                                    showToast("名字不能低于两个字");
                                } else {
                                    shr = et.getText().toString().trim();
                                    updateShr.setText(shr);
                                }
                            }
                        }).show();
                break;
            case R.id.update_phone_layout:
                InhibitInput(et);
                et.setText(phone2);
                et.setInputType(InputType.TYPE_CLASS_PHONE);
                // Caps input at 11 characters; together with the check below only exactly 11
                // characters are accepted.
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                new AlertDialog.Builder(this).setTitle("手机号码")
                        .setIcon(android.R.drawable.ic_menu_edit)
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (et.length() != 11) {
                                    showToast("手机号码不足11位!");
                                } else {
                                    phone = et.getText().toString().trim();
                                    updatePhone.setText(phone);
                                }
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.update_szcs_layout:
                // Hides the keyboard so it does not sit over the wheel picker.
                hintKbTwo();
                // opQuestion1 exists only once getcity() has run after the first province
                // response, so an early tap does nothing.
                if (opQuestion1 != null) opQuestion1.show();
                break;
            case R.id.update_szqy_layout:
                // City and district rows are gated on the text of the row above; the picker for
                // them is created when that row was filled.
                if (TextUtils.isEmpty(updateSzcs.getText().toString().trim())) {
                    showToast("请先选择所在省!");
                } else {
                    opQuestion2.show();
                }
                break;
            case R.id.update_szs_layout:
                if (TextUtils.isEmpty(updateSzqy.getText().toString().trim())) {
                    showToast("请先选择所在市!");
                } else { 
                    opQuestion3.show();
                }
                break;
        }
    }

    /**
     * Builds the province picker; the list is cleared and handed to the picker right away while
     * the request fills it later, so the picker shows whatever shengList_ holds when opened.
     */
    public void getcity() {
        if (shengList_ != null && shengList_.size() > 0) {
            shengList_.clear();
        }
        opQuestion1 = new OptionsPickerView(this);
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        shengList_.addAll(bean.data);
                    }
                });


        // Choosing a province resets the lower rows only if their lists held data, then fetches
        // the cities of the new province.
        opQuestion1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                updateSzcs.setText(shengList_.get(options1).areaName);

                if (shiList_ != null && shiList_.size() > 0) {
                    shiList_.clear();
                    updateSzqy.setText("");
                }

                if (quList != null && quList.size() > 0) {
                    quList.clear();
                    updateSzs.setText("");
                }


                // Recorded so submit sends the picked province instead of the original one.
                sheng_id = shengList_.get(options1).areaId;
                getshi(sheng_id);
            }
        });
        opQuestion1.setPicker(shengList_);//添加数据
        opQuestion1.setCancelable(true);//可以取消
        opQuestion1.setCyclic(false);//不循环
    }

    /**
     * Same pattern one level down: empties shiList_, makes a new city picker and fills the list
     * from the response for parentId sheng_id.
     */
    public void getshi(int sheng_id) {
        if (shiList_ != null && shiList_.size() > 0) {
            shiList_.clear();
        }
        opQuestion2 = new OptionsPickerView(this);
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", sheng_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_shi_Bean bean = gson.fromJson(s, City_shi_Bean.class);
                        shiList_.addAll(bean.data);
                    }
                });


        // Picking a city clears the district label and list, saves shi_id and rebuilds the
        // district picker through getQu().
        opQuestion2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                updateSzqy.setText(shiList_.get(options1).areaName);
                if (quList != null && quList.size() > 0) {
                    quList.clear();
                    updateSzs.setText("");
                }

                shi_id = shiList_.get(options1).areaId;
                getQu(shi_id);
            }
        });
        opQuestion2.setPicker(shiList_);//添加数据
        opQuestion2.setCancelable(true);//可以取消
        opQuestion2.setCyclic(false);//不循环
    }

    /**
     * Last level of the chain: empties quList, builds the district picker and fills it for
     * parentId shi_Id.
     */
    public void getQu(int shi_Id) {
        if (quList != null && quList.size() > 0) {
            quList.clear();
        }
        opQuestion3 = new OptionsPickerView(this);
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", shi_Id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        City_qu_Bean bean = gson.fromJson(s, City_qu_Bean.class);
                        quList.addAll(bean.data);
                    }
                });


        // Only saves the district name and qu_id; there is no further level to refresh.
        opQuestion3.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                updateSzs.setText(quList.get(options1).areaName);
                qu_id = quList.get(options1).areaId;
            }
        });
        opQuestion3.setPicker(quList);//添加数据
        opQuestion3.setCancelable(true);//可以取消
        opQuestion3.setCyclic(false);//不循环
    }

    /**
     * Submit reads the current TextView contents, not the shr and phone fields, so labels restored
     * from the Intent count as filled.
     */
    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("修改地址")
                .setRightText("完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String shr = updateShr.getText().toString().trim();                       //收货人
                        String phone = updatePhone.getText().toString().trim();                         //手机号
                        String tv_sheng = updateSzcs.getText().toString().trim();                       //所在省
                        String tv_shi = updateSzqy.getText().toString().trim();                         //所在市
                        String tv_qu = updateSzs.getText().toString().trim();                           //所在区
                        String tv_xxdz = updateXxdz.getText().toString().trim();                        //详细地址

                        // Checks run top to bottom and only the first failing field shows a
                        // message; nothing is sent until all pass.
                        if (TextUtils.isEmpty(shr)) {
                            showToast("请填写收货人!");
                        } else if (TextUtils.isEmpty(phone)) {
                            showToast("请填写电话号码!");
                        } else if (TextUtils.isEmpty(tv_sheng)) {
                            showToast("请填写所在省!");
                        } else if (TextUtils.isEmpty(tv_shi)) {
                            showToast("请填写所在市!");
                        } else if (TextUtils.isEmpty(tv_qu)) {
                            showToast("请填写所在区!");
                        } else if (TextUtils.isEmpty(tv_xxdz)) {
                            showToast("请填写详细地址!");
                        } else if (tv_xxdz.length() < 5) {
                            showToast("地址不能少于5个字!");
                        } else {
                            int site_defaulte_number;
                            // 是否开启默认地址
                            if (site_defaulte.isChecked()) {
                                site_defaulte_number = 1;
                            } else {
                                site_defaulte_number = 2;
                            }

                            // Each area id uses the picked value when nonzero, else the original;
                            // e.g. sheng_id 0 with sheng 310000 sends 310000, while a picked
                            // 440000 sends 440000.
                            OkGo.post("https://www.shop.example/harvestAddress/updateHarvestAddress")
                                    .params("userId", SP("get", "userId", ""))
                                    .params("province", sheng_id == 0 ? sheng : sheng_id)
                                    .params("city", shi_id == 0 ? shi : shi_id)
                                    .params("area", qu_id == 0 ? qu : qu_id)
                                    .params("isDefault", site_defaulte_number)
                                    .params("phone", phone)
                                    .params("consignee", shr)
                                    .params("xxdz", tv_xxdz)
                                    .params("areaStr", tv_sheng + tv_shi + tv_qu)
                                    .params("id", site_id)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Gson gson = new Gson();
                                            Success_bean bean = gson.fromJson(s, Success_bean.class);
                                            // Only state 1 gives feedback and closes the screen;
                                            // any other state leaves the user on the form with no
                                            // message.
                                            if (bean.state == 1) {
                                                showToast("修改成功！");
                                                finish();
                                            }
                                        }
                                    });
                        }
                    }
                }).setNavigation(new View.OnClickListener() {
            // Back arrow asks for confirmation, because edits are only saved through "完成".
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext)
                        .setTitle("地址尚未保存 , 确定要退出吗 ? ")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /**
     * The hardware back key shows the same confirmation as the toolbar arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(mContext)
                    .setTitle("地址尚未保存 , 确定要退出吗 ? ")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            // Returning true consumes the back key, so the screen closes only through the dialog's
            // finish().
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 隐藏软键盘
    private void hintKbTwo() {
        // The window token of the focused view is needed to hide the keyboard; with no focused
        // view there is nothing to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    // 禁止输入特殊符号和EMoji
    public static void InhibitInput(EditText et) {
        // An InputFilter returning "" drops the inserted text, while null keeps it unchanged.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The first class lists ASCII and full-width punctuation; the second lists the
                // emoji and symbol ranges shown.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                String isEmoji = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
                Pattern pattern1 = Pattern.compile(speChat);
                Pattern pattern2 = Pattern.compile(isEmoji);
                Matcher matcher1 = pattern1.matcher(source.toString());
                Matcher matcher2 = pattern2.matcher(source.toString());
                // Each edit is judged whole: a pasted "ab!" inserts nothing at all, and only a
                // lone space is refused, not text that merely contains one.
                if (matcher1.find() || source.equals(" ") || matcher2.find()) {
                    return "";
                }
                return null;
            }
        };
        // Replaces any filters the EditText already had with this single filter.
        et.setFilters(new InputFilter[]{filter});
    }
}
