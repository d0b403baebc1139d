/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing): no payment is made. payV2 always
 * answers unpaid, as a user who cancelled (resultStatus "6001"). Only a test (e.g. a Robolectric shadow) may
 * answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
