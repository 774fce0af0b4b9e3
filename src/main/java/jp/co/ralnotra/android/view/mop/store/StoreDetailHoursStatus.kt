/*
 * Names the normal, all-day and not-available store hour states.
 */
package jp.co.ralnotra.android.view.mop.store

enum class StoreDetailHoursStatus {
    normal,
    allDay,
    notAvaliable
}
