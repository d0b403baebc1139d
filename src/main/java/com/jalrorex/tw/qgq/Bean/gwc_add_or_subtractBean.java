package com.jalrorex.tw.qgq.Bean;

public class gwc_add_or_subtractBean {

    /**
     * message : string
     * data : {}
     * state : 0
     * pages : 0
     */

    public String message;
    /**
     * The sample only ever shows {} for data, so it is typed Object and needs a cast.
     */
    public Object data;
    public int state;
    public int pages;
}
