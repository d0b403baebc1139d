package com.jalrorex.tw.qgq.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with its nested class. The List in data must also be serializable at runtime
 * for writing to succeed, and field changes alter the computed serialVersionUID.
 */
public class Return_bean implements Serializable {

    /**
     * message : string
     * data : [{"id":0,"orderId":0,"orderNo":"string","commodityId":0,"tradeNo":"string","amount":0,"num":0,"express":"string","expressNo":"string","status":0,"paymentTime":"string","price":0,"discount":0,"commodityName":"string","commodityMass":"string","img":"string","reason":"string","reasonImg":"string","userPhone":"string","expressPhone":"string","userId":0,"createTime":"string","time":"string","explain":"string"}]
     * state : 0
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * id : 0
         * orderId : 0
         * orderNo : string
         * commodityId : 0
         * tradeNo : string
         * amount : 0
         * num : 0
         * express : string
         * expressNo : string
         * status : 0
         * paymentTime : string
         * price : 0
         * discount : 0
         * commodityName : string
         * commodityMass : string
         * img : string
         * reason : string
         * reasonImg : string
         * userPhone : string
         * expressPhone : string
         * userId : 0
         * createTime : string
         * time : string
         * explain : string
         */

        public int id;
        public int orderId;
        public String orderNo;
        public int commodityId;
        public String tradeNo;
        /**
         * amount and price are boxed Double and can be null, so check them before unboxing to
         * avoid NullPointerException.
         */
        public Double amount;
        public int num;
        public String express;
        public String expressNo;
        public int status;
        /**
         * paymentTime, createTime and time are Strings and are not parsed here.
         */
        public String paymentTime;
        public Double price;
        /**
         * discount is int beside the Double price, so it holds whole numbers only.
         */
        public int discount;
        public String commodityName;
        public String commodityMass;
        public String img;
        public String reason;
        public String reasonImg;
        public String userPhone;
        public String expressPhone;
        public int userId;
        public String createTime;
        public String time;
        public String explain;
    }
}
