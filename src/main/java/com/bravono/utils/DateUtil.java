/*
 * Formats the clock as HH:mm, parses yyyy-MM-dd dates with the current time as fallback, and reads
 * epoch milliseconds.
 */
package com.bravono.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getCurrentTime() {
        Date date = new Date();
        // 24-hour clock in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    // 将String类型转换Date类型
    public static Date parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
            if (date != null) {
                return date;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            // The return in finally replaces any exception, so null or unparseable text yields the
            // current time instead.
            if (date == null) {
                date = new Date();
            }
            return date;
        }
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

}
