package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.duducoach.activity.personal.MessageActivity;
import com.bm.duducoach.activity.personal.MessageDetailActivity;
import com.bm.duducoach.activity.personal.PersonalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

/** Messages, their unread dots, paging and the detail that marks one read. */
public class MessageJobsTest extends AppTest {

    /** The row's text and whether it shows the unread dot. */
    private static String row(ListView list, int position) {
        TextView title = list.getAdapter().getView(position, null, list).findViewById(R.id.title);
        // Slot 2 of getCompoundDrawables is the right-hand drawable, where the unread dot sits; a
        // row with it reads as its text plus " •".
        return title.getText() + (title.getCompoundDrawables()[2] != null ? " •" : "");
    }

    @Test
    public void messages() {
        signIn("13800000001");
        // The stub server's state is locked while its message list grows, so no request reads it
        // half-filled.
        synchronized (server.state) {
            // eight older read messages: twelve in all, two pages of ten
            for (int i = 1; i <= 8; i++) {
                State.Message m = new State.Message();
                m.id = "70" + i;
                m.toUser = "JL10001";
                m.messages = "旧消息" + i;
                m.isRead = "1";
                // These are 31 to 38 days back, older than the seeded ones; newest first, 旧消息8 (38
                // days back) ends up as the last row, at position 11.
                m.createdate = State.time("today-" + (30 + i) + " 10:00");
                server.state.messages.add(m);
            }
        }
        PersonalActivity p = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        settle();
        p.findViewById(R.id.my_message).performClick();
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), i.getComponent().getClassName());
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class, i).setup().get();
        settle();

        ListView list = a.findViewById(R.id.list);
        ListAdapter rows = list.getAdapter();
        assertEquals(10 + 1, rows.getCount()); // the footer is the last
        assertEquals("您抢到的订单DD10001正在等待学员确认。 •", row(list, 0));
        assertEquals("平台已结算订单DD10009,结算金额600.00元,可申请提现。 •", row(list, 1));
        assertEquals("您已通过面试,可以出车接单了。", row(list, 2));
        // the footer asks for the next page, which is added below
        rows.getView(rows.getCount() - 1, null, list).performClick();
        settle();
        // Twelve messages plus the footer: page 2 was appended, not swapped in.
        assertEquals(12 + 1, rows.getCount());
        assertEquals("旧消息8", row(list, 11));

        // a row opens its message, no longer shows the dot, and the server marks it read
        TextView title = list.getChildAt(1).findViewById(R.id.title);
        list.getChildAt(1).findViewById(R.id.jump).performClick();
        assertNull(title.getCompoundDrawables()[2]);
        Intent d = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), d.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, d).setup().get();
        settle();
        assertEquals("平台已结算订单DD10009,结算金额600.00元,可申请提现。",
                ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // Only the opened message changes: 803 is now read, while 804 keeps its unread "2".
        assertEquals("1", server.state.message("803").isRead);
        assertEquals("2", server.state.message("804").isRead);
    }
}
