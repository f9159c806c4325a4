/*
 * Drives the coach app's entry screens under Robolectric against the stub server that AppTest
 * provides. Each test builds an activity, types into and taps its views through the small static
 * helpers, then checks toasts, the intent it started, the server's State and the values kept in
 * SpUtil. Timed behaviour, such as the start screen's one-second wait and the code button's
 * countdown, runs by advancing the main looper's clock with idle(). next() pops started intents in
 * order, so successive calls check successive screens. The sign-up tests share signUpScreen() to
 * prepare a registered teacher and join() to add the photos, pick the car type and submit.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.duducoach.activity.mainmodule.MainActivity;
import com.bm.duducoach.activity.mainmodule.TextActivity;
import com.bm.duducoach.activity.personal.SettingActivity;
import com.bm.duducoach.activity.usermodule.ForgetActivity;
import com.bm.duducoach.activity.usermodule.GuideActivity;
import com.bm.duducoach.activity.usermodule.LoginActivity;
import com.bm.duducoach.activity.usermodule.SignupActivity;
import com.bm.duducoach.activity.usermodule.SplashActivity;
import com.bm.duducoach.activity.usermodule.StartActivity;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.State;

/** Launch, register, log in, forgot password, sign up as coach, the texts, the guide. */
public class UserJobsTest extends AppTest {

    /**
     * Replaces the whole field text; the view with this id must be an EditText or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Reads what the view shows at this moment, for example the code button's countdown digits.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Advances the paused main looper's clock by this many seconds and runs the tasks posted to
     * fall due within it, so delays and countdowns pass without real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The activity's next started screen, which must be cls. */
    private static Intent next(Activity a, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order and an intent already checked cannot be matched again.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        // Compares the explicit component's class name; an intent without a component would stop
        // the test with a NullPointerException instead of this message.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** StartActivity after its one second; returns the screen it opened. */
    private Intent launch(Class<?> expected) {
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Checked right after setup, before any looper time passes: nothing may be started before
        // the delay.
        assertNull(shadowOf(s).getNextStartedActivity());
        idle(1);
        assertTrue(s.isFinishing());
        return next(s, expected);
    }

    @Test
    public void launchShowsIntroOnlyOnFirstStart() {
        // A fresh install goes to the intro first.
        Intent intro = launch(SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intro).setup().get();
        click(splash, R.id.btn_splash_start);
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        // The second launch in the same test lands on LoginActivity, so the first pass through the
        // intro left a record that the next start reads.
        launch(LoginActivity.class);
    }

    @Test
    public void registerWithCodeThenSignUp() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen holds both forms; the register tab shows the register form and hides
        // the login form.
        click(a, R.id.register_tab);
        assertEquals(View.VISIBLE, a.findViewById(R.id.register_model).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.login_model).getVisibility());
        String phone = "13800000009";
        type(a, R.id.register_phone, phone);
        click(a, R.id.register_code_btn);
        // settle() comes between the tap and the checks that depend on the server's reply, here
        // the toast and the code the server issued.
        settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String code = server.code(phone);
        // While counting down, the button shows two digits instead of its label; after 61 seconds
        // of looper time it shows the label again.
        assertTrue(text(a, R.id.register_code_btn).matches("\\d{2}"));
        click(a, R.id.register_code_btn);
        // The refusal is there without settle(), so it is decided on the device while the
        // countdown runs.
        assertEquals("不能重复获取验证码", ShadowToast.getTextOfLatestToast());
        idle(61);
        assertEquals("获取验证码", text(a, R.id.register_code_btn));

        // A wrong code of the same length, differing only in its first digit: "4821" becomes
        // "0821", and "0513" becomes "1513".
        type(a, R.id.register_code, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        type(a, R.id.register_password, "abc123");
        type(a, R.id.register_password_again, "abc123");
        ((CheckBox) a.findViewById(R.id.register_checkbox)).setChecked(true);
        click(a, R.id.register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code creates no teacher on the server.
        assertNull(server.teacher(phone));

        type(a, R.id.register_code, code);
        click(a, R.id.register);
        settle();
        State.Teacher t = server.teacher(phone);
        // The registration carries the typed password to the server record unchanged.
        assertEquals("abc123", t.passwords);
        confirm("注册成功,请填写加盟资料");
        // Registration continues straight into the sign-up screen, marked with comefrom "0", the
        // same value the login path uses.
        assertEquals("0", next(a, SignupActivity.class).getStringExtra("comefrom"));
        assertEquals(phone, SpUtil.getString(app, SpUtil.PHONE, ""));
    }

    @Test
    public void logInByRoleAndAutomatically() {
        // With ISFIRSTSTART already set, the start skips the intro.
        SpUtil.setString(app, SpUtil.ISFIRSTSTART, "到此一游");
        Intent toLogin = launch(LoginActivity.class);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(a, R.id.login_phone, "13800000001");
        type(a, R.id.login_password, "1234567");
        click(a, R.id.login);
        settle();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login opens nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.login_password, "123456");
        ((CheckBox) a.findViewById(R.id.login_checkbox)).setChecked(true);
        click(a, R.id.login);
        settle();
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());
        // These values come from the teacher's record on the server: coach number, wheel state and
        // car type text.
        assertEquals("JL10001", SpUtil.getString(app, SpUtil.TEACHERNO, ""));
        assertEquals("2", SpUtil.getString(app, SpUtil.WHEEL, ""));
        assertEquals("C1(手动挡)", SpUtil.getString(app, SpUtil.CARTYPE, ""));
        // the password kept to check it when it is changed is not kept as typed
        assertTrue(Block.checkPassword("123456", SpUtil.getString(app, SpUtil.SAVESECRET, "")));

