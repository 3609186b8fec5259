/*
 * Turns a remaining or overdue duration into a deadline and redraws the text from it once a
 * second. start works out the deadline and runs the first tick; each tick passes the signed time
 * left to showTime and posts itself again; stop removes the pending tick. Subclasses change only
 * showTime.
 */
package com.mivilio.rider.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivilio.rider.mode.utils.MyTimeUtil;
import com.mivilio.rider.mode.utils.OrderUtil;

/**
 * Order-row text that ticks once a second: the time left before the deadline, and once the deadline
 * has passed the time it is overdue. The ticker runs on a Handler of its own, so stop() ends it
 * whether the row is attached or not.
 */
public class TimeView extends AppCompatTextView {
    private long deadline;
    /**
     * Bound to the main looper, so ticks and setText run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showTime(deadline - MyTimeUtil.getCurrentTimeMillis());
            // Posts again every time, so the ticker keeps running past the deadline until stop is
            // called.
            handler.postDelayed(this, 1000);
        }
    };

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mode 1: ms is the time left; mode 2: ms is the time already overdue. Rows are reused, so the
     * ticker of the previous order is dropped first.
     */
    public void start(long ms, int mode) {
        stop();
        long now = MyTimeUtil.getCurrentTimeMillis();
        // Example with now = T: mode 1 with 90000 puts the deadline at T+90000, so the first tick
        // shows 90000 left; mode 2 with 30000 puts it at T-30000, shown as 30000 overdue. Any mode
        // other than 1 counts as overdue.
        deadline = mode == 1 ? now + ms : now - ms;
        ticker.run();
    }

    public void stop() {
        handler.removeCallbacks(ticker);
    }

    /**
     * left: ms to the deadline, negative once it has passed.
     */
    protected void showTime(long left) {
        // Exactly zero still counts as time left.
        if (left >= 0) {
            setText(Html.fromHtml("<font color='#999999'>剩余  </font><font color='#1fb49c'>"
                    + OrderUtil.timeTransformS(left) + "</font>"));
        } else {
            setText(Html.fromHtml("<font color='#ff5555'>已超时  " + OrderUtil.timeTransformS(-left) + "</font>"));
        }
    }
}
