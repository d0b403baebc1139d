/*
 * Builds QR code bitmaps with ZXing and can overlay a logo at their centre. Call generateBitmap
 * first and then addLogo; addLogo hands back its first argument untouched when either bitmap is
 * null, so a failed encode passes through as null.
 */
package com.jalrorex.tw.qgq.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes with ZXing.
 */
public class Ewm_Utils {

    /**
     * Black on white, width x height pixels; null when the content cannot be encoded.
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // A UTF-8 character set lets non-ASCII content be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The quiet zone around the code is kept to one module wide.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are filled row by row: the pixel at (x, y) goes to index y * width +
                    // x, black where the matrix bit is set and white elsewhere.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure is printed and reported to the caller as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A copy of the code with the logo drawn in the middle at a fifth of its width.
     */
    public static Bitmap addLogo(Bitmap qrBitmap, Bitmap logo) {
        if (qrBitmap == null || logo == null) {
            return qrBitmap;
        }
        int w = qrBitmap.getWidth(), h = qrBitmap.getHeight();
        // The logo is a fifth of the code's width, and its height keeps the logo's own aspect.
        // Example: a 500x500 code with a 200x100 logo gives lw 100 and lh 50, drawn in the rect
        // (200, 225, 300, 275).
        int lw = w / 5, lh = lw * logo.getHeight() / logo.getWidth();
        // A Canvas needs a mutable bitmap, so a mutable copy is made and the caller's bitmap is
        // left unchanged.
        Bitmap bitmap = qrBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect scales the whole logo into the target rect.
        new Canvas(bitmap).drawBitmap(logo, null, new Rect((w - lw) / 2, (h - lh) / 2, (w + lw) / 2, (h + lh) / 2), null);
        return bitmap;
    }
}
