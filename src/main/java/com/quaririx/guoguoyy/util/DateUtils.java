package com.quaririx.guoguoyy.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The date at midnight, local time. month counts from 1, so (1995, 5, 21) is 21 May 1995.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }
}
