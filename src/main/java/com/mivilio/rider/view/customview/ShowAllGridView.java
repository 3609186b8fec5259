/*
 * Measures the grid as if it had almost unlimited height, so it reports the full height of all its
 * rows and leaves the scrolling to the enclosing scroll view.
 */
package com.mivilio.rider.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that takes the height of all its rows, for use inside a ScrollView.
 */
public class ShowAllGridView extends GridView {

    public ShowAllGridView(Context context) {
        super(context);
    }

    public ShowAllGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits; AT_MOST with that bound lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
