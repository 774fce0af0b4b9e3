/*
 * Mutable notification flag that stays disabled unless set to true.
 */
package jp.co.ralnotra.android.model

data class Notifications(
        var isEnabled: Boolean = false
)
