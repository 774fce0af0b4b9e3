package jp.co.ralnotra.android.view.mop.commons

/** Date patterns (SimpleDateFormat / Joda) of the server fields and of the dates the app shows. */
enum class DateFormat(val raw: String) {
    SERVER_DATE_TIME_NO_Z("yyyy-MM-dd'T'HH:mm:ss"),
    OFFERS_SERVER_DATE_TIME("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    MAINTENANCE_MODE_SERVER_DATE_TIME("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    HOME_BANNER_TIME("yyyy-MM-dd HH:mm:ss"),
    HOURS24_MINUTES("HH:mm"),
    MONTH_DAY("MM/dd"),
    COUPON_DATE_TIME_ENGLISH("MMM dd, yyyy")
}
