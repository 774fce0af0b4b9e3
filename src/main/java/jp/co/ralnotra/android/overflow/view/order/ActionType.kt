/*
 * Enumerates three order actions: cancellation, check-in and silent cancellation.
 */
package jp.co.ralnotra.android.overflow.view.order

enum class ActionType {
    /**
     * キャンセル
     */
    CANCEL,

    /**
     * チェックイン
     */
    CHECK_IN,

    /**
     * 自動キャンセル
     */
    SILENT_CANCEL,
}