        // phone and password saved: the next start logs in by itself
        LoginActivity auto = Robolectric.buildActivity(LoginActivity.class, launch(LoginActivity.class)).setup().get();
        // The automatic login sends its own request on creation, so settle() is needed before its
        // start can be seen.
        settle();
        next(auto, MainActivity.class);

        // refused, or no coach number yet: the sign-up screen
        server.teacher("13800000002").attaStatus = "20";
        server.teacher("13800000001").teaNo = "";
        // Clearing SpUtil.SECRET keeps the fresh login screens from repeating the automatic login
        // seen above.
        SpUtil.setString(app, SpUtil.SECRET, "");
        for (String phone : new String[]{"13800000002", "13800000001"}) {
            LoginActivity b = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(b, R.id.login_phone, phone);
            type(b, R.id.login_password, "123456");
            click(b, R.id.login);
            settle();
            // Either case leads to the sign-up screen rather than home.
            assertEquals("0", next(b, SignupActivity.class).getStringExtra("comefrom"));
        }
    }

    @Test
    public void forgotPasswordChangesItOnServer() {
        ForgetActivity a = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(a, R.id.phone, "13800000002");
        click(a, R.id.code_btn);
        settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(a, R.id.code_btn).matches("\\d{2}"));
        String code = server.code("13800000002");
        // The same one-digit change as in registration, so only the code is wrong.
        type(a, R.id.code, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        type(a, R.id.password, "654321");
        type(a, R.id.password_again, "654321");
        click(a, R.id.find_back);
        // Rejected on the device without settle(), and worded differently from the register form's
        // message.
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        type(a, R.id.code, code);
        click(a, R.id.find_back);
        settle();
        // The server record now holds the new password.
        assertEquals("654321", server.teacher("13800000002").passwords);
        confirm("密码修改成功!");
        // The screen closes once the success dialog is confirmed.
        assertTrue(a.isFinishing());
    }

    /** A picture as the gallery hands it on: a file Uri of a real image. */
    private Uri picture(int color) throws Exception {
        // The colour is part of the file name, so each colour gets its own file and the same
        // colour rewrites the same file.
        File f = new File(app.getCacheDir(), "pick" + color + ".png");
        // A solid 80 by 60 image saved as PNG, so a JPEG found on the server can only come from
        // the app re-encoding it.
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** The sign-up screen opened with comefrom for a registered teacher, name, ID number and plate typed. */
    private SignupActivity signUpScreen(String comefrom) {
        grantAll();
        // A teacher who has registered but not joined: only id, phone and password are set, and
        // join() later finds this same record by its phone.
        State.Teacher t = new State.Teacher();
        t.id = "900";
        t.phone = "13800000009";
        t.passwords = "abc123";
        server.state.teachers.add(t);
        // The saved phone matches the new record, as it would after registration.
        SpUtil.setString(app, SpUtil.PHONE, t.phone);
        SignupActivity a = Robolectric.buildActivity(SignupActivity.class,
                new Intent(app, SignupActivity.class).putExtra("comefrom", comefrom)).setup().get();
        type(a, R.id.name, "张三");
        type(a, R.id.licence_id, "31010119900101123X");
        type(a, R.id.card, "沪C11111");
        return a;
    }

    /** Adds the four photos and the car type C1, taps 加盟 and the success dialog's button. */
    private void join(SignupActivity a) throws Exception {
        // Fetched before the submit and read afterwards to see what the server stored.
        State.Teacher t = server.teacher("13800000009");
        int[] slots = {R.id.identity_pic_front, R.id.identity_pic_back, R.id.drive_licence_pic, R.id.licence_pic};
        // Registers Launch.MediaScanner for the media authority, so the media calls made while
        // photos are added find a provider in the test.
        Robolectric.setupContentProvider(Launch.MediaScanner.class, MediaStore.AUTHORITY);
        for (int i = 0; i < slots.length; i++) {
            // the last through the camera, which writes where it was asked and answers with an empty intent
            boolean camera = i == slots.length - 1;
            click(a, slots[i]);
            // In the chooser dialog option_level1 is the camera and option_level2 the gallery, as
            // the action check below confirms.
            ShadowDialog.getLatestDialog().findViewById(camera ? R.id.option_level1 : R.id.option_level2).performClick();
            Intent pick = shadowOf(a).getNextStartedActivity();
            assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, pick.getAction());
            // Red values 0, 40, 80 and 120 for the four slots give four different files.
            Uri photo = picture(Color.rgb(40 * i, 90, 200));
            if (camera) {
                // The app names the camera's output file in EXTRA_OUTPUT and reads the picture
                // from there, so the test moves its image to that path.
                File out = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
                // The output directory may not exist yet.
                out.getParentFile().mkdirs();
                // renameTo reports failure only by returning false, so its result is asserted.
                assertTrue(new File(photo.getPath()).renameTo(out));
            }
            // The result goes to the same request the app started; settle() lets the app finish
            // with each photo before the next slot is tapped.
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, camera ? new Intent() : new Intent().setData(photo));
            settle();
        }
        click(a, R.id.cartype);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.picker_list);
        // Row 0 of the car type picker is C1, stored as carType "1" on the server and as "C1(手动挡)"
        // in SpUtil.
        list.setItemChecked(0, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_sure).performClick();
        click(a, R.id.join);
        settle();

        assertEquals("张三", t.teaName);
        assertEquals("31010119900101123X", t.idCard_No);
        assertEquals("沪C11111", t.carCard);
        assertEquals("1", t.carType);
        // Joining sets the application status to "10", which is also kept in SpUtil.INFO.
        assertEquals("10", t.attaStatus);
        for (String path : new String[]{t.idFile_name, t.idFile_name_back, t.temp_name, t.cert_name}) {
            // The stub keys uploaded files by the stored name with a leading slash.
            byte[] file = server.state.files.get("/" + path);
            assertNotNull("not uploaded: " + path, file);
            // compressed to a JPEG before the upload
            assertEquals((byte) 0xFF, file[0]);
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals((byte) 0xD8, file[1]);
        }
        confirm("成功加盟!");
        assertEquals("10", SpUtil.getString(app, SpUtil.INFO, ""));
        assertEquals("C1(手动挡)", SpUtil.getString(app, SpUtil.CARTYPE, ""));
        // The screen finishes for both comefrom values; only "0" also opens home.
        assertTrue(a.isFinishing());
    }

    @Test
    public void signUpFromLoginOpensHome() throws Exception {
        SignupActivity a = signUpScreen("0");
        // 17 characters with no check character: rejected with a toast before any settle().
        type(a, R.id.licence_id, "31010119900101123");
        click(a, R.id.join);
        assertEquals("证件号错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.licence_id, "31010119900101123X");
        join(a);
        next(a, MainActivity.class);
        // The coach number the server gave on joining is saved locally.
        assertEquals(server.teacher("13800000009").teaNo, SpUtil.getString(app, SpUtil.TEACHERNO, ""));
    }

    @Test
    public void signUpFromPersonalCentreCloses() throws Exception {
        SignupActivity a = signUpScreen("1");
        join(a);
        // Opened from the personal centre, the screen closes without starting another.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Opens the TextActivity that the intent names; checks its title and that its asset page exists. */
    private void showsText(Intent i, String title, String asset) throws Exception {
        TextActivity t = Robolectric.buildActivity(TextActivity.class, i).setup().get();
        assertEquals(title, text(t, R.id.tv_top_title));
        WebView web = (WebView) t.findViewById(R.id.tv_text_content);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws IOException if it is absent, so a title paired with a missing
        // page still fails.
        app.getAssets().open(asset).close();
    }

    @Test
    public void textsOpenTheirAssetPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_agreement);
        showsText(next(login, TextActivity.class), "加盟协议", "加盟协议.html");
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class,
                new Intent(app, SignupActivity.class).putExtra("comefrom", "0")).setup().get();
        click(signup, R.id.protocal);
        // Only the intent's tag "0" is checked here; that TextActivity is not built.
        assertEquals("0", next(signup, TextActivity.class).getStringExtra("tag"));

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.setting_help);
        showsText(next(s, TextActivity.class), "使用帮助", "教练端使用帮助.html");
        click(s, R.id.setting_terms);
        showsText(next(s, TextActivity.class), "使用条款", "教练端使用条款.html");
        click(s, R.id.setting_about);
        showsText(next(s, TextActivity.class), "关于我们", "关于我们.html");
    }

    @Test
    public void guideFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_guide);
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class, next(login, GuideActivity.class)).setup().get();
        assertEquals("使用指南", text(g, R.id.tv_top_title));
    }
}
