package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class yhq_bean {

    /**
     * message : string
     * data : [{"id":0,"userId":0,"couponId":0,"amounts":0,"full":0,"isUse":0,"endTime":"string"}]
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
         * couponId : 0
         * amounts : 0
         * full : 0
         * isUse : 0
         * endTime : string
         */

        public int id;
        public int userId;
        public int couponId;
        /**
         * amounts and full are int, so only whole values fit. isUse is an int too, and endTime
         * stays an unparsed String.
         */
        public int amounts;
        public int full;
        public int isUse;
        public String endTime;
    }
}
