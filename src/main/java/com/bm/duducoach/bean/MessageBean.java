package com.bm.duducoach.bean;

import java.util.List;

/**
 * 我的消息 (message/getMessageListByCon): one page of messages; isRead "1" read, "2" unread.
 */
public class MessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String messages;
            /**
             * isRead here is "1" for read and "2" for unread, unlike RedPointBean, where "Y" means
             * something is unread.
             */
            private String isRead;

            public String getId() {
                return id;
            }

            public String getMessages() {
                return messages;
            }

            public String getIsRead() {
                return isRead;
            }

            /**
             * The list marks a row read locally once it is opened.
             */
            public void setIsRead(String isRead) {
                // This changes only the local row; the server is not told here.
                this.isRead = isRead;
            }
        }
    }
}
