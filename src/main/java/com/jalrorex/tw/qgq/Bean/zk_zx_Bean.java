package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class zk_zx_Bean {

    /**
     * message : string
     * data : [{"id":0,"imgUrl":"string","mess":"string","name":"string"}]
     * state : 0
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    /**
     * All four fields mirror the sample keys. id reads 0 and the Strings read null when not set.
     */
    public static class DataBean {
        /**
         * id : 0
         * imgUrl : string
         * mess : string
         * name : string
         */

        public int id;
        public String imgUrl;
        public String mess;
        public String name;
    }
}
