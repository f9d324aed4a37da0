package com.ixtano.cargo.activity.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers; times are written "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    public static String toPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date this many days later (earlier when negative).
     */
    public static Date getBeforeAfterDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Minutes from earlier to later, both "yyyy-MM-dd HH:mm:ss".
     */
    public static long diffMinutes(String later, String earlier) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return (format.parse(later).getTime() - format.parse(earlier).getTime()) / 60000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
