/*
 * Maps one page of orders. Each DataBean is a flat order line holding commodity, buyer, delivery,
 * agent rebate and payment fields. Dsh_Order_Adapter binds these rows, reading img, commodityMass,
 * price, discount, nums and paymentAmount. Both classes implement Serializable, so a row can be
 * written into an Intent extra.
 */
package com.jalrorex.tw.qgq.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待发货&待收货&待评价
 */
public class Dfh_Dsh_Dpj_Bean implements Serializable {

    /**
     * state : 1
     * message : sss
     * pages : 0
     */

    public String message;
    public int state;
    public int pages;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * superAgentId : 0
         * upAgentId : 35
         * commodityId : 7
         * commodityMass : 高端/个 500g*5
         * evaluateTime : 2018-11-29
         * userId : 2
         * id : 10
         * commodityName : 樱桃 500g/个
         * shengDaiId : 10002
         * status : 3
         * paymentAmount : 0.1
         * discount : 90
         * orderAmount : 0.1
         * price : 0.1
         * orderNo : 17120344123
         * nums : 1
         * createTime : 2017-12-03
         * modifyTime : 2017-12-03
         */

        public String img;
        public String address;
        public String phone;
        public String commodityMass;
        public String evaluateTime;
        public int id;
        public String commodityName;
        public int shengDaiId;
        public int status;
        /**
         * Whole-number percent: Dsh_Order_Adapter charges price * discount / 100 and shows the
         * original price only when this is not 100.
         */
        public int discount;
        public int nums;
        public String createTime;
        public String modifyTime;
        public String acceptName;
        public String acceptPhone;
        public String orderNo;
        public String mess;

        public String acceptTime;
        public String deliveryTime;

        public String emsCode;
        public String emsCompCode;
        public String paymentTime;

        public double superAgentFanLi;
        public String superAgentName;
        public String superAgentPhone;

        public double upAgentFanLi;
        public String upAgentName;
        public String upAgentPhone;

        public int transactionType;

        public int isFanLi;
        public int prop;

        public int isAgent;

        public double price;
        /**
         * Primitive double, so a missing value reads as 0.0. Dsh_Order_Adapter prints it as the
         * row total under zong_price.
         */
        public double paymentAmount;

        public int userId;
        public int type;
        public int superAgentId;
        public int upAgentId;
        public int commodityId;
        public String tradeNo;
        public String note;
        public double orderAmount;
        public int postage;
    }

}
