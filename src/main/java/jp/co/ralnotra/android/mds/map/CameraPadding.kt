package jp.co.ralnotra.android.mds.map

/**
 * Camera padding.
 *
 * @property top
 * @property bottom
 * @property left
 * @property right
 */
data class CameraPadding(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int
) {
    companion object {
        /**
         * Same padding on all four sides, e.g. create(16) gives 16 for top, bottom, left and
         * right.
         */
        fun create(basePadding: Int): CameraPadding {
            return CameraPadding(
                top = basePadding,
                bottom = basePadding,
                left = basePadding,
                right = basePadding
            )
        }
    }
}
