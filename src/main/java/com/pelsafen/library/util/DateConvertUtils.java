package com.pelsafen.library.util;

import java.text.ParseException;
import java.util.Date;

/**
 * Parses the server's date strings.
 */
public final class DateConvertUtils {

    private DateConvertUtils() {
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; throws ParseException for anything else.
     */
    public static Date convertStringToDate(String time) throws ParseException {
        // Same parsing as TimeUtils.parse: the full pattern first, then date only.
        return TimeUtils.parse(time);
    }
}
