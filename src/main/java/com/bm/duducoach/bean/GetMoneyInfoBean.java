package com.bm.duducoach.bean;

/**
 * 提现信息 (order/getCashInfo): what can be drawn now, the total, and the teacher's name, card and
 * id (attachment.teacher_id, sent back with the withdrawal).
 */
public class GetMoneyInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AttachmentBean attachment;
        /**
         * tixianAmount is the part that can be drawn now; totalAmount is the overall sum.
         */
        private String tixianAmount;
        private String totalAmount;
        private String teaName;
        private String cardNo;

        public AttachmentBean getAttachment() {
            return attachment;
        }

        public String getTixianAmount() {
            return tixianAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTeaName() {
            return teaName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public static class AttachmentBean {

            /**
             * This id goes back with the withdrawal. The name keeps the server's underscore key,
             * like the getter.
             */
            private String teacher_id;

            public String getTeacher_id() {
                return teacher_id;
            }
        }
    }
}
