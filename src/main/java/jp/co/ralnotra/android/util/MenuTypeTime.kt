/*
 * Lists the time-of-day menu categories, from breakfast through all-day.
 */
package jp.co.ralnotra.android.util

enum class MenuTypeTime {
    BREAKFAST, LUNCH, REGULAR, DINNER, CUSTOMIZE, SNACK, SNACK_TIME, NIGHT, ALLDAY
}
