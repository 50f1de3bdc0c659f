package com.quaririx.guoguoyy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Days are written "yyyy-MM-dd" (the form the server and the date pickers use),
 * date-times "yyyy-MM-dd HH:mm:ss". A new SimpleDateFormat is made on each call, since the
 * class is not thread safe.
 */
public class TimeUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 86400000L;
    /** 孕期 280 天 */
    private static final int PREGNANCY_DAYS = 280;

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 本周一, e.g. "2024-05-13". Weeks run Monday to Sunday. */
    public static String getFirstDayOfWeek() {
        return format(DAY, mondayOfThisWeek().getTime());
    }

    /** 本周日, six days after getFirstDayOfWeek(). */
    public static String getLastDayOfWeek() {
        Calendar calendar = mondayOfThisWeek();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return format(DAY, calendar.getTime());
    }

    private static Calendar mondayOfThisWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs Sunday=1 .. Saturday=7; Sunday belongs to the week that began 6 days
        // before.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar;
    }

    /** Date 转 "yyyy-MM-dd" */
    public static String dateToStr1(Date date) {
        return format(DAY, date);
    }

    /** 毫秒 转 "yyyy-MM-dd" */
    public static String LongToString(long millis) {
        return format(DAY, new Date(millis));
    }

    /** 毫秒 转 "yyyy-MM-dd", the form the record queries send as start and end dates. */
    public static String LongToString4(long millis) {
        return format(DAY, new Date(millis));
    }

    /** 毫秒 转 "MM月dd日" */
    public static String LongToMonthDay(long millis) {
        return format("MM月dd日", new Date(millis));
    }

    /** 今天, e.g. "2024年05月13日", as it reads inside a share title. */
    public static String getTodayDate() {
        return format("yyyy年MM月dd日", new Date());
    }

    /**
     * "yyyy-MM-dd" (anything after the day, such as a time, is ignored) to the millis of that
     * day's midnight. An empty or unreadable string gives 0.
     */
    public static long getTimestamp(String day) {
        Date date = parse(DAY, day);
        return date == null ? 0 : date.getTime();
    }

    /** "yyyy-MM-dd HH:mm:ss" 转 Date; null when the string is empty or unreadable. */
    public static Date StrToData(String dateTime) {
        return parse(DATE_TIME, dateTime);
    }

    /** Date 转 "yyyy-MM-dd HH:mm"; a null date gives "". */
    public static String dateToStr(Date date) {
        if (date == null) {
            return "";
        }
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** "yyyy-MM-dd" 转 星期, e.g. "星期一"; an unreadable date gives "". */
    public static String dateToWeek(String day) {
        Date date = parse(DAY, day);
        if (date == null) {
            return "";
        }
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Date parse(String pattern, String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** 孕周: whole weeks of pregnancy today, from the stored expected date. */
    public static int getHYWeek() {
        return pregnancyDays() / 7;
    }

    /** 孕天: days past the whole weeks, so "孕" + getHYWeek() + "周+" + getHYDay() + "天". */
    public static int getHYDay() {
        return pregnancyDays() % 7;
    }

    /**
     * Days since the pregnancy began: 280 minus the days left to the expected date
     * ("user_yutime"). No expected date, or one more than 280 days away, gives 0.
     */
    private static int pregnancyDays() {
        long expected = getTimestamp(ISpUtil.getString("user_yutime"));
        if (expected == 0) {
            return 0;
        }
        long today = getTimestamp(format(DAY, new Date()));
        // Rounded, so a daylight-saving hour does not drop a day.
        int daysLeft = (int) Math.round((expected - today) / (double) DAY_MILLIS);
        return Math.max(0, PREGNANCY_DAYS - daysLeft);
    }

    /** 计时 "mm:ss", e.g. 75000 ms gives "01:15"; hours are counted into the minutes. */
    public static String cutTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 时长 "m分s秒", e.g. 75000 ms gives "1分15秒". */
    public static String cutTime2(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return (seconds / 60) + "分" + (seconds % 60) + "秒";
    }

    /** 播放进度 "mm:ss", e.g. 9000 ms gives "00:09". */
    public static String getremine(long millis) {
        return cutTime(millis);
    }
}
