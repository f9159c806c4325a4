package com.bm.duducoach.bean;

/**
 * 我要出发 (order/sendArriveMessage): "Y" departed, "N" another order is on a trip.
 */
public class DataStringBean extends SimpleBean {
}
