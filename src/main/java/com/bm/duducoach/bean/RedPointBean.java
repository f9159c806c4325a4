package com.bm.duducoach.bean;

/**
 * 消息小红点 (message/getMessageListByCon read for its flag): isRead is "Y" while any message is
 * unread.
 */
public class RedPointBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Unlike MessageBean rows, "Y" here means some message is still unread.
         */
        private String isRead;

        public String getIsRead() {
            return isRead;
        }
    }
}
