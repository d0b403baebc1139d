/*
 * Plain holder, no logic: reply message, state, page count and DataBean entries of amounts, desc
 * and range.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

/**
 * The user's red packets (coupon/showUserCoupons), one page.
 */
public class Hb_Item_Bean {
    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        public int amounts;
        public String desc;
        public String range;
    }
}
