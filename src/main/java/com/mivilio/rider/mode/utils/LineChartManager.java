/*
 * Builds MPAndroidChart LineData for one or two series and styles a LineChart to show it. Series
 * labels come from the static lineName and lineName1, shared by every caller, so setLineName and
 * setLineName1 must run before the matching init call; a label left unset stays null. Callers
 * build data with initSingleLineChart or initDoubleLineChart and pass it to initDataStyle, which
 * attaches it, styles axes and legend, animates and redraws. Points use the Entry(value, xIndex)
 * form paired with a parallel list of x label strings.
 */
package com.mivilio.rider.mode.utils;

import android.content.Context;
import android.graphics.Color;

import com.mivilio.rider.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * LineChartManager
 * 折线图工具类
 **/

public class LineChartManager {
    /**
     * Label of the first or only series, read when a LineDataSet is built rather than when the
     * chart draws.
     */
    private static String lineName;
    /**
     * Label of the second series, used only by initDoubleLineChart.
     */
    private static String lineName1;


    /**
     * 初始化单条曲线
     */
    public static LineData initSingleLineChart(Context context, int count, List<String> xValues, float[] yValues) {
        // count sets how many points are built and must not exceed yValues.length, or the loop
        // throws ArrayIndexOutOfBoundsException; e.g. count 3 with {5, 7, 2} gives 5 at index 0, 7
        // at 1 and 2 at 2.
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            Entry entry = new Entry(yValues[i], i);
            yVals1.add(entry);
        }
        // 每一个LineDataSet代表一条线
        LineDataSet set1 = new LineDataSet(yVals1, lineName);
        set1.setLineWidth(1.75f); // 线宽
        set1.setCircleSize(2f); // 显示的圆形大小
        set1.setColor(context.getResources().getColor(R.color.theme_color));// 显示颜色
        set1.setCircleColor(context.getResources().getColor(R.color.theme_color));// 圆形的颜色
        set1.setHighLightColor(context.getResources().getColor(R.color.theme_color)); // 高亮的线的颜色
        set1.setHighlightEnabled(true);//是否显示高亮显示线
        set1.setValueTextColor(context.getResources().getColor(R.color.theme_color));//折现顶部文字颜色
        set1.setValueTextSize(8f);//折线顶部文字大小

        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(set1); // add the datasets
        // Setting the fill after adding set1 to the list still takes effect, since the list holds
        // the same object.
        set1.setFillColor(context.getResources().getColor(R.color.chart_bg));
        set1.setDrawFilled(true);
        // create a data object with the datasets
        LineData _LineData = new LineData(xValues, lineDataSets);
        return _LineData;
    }

    /**
     * 设置图表属性
     */
    public static void initDataStyle(LineChart mLineChart, LineData lineData) {
        XAxis xAxis = mLineChart.getXAxis();
        // xAxis and xl below are the same object from getXAxis(), so the -62 degree label tilt and
        // the later position and text settings all apply to one axis.
        xAxis.setLabelRotationAngle(-62f);  // rotate
        mLineChart.setDrawBorders(false);  //是否在折线图上添加边框
        mLineChart.setDescription("");// 数据描述
        mLineChart.setDrawGridBackground(false); // 是否显示表格颜色
        mLineChart.setGridBackgroundColor(0x70888888); // 表格的的颜色，在这里是是给颜色设置一个透明度
        mLineChart.setTouchEnabled(true); // 设置是否可以触摸
        mLineChart.setDragEnabled(true);// 是否可以拖拽
        mLineChart.setScaleEnabled(false);// 是否可以缩放
        mLineChart.setPinchZoom(false);//  设置x轴和y轴能否同时缩放。默认是否
        mLineChart.setBackgroundColor(Color.WHITE);// 设置背景
        mLineChart.setData(lineData); // 设置数据
        Legend mLegend = mLineChart.getLegend(); // 设置比例图标示，就是那个一组y的value的
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);// 图例形状大小
        mLegend.setTextColor(Color.GRAY);// 颜色

        // Limits the visible window to a span of 4 x indices, e.g. 0 to 4, so longer series are
        // reached by dragging, as scaling is disabled above.
        mLineChart.setVisibleXRange(0, 4);//x轴可显示的坐标范围

        XAxis xl = mLineChart.getXAxis();  //该属性用户设置x轴文字的样式
        xl.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴文字在底端
        xl.setTextColor(Color.GRAY);
        xl.setTextSize(10f);//设置x轴坐标文字大小
        xl.setGridColor(Color.GRAY);
        xl.setDrawGridLines(false); //是否绘制x轴上的网格线

        YAxis leftAxis = mLineChart.getAxisLeft();  //Y轴左侧
        YAxis rightAxis = mLineChart.getAxisRight();//y轴右侧
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setTextSize(10f);//设置Y轴坐标文字大小
        // true forces exactly five evenly spaced labels rather than letting the axis pick rounded
        // steps.
        leftAxis.setLabelCount(5, true); //设置y轴坐标数量
        leftAxis.setGridColor(Color.GRAY);
        // The right axis draws no axis line, grid lines or labels, leaving only the left axis
        // visible.
        rightAxis.setDrawAxisLine(false); // 隐藏右边 的坐标轴
        rightAxis.setDrawGridLines(false);// 横向表格线
        rightAxis.setDrawLabels(false);// 不显示坐标

        // Both animations last 100 ms with linear easing.
        mLineChart.animateY(100, Easing.EasingOption.Linear); //设置动画
        mLineChart.animateX(100, Easing.EasingOption.Linear); //设置动画
        mLineChart.invalidate();
    }


    public static void setLineName(String lineName) {
        LineChartManager.lineName = lineName;
    }

    public static void setLineName1(String lineName1) {
        LineChartManager.lineName1 = lineName1;
    }

    /**
     * 初始化双条linechart
     */
    public static LineData initDoubleLineChart(LineChart mLineChart, int count, float[] yValues1, float[] yValues2) {
        // X labels are hour strings built from the index, e.g. count 3 gives 0:00, 1:00, 2:00.
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            xValues.add((i) + ":00");
        }
        // y轴的数据
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        // yValues1 and yValues2 each need at least count elements; value i of each series sits at
        // x index i, so both lines share the hour labels.
        for (int i = 0; i < count; i++) {
            Entry entry = new Entry(yValues1[i], i);
            yValues.add(entry);
        }

        ArrayList<Entry> yValues3 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            Entry entry = new Entry(yValues2[i], i);
            yValues3.add(entry);
        }


        LineDataSet lineDataSet = new LineDataSet(yValues, lineName);
        lineDataSet.setLineWidth(1.75f); // 线宽
        lineDataSet.setCircleSize(2f); // 显示的圆形大小
        lineDataSet.setColor(Color.rgb(89, 194, 230));// 显示颜色
        lineDataSet.setCircleColor(Color.rgb(89, 194, 230));// 圆形的颜色
        lineDataSet.setHighLightColor(Color.GREEN); // 高亮的线的颜色
        lineDataSet.setHighlightEnabled(true);//是否显示高亮显示线
        lineDataSet.setValueTextColor(Color.rgb(89, 194, 230));//折现顶部文字颜色
        lineDataSet.setValueTextSize(8f);//折线顶部文字大小

        LineDataSet lineDataSet1 = new LineDataSet(yValues3, lineName1);
        lineDataSet1.setLineWidth(1.75f); // 线宽
        lineDataSet1.setCircleSize(2f); // 显示的圆形大小
        lineDataSet1.setColor(Color.rgb(252, 76, 122));// 显示颜色
        lineDataSet1.setCircleColor(Color.rgb(252, 76, 122));// 圆形的颜色
        lineDataSet1.setHighLightColor(Color.GREEN); // 高亮的线的颜色
        lineDataSet1.setHighlightEnabled(true);//是否显示高亮显示线
        lineDataSet1.setValueTextColor(Color.rgb(252, 76, 122));//折现顶部文字颜色
        lineDataSet1.setValueTextSize(8f);//折线顶部文字大小


        // The set labelled by lineName is added first, then the lineName1 set.
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(lineDataSet); // add the datasets
        lineDataSets.add(lineDataSet1);
        // create a data object with the datasets
        LineData lineData = new LineData(xValues, lineDataSets);


        return lineData;
    }
}
