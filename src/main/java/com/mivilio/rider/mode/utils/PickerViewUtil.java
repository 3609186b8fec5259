/*
 * Builds and shows wheel pickers from the Android-PickerView library and hands the user's choice
 * back through a PickerBack callback. Each show method configures a fresh builder with the same
 * colours and text sizes, stores the built view in a static field, loads the data and shows it;
 * whatever picker was held in that field before is simply replaced. Option pickers report the
 * chosen string and its index, the two-column variant reports a joined range string, and time
 * pickers report the selected moment as epoch milliseconds. Variants that take a position echo it
 * back unchanged, so one callback can tell which caller opened the picker.
 */
package com.mivilio.rider.mode.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mivilio.rider.R;
import com.mivilio.rider.presenter.myInterface.PickerBack;

import java.util.Date;
import java.util.List;

/**
 *  选择器相关的工具类
 *
 */
public class PickerViewUtil {
    /**
     * Last option picker built by any show method; each call overwrites it, so only the most
     * recent picker stays referenced here.
     */
    private static OptionsPickerView pvOptions;
    /**
     * Last time picker built; replaced on every showTimePicker call, the same way as pvOptions.
     */
    private static TimePickerView pvTime;

    /**
     * 显示选择器
     * @param list 数据源
     */
    public static void showOptionsList(String title, List<String> list, Activity activity, PickerBack back, int default_ps) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            // Runs when the user confirms. options1 indexes list, and the second and third wheel
            // indexes are ignored because only one column is loaded. A null or empty list produces
            // no callback at all, so the caller gets no result in that case.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是选择的数据的索引一，二，三位置了。
                if (list != null && list.size() != 0)
                    back.optionsBack(list.get(options1), options1);
            }
        }).setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题和两翼字体颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(default_ps, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//异常情况下，是否重新设置选中状态
                .build();
        // Data is set after build() and before show(). With a single list only the first wheel is
        // filled, so only default_ps affects the initial selection.
        pvOptions.setPicker(list);//添加数据源

        pvOptions.show();
    }

    /**
     * 显示选择器
     * @param list 数据源
     */
    public static void showOptionsList(String title, List<String> list, Activity activity, PickerBack back, int default_ps,int position) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            // Same as the first overload, but position is passed back unchanged as the third
            // argument of optionsBack.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是选择的数据的索引一，二，三位置了。
                if (list != null && list.size() != 0)
                    back.optionsBack(list.get(options1), options1,position);
            }
        }).setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题和两翼字体颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(default_ps, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//异常情况下，是否重新设置选中状态
                .build();
        pvOptions.setPicker(list);//添加数据源

        pvOptions.show();
    }

    /**
     * 显示两列时间段选择器
     * @param list1 第一列数据
     * @param list2 第二列数据
     */
    public static void showOptionsOrderFinishTime(String title, List<String> list1,List<String> list2, Activity activity, PickerBack back, int default_ps1,int default_ps2) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Joins the two chosen entries as start-end. Index 0 in either column keeps the
                // whole entry. Other indexes keep the part after the first two characters of a
                // first-column entry, and only the first two characters of a second-column entry.
                // Example: entries "ab12" at index 3 and "34cd" at index 5 give "12-34"; entries
                // "now" and "later" at index 0 give "now-later".
                StringBuilder sb = new StringBuilder();
                // A null or empty first column returns before the callback, so nothing is
                // reported.
                if (list1 == null || list1.isEmpty()){
                  return;
                }
                if (options1 == 0){
                    sb.append(list1.get(options1));
                }else {
                    // A non-zero first-column entry must be at least two characters long, or
                    // substring throws StringIndexOutOfBoundsException.
                    sb.append(list1.get(options1).substring(2,list1.get(options1).length()));
                }
                if (option2 == 0){
                    sb.append("-");
                    // list2 is read without a null check, so it must contain an entry at option2.
                    sb.append(list2.get(option2));
                }else {
                    sb.append("-");
                    // A non-zero second-column entry must also have at least two characters;
                    // everything after them is dropped.
                    sb.append(list2.get(option2).substring(0,2));
                }
                //返回的分别是选择的数据的索引一，二，三位置了。
                back.optionsBack(sb.toString(), options1,option2,0);
            }
        }).setSubmitText("确定").setLabels("","","").setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题和两翼字体颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(default_ps1, default_ps2, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//异常情况下，是否重新设置选中状态
                .build();
        // setNPicker loads the columns independently, so the second column does not change with
        // the first. The null leaves no third wheel, which is why the callback passes a fixed 0 as
        // its last argument.
        pvOptions.setNPicker(list1,list2,null);//添加数据源

        pvOptions.show();
    }

    /**
     * 显示选择器，可自定义确定按钮文字
     * @param list 数据源
     */
    public static void showOptionsList(String title,String subCalText, List<String> list, Activity activity, PickerBack back, int default_ps,int position) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            // Identical to the position overload, except that the submit button shows subCalText
            // instead of the fixed text.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是选择的数据的索引一，二，三位置了。
                if (list != null && list.size() != 0)
                    back.optionsBack(list.get(options1), options1,position);
            }
        }).setSubmitText(subCalText)//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题和两翼字体颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(default_ps, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//异常情况下，是否重新设置选中状态
                .build();
        pvOptions.setPicker(list);//添加数据源

        pvOptions.show();
    }

    /**
     * 显示时间选择器
     */
    public static void showTimePicker(String title, boolean[] type, Activity activity, PickerBack back) {
        // type chooses which of the six labelled columns, year through second, are shown. The
        // confirmed Date is passed back as milliseconds since the epoch.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                back.optionsTimeBack(date.getTime());
            }
        })
                .setType(type)//显示的时间类型
                .setLabel("年","月","日","时","分","秒")
                .setSubmitText("完成")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题文字
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .build();
        pvTime.show();

    }

    /**
     * 显示时间选择器
     */
    public static void showTimePicker(String title,boolean[] type, Activity activity, PickerBack back, int position) {
        // Same as the method above, with position echoed back as the second argument of
        // optionsTimeBack.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                back.optionsTimeBack(date.getTime(),position);
            }
        })
                .setType(type)//显示的时间类型
                .setLabel("年","月","日","时","分","秒")
                .setSubmitText("完成")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题文字
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .build();
        pvTime.show();

    }

    /**
     * 显示时间选择器
     */
    public static void showTimePicker(String title, String subCalText, boolean[] type, Activity activity, PickerBack back, int position) {
        // Combines a custom submit text with the position callback; otherwise it is configured
        // like the other time pickers.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                back.optionsTimeBack(date.getTime(),position);
            }
        })
                .setType(type)//显示的时间类型
                .setLabel("年","月","日","时","分","秒")
                .setSubmitText(subCalText)//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题文字
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .build();
        pvTime.show();

    }


}
