/*
 * Converts between Date and strings in one Japanese-style pattern: year, month and day, the
 * weekday in parentheses, then 24-hour time. format(String) parses and format(Date) formats, both
 * in the device's default locale and time zone, while formatJST formats in the ja_JP_JP locale and
 * the Asia/Tokyo zone.
 */
package jp.co.ralnotra.android.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public final static String DATE_FORMAT = "yyyy年M月d日'('E')' HH:mm";

    public static Date format(String s) throws ParseException {
        // Null or empty input yields null rather than a ParseException.
        if(s == null || "".equals(s))
            return null;
        // The E field is read and written using the default locale's weekday names.
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        dateFormat.setLenient(true);
        return dateFormat.parse(s);
    }

    public static String format(Date date) throws ParseException {
        if(date == null || "".equals(date))
            return null;
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        dateFormat.setLenient(true);
        return dateFormat.format(date);
    }

    private static Date addTimezoneOffset(Date date) {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        long ms = date.getTime();
        ms += timeZone.getOffset(ms);
        return new Date(ms);
    }

    public static String formatJST(Date date) throws ParseException {
        if (date == null || "".equals(date))
            return null;
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, new Locale("ja", "JP", "JP"));
        dateFormat.setLenient(true);
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }
}
