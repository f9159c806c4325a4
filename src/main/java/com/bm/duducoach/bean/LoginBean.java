/*
 * Read-only holder for the login answer. JoinBean extends it, so sign-up answers are read through
 * the same getters. Every state is a string code compared as text, and any field the answer lacks
 * stays null.
 */
package com.bm.duducoach.bean;

/**
 * 登录 (student/toLogin): the teacher's identity and states (attaStatus review, testStatus
 * interview, isDraw wheel, carType "1" manual / "0" automatic).
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String teaNo;
        private String phone;
        private String testStatus;
        private String carType;
        private String attaStatus;
        private String isDraw;

        public String getId() {
            return id;
        }

        public String getTeaNo() {
            return teaNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getTestStatus() {
            return testStatus;
        }

        public String getCarType() {
            return carType;
        }

        public String getAttaStatus() {
            return attaStatus;
        }

        public String getIsDraw() {
            return isDraw;
        }
    }
}
