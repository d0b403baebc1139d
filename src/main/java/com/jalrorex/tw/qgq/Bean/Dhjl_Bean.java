/*
 * Maps a paged list of records, with pages giving the page count. Each record links a user to a
 * commodity through an order number and a redeem code. It also carries receiving name, phone and
 * address, shipping codes, send and accept times, and status fields. The commodity comes nested
 * whole in commodityBean. create_date and commodityBean.createTime arrive as date objects broken
 * into parts, while createTime is already a formatted string. Several keys appear twice in
 * different spellings, such as accept_time and acceptTime or sent_time and sentTime, and each
 * spelling is mapped to its own field.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class Dhjl_Bean {

    /**
     * state : 1
     * message : 查询成功！
     * pages : 1
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * commodityBean : {"createTime":{"date":29,"day":1,"hours":20,"minutes":1,"month":0,"seconds":6,"time":1548763266445,"timezoneOffset":-480,"year":119},"price":55,"discount":90,"num":0,"isNew":1,"isEveryday":1,"isBonusPoints":1,"isAgent":1,"isClipCoupons":1,"functionalClassification":3,"regionalClassification":1,"percentage1":20,"percentage2":20,"inventory":999,"cost":135.33,"netContent":"6-8","status":1,"id":14,"name":"阳光蓝莓","hd":"蓝莓","placeOfOrigin":"山西"}
         * commodity_id :
         * create_date : {"date":30,"day":2,"hours":8,"minutes":58,"month":0,"seconds":57,"time":1548809937511,"timezoneOffset":-480,"year":119}
         * createTime : 2018-12-30 08:58:57
         * emsCode : null
         * price : 50.0
         * is_agent :
         * sentTime :
         * send_status :
         * exchange_status : 0
         * product_name : 高端原味哈密瓜
         * accept_time : null
         * game_id :
         * userId : 2
         * remarks :
         * is_it_done :
         * id : 1
         * sent_time : null
         * emsCompCode : null
         * order_no : 1258085757
         * redeem_code :
         */

        public CommodityBeanBean commodityBean;
        /**
         * A String and empty in the sample; the numeric commodity id is commodityBean.id.
         */
        public String commodity_id;
        public CreateDateBean create_date;
        public String receiving_address;
        public String acceptTime;
        public String emsCode;
        public int price;
        public String is_agent;
        public String sentTime;
        public String receiving_phone;
        public String send_status;
        public String register_phone;
        /**
         * exchange_status is numeric, but send_status and is_it_done are Strings and empty in the
         * sample. Test those two with TextUtils.isEmpty or equals, not against 0.
         */
        public int exchange_status;
        public String product_name;
        public String receiving_name;
        /**
         * accept_time and sent_time are typed Object and null in the sample, so any value has to
         * be cast before use; the camel-case acceptTime and sentTime are separate keys.
         */
        public Object accept_time;
        public String game_id;
        public int userId;
        public String remarks;
        public String is_it_done;
        public int id;
        public Object sent_time;
        public String emsCompCode;
        /**
         * order_no and redeem_code are Strings, so all-digit values such as 1258085757 keep any
         * leading zeros.
         */
        public String order_no;
        public String nick;
        public String redeem_code;
        public String createTime;

        /**
         * Has the same fields as Dhcp_Bean.DataBean, with int price and double cost. Its
         * CreateTimeBean keeps its fields private, though.
         */
        public static class CommodityBeanBean {
            /**
             * createTime : {"date":29,"day":1,"hours":20,"minutes":1,"month":0,"seconds":6,"time":1548763266445,"timezoneOffset":-480,"year":119}
             * price : 55
             * discount : 90
             * num : 0
             * isNew : 1
             * isEveryday : 1
             * isBonusPoints : 1
             * isAgent : 1
             * isClipCoupons : 1
             * functionalClassification : 3
             * regionalClassification : 1
             * percentage1 : 20
             * percentage2 : 20
             * inventory : 999
             * cost : 135.33
             * netContent : 6-8
             * status : 1
             * id : 14
             * name : 阳光蓝莓
             * hd : 蓝莓
             * placeOfOrigin 山西
             */

            public String cover_images;
            public CreateTimeBean createTime;
            public String desc;
            public String details;
            public int price;
            public int discount;
            public int num;
            public int isNew;
            public int isEveryday;
            public int isAgent;
            public int functionalClassification;
            public int percentage1;
            public int percentage2;
            public int inventory;
            public double cost;
            public int status;
            public String hd;
            public String netContent;
            public int isBonusPoints;
            public int isClipCoupons;
            public int salesVolume;
            public int regionalClassification;
            public String placeOfOrigin;
            public int id;
            public String name;

            /**
             * Mirrors a serialized java.util.Date with epoch milliseconds in time. The fields are
             * private with no accessors, so nothing shown reads them.
             */
            public static class CreateTimeBean {
                /**
                 * date : 29
                 * day : 1
                 * hours : 20
                 * minutes : 1
                 * month : 0
                 * seconds : 6
                 * time : 1548763266445
                 * timezoneOffset : -480
                 * year : 119
                 */

                private int date;
                private int day;
                private int hours;
                private int minutes;
                private int month;
                private int seconds;
                private long time;
                private int timezoneOffset;
                private int year;
                private int nanos;
            }
        }

        /**
         * Same date shape as CommodityBeanBean.CreateTimeBean under a different name, also private
         * with no accessors; the string createTime is a separate key.
         */
        public static class CreateDateBean {
            /**
             * date : 30
             * day : 2
             * hours : 8
             * minutes : 58
             * month : 0
             * seconds : 57
             * time : 1548809937511
             * timezoneOffset : -480
             * year : 119
             */

            private int date;
            private int day;
            private int hours;
            private int minutes;
            private int month;
            private int seconds;
            private long time;
            private int timezoneOffset;
            private int year;
            private int nanos;

        }
    }
}
