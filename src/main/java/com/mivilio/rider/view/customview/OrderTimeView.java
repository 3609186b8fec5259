/*
 * Builds on TimeView with plain digits and a one-time notice. TimeView's ticker calls showTime
 * every second; this override shows the absolute time and, the first time the value turns negative
 * after a countdown start, tells the hosting screen to switch its label.
 */
package com.mivilio.rider.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.mivilio.rider.mode.utils.OrderUtil;

/**
 * The order-details clock: counts down to the deadline, then counts the overdue time. The label
 * beside it ("剩余"/"订单超时") belongs to the screen, which is told through TimeListener when the
 * countdown runs out.
 */
public class OrderTimeView extends TimeView {
    /**
     * true once the overdue state has been reported, or from the start when it was already
     * overdue; a mode 2 start therefore never sends the notice.
     */
    private boolean outTime;

    public OrderTimeView(Context context) {
        super(context);
    }

    public OrderTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mode 1: ms is the time left; mode 2: ms is the time already overdue.
     */
    @Override
    public void start(long ms, int mode) {
        // Set before the first tick, which runs inside start.
        outTime = mode != 1;
        // The superclass works out the deadline and runs the first tick right away.
        super.start(ms, mode);
    }

    @Override
    protected void showTime(long left) {
        if (left >= 0) {
            // Example: left 65000 shows timeTransformS(65000); left -5000 shows
            // timeTransformS(5000) and, on the first such tick after a mode 1 start, sends
            // setOrderTimeType(true).
            setText(OrderUtil.timeTransformS(left));
        } else {
            setText(OrderUtil.timeTransformS(-left));
            // Only the crossing from countdown to overdue is reported, once per start.
            if (!outTime) {
                outTime = true;
                // Nobody registers a listener: the screen hosting the view is the listener.
                if (getContext() instanceof TimeListener) {
                    ((TimeListener) getContext()).setOrderTimeType(true);
                }
            }
        }
    }

    public interface TimeListener {
        void setOrderTimeType(boolean showOutTime);
    }
}
