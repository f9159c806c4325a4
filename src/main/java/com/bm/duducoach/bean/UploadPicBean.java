package com.bm.duducoach.bean;

/**
 * 上传图片 (student/uploadImage): the stored path after a "//".
 */
public class UploadPicBean extends SimpleBean {
}
