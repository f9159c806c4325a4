package com.bm.duducoach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的列表. A drag down while the list is at its top, past a small distance, asks
 * for a refresh when the finger lifts; scrolling the footer into view, or tapping it, asks for
 * more. No header row is added, so item positions are data indexes; the footer is not an item.
 * The footer's text tells the state (查看更多, 加载中..., 松开刷新, 刷新中...).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private TextView footer;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loading;
    private String refreshTime;

    /**
     * Distance in pixels a pull down has to pass to ask for a refresh.
     */
    private final int pullDistance;
    /**
     * Where the pull began, the first touch point seen with the list at its top; -1 when none.
     */
    private float pullStartY = -1;
    private boolean pullReady;

    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * True from the moment scrolling brings the footer into view until it leaves it, so one
     * scroll to the end asks for more once.
     */
    private boolean footerReached;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 50 dp; at xhdpi (density 2) that is 100 px.
        pullDistance = (int) (50 * density);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        updateFooter();
        // Added with no data and not selectable, so the footer gives no item click. Taps reach its
        // own listener instead.
        addFooterView(footer, null, false);
        // The list is its own scroll listener; replacing it stops loading on scroll.
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        updateFooter();
    }

    public void stopLoadMore() {
        loading = false;
        updateFooter();
    }

    /**
     * The time of the last refresh, shown while a pull is ready to refresh.
     */
    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    private void startRefresh() {
        // Ignored while disabled or already running, until stopRefresh. Refresh and load may both
        // run, and the footer then shows 刷新中....
        if (!pullRefreshEnable || refreshing) {
            return;
        }
        refreshing = true;
        updateFooter();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading) {
            return;
        }
        loading = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void updateFooter() {
        if (refreshing) {
            footer.setText("刷新中...");
        } else if (loading) {
            footer.setText("加载中...");
        } else if (pullReady) {
            footer.setText(refreshTime == null ? "松开刷新" : "松开刷新 (上次更新: " + refreshTime + ")");
        } else {
            footer.setText("查看更多");
        }
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnable && !refreshing && isAtTop()) {
                    // Measured from the first touch seen at the top, so a drag that reaches the
                    // top midway starts counting from there.
                    if (pullStartY < 0) {
                        pullStartY = ev.getY();
                    }
                    setPullReady(ev.getY() - pullStartY > pullDistance);
                } else {
                    pullStartY = -1;
                    setPullReady(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Read before the reset below clears it.
                boolean ready = pullReady;
                pullStartY = -1;
                setPullReady(false);
                if (ready) {
                    startRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                setPullReady(false);
                break;
        }
        // The event always reaches ListView too, so a pull still scrolls the list.
        return super.onTouchEvent(ev);
    }

    private void setPullReady(boolean ready) {
        // Changes only on a flip, so each move doesn't rewrite the footer text.
        if (pullReady != ready) {
            pullReady = ready;
            updateFooter();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Also called on every layout; only a scroll the user makes (or its fling) asks for more, so
     * a short list that shows its footer without scrolling does not load by itself.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer. With 20 rows plus the footer the total is 21, so
        // first 15 with 6 visible means the footer is in view.
        boolean footerVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (!footerVisible) {
            footerReached = false;
        } else if (!footerReached && scrollState != SCROLL_STATE_IDLE) {
            footerReached = true;
            startLoadMore();
        }
    }
}
