/*
 * Stand-in for LoadingLayout (ezy.ui.layout), a library no registry serves.
 * Only the members the app calls are here.
 */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A FrameLayout whose first child is the content. It shows one of three states: the content, a
 * loading spinner, or an empty view (the layout given to setEmpty, else a plain "暂无数据").
 */
public class LoadingLayout extends FrameLayout {

    private View content;
    private View loading;
    private View empty;
    private View shown;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        shown = content;
    }

    /** The layout shown by showEmpty(). */
    public LoadingLayout setEmpty(int layoutId) {
        boolean wasShown = empty != null && shown == empty;
        if (empty != null) {
            removeView(empty);
        }
        empty = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(empty);
        show(wasShown ? empty : shown);
        return this;
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressBar(getContext());
            addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loading);
    }

    public void showEmpty() {
        if (empty == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setGravity(Gravity.CENTER);
            empty = text;
            addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(empty);
    }

    private void show(View view) {
        shown = view;
        for (View state : new View[]{content, loading, empty}) {
            if (state != null) {
                state.setVisibility(state == view ? View.VISIBLE : View.GONE);
            }
        }
    }
}
