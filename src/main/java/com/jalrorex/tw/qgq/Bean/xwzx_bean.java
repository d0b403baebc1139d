/*
 * Plain holder, no logic: reply message, state, page count and DataBean entries of id, name, desc
 * and imgUrl.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

/**
 * Product news articles (news/getNews, news/getCollectionNews), one page.
 */
public class xwzx_bean {
    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        public String desc;
        public String imgUrl;
    }
}
