package jp.co.ralnotra.android.view.mmr.widget

/**
 * Badge 尺寸
 */
enum class BadgeSize(
    val symbolSizeSp: Float,   // 符号字号
    val priceSizeSp: Float,    // 价格数字字号
    val offSizeSp: Float       // "OFF" 字号
) {
    /**
     * Each entry gives symbol, price and OFF sizes in sp, in that order.
     */
    SMALL(10f, 14f, 8f),
    MEDIUM(12f, 18f, 10f),    // 默认
    LARGE(15f, 27f, 14f)
}
