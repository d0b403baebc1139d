package com.jalrorex.tw.qgq.Bean;

import java.util.List;

/**
 * Commodity list rows, bound by index_hot_commodity_Adapter, index_hot_commodity_heng_Adapter
 * and Xszk_commodity_item_Adapter.
 */
public class CommodityItemBean {

    /**
     * data : [{"createTime":null,"price":31963,"discount":90,"num":0,"isNew":1,"isEveryday":0,"isBonusPoints":0,"isAgent":0,"isClipCoupons":1,"functionalClassification":0,"regionalClassification":0,"percentage":0,"inventory":21,"cost":88.4,"netContent":"哈密瓜","status":1,"id":2,"name":"樱桃","hd":"哈密瓜"}]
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
         * createTime : null
         * price : 31963.0
         * discount : 90
         * num : 0
         * isNew : 1
         * isEveryday : 0
         * isBonusPoints : 0
         * isAgent : 0
         * isClipCoupons : 1
         * functionalClassification : 0
         * regionalClassification : 0
         * percentage : 0
         * inventory : 21
         * cost : 88.4
         * netContent : 哈密瓜
         * status : 1
         * id : 2
         * name : 樱桃
         * hd : 哈密瓜
         */

        public Object createTime;
        /**
         * The adapter multiplies this, so a null price throws there.
         */
        public Double price;
        public int discount;
        public int num;
        public int isNew;
        public int isEveryday;
        public int isAgent;
        public int functionalClassification;
        public String hd;
        public int percentage;
        public int inventory;
        /**
         * A double here; the sample value 88.4 needs the fraction.
         */
        public double cost;
        public int status;
        public String netContent;
        public int isBonusPoints;
        public int isClipCoupons;
        public int salesVolume;
        public int regionalClassification;
        public String cover_images;
        public String desc;
        public String details;
        public String name;
        public int id;
    }
}
