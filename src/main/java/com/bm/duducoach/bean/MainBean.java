package com.bm.duducoach.bean;

import java.util.List;

/**
 * 首页轮播图 (student/selectBannerByType): the banners, each an image path and the page it opens.
 */
public class MainBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * fileUrl is the banner image and url the page a tap opens. title goes with that page.
         */
        private String fileUrl;
        private String title;
        private String url;

        public String getFileUrl() {
            return fileUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
