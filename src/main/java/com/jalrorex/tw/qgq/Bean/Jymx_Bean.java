package com.jalrorex.tw.qgq.Bean;

import java.util.List;

/**
 * Response wrapper holding a list of records. state and pages are int, so each reads 0 when it is
 * never assigned.
 */
public class Jymx_Bean {

    /**
     * message : string
     * pages : 0
     * state : 0
     * data : [{"id":0,"orderNo":"string","tradeNo":"string","paymentAmount":0,"paymentTime":0,"channel":"string","createTime":0,"acceptPhone":"string","status":0,"phone":"string","userId":0}]
     */

    public String message;
    public int pages;
    public int state;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 0
         * orderNo : string
         * tradeNo : string
         * paymentAmount : 0
         * paymentTime : 0
         * channel : string
         * createTime : 0
         * acceptPhone : string
         * status : 0
         * phone : string
         * userId : 0
         */

        public int id;
        public String orderNo;
        public String tradeNo;
        public int paymentAmount;
        /**
         * paymentTime and createTime are long, so values past the int limit of 2,147,483,647 fit.
         * paymentAmount stays int and holds whole numbers only.
         */
        public long paymentTime;
        public String channel;
        public long createTime;
        public String acceptPhone;
        public int status;
        public String phone;
        public int userId;
    }
}
