package com.bm.duducoach.bean;

/**
 * An answer whose data is one string, such as "Y" / "N".
 */
public class SimpleBean extends BaseBean {

    /**
     * The whole payload is one string; subclasses differ only in what it means.
     */
    private String data;

    public String getData() {
        return data;
    }
}
