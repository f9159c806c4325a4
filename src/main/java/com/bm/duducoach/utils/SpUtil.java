package com.bm.duducoach.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具
 */
public class SpUtil {
    /**
     * Cached on first use from whichever context arrives first, then shared by every call. All
     * values live in the private preference file "nfmomo".
     */
    private static SharedPreferences sp;

    /**
     * 保存一个boolean类型的数据
     *
     * @param context 上下文
     * @param key     保存的key
     * @param value   boolean类型的value
     */
    public static void setBoolean(Context context, String key, boolean value) {
        if (sp == null) {
            sp = context.getSharedPreferences("nfmomo", Context.MODE_PRIVATE);
        }
        // commit() writes synchronously, so the value is stored when the call returns. The calling
        // thread blocks until then.
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取一个boolean类型的数据
     *
     * @param context  上下文
     * @param key      保存的key
     * @param defValue 保存默认值
     * @return 返回一个boolean类型的值
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("nfmomo", Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    /**
     * 保存一个String类型的数据
     *
     * @param context 上下文
     * @param key     保存的key
     * @param value   String类型的value
     */
    public static void setString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences("nfmomo", Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    /**
     * 获取一个String类型的数据
     *
     * @param context  上下文
     * @param key      保存的key
     * @param defValue 保存默认值
     * @return 返回一个String类型的值
     */
    public static String getString(Context context, String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("nfmomo", Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    /**
     * 保存一个int类型的数据
     *
     * @param context 上下文
     * @param key     保存的key
     * @param value   int类型的value
     */
    public static void setInt(Context context, String key, int value) {
        if (sp == null) {
            sp = context.getSharedPreferences("nfmomo", Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).commit();
    }

    /**
     * 获取一个int类型的数据
     *
     * @param context  上下文
     * @param key      保存的key
     * @param defValue 保存默认值
     * @return 返回一个int类型的值
     */
    public static int getInt(Context context, String key, int defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("nfmomo", Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }

    /**
     * Each constant is the preference key itself. Changing one hides values already saved under
     * the old key.
     */
    public static String WHEEL = "\u6536\u8f66\u51fa\u8f66\u72b6\u6001,1\u51fa\u8f66,2\u6536\u8f66,\u53ef\u4ee5\u6309\u7167\u663e\u793a\u56fe\u7247\u7684\u72b6\u6001\u6765\u7406\u89e3,\u4e0d\u662f\u4ee3\u8868\u5f53\u524d\u72b6\u6001";//收车出车状态,1出车，2收车 可以按照显示图片的状态来理解,不是代表当前状态
    /**
     * Holds "10", "20" or "30", written by MyReceiver from attachStatus.
     */
    public static String INFO = "\u8d44\u6599\u5ba1\u6838,10\u5ba1\u6838\u4e2d,20\u672a\u901a\u8fc7,30\u901a\u8fc7";//资料审核,10审核中,20未通过,30通过
    public static String STARNUM = "\u661f\u7ea7,1\uff0c2\uff0c3\uff0c4\uff0c5\u5206\u522b\u4ee3\u88681\u661f\uff0c2\u661f\uff0c3\u661f\uff0c4\u661f\uff0c5\u661f";//星级,1，2，3，4，5分别代表1星，2星，3星，4星，5星
    public static String GOODPERCENT = "\u597d\u8bc4\u7387,";//好评率,
    public static String LOCATIONORDERID = "\u5b9a\u4f4d\u8ba2\u5355id";//定位订单id
    public static String LONGITUDE = "\u7ecf\u7eac\u5ea6\u4e4b\u4e00";//经纬度1
    public static String LATITUDE = "\u7ecf\u7eac\u5ea6\u4e4b\u4e8c";//经纬度2
    public static String SAVESECRET = "\u4fee\u6539\u5bc6\u7801\u65f6\u65e7\u5bc6\u7801\u540e\u53f0\u672a\u505a\u6821\u9a8c,\u795e\u903b\u8f91,\u6cc4\u6f0f\u5bc6\u7801\u602a\u6211\u55bd,\u8fd8md5\u52a0\u5bc6,\u6709\u6bdb\u7ebf\u7528";//修改密码时旧密码后台未做校验
    public static String SECRET = "when_login_save_secret";//登陆时保存的密码,
    public static String PHONE = "register_phone_number";//注册时保存的手机号,
    public static String TEACHERID = "teachersid";//教练主键
    public static String TEACHERNO = "teachersno";//教练编号
    public static String ISFIRSTSTART = "is_first_time_into_app";//首次运行时,tag
    public static String CAMERAURI = "CAMERAURI";
    public static String IS_BACK_GO = "IS_BACK_GO";
    public static String ERRORMSG = "error_message";//服务器返回的msg
    /**
     * Holds "1" to "4", set from teaStatus when an opened push leads to the order page.
     */
    public static String ORDERTAG = "\u63a8\u9001\u5b9a\u4f4d\u5230\u8ba2\u5355\u7684tag\u9875";//推送定位到订单的tag页
    /**
     * Holds "10" to "40", written by MyReceiver from testStatus.
     */
    public static String FACE = "\u4f53\u68c0\u72b6\u6001,10\u672a\u5b89\u6392,20\u5df2\u5b89\u6392,30\u672a\u901a\u8fc7,40\u5df2\u901a\u8fc7";//体检状态,10未安排,20已安排,30未通过,40已通过
    /**
     * Holds a display label, not a code.
     */
    public static String CARTYPE = "\u9a7e\u7167\u7c7b\u578b";//驾照类型
}
