/*
 * Loads the photo picker's images with Glide; resize applies centerCrop. The context stored by
 * displayImage is what clearMemoryCache later uses.
 */
package com.jalrorex.tw.qgq.Utils;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import rain.coder.photopicker.loader.ImageLoader;
import rain.coder.photopicker.weidget.GalleryImageView;

/**
 * The photo picker's images through Glide; resize crops them to the view.
 */
public class GlideImageLoader implements ImageLoader {
    /**
     * transient keeps the context out if the loader is serialized.
     */
    private transient Context context;

    @Override
    public void displayImage(Context context, String path, GalleryImageView imageView, boolean resize) {
        // Only the application context is kept, so no activity is held. Until the first
        // displayImage, clearMemoryCache has nothing to use.
        this.context = context.getApplicationContext();
        DrawableRequestBuilder<String> request = Glide.with(context).load(path);
        (resize ? request.centerCrop() : request).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Before any image has been displayed, nothing is cleared.
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
