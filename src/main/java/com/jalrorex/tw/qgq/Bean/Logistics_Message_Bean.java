package com.jalrorex.tw.qgq.Bean;

import java.util.List;

/**
 * The outer state is an int, while the nested DataBeanX declares state and status as String. The
 * two levels are separate fields.
 */
public class Logistics_Message_Bean {

    /**
     * data : {"message":"","status":"","state":"","data":[{"ftime":"2020-05-06 08:55:29","time":"2020-05-06 08:55","context":"【宿州市】申通快递 已揽收"}],"ischeck":"1","condition":"F00","com":"shentong","nu":"string"}
     * message : string
     * state : 0
     * pages : 0
     */

    public DataBeanX data;
    public String message;
    public int state;
    public int pages;

    public static class DataBeanX {
        /**
         * message :
         * status :
         * state :
         * data : [{"ftime":"2020-05-06 08:55:29","time":"2020-05-06 08:55","context":"【宿州市】申通快递 已揽收"}]
         * ischeck : 1
         * condition : F00
         * com : shentong
         * nu : string
         */

        public String message;
        public String status;
        public String state;
        /**
         * ischeck is a String, so compare it as text, e.g. "1", and not as the number 1.
         */
        public String ischeck;
        public String condition;
        public String com;
        public String nu;
        public List<DataBean> data;

        /**
         * In the sample, ftime carries seconds and time stops at minutes. Both are plain Strings
         * and are not parsed here.
         */
        public static class DataBean {
            /**
             * ftime : 2020-05-06 08:55:29
             * time : 2020-05-06 08:55
             * context : 【宿州市】申通快递 已揽收
             */

            public String ftime;
            public String time;
            public String context;
        }
    }
}
