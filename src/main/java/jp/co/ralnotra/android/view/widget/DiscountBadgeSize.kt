/*
 * Three badge size presets, each holding a diameter in dp, yen and price text sizes in sp with
 * separate values for three-character prices, and dp heights and margins for the label and tilde.
 */
package jp.co.ralnotra.android.view.widget

/**
 * 折扣圆形标签尺寸规格
 */
enum class DiscountBadgeSize(
    val diameterDp: Int,
    val yenSp: Float,
    val priceSp: Float,
    val yenSp3: Float,
    val priceSp3: Float,
    val labelHeightDp: Float,
    val labelMarginBottomDp: Float,
    val priceTopDp: Float,
    val tildeHeightDp: Float,
    val tildeMarginTopDp: Float
) {
    SMALL(32, 8f, 12f, 5.7f, 11f, 6f, 6.59f, 5f, 2f, 1f),
    NORMAL(48, 12f, 18f, 12f, 18f, 9f, 9.59f, 7.84f, 3f, 2f),
    LARGE(72, 18f, 27f, 18f, 27f, 13f, 14f, 12f, 4.5f, 2f)
}
