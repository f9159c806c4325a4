package com.bm.duducoach.bean;

/**
 * 加盟 (teacher/registerTeacherInfo): the teacher's identity and states after sign-up.
 */
public class JoinBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String teaNo;
        private String phone;
        private String isDraw;
        private String testStatus;

        public String getId() {
            return id;
        }

        public String getTeaNo() {
            return teaNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getIsDraw() {
            return isDraw;
        }

        public String getTestStatus() {
            return testStatus;
        }
    }
}
