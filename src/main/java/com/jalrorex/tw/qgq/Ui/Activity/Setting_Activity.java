/*
 * Settings menu that sends each tapped row to its own screen: profile editing, the address list,
 * safety, two image pages that differ only in their title and url extras, and the platform page.
 * The log-out row runs CleanLogin, returns result code 10 to the caller, finishes the activity and
 * then logs out of the ChatClient session.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

public class Setting_Activity extends BaseActivity {

    @BindView(R.id.setting_wdxx)
    FrameLayout settingWdxx;
    @BindView(R.id.setting_shdz)
    FrameLayout settingShdz;

    @BindView(R.id.mine_tcdl)
    TextView mineTcdl;


    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("设置");
    }

    /**
     * One handler serves all seven ids, and the switch picks the destination by view id.
     */
    @OnClick({R.id.setting_wdxx, R.id.setting_shdz, R.id.setting_safety, R.id.setting_integral, R.id.setting_service, R.id.setting_platform, R.id.mine_tcdl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_wdxx:
                startActivity(new Intent(mContext,MyInfoUpdateActivity.class));
                break;
            case R.id.setting_shdz:
                startActivity(SiteActivity.class);
                break;
            case R.id.setting_safety:
                startActivity(Safety_Activity.class);
                break;
            case R.id.setting_integral:
                // Image_Activity receives a title and a path, and both image rows pass a relative
                // path under /data/img.
                startActivity(new Intent(mContext,Image_Activity.class).putExtra("title", "积分政策").putExtra("url","/data/img/jifenzhengce.png"));
                break;
            case R.id.setting_service:
                startActivity(new Intent(mContext,Image_Activity.class).putExtra("title","服务承诺").putExtra("url","/data/img/fuwuchengnuo.png"));
                break;
            case R.id.setting_platform:
                startActivity(Platform_Activity.class);
                break;
            case R.id.mine_tcdl:
                CleanLogin();
                // Set before finish so that the calling activity receives result code 10.
                setResult(10);
                finish();
                // The logout call starts after finish(), and all three callbacks are empty, so its
                // outcome changes nothing on this screen.
                ChatClient.getInstance().logout(true, new  com.hyphenate.helpdesk.callback.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                break;
        }
    }
}
