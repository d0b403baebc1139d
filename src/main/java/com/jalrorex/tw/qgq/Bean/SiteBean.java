/*
 * Models a JSON response listing addresses in data, with each DataBean following the sample below.
 * DataBean adds a selection flag and a toString for readable output.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class SiteBean {

    /**
     * message : string
     * data : [{"id":0,"userId":0,"phone":"string","consignee":"string","province":0,"city":0,"area":0,"areaStr":"string","xxdz":"string","isDefault":0}]
     * state : 0
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 0
         * userId : 0
         * phone : string
         * consignee : string
         * province : 0
         * city : 0
         * area : 0
         * areaStr : string
         * xxdz : string
         * isDefault : 0
         */

        public int id;
        public int userId;
        public String phone;
        public String consignee;
        public int province;
        public int city;
        public int area;
        public String areaStr;
        public String xxdz;
        public int isDefault;
        /**
         * isselect has no key in the sample JSON, so it begins false and changes only when code
         * assigns it.
         */
        public boolean isselect;

        @Override
        public String toString() {
            // Prints every field, with isselect last. String values appear in single quotes, so a
            // null areaStr prints as areaStr='null', which reads like the word null.
            return "DataBean{" +
                    "area=" + area +
                    ", areaStr='" + areaStr + '\'' +
                    ", city=" + city +
                    ", consignee='" + consignee + '\'' +
                    ", id=" + id +
                    ", isDefault=" + isDefault +
                    ", phone='" + phone + '\'' +
                    ", province=" + province +
                    ", userId=" + userId +
                    ", xxdz='" + xxdz + '\'' +
                    ", isselect=" + isselect +
                    '}';
        }
    }
}
