/*
 * Shows the signed-in user's avatar and name together with a QR code that encodes a registration
 * URL carrying the stored userId, with a logo drawn over its center. onActivityCreate binds the
 * views, then fills them from values read through SP. Holding a touch on the activity for one
 * second opens a confirmation dialog. Confirming leads to getJurisdiction and then saveimage,
 * which screenshots the whole window into the gallery. On API 23 and above, the save happens at
 * once only if storage permissions are already held; otherwise they are requested and nothing is
 * saved in that call.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.Utils.Ewm_Utils;
import com.jalrorex.tw.qgq.Utils.GetActivityWindowUtils;
import com.jalrorex.tw.qgq.Utils.ImageSave_Utils;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 二维码
 */
public class Ewm_Activity extends BaseActivity {


    /**
     * 保存图片
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * QR code with the logo already merged in; this is the image set on ewmEwm.
     */
    private Bitmap bitmap;

    @BindView(R.id.ewm_image)
    ImageView ewmImage;
    @BindView(R.id.ewm_name)
    TextView ewmName;
    @BindView(R.id.ewm_ewm)
    ImageView ewmEwm;
    /**
     * Request code passed to EasyPermissions so the storage request can be told apart from other
     * permission requests.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_ewm_);
        ButterKnife.bind(this);

        String headPortrait = SP("get", "headPortrait", "");
        String name = SP("get", "name", "");
        ewmName.setText(name);

        if (!TextUtils.isEmpty(headPortrait)){
            // Avatars whose value contains the "wx.qlogo.cn" host are loaded as full URLs; any
            // other value is first turned into a URL by Cfg.GetImageUrl.
            if (headPortrait.indexOf("wx.qlogo.cn") != -1){
                Glide.with(mContext)
                        .load(headPortrait)
                        .bitmapTransform(new CropCircleTransformation(mContext))// 裁剪成圆形
                        .crossFade(500)
                        .into(ewmImage);
            }else {
                Glide.with(mContext)
                        .load(Cfg.GetImageUrl(headPortrait))
                        .bitmapTransform(new CropCircleTransformation(mContext))// 裁剪成圆形
                        .crossFade(500)
                        .into(ewmImage);
            }
        }else {
            // An empty stored avatar falls back to the bundled default image, loaded without the
            // circular crop.
            Glide.with(mContext)
                    .load(R.mipmap.default_title)
                    .into(ewmImage);
        }

        // Encodes the URL plus the stored userId as a 300x300 bitmap.
        Bitmap bitmap = Ewm_Utils.generateBitmap("http://www.app-host.example/QRRegister.html?userId=" +SP("get", "userId", ""),300,300);
        Bitmap Logobitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.ewm_logo);
        // addLogo receives the plain QR bitmap and the decoded ewm_logo resource; the combined
        // result is what is displayed.
        this.bitmap = Ewm_Utils.addLogo(bitmap,Logobitmap);
        ewmEwm.setImageBitmap(this.bitmap);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){

            case MotionEvent.ACTION_DOWN:
                // 长按一秒弹出保存对话框
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Ewm_Activity.this);
                        // Not cancelable, so the dialog closes only through its two buttons; the
                        // null listener on "取消" just dismisses it.
                        builder.setCancelable(false);
                        builder.setTitle("是否保存到本地?")
                                .setNegativeButton("取消",null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getJurisdiction();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                };
                // If ACTION_UP arrives within 1000 ms, the runnable is removed and no dialog
                // appears; a longer hold lets it run.
                handler.postDelayed(runnable, 1000);
                break;
            case MotionEvent.ACTION_UP:
                // Removing a runnable that has already run does nothing, so lifting the finger
                // after the dialog is shown leaves the dialog open.
                handler.removeCallbacks(runnable);
                break;
                default:
                    break;
        }
                // The touch is always passed on to the default handling, so its return value
                // decides whether the gesture is consumed.
                return super.onTouchEvent(event);
    }

    public void getJurisdiction(){
        // Before API 23 (M), storage permissions are granted at install time, so the image is
        // saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, mPermissionList)) {
                saveimage();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要读取SD卡的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
            }
        }else {
            saveimage();
        }
    }

    public void saveimage(){
        // The saved image is a capture of the whole window, so it holds the avatar, name and QR
        // code as displayed rather than only this.bitmap.
        Bitmap window = GetActivityWindowUtils.get_ActivityWindow(Ewm_Activity.this);
        //截取当前窗口并保存到相册
        boolean isSaveSuccess = ImageSave_Utils.saveImageToGallery(mContext, window);
        if (isSaveSuccess) {
            // The folder named in the toast is built here from the external storage root plus
            // "Jalrorex", separately from the save call.
            showToast("图片已保存到" + Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Jalrorex");

        } else {
            showToast("图片保存失败，请稍后重试");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Any key, not only back, sets result code 50 before the default handling, so a
                // caller that started this screen for a result receives 50 when back closes it.
                setResult(50);
        return super.onKeyDown(keyCode, event);
    }
}
