/*
 * Handles JPush broadcasts by branching on the intent action. Registration, opened and other
 * actions log the payload through verifyAll, and custom messages log it through verifyDefineMsg. A
 * received notification is logged, and then status fields from its extra JSON are copied into
 * shared preferences through SpUtil. Tapping a notification opens OrderActivity, MessageActivity
 * or WarActivity, chosen from that same JSON. The three verify methods only read bundle fields and
 * log them; they store nothing.
 */
package com.bm.duducoach.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bm.duducoach.activity.mainmodule.WarActivity;
import com.bm.duducoach.activity.order.OrderActivity;
import com.bm.duducoach.activity.personal.MessageActivity;
import com.bm.duducoach.utils.SpUtil;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "极光推送";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Registration only logs the new id; nothing is stored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(TAG, "注册成功--ID" + regId);
            verifyAll(context, bundle);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "自定义消息");
            verifyDefineMsg(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "通知");
            verifyNotification(context, bundle);
            //体检状态
            try {
                // Each of the three blocks parses EXTRA_EXTRA again inside its own try, so a
                // missing key (get throws JSONException) skips only that block. For example,
                // {"testStatus":20,"cardType":1} stores FACE "20", skips attachStatus and stores
                // CARTYPE "C1(手动挡)".
                String bundlemsgStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JSONObject bundleExtras = new JSONObject(bundlemsgStr);
                if (bundleExtras.length() != 0) {
                    // get(...).toString() accepts a number or a string, so 20 and "20" both give
                    // "20". Any value other than 10, 20, 30 or 40 writes nothing and keeps the
                    // earlier stored value.
                    String msgStatus = bundleExtras.get("testStatus").toString();
                    if (msgStatus.equals("10")) {
                        SpUtil.setString(context, SpUtil.FACE, "10");
                    } else if (msgStatus.equals("20")) {
                        SpUtil.setString(context, SpUtil.FACE, "20");
                    } else if (msgStatus.equals("30")) {
                        SpUtil.setString(context, SpUtil.FACE, "30");
                    } else if (msgStatus.equals("40")) {
                        SpUtil.setString(context, SpUtil.FACE, "40");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //审核状态
            try {
                String bundlemsgStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JSONObject bundleExtras = new JSONObject(bundlemsgStr);
                if (bundleExtras.length() != 0) {
                    // Only 10, 20 and 30 are stored; other values leave SpUtil.INFO unchanged.
                    String msgStatus = bundleExtras.get("attachStatus").toString();
                    if (msgStatus.equals("10")) {
                        SpUtil.setString(context, SpUtil.INFO, "10");
                    } else if (msgStatus.equals("20")) {
                        SpUtil.setString(context, SpUtil.INFO, "20");
                    } else if (msgStatus.equals("30")) {
                        SpUtil.setString(context, SpUtil.INFO, "30");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //驾照类型
            try {
                String bundlemsgStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JSONObject bundleExtras = new JSONObject(bundlemsgStr);
                if (bundleExtras.length() != 0) {
                    // Only "0" and "1" map to a stored label; any other cardType leaves
                    // SpUtil.CARTYPE as it was.
                    String msgStatus = bundleExtras.get("cardType").toString();
                    if (msgStatus.equals("0")) {
                        SpUtil.setString(context, SpUtil.CARTYPE, "C2(自动挡)");
                    } else if (msgStatus.equals("1")) {
                        SpUtil.setString(context, SpUtil.CARTYPE, "C1(手动挡)");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e(TAG, "点开推送");
            verifyAll(context, bundle);
            //isOrder  点开推送到指定位置
            //  Y-到订单页   extras:{"isOrder":"Y","teaStatus":"10"}
            //  N-到消息中心   extras:{"isOrder":"N"}
            //  X-到WarActivity   extras:{"isOrder":"X"}
            //  其他情况或解析失败都到消息中心
            try {
                // A missing isOrder key makes get throw, and the catch below then opens
                // MessageActivity.
                String bundlemsgStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JSONObject bundleExtras = new JSONObject(bundlemsgStr);
                if (bundleExtras.length() != 0) {
                    String isOrder = bundleExtras.get("isOrder").toString();
                    // teaStatus maps 10→"1", 40→"2", 50→"3" and 60→"4". Absent or other values
                    // keep "1", because optString returns "" for a missing key. For example,
                    // {"isOrder":"Y","teaStatus":"50"} stores ORDERTAG "3".
                    String orderTag = "1";
                    if (bundleExtras.optString("teaStatus").equals("10"))
                    {
                        orderTag = "1";
                    } else if (bundleExtras.optString("teaStatus").equals("40"))
                    {
                        orderTag = "2";
                    } else if (bundleExtras.optString("teaStatus").equals("50"))
                    {
                        orderTag = "3";
                    } else if (bundleExtras.optString("teaStatus").equals("60"))
                    {
                        orderTag = "4";
                    }
                    Intent startpushIT = null;
                    if (isOrder.equals("Y")) {
                        startpushIT = new Intent(context, OrderActivity.class);
                        // The tag is written before the start. Any running OrderActivity is
                        // finished so that the one started below is a new instance.
                        SpUtil.setString(context, SpUtil.ORDERTAG, orderTag);
                        if (OrderActivity.instance != null) {
                            OrderActivity.instance.finish();
                        }
                    } else if (isOrder.equals("N")) {
                        startpushIT = new Intent(context, MessageActivity.class);
                    } else if (isOrder.equals("X")) {
                        startpushIT = new Intent(context, WarActivity.class);
                    }
                    // If isOrder is none of Y, N or X, startpushIT is still null here and this
                    // call throws NullPointerException, so the catch opens MessageActivity.
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                    // Activity.
                    startpushIT.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(startpushIT);
                } else {
                    // Empty extras ({}) go straight to the message center.
                    Intent startpushIT = new Intent(context, MessageActivity.class);
                    startpushIT.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(startpushIT);
                }
            } catch (Exception e) {
                Intent startpushIT = new Intent(context, MessageActivity.class);
                startpushIT.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(startpushIT);
            }
        } else {
            // Any other action is only logged.
            Log.e(TAG, "其他情况");
            verifyAll(context, bundle);
        }
    }

    /**
     * 通知
     *
     * @param context
     * @param bundle
     */
    private void verifyNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.e(TAG, "EXTRA_NOTIFICATION_TITLE:" + title);
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.e(TAG, "EXTRA_ALERT:" + content);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e(TAG, "EXTRA_EXTRA:" + extras);

    }

    /**
     * 自定义消息
     *
     * @param context
     * @param bundle
     */
    private void verifyDefineMsg(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        Log.e(TAG, "EXTRA_TITLE:" + title);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Log.e(TAG, "EXTRA_MESSAGE:" + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e(TAG, "EXTRA_EXTRA:" + extras);

    }

    /**
     * 所有情况接收
     *
     * @param context
     * @param bundle
     */
    private void verifyAll(Context context, Bundle bundle) {
        // Reads both notification keys and custom-message keys, because it serves several actions.
        // An absent key logs as "null" through string concatenation.
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.e(TAG, "EXTRA_NOTIFICATION_TITLE:" + title);
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.e(TAG, "EXTRA_ALERT:" + content);

        String temp = bundle.getString(JPushInterface.EXTRA_TITLE);
        Log.e(TAG, "EXTRA_TITLE:" + temp);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Log.e(TAG, "EXTRA_MESSAGE:" + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e(TAG, "EXTRA_EXTRA:" + extras);


    }


}
