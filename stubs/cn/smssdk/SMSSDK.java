/*
 * Stand-in for Mob SMSSDK's cn.smssdk.SMSSDK: no text message is sent. getVerificationCode makes a random
 * 6-digit code, logs it (tag "SMSSDK") and hands it to the stand-in shop server (shopserver.SmsCodes),
 * then reports the event to the registered handlers on a background thread.
 */
package cn.smssdk;

import android.util.Log;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import shopserver.SmsCodes;

public class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Random RANDOM = new Random();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
        handler.onRegister();
    }

    public static void unregisterEventHandler(EventHandler handler) {
        if (HANDLERS.remove(handler)) handler.onUnregister();
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        SmsCodes.issued(phone, code);
        new Thread(() -> {
            for (EventHandler h : HANDLERS) h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
        }).start();
    }
}
