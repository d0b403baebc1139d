/*
 * Maps the commodity detail reply, whose data is one commodity object. It holds price, percent
 * discount, stock, cost, flags, description, details and origin. Images come both as one string in
 * images and as a list in imagesAll. createTime arrives as a date object broken into parts,
 * mirrored by CreateTimeBean.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class CommodityDetails_Bean {

    /**
     * data : {"createTime":{"date":1,"day":3,"hours":17,"minutes":51,"month":0,"seconds":15,"time":1546815075546,"timezoneOffset":-480,"year":119},"price":32405.5,"discount":95,"num":0,"isNew":0,"isEveryday":0,"isBonusPoints":0,"isAgent":0,"isClipCoupons":0,"functionalClassification":0,"regionalClassification":0,"percentage1":0,"percentage2":0,"inventory":0,"cost":770,"netContent":"770","status":0,"id":2,"name":"大樱桃","hd":"哈密瓜"}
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
         * createTime : {"date":1,"day":3,"hours":17,"minutes":51,"month":0,"seconds":15,"time":1546815075546,"timezoneOffset":-480,"year":119}
         * price : 32405.5
         * discount : 95
         * num : 0
         * isNew : 0
         * isEveryday : 0
         * isBonusPoints : 0
         * isAgent : 0
         * isClipCoupons : 0
         * functionalClassification : 0
         * regionalClassification : 0
         * percentage1 : 0
         * percentage2 : 0
         * inventory : 0
         * cost : 770
         * netContent : 770
         * status : 0
         * id : 2
         * name : 大樱桃
         * hd : 哈密瓜
         */

        public String cover_images;
        public CreateTimeBean createTime;
        public String desc;
        public String details;
        /**
         * Boxed and fractional in the sample (32405.5); a reply without price leaves it null.
         */
        public Double price;
        /**
         * Whole-number percent. For example, 32405.5 * 95 / 100 = 30785.225, which
         * BaseActivity.totalMoney rounds half-up to "30785.23".
         */
        public int discount;
        public int num;
        public int id;
        public String name;
        public int isNew;
        public int isEveryday;
        public int isAgent;
        public int functionalClassification;
        public String hd;
        public int percentage1;
        public int inventory;
        public int cost;
        public int status;
        public String netContent;
        public int isBonusPoints;
        public int percentage2;
        public int isClipCoupons;
        public int salesVolume;
        public int regionalClassification;
        public int commodityId;
        public String placeOfOrigin;
        public String images;

        public int ketuihuo;
        public int isCollection;

        public List<String> imagesAll;

        /**
         * Mirrors a serialized java.util.Date: time is epoch milliseconds, year counts from 1900
         * and month from 0. The sample has no nanos key. The fields are private with no accessors,
         * so nothing shown reads them.
         */
        public static class CreateTimeBean {
            /**
             * date : 1
             * day : 3
             * hours : 17
             * minutes : 51
             * month : 0
             * seconds : 15
             * time : 1546815075546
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
