// Stand-in for betterpickers' MonthAdapter (its CalendarDay only): the served AAR (3.1.0) is built on the
// android.support fragments, which the app's androidx fragment managers cannot show.
package com.codetroopers.betterpickers.calendardatepicker;

import java.util.Calendar;

public class MonthAdapter {

    /** A calendar day: year, month (0-based, as Calendar counts) and day of month. */
    public static class CalendarDay {
        int year;
        int month;
        int day;

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** The day's start, in the default time zone. */
        long getDateInMillis() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTimeInMillis();
        }
    }
}
