/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws the lines of its LineData on a Canvas: y labels and grid on the left, x labels under
 * the chart, the legend below them. When there are more x values than the visible range, a
 * horizontal drag pans the chart; a tap highlights the nearest x value.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private LineData mData;

    /**
     * Empty by default, so nothing is written; the library's chart starts with the text
     * "Description" at the bottom right until setDescription("") is called.
     */
    private String mDescription = "";
    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = true;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    /** The x value at the left edge of the content area. */
    private float mLowestVisibleX = 0f;
    private int mHighlightIndex = -1;

    // Kept from the last draw for the touch handling.
    private final RectF mContent = new RectF();
    private float mPxPerX = 1f;

    private final float mDensity;
    private final int mTouchSlop;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Rect mTextBounds = new Rect();
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mAxisRight.setDrawGridLines(false);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
        mLowestVisibleX = 0f;
        mHighlightIndex = -1;
        invalidate();
    }

    /** Text written at the bottom right; empty writes nothing. */
    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This stand-in offers no zooming, which is what false asks for. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in offers no zooming, which is what false asks for. */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * At most maxXRange x steps are shown at once; the rest is reached by dragging. There is no
     * zooming, so the minimum is not needed.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        // The easing argument is ignored here, unlike the library, which runs the chosen curve.
        animatePhase(durationMillis, true);
    }

    /** Grows the values from the bottom over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animatePhase(durationMillis, false);
    }

    private void animatePhase(int durationMillis, boolean x) {
        // Linear is the only easing offered.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            if (x) {
                mPhaseX = (Float) a.getAnimatedValue();
            } else {
                mPhaseY = (Float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private int xCount() {
        return mData == null ? 0 : mData.getXValCount();
    }

    /** Number of x steps across the content area. */
    private float visibleRange() {
        return Math.max(1f, Math.min(mVisibleXRangeMaximum, xCount() - 1));
    }

    private float maxLowestVisibleX() {
        return Math.max(0f, xCount() - 1 - visibleRange());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        List<LineDataSet> sets = mData.getDataSets();
        List<String> xVals = mData.getXVals();

        // Value range of the left axis: from 0 (or below) to the highest value plus some room.
        float yMin = 0f;
        float yMax = 0f;
        for (LineDataSet set : sets) {
            for (Entry e : set.getYVals()) {
                yMin = Math.min(yMin, e.getVal());
                yMax = Math.max(yMax, e.getVal());
            }
        }
        if (yMax <= yMin) yMax = yMin + 1f;
        yMax += (yMax - yMin) * 0.1f;

        int labelCount = mAxisLeft.getLabelCount();
        String[] yLabels = new String[labelCount];
        float yLabelWidth = 0f;
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        for (int i = 0; i < labelCount; i++) {
            // Labels split the range into equal parts, so with 4 labels and a highest value of 10
            // (yMax 11) they read 0, 3.67, 7.33 and 11; the library rounds its label step to a
            // significant figure and so may place and number them differently.
            yLabels[i] = mFormat.format(yMin + (yMax - yMin) * i / (labelCount - 1));
            yLabelWidth = Math.max(yLabelWidth, mTextPaint.measureText(yLabels[i]));
        }
        float yTextHeight = mTextPaint.getFontSpacing();

        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelWidth = 0f;
        for (String label : xVals) {
            xLabelWidth = Math.max(xLabelWidth, mTextPaint.measureText(String.valueOf(label)));
        }
        float xTextHeight = mTextPaint.getFontSpacing();
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float xLabelHeight = mXAxis.isDrawLabelsEnabled()
                ? (float) (Math.abs(xLabelWidth * Math.sin(angle)) + Math.abs(xTextHeight * Math.cos(angle)))
                : 0f;

        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float legendHeight = Math.max(mTextPaint.getFontSpacing(), dp(mLegend.getFormSize())) + dp(6);

        float maxValueText = 0f;
        for (LineDataSet set : sets) {
            maxValueText = Math.max(maxValueText, dp(set.getValueTextSize()));
        }

        float left = getPaddingLeft() + dp(8) + (mAxisLeft.isDrawLabelsEnabled() ? yLabelWidth + dp(4) : 0);
        float right = getWidth() - getPaddingRight() - dp(8) - (mAxisRight.isDrawLabelsEnabled() ? yLabelWidth + dp(4) : 0);
        float top = getPaddingTop() + dp(8) + maxValueText;
        float bottom = getHeight() - getPaddingBottom() - dp(8) - legendHeight - xLabelHeight - dp(4);
        if (right <= left || bottom <= top) return;
        mContent.set(left, top, right, bottom);

        float range = visibleRange();
        mLowestVisibleX = Math.min(Math.max(mLowestVisibleX, 0f), maxLowestVisibleX());
        mPxPerX = (right - left) / range;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }

        // Horizontal grid lines and the y labels.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        for (int i = 0; i < labelCount; i++) {
            float y = bottom - (bottom - top) * i / (labelCount - 1);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, mPaint);
            }
            if (mAxisRight.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisRight.getGridColor());
                canvas.drawLine(left, y, right, y, mPaint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                drawText(canvas, yLabels[i], left - dp(4), y + yTextHeight / 3, mAxisLeft.getTextSize(),
                        mAxisLeft.getTextColor(), Paint.Align.RIGHT);
            }
            if (mAxisRight.isDrawLabelsEnabled()) {
                drawText(canvas, yLabels[i], right + dp(4), y + yTextHeight / 3, mAxisRight.getTextSize(),
                        mAxisRight.getTextColor(), Paint.Align.LEFT);
            }
        }

        // Vertical grid lines and the x labels of the visible x values.
        int first = Math.max(0, (int) Math.floor(mLowestVisibleX));
        int last = Math.min(xVals.size() - 1, (int) Math.ceil(mLowestVisibleX + range));
        // Every visible x value gets a grid line and a label here, even where the labels overlap;
        // the library skips labels by a computed step when they would not fit.
        for (int i = first; i <= last; i++) {
            float x = xToPx(i);
            if (x < left - 1 || x > right + 1) continue;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                drawXLabel(canvas, String.valueOf(xVals.get(i)), x, bottom + dp(4), xTextHeight);
            }
        }

        // Axis lines.
        mPaint.setStrokeWidth(dp(1));
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getGridColor());
            canvas.drawLine(right, top, right, bottom, mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }

        // The lines, clipped to the content area widened by room for the circles.
        canvas.save();
        canvas.clipRect(left - dp(6), getPaddingTop(), right + dp(6), bottom + dp(1));
        float shownUpTo = mPhaseX * (xCount() - 1);
        for (LineDataSet set : sets) {
            drawDataSet(canvas, set, shownUpTo, yMin, yMax);
        }
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }

        // Legend: a circle in each line's colour and its label, from the left.
        float legendY = getHeight() - getPaddingBottom() - dp(8) - legendHeight / 2;
        float legendX = getPaddingLeft() + dp(8);
        float formRadius = dp(mLegend.getFormSize()) / 2;
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        for (LineDataSet set : sets) {
            if (set.getLabel() == null) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            // Always a circle here; the library draws the form set on its Legend, a square by
            // default.
            canvas.drawCircle(legendX + formRadius, legendY, formRadius, mPaint);
            legendX += formRadius * 2 + dp(4);
            drawText(canvas, set.getLabel(), legendX, legendY + mTextPaint.getFontSpacing() / 3,
                    mLegend.getTextSize(), mLegend.getTextColor(), Paint.Align.LEFT);
            legendX += mTextPaint.measureText(set.getLabel()) + dp(12);
        }

        if (mDescription != null && !mDescription.isEmpty()) {
            drawText(canvas, mDescription, getWidth() - getPaddingRight() - dp(8), legendY + dp(3),
                    10f, Color.BLACK, Paint.Align.RIGHT);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float shownUpTo, float yMin, float yMax) {
        List<Entry> entries = set.getYVals();
        mPath.reset();
        float firstX = 0f;
        float lastX = 0f;
        int drawn = 0;
        for (Entry e : entries) {
            if (e.getXIndex() > shownUpTo) continue;
            float x = xToPx(e.getXIndex());
            float y = valueToPx(e.getVal(), yMin, yMax);
            if (drawn == 0) {
                mPath.moveTo(x, y);
                firstX = x;
            } else {
                mPath.lineTo(x, y);
            }
            lastX = x;
            drawn++;
        }
        if (drawn == 0) return;

        if (set.isDrawFilledEnabled() && drawn > 1) {
            Path fill = new Path(mPath);
            fill.lineTo(lastX, mContent.bottom);
            fill.lineTo(firstX, mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            if (e.getXIndex() > shownUpTo) continue;
            float x = xToPx(e.getXIndex());
            float y = valueToPx(e.getVal(), yMin, yMax);
            mPaint.setColor(set.getCircleColor());
            // A plain filled circle here, with no hole, and the value text is written for every
            // shown entry; by default the library draws circles with a hole and writes values only
            // while fewer than 100 are on screen.
            canvas.drawCircle(x, y, dp(set.getCircleSize()), mPaint);
            drawText(canvas, mFormat.format(e.getVal() * mPhaseY), x, y - dp(set.getCircleSize()) - dp(3),
                    set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
            if (set.isHighlightEnabled() && e.getXIndex() == mHighlightIndex) {
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(set.getHighLightColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
    }

    /** Writes a rotated x label hanging from (x, y), ending at the anchor when turned. */
    private void drawXLabel(Canvas canvas, String label, float x, float y, float textHeight) {
        float angle = mXAxis.getLabelRotationAngle();
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.getTextBounds(label, 0, label.length(), mTextBounds);
        canvas.save();
        if (angle == 0f) {
            drawText(canvas, label, x, y + textHeight * 0.8f, mXAxis.getTextSize(), mXAxis.getTextColor(),
                    Paint.Align.CENTER);
        } else {
            canvas.translate(x, y);
            canvas.rotate(angle);
            drawText(canvas, label, 0f, mTextBounds.height() / 2f, mXAxis.getTextSize(), mXAxis.getTextColor(),
                    angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        }
        canvas.restore();
    }

    private void drawText(Canvas canvas, String text, float x, float y, float sizeDp, int color, Paint.Align align) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mTextPaint);
    }

    private float xToPx(float xIndex) {
        return mContent.left + (xIndex - mLowestVisibleX) * mPxPerX;
    }

    private float valueToPx(float value, float yMin, float yMax) {
        return mContent.bottom - (value * mPhaseY - yMin) / (yMax - yMin) * mContent.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (!mDragging && mDragEnabled && maxLowestVisibleX() > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    mLowestVisibleX -= (event.getX() - mLastX) / mPxPerX;
                    mLowestVisibleX = Math.min(Math.max(mLowestVisibleX, 0f), maxLowestVisibleX());
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && Math.abs(event.getX() - mDownX) <= mTouchSlop
                        && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    int index = Math.round((event.getX() - mContent.left) / mPxPerX + mLowestVisibleX);
                    // A second tap on the highlighted value clears it.
                    mHighlightIndex = index == mHighlightIndex || index < 0 || index >= xCount() ? -1 : index;
                    invalidate();
                    performClick();
                }
                // The chart stops where the finger is lifted; by default the library keeps it
                // sliding after a quick drag and slows it down gradually.
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
