/*
 * Names two scan code kinds, each paired with its string value.
 */
package jp.co.ralnotra.android.model.clr

enum class CLRScanCodeType(val value: String) {
    MARKET_LONG("MarketLong"),
    MARKET_SHORT("MarketShort")
}
