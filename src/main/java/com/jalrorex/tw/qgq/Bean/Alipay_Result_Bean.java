/*
 * Holds the parsed result of an Alipay app payment: the alipay_trade_app_pay_response object with
 * its code, message, ids, amount and trade numbers, plus the sign and sign_type sent beside it.
 */
package com.jalrorex.tw.qgq.Bean;

public class Alipay_Result_Bean {

    /**
     * sign_type : RSA2
     */

    public AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    public String sign;
    public String sign_type;

    public static class AlipayTradeAppPayResponseBean {
        /**
         * code : 10000
         * msg : Success
         * app_id : YOUR_APP_ID
         * auth_app_id : YOUR_APP_ID
         * charset : utf-8
         * total_amount : 90.00
         * seller_id : YOUR_SELLER_ID
         */

        public String code;
        public String msg;
        public String app_id;
        public String auth_app_id;
        public String charset;
        public String timestamp;
        public String out_trade_no;
        /**
         * A String such as "90.00", so it must be parsed before any numeric comparison.
         */
        public String total_amount;
        public String trade_no;
        public String seller_id;
    }
}
