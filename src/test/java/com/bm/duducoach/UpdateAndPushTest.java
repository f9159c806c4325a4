package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.bm.duducoach.activity.mainmodule.WarActivity;
import com.bm.duducoach.activity.order.OrderActivity;
import com.bm.duducoach.activity.personal.MessageActivity;
import com.bm.duducoach.activity.personal.SettingActivity;
import com.bm.duducoach.activity.personal.UpdateActivity;
import com.bm.duducoach.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

/** The update and push; the version compare and the push extras. */
public class UpdateAndPushTest extends AppTest {

    /**
     * The dialog texts check() returns: UPDATE when the server's version is newer than the
     * installed one, LATEST otherwise.
     */
    private static final String UPDATE = "检测到新版本\n是否立即更新?";
    private static final String LATEST = "当前版本已是最新!";

    /** Taps 检查更新 with this version on the server; returns the dialog's text and taps its first button. */
    private String check(UpdateActivity a, String version) {
        synchronized (server.state) {
            server.state.androidVersion = version;
        }
        a.findViewById(R.id.update).performClick();
        // The dialog appears only after the server's answer is handled, so settle first.
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String text = ((TextView) d.findViewById(R.id.alert_content)).getText().toString();
        // On UPDATE this button starts the download. On LATEST it starts nothing, as the first
        // check in update() asserts.
        d.findViewById(R.id.alert_positive).performClick();
        return text;
    }

