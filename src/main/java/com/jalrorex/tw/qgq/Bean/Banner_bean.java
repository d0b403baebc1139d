/*
 * Maps a reply whose data is a single commodity, not a list. The commodity carries price, percent
 * discount, stock, cost, two percentage fields, several flags and a cover image path. createTime
 * arrives as a date object broken into parts, which CreateTimeBean mirrors field for field.
 */
package com.jalrorex.tw.qgq.Bean;

public class Banner_bean {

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
         * desc : 345
         * createTime : {"date":16,"day":3,"hours":13,"minutes":31,"month":0,"seconds":59,"time":1547616719000,"timezoneOffset":-480,"year":119,"nanos":0}
         * price : 345678
         * discount : 100
         * num : 0
         * isNew : 1
         * isEveryday : 0
         * isBonusPoints : 0
         * isAgent : 0
         * isClipCoupons : 0
         * functionalClassification : 3
         * regionalClassification : 1
         * percentage1 : 20
         * percentage2 : 20
         * inventory : 200
         * cost : 100
         * netContent : 12
         * status : 1
         * id : 14
         * name : 阳光蓝莓
         */

        public String cover_images;
        public CreateTimeBean createTime;
        public String desc;
        public String details;
        /**
         * Boxed, so a reply without price leaves it null rather than 0.0.
         */
        public Double price;
        public int discount;
        public int id;
        public String name;
        public int num;
        /**
         * isNew, isEveryday, isAgent, isBonusPoints and isClipCoupons hold only 0 or 1 in the
         * sample replies.
         */
        public int isNew;
        public int isEveryday;
        public int isAgent;
        public int functionalClassification;
        public int percentage1;
        public int inventory;
        public int cost;
        public int status;
        public String hd;
        public String netContent;
        public int isBonusPoints;
        public int percentage2;
        public int isClipCoupons;
        public int salesVolume;
        public int regionalClassification;

        /**
         * Mirrors a serialized java.util.Date: time is epoch milliseconds, year counts from 1900
         * and month from 0. The fields are private with no accessors, so nothing shown reads them.
         */
        public static class CreateTimeBean {
            /**
             * date : 16
             * day : 3
             * hours : 13
             * minutes : 31
             * month : 0
             * seconds : 59
             * time : 1547616719000
             * timezoneOffset : -480
             * year : 119
             * nanos : 0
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
