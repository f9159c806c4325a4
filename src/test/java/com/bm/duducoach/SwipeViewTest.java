package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bm.duducoach.view.SwipeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** A row of two children, the panel behind opening when dragged far enough left. */
public class SwipeViewTest extends AppTest {

    private View content, panel;

    private SwipeView row() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeView s = new SwipeView(a, null);
        content = new View(a);
        panel = new View(a);
        s.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // The panel is 200 px wide: how far the row opens, and the basis of the halfway rule.
        s.addView(panel, new FrameLayout.LayoutParams(200, 100));
        a.setContentView(s, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // Idling runs the layout, so widths and lefts can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    /** A finger from x0 to x1 along the row, then lifted; the slide it starts runs to its end. */
    private static void drag(View v, int x0, int x1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 50, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart, evenly spaced: x0 + (x1 - x0) * i / 10.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, 50, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, 50, 0));
        // the screen's frames for a second: each draw steps the slide (Robolectric draws none itself)
        Canvas canvas = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms, about a second, enough for the slide to end.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.getRootView().draw(canvas);
        }
    }

    @Test
    public void opensPastHalfElseRollsBack() {
        SwipeView s = row();
        int w = s.getWidth();
        assertEquals(0, content.getLeft());
        assertEquals(w, panel.getLeft());

        // 80 px of a 200 px panel: rolls back
        drag(s, w - 100, w - 180);
        assertEquals(0, content.getLeft());
        assertEquals(w, panel.getLeft());

        // 150 px: opens, the panel showing at the right edge
        drag(s, w - 100, w - 250);
        // The content moves left by the whole panel width.
        assertEquals(-200, content.getLeft());
        assertEquals(w - 200, panel.getLeft());
    }
}
