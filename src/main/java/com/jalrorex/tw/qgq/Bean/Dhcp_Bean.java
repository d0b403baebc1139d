/*
 * Maps a reply carrying one commodity in data. It holds a whole-number price, percent discount,
 * stock, cost, two percentage fields, flags and origin, plus a createTime date object broken into
 * parts. Unlike in Banner_bean and CommodityDetails_Bean, every CreateTimeBean field here is
 * public, so callers can read the parts directly.
 */
package com.jalrorex.tw.qgq.Bean;

public class Dhcp_Bean {

    /**
     * state : 1
     * message : 查询成功！
     * pages : 0
     */

    public DataBean data;
    public int state;
    public String message;
    public int pages;

    public static class DataBean {
        /**
         * desc : 水蜜桃皮薄质嫩、汁多香甜，因含有淡淡的水蜜类芳香而得名，
         * createTime : {"date":21,"day":2,"hours":20,"minutes":0,"month":1,"seconds":0,"time":1550750400000,"timezoneOffset":-480,"year":119,"nanos":0}
         * price : 55
         * discount : 90
         * num : 0
         * isNew : 0
         * isEveryday : 1
         * isBonusPoints : 1
         * isAgent : 1
         * isClipCoupons : 1
         * functionalClassification : 3
         * regionalClassification : 1
         * percentage1 : 20
         * percentage2 : 30
         * inventory : 88
         * cost : 127.78
         * netContent : 6-8个
         * status : 1
         * id : 18
         * name : 水蜜桃
         * hd : 2
         * placeOfOrigin : 1
         */

        public String cover_images;
        public CreateTimeBean createTime;
        public String desc;
        public String details;
        /**
         * An int here, where Banner_bean and CommodityDetails_Bean use Double. With the sample's
         * 55 and discount 90, int arithmetic gives 55 * 90 / 100 = 49, while widening to double
         * first gives 49.5.
         */
        public int price;
        public int discount;
        public int num;
        public int isNew;
        public int isEveryday;
        public int isAgent;
        public int functionalClassification;
        public int percentage1;
        public int inventory;
        /**
         * Fractional in the sample (127.78), so it is a double even though price is an int.
         */
        public double cost;
        public int status;
        public String hd;
        public String netContent;
        public int isBonusPoints;
        public int percentage2;
        public int isClipCoupons;
        public int salesVolume;
        public int regionalClassification;
        public int id;
        public String name;

        public String placeOfOrigin;

        /**
         * time is epoch milliseconds; year counts from 1900 and month from 0, as in
         * java.util.Date, so month 1 is the second month.
         */
        public static class CreateTimeBean {
            /**
             * date : 21
             * day : 2
             * hours : 20
             * minutes : 0
             * month : 1
             * seconds : 0
             * time : 1550750400000
             * timezoneOffset : -480
             * year : 119
             * nanos : 0
             */

            public int date;
            public int day;
            public int hours;
            public int minutes;
            public int month;
            public int seconds;
            public long time;
            public int timezoneOffset;
            public int year;
            public int nanos;
        }
    }
}
