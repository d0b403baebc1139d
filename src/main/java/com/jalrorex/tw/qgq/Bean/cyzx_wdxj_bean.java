package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class cyzx_wdxj_bean {

    /**
     * message : string
     * data : [{"userId":0,"name":"string","phone":"string","jibie":"string","createTime":"string"}]
     * state : 0
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    /**
     * Same shape as cyzx_wdxj_ejdl_bean.DataBean, but the types are distinct and one cannot be
     * assigned to the other.
     */
    public static class DataBean {
        /**
         * userId : 0
         * name : string
         * phone : string
         * jibie : string
         * createTime : string
         */

        public String name;
        public String phone;
        public String jibie;
        public String createTime;
        public int userId;
    }
}
