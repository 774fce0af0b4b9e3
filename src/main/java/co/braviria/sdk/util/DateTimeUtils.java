package co.braviria.sdk.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats of the platform's API and the time-of-day helpers of offers.
 */
public class DateTimeUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String[] SERVER_DATE_TIME_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DATE_TIME_PATTERN_UTC, "yyyy-MM-dd'T'HH:mm:ss", "EEE, dd MMM yyyy HH:mm:ss zzz"};

    /** Shared formatters; SimpleDateFormat is not thread safe, so use them from one thread only. */
    public static final DateFormat DATE_FORMATTER = createDateFormatter();
    public static final DateFormat DATE_TIME_FORMATTER_UTC = createDateTimeFormatterUTC();

    private DateTimeUtils() {
    }

    public static DateFormat createDateFormatter() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US);
    }

    public static DateFormat createDateTimeFormatterUTC() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN_UTC, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * @return the device's current offset from UTC, such as "+09:00"
     */
    public static String getTimeZoneOffset() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * Parses a date-time sent by the server in UTC; null when it is null or in no known format.
     */
    public static Date parseUtcServerDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        for (String pattern : SERVER_DATE_TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(dateTime);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    public static String formatDateInUtcServerDateTimeString(Date date) {
        return date == null ? null : createDateTimeFormatterUTC().format(date);
    }

    /**
     * Parses the server's true time header; the local time when it cannot be read.
     */
    public static Date parseEncryptionTimeStamp(String timeStamp) {
        Date date = parseUtcServerDateTime(timeStamp);
        return date != null ? date : new Date();
    }

    public static int getMinutesFromStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    public static Date setMinutesFromStartOfDay(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartOfDay(date));
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
