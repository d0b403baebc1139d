// Stand-in for PhotoPicker's GalleryImageView: the image view type ImageLoader.displayImage receives.
package rain.coder.photopicker.weidget;

import android.content.Context;
import android.widget.ImageView;

public class GalleryImageView extends ImageView {
    public GalleryImageView(Context context) {
        super(context);
    }
}
