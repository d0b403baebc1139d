/*
 * Shows the app's version name and lets the user copy a public-account name to the clipboard. The
 * version comes from the PackageManager entry for this package. The copied text is whatever
 * wechat_gzh currently shows, trimmed.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

public class Platform_Activity extends BaseActivity {

    @BindView(R.id.version)
    TextView versions;
    @BindView(R.id.wechat_gzh)
    TextView wechat_gzh;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_platform_);
        ButterKnife.bind(this);
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 requests only the basic package info, which is enough for versionName.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;
        // The version is shown with a "v" prefix, so 1.2.0 displays as v1.2.0.
        versions.setText("v" + version);
        wechat_gzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText replaces the system clipboard contents with the trimmed plain text from
                // the view.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(wechat_gzh.getText().toString().trim());
                showToast("公众号复制成功!");
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("示例平台")
                .setNavigation(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
