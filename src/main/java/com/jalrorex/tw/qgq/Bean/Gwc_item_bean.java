/*
 * Maps a paged list of rows, each a commodity entry with user, commodity and demand ids, a
 * quantity in num, price, percent discount, demand text and an addTime date object. Selected is
 * not a reply key. It holds false on every parsed row until app code sets it.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class Gwc_item_bean {

    /**
     * state : 1
     * message : sss
     * pages : 1
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * desc : 地方市
         * price : 31963.0
         * discount : 90
         * num : 3
         * demand : 果品类型直接采摘
         * userId : 2
         * details : <p>肯定会西安大厦富士康</p>
         * id : 5
         * commodityId : 2
         * name : 樱桃
         * demandId : 0
         * status : 1
         * hd : 哈密瓜
         */

        public String desc;
        /**
         * Boxed, so it may be null. With the sample's 31963.0 and discount 90, one unit comes to
         * 31963.0 * 90 / 100 = 28766.7 before multiplying by num.
         */
        public Double price;
        public int discount;
        public int num;
        public String demand;
        public int userId;
        public String details;
        public int id;
        public int commodityId;
        public String name;
        public int demandId;
        public String cover_images;
        public int status;
        public String hd;
        public AddTimeBean addTime;

        //自定义
        public boolean Selected;

        /**
         * Mirrors a serialized java.util.Date with public fields. time is epoch milliseconds, year
         * counts from 1900 and month from 0.
         */
        public static class AddTimeBean {
            /**
             * date : 10
             * day : 2
             * hours : 16
             * minutes : 34
             * month : 0
             * seconds : 38
             * time : 1547109278459
             * timezoneOffset : -480
             * year : 119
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
