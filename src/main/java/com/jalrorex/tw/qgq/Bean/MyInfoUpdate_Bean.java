package com.jalrorex.tw.qgq.Bean;

/**
 * Wrapper holding a single user record in data, not a list. data stays null until assigned.
 */
public class MyInfoUpdate_Bean {

    /**
     * message : string
     * data : {"userId":0,"name":"string","phone":"string","password":"string","headPortrait":"string","nick":"string","sex":0,"address":"string","openId":"string","aJiId":0,"bJiId":0,"shengDaiId":0,"inviteCode":"string","integral":0,"token":"string","createTime":"string","isSign":"string","tiXianName":"string","remainder":0,"amount":0,"leijishouru":0,"zhifubao":"string","yinhangka":"string","isAgent":0,"dlTime":"string"}
     * state : 0
     * pages : 0
     */

    public String message;
    public DataBean data;
    public int state;
    public int pages;

    public static class DataBean {
        /**
         * userId : 0
         * name : string
         * phone : string
         * password : string
         * headPortrait : string
         * nick : string
         * sex : 0
         * address : string
         * openId : string
         * aJiId : 0
         * bJiId : 0
         * shengDaiId : 0
         * inviteCode : string
         * integral : 0
         * token : string
         * createTime : string
         * isSign : string
         * tiXianName : string
         * remainder : 0
         * amount : 0
         * leijishouru : 0
         * zhifubao : string
         * yinhangka : string
         * isAgent : 0
         * dlTime : string
         */

        public int userId;
        public String name;
        public String phone;
        public String password;
        public String headPortrait;
        public String nick;
        /**
         * sex is an int here but a String in Register_and_LoginBean, so values do not copy between
         * the two without conversion.
         */
        public int sex;
        public String address;
        public String openId;
        public int aJiId;
        public int bJiId;
        public int shengDaiId;
        public String inviteCode;
        public int integral;
        public String token;
        public String createTime;
        /**
         * isSign is a String here and an int in getSign_bean.
         */
        public String isSign;
        public String tiXianName;
        /**
         * remainder, amount and leijishouru are primitive double. They are never null and read 0.0
         * when not set, unlike the boxed Double fields in Register_and_LoginBean.
         */
        public double remainder;
        public double amount;
        public double leijishouru;
        public String zhifubao;
        public String yinhangka;
        public int isAgent;
        public String dlTime;
    }
}
