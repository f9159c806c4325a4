package com.bm.duducoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.dialog.LoadingDialog;
import com.bm.duducoach.dialog.PickerDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.SpUtil;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import stubserver.State;
import stubserver.StubServer;

/**
 * Shared by the tests: a fresh server stand-in per test, the app's preferences cleared, and waiting
 * for the app's requests by idling the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // SpUtil keeps the preferences of the first application it saw in a static field.
        Field sp = SpUtil.class.getDeclaredField("sp");
        sp.setAccessible(true);
        // Clearing it makes SpUtil pick up this test's application, so no test sees another test's
        // stored values.
        sp.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // A new server for each test, stopped in stopServer.
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Answers are posted to the paused main looper and run only when it idles, so it is
            // idled before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Gives the HTTP threads time between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the app's requests, and those their answers start, have come back and been handled. */
    protected void settle() {
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        // Handling an answer may start another request, so the dispatcher is checked again after
        // the last idle.
        do {
            waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /** The person taps "allow" for every permission the app asks for. */
    protected void grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Stores what LoginActivity stores after the server accepted this teacher's login. */
    protected State.Teacher signIn(String phone) {
        State.Teacher t = server.teacher(phone);
        SpUtil.setString(app, SpUtil.TEACHERID, t.id);
        SpUtil.setString(app, SpUtil.TEACHERNO, t.teaNo);
        SpUtil.setString(app, SpUtil.PHONE, t.phone);
        // Only the hash is stored, in the form checkPassword expects.
        SpUtil.setString(app, SpUtil.SAVESECRET, Block.hashPassword(t.passwords));
        SpUtil.setString(app, SpUtil.FACE, t.testStatus);
        SpUtil.setString(app, SpUtil.INFO, t.attaStatus);
        SpUtil.setString(app, SpUtil.WHEEL, t.isDraw);
        // carType "1" is shown as C1(手动挡), and any other value as C2(自动挡).
        SpUtil.setString(app, SpUtil.CARTYPE, t.carType.equals("1") ? "C1(手动挡)" : "C2(自动挡)");
        return t;
    }

    /** Taps the view and opens the screen it started, which must be cls, its requests answered. */
    protected <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the queue, so each started screen is seen
        // once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Built from the very intent the app sent, so its extras arrive.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        settle();
        return a;
    }

    /** The order detail as a row opens it (from, orderno), its requests answered. */
    protected OrderDetailActivity detail(String from, String orderNo) {
        Intent i = new Intent(app, OrderDetailActivity.class);
        i.putExtra("from", from);
        i.putExtra("orderno", orderNo);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        settle();
        return d;
    }

    /** The latest dialog is showing and says content; its first button is tapped. */
    protected static void confirm(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Expects the app's alert layout; a dialog without alert_content fails here.
        assertEquals(content, ((TextView) d.findViewById(R.id.alert_content)).getText().toString());
        d.findViewById(R.id.alert_positive).performClick();
    }

    /** What a tap on the view did: the screen it started, else the toast, else the shown dialog's text. */
    protected String tapOutcome(Activity a, View v) {
        // Cleared so an earlier toast isn't reported as this tap's outcome.
        ShadowToast.reset();
        v.performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next != null) {
            String cls = next.getComponent().getClassName();
            return cls.substring(cls.lastIndexOf('.') + 1);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        Dialog d = ShadowDialog.getLatestDialog();
        // A loading dialog, or no dialog showing, counts as no outcome.
        if (d == null || !d.isShowing() || d instanceof LoadingDialog) {
            return "nothing";
        }
        // Dismissed so the next tapOutcome doesn't report it again, since a dismissed dialog reads
        // as "nothing".
        d.dismiss();
        // Picker dialogs have no alert_content, so they are reported by kind.
        return d instanceof PickerDialog ? "picker"
                : ((TextView) d.findViewById(R.id.alert_content)).getText().toString();
    }

    /** A finger touches the view at x, y and lifts. */
    protected static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Clicks from touch events are posted, so idling runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag down (or up) the view from y0 to y1 in steps. */
    protected static void dragVertically(View v, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps 10 ms apart: 100 to 400 gives 130, 160, and so on up to 400.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        // No idle afterwards; the caller decides when posted work runs.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y1, 0));
    }
}
