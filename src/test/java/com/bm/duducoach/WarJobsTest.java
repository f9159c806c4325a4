/*
 * Exercises the grab-orders screen, WarActivity, against the stub server. Orders are added to or
 * edited in server.state under its lock. The screen is reached through the home screen's 抢单 button
 * so it gets the intent home builds, and rows are read from the ListView after the looper has run
 * layout. The tests cover paging through the list footer, grabbing from a row and from the order
 * detail, going off duty, pull-to-refresh and the minute timer that counts each order down and
 * drops it when no whole minute remains.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.duducoach.activity.mainmodule.MainActivity;
import com.bm.duducoach.activity.mainmodule.WarActivity;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.State;

/** Grabbing orders and WarActivity's countdown of the open orders. */
public class WarJobsTest extends AppTest {

    /** An open order on the server whose appointment is this many seconds from now. */
    private void openOrder(String id, long seconds) {
        // The stub server shares this state, so edits to it hold its lock.
        synchronized (server.state) {
            State.Order o = new State.Order();
            o.id = id;
            o.orderNo = "DD" + id;
            o.subjects = "20";
            o.startAdd = "上海市测试路" + id + "号";
            // operDate is in milliseconds since the epoch: 36,000 seconds ahead is ten hours
            // later.
            o.operDate = System.currentTimeMillis() + seconds * 1000;
            server.state.orders.add(o);
        }
    }

