/*
 * Shifts a Date by the default time zone's offset at that instant; null returns null.
 */
package jp.co.ralnotra.android.network.vmob.util;

import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    public static Date DateConver(Date mDate) {
        if (null == mDate) {
            return null;
        }
        // For a zone at UTC+9 the result is nine hours later.
        return new Date(mDate.getTime() + TimeZone.getDefault().getOffset(mDate.getTime()));
    }
}
