package com.jalrorex.tw.qgq.Bean;

import java.util.List;

public class Evaluate_Bean {

    /**
     * state : 1
     * message : 查询成功！
     * pages : 3
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    /**
     * One review of a commodity.
     */
    public static class DataBean {
        /**
         * id : 99
         * userName : api Test
         * isReply : 0
         * isChase : 0
         * userId : 87
         * content : 世界那么大，你做什么呀\\n\\n        。。。。不会吧、
         * stars : 1
         * commodityId : 16
         * createTime : 2019-01-21 13:44:22
         */

        public int id;
        public String userName;
        public int isReply;
        public int isChase;
        public int userId;
        /**
         * The sample text contains escaped newline sequences.
         */
        public String content;
        public int stars;
        /**
         * Absent from the sample, so it can arrive unset.
         */
        public String url;
        public int commodityId;
        public String createTime;
    }
}
