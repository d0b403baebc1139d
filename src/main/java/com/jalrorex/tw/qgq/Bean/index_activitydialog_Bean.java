package com.jalrorex.tw.qgq.Bean;

public class index_activitydialog_Bean {

    /**
     * message : string
     * data : {"id":0,"img":"string","url":"string","isEveryTime":0}
     * state : 0
     * pages : 0
     */

    public String message;
    public DataBean data;
    public int state;
    public int pages;

    public static class DataBean {
        /**
         * id : 0
         * img : string
         * url : string
         * isEveryTime : 0
         */

        public int id;
        public String img;
        public String url;
        /**
         * isEveryTime is int rather than boolean. It reads 0 when not set, the same as an explicit
         * 0.
         */
        public int isEveryTime;
    }
}
