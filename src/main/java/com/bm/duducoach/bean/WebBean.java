/*
 * Extends BaseBean with one nested DataBean whose only content is a url string; both levels expose
 * getters but no setters.
 */
package com.bm.duducoach.bean;

/**
 * 网页地址 (student/selectActivityViewInfo and the banner pages).
 */
public class WebBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
