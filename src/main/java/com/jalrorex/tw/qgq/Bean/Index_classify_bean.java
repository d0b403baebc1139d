/*
 * Maps a list reply that has no pages field. Each DataBean holds an id, a name, a mess string and
 * four url fields (url, url1, url2, url3); the sample leaves url2 empty.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class Index_classify_bean {

    /**
     * state : 1
     * message : sss
     */

    public String message;
    public int state;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * mess : 1
         * id : 14
         * name : 鲜果分类
         * url2 :
         */

        public String mess;
        public int id;
        public String name;
        public String url1;
        public String url2;
        public String url;
        public String url3;
    }
}
