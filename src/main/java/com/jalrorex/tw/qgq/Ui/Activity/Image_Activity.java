/*
 * Shows one large image. The intent's "url" extra is passed through Cfg.GetImageUrl and loaded by
 * Glide into a ResizableImageView. The "title" extra becomes the toolbar title, beside a
 * navigation button that finishes the screen.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Cfg.Cfg;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;
import com.jalrorex.tw.qgq.View.ResizableImageView;

/**
 * 大图
 */

public class Image_Activity extends BaseActivity {


    @BindView(R.id.iv_image)
    ResizableImageView ivImage;

    private String title;
    private String url;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_);
        ButterKnife.bind(this);

        // Both extras are read without checks, so a caller that omits one leaves the field null.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");


        Glide.with(mContext).load(Cfg.GetImageUrl(url)).into(ivImage);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        // The navigation click simply finishes, returning to the caller.
        toolbar.setTitle(title).setNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
