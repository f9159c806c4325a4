package com.bm.duducoach.bean;

/**
 * 计费开始后的分钟数 (order/getStartTime): whole minutes since charging started.
 */
public class BeginTimeBean extends SimpleBean {
}
