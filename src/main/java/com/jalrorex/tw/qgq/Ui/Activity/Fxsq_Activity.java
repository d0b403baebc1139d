/*
 * Runs a distribution-application form where the user enters a name, a phone number and an SMS
 * code, picks a province, city and district from three chained pickers, ticks the agreement box
 * and submits. Each area picker is built over an empty list that a later getAreas POST fills.
 * Choosing a province clears the lower levels and builds the city picker for that id, and choosing
 * a city does the same for districts. An SMS event handler is registered on create and
 * unregistered on destroy, and it drives the resend countdown on the code button. A successful
 * submit sets result 40 and opens Ewm_Activity with request 5, whose result 50 closes this screen.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.City_sheng_Bean;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分销申请
 */
public class Fxsq_Activity extends BaseActivity {


    @BindView(R.id.fxsq_name)
    EditText fxsqName;
    @BindView(R.id.fxsq_phone)
    EditText fxsqPhone;
    @BindView(R.id.fxsq_yzm)
    EditText cyzxFxsqYzm;
    @BindView(R.id.get_validation_code)
    TextView getValidationCode;
    @BindView(R.id.fxsq_szs_)
    TextView fxsqSzs;
    @BindView(R.id.fxsq_szs_layout)
    FrameLayout fxsqSzsLayout;
    @BindView(R.id.fxsq_szsq)
    TextView fxsqSzsq;
    @BindView(R.id.fxsq_szsq_layout)
    FrameLayout fxsqSzsqLayout;
    @BindView(R.id.fxsq_szq)
    TextView fxsqSzq;
    @BindView(R.id.fxsq_szq_layout)
    FrameLayout fxsqSzqLayout;
    @BindView(R.id.fenxiao_checkbox)
    CheckBox fenxiao_checkbox;
    @BindView(R.id.fenxiao_xieyi)
    TextView fenxiao_xieyi;
    @BindView(R.id.Zhuce_enter)
    Button ZhuceEnter;

    /**
     * Read again from the phone field on every click, so both the SMS request and the submit use
     * whatever is typed at that moment.
     */
    private String phone;
    /**
     * Backing lists for the three pickers; they are final, filled in place with addAll and emptied
     * with clear, never reassigned.
     */
    private final ArrayList<City_sheng_Bean.DataBean> ShengList_ = new ArrayList<City_sheng_Bean.DataBean>();
    private final ArrayList<City_sheng_Bean.DataBean> ShiList_ = new ArrayList<City_sheng_Bean.DataBean>();
    private final ArrayList<City_sheng_Bean.DataBean> QuList = new ArrayList<City_sheng_Bean.DataBean>();

