/*
 * Maps a list of plans. Each has a name, description, whole-number price, an order key, give,
 * validity, isDefault and status. In the sample, validity matches the number in each name: 6, 9
 * and 12. Only one row there has isDefault 1.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class Dzk_Bean {

    /**
     * data : [{"name":"有效期6个月","desc":"购买水果立享9折优惠","price":600,"url":"url","order":3,"give":0,"validity":6,"isDefault":0,"status":1,"createTime":"2017-12-03","id":1},{"name":"有效期9个月","desc":"购买水果立享9折优惠","price":1000,"url":"url","order":1,"give":0,"validity":9,"isDefault":1,"status":1,"createTime":"2017-12-03","id":2},{"name":"有效期12个月","desc":"购买水果立享9折优惠","price":1600,"url":"url","order":2,"give":0,"validity":12,"isDefault":0,"status":1,"createTime":"2017-12-03","id":3}]
     * state : 1
     * message : sss
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * name : 有效期6个月
         * desc : 购买水果立享9折优惠
         * price : 600
         * url : url
         * order : 3
         * give : 0
         * validity : 6
         * isDefault : 0
         * status : 1
         * createTime : 2017-12-03
         * id : 1
         */

        public String name;
        public String desc;
        public int price;
        public String url;
        public int order;
        public int give;
        public int validity;
        public int isDefault;
        public int status;
        public String createTime;
        public int id;
    }
}
