package com.jalrorex.tw.qgq.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class GetActivityWindowUtils {

    /**
     * The activity's window as it is drawn now, at its full size.
     */
    public static Bitmap get_ActivityWindow(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
