/*
 * Maps a commodity's attribute list. Each DataBean pairs a label in name with its text in desc and
 * points to the commodity through commodityId; the sample has seven rows, all with commodityId 2.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class Commodity_parameter_Bean {

    /**
     * data : [{"id":1,"commodityId":2,"name":"净含量","desc":"430g（大小果搭配）净含量X3盒"},{"id":2,"commodityId":2,"name":"食用方式","desc":"解冻后可直接食用"},{"id":3,"commodityId":2,"name":"果品类型","desc":"直接采摘"},{"id":4,"commodityId":2,"name":"每盒个数","desc":"18-22个"},{"id":5,"commodityId":2,"name":"水果规格","desc":"中果"},{"id":6,"commodityId":2,"name":"保质期","desc":"18个月"},{"id":7,"commodityId":2,"name":"储藏条件","desc":"放入冰箱冷冻保存-18度以下"}]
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
         * id : 1
         * commodityId : 2
         * name : 净含量
         * desc : 430g（大小果搭配）净含量X3盒
         */

        public int id;
        public int commodityId;
        public String name;
        public String desc;
    }
}
