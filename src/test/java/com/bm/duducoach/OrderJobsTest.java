/*
 * Tests OrderActivity's four tabs, its paging and the sections of OrderDetailActivity against
 * orders seeded on the server. rows() identifies each row on screen by tapping its detail link and
 * reading the order number and from code from the started intent, filling froms as it goes. The
 * from maps asserted below therefore show how each row would open its detail. addOrder inserts
 * extra orders into the server's state under its lock.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bm.duducoach.activity.mainmodule.LocationAndGuideActivity;
import com.bm.duducoach.activity.order.OrderActivity;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.activity.personal.BaidumapActivity;
import com.bm.duducoach.bean.Address;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.view.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import stubserver.State;

/** My orders and the order detail; OrderActivity's tab and paging rules. */
public class OrderJobsTest extends AppTest {

    private OrderActivity orders() {
        // settle lets the first tab's request be answered before the screen is returned.
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
        settle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The rows on screen by order number; tapping each fills froms with the "from" it opens the detail with. */
    private final Map<String, String> froms = new LinkedHashMap<>();

    /**
     * Rebuilds froms from scratch on each call, so it holds only the rows now on screen.
     */
    private Map<String, View> rows(OrderActivity a) {
        // 50 ms on the main looper so rows posted after the last settle are laid out before being
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        XListView list = a.findViewById(R.id.list);
        Map<String, View> m = new LinkedHashMap<>();
        froms.clear();
        for (int i = 0; i < list.getChildCount(); i++) {
            View jump = list.getChildAt(i).findViewById(R.id.jump_detail);
            // Children without a detail link, such as the footer, are skipped.
            if (jump == null) continue;
            // The started intent is taken off right away, so every row's start is read once and
            // none is left for later checks.
            jump.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
            // LinkedHashMap keeps the rows in screen order by order number.
            m.put(next.getStringExtra("orderno"), list.getChildAt(i));
            froms.put(next.getStringExtra("orderno"), next.getStringExtra("from"));
        }
        return m;
    }

    private static boolean dot(OrderActivity a, int tab) {
        // Index 2 of the compound drawables is the right-hand one, where the unread dot is drawn.
        return ((TextView) a.findViewById(tab)).getCompoundDrawables()[2] != null;
    }

    /** Taps the row's location icon; the map screen it opens and its address. */
    private Intent location(OrderActivity a, View row) {
        row.findViewById(R.id.location).performClick();
        settle();
        // Returns the next started activity, or null if the tap opened nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private State.Order addOrder(String no, String status, String operDate) {
        State.Order o = new State.Order();
        // The id is the order number without its two-letter prefix: "DD19001" gives "19001".
        o.id = no.substring(2);
        o.orderNo = no;
        o.teaNo = "JL10001";
        o.teaStatus = status;
        o.subjects = "20";
        o.isRead = "1";
        o.operDate = State.time(operDate);
        o.startAdd = "测试地点";
        // Inserted under the state lock, as the tests do whenever they change server state.
        synchronized (server.state) {
            server.state.orders.add(o);
        }
        return o;
    }

    @Test
    public void myOrders() {
        // Before signing in: DD10008 is marked read, so tab 3 shows no dot, and DD10003 gets
        // operStatus "2", the on-the-way case whose location icon opens the guide below.
        server.order("DD10008").isRead = "1";
        server.order("DD10003").operStatus = "2";
        signIn("13800000001");
        OrderActivity a = orders();
        assertEquals("我的订单", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
        // unread orders in tabs 1, 2 and 4, none in tab 3
        assertTrue(dot(a, R.id.tab1) && dot(a, R.id.tab2) && dot(a, R.id.tab4));
        assertFalse(dot(a, R.id.tab3));

        Map<String, View> rows = rows(a);
        // each row opens the detail as its state and kind say
        assertEquals("{DD10001=1, DD10002=3, DD10003=4, DD10004=3, DD10005=5, DD10011=7}", new TreeMap<>(froms).toString());
        assertEquals(View.VISIBLE, rows.get("DD10001").findViewById(R.id.red).getVisibility());
        assertEquals(View.GONE, rows.get("DD10002").findViewById(R.id.red).getVisibility());

        // not yet accepted: the map; accepted, not on the way: the map; on the way: the guide
        Intent map = location(a, rows.get("DD10001"));
        assertEquals(BaidumapActivity.class.getName(), map.getComponent().getClassName());
        Address address = map.getParcelableExtra("address");
        assertEquals("上海市杨浦区五角场万达广场", address.getAddress());
        assertEquals("31.3058", address.getLatitude());
        assertEquals("121.5213", address.getLongitude());
        assertEquals(BaidumapActivity.class.getName(), location(a, rows.get("DD10002")).getComponent().getClassName());
        Intent guide = location(a, rows.get("DD10003"));
        assertEquals(LocationAndGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("上海市普陀区长风公园", ((Address) guide.getParcelableExtra("address")).getAddress());

        // 刷新 shows an order that came since
        addOrder("DD19001", "20", "today+5 10:00");
        a.findViewById(R.id.tv_top_right).performClick();
        settle();
        // The adapter counts the footer too: seven orders now, one more than before.
        assertEquals(7, ((XListView) a.findViewById(R.id.list)).getAdapter().getCount() - 1);
        assertTrue(rows(a).containsKey("DD19001"));
    }

    @Test
    public void tabsAskForTheirStates() {
        signIn("13800000001");
        // tab 2 chosen before tab 1's orders came: only tab 2's are shown
        OrderActivity a;
        // Holding the state lock while building the screen and choosing tab 2 means tab 1's answer
        // cannot come before tab 2 is chosen.
        synchronized (server.state) {
            a = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
            a.findViewById(R.id.tab2).performClick();
        }
        settle();
        rows(a);
        assertEquals("{DD10006=9, DD10007=10}", new TreeMap<>(froms).toString());
        a.findViewById(R.id.tab3).performClick();
        settle();
        rows(a);
        // A single entry needs no sorting.
        assertEquals("{DD10008=11}", froms.toString());
        a.findViewById(R.id.tab4).performClick();
        settle();
        rows(a);
        assertEquals("{DD10009=13, DD10010=14}", new TreeMap<>(froms).toString());
    }

    @Test
    public void pagesAppendAndStoredTabOpensOnce() {
        // Six more orders in the default tab, DD19101 to DD19106, dated 11 to 16 days back; with
        // the six seeded rows they make twelve, two pages of ten.
        for (int i = 1; i <= 6; i++) {
            addOrder("DD1910" + i, "70", "today-" + (10 + i) + " 10:00");
        }
        signIn("13800000001");
        OrderActivity a = orders();
        XListView list = a.findViewById(R.id.list);
        // Ten rows of the first page, the footer excluded.
        assertEquals(10, list.getAdapter().getCount() - 1);
        // a drag up to the end shows the footer and loads more: page 2 appended
        dragVertically(list, 1000, 0);
        settle();
        assertEquals(12, list.getAdapter().getCount() - 1);
        // back at the top, pulled down: page 1 replaces the list
        dragVertically(list, 0, 1000);
        settle();
        // The first drag brings the list back to the top and the second pulls it down, which
        // reloads page 1.
        dragVertically(list, 0, 1000);
        settle();
        assertEquals(10, list.getAdapter().getCount() - 1);

        // a stored tab (a push names it) opens once
        SpUtil.setString(app, SpUtil.ORDERTAG, "3");
        OrderActivity b = orders();
        // The chosen tab is drawn in theme2.
        assertEquals(app.getResources().getColor(R.color.theme2), ((TextView) b.findViewById(R.id.tab3)).getCurrentTextColor());
        assertEquals(1, ((XListView) b.findViewById(R.id.list)).getAdapter().getCount() - 1);
        rows(b);
        assertEquals("{DD10008=11}", froms.toString());
        // A later screen opens on the default tab again with its ten rows, so the stored tab was
        // used only once.
        OrderActivity c = orders();
        assertEquals(10, ((XListView) c.findViewById(R.id.list)).getAdapter().getCount() - 1);
    }

    @Test
    public void orderDetail() {
        signIn("13800000001");
        grantAll();
        // an accepted practice order, as its row opens it
        OrderDetailActivity d = detail("3", "DD10002");
        assertEquals("已接订单", text(d, R.id.tv_top_title));
        assertTrue(shown(d, R.id.model_ahead_practice_time) && shown(d, R.id.model_student_phone)
                && shown(d, R.id.model_cancel_and_arrive));
        assertFalse(shown(d, R.id.model_exam_time) || shown(d, R.id.model_money) || shown(d, R.id.model_waiting));
        assertEquals("DD10002", text(d, R.id.no));
        assertEquals("科目二", text(d, R.id.subject));
        assertEquals("C1(手动挡)", text(d, R.id.cartype2));
        assertEquals("请在小区南门等我", text(d, R.id.remarks));
        assertEquals("现在出发", text(d, R.id.arrive));
        d.findViewById(R.id.student_phone).performClick();
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the student's number as a tel: Uri.
        assertEquals("tel:13900000012", call.getDataString());

        // an accepted exam order: the exam's sections instead
        OrderDetailActivity e = detail("4", "DD10003");
        assertTrue(shown(e, R.id.model_exam_time) && shown(e, R.id.model_exam_location) && shown(e, R.id.model_need_coach));
        assertFalse(shown(e, R.id.model_ahead_practice_time));
        assertEquals("需要陪同教练", text(e, R.id.need_coach));
        assertEquals("上海市宝山区机动车驾驶员考试中心", text(e, R.id.exam_location));

        // an open order from the grab list: its remaining time counts down by the minute
        server.order("DD20001").operDate = System.currentTimeMillis() + (125 * 60 + 59) * 1000L;
        OrderDetailActivity w = detail("0", "DD20001");
        assertEquals("订单详情", text(w, R.id.tv_top_title));
        assertTrue(shown(w, R.id.model_rest_time) && shown(w, R.id.war));
        assertEquals("02:05", text(w, R.id.rest_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("02:04", text(w, R.id.rest_time));
    }
}
