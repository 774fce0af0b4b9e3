package jp.co.ralnotra.android.view.mop.order

/**
 * Action to take on an order
 */
enum class ActionType {

    /**
     * Ordinals follow this declaration order, so reordering the constants changes them.
     */
    CANCEL,

    CHECK_IN,

    SILENT_CANCEL
}
