/*
 * Maps an area list reply with rows of areaId, parentId, areaName and sort; in the sample each
 * row's parentId equals its own areaId.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class City_sheng_Bean {

    /**
     * data : [{"areaId":1,"parentId":1,"areaName":"北京市","sort":1},{"areaId":2,"parentId":2,"areaName":"天津市","sort":2},{"areaId":3,"parentId":3,"areaName":"河北省","sort":3},{"areaId":4,"parentId":4,"areaName":"山西省","sort":4},{"areaId":5,"parentId":5,"areaName":"内蒙古自治区","sort":5}]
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
         * areaName : 北京市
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
