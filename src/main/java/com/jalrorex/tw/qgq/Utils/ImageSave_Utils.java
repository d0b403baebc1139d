package com.jalrorex.tw.qgq.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSave_Utils {

    /**
     * Writes bmp as a JPEG under external storage's Jalrorex folder and has the media scanner add
     * it to the gallery. false when it could not be written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Jalrorex");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean ok = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            if (!ok) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
