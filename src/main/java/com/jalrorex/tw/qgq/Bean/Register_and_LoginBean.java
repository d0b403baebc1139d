package com.jalrorex.tw.qgq.Bean;

/**
 * Wrapper for one user record. It has the same data shape as MyInfoUpdate_Bean plus wallet and
 * paymentPassword, with sex held as a String.
 */
public class Register_and_LoginBean {

    /**
     * message : string
     * data : {"userId":0,"name":"string","phone":"string","password":"string","headPortrait":"string","nick":"string","sex":"string","address":"string","openId":"string","aJiId":0,"bJiId":0,"shengDaiId":0,"inviteCode":"string","integral":0,"wallet":0,"token":"string","createTime":"string","isSign":"string","tiXianName":"string","remainder":0,"amount":0,"leijishouru":0,"zhifubao":"string","yinhangka":"string","isAgent":0,"dlTime":"string","paymentPassword":"string"}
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
         * sex : string
         * address : string
         * openId : string
         * aJiId : 0
         * bJiId : 0
         * shengDaiId : 0
         * inviteCode : string
         * integral : 0
         * wallet : 0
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
         * paymentPassword : string
         */

        public int userId;
        public String name;
        public String phone;
        public String password;
        public String headPortrait;
        public String nick;
        public String sex;
        public String address;
        public String openId;
        public int aJiId;
        public int bJiId;
        public int shengDaiId;
        public String inviteCode;
        public int integral;
        /**
         * wallet is primitive double and reads 0.0 when not set.
         */
        public double wallet;
        public String token;
        public String createTime;
        public String isSign;
        public String tiXianName;
        /**
         * remainder, amount and leijishouru are boxed Double and may be null. Unboxing a null one,
         * e.g. into a double or in arithmetic, throws NullPointerException.
         */
        public Double remainder;
        public Double amount;
        public Double leijishouru;
        public String zhifubao;
        public String yinhangka;
        public int isAgent;
        public String dlTime;
        public String paymentPassword;
    }
}
