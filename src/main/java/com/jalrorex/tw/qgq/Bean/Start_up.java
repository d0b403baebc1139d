package com.jalrorex.tw.qgq.Bean;

/**
 * startup_url is not among the sample's keys and stays null unless set.
 */
public class Start_up {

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

    /**
     * startup_url : string
     */

    public String startup_url;
}
