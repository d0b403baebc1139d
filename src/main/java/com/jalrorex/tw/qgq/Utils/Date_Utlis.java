package com.jalrorex.tw.qgq.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Date_Utlis {

    /**
     * Milliseconds since the epoch, as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
