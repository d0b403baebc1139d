package com.jalrorex.tw.qgq;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** The Alipay app as a user who pays: it answers paid for the order and amount named in the order info. */
@Implements(PayTask.class)
public class PaidAlipay {
    @Implementation
    public Map<String, String> payV2(String orderInfo, boolean showLoading) throws Exception {
        Map<String, String> info = new HashMap<>();
        for (String kv : orderInfo.split("&")) info.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{alipay_trade_app_pay_response:{code:'10000',out_trade_no:'" + info.get("out_trade_no") + "',total_amount:'"
                + info.get("total_amount") + "',trade_no:'2024ALI0001'}}");
        return result;
    }
}
