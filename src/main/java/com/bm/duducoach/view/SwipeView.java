/*
 * A swipe-to-reveal row. The first child is the main content and the second is a panel parked just
 * past its right edge. A ViewDragHelper drags either child horizontally and shifts the other by
 * the same amount, so both move as one strip. On release the strip settles either open (main at
 * -width) or closed (main at 0). An optional listener decides on each touch-down whether swiping
 * is allowed and hears of opening and closing. The children are read in onAttachedToWindow, so
 * both must exist before measuring.
 */
package com.bm.duducoach.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeView extends FrameLayout {


    private ViewDragHelper.Callback cb = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View view, int i) {
            // Only the two children can be dragged; anything else is ignored.
            return view == explicit || view == implicit1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With widthMain 1080 and width 200, the panel's left stays within 880..1080 and the
            // main view's left stays within -200..0.
            if (child == implicit1) {
                if (left < widthMain - width) {
                    left = widthMain - width;
                } else if (left > widthMain) {
                    left = widthMain;
                }
            } else if (child == explicit) {
                if (left < -width) {
                    left = -width;
                } else if (left > 0) {
                    left = 0;
                }
            }
            return left;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Applying the same dx to the partner keeps the panel flush against the main view's
            // right edge.
            if (changedView == explicit) {
                implicit1.layout(implicit1.getLeft() + dx, 0, implicit1.getRight() + dx, height);
            } else if (changedView == implicit1) {
                explicit.layout(explicit.getLeft() + dx, 0, explicit.getRight() + dx, height);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // With width 200, a main view further left than -100 opens. A panel whose left lies
            // strictly between 980 and 1080 closes. A left of exactly -100 matches no branch, so
            // no settle starts.
            if (explicit.getLeft() < -width / 2) {
                postScrollLeft();
            } else if (explicit.getLeft() > 0) {
                rollBack();
            } else if (implicit1.getLeft() < widthMain && implicit1.getLeft() > widthMain - width / 2) {
                rollBack();
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat horizontal motion past touch slop as a drag
            // when deciding to intercept.
            return 2 * width;
        }
    };

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public  void rollBack() {
        // Only the main view is animated; the panel follows through onViewPositionChanged. The
        // listener is told at once, before the slide ends.
        viewDragHelper.smoothSlideViewTo(explicit, 0, 0);
        ViewCompat.postInvalidateOnAnimation(SwipeView.this);
        if(onSwipeStateChangedListener != null)
            onSwipeStateChangedListener.onClosed(this);
    }
    public  void postScrollLeft() {
        viewDragHelper.smoothSlideViewTo(explicit, -width, 0);
        ViewCompat.postInvalidateOnAnimation(SwipeView.this);
        if(onSwipeStateChangedListener != null)
            onSwipeStateChangedListener.onOpen(this);
    }

    private ViewDragHelper viewDragHelper = ViewDragHelper.create(SwipeView.this, cb);

    @Override
    public void computeScroll() {
        // Each frame advances the settle and requests another frame until the helper reports it
        // has stopped.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(SwipeView.this);
        }
    }

    private View explicit;
    private View implicit1;
    /**
     * Measured size of the hidden panel: width is how far the row can open.
     */
    public int width, height;


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        explicit = getChildAt(0);
        implicit1 = getChildAt(1);
    }

    /**
     * Measured width of the main view, which is where the panel's left edge rests when closed.
     */
    public int widthMain;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        widthMain = explicit.getMeasuredWidth();
        width = implicit1.getMeasuredWidth();
        height = implicit1.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places both children at the left edge, so the panel is then moved to start
        // where the main view ends.
        super.onLayout(changed, left, top, right, bottom);
        implicit1.layout(widthMain, 0, widthMain + width, height);
    }

    private int lastX, lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                int disX = Math.abs(moveX - lastX);
                int disY = Math.abs(moveY - lastY);
                // a mostly horizontal, leftward move keeps the parent from stealing the gesture
                boolean toLeft = false;
                // Equal or rightward moves do not count, so the parent may still take those
                // gestures.
                if (disX > disY && moveX <= lastX) {
                    toLeft = true;
                }
                if (toLeft) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                lastX = moveX;
                lastY = moveY;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // canSwipe keeps its last value until the next touch-down resets it; with no listener it
        // stays true.
        if (canSwipe) {
            viewDragHelper.processTouchEvent(event);
        }
        // Returning true keeps this view receiving the rest of the gesture even when dragging is
        // disabled.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && onSwipeStateChangedListener != null) {
            // The listener's answer applies to the whole gesture that starts with this touch-down.
            canSwipe = onSwipeStateChangedListener.onDown(this);
        }
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    public interface OnSwipedRightListener {
        void onExecute();
    }

    public interface OnSwipeStateChangedListener {
        public boolean onDown(SwipeView swipeLayout);

        public void onOpen(SwipeView swipeLayout);

        public void onClosed(SwipeView swipeLayout);
    }

    private boolean canSwipe = true;
    private OnSwipedRightListener onSwipedRightListener;
    private OnSwipeStateChangedListener onSwipeStateChangedListener;

    public void setOnSwipeStateChangedListener(OnSwipeStateChangedListener onSwipeStateChangedListener) {
        this.onSwipeStateChangedListener = onSwipeStateChangedListener;
    }

    public void setOnSwipedRightListener(OnSwipedRightListener onSwipedRightListener) {
        this.onSwipedRightListener = onSwipedRightListener;
    }


}
