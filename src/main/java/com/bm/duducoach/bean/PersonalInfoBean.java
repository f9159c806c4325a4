/*
 * Read-only holder for the teacher card answer. All values, including the order count, star count
 * and rates, are strings. A screen that needs numbers must parse them and handle null when a field
 * is missing.
 */
package com.bm.duducoach.bean;

/**
 * 个人信息 (teacher/selectTeacherInfo): the teacher's card; result is the star count and score
 * the good-rating rate.
 */
public class PersonalInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headUrl;
        private String phone;
        private String teaName;
        private String teaNo;
        private String orderNum;
        private String goodRatHalf;
        private String result;
        private String score;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getTeaName() {
            return teaName;
        }

        public String getTeaNo() {
            return teaNo;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getGoodRatHalf() {
            return goodRatHalf;
        }

        public String getResult() {
            return result;
        }

        public String getScore() {
            return score;
        }
    }
}
