/*
 * Maps an area list reply with rows of areaId, parentId, areaName and sort; in the sample every
 * row has parentId 1.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class City_shi_Bean {

    /**
     * data : [{"areaId":1,"parentId":1,"areaName":"石家庄市","sort":1},{"areaId":2,"parentId":1,"areaName":"唐山市","sort":1},{"areaId":3,"parentId":1,"areaName":"秦皇岛市","sort":1},{"areaId":4,"parentId":1,"areaName":"邯郸市","sort":1},{"areaId":5,"parentId":1,"areaName":"邢台市","sort":1}]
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
         * areaName : 石家庄市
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
