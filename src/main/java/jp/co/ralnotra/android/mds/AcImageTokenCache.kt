/*
 * Keeps one AcToken as JSON in the AcImageTokenCache preferences, along with the time it was
 * saved. isExpired judges the token's age from that stored time, not from anything inside the
 * token.
 */
package jp.co.ralnotra.android.mds

import com.google.gson.Gson
import jp.co.ralnotra.android.util.SpUtil
import org.joda.time.DateTime
import org.joda.time.Minutes

object AcImageTokenCache {
    private const val _NAME = "AcImageTokenCache"
    private const val _KEY = "AcImageTokenKey"
    private const val _SAVE_TIME_KEY = "AcImage_SaveTimeKey"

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

        // A missing or cleared entry, or JSON that fails to parse, gives AcToken("", 0) instead of
        // null.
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

        // Zero means the token was never saved or was cleared by clearCache.
        if(saveTime == 0L) {
            return true
        }

        val expirationTime = DateTime(saveTime)
        val now = DateTime()
        val diffMinutes = Minutes.minutesBetween(expirationTime, now).minutes

        // The token counts as expired 30 minutes early. With expirationMinutes 60, a token saved
        // 30 minutes ago gives 30 + 30 >= 60, so it is expired.
        return diffMinutes + 30 >= token.expirationMinutes
    }

}
