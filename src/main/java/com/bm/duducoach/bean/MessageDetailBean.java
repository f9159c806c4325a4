/*
 * Holds the text of one message under data.messages; getData returns null when the answer carries
 * no data.
 */
package com.bm.duducoach.bean;

/**
 * 消息详情 (message/getMessageDetail).
 */
public class MessageDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String messages;

        public String getMessages() {
            return messages;
        }
    }
}
