/*
 * Stores the user's tag strings as a JSON list in the user_cache group, and coupon-tag pairs in
 * the wmop_coupons_cache group, all through SpUtil. Most checks call getUserTags, which re-reads
 * and parses the stored list on each call. remove and addOnlyOne read the whole list, change it
 * and write it back. Fixed tag strings mark cash payment, 3PR rejection and warning suppression.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.ralnotra.android.mds.EdtStore
import jp.co.ralnotra.android.util.SpUtil

object UserTagCache {

    private const val USER_TAGS = "user_tags"
    private const val WMOP_COUPONS_TAGS = "wmop_coupons_tags"
    private const val USER_CACHE = "user_cache"
    private const val WMOP_COUPONS_CACHE = "wmop_coupons_cache"
    private val gson = Gson()

    /**
     *  获取 用户标签 列表
     * */
    fun getUserTags(): MutableList<String> {
        // A missing group and a blank string both give a new empty ArrayList, so callers can
        // change the result in place, as remove and addOnlyOne do.
        val userTags = SpUtil.get(USER_CACHE)?.getString(USER_TAGS, "")
        return if (userTags.isNullOrBlank()) {
            ArrayList()
        } else {
            val typeToken = object : TypeToken<List<String>>() {}
            gson.fromJson(userTags, typeToken.type)
        }
    }

    /**
     *  保存 用户标签 列表
     * */
    fun asyncSaveUserTags(tags: List<String>) {
        SpUtil.asyncCache(USER_CACHE) { putString(USER_TAGS, gson.toJson(tags)) }
    }

    /**
     *  获取 wmopCoupons 标签 列表
     * */
    fun getWMopCouponsTags(): List<WMopCouponsTag> {
        val tags = SpUtil.get(WMOP_COUPONS_CACHE)?.getString(WMOP_COUPONS_TAGS, "")
        return if (tags.isNullOrBlank()) {
            ArrayList()
        } else {
            val typeToken = object : TypeToken<List<WMopCouponsTag>>() {}
            gson.fromJson(tags, typeToken.type)
        }
    }

    /**
     *  保存 wmopCoupons 标签 列表
     * */
    fun asyncSaveWMopCouponsTags(tags: List<WMopCouponsTag>) {
        SpUtil.asyncCache(WMOP_COUPONS_CACHE) { putString(WMOP_COUPONS_TAGS, gson.toJson(tags)) }
    }

    fun contains(tag: String): Boolean = getUserTags().contains(tag)

    fun isStampUser(tags: List<String>): Boolean {
        val userTags = getUserTags()
        // True when at least one given tag is stored; an empty tags list gives false.
        return tags.any { userTags.contains(it) }
    }

    fun isParticipant(tags: List<String>): Boolean {
        val userTags = getUserTags()
        return tags.any { userTags.contains(it) }
    }

    // 是否存在 MMR opt in 标签
    fun hasMMROptInTags(): Boolean {
        // Parses the stored JSON here rather than through getUserTags; either MMR tag, opted in or
        // not, counts as present.
        val userTags = SpUtil.get(USER_CACHE)?.getString(USER_TAGS, "")
        return if (userTags.isNullOrBlank()) {
            false
        } else {
            val tags: List<String> =
                gson.fromJson(userTags, object : TypeToken<List<String>>() {}.type)
            return tags.any { it == "MMR_OPTED_IN" || it == "MMR_NOT_OPTED_IN" }
        }
    }

    fun remove(tag: String) {
        // Saves only when the tag was present; remove drops only the first match.
        getUserTags().apply {
            if (contains(tag)) {
                remove(tag)
                asyncSaveUserTags(this)
            }
        }
    }

    /**
     * Returns false without writing when the tag is already stored, so the list gains no
     * duplicate.
     */
    fun addOnlyOne(tag: String): Boolean {
        getUserTags().apply {
            if (contains(tag)) {
                return false
            } else {
                add(tag)
                asyncSaveUserTags(this)
                return true
            }
        }
    }

    fun isPreOrderPaidByCash(): Boolean {
        return getUserTags().contains("last_delivery_order_paid_by_cash")
    }

    /** Records on the device whether the last delivery order was paid in cash. */
    fun setLastDeliveryOrderPaidByCash(paidByCash: Boolean) {
        // This tag is what isPreOrderPaidByCash reads back.
        if (paidByCash) addOnlyOne("last_delivery_order_paid_by_cash") else remove("last_delivery_order_paid_by_cash")
    }

    /** Property forms of the checks above, for the callers that read them so. */
    @get:JvmName("isPreOrderPaidByCashValue")
    val isPreOrderPaidByCash: Boolean get() = isPreOrderPaidByCash()

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isReject3PrUser function.
     */
    @get:JvmName("isReject3PrUserValue")
    val isReject3PrUser: Boolean get() = isReject3PrUser()

    /** Property form of getUserTags, for the callers that read it so. */
    @get:JvmName("userTagsValue")
    val userTags: MutableList<String> get() = getUserTags()

    //是否排除第三方
    fun is3PrExcluded(): Boolean {
        return isReject3PrUser()
    }

    fun is3PrExcludedForCheckout(isCashPayment: Boolean, storeType: String?): Boolean {

        // Store type is checked first, so a store type matching only is3prStore returns false even
        // for a cash payment by a rejected user.
        if (EdtStore.isNon3prStore(storeType)) {
            return true
        }

        if (EdtStore.is3prStore(storeType)) {
            return false
        }

        //被处罚用户或现金支付时排除第三方
        return isReject3PrUser() || isCashPayment
    }

    //是否需要展示 第三方提醒
    fun is3PrWarningShow(): Boolean {
        // True only when neither suppress_3pr_warning nor rejected_3pr is stored.
        return !has3PrWarningHideTag() && !isReject3PrUser()
    }

    //是否被处罚
    fun isReject3PrUser(): Boolean {
        return getUserTags().contains("rejected_3pr")
    }

    // 是否添加排除提示
    private fun has3PrWarningHideTag() = getUserTags().contains("suppress_3pr_warning")

}
