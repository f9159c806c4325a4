/*
 * Drives the coach's personal centre in Robolectric against the stub server. personal() opens
 * MainActivity, taps its right-hand button and builds PersonalActivity from the intent home
 * started, keeping home in a field so a later check can see it finish. The tests assert the card
 * filled from the server and the red dot that follows unread messages. They also check how each
 * entry is gated by the teacher number and review status stored through SpUtil, logging out, the
 * settings hotline row, cache clearing and reopening sign-up. Changes to server.state are made
 * inside blocks synchronized on it.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bm.duducoach.activity.mainmodule.MainActivity;
import com.bm.duducoach.activity.personal.HotlineActivity;
import com.bm.duducoach.activity.personal.PersonalActivity;
import com.bm.duducoach.activity.personal.SettingActivity;
import com.bm.duducoach.activity.usermodule.LoginActivity;
import com.bm.duducoach.activity.usermodule.SignupActivity;
import com.bm.duducoach.utils.SpUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.State;

/** The personal centre, log out, settings and resubmitting the coach's info. */
public class PersonalJobsTest extends AppTest {

    /**
     * Set by personal(), so personal() must run before the log-out test checks that the home
     * screen finishes too.
     */
    private MainActivity home;

    /** Home 个人中心 → PersonalActivity with the intent home builds, its requests answered. */
    private ActivityController<PersonalActivity> personal() {
        // setup() runs create, start and resume, and settle() then lets the home screen's pending
        // work finish before its button is tapped.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        home.findViewById(R.id.iv_nfmomo_rightbtn).performClick();
        // Building PersonalActivity from the intent home actually started keeps whatever extras
        // home put on it.
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class, next).setup();
        // Settles again so the card's requests are answered before any caller asserts on it.
        settle();
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String alertText(Dialog d) {
        return ((TextView) d.findViewById(R.id.alert_content)).getText().toString();
    }

