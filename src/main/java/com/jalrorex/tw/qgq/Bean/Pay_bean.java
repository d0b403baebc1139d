/*
 * Models a JSON response carrying one order summary in data, whose list holds the items, following
 * the sample below. The outer class, DataBean and ListBean all implement Serializable, so the
 * whole object tree can go through Java serialization.
 */
package com.jalrorex.tw.qgq.Bean;

import java.io.Serializable;
import java.util.List;

public class Pay_bean implements Serializable {

    /**
     * message : string
     * data : {"isby":0,"orderAmount":123,"orderNo":"a21312321","paymentAmount":123,"name":"string","phone":"string","areaStr":"string","allNum":3,"list":[{"price":123,"discount":0,"num":"16","desc":"描述描述","url":"string"}]}
     * state : 0
     * pages : 0
     */

    public String message;
    public DataBean data;
    public int state;
    public int pages;

    public static class DataBean implements Serializable {
        /**
         * isby : 0
         * orderAmount : 123
         * orderNo : a21312321
         * paymentAmount : 123
         * name : string
         * phone : string
         * areaStr : string
         * allNum : 3
         * list : [{"price":123,"discount":0,"num":"16","desc":"描述描述","url":"string"}]
         */

        public int isby;
        /**
         * orderAmount is int while paymentAmount is double, so only the payment total can keep a
         * fraction such as 12.5.
         */
        public int orderAmount;
        public String orderNo;
        public double paymentAmount;
        public String name;
        public String phone;
        public String areaStr;
        public int allNum;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            /**
             * price : 123.0
             * discount : 0
             * num : 16
             * desc : 描述描述
             * url : string
             */

            public double price;
            public int discount;
            /**
             * num is a String, matching the quoted "16" in the sample, so arithmetic on it needs a
             * parse such as Integer.parseInt first.
             */
            public String num;
            public String desc;
            public String url;
        }
    }
}
