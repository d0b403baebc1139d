/*
 * Models a JSON response with one order in data, shaped like the sample below: totals, contact and
 * area fields, a list of items, and two further lists for integral and coupon entries. Unlike
 * Pay_bean, none of its classes implement Serializable.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class Pay_order_Bean {

    /**
     * message : string
     * data : {"list":[{"price":"16","discount":"0","num":"3","desc":"商品描述","url":"string"}],"integralList":[],"orderAmount":16,"allNum":3,"isby":0,"orderNo":"dagd591e37426968375569","name":"2u","phone":"1","areaStr":"山","paymentAmount":16,"integral":0,"couponlist":[]}
     * state : 0
     * pages : 0
     */

    public String message;
    public DataBean data;
    public int state;
    public int pages;

    public static class DataBean {
        /**
         * list : [{"price":"16","discount":"0","num":"3","desc":"商品描述","url":"string"}]
         * integralList : []
         * orderAmount : 16
         * allNum : 3
         * isby : 0
         * orderNo : dagd591e37426968375569
         * name : 2u
         * phone : 1
         * areaStr : 山
         * paymentAmount : 16
         * integral : 0
         * couponlist : []
         */

        public int orderAmount;
        public int allNum;
        public int isby;
        public String orderNo;
        public String name;
        public String phone;
        public String areaStr;
        /**
         * paymentAmount is int here, unlike the double in Pay_bean, so a fractional amount such as
         * 16.5 does not fit.
         */
        public int paymentAmount;
        public int integral;
        public List<ListBean> list;
        /**
         * The wildcard element type leaves the elements typed as Object, so code reading them must
         * cast; the sample shows both lists as empty arrays.
         */
        public List<?> integralList;
        public List<?> couponlist;

        public static class ListBean {
            /**
             * price : 16
             * discount : 0
             * num : 3
             * desc : 商品描述
             * url : string
             */

            public String price;
            public String discount;
            public String num;
            public String desc;
            public String url;
        }
    }
}
