/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), a library no registry
 * serves. Only the members the app calls are here.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (its first child). Pulling down while the content is at its top shows a
 * header; released past the trigger distance it calls the refresh listener and stays open until
 * finishRefresh(). Pulling up while the content is at its end does the same with a footer, the
 * load-more listener and finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static final float DRAG_RATE = 0.5f;

    private View content;
    private TextView header;
    private TextView footer;
    private final int barHeight;
    private final int touchSlop;

    private int state = STATE_NONE;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        header = newBar(Gravity.TOP);
        footer = newBar(Gravity.BOTTOM);
        moveTo(0);
    }

    private TextView newBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(14);
        bar.setTextColor(0xFF666666);
        bar.setVisibility(View.GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * This stand-in loads more only when the user pulls up at the end of the content, which is
     * what false asks for; loading by itself on reaching the end is not offered.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        // The header closes at once here; SmartRefreshLayout first shows its header's finished
        // state for a moment.
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            animateTo(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        // The footer closes at once here; SmartRefreshLayout first shows its footer's finished
        // state for a moment.
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || !isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || !isEnabled()) return false;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_NONE) {
                    startDrag(dy);
                } else if (state == STATE_PULL_DOWN) {
                    moveTo(Math.max(0, dy * DRAG_RATE));
                } else if (state == STATE_PULL_UP) {
                    moveTo(Math.min(0, dy * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULL_DOWN) {
                    if (offset >= barHeight) {
                        startRefresh();
                    } else {
                        state = STATE_NONE;
                        animateTo(0);
                    }
                } else if (state == STATE_PULL_UP) {
                    if (-offset >= barHeight) {
                        startLoadMore();
                    } else {
                        state = STATE_NONE;
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A drag begins once the finger has moved past the touch slop towards an edge the content
     * cannot scroll past.
     */
    private boolean startDrag(float dy) {
        if (state != STATE_NONE) return false;
        if (dy > touchSlop && !canScroll(content, -1)) {
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
            state = STATE_PULL_UP;
        } else {
            return false;
        }
        downY += dy > 0 ? touchSlop : -touchSlop;
        if (animator != null) animator.cancel();
        return true;
    }

    /**
     * Whether the view, or a shown view inside it (such as a list wrapped in another layout),
     * can still scroll that way (negative: up). A scrolling container answers for all it holds.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup && !(view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateTo(barHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        animateTo(-barHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.start();
    }

    /** Moves the content by the given offset and slides the header or footer in with it. */
    private void moveTo(float newOffset) {
        offset = newOffset;
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        if (header == null) return;
        header.setTranslationY(newOffset - barHeight);
        footer.setTranslationY(newOffset + barHeight);
        header.setVisibility(newOffset > 0 ? View.VISIBLE : View.GONE);
        footer.setVisibility(newOffset < 0 ? View.VISIBLE : View.GONE);
        if (state == STATE_REFRESHING) {
            header.setText("正在刷新...");
        } else if (state == STATE_PULL_DOWN) {
            header.setText(newOffset >= barHeight ? "释放立即刷新" : "下拉可以刷新");
        } else if (state == STATE_LOADING) {
            footer.setText("正在加载...");
        } else if (state == STATE_PULL_UP) {
            footer.setText(-newOffset >= barHeight ? "释放立即加载" : "上拉加载更多");
        }
    }
}
