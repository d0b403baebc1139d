/*
 * Models a JSON response shaped like the sample below: a top-level message, state and pages, a
 * data list of orders, and inside each order a list of line items. The three classes nest in that
 * order, with Order_Dfk_Bean holding DataBean objects and each DataBean holding ListBean objects,
 * and the field names match the sample keys one to one. All three classes implement Serializable,
 * so a whole response or a single order can go through Java object serialization.
 */
package com.jalrorex.tw.qgq.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization works for the whole tree only because every nested class implements Serializable
 * as well; default serialization walks each non-transient field and throws
 * NotSerializableException on an object whose class does not.
 */
public class Order_Dfk_Bean implements Serializable {

    /**
     * message : string
     * data : [{"orderNo":"string","status":0,"walletpayment":0,"paymentAmount":0,"createTime":"string","num":0,"list":[{"id":0,"orderNo":"string","commodityName":"string","img":"string","nums":0,"type":0,"price":0,"orderAmount":0,"paymentAmount":0,"commodityMass":"string","commodityId":0,"tradeNo":"string","phone":"string","isAgent":0,"isFanLi":0,"superAgentPhone":"string","upAgentPhone":"string","shengDaiId":0,"upAgentId":0,"superAgentId":0,"upAgentFanLi":0,"superAgentFanLi":0,"createTime":"string","paymentTime":"string","transactionType":0,"postage":0,"discount":0,"prop":0,"mess":"string","superAgentName":"string","upAgentName":"string","userId":0,"acceptName":"string","acceptPhone":"string","address":"string","evaluateTime":"string","status":0,"emsCompCode":"string","emsCode":"string","deliveryTime":"string","acceptTime":"string","modifyTime":"string","note":"string"}]}]
     * state : 0
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    /**
     * Holds one DataBean per order. As an object field it stays null until assigned, so code
     * looping over it must check for null first.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * orderNo : string
         * status : 0
         * walletpayment : 0
         * paymentAmount : 0
         * createTime : string
         * num : 0
         * list : [{"id":0,"orderNo":"string","commodityName":"string","img":"string","nums":0,"type":0,"price":0,"orderAmount":0,"paymentAmount":0,"commodityMass":"string","commodityId":0,"tradeNo":"string","phone":"string","isAgent":0,"isFanLi":0,"superAgentPhone":"string","upAgentPhone":"string","shengDaiId":0,"upAgentId":0,"superAgentId":0,"upAgentFanLi":0,"superAgentFanLi":0,"createTime":"string","paymentTime":"string","transactionType":0,"postage":0,"discount":0,"prop":0,"mess":"string","superAgentName":"string","upAgentName":"string","userId":0,"acceptName":"string","acceptPhone":"string","address":"string","evaluateTime":"string","status":0,"emsCompCode":"string","emsCode":"string","deliveryTime":"string","acceptTime":"string","modifyTime":"string","note":"string"}]
         */

        public String orderNo;
        /**
         * This order-level status is separate from the status on each ListBean, so an item's value
         * can differ from its order's.
         */
        public int status;
        /**
         * walletpayment and paymentAmount are double, so a fractional amount such as 12.5 fits,
         * and the sample's 0 reads as 0.0.
         */
        public double walletpayment;
        public double paymentAmount;
        public String createTime;
        public int num;
        /**
         * Items of this order. Each ListBean also carries its own orderNo field, so an item taken
         * out of this list can still be matched back to its order by that string.
         */
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            /**
             * id : 0
             * orderNo : string
             * commodityName : string
             * img : string
             * nums : 0
             * type : 0
             * price : 0
             * orderAmount : 0
             * paymentAmount : 0
             * commodityMass : string
             * commodityId : 0
             * tradeNo : string
             * phone : string
             * isAgent : 0
             * isFanLi : 0
             * superAgentPhone : string
             * upAgentPhone : string
             * shengDaiId : 0
             * upAgentId : 0
             * superAgentId : 0
             * upAgentFanLi : 0
             * superAgentFanLi : 0
             * createTime : string
             * paymentTime : string
             * transactionType : 0
             * postage : 0
             * discount : 0
             * prop : 0
             * mess : string
             * superAgentName : string
             * upAgentName : string
             * userId : 0
             * acceptName : string
             * acceptPhone : string
             * address : string
             * evaluateTime : string
             * status : 0
             * emsCompCode : string
             * emsCode : string
             * deliveryTime : string
             * acceptTime : string
             * modifyTime : string
             * note : string
             */

            public int id;
            public String orderNo;
            public String commodityName;
            public String img;
            public int nums;
            public int type;
            /**
             * price and paymentAmount are double but orderAmount is int, so a total of 16 fits
             * orderAmount while 16.5 would not.
             */
            public double price;
            public int orderAmount;
            public double paymentAmount;
            public String commodityMass;
            public int commodityId;
            public String tradeNo;
            public String phone;
            public int isAgent;
            public int isFanLi;
            public String superAgentPhone;
            public String upAgentPhone;
            public int shengDaiId;
            public int upAgentId;
            public int superAgentId;
            /**
             * The two FanLi amounts are double, while postage, discount and prop below are int, so
             * only the first two can hold fractions.
             */
            public double upAgentFanLi;
            public double superAgentFanLi;
            /**
             * Times in this class are Strings, as in the sample, unlike the long paymentTime and
             * createTime in Jymx_Bean, so any date arithmetic has to parse them first.
             */
            public String createTime;
            public String paymentTime;
            public int transactionType;
            public int postage;
            public int discount;
            public int prop;
            public String mess;
            public String superAgentName;
            public String upAgentName;
            public int userId;
            public String acceptName;
            public String acceptPhone;
            public String address;
            public String evaluateTime;
            public int status;
            public String emsCompCode;
            public String emsCode;
            public String deliveryTime;
            public String acceptTime;
            public String modifyTime;
            public String note;
        }
    }
}
