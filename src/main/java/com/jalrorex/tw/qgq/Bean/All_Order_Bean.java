/*
 * Maps the all-orders list reply. state and message report on the query, pages gives the page
 * count, and data holds one entry per order. Each order carries its own paymentAmount, status and
 * num, plus list, the commodity lines of that order with buyer, delivery, agent and payment
 * details. Every class implements Serializable, which Java serialization needs across the whole
 * object graph, so an order can be put whole into an Intent extra.
 */
package com.jalrorex.tw.qgq.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 全部订单bean
 */
public class All_Order_Bean implements Serializable {

    /**
     * state : 1
     * message : 查询成功！
     * pages : 11
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * paymentAmount : 170.0
         * superAgentId : 0
         * status : 1
         * orderNo : 1130150301
         * num : 2
         * upAgentId : 0
         */

        public Double paymentAmount;
        public int status;
        public String orderNo;
        public int num;
        public double walletpayment;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            /**
             * createTime : 2019-01-03 15:03:01
             * note : 测试放假前发出
             * paymentAmount : 170.0
             * superAgentId : 0
             * upAgentId : 0
             * commodityId : 6
             * commodityMass : 高端/个 500g*4
             * id : 1
             * commodityName : 高端原味哈密瓜 500g/个
             * shengDaiId : 10003
             * status : 1
             * discount : 90
             * orderAmount : 170.0
             * price : 70.0
             * orderNo : 1130150301
             * nums : 2
             * userId : 2
             */

            public String address;
            public String createTime;
            public String note;
            public String phone;
            public String commodityMass;
            public int id;
            public String commodityName;
            public int shengDaiId;
            public int status;
            /**
             * Whole-number percent, 90 in the sample; Dsh_Order_Adapter applies the same field
             * from Dfh_Dsh_Dpj_Bean as price * discount / 100.
             */
            public int discount;
            public int nums;
            public String img;
            public String acceptName;
            public String acceptPhone;
            public String acceptTime;
            public String mess;
            public double price;
            public Double paymentAmount;
            public int transactionType;
            public double upAgentFanLi;
            public int isFanLi;
            public int userId;
            public String deliveryTime;
            public String evaluateTime;
            public int superAgentId;
            public int upAgentId;
            public int commodityId;
            public int isAgent;
            public String upAgentName;
            public String upAgentPhone;
            public double superAgentFanLi;
            public String superAgentName;
            public String superAgentPhone;
            public String tradeNo;
            public String emsCode;
            public String emsCompCode;
            public int type;
            public int prop;
            /**
             * postage and orderAmount are boxed here while price is a primitive double, so only
             * the boxed fields can come out null.
             */
            public Double postage;
            public Double orderAmount;
            public String orderNo;
            public String modifyTime;
            public String paymentTime;
        }
    }
}
