package com.jalrorex.tw.qgq.Bean;

public class getSign_bean {

    /**
     * message : string
     * data : {"userId":0,"name":"string","phone":"string","password":"string","headPortrait":"string","nick":"string","sex":0,"isSign":0,"createTime":"string","integral":0,"wallet":0,"token":"string"}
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
         * isSign : 0
         * createTime : string
         * integral : 0
         * wallet : 0
         * token : string
         */

        public int userId;
        public String name;
        public String phone;
        public String password;
        public String headPortrait;
        public String nick;
        public int sex;
        /**
         * isSign is an int here, while MyInfoUpdate_Bean and Register_and_LoginBean hold it as a
         * String. sex is an int here too.
         */
        public int isSign;
        public String createTime;
        public int integral;
        /**
         * wallet is primitive double, never null, and reads 0.0 when not set.
         */
        public double wallet;
        public String token;
    }
}