    /**
     * Ids of the current selection; sheng_id and shi_id become parentId for the next level's
     * request, while submit sends area names, not these ids.
     */
    private int sheng_id;
    private int shi_id;
    private int qu_id;
    /**
     * opQuestion2 and opQuestion3 stay null until a province, respectively a city, has been
     * chosen; the click handler's empty-text checks keep them from being shown before that.
     */
    private OptionsPickerView<City_sheng_Bean.DataBean> opQuestion1;
    private OptionsPickerView<City_sheng_Bean.DataBean> opQuestion2;
    private OptionsPickerView<City_sheng_Bean.DataBean> opQuestion3;
    private SMSEventHandler smsEventHandler;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fxsq_);
        ButterKnife.bind(this);
        // Prefills the phone field with the value SP gives for "phone", defaulting to an empty
        // string.
        fxsqPhone.setText(SP("get", "phone", ""));
        smsEventHandler = new SMSEventHandler();
        // Registered here and unregistered in onDestroy, so the handler, which touches this
        // screen's views, stops receiving events when the screen is destroyed.
        SMSSDK.registerEventHandler(smsEventHandler);

        // Must run before any click, because the province row calls opQuestion1.show() with no
        // null check.
        getcity();


        updateRegisterAgreementColor();
    }


    /**
     * Makes the last 11 characters of the agreement text a green, non-underlined link that opens
     * MyWebViewActivity with a fixed url and title; for a 15-character text the span runs from
     * index 4 to 15, covering characters 4 to 14, so the text must be at least 11 characters long.
     */
    private void updateRegisterAgreementColor() {


        StringBuilder stringBuilder = new StringBuilder(fenxiao_xieyi.getText().toString());
        SpannableString span = new SpannableString(stringBuilder.toString());
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, MyWebViewActivity.class);
                intent.putExtra("url", "http://www.shop.example/entrepreneurshipCenter/distributionDetails");
                intent.putExtra("title", "优品代理模式须知");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0fdb78"));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }
        }, stringBuilder.length() - 11, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置后面文字为可点击文字，并去掉下划线
        fenxiao_xieyi.setText(span);
        // The transparent highlight removes the tap background on the link, and LinkMovementMethod
        // is what lets the TextView pass clicks to the ClickableSpan.
        fenxiao_xieyi.setHighlightColor(Color.TRANSPARENT);
        fenxiao_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @OnClick({R.id.fxsq_szs_layout, R.id.fxsq_szsq_layout, R.id.fxsq_szq_layout, R.id.Zhuce_enter, R.id.get_validation_code})
    public void onViewClicked(View view) {

        // All inputs are read and trimmed before the switch on every click, including picker taps,
        // though most are only used by the submit case.
        phone = fxsqPhone.getText().toString().trim();
        final String Name = fxsqName.getText().toString().trim();
        final String Yzm = cyzxFxsqYzm.getText().toString().trim();
        final String sheng = fxsqSzs.getText().toString().trim();
        final String shi = fxsqSzsq.getText().toString().trim();
        final String qu = fxsqSzq.getText().toString().trim();

        switch (view.getId()) {


            case R.id.get_validation_code:
                // 请求发送短信验证码
                SMSSDK.getVerificationCode("86", phone);
                getValidationCode.setEnabled(false);
                break;


            case R.id.fxsq_szs_layout:
                // Hides the soft keyboard so it does not cover the picker.
                hintKbTwo();
                opQuestion1.show();
                break;
            case R.id.fxsq_szsq_layout:

                // The province text and the city picker are both set in the province listener, so
                // an empty province text means opQuestion2 may still be null.
                if (TextUtils.isEmpty(fxsqSzs.getText().toString().trim())) {
                    showToast("请先选择所在省!");
                    return;
                }


                opQuestion2.show();
                break;
            case R.id.fxsq_szq_layout:

                // Same guard one level down: an empty city text means opQuestion3 may not exist
                // yet.
                if (TextUtils.isEmpty(fxsqSzsq.getText().toString().trim())) {
                    showToast("请先选择所在市!");
                    return;
                }

                opQuestion3.show();
                break;


            case R.id.Zhuce_enter:
                // Checks run in form order and stop at the first failure with a single toast.
                if (TextUtils.isEmpty(Name)) {
                    showToast("请填写真实姓名!");
                    return;
                }

                if (TextUtils.isEmpty(Yzm)) {
                    showToast("请填写验证码!");
                    return;
                }

                if (TextUtils.isEmpty(sheng)) {
                    showToast("请选择所在省!");
                    return;
                }

                if (TextUtils.isEmpty(shi)) {
                    showToast("请选择所在市!");
                    return;
                }

                if (TextUtils.isEmpty(qu)) {
                    showToast("请选择所在区!");
                    return;
                }


                // Submission is refused unless the agreement box is ticked.
                if (!fenxiao_checkbox.isChecked()) {

                    showToast("请详细阅读优品代理模式须知!");
                    return;
                }
                // The address is the three area names joined with no separator, so province A,
                // city B and district C are sent as "ABC"; userId comes from SP.
                OkGo.post("https://www.shop.example/entrepreneurshipCenter/application")
                        .params("userId", SP("get", "userId", ""))
                        .params("name", Name)
                        .params("address", sheng + shi + qu)
                        .params("verificationCode", Yzm)
                        .params("phone", phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                Gson gson = new Gson();
                                // The body is parsed as Success_bean; state 1 means accepted, and
                                // any other state shows the server's message.
                                Success_bean success_bean = gson.fromJson(s, Success_bean.class);

                                if (success_bean.state == 1) {
                                    showToast("提交申请成功");
                                    // Result 40 is set before opening Ewm_Activity, so when this
                                    // screen later finishes, Lobby_Activity receives 40 and closes
                                    // as well.
                                    SP("put", "cyzx", "1");
                                    SP("put", "name", Name);
                                    setResult(40);
                                    Intent intent = new Intent(mContext, Ewm_Activity.class);
                                    startActivityForResult(intent, 5);
                                } else {
                                    showToast(success_bean.message);
                                }


                            }
                        });

                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onActivityCreate.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    /**
     * Receives SMSSDK callbacks; only afterEvent does any work, and the other overrides just call
     * super.
     */
    public class SMSEventHandler extends EventHandler {

        @Override
        public void onRegister() {

            super.onRegister();
        }

        @Override
        public void beforeEvent(int event, Object data) {
            super.beforeEvent(event, data);
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);

            // A completed code request starts the resend countdown, an error re-enables the button
            // with a toast, and other completed events are ignored.
            if (result == SMSSDK.RESULT_COMPLETE) {
                switch (event) {

                    // 请求短信验证码 后执行
                    case SMSSDK.EVENT_GET_VERIFICATION_CODE: {
                        // 验证码已发送
                        final int[] timeCount = {120};
                        Runnable timer = new Runnable() {
                            @Override
                            public void run() {

                                getValidationCode.setText("( " + timeCount[0] + "s )");
                                timeCount[0]--;

                                if (timeCount[0] == 0) {
                                    getValidationCode.setText("获取验证码");
                                    getValidationCode.setEnabled(true);
                                } else {
                                    // Re-posts itself on the button, so ticks run on the UI thread
                                    // one second apart until the count reaches 0.
                                    getValidationCode.postDelayed(this, 1000);
                                }
                            }
                        };
                        getValidationCode.postDelayed(timer, 1000);
                        break;
                    }


                }

            } else {
                // 请求失败，result == SMSSDK.RESULT_ERROR
                if (result == SMSSDK.RESULT_ERROR) {

                    // Posting to the view runs the reset and the toast on the UI thread, whatever
                    // thread delivered the event.
                    getValidationCode.post(new Runnable() {
                        @Override
                        public void run() {
                            getValidationCode.setEnabled(true);
                            showToast("验证码操作失败");
                        }
                    });
                }

            }

        }

        @Override
        public void onUnregister() {
            super.onUnregister();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ewm_Activity returning 50 closes this screen, which then delivers the 40 set at submit
        // to the lobby.
        if (requestCode == 5 && resultCode == 50) {
            finish();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        // Hides the keyboard only when the input method is active and a focused view has a window
        // token, since hideSoftInputFromWindow needs that token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Builds the province picker and requests getAreas with parentId 0. The reply is appended to
     * ShengList_ asynchronously, so the picker gets the list before it has entries, and a
     * selection made on the empty list is ignored by the listener's check.
     */
    public void getcity() {

        // parentId 为 0 时获取顶层区域（省）列表
        opQuestion1 = new OptionsPickerView<City_sheng_Bean.DataBean>(this);
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        // Appends rather than replaces; this request runs once for each
                        // onActivityCreate.
                        ShengList_.addAll(bean.data);

                    }
                });

        //返回的分别是三个级别的选中位置
        opQuestion1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                if (ShengList_.isEmpty()) {
                    return;
                }

                // options1 is the row index in ShengList_; only the first picker level is used, so
                // option2 and options3 are ignored.
                fxsqSzs.setText(ShengList_.get(options1).areaName);

                // Clears the city and district lists and their texts, so a new province never
                // keeps the old lower levels, and submit fails until those levels are chosen
                // again.
                if (ShiList_ != null && ShiList_.size() > 0) {
                    ShiList_.clear();
                    fxsqSzsq.setText("");
                }
                if (QuList != null && QuList.size() > 0) {
                    QuList.clear();
                    fxsqSzq.setText("");
                }


                sheng_id = ShengList_.get(options1).areaId;
                getshi(sheng_id);

            }
        });

        opQuestion1.setPicker(ShengList_);
        opQuestion1.setCancelable(true);
        opQuestion1.setCyclic(false);

    }


    /**
     * Each time a province is chosen, a new picker replaces opQuestion2, and ShiList_ is refilled
     * from getAreas with the province id as parentId.
     */
    public void getshi(int sheng_id) {


        opQuestion2 = new OptionsPickerView<City_sheng_Bean.DataBean>(this);
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", sheng_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        ShiList_.addAll(bean.data);

                    }
                });

        //返回的分别是三个级别的选中位置
        opQuestion2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (ShiList_.isEmpty()) {
                    return;
                }
                fxsqSzsq.setText(ShiList_.get(options1).areaName);

                // Choosing a city resets only the district level.
                if (QuList != null && QuList.size() > 0) {
                    QuList.clear();
                    fxsqSzq.setText("");
                }


                shi_id = ShiList_.get(options1).areaId;


                getQu(shi_id);

            }
        });

        opQuestion2.setPicker(ShiList_);
        opQuestion2.setCancelable(true);
        opQuestion2.setCyclic(false);


    }


    /**
     * Last level: builds opQuestion3 over QuList, filled from getAreas with the city id; its
     * listener sets only the text and qu_id and makes no further request.
     */
    public void getQu(int shi_Id) {

        opQuestion3 = new OptionsPickerView<City_sheng_Bean.DataBean>(this);
        OkGo.post("https://www.shop.example/harvestAddress/getAreas")
                .params("parentId", shi_Id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        City_sheng_Bean bean = gson.fromJson(s, City_sheng_Bean.class);
                        QuList.addAll(bean.data);

                    }
                });

        //返回的分别是三个级别的选中位置
        opQuestion3.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (QuList.isEmpty()) {
                    return;
                }
                fxsqSzq.setText(QuList.get(options1).areaName);

                qu_id = QuList.get(options1).areaId;

            }
        });

        opQuestion3.setPicker(QuList);
        opQuestion3.setCancelable(true);
        opQuestion3.setCyclic(false);


    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // Fixed title for this form.
        toolbar.setTitle("分销申请");
    }
}