    /** Home 抢单 (on duty) → WarActivity with the intent home builds, its first page shown. */
    private WarActivity war() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle() before the tap, so home has its server answers when 抢单 is pressed.
        settle();
        home.findViewById(R.id.war).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        WarActivity w = Robolectric.buildActivity(WarActivity.class, next).setup().get();
        settle();
        // Rows exist as list children only after a layout pass.
        layout();
        return w;
    }

    private void layout() {
        // Runs main-looper work due within 50 ms, enough for pending layout, so getChildAt sees
        // the current rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drags the list down 150dp from its top and lifts. */
    private void pull(ListView list) {
        // The drag has to start with the list at its top.
        list.setSelection(0);
        layout();
        long t = SystemClock.uptimeMillis();
        // Pixel y positions of the finger: 390 px down in four moves 10 ms apart, lifting at 60
        // ms.
        float[] ys = {10, 40, 120, 250, 400};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
        // The release starts the refresh request; settle() and layout() bring its result onto the
        // rows.
        settle();
        layout();
    }

    @Test
    public void openOrdersListedRefreshedPagedAndGrabbed() {
        signIn("13800000001");
        synchronized (server.state) {
            // DD20001 first, 125 minutes (and 59 s) ahead
            server.order("DD20001").operDate = System.currentTimeMillis() + 125 * 60_000 + 59_000;
        }
        for (int i = 0; i < 8; i++) {
            // Eight more open orders about ten hours ahead, one minute apart, so they come after
            // DD20001 and fill a second page.
            openOrder("30" + i, 36_000 + i * 60);
        }
        WarActivity w = war();
        ListView list = w.findViewById(R.id.list);
        // The first page holds 10 orders.
        assertEquals(10, list.getAdapter().getCount() - 1); // the footer is not an order
        View row = list.getChildAt(0);
        assertEquals("预约练车", text(row, R.id.title));
        assertEquals("科目二", text(row, R.id.subject));
        assertEquals("C1(手动挡)", text(row, R.id.cartype));
        assertEquals("上海市黄浦区人民广场地铁站1号口", text(row, R.id.address));
        // Hours and minutes with seconds dropped: 125 min 59 s is 2 h 5 min, "02:05"; the extra 59
        // s keeps it from falling to 02:04 while the test runs.
        assertEquals("02:05", text(row, R.id.count_time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.vip).getVisibility());

        // load more: the footer at the list's end
        list.setSelection(list.getAdapter().getCount() - 2);
        layout();
        TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
        assertEquals("查看更多", footer.getText().toString());
        footer.performClick();
        settle();
        // The second page adds 2, giving 12 open orders in all.
        assertEquals(12, list.getAdapter().getCount() - 1);

        // 抢单 on the first row
        list.setSelection(0);
        layout();
        list.getChildAt(0).findViewById(R.id.want).performClick();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("抢单成功!", ((TextView) d.findViewById(R.id.alert_content)).getText().toString());
        assertEquals("JL10001", server.order("DD20001").teaNo);
        // Grabbing assigns the order to this coach's number with teaStatus "10".
        assertEquals("10", server.order("DD20001").teaStatus);
        d.dismiss();
        // the row stays until a refresh; grabbing it again is refused by the server
        list.getChildAt(0).findViewById(R.id.want).performClick();
        settle();
        assertEquals("该订单已被抢", ShadowToast.getTextOfLatestToast());

        // a pull refreshes page 1: the grabbed order is gone
        pull(list);
        // Page 1 replaces all loaded rows: back to 10, with the grabbed order gone from the top.
        assertEquals(10, list.getAdapter().getCount() - 1);
        assertEquals("上海市徐汇区徐家汇地铁站5号口", text(list.getChildAt(0), R.id.address));
        assertEquals("预约考试", text(list.getChildAt(0), R.id.title));
    }

    @Test
    public void rowOpensDetailWhoseGrabClosesBothAndWheelOffClosesTheScreen() {
        signIn("13800000001");
        WarActivity w = war();
        ListView list = w.findViewById(R.id.list);
        // The second row's detail link passes its order number and from "0".
        list.getChildAt(1).findViewById(R.id.jump_detail).performClick();
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals("0", next.getStringExtra("from"));
        assertEquals("DD20002", next.getStringExtra("orderno"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        settle();
        detail.findViewById(R.id.war).performClick();
        settle();
        assertEquals("JL10001", server.order("DD20002").teaNo);
        assertTrue(detail.isFinishing());
        // Grabbing from the detail closes both the detail and the list behind it.
        assertTrue(w.isFinishing());

        // 收车 on a fresh grab screen: off duty on the server, saved, screen closed
        WarActivity w2 = war();
        w2.findViewById(R.id.wheel).performClick();
        settle();
        // Going off duty sets isDraw "1" on the server and WHEEL "1" locally.
        assertEquals("1", server.teacher("13800000001").isDraw);
        assertEquals("1", SpUtil.getString(app, SpUtil.WHEEL, ""));
        assertTrue(w2.isFinishing());
    }

    @Test
    public void countdownDropsExpiredOrdersEachMinute() {
        signIn("13800000001");
        synchronized (server.state) {
            // Leaves only assigned orders, so the three added below are the only open ones.
            server.state.orders.removeIf(o -> o.teaNo.isEmpty());
        }
        openOrder("401", 55);   // 0 minutes left: dropped at once
        openOrder("402", 118);  // 1 minute: dropped on the first minute's tick
        openOrder("403", 238);  // 3 minutes
        WarActivity w = war();
        ListView list = w.findViewById(R.id.list);
        // Remaining time is whole minutes rounded down: 55 s gives 0 and is dropped, 118 s gives
        // 1, 238 s gives 3.
        assertEquals(2, list.getAdapter().getCount() - 1);
        assertEquals("00:01", text(list.getChildAt(0), R.id.count_time));
        assertEquals("00:03", text(list.getChildAt(1), R.id.count_time));
        // a refresh replaces the timer rather than adding a second one
        pull(list);
        assertEquals(2, list.getAdapter().getCount() - 1);

        // One minute of looper time: the order at 1 drops out and the other goes from 03 to 02; a
        // second timer left by the pull would count twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        layout();
        assertEquals(1, list.getAdapter().getCount() - 1);
        assertEquals("00:02", text(list.getChildAt(0), R.id.count_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        layout();
        assertEquals("00:01", text(list.getChildAt(0), R.id.count_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The adapter count changes without a layout pass, so none is run.
        assertEquals(0, list.getAdapter().getCount() - 1);
    }
}
