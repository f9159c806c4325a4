package com.bm.duducoach.bean;

/**
 * 版本更新 (version/getVersion): the newest version (three numbers) and its download path.
 */
public class UpdateBean extends BaseBean {

    /**
     * No setter or constructor sets this, so getData returns null until the field is filled by
     * name.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a string, not a number.
         */
        private String android_version;
        private String android_url;

        public String getAndroid_version() {
            return android_version;
        }

        public String getAndroid_url() {
            return android_url;
        }
    }
}
