// Stand-in for PhotoPicker's PhotoPickConfig: build() opens PhotoPickActivity for one image (no camera, no cropping);
// the caller gets onActivityResult(PICK_REQUEST_CODE, RESULT_OK) with EXTRA_CLIP_PHOTO = the copied file's Uri string.
package rain.coder.photopicker.controller;

import android.app.Activity;
import android.content.Intent;

import rain.coder.photopicker.loader.ImageLoader;
import rain.coder.photopicker.ui.PhotoPickActivity;

public class PhotoPickConfig {
    public static final int MODE_PICK_SINGLE = 1;
    public static final int PICK_REQUEST_CODE = 10001;
    public static final String EXTRA_CLIP_PHOTO = "extra_clip_photo";

    /** The options other than the activity have no effect here. */
    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder imageLoader(ImageLoader imageLoader) {
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            return this;
        }

        public Builder clipPhoto(boolean clipPhoto) {
            return this;
        }

        public Builder clipCircle(boolean clipCircle) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            return this;
        }

        public Builder pickMode(int pickMode) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public PhotoPickConfig build() {
            activity.startActivityForResult(new Intent(activity, PhotoPickActivity.class), PICK_REQUEST_CODE);
            return new PhotoPickConfig();
        }
    }
}
