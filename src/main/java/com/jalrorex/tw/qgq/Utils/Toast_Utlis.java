/*
 * Shows msg briefly. It has to be called on a thread that has a Looper.
 */
package com.jalrorex.tw.qgq.Utils;

import android.content.Context;
import android.widget.Toast;

public class Toast_Utlis {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
