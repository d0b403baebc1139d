package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class cyzx_cwmx_bean {

    /**
     * message : string
     * data : [{"id":0,"orderNo":"string","price":0,"time":"string","type":0,"userId":0,"name":"string","phone":"string","huoLi":0,"jiBie":0,"biLi":0}]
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
         * orderNo : string
         * price : 0.0
         * time : string
         * type : 0
         * userId : 0
         * name : string
         * phone : string
         * huoLi : 0.0
         * jiBie : 0
         * biLi : 0
         */

        public String orderNo;
        /**
         * price and huoLi are boxed Double and can be null. biLi and jiBie are int and read 0 when
         * unset. The field order here differs from the sample's key order.
         */
        public Double price;
        public String time;
        public int type;
        public String name;
        public String phone;
        public Double huoLi;
        public int jiBie;
        public int biLi;
        public int userId;
        public int id;
    }
}
