/*
 * Plain data with getters only. The sum and every amount and date are strings, so callers must
 * parse them or show them as text. An answer without data, or without cashLogList, leaves those
 * getters returning null.
 */
package com.bm.duducoach.bean;

import java.util.List;

/**
 * 已提现明细 (order/getCashList): the sum drawn and one page of withdrawals.
 */
public class GetDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sumAmount;
        private List<CashLogListBean> cashLogList;

        public String getSumAmount() {
            return sumAmount;
        }

        public List<CashLogListBean> getCashLogList() {
            return cashLogList;
        }

        public static class CashLogListBean {

            private String createdateText;
            private String cashAmount;

            public String getCreatedateText() {
                return createdateText;
            }

            public String getCashAmount() {
                return cashAmount;
            }
        }
    }
}
