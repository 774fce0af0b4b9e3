package jp.co.ralnotra.android.util

object SDKConstants {
    /** ISO 4217 code of the yen, the currency of every amount the app reports. */
    const val CURRENCY_JPY = "JPY"
}
