/*
 * Gson model of the price list: each DataBean is one plan with its id, description, length in
 * days, type and price.
 */
package com.galtefen.basemoudle.loginVip;

import java.util.List;

/**
 * The VIP price list.
 */
public class VipMoneyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String desc;
        private int vipDays;
        /** 1..6: the plan, from the shortest to the longest */
        private int type;
        /**
         * A double, so a price such as 9.9 comes through as sent; it is not rounded to cents here.
         */
        private double price;

        public int getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public int getVipDays() {
            return vipDays;
        }

        public int getType() {
            return type;
        }

        public double getPrice() {
            return price;
        }
    }
}
