/*
 * Converts between server time strings, epoch milliseconds and short display text. The string
 * readers all go through parse, which maps unusable input to 0, and the display helpers treat 0 as
 * no time and return "". Each call builds its own SimpleDateFormat with Locale.CHINA in the
 * device's default time zone, so the helpers can run on any thread.
 */
package com.mivilio.rider.mode.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * Times from the server are "yyyy-MM-dd HH:mm:ss" text; an unset time comes as null or "" and
 * reads as 0 ms.
 */
public class MyTimeUtil {
    private static final String YYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    private static final String YYMMDD = "yyyy-MM-dd";

    /**
     * "yyyy-MM-dd HH:mm:ss" to ms; 0 for null, "" or text in another form.
     */
    public static long getYYMMDDHHMMSSLByString(String time) {
        return parse(time, YYMMDDHHMMSS);
    }

    /**
     * "yyyy-MM-dd" to ms; 0 for null, "" or text in another form.
     */
    public static long getYYMMDDLByString(String day) {
        return parse(day, YYMMDD);
    }

    private static long parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // parse reads from the start and ignores trailing text, and the format is lenient, so
            // "2020-13-01 00:00:00" rolls into January of the next year instead of failing. A bare
            // "2020-05-10" fails the full pattern and gives 0.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getMinuteMills(int minutes) {
        // minutes is widened to long before the multiply, so large counts do not overflow int; 5
        // gives 300000.
        return minutes * getOneMinuteTimeMills();
    }

    public static long getOneMinuteTimeMills() {
        return 60 * 1000L;
    }

    public static String getHHMM(long ms) {
        return format(ms, "HH:mm");
    }

    public static String getMMDD(long ms) {
        return format(ms, "MM-dd");
    }

    /**
     * "2020-05-10 12:30:00" gives "12:30"; an unset time gives "".
     */
    public static String getHHMMByYYMMDDHHMMSSL(String time) {
        long ms = getYYMMDDHHMMSSLByString(time);
        if (ms == 0) {
            return "";
        }
        return getHHMM(ms);
    }

    /**
     * The time with its day told relative to today: "今天 12:30", "明天 12:30", "昨天 12:30", or
     * "05-10 12:30" for any other day. An unset time gives "".
     */
    public static String DayText(String time) {
        long ms = getYYMMDDHHMMSSLByString(time);
        if (ms == 0) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ms);
        Calendar today = Calendar.getInstance();
        // Positive when the time lies ahead of today: tomorrow gives 1, yesterday -1.
        int days = daysBetween(today, day);
        String hhmm = getHHMM(ms);
        if (days == 0) {
            return "今天 " + hhmm;
        } else if (days == 1) {
            return "明天 " + hhmm;
        } else if (days == -1) {
            return "昨天 " + hhmm;
        }
        return getMMDD(ms) + " " + hhmm;
    }

    // Whole calendar days from one day to the other, counted between their midnights.
    private static int daysBetween(Calendar from, Calendar to) {
        // The clones keep the callers' Calendars unchanged by the truncation below.
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding absorbs days of 23 or 25 hours around daylight-saving changes: 23/24 is 0.96,
        // which rounds to 1. Midnight of 10 May to midnight of 12 May gives 2.
        return Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (24 * 60 * 60 * 1000f));
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The year of a "yyyy-MM-dd" day, e.g. "2020-05-10" gives 2020.
     */
    public static int getYear(String day) {
        Calendar calendar = Calendar.getInstance();
        // An empty or unreadable day yields 0 ms, so the year comes out as 1970, or 1969 in zones
        // west of UTC.
        calendar.setTimeInMillis(getYYMMDDLByString(day));
        return calendar.get(Calendar.YEAR);
    }
}
