/*
 * Part of the stand-in shop server: the SMS codes that the SMS stand-in (cn.smssdk.SMSSDK) issued, by phone,
 * so that the server can check the code a user types. Both run in the same JVM.
 */
package shopserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SmsCodes {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    private SmsCodes() {
    }

    public static void issued(String phone, String code) {
        CODES.put(phone, code);
    }

    /** True when code is the last code issued for phone. */
    public static boolean check(String phone, String code) {
        return phone != null && code != null && code.equals(CODES.get(phone));
    }
}
