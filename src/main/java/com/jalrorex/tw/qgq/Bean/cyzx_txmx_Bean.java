package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class cyzx_txmx_Bean {

    /**
     * message : string
     * data : [{"id":"string","object":"string","created":0,"description":"string","app":"string","currency":"string","transaction_no":"string","amount":0.1,"order_no":"string","channel":"string","status":"string","type":"string","time_transferred":"string","recipient":"string","failure_msg":"string","amount_settle":"string","userName":"string","userId":0}]
     * state : 0
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    /**
     * id is a String here, unlike the int ids elsewhere, and the keys use snake_case, such as
     * transaction_no.
     */
    public static class DataBean {
        /**
         * id : string
         * object : string
         * created : 0
         * description : string
         * app : string
         * currency : string
         * transaction_no : string
         * amount : 0.1
         * order_no : string
         * channel : string
         * status : string
         * type : string
         * time_transferred : string
         * recipient : string
         * failure_msg : string
         * amount_settle : string
         * userName : string
         * userId : 0
         */

        public String id;
        public String object;
        /**
         * created is a boxed Long and may be null, and unboxing a null one throws
         * NullPointerException.
         */
        public Long created;
        public String description;
        public String app;
        public String currency;
        public String transaction_no;
        /**
         * amount is a Double (0.1 in the sample) but amount_settle is a String, so the two are not
         * directly comparable.
         */
        public Double amount;
        public String order_no;
        public String channel;
        public String status;
        public String type;
        public String time_transferred;
        public String recipient;
        public String failure_msg;
        public String amount_settle;
        public String userName;
        public int userId;
    }
}
