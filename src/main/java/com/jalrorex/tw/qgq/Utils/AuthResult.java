/*
 * Reads an Alipay auth reply map into three strings. All three stay null when the map is null; the
 * two codes stay null when "result" is missing.
 */
package com.jalrorex.tw.qgq.Utils;

import java.util.Map;

/**
 * An Alipay auth reply: resultStatus, and result_code / auth_code out of the "k=v&k=v" result.
 * removeBrackets strips the quotes around the values.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Pairs without '=' are skipped. A repeated key keeps its last value.
        for (String pair : result.split("&")) {
            // Only the first '=' is used, so a value may itself contain '='.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String value = pair.substring(i + 1);
            // The length check keeps a lone quote intact; for a single ", both startsWith and
            // endsWith hold, and substring(1, 0) would throw. Example: result_code="200" becomes
            // 200.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, i);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
