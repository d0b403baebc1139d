package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class cyzx_wdxj_ejdl_bean {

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
     * Same fields as cyzx_wdxj_bean.DataBean. Java treats them as unrelated types, so copy values
     * field by field.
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
