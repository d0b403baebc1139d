package com.jalrorex.tw.qgq.Bean;

import java.util.List;

/**
 * Has no message or pages field, unlike the wrapper beans. price is a boxed Double and may be
 * null.
 */
public class sp_ge_bean {


    /**
     * price : 3
     * specUrl : dasdasdasd
     * state : 0
     * list : [{"id":0,"commodityId":0,"name":"string","specUrl":"string","price":0,"cost":0,"inventory":0,"netContent":"string"}]
     */

    public Double price;
    public String specUrl;
    public int state;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 0
         * commodityId : 0
         * name : string
         * specUrl : string
         * price : 0
         * cost : 0
         * inventory : 0
         * netContent : string
         */

        public int id;
        public int commodityId;
        public String name;
        public String specUrl;
        public Double price;
        public int cost;
        public int inventory;
        public String netContent;
        /**
         * isSelected is absent from the sample and defaults to false. cost and inventory are int.
         */
        public boolean isSelected;
    }
}
