package jp.co.ralnotra.android.mds.map

/**
 * Whether the EDT pin is rendered above or below the user pin.
 */
internal enum class EdtPosition {
    /**
     * The fallback intent always uses this position.
     */
    TOP,
    BOTTOM,
}
