package com.bm.duducoach.bean;

/**
 * What every server answer carries: status ("1" done, "0" refused) and msg. Answers that carry
 * data extend it.
 */
public class BaseBean {

    /**
     * status has no getter in this class; only msg is exposed.
     */
    private String status;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
