/*
 * Counts down a cancel window on a text button. start fixes an absolute deadline, and a runnable
 * rewrites the text every second until the deadline passes; it then reports false to the listener
 * once and stops posting. stop only removes a pending tick and leaves the text as it is.
 */
package com.mivilio.rider.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivilio.rider.mode.utils.MyTimeUtil;

/**
 * "取消订单" button that shows the seconds left of the cancel window and tells the listener when
 * the window has closed.
 */
public class CancelTimeView extends AppCompatTextView {
    /**
     * An absolute time from MyTimeUtil, so each tick works out what is left instead of subtracting
     * a second, and a late tick does not make the count drift.
     */
    private long deadline;
    private TimeListener timeListener;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Example: with 1500 ms left the text reads 2s (2499 / 1000). At 0 or below, the label
            // keeps its last text and the listener hears false.
            long left = deadline - MyTimeUtil.getCurrentTimeMillis();
            if (left <= 0) {
                if (timeListener != null) timeListener.setTimerVisibility(false);
                return;
            }
            // Rounded up, so the last second shows as 1s rather than 0s.
            setText("取消订单(" + (left + 999) / 1000 + "s)");
            postDelayed(this, 1000);
        }
    };

    public CancelTimeView(Context context) {
        super(context);
    }

    public CancelTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CancelTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * ms is the time left of the cancel window.
     */
    public void start(long ms) {
        // Removing the pending tick first stops a second call to start from running two tickers
        // side by side.
        stop();
        deadline = MyTimeUtil.getCurrentTimeMillis() + ms;
        // The first tick runs at once, so the text is right before a second has passed; a ms of
        // zero or less reports false straight away.
        ticker.run();
    }

    public void stop() {
        removeCallbacks(ticker);
    }

    public interface TimeListener {
        void setTimerVisibility(boolean isVisibility);
    }
}
