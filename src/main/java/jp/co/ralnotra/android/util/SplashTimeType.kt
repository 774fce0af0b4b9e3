/*
 * Lists five splash time categories, with no data or behavior attached.
 */
package jp.co.ralnotra.android.util

enum class SplashTimeType {
    BREAKFAST,

    LUNCH,

    SNACK,

    DINNER,

    ALLDAY
}
