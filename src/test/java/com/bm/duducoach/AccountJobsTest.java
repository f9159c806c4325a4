/*
 * Tests three account changes against the stub server by typing into fields and tapping buttons,
 * as a user would. Each test starts with signIn, which stores a logged-in teacher. open then taps
 * through to the screen and waits for its requests, and tapFor clicks and settles before reading
 * the latest toast. Each test then checks the server's teacher record, the closing dialog, whether
 * the screen finishes, and the stored preferences.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.duducoach.activity.personal.ChangeMsgActivity;
import com.bm.duducoach.activity.personal.ChangePersonalInfoActivity;
import com.bm.duducoach.activity.personal.ChangePhoneActivity;
import com.bm.duducoach.activity.personal.PersonalActivity;
import com.bm.duducoach.activity.personal.SettingActivity;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Change phone, change personal info, change password. */
public class AccountJobsTest extends AppTest {

    /**
     * Looks the id up in the activity's current content view and sets the text directly, with no
     * key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view, waits for the server and expects this toast. */
    private void tapFor(Activity a, int id, String toast) {
        // ShadowToast is not reset here, so the assertion reads the latest toast of the whole
        // test, taken after settle has let the server's answer be handled.
        a.findViewById(id).performClick();
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private PersonalActivity personal() {
        // setup() takes the screen through create, start and resume, so it sends its start
        // requests; settle waits for their answers.
        PersonalActivity p = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        settle();
        return p;
    }

    @Test
    public void changePhone() {
        // signIn returns the server's record, so later asserts read t.phone to see what the server
        // stored.
        State.Teacher t = signIn("13800000001");
        ChangePhoneActivity a = open(personal(), R.id.change_personal_info, ChangePhoneActivity.class);
        type(a, R.id.old_num, "13800000001");
        tapFor(a, R.id.old_code_btn, "发送成功");
        // A successful send changes the button away from its initial text.
        assertNotEquals("获取验证码", ((TextView) a.findViewById(R.id.old_code_btn)).getText().toString());
        // server.code gives the code the stub server sent to that phone, as the user would read it
        // from the message.
        type(a, R.id.old_code, server.code("13800000001"));
        // a new phone that another teacher holds is refused
        type(a, R.id.new_num, "13800000002");
        tapFor(a, R.id.new_code_btn, "手机号已注册");
        type(a, R.id.new_num, "13900000099");
        // Saving before a code was requested for the new number is refused with this toast.
        tapFor(a, R.id.save, "请获取新手机验证码");
        tapFor(a, R.id.new_code_btn, "发送成功");
        type(a, R.id.new_code, server.code("13900000099"));
        // Not tapFor: a successful save shows a dialog rather than a toast, and confirm checks it.
        a.findViewById(R.id.save).performClick();
        settle();
        assertEquals("13900000099", t.phone);
        confirm("手机修改成功");
        assertTrue(a.isFinishing());
        // The app also stores the new phone in its preferences.
        assertEquals("13900000099", SpUtil.getString(app, SpUtil.PHONE, ""));
    }

    @Test
    public void changePersonalInfo() {
        State.Teacher t = signIn("13800000001");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ChangePersonalInfoActivity a = open(s, R.id.setting_change_info, ChangePersonalInfoActivity.class);
        type(a, R.id.phone, "13900000088");
        tapFor(a, R.id.code_btn, "发送成功");
        String code = server.code("13900000088");
        // Picks a code sure to differ from the one sent: 222222 if the server sent 111111,
        // otherwise 111111.
        type(a, R.id.code, code.equals("111111") ? "222222" : "111111");
        tapFor(a, R.id.save, "验证码不正确");
        // A refused save leaves the server's phone unchanged.
        assertEquals("13800000001", t.phone);
        type(a, R.id.code, code);
        a.findViewById(R.id.save).performClick();
        settle();
        assertEquals("13900000088", t.phone);
        confirm("信息保存成功!");
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePassword() {
        State.Teacher t = signIn("13800000001");
        SpUtil.setString(app, SpUtil.SECRET, "123456"); // the remember box was ticked at login
        ChangeMsgActivity a = open(personal(), R.id.change_password, ChangeMsgActivity.class);
        // One character more than the real old password 123456, so the server refuses it.
        type(a, R.id.old_password, "1234567");
        type(a, R.id.new_password, "654321");
        type(a, R.id.new_password_again, "654321");
        tapFor(a, R.id.change, "旧密码不正确");
        // t.passwords is the password the server holds, unchanged after the refusal.
        assertEquals("123456", t.passwords);
        type(a, R.id.old_password, "123456");
        a.findViewById(R.id.change).performClick();
        settle();
        // With the right old password the server now holds the new one.
        assertEquals("654321", t.passwords);
        confirm("密码修改成功!");
        assertTrue(a.isFinishing());
        // kept hashed; only the remembered password, which logs in by itself, stays as typed
        assertTrue(Block.checkPassword("654321", SpUtil.getString(app, SpUtil.SAVESECRET, "")));
        assertEquals("654321", SpUtil.getString(app, SpUtil.SECRET, ""));
    }
}
