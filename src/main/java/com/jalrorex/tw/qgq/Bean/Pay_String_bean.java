package com.jalrorex.tw.qgq.Bean;

/**
 * data is a plain String here rather than an object or a list.
 */
public class Pay_String_bean {

    /**
     * message : string
     * data : string
     * state : 0
     * pages : 0
     */

    public String message;
    public String data;
    public int state;
    public int pages;
}
