package com.bm.duducoach.bean;

/**
 * 加盟 (teacher/registerTeacherInfo): the teacher's identity and states after sign-up, the same
 * data a login answers with.
 */
public class JoinBean extends LoginBean {
}
