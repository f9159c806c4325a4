/*
 * Tests the income screens against the server's seeded orders and cash log, signed in as teacher
 * 13800000001. AppTest's open is used to reach each screen from a view on the one before. The
 * amounts follow from the seeded orders noted in income. Withdrawal is checked from both sides:
 * client-side limits show toasts and send nothing, and only a valid request of 500 adds a cash log
 * entry.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bm.duducoach.activity.order.GetDetailOrderActivity;
import com.bm.duducoach.activity.order.InSettleOrderActivity;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.activity.personal.HighOpinionActivity;
import com.bm.duducoach.activity.personal.IncomeActivity;
import com.bm.duducoach.activity.personal.MyScoreActivity;
import com.bm.duducoach.activity.personal.PersonalActivity;
import com.bm.duducoach.activity.personal.WithdrawCashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Income and its lists, withdraw, score; the withdrawal amount limits. */
public class MoneyJobsTest extends AppTest {

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The personal centre of the signed-in teacher 13800000001. */
    private PersonalActivity personal() {
        // Signing in first means the screen is built with the teacher's session.
        signIn("13800000001");
        PersonalActivity p = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // settle lets the screen's requests finish before it is returned.
        settle();
        return p;
    }

    /** Taps the list's row and returns the order detail it opened as "from/orderno". */
    private static String openRow(Activity a, int position) {
        ListView list = a.findViewById(R.id.list);
        // getChildAt counts laid-out children, which equals the adapter position only while the
        // list is at its top.
        View row = list.getChildAt(position);
        // Fires the list's item click as a finger on the row would, passing id 0.
        list.performItemClick(row, position, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        // For example "15/DD10008": the from code and the order number joined by a slash.
        return i.getStringExtra("from") + "/" + i.getStringExtra("orderno");
    }

    /** The row's time and amount. */
    private static String row(Activity a, int position) {
        View row = ((ListView) a.findViewById(R.id.list)).getChildAt(position);
        // Time and amount joined by one space.
        return ((TextView) row.findViewById(R.id.time)).getText() + " " + ((TextView) row.findViewById(R.id.money)).getText();
    }

    @Test
    public void income() {
        IncomeActivity a = open(personal(), R.id.my_income, IncomeActivity.class);
        // last ended order DD10007, settling DD10008, withdrawable DD10009 + DD10010 less 500 drawn
        assertEquals("400.00", text(a, R.id.pre_money));
        assertEquals("300.00", text(a, R.id.calculate_money));
        assertEquals("600.00", text(a, R.id.get_money));

        InSettleOrderActivity settling = open(a, R.id.model_calculate_money, InSettleOrderActivity.class);
        assertEquals("结算中订单", text(settling, R.id.tv_top_title));
        assertEquals("300.00", text(settling, R.id.money));
        // One order row plus the footer.
        assertEquals(1 + 1, ((ListView) settling.findViewById(R.id.list)).getCount());
        assertEquals(State.text(server.order("DD10008").operDate) + " 300.00", row(settling, 0));
        assertEquals("15/DD10008", openRow(settling, 0));

        InSettleOrderActivity drawable = open(a, R.id.model_get_money, InSettleOrderActivity.class);
        assertEquals("可提现订单", text(drawable, R.id.tv_top_title));
        // The list's total is the full 1100.00, before the 500 already drawn is taken off.
        assertEquals("1100.00", text(drawable, R.id.money));
        assertEquals("13/DD10009", openRow(drawable, 0));
        assertEquals("14/DD10010", openRow(drawable, 1));

        GetDetailOrderActivity drawn = open(a, R.id.detail, GetDetailOrderActivity.class);
        assertEquals("500.00", text(drawn, R.id.money));
        // Index 0 is the seeded 500.00 withdrawal.
        assertEquals(State.text(server.cashLog().get(0).createdate) + " 500.00", row(drawn, 0));
    }

    @Test
    public void withdraw() {
        IncomeActivity income = open(personal(), R.id.my_income, IncomeActivity.class);
        WithdrawCashActivity a = open(income, R.id.get, WithdrawCashActivity.class);
        assertEquals("600.00", text(a, R.id.can_get_money));
        assertEquals("1100.00", text(a, R.id.all_get_money));
        assertEquals("王建国", text(a, R.id.name));
        assertEquals("6222020200112345678", text(a, R.id.card));
        ((EditText) a.findViewById(R.id.want_money)).setText("499");
        a.findViewById(R.id.get).performClick();
        assertEquals("提现金额不得低于500元", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.want_money)).setText("500");
        a.findViewById(R.id.get).performClick();
        settle();
        // The seeded entry plus the new one make two, the new one at index 1.
        assertEquals(2, server.cashLog().size());
        assertEquals("500.00", server.cashLog().get(1).cashAmount);
        assertEquals("1", server.cashLog().get(1).teacherId);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("提现申请已提交", ((TextView) d.findViewById(R.id.alert_content)).getText().toString());
        // Confirming the dialog finishes the withdrawal screen.
        d.findViewById(R.id.alert_positive).performClick();
        assertTrue(a.isFinishing());
    }

    /** Empty, not an amount, above 10000, above what can be drawn: refused here (below 500: withdraw). */
    @Test
    public void withdrawLimits() {
        signIn("13800000001");
        WithdrawCashActivity a = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        settle();
        // Each case is an input and its toast; 600.01 is one cent over the 600.00 that can be
        // drawn, and 10000 passes the upper limit but exceeds what can be drawn.
        String[][] cases = {
                {"", "请输入提现金额"},
                {"abc", "提现金额不正确"},
                {"10000.01", "提现金额不得高于10000元"},
                {"10000", "可提现金额不足10000元"},
                {"600.01", "可提现金额不足600.01元"},
        };
        for (String[] c : cases) {
            ((EditText) a.findViewById(R.id.want_money)).setText(c[0]);
            a.findViewById(R.id.get).performClick();
            // The input is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // Still only the seeded entry: no refused amount reached the server.
        assertEquals(1, server.cashLog().size());
    }

    @Test
    public void score() {
        PersonalActivity p = personal();
        State.Teacher t = server.teacher("13800000001");
        // Changed under the state lock after the personal centre was built, so MyScoreActivity
        // reads the new values when opened.
        synchronized (server.state) {
            t.result = "5";
            t.score = "88";
        }
        MyScoreActivity a = open(p, R.id.my_score, MyScoreActivity.class);
        RatingBar star = a.findViewById(R.id.star);
        assertEquals(View.VISIBLE, star.getVisibility());
        // A result of "5" shows five stars; the score "88" appears on the high-opinion screen.
        assertEquals(5f, star.getRating(), 0);
        HighOpinionActivity h = open(a, R.id.good_rat, HighOpinionActivity.class);
        assertEquals("88分", text(h, R.id.score));
    }
}