    @Test
    public void update() throws Exception {
        grantAll();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.setting_version).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), i.getComponent().getClassName());
        UpdateActivity a = Robolectric.buildActivity(UpdateActivity.class, i).setup().get();
        assertEquals("1.0.0", ((TextView) a.findViewById(R.id.edition)).getText().toString());

        assertEquals(LATEST, check(a, "1.0.0"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // 是 downloads the server's apk to /sdcard/temp/ (the external storage) and asks the system to install it
        File apk = new File(Environment.getExternalStorageDirectory(), "temp/duducoach.apk");
        // Deleted first so the byte compare below cannot pass on a file left by an earlier run.
        apk.delete();
        assertEquals(UPDATE, check(a, "1.0.1"));
        assertEquals("后台自动下载中...", ShadowToast.getTextOfLatestToast());
        // The install intent comes only once the download has finished, which is after the toast.
        settle();
        Intent install = shadowOf(a).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData()); // the downloaded file
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(server.state.files.get(server.state.apkPath), Files.readAllBytes(apk.toPath()));
        // Removed again so other tests find the external storage as it was.
        apk.delete();
    }

    /** Newer in any part offers the update, parts compared as numbers; older or equal is the latest. */
    @Test
    public void versionCompare() {
        // Set before the activity is built, so 1.2.3 is the version it compares against.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2.3";
        UpdateActivity a = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // 1.1.9 is LATEST although 9 > 3, because the second part already decides. 1.2.4 differs
        // only in the last part and is UPDATE.
        String[][] cases = {
                {"2.0.0", UPDATE}, {"1.3.0", UPDATE}, {"1.2.4", UPDATE}, {"1.1.9", LATEST}, {"0.9.9", LATEST},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], check(a, c[0]));
        }
    }

    /** The push service's broadcast of this action with these extras (a JSON object). */
    private void push(String action, String extras) {
        Intent i = new Intent(action);
        // Package and category are both the app's, as on the push service's own broadcasts, so the
        // app's receiver takes this one.
        i.setPackage(app.getPackageName());
        i.addCategory(app.getPackageName());
        i.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "通知");
        i.putExtra(JPushInterface.EXTRA_ALERT, "您有新的通知");
        i.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(i);
        // Runs the receiver before the caller reads what it stored or started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a notification with these extras; returns the screen started, checking its flags. */
    private String open(String extras) {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, extras);
        Intent i = shadowOf(app).getNextStartedActivity();
        // The screen is started from a receiver, not an activity, so NEW_TASK is required.
        // CLEAR_TOP brings an already open copy of the screen to the top.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
        return i.getComponent().getClassName();
    }

    @Test
    public void push() {
        // an order push closes the order list already open (pushExtras: the list it opens instead)
        signIn("13800000001");
        OrderActivity old = Robolectric.buildActivity(OrderActivity.class).setup().get();
        settle();
        // teaStatus 50 is the third order tab (see pushExtras).
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"isOrder\":\"Y\",\"teaStatus\":\"50\"}");
        assertTrue(old.isFinishing());
    }

    /** Every value of the extras; a key missing or a value unknown leaves the stored one. */
    @Test
    public void pushExtras() {
        // Rows run in order, each on what the rows before it stored. For example,
        // {"testStatus":"30"} changes only FACE, so INFO and CARTYPE keep the 20 and C1 of the row
        // above. cardType 0 gives C2 and 1 gives C1, while 2 leaves the stored type. testStatus 50
        // and attachStatus 40 leave the stored values, and text that is not JSON changes nothing.
        String[][] received = {
                // extras, then FACE, INFO, CARTYPE after it
                {"{\"testStatus\":\"10\",\"attachStatus\":\"10\",\"cardType\":\"0\"}", "10", "10", "C2(自动挡)"},
                {"{\"testStatus\":\"20\",\"attachStatus\":\"20\",\"cardType\":\"1\"}", "20", "20", "C1(手动挡)"},
                {"{\"testStatus\":\"30\"}", "30", "20", "C1(手动挡)"},
                {"{\"attachStatus\":\"30\",\"cardType\":\"0\"}", "30", "30", "C2(自动挡)"},
                {"{\"testStatus\":\"40\",\"attachStatus\":\"40\",\"cardType\":\"2\"}", "40", "30", "C2(自动挡)"},
                {"{\"testStatus\":\"50\"}", "40", "30", "C2(自动挡)"},
                {"not json", "40", "30", "C2(自动挡)"},
        };
        for (String[] c : received) {
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, c[0]);
            assertEquals(c[0], c[1] + c[2] + c[3], SpUtil.getString(app, SpUtil.FACE, "")
                    + SpUtil.getString(app, SpUtil.INFO, "") + SpUtil.getString(app, SpUtil.CARTYPE, ""));
        }

        String order = OrderActivity.class.getName();
        String[][] opened = {
                // extras, then the screen and the stored order tab
                {"{\"isOrder\":\"Y\",\"teaStatus\":\"10\"}", order, "1"},
                {"{\"isOrder\":\"Y\",\"teaStatus\":\"40\"}", order, "2"},
                {"{\"isOrder\":\"Y\",\"teaStatus\":\"50\"}", order, "3"},
                {"{\"isOrder\":\"Y\",\"teaStatus\":\"60\"}", order, "4"},
                {"{\"isOrder\":\"Y\",\"teaStatus\":\"20\"}", order, "1"},
                {"{\"isOrder\":\"N\",\"teaStatus\":\"60\"}", MessageActivity.class.getName(), "1"},
                {"{\"isOrder\":\"X\",\"teaStatus\":\"40\"}", WarActivity.class.getName(), "1"},
                {"{\"isOrder\":\"X\"}", WarActivity.class.getName(), "1"},
                {"{\"isOrder\":\"Z\",\"teaStatus\":\"10\"}", MessageActivity.class.getName(), "1"},
                {"{}", MessageActivity.class.getName(), "1"},
                {"not json", MessageActivity.class.getName(), "1"},
        };
        for (String[] c : opened) {
            // Reset each row, so a row that sets no tab shows 1 and not the tab of the row before.
            // teaStatus 10, 40, 50 and 60 give tabs 1 to 4. isOrder N opens the messages, X opens
            // the grab screen, and anything else opens the messages.
            SpUtil.setString(app, SpUtil.ORDERTAG, "1");
            assertEquals(c[0], c[1] + " " + c[2], open(c[0]) + " " + SpUtil.getString(app, SpUtil.ORDERTAG, ""));
        }
    }
}
