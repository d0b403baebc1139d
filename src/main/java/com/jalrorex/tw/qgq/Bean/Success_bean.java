package com.jalrorex.tw.qgq.Bean;

public class Success_bean {

    /**
     * message : string
     * data : {}
     * state : 0
     * pages : 0
     */

    public String message;
    /**
     * data is typed Object because the sample shows only {}, so cast it before use.
     */
    public Object data;
    public int state;
    public int pages;
}
