package com.bm.duducoach.bean;

/**
 * 短信验证码 (student/getValidateCode): the 6-digit code sent to the phone.
 */
public class CodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a String so any leading zeros in the code survive.
         */
        private String validateCode;

        public String getValidateCode() {
            return validateCode;
        }
    }
}
