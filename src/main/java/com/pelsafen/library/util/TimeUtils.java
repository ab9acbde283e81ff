package com.pelsafen.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and the current date's fields.
 */
public final class TimeUtils {

    /**
     * SimpleDateFormat is not thread-safe; these shared instances must be used from one thread at
     * a time. They use the default time zone.
     */
    public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat YMD_SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private TimeUtils() {
    }

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_SDF);
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * Reformats a server time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") with format.
     */
    public static String formatTime(String time, SimpleDateFormat format) throws ParseException {
        return format.format(parse(time));
    }

    /**
     * Compares two times given in format: negative, 0 or positive as time1 is before, equal to or
     * after time2.
     */
    public static int timeCompare(SimpleDateFormat format, String time1, String time2) throws ParseException {
        // Both strings must fit format; the compare is on instants, not text.
        return format.parse(time1).compareTo(format.parse(time2));
    }

    static Date parse(String time) throws ParseException {
        try {
            // A date-only string fails here because the time is missing. Parsing is lenient, so
            // out-of-range fields roll over: month 13 becomes January of the next year.
            return DEFAULT_SDF.parse(time);
        } catch (ParseException e) {
            // If this parse also fails, its exception is the one thrown.
            return YMD_SDF.parse(time);
        }
    }

    public static int getCurYear() {
        // The fields are read in the default time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getCurMonth() {
        // Calendar.MONTH counts from 0 for January, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
