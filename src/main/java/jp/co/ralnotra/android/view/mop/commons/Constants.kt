package jp.co.ralnotra.android.view.mop.commons

import java.util.Locale

object Constants {
    /** Locale of the dates shown on the store screens. */
    @JvmField
    val DEFAULT_LOCALE: Locale = Locale.JAPAN

    /** Web pages opened from the home banner and the member card screen. */
    const val ARServiceLink = "https://www.shop.example/ar/"
    const val aboutMemberShipCardLink = "https://www.shop.example/membership-card/"

    /** The app's Twitter consumer key: a setting, a placeholder when unset. */
    @JvmField
    val twitterKey: String = System.getProperty("secrets.twitterKey") ?: "placeholder-twitterKey"
}
