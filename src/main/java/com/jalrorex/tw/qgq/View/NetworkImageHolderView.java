/*
 * Supplies one banner page: createView builds an ImageView once, and UpdateUI loads the page's
 * path, passed through Cfg.GetImageUrl, into it with Glide.
 */
package com.jalrorex.tw.qgq.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.jalrorex.tw.qgq.Cfg.Cfg;

/**
 * One banner page: the image at a server path (as the banner's img_Url).
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // UpdateUI depends on this field, so createView must have run before it.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(Cfg.GetImageUrl(data)).into(imageView);
    }
}
