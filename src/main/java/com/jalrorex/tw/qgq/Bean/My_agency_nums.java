package com.jalrorex.tw.qgq.Bean;

public class My_agency_nums {

    /**
     * message : string
     * data : {"er":0,"yi":0}
     * state : 0
     * pages : 0
     */

    public String message;
    public DataBean data;
    public int state;
    public int pages;

    /**
     * Both fields are int, never null, and read 0 when not set.
     */
    public static class DataBean {
        /**
         * er : 0
         * yi : 0
         */

        public int er;
        public int yi;
    }
}
