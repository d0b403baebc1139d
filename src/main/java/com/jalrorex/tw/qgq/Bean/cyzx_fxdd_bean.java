package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class cyzx_fxdd_bean {

    /**
     * message : string
     * data : [{"orderNo":"string","paymentAmount":100,"orderAmount":100,"status":0,"acceptTime":"string","jibie":"string","phone":"string"}]
     * state : 0
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * orderNo : string
         * paymentAmount : 100.0
         * orderAmount : 100.0
         * status : 0
         * acceptTime : string
         * jibie : string
         * phone : string
         */

        public String orderNo;
        /**
         * paymentAmount and orderAmount are boxed Double, so either may be null. jibie is a
         * String, not an int as jiBie is in cyzx_cwmx_bean.
         */
        public Double paymentAmount;
        public Double orderAmount;
        public int status;
        public String acceptTime;
        public String jibie;
        public String phone;
    }
}
