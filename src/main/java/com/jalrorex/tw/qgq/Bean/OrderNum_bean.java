package com.jalrorex.tw.qgq.Bean;

public class OrderNum_bean {


    /**
     * message : string
     * data : {"dfk":0,"dfh":0,"dshh":0,"dpj":0}
     * state : 0
     * pages : 0
     */

    public String message;
    public DataBean data;
    public int state;
    public int pages;

    /**
     * Four int fields, each 0 unless set, so a missing value and a real 0 look the same.
     */
    public static class DataBean {
        /**
         * dfk : 0
         * dfh : 0
         * dshh : 0
         * dpj : 0
         */

        public int dfk;
        public int dfh;
        public int dshh;
        public int dpj;
    }
}
