package com.bm.duducoach.bean;

/**
 * 教练当前的出车状态 (teacher/getOperStatus): "1" ready, "2" on the way, "3" arrived, "4" student on board.
 */
public class CoachStatusBean extends SimpleBean {
}