    /**
     * Stores the teacher number and review status first, so every tap reads these values; expected
     * holds one outcome per id, in the order of ids, and a null entry means that entry is not
     * tapped and null is expected back.
     */
    private void gates(Activity a, String teaNo, String info, String... expected) {
        SpUtil.setString(app, SpUtil.TEACHERNO, teaNo);
        SpUtil.setString(app, SpUtil.INFO, info);
        int[] ids = {R.id.change_personal_info, R.id.my_order, R.id.my_message, R.id.my_income,
                R.id.my_score, R.id.change_password, R.id.setting, R.id.guide};
        String[] got = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            got[i] = expected[i] == null ? null : tapOutcome(a, a.findViewById(ids[i])); // null: not tapped
        }
        // The joined outcomes are the failure message, so a failing row shows every entry's result
        // at once.
        assertArrayEquals(String.join(",", got), expected, got);
    }

    @Test
    public void personalCentreShowsTheServersCardAndGatesItsEntries() {
        signIn("13800000001");
        ActivityController<PersonalActivity> c = personal();
        PersonalActivity p = c.get();
        assertEquals("个人中心", text(p, R.id.tv_top_title));
        // Each card field shows its label and its value, with a newline between them.
        assertEquals("姓名\n王建国", text(p, R.id.name));
        assertEquals("电话\n13800000001", text(p, R.id.phone));
        assertEquals("教练号\nJL10001", text(p, R.id.coachno));
        assertEquals("11", text(p, R.id.order_amount));
        assertEquals("96%", text(p, R.id.good_percent));
        // The rating and the two keys below show the server's stars and good percentage are both
        // shown and stored; the stored 96 has no percent sign, unlike the 96% on screen.
        assertEquals(4f, ((RatingBar) p.findViewById(R.id.star)).getRating(), 0f);
        assertEquals("4", SpUtil.getString(app, SpUtil.STARNUM, ""));
        assertEquals("96", SpUtil.getString(app, SpUtil.GOODPERCENT, ""));
        // Visible because this teacher has at least one unread message on the stub server; the
        // next block marks them all read.
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_redpoint).getVisibility());

        // messages read elsewhere: coming back to the screen hides the dot
        synchronized (server.state) {
            // The lock on server.state keeps the stub server from reading the messages while they
            // change.
            for (State.Message m : server.messages()) {
                m.isRead = "1";
            }
        }
        // Runs the lifecycle that returning from another screen would run, so the refresh done on
        // coming back happens; settle() lets its request finish.
        c.pause().stop().restart().start().resume();
        settle();
        assertEquals(View.INVISIBLE, p.findViewById(R.id.tv_redpoint).getVisibility());

        String wait = "资料审核中,该功能不能使用", refused = "审核未通过";
        // entries: 修改个人信息, 我的订单, 我的消息, 我的收入, 我的积分, 修改密码, 系统设置, 使用指南;
        // a row taps only the entries whose outcome no row above has shown (null: not tapped)
        gates(p, "JL10001", "30", "ChangePhoneActivity", "OrderActivity", "MessageActivity", "IncomeActivity",
                "MyScoreActivity", "ChangeMsgActivity", "SettingActivity", "GuideActivity");
        // Status 10 gives the waiting message and 20 (next row) the refused one, each on the same
        // six entries; 我的消息 and 修改密码 open their screens whatever the status.
        gates(p, "JL10001", "10", wait, wait, null, wait, wait, null, wait, wait);
        gates(p, "JL10001", "20", refused, refused, null, refused, refused, null, refused, refused);
        // With no teacher number and no status, 我的消息 asks for personal info to be filled in; it is
        // the one entry tapped in this row.
        gates(p, "", "", null, null, "请填写个人资料", null, null, null, null, null);
    }

    /**
     * Confirming log-out must mark the teacher off duty on the server (isDraw 1), blank the saved
     * login keys, start LoginActivity and finish both the personal and the home screens.
     */
    @Test
    public void logOutSetsOffDutyClearsTheSavedLoginAndOpensLogin() {
        signIn("13800000001");
        SpUtil.setString(app, SpUtil.SECRET, "123456"); // 记住密码 was ticked
        PersonalActivity p = personal().get();
        p.findViewById(R.id.tv_top_right).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您确定要注销", alertText(d));
        // settle() lets the off-duty request reach the stub server before its teacher record is
        // read.
        d.findViewById(R.id.alert_positive).performClick();
        settle();
        assertEquals("1", server.teacher("13800000001").isDraw);
        // Each key must read back as the empty default, so a removed key and an emptied one both
        // pass.
        for (String key : new String[]{SpUtil.TEACHERNO, SpUtil.PHONE, SpUtil.SECRET, SpUtil.SAVESECRET,
                SpUtil.INFO, SpUtil.FACE}) {
            assertEquals(key, "", SpUtil.getString(app, key, ""));
        }
        // WHEEL, unlike the keys above, must read 1 after logging out.
        assertEquals("1", SpUtil.getString(app, SpUtil.WHEEL, ""));
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(p.isFinishing());
        assertTrue(home.isFinishing());
        // the login screen no longer signs in by itself
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        settle();
        // No started activity once the login screen settles shows the cleared keys kept it from
        // signing in on its own.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void settingsHotlineRowAndClearCacheEmptiesGlidesCache() throws Exception {
        // Glide and its disk cache are process-wide singletons: drop those an earlier test made
        // (their caches, their cache directory) so that this test's application gets its own
        for (Field f : new Field[]{Glide.class.getDeclaredField("glide"),
                DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            // Both fields are private statics, so access is forced and they are set to null with
            // no instance.
            f.setAccessible(true);
            f.set(null, null);
        }
        signIn("13800000001");
        PersonalActivity p = personal().get();
        // the head picture went through Glide into its disk cache (Glide waits for a layout pass)
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        // Each check first advances the main looper 20 ms so Glide's layout-driven load can
        // progress; list() is null until the folder exists, and more than one file means the
        // journal plus at least one cached entry.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return cache.list() != null && cache.list().length > 1;
        });
        p.findViewById(R.id.setting).performClick();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        assertEquals("系统设置", text(s, R.id.tv_top_title));
        // the other rows: UserJobsTest (texts), UpdateAndPushTest (version), AccountJobsTest (change info)
        s.findViewById(R.id.setting_hotline).performClick();
        // Only the start of HotlineActivity is checked; that screen is never built here.
        assertEquals(HotlineActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Resetting first makes sure the toast waited for below comes from clearing and not from
        // an earlier step.
        ShadowToast.reset();
        s.findViewById(R.id.setting_clear_cache).performClick();
        // Waiting for the success toast lets the clearing finish before the folder is listed.
        waitFor(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        String[] left = cache.list();
        assertTrue(left == null || left.length <= 1); // at most a fresh journal
    }

    /**
     * attaStatus 20 is set on the stub server before signing in, so tapping upload_info takes the
     * refused path.
     */
    @Test
    public void uploadInfoReopensSignUpOnlyWhenTheReviewRefused() {
        synchronized (server.state) {
            server.teacher("13800000002").attaStatus = "20";
        }
        signIn("13800000002");
        PersonalActivity p = personal().get();
        p.findViewById(R.id.upload_info).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries comefrom 1, and SignupActivity built from it shows 加盟 as its title.
        assertEquals("1", next.getStringExtra("comefrom"));
        SignupActivity s = Robolectric.buildActivity(SignupActivity.class, next).setup().get();
        assertEquals("加盟", text(s, R.id.tv_top_title));

        // Changing INFO locally, without the server, shows the tap reads the stored status each
        // time: 10 gives the waiting message and 30 the passed one.
        SpUtil.setString(app, SpUtil.INFO, "10");
        assertEquals("资料审核中,该功能不能使用", tapOutcome(p, p.findViewById(R.id.upload_info)));
        SpUtil.setString(app, SpUtil.INFO, "30");
        assertEquals("资料审核通过,不能修改!", tapOutcome(p, p.findViewById(R.id.upload_info)));
    }
}
