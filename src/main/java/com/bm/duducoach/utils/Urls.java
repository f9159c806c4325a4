/*
 * Builds the server endpoint URLs by joining host, port and context path into baseUrl, then adding
 * a fixed path for each endpoint. All fields are static and are computed once when the class
 * initializes. Reassigning baseIp afterwards therefore does not change baseUrl or any endpoint
 * already built from it.
 */
package com.bm.duducoach.utils;

public class Urls {
    /**
     * The system property "duducoach.baseIp", read once at class load, overrides the default host.
     */
    public static String baseIp = System.getProperty("duducoach.baseIp", "http://203.0.113.10");
    public static String baseCode = ":20141";
    public static String project = "/duduxueche";
    public static String baseUrl = baseIp + baseCode + project;

    /**
     * Every endpoint below is baseUrl plus a path, grouped under /app/student, /app/teacher,
     * /app/order, /app/message or /app/version.
     */
    public static String code = baseUrl + "/app/student/getValidateCode";//获取验证码
    public static String codeisregister = baseUrl + "/app/student/getValidateCodeCheck";//判断电话是否注册
    public static String uploadPic = baseUrl + "/app/student/uploadImage";//上传图片/头像
    public static String signup = baseUrl + "/app/teacher/registerTeacherInfo";//教练填写资料
    public static String wheel = baseUrl + "/app/teacher/modifyCarStatus";//修改出车收车状态
    public static String main = baseUrl + "/app/student/selectBannerByType";//首页banner
    public static String login = baseUrl + "/app/student/toLogin";//教练登陆接口
    public static String register = baseUrl + "/app/teacher/toTeaRegister";//教练注册
    public static String web = baseUrl + "/app/student/selectBannerViewInfo";//网页显示接口
    public static String warlist = baseUrl + "/app/order/getTeaOrderList";//抢单列表
    public static String activity = baseUrl + "/app/student/selectActivityViewInfo";//网页活动
    public static String war = baseUrl + "/app/order/grabOrderInsert";//立即抢单
    public static String orderdetail = baseUrl + "/app/order/getOrderViewInfo";//订单详情
    public static String personalinfo = baseUrl + "/app/teacher/selectTeacherInfo";//教练信息查询
    public static String savepersonalinfo = baseUrl + "/app/teacher/modifyTeacherInfo";//个人信息修改
    public static String myorder = baseUrl + "/app/order/getOrderListByTea";//教练历史订单
    public static String changepwd = baseUrl + "/app/student/modifyPass";//密码修改
    public static String begincalculate = baseUrl + "/app/order/startCalculate";//开始计费
    public static String cancelorder = baseUrl + "/app/order/updateOrderStatus";//取消订单
    public static String begintime = baseUrl + "/app/order/getStartTime";//查询订单起始时间
    public static String gameover = baseUrl + "/app/order/getEndTime";//结束该单，结算
    public static String msglist = baseUrl + "/app/message/getMessageListByCon";//消息列表
    public static String msgdetail = baseUrl + "/app/message/getMessageDetail";//消息列表详情
    public static String msgisread = baseUrl + "/app/message/updateIsread";//修改消息阅读状态
    public static String income = baseUrl + "/app/order/getMyIncome";//收入
    public static String calculating = baseUrl + "/app/order/getBalanceList";//查询教练计费中列表
    public static String getdetail = baseUrl + "/app/order/getCashList";//查询教练提现记录列表
    public static String getmoneyinfo = baseUrl + "/app/order/getCashInfo";//查询教练提现信息
    public static String submitrequest = baseUrl + "/app/order/getCashOper";//提交教练提现申请
    public static String iwanttogo = baseUrl + "/app/order/sendArriveMessage";//发送到达消息
    public static String deletelocation = baseUrl + "/app/teacher/removeTeacherAdd";//删除上传的定位
    public static String pusharrival = baseUrl + "/app/teacher/carArriveMessage";//车辆到达通知
    public static String update = baseUrl + "/app/version/getVersion";//安卓app版本检查
    public static String uploadlocation = baseUrl + "/app/teacher/teacherAdd";//上传位置
    /**
     * Like the other fields, this one is not final, so any code can reassign a single endpoint
     * without affecting the rest.
     */
    public static String coachstatus = baseUrl + "/app/teacher/getOperStatus";//教练运营状态
}
