/*
 * Stores a card number and a saved date in the "dpoint_cache" store through SpUtil.asyncCache, and
 * reads them back with defaults of an empty string and 0.
 */
package jp.co.ralnotra.android.cache

import jp.co.ralnotra.android.util.SpUtil

object DPointCache {
    private const val DPOINT_CACHE = "dpoint_cache"
    private const val SAVED_CARD_NUMBER = "saved_card_number"
    private const val SAVED_DATE = "saved_date"

    fun asyncCardNumber(cardNumber: String?) {
        SpUtil.asyncCache(DPOINT_CACHE) { putString(SAVED_CARD_NUMBER, cardNumber) }
    }

    fun asyncSavedDate(date: Long?) {
        // A null date is written as 0, which is the same value getSavedDate returns when nothing
        // was saved.
        SpUtil.asyncCache(DPOINT_CACHE) { putLong(SAVED_DATE, date ?: 0) }
    }

    fun getCardNumber(): String? = SpUtil.get(DPOINT_CACHE)?.getString(SAVED_CARD_NUMBER, "")

    fun getSavedDate(): Long = SpUtil.get(DPOINT_CACHE)?.getLong(SAVED_DATE, 0) ?: 0
}
