/*
 * Lets a user file a return for one order line: it shows the item passed in through the Intent,
 * collects a return count and a reason through two wheel pickers and an explanation through an
 * edit box, and accepts up to three photos. Each photo is uploaded as soon as it is picked, and
 * the server's reply is kept in file1 to file3. The submit button sends those ids, joined
 * together, with the order data to the refund endpoint. Both pickers are built in
 * onActivityCreate, before any click can reach onViewClicked, and a successful submit finishes the
 * screen with result code 12.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.GlideImageLoader;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import rain.coder.photopicker.controller.PhotoPickConfig;

public class Return_apply_for_Activity extends BaseActivity {

    @BindView(R.id.qb_order_item_image)
    ImageView qbOrderItemImage;
    @BindView(R.id.qb_order_item_name)
    TextView qbOrderItemName;
    @BindView(R.id.qb_order_item_num)
    TextView qbOrderItemNum;
    @BindView(R.id.qb_order_item_price)
    TextView qbOrderItemPrice;
    @BindView(R.id.return_num)
    TextView return_num;
    @BindView(R.id.return_yy)
    TextView returnyy;
    @BindView(R.id.return_price)
    TextView returnPrice;
    @BindView(R.id.return_details)
    EditText returnDetails;
    @BindView(R.id.mine_thsq)
    Button thsq;
    @BindView(R.id.return_iv1)
    ImageView returnIv1;
    @BindView(R.id.close_image1)
    ImageView closeImage1;
    @BindView(R.id.return_iv2)
    ImageView returnIv2;
    @BindView(R.id.close_image2)
    ImageView closeImage2;
    @BindView(R.id.return_iv3)
    ImageView returnIv3;
    @BindView(R.id.close_image3)
    ImageView closeImage3;
    /**
     * iv1 to iv3 are the three photo frames. Their visibility, not a counter, records which photo
     * slots are in use, and both the add check and onActivityResult read it.
     */
    @BindView(R.id.iv1)
    FrameLayout iv1;
    @BindView(R.id.iv2)
    FrameLayout iv2;
    @BindView(R.id.iv3)
    FrameLayout iv3;


    /**
     * Reason picker; its options come from wtList_ in the order init_Returncause_Select adds them.
     */
    private OptionsPickerView opQuestion;
    private final ArrayList<String> wtList_ = new ArrayList<>();
    /**
     * Count picker; wtList_2 holds 1..nums, so option index i maps to a count of i + 1.
     */
    private OptionsPickerView opQuestion2;
    private final ArrayList<Integer> wtList_2 = new ArrayList<>();

    /**
     * Extras are read once in onActivityCreate; price is kept as text and parsed again each time
     * the count changes.
     */
    private String image, commodityName, price,orderId;
    private int nums;
    /**
     * Last picked photo file, assigned only in onActivityResult; submit sends reasonImg only when
     * it is non-null.
     */
    private File file;
    /**
     * Server ids of the uploaded photos for slots 1 to 3. Each is null while its slot is empty,
     * after its close button is tapped, or until its upload reply arrives.
     */
    private String file1, file2,file3;


    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_details_);
        ButterKnife.bind(this);
        image = getIntent().getStringExtra("image");
        commodityName = getIntent().getStringExtra("commodityMass");
        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("orderId");
        // nums defaults to 0 when the extra is missing, which leaves the count picker with no
        // options.
        nums = getIntent().getIntExtra("nums",0);
        Glide.with(mContext).load(Cfg.GetImageUrl(image)).into(qbOrderItemImage);
        qbOrderItemName.setText(commodityName);
        qbOrderItemNum.setText("x " + nums);
        qbOrderItemPrice.setText("¥ " + price);
        // The form starts at a count of 1 with the full unit price as the refund amount, so a
        // single-item order needs no picker.
        return_num.setText("1");
        returnPrice.setText(price);
        // Both pickers are built here; onViewClicked calls show() on them, so skipping this step
        // would leave them null.
        init_return_num();
        init_Returncause_Select();
    }

    @OnClick({R.id.return_thsl, R.id.return_cause, R.id.select_image, R.id.mine_thsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_thsl:
                // The keyboard from the explanation box is closed before the wheel picker opens.
                hintKbTwo();
                // With a single item there is nothing to choose, so the count stays at the initial
                // 1.
                if (nums != 1)
                    opQuestion2.show();
                break;
            case R.id.return_cause:
                hintKbTwo();
                opQuestion.show();
                break;
            case R.id.select_image:
                // When all three frames are visible, every slot is full, so no picker is opened.
                if (iv1.getVisibility() == View.VISIBLE && iv2.getVisibility() == View.VISIBLE && iv3.getVisibility() == View.VISIBLE) {
                    showToast("请先删除图片再进行添加");
                }else {
                    // Single pick with clipping; the chosen image comes back in onActivityResult
                    // under PICK_REQUEST_CODE.
                    new PhotoPickConfig.Builder(this)
                            .imageLoader(new GlideImageLoader()) // 设置图片加载器
                            .showCamera(true)    // 显示拍摄照片按钮
                            .clipPhoto(true)   // 裁剪图片
                            .clipCircle(false)   // 是否是圆形裁剪
                            .maxPickSize(1)     // 最大多选数目
                            .pickMode(PhotoPickConfig.MODE_PICK_SINGLE) // 单选模式
                            .spanCount(3) //显示列数
                            .build();
                }
                break;
            case R.id.mine_thsq:
                String num = return_num.getText().toString().trim();
                String yy = returnyy.getText().toString().trim();
                String thje = returnPrice.getText().toString().trim();
                String explain = returnDetails.getText().toString().trim();
                // The checks run in order and only the first failure is shown; "--" is treated
                // like an empty field.
                if (TextUtils.isEmpty(num) || num.equals("--")) {
                    showToast("请选择退货数量!");
                } else if (TextUtils.isEmpty(yy) || yy.equals("--")) {
                    showToast("请选择退货原因!");
                } else if (TextUtils.isEmpty(thje) || num.equals("--")) {
                    showToast("请选择退货金额");
                } else {
                    HttpParams params = new HttpParams();
                    // userId is read through SP with an empty default.
                    params.put("userId",SP("get","userId",""));
                    params.put("orderId",orderId);
                    params.put("num",num);
                    params.put("reason",yy);
                    params.put("explain",explain);
                    if (file!=null){
                        // The three upload ids are concatenated in slot order with no separator,
                        // and a null slot adds nothing. For example, file1 "a" with file3 "c"
                        // gives "ac".
                        params.put("reasonImg",(file1 ==null?"":file1)+(file2==null?"":file2)+(file3==null?"":file3));
                    }
                    // The request runs asynchronously, and only onSuccess is handled here.
                    OkGo.post("https://www.shop.example/order/refundOrderNew").params(params).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            Success_bean success_bean = gson.fromJson(s,Success_bean.class);
                            // State 1 means the request was accepted; any other state shows the
                            // server's message and keeps the form open.
                            if (success_bean.state == 1){
                                showToast("已提交申请,请耐心等待审核!");
                                // Result code 12 tells the opening screen that a refund was
                                // submitted.
                                setResult(12);
                                finish();
                            }else {
                                showToast(success_bean.message);
                            }
                        }
                    });
                }
                break;

        }
    }

    //数量控件
    public void init_return_num() {
        // 选项选择器
        opQuestion2 = new OptionsPickerView(Return_apply_for_Activity.this);
        // 选项1
        for (int i = 1; i <= nums; i++) {
            // Options are the counts 1 through nums; with nums 3 the list is [1, 2, 3].
            wtList_2.add(i);
        }

        // 设置选项
        opQuestion2.setPicker(wtList_2);
        opQuestion2.setCancelable(true);
        // 设置是否循环滚动
        opQuestion2.setCyclic(false);
        // 设置选择监听
        opQuestion2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index options1 picks the count, and the amount is the unit price times that
                // count. For example, price "12.5" with the third option gives 12.5 * 3 = 37.5
                // before totalMoney formats it.
                return_num.setText("" + wtList_2.get(options1));
                returnPrice.setText(totalMoney(Double.parseDouble(price) * wtList_2.get(options1)));
            }
        });
    }

    //退货原因选择
    private void init_Returncause_Select() {
        // 选项选择器
        opQuestion = new OptionsPickerView(Return_apply_for_Activity.this);
        // 选项1
        wtList_.add("7天无理由退货");
        wtList_.add("少件漏发");
        wtList_.add("包装商品破损");
        wtList_.add("规格与描述不符");
        wtList_.add("卖家发错货");
        wtList_.add("产品质量问题");
        wtList_.add("未按约定时间发货");
        wtList_.add("发票问题");
        wtList_.add("其他原因");
        // 设置选项
        opQuestion.setPicker(wtList_);
        opQuestion.setCancelable(true);
        // 设置是否循环滚动
        opQuestion.setCyclic(false);
        // 设置选择监听
        opQuestion.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The reason text itself, not its index, goes into returnyy and is later sent as
                // reason.
                returnyy.setText(wtList_.get(options1));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns a code other than RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoPickConfig.PICK_REQUEST_CODE:
                    // The clipped image arrives as a URI string, and its path becomes the File
                    // that is uploaded.
                    Uri resultUri = Uri.parse(data.getStringExtra(PhotoPickConfig.EXTRA_CLIP_PHOTO));
                    file = new File(resultUri.getPath());
                    // Slot choice: if frame 1 is hidden the photo goes there; otherwise it goes
                    // into frame 2 if that is hidden, else into frame 3 if that is hidden. For
                    // example, with frames 1 and 3 shown and 2 removed, the next photo fills frame
                    // 2.
                    if (iv1.getVisibility() != View.INVISIBLE && iv1.getVisibility() != View.GONE) {
                        if (iv1.getVisibility() == View.VISIBLE && (iv2.getVisibility() == View.INVISIBLE || iv2.getVisibility() == View.GONE)) {
                            iv2.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(resultUri).into(returnIv2);
                            // Each photo is uploaded at once; the reply's data field is cast to
                            // String and kept as that slot's id for submit.
                            OkGo.post("https://www.shop.example/order/refundOrderImg").params("userId", SP("get", "userId", "")).params("file", file).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson1 = new Gson();
                                    Success_bean success_bean = gson1.fromJson(s,Success_bean.class);
                                    file2 = (String) success_bean.data;
                                }
                            });
                            // A new close listener is set each time the slot is filled; it hides
                            // the frame and drops the id, so submit leaves the photo out.
                            closeImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    iv2.setVisibility(View.GONE);
                                    file2 = null;
                                }
                            });
                        }else if (iv1.getVisibility() == View.VISIBLE && iv2.getVisibility() == View.VISIBLE && (iv3.getVisibility() == View.INVISIBLE || iv3.getVisibility() == View.GONE)) {
                            iv3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(resultUri).into(returnIv3);
                            OkGo.post("https://www.shop.example/order/refundOrderImg").params("userId", SP("get", "userId", "")).params("file", file).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson1 = new Gson();
                                    Success_bean success_bean = gson1.fromJson(s,Success_bean.class);
                                    file3 = (String) success_bean.data;
                                }
                            });
                            closeImage3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    iv3.setVisibility(View.GONE);
                                    file3 = null;
                                }
                            });
                        }
                    } else {
                        iv1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(resultUri).into(returnIv1);
                        OkGo.post("https://www.shop.example/order/refundOrderImg").params("userId", SP("get", "userId", "")).params("file", file).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson1 = new Gson();
                                Success_bean success_bean = gson1.fromJson(s,Success_bean.class);
                                file1 = (String) success_bean.data;
                            }
                        });
                        closeImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                iv1.setVisibility(View.GONE);
                                file1 = null;
                            }
                        });
                    }

                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. Only the dialog's confirm button closes the screen, and
        // the negative button just dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(mContext)
                    .setTitle("是否退出申请 ? ")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            // 由对话框决定是否退出
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //隐藏键盘的方法2
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs both a focused view and its window token; without focus there
        // is nothing to hide.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar
                .setTitle("退货申请")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("是否退出申请 ? ")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
    }
}
