package com.jalrorex.tw.qgq.Bean;

/**
 * Wrapper carrying one record in data, not a list.
 */
public class One_pj_Bean {


    /**
     * message : string
     * data : {"id":0,"commodityId":0,"userId":0,"userName":"string","url":"string","content":"string","createTime":"string","isChase":0,"isReply":0}
     * state : 0
     * pages : 0
     */

    public String message;
    public DataBean data;
    public int state;
    public int pages;

    public static class DataBean {
        /**
         * id : 0
         * commodityId : 0
         * userId : 0
         * userName : string
         * url : string
         * content : string
         * createTime : string
         * isChase : 0
         * isReply : 0
         */

        public int id;
        public int commodityId;
        public int userId;
        public String userName;
        public String url;
        public String content;
        public String createTime;
        /**
         * isChase and isReply are int, not boolean, so test them numerically. Both read 0 when
         * never set.
         */
        public int isChase;
        public int isReply;
    }
}
