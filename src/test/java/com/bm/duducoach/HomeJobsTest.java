package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.duducoach.activity.mainmodule.ActivityRewardActivity;
import com.bm.duducoach.activity.mainmodule.MainActivity;
import com.bm.duducoach.activity.mainmodule.WebActivity;
import com.bm.duducoach.activity.personal.HotlineActivity;
import com.bm.duducoach.activity.usermodule.SignupActivity;
import com.bm.duducoach.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The home screen, its wheel, city picker, hotline and activity page; its gates. */
public class HomeJobsTest extends AppTest {

    /**
     * Builds the home screen through create, start and resume, then settles, so its startup
     * requests have been answered before a test looks at it.
     */
    private MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * The resource id Robolectric recorded for a drawable, so backgrounds and icons can be
     * compared by id.
     */
    private static int resOf(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /** The dialog shown last, if it is showing. */
    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static void tapDialog(Dialog d, int buttonId) {
        d.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannersFlipWithTheirDotsAndOpenTheirPages() {
        signIn("13800000001");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity a = screen.get();
        ViewPager pager = a.findViewById(R.id.banner);
        ViewGroup dots = a.findViewById(R.id.banner_point);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.banner_fullpoint, resOf(dots.getChildAt(0).getBackground()));
        assertEquals(R.drawable.banner_point, resOf(dots.getChildAt(1).getBackground()));

        // With two pages the banner wraps round: after 2 s it is on the second page and the full
        // dot has followed, and 3 s later it is back on the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.banner_point, resOf(dots.getChildAt(0).getBackground()));
        assertEquals(R.drawable.banner_fullpoint, resOf(dots.getChildAt(1).getBackground()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.banner_fullpoint, resOf(dots.getChildAt(0).getBackground()));

        // each page opens the web screen on its own banner's page
        String base = "http://" + stubserver.StubServer.HOST + ":20141/duduxueche";
        Set<String> opened = new HashSet<>();
        Intent last = null;
        // Taps each page view the pager holds and collects the results in a set, since the order
        // of the children need not follow the page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            last = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), last.getComponent().getClassName());
            opened.add(last.getStringExtra("name") + " " + last.getStringExtra("id"));
        }
        assertEquals(Set.of("新教练加盟奖励 " + base + "/page/banner1.html",
                "安全驾驶月 " + base + "/page/banner2.html"), opened);

        // The last banner intent drives the web screen: extra "name" becomes its title and extra
        // "id" is the URL it loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, last).setup().get();
        assertEquals(last.getStringExtra("name"), ((TextView) web.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(last.getStringExtra("id"), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        // the home screen gone, its banner stops flipping
        screen.pause().stop().destroy();
        // If the banner timer still ran after destroy, these 3 s would have moved the pager off
        // page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Writes the four saved values, then taps each entry whose expected outcome is not null and
     * compares the outcomes in the order of the entries array.
     */
    private void gates(MainActivity a, String teaNo, String info, String face, String wheel, String... expected) {
        SpUtil.setString(app, SpUtil.TEACHERNO, teaNo);
        SpUtil.setString(app, SpUtil.INFO, info);
        SpUtil.setString(app, SpUtil.FACE, face);
        SpUtil.setString(app, SpUtil.WHEEL, wheel);
        View[] entries = {a.findViewById(R.id.activity), a.findViewById(R.id.war), a.findViewById(R.id.iv_nfmomo_leftbtn),
                a.findViewById(R.id.my_order), a.findViewById(R.id.income), a.findViewById(R.id.message),
                a.findViewById(R.id.my_score), a.findViewById(R.id.iv_nfmomo_rightbtn),
                ((ViewPager) a.findViewById(R.id.banner)).getChildAt(0), a.findViewById(R.id.wheel)};
        String[] got = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            got[i] = expected[i] == null ? null : tapOutcome(a, entries[i]); // null: not tapped
        }
        // A wheel tap shows nothing on screen, so its outcome is the saved state afterwards;
        // "wheel 1" means the server turned 2 into 1.
        if ("nothing".equals(got[9])) {
            got[9] = "wheel " + SpUtil.getString(app, SpUtil.WHEEL, ""); // the state the server accepted
        }
        // The message joins all outcomes, so a failing row shows the whole row at once.
        assertArrayEquals(String.join(",", got), expected, got);
    }

    @Test
    public void homeEntriesObeyTheReviewInterviewAndWheelGates() {
        signIn("13800000001");
        MainActivity a = home();
        String wait = "资料审核中,该功能不能使用", refused = "审核未通过";
        // entries: 活动奖励, 抢单, city, 我的订单, 我的收入, 我的消息, 我的积分, 个人中心, banner, wheel;
        // a row taps only the entries whose outcome no row above has shown (null: not tapped)
        gates(a, "JL10001", "30", "40", "2", "ActivityRewardActivity", "WarActivity", "picker", "OrderActivity",
                "IncomeActivity", "MessageActivity", "MyScoreActivity", "PersonalActivity", "WebActivity", "wheel 1");
        // With WHEEL "1", 抢单 is refused and the wheel turns back to 2.
        gates(a, "JL10001", "30", "40", "1", null, "收车状态,无法抢单!", null, null, null, null, null, null, null, "wheel 2");
        // FACE "20" blocks 抢单 and the wheel with the interview notice.
        gates(a, "JL10001", "30", "20", "2", null, "请等待面试通过", null, null, null, null, null, null, null, "请等待面试通过");
        // under review: 我的订单 gates on the coach number only (it opens, as in the first row)
        gates(a, "JL10001", "10", "40", "2", wait, wait, wait, null, wait, null, wait, null, wait, wait);
        // INFO "20" makes every gated entry show the refusal.
        gates(a, "JL10001", "20", "40", "2", refused, refused, refused, refused, refused, null, refused, null, refused, refused);
        // With no coach number, 我的订单 shows the review notice, and 我的消息 and the banner ask for the
        // join information.
        gates(a, "", "10", "", "1", null, null, null, wait, null, "请填写加盟信息", null, null, "请填写加盟信息", null);
    }

    @Test
    public void wheelSetsIsDrawOnTheServerAndItsIcon() {
        stubserver.State.Teacher t = signIn("13800000001");
        MainActivity a = home();
        ImageView wheel = a.findViewById(R.id.wheel);
        assertEquals(R.drawable.wheel_back, resOf(wheel.getDrawable()));
        wheel.performClick();
        settle();
        assertEquals("1", t.isDraw);
        assertEquals("1", SpUtil.getString(app, SpUtil.WHEEL, ""));
        assertEquals(R.drawable.wheel_go, resOf(wheel.getDrawable()));
        wheel.performClick();
        settle();
        assertEquals("2", t.isDraw);
        assertEquals(R.drawable.wheel_back, resOf(wheel.getDrawable()));
        // the server refuses an unknown coach: icon and saved state stay
        SpUtil.setString(app, SpUtil.TEACHERNO, "JL99999");
        wheel.performClick();
        settle();
        assertEquals("教练不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("2", SpUtil.getString(app, SpUtil.WHEEL, ""));
        assertEquals(R.drawable.wheel_back, resOf(wheel.getDrawable()));
    }

    @Test
    public void cityPickerSetsShanghaiAndRefusesOtherCities() {
        signIn("13800000001");
        MainActivity a = home();
        TextView city = a.findViewById(R.id.iv_nfmomo_leftbtn);
        // The city is emptied first, so the test can show that a refused city leaves it unchanged.
        city.setText("");
        city.performClick();
        Dialog picker = shownDialog();
        assertEquals("城市选择", ((TextView) picker.findViewById(R.id.picker_title)).getText().toString());
        ListView list = picker.findViewById(R.id.picker_list);
        list.performItemClick(null, 2, 0); // 北京
        tapDialog(picker, R.id.picker_sure);
        Dialog alert = shownDialog();
        assertEquals("此城市正在加入中...", ((TextView) alert.findViewById(R.id.alert_content)).getText().toString());
        tapDialog(alert, R.id.alert_positive);
        // After the refusal the picker stays open for another choice.
        assertTrue(picker.isShowing());
        assertEquals("", city.getText().toString());
        list.performItemClick(null, 1, 0); // 上海
        tapDialog(picker, R.id.picker_sure);
        assertFalse(picker.isShowing());
        assertEquals("上海", city.getText().toString());
    }

    private void assertCalls(Intent call) {
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:12345678900"), call.getData());
    }

    @Test
    public void hotlineAsksThenCallsAfterThePermission() {
        signIn("13800000001");
        MainActivity a = home();
        a.findViewById(R.id.hotline).performClick();
        Dialog confirm = shownDialog();
        assertEquals("是否拨打:12345678900", ((TextView) confirm.findViewById(R.id.alert_content)).getText().toString());
        tapDialog(confirm, R.id.alert_positive);
        // no call yet: the permission is asked for first
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked);
        // Robolectric only records the permission request, so the result is handed to the activity
        // by hand.
        grantAll();
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertCalls(shadowOf(a).getNextStartedActivity());

        // HotlineActivity's row (settings → 客服热线) and the sign-up screen's phone link
        HotlineActivity h = Robolectric.buildActivity(HotlineActivity.class).setup().get();
        h.findViewById(R.id.phone).performClick();
        assertCalls(shadowOf(h).getNextStartedActivity());
        SignupActivity s = Robolectric.buildActivity(SignupActivity.class,
                new Intent(app, SignupActivity.class).putExtra("comefrom", "0")).setup().get();
        s.findViewById(R.id.phone).performClick();
        // The permission is already granted here, so the confirm dialog leads straight to the
        // call.
        tapDialog(shownDialog(), R.id.alert_positive);
        assertCalls(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void activityRewardLoadsTheServersPage() {
        signIn("13800000001");
        MainActivity a = home();
        a.findViewById(R.id.activity).performClick();
        // Built from the intent the home screen sent, so the reward screen gets that intent's
        // extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        ActivityRewardActivity r = Robolectric.buildActivity(ActivityRewardActivity.class, next).setup().get();
        settle();
        assertEquals("活动奖励", ((TextView) r.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals("http://" + stubserver.StubServer.HOST + ":20141/duduxueche/page/activity.html",
                shadowOf((WebView) r.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
