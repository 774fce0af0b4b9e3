/*
 * Holds a member's opt-in status, point balance and next expiring points, stored as Gson JSON
 * under one key of the mmr_cache preference store. The isOptedIn and getAvailablePoints helpers
 * read through getCached and fall back to false and 0. updateCache compares the new state with the
 * stored one and posts MMROptInStatusChangedEvent on a change. Per-email flags track a first-order
 * reward, and rewardCachedMarkOptIn must create a flag before addFirstOrderRewardCached can set
 * it.
 */
package jp.co.ralnotra.android.model.mmr

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import com.google.gson.Gson
import jp.co.ralnotra.android.util.SpUtil
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class MMRState(
    val isOptedIn: Boolean,
    val points: Int,
    val expiryDate: Long? = null,
    val expiryPoints: Int? = null,
    val cachedExpiryAt: Long? = null
) {
    /**
     * True when no cache expiry time is set or it is at or before now; states built by
     * newOptInFromBalanceAndExpirePoints leave it null, so they report expired.
     */
    fun isCachedExpired(): Boolean {
        return cachedExpiryAt == null || cachedExpiryAt <= System.currentTimeMillis()
    }

    /**
     * Compares only the opt-in, points and expiry fields, so two states that differ only in
     * cachedExpiryAt count as the same.
     */
    fun isSameState(targetState: MMRState?): Boolean {
        if (this === targetState) {
            return true
        }
        if (targetState == null) return false
        return isOptedIn == targetState.isOptedIn &&
                points == targetState.points &&
                expiryPoints == targetState.expiryPoints &&
                expiryDate == targetState.expiryDate
    }

    companion object {
        private const val MMR_CACHE = "mmr_cache"
        private const val KEY_MMR_STATE = "MMRState"
        private val gson = Gson()

        fun isOptedIn(): Boolean {
            val cache = getCached()
            return cache?.isOptedIn ?: false
        }

        fun getAvailablePoints(): Int {
            val cache = getCached()
            return cache?.points ?: 0
        }

        /**
         * Returns null when the store is unavailable, the key is absent or the JSON fails to
         * parse; parse errors are swallowed.
         */
        @JvmStatic
        fun getCached(): MMRState? {
            val cacheSp = SpUtil.get(MMR_CACHE)
            if (cacheSp != null) {
                val cached = cacheSp.getString(KEY_MMR_STATE, null)
                if (cached != null) {
                    try {
                        return gson.fromJson(cached, MMRState::class.java)
                    } catch (ignore: Exception) {
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun updateCache(state: MMRState, withNotification: Boolean = true) {
            val currentState = getCached()
            // With nothing cached, the safe call yields null, which becomes false, so the first
            // stored state counts as a change.
            val isChange = !(currentState?.isSameState(state) ?: false)

            val jsonString = gson.toJson(state)
            SpUtil.asyncCache(MMR_CACHE) { editor -> editor.putString(KEY_MMR_STATE, jsonString) }

            // The state is written either way; only the event depends on a detected change and
            // withNotification.
            if (isChange && withNotification) {
                EventBus.getDefault().post(MMROptInStatusChangedEvent())
            }
        }

        @JvmStatic
        fun clearCache() {
            SpUtil.asyncCache(MMR_CACHE) { editor -> editor.remove(KEY_MMR_STATE) }
        }

        fun newOptInFromBalanceAndExpirePoints(
            pointsBalance: Int,
            expiringPoints: List<LoyaltyCardExpiringPoints>?
        ): MMRState {
            if (expiringPoints.isNullOrEmpty()) {
                return MMRState(true, pointsBalance)
            }
            val timezone = "Asia/Tokyo"
            val zone = DateTimeZone.forID(timezone)
            val mustHaveDates = expiringPoints.filter { it.expiryDate != null }
            if (mustHaveDates.isEmpty()) {
                return MMRState(true, pointsBalance)
            }
            // Entries are grouped by Tokyo calendar day: 100 and 50 points expiring on one day and
            // 30 on a later day give the earlier day with 150 points.
            val expireGroup = mustHaveDates.groupBy { DateTime(it.expiryDate, zone).withTimeAtStartOfDay() }
            val nextExpireDate = expireGroup.keys.minByOrNull { it.millis }
                ?: return MMRState(true, pointsBalance)
            val nextExpirePointsObj = expireGroup[nextExpireDate] ?: return MMRState(true, pointsBalance)

            val nextExpirePoints = nextExpirePointsObj.sumBy { it.points }
            // A zero or negative total leaves the expiry fields null, as if nothing expires.
            return if (nextExpirePoints > 0) {
                MMRState(true, pointsBalance, nextExpireDate.millis, nextExpirePoints)
            } else {
                MMRState(true, pointsBalance)
            }
        }

        @JvmStatic
        fun addFirstOrderRewardCached(email: String) {
            val cache = getCached()
            // Sets the flag to true only when the cached state is opted in and
            // rewardCachedMarkOptIn has already created the key.
            if (cache?.isOptedIn == true) {
                val sp = SpUtil.get()
                val key = email + "MMR"
                if (sp != null && sp.contains(key)) {
                    SpUtil.asyncCache {
                        it.putBoolean(key, true)
                    }
                }
            }
        }

        /**
         * Returns null when the email has no flag yet; otherwise returns the stored boolean.
         */
        @JvmStatic
        fun hasFirstOrderRewardCached(email: String): Boolean? {
            val sp = SpUtil.get()
            val key = email + "MMR"
            return if (sp != null && sp.contains(key)) {
                return sp.getBoolean(key, false)
            } else null
        }

        @JvmStatic
        fun rewardCachedMarkOptIn(email: String) {
            val sp = SpUtil.get()
            val key = email + "MMR"
            // Writes false only once, so an existing flag, including true, is left unchanged.
            if (sp != null && !sp.contains(key)) {
                SpUtil.asyncCache {
                    it.putBoolean(key, false)
                }
            }
        }
    }
}
