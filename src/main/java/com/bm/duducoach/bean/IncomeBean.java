/*
 * Plain data with getters only for three amounts kept as strings; an amount the answer lacks stays
 * null.
 */
package com.bm.duducoach.bean;

/**
 * 我的收入 (order/getMyIncome): last order's income, the sum settling and the sum withdrawable.
 */
public class IncomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String lastIncome;
        private String balanceAmount;
        private String caseAmount;

        public String getLastIncome() {
            return lastIncome;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getCaseAmount() {
            return caseAmount;
        }
    }
}
