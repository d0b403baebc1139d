/*
 * Maps a list of banner entries. Each has an image address in img_Url, a commodityId, an
 * activityUrl and the isActivity flag, which is 1 in the sample.
 */
package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class IndexBanner_bean {

    /**
     * data : [{"commodityId":2,"isActivity":1,"activityUrl":"https://www.baidu.com/","img_Url":"http://www.baidu.com","id":3}]
     * state : 1
     * message : sss
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * commodityId : 2
         * isActivity : 1
         * activityUrl : https://www.baidu.com/
         * img_Url : http://www.baidu.com
         * id : 3
         */

        public int commodityId;
        public int isActivity;
        public String activityUrl;
        public String img_Url;
        public int id;
    }
}
