// Stand-in for PhotoPicker's ImageLoader: the app's image loader, handed to PhotoPickConfig.Builder.
package rain.coder.photopicker.loader;

import android.content.Context;

import java.io.Serializable;

import rain.coder.photopicker.weidget.GalleryImageView;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, GalleryImageView imageView, boolean resize);

    void clearMemoryCache();
}
