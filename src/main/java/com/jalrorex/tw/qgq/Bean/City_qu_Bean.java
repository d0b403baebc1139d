/*
 * Maps an area list reply in which each DataBean is one row with areaId, parentId, areaName and
 * sort.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class City_qu_Bean {

    /**
     * data : [{"areaId":1,"parentId":1,"areaName":"朝阳区","sort":1},{"areaId":2,"parentId":1,"areaName":"丰台区","sort":1},{"areaId":3,"parentId":1,"areaName":"海淀区","sort":1},{"areaId":4,"parentId":1,"areaName":"西城区","sort":1},{"areaId":5,"parentId":1,"areaName":"东城区","sort":1}]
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
         * areaId : 1
         * parentId : 1
         * areaName : 朝阳区
         * sort : 1
         */

        public int areaId;
        public int parentId;
        public String areaName;
        public int sort;

        /**
         * Returns areaName alone, so an adapter that renders items with toString, as ArrayAdapter
         * does, shows just the name.
         */
        @Override
        public String toString() {
            return areaName;
        }
    }
}
