/*
 * Covers an order's trip through OrderDetailActivity and BaidumapTimeActivity against the stub
 * server: departing, feeding GPS fixes through Robolectric's LocationManager shadow, arriving,
 * starting and ending charging, and cancelling. fix() moves fixTime forward 30 s on each call, so
 * each fix reads as newer than the last, and idleFor() moves the main looper on by whole seconds
 * and then settles so timed uploads reach the server. The tests set order and teacher records on
 * the server directly and read them back after each tap to see what the app sent.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.bm.duducoach.activity.order.OrderActivity;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.activity.personal.BaidumapTimeActivity;
import com.bm.duducoach.activity.personal.CancelOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.State;

/** The trip, cancelling an order and charging. */
public class TripJobsTest extends AppTest {

    /**
     * Elapsed-realtime base in nanoseconds; each fix() adds 30 s before stamping, so the first fix
     * reads 31 s (1 s plus 30 s) and the second 61 s.
     */
    private long fixTime = 1_000_000_000L;

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the latest dialog's message, so it must follow the step that showed a dialog.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_content)).getText().toString();
    }

    /**
     * Taps the positive button of whichever dialog was shown last, so it must follow the step that
     * opened it.
     */
    private static void dialogYes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_positive).performClick();
    }

    /** A GPS fix from the device, each a scan span (30 s) after the one before. */
    private void fix(double latitude, double longitude) {
        // The fix carries the current wall-clock time, while its elapsed time comes from fixTime.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        // The compound assignment advances fixTime before it is used, so consecutive fixes are 30
        // s apart in elapsed time, one scan span.
        l.setElapsedRealtimeNanos(fixTime += 30_000_000_000L);
        // simulateLocation hands the fix to the GPS listeners, and idling the main looper runs
        // their callbacks.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moving the looper clock runs the timers due within the span, and settle() then lets any
     * request they sent be answered.
     */
    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    @Test
    public void trip() {
        // The returned teacher record's longit and latit show what the app uploaded.
        State.Teacher t = signIn("13800000001");
        grantAll();
        // an order of another day cannot depart
        OrderDetailActivity other = detail("3", "DD10004");
        other.findViewById(R.id.arrive).performClick();
        settle();
        assertEquals("非今日预约订单,不能出车!", dialogText());
        // operStatus stays 1: the refused departure sent nothing to the server.
        assertEquals("1", server.order("DD10004").operStatus);

        State.Order o = server.order("DD10002");
        // Setting operDate to now makes this order today's, unlike the order refused above.
        o.operDate = System.currentTimeMillis();
        OrderDetailActivity d = detail("3", "DD10002");
        assertEquals("现在出发", text(d, R.id.arrive));
        d.findViewById(R.id.arrive).performClick();
        settle();
        // Departure moves operStatus from 1 to 2, the button turns to arrival, and cancel is
        // hidden for the rest of the trip.
        assertEquals("2", o.operStatus);
        assertEquals("车已到达", text(d, R.id.arrive));
        assertEquals(View.GONE, d.findViewById(R.id.cancel).getVisibility());

        // the first fix is uploaded at once, then the latest one every 30 s
        fix(31.2701, 121.4702);
        settle();
        assertEquals("121.4702", t.longit);
        assertEquals("31.2701", t.latit);
        assertEquals("121.4702", o.teaLongit);
        fix(31.2752, 121.4789);
        settle();
        // Still the first fix's 121.4702: the newer fix waits for the timer, and idleFor(30) below
        // sends it to both the teacher and the order.
        assertEquals("121.4702", t.longit);
        idleFor(30);
        assertEquals("121.4789", t.longit);
        assertEquals("31.2752", o.teaLatit);

        // arrival: the kept location dropped, tracking stopped
        d.findViewById(R.id.arrive).performClick();
        settle();
        // Arrival moves operStatus to 3 and blanks the order's teacher position.
        assertEquals("3", o.operStatus);
        assertEquals("", o.teaLongit);
        assertEquals("开始计费", text(d, R.id.arrive));
        // Blanking longit here lets the check below show nothing is uploaded after arrival, even
        // with a new fix and 30 s passing.
        t.longit = "";
        fix(31.2799, 121.4860);
        idleFor(30);
        assertEquals("", t.longit);

        // charging waits for the student
        d.findViewById(R.id.arrive).performClick();
        settle();
        assertEquals("学员未上车,无法开启计费", dialogText());
        // With the student marked aboard on the stub server, the same tap asks for confirmation
        // instead of refusing.
        server.board("DD10002");
        d.findViewById(R.id.arrive).performClick();
        settle();
        assertEquals("是否开始计费", dialogText());
        dialogYes();
        settle();
        // Starting to charge sends teaStatus 30, closes the detail and opens the charging screen
        // with from 3 and the order's id and number.
        assertEquals("30", o.teaStatus);
        assertTrue(d.isFinishing());
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(BaidumapTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("from"));
        assertEquals("102", next.getStringExtra("id"));
        assertEquals("DD10002", next.getStringExtra("no"));
    }

    @Test
    public void cancelOrder() {
        signIn("13800000001");
        grantAll();
        // The 15 min limit is measured from operDate: 5 min ago takes the hotline path, 20 min ago
        // opens the cancel screen.
        State.Order o = server.order("DD10002");
        // within 15 min of the order time: only the service can cancel
        o.operDate = System.currentTimeMillis() - 5 * 60_000;
        OrderDetailActivity d = detail("3", "DD10002");
        d.findViewById(R.id.cancel).performClick();
        assertEquals("取消订单需要联系客服\n拨打热线:12345678900", dialogText());
        dialogYes();
        // The positive button of the hotline dialog starts ACTION_CALL for the number shown in it.
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678900", call.getDataString());

        // later: the cancel screen
        o.operDate = System.currentTimeMillis() - 20 * 60_000;
        // A new detail screen is built so the changed operDate is read.
        d = detail("3", "DD10002");
        d.findViewById(R.id.cancel).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), next.getComponent().getClassName());
        CancelOrderActivity c = Robolectric.buildActivity(CancelOrderActivity.class, next).setup().get();
        c.findViewById(R.id.submit).performClick();
        assertEquals("是否取消订单？", dialogText());
        dialogYes();
        settle();
        // An empty reason is caught only after confirming: a toast, and teaStatus still reads 20.
        assertEquals("请填写取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals("20", o.teaStatus);

        ((EditText) c.findViewById(R.id.reason)).setText("学员联系不上");
        c.findViewById(R.id.submit).performClick();
        dialogYes();
        settle();
        // With a reason, the order goes to 70 and keeps it; the final dialog's positive button
        // closes both screens and opens the order list.
        assertEquals("70", o.teaStatus);
        assertEquals("学员联系不上", o.reason);
        assertEquals("订单已取消", dialogText());
        dialogYes();
        assertTrue(d.isFinishing() && c.isFinishing());
        assertEquals(OrderActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void charging() {
        signIn("13800000001");
        grantAll();
        State.Order o = server.order("DD10005");
        // Start is 45 min 1 s before now, so the timer shows 00:45, and 00:46 once the looper
        // clock has moved on 60 s.
        o.attuaStart = System.currentTimeMillis() - (45 * 60 + 1) * 1000L;
        // as the detail's 查看计时 opens it
        Intent i = new Intent(app, BaidumapTimeActivity.class);
        i.putExtra("from", "5");
        i.putExtra("id", "105");
        i.putExtra("no", "DD10005");
        ActivityController<BaidumapTimeActivity> screen = Robolectric.buildActivity(BaidumapTimeActivity.class, i).setup();
        BaidumapTimeActivity m = screen.get();
        settle();
        assertEquals("00:45", text(m, R.id.time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("00:46", text(m, R.id.time));

        // a fix puts the car on the map, centred; tapping it shows its label
        fix(31.1180, 121.3925);
        MapView map = m.findViewById(R.id.map);
        assertEquals(0, map.getChildCount());
        // Tapping just above the centre, where the centred car sits, adds one child view holding
        // its label.
        tap(map, map.getWidth() / 2, map.getHeight() / 2 - 5);
        assertEquals(1, map.getChildCount());
        assertEquals("车辆位置", ((TextView) map.getChildAt(0)).getText().toString());

        m.findViewById(R.id.over).performClick();
        assertEquals("确定结束练习吗？", dialogText());
        dialogYes();
        settle();
        // Ending sends teaStatus 40 and lengths 45 to the server and closes the screen.
        assertEquals("40", o.teaStatus);
        assertEquals("45", o.lengths);
        assertTrue(m.isFinishing());
        // gone, it no longer asks for the device's position
        screen.pause().stop().destroy();
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        Intent next = shadowOf(m).getNextStartedActivity();
        // from 9 opens the detail as an order awaiting payment, whose title and money line are
        // checked next.
        assertEquals("9", next.getStringExtra("from"));
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        settle();
        assertEquals("待收款订单", text(d, R.id.tv_top_title));
        // 112.50 for 45 minutes works out to 2.50 a minute (45 × 2.50 = 112.50).
        assertEquals("计时:45分钟,共计:112.50元", text(d, R.id.money));
    }
}
