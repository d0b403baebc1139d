/*
 * Shows the stored avatar and nickname, lets the user edit the nickname in a dialog and replace
 * the avatar through a photo picker, and posts each change to the completeInformation endpoint.
 * Upadteinfo fills the views at creation from values read through SP("get", ...). Each successful
 * server reply updates the matching view and writes the new value back through SP("put", ...), so
 * a later Upadteinfo call shows it. Changing the avatar takes two steps: onViewClicked configures
 * the picker, and onActivityResult receives the clipped photo and uploads it as a file.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.MyInfoUpdate_Bean;
import com.jalrorex.tw.qgq.Bean.Register_and_LoginBean;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.GlideImageLoader;
import com.jalrorex.tw.qgq.View.LastInputEditText;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

import rain.coder.photopicker.controller.PhotoPickConfig;

public class MyInfoUpdateActivity extends BaseActivity {
    @BindView(R.id.update_nickname)
    TextView updateNickname;
    @BindView(R.id.update_nickname_layout)
    FrameLayout updateNicknameLayout;
    @BindView(R.id.update_head)
    ImageView update_head;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info_update);
        ButterKnife.bind(this);


        // Runs after ButterKnife.bind because it writes into the bound views, which are still null
        // before binding.
        Upadteinfo();
    }


    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("我的信息");
    }

    @OnClick({R.id.update_nickname_layout, R.id.update_head_layout})
    public void onViewClicked(View view) {
        // A fresh edit box is made on every click; only the nickname branch uses it.
        final LastInputEditText et = new LastInputEditText(this);
        switch (view.getId()) {
            case R.id.update_nickname_layout:
                // The filter is installed before the prefill, so TextView.setText passes the
                // prefilled nickname through it as well, and a nickname containing a rejected
                // character is dropped entirely.
                InhibitInput(et);
                // Prefills only a real nickname; the placeholder prompt shown when none is set is
                // not copied into the box.
                if (!TextUtils.isEmpty(updateNickname.getText().toString().trim()) && !updateNickname.getText().toString().trim().equals("请设置昵称"))
                    et.setText(updateNickname.getText().toString().trim());
                new AlertDialog.Builder(this).setTitle("更改昵称")
                        .setIcon(android.R.drawable.ic_menu_edit)
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The text is sent as typed, neither trimmed nor checked for
                                // emptiness; rejected characters were already removed at input
                                // time.
                                String nick = et.getText().toString();
                                HttpParams params = new HttpParams();
                                params.put("nick", nick);
                                params.put("userId", SP("get", "userId", ""));
                                OkGo.post("https://www.shop.example/user/completeInformation")
                                        .params(params)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Gson gson = new Gson();
                                                MyInfoUpdate_Bean bean = gson.fromJson(s, MyInfoUpdate_Bean.class);
                                                // Only state 1 counts as success; any other state
                                                // leaves the view and the stored nick unchanged and
                                                // shows no message.
                                                if (bean.state == 1) {
                                                    // The view shows the nick the server echoes back
                                                    // rather than the typed text, and an empty echo
                                                    // falls back to the placeholder prompt.
                                                    if (TextUtils.isEmpty(bean.data.nick)) {
                                                        updateNickname.setText("请设置昵称");
                                                    } else {
                                                        updateNickname.setText(bean.data.nick);
                                                    }
                                                    // The echoed value is stored even when empty, so a
                                                    // later Upadteinfo call also shows the placeholder.
                                                    SP("put", "nick", bean.data.nick);
                                                    showToast("修改成功!");
                                                }
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            // Sets up a single-pick picker with a camera option and rectangular clipping; the
            // clipped image comes back to onActivityResult under PICK_REQUEST_CODE.
            case R.id.update_head_layout:
                //头像
                new PhotoPickConfig.Builder(this)
                        .imageLoader(new GlideImageLoader())      // 使用Glide加载
                        .showCamera(true)           // 是否显示拍照
                        .clipPhoto(true)
                        .clipCircle(false)
                        .maxPickSize(1)
                        .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)
                        .spanCount(3)               // 每行显示数量
                        .build();
                break;
        }
    }

    /**
     * Called once from onActivityCreate to render the stored avatar and nickname.
     */
    public void Upadteinfo() {
        // 头像，昵称，姓名
        String headPortrait = SP("get", "headPortrait", "");
        String nick = SP("get", "nick", "");
        SP("get", "name", "");
        if (!TextUtils.isEmpty(headPortrait)){
            // A value containing the wx.qlogo.cn host is already a full URL and is loaded as is.
            // Any other value is treated as a path and expanded with Cfg.GetImageUrl. Both
            // branches crop the image to a circle and fade it in over 1000 ms.
            if(headPortrait.indexOf("wx.qlogo.cn")!=-1){
                Glide.with(mContext).load(headPortrait).bitmapTransform(new CropCircleTransformation(mContext)).crossFade(1000).into(update_head);
            }else{
                Glide.with(mContext).load(Cfg.GetImageUrl(headPortrait)).bitmapTransform(new CropCircleTransformation(mContext)).crossFade(1000).into(update_head);
            }
        }else {
            // With no stored avatar, the bundled default image is shown instead.
            update_head.setImageResource(R.mipmap.default_title);
        }
        if (!TextUtils.isEmpty(nick))
            updateNickname.setText(nick);
        else
            updateNickname.setText("请设置昵称");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results return here, before data is read.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // 头像
            case PhotoPickConfig.PICK_REQUEST_CODE:
                // The picker hands back the clipped photo as a URI string, and its path becomes
                // the File that OkGo sends as a file part.
                Uri resultUri = Uri.parse(data.getStringExtra(PhotoPickConfig.EXTRA_CLIP_PHOTO));
                File file= new File(resultUri.getPath());
                OkGo.post("https://www.shop.example/user/completeInformation")
                        .params("headPortrait",file)
                        .params("userId",SP("get", "userId", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Gson gson = new Gson();
                                // On state 1, the view shows and stores the headPortrait returned
                                // by the server, not the local file, always expanded through
                                // Cfg.GetImageUrl.
                                Register_and_LoginBean dataBean = gson.fromJson(s, Register_and_LoginBean.class);
                                if (dataBean.state == 1) {
                                    Glide.with(mContext).load(Cfg.GetImageUrl(dataBean.data.headPortrait)).bitmapTransform(new CropCircleTransformation(mContext)).crossFade(1000).into(update_head);
                                    SP("put", "headPortrait", dataBean.data.headPortrait);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Replaces all existing filters on et with one filter that drops an entire inserted chunk if
     * it contains any rejected character and otherwise lets it through unchanged. The filter is
     * static and keeps no state, so it can serve any EditText.
     */
    public static void InhibitInput(EditText et) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";// 定义特殊字符
                String isEmoji = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";// 定义emoji表情
                Pattern pattern1 = Pattern.compile(speChat);
                Pattern pattern2 = Pattern.compile(isEmoji);
                Matcher matcher1 = pattern1.matcher(source.toString());
                Matcher matcher2 = pattern2.matcher(source.toString());
                // Each find() reports a match of a single character anywhere in the chunk. The
                // space test compares the whole chunk, so it blocks only a lone typed space:
                // pasting "a b" is kept, while pasting "ab!" returns "" and inserts nothing.
                if (matcher1.find() || source.equals(" ") || matcher2.find())// 判断是否是特殊字符
                {
                    // An empty result discards the insertion.
                    return "";
                }
                // Returning null keeps the source text exactly as entered.
                return null;
            }
        };
        et.setFilters(new InputFilter[]{filter});
    }
}
