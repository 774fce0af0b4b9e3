/*
 * Stores a single AcToken as JSON under the AcTokenCache preferences, kept apart from the image
 * token store, together with the time it was saved. Readers call getToken and then isExpired.
 */
package jp.co.ralnotra.android.mds

import com.google.gson.Gson
import jp.co.ralnotra.android.util.SpUtil
import org.joda.time.DateTime
import org.joda.time.Minutes

object AcTokenCache {
    private const val _NAME = "AcTokenCache"
    private const val _KEY = "AcTokenKey"
    private const val _SAVE_TIME_KEY = "SaveTimeKey"

    val gson = Gson()

    fun saveCache(token: AcToken?) {
        if(token == null) {
            return
        }

        val tokenString = gson.toJson(token)

        SpUtil.asyncCache(_NAME) {
            putString(_KEY, tokenString)
            putLong(_SAVE_TIME_KEY, DateTime.now().millis)
        }

    }

    fun clearCache() {
        SpUtil.asyncCache(_NAME) {
            putString(_KEY, "")
            putLong(_SAVE_TIME_KEY, 0)
        }
    }

    fun getToken(): AcToken? {
        val string = SpUtil.get(_NAME)?.getString(_KEY, "")

        // An empty or cleared entry, or JSON that fails to parse, returns an empty AcToken whose
        // isEmpty is true.
        if(string.isNullOrEmpty()) {
            return AcToken("", 0)
        }

        try {
            return gson.fromJson(string, AcToken::class.java)
        } catch (e: Exception) {
            return AcToken("", 0)
        }
    }


    fun isExpired(token: AcToken?): Boolean {
        if(token == null) {
            return true
        }

        val saveTime = SpUtil.get(_NAME)?.getLong(_SAVE_TIME_KEY, 0) ?: 0

        // clearCache writes 0, so a zero save time reads as expired.
        if(saveTime == 0L) {
            return true
        }

        val expirationTime = DateTime(saveTime)
        val now = DateTime()
        val diffMinutes = Minutes.minutesBetween(expirationTime, now).minutes

        // Age is counted in whole minutes since the save, plus a 30-minute margin. So
        // expirationMinutes 20 is expired at once: 0 + 30 >= 20.
        return diffMinutes + 30 >= token.expirationMinutes
    }

}
