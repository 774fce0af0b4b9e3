/*
 * Tracks which offers and coupons are in the current cart and keeps the bookkeeping for one-time
 * offers. An offer is keyed by a string: either the numeric offer id alone, or the offer id and
 * instance id joined by ';'. getUniqId builds these keys, and redeemMdsOffer and
 * getPendingOrderRewardInstanceIds parse them back. saveMdsOfferIdList records one-time PLX offers
 * in MdsOneTimeOfferCache as unredeemed, and redeemMdsOffer later marks each one redeemed and
 * redeems it with retries.
 */
package jp.co.ralnotra.android.view.mop.utils

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.cache.MdsOneTimeOfferCache
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager

object OffersManager {

    /**
     * Splits a key back into offer id and instance id, e.g. "42;x9" gives (42, "x9") and "42"
     * gives (42, null); the part before ';' must parse as an Int, or toInt throws.
     */
    private fun redeemMdsOffer(offerID: String) {

    val values =
        if (offerID.contains(";")) {
        offerID.split(";").let {
            if (it.isEmpty()) {
                return
            }
            Pair(it[0].toInt(), it.takeIf { it.size > 1 }?.get(1))
        }
    } else {
        Pair(offerID.toInt(), null)
    }
        // The cache entry is marked redeemed before the request is sent, with a retry budget of 2,
        // which allows up to three attempts.
        MdsOneTimeOfferCache.updateOffer(offerID, true)
        redeemOffer(values.first, values.second, 2)
    }

    /**
     * E.g. id 42 with instance "x9" gives "42;x9"; with a null or empty instance, or when remote
     * config skips offer changes, the result is just "42".
     */
    fun getUniqId(offer: Offer): String {
        return if (RemoteConfigManager.skipOfferChange()) {
            "${offer.id}"
        } else {
            if (offer.offerInstanceUniqueId.isNullOrEmpty()) {
                "${offer.id}"
            } else {
                "${offer.id};${offer.offerInstanceUniqueId}"
            }
        }
    }

    fun getUniqId(offer: OrderItem): String {
        return if (RemoteConfigManager.skipOfferChange()) {
            "${offer.offerId}"
        } else {
            if (offer.offerInstanceUniqueId.isNullOrEmpty()) {
                "${offer.offerId}"
            } else {
                "${offer.offerId};${offer.offerInstanceUniqueId}"
            }
        }
    }

    fun redeemMdsOffer() {
        MdsOneTimeOfferCache.getMdsOfferIds().forEach {
            redeemMdsOffer(it.key)
        }
    }

    private fun getInOrderItemOfferIdList(): List<String> {
        // A delivery (MDS) order takes precedence over a pending order; with neither, the list is
        // empty.
        val cartItem = when {
            ProductManager.hasMdsOrder() -> {
                OverFlowCache.deliveryCartItem
            }
            ProductManager.isHavePendingOrder() -> {
                OverFlowCache.cartItem
            }
            else -> {
                listOf()
            }
        }

        // Each item falls back from its offer's full key, to its bare instance id, to its bare
        // offer id, so the list can mix all three forms.
        return cartItem.map { orderItem ->
            orderItem.offer?.let {
                getUniqId(it)
            } ?: orderItem.offerInstanceUniqueId?.let {
                "${orderItem.offerInstanceUniqueId}"
            } ?: "${orderItem.offerId}"
        }.distinct()
    }

    fun isInOrderItemOfferIdList(offer: Offer): Boolean {
        val uniqId = getUniqId(offer)
        // Checks the full key, the bare instance id and the bare offer id, to match whichever form
        // the cart item produced.
        getInOrderItemOfferIdList().also {
            if (it.contains(uniqId)) {
                return true
            }
            if (it.contains(offer.offerInstanceUniqueId)) {
                return true
            }
            if (it.contains("${offer.id}")) {
                return true
            }
        }
        return false
    }

    fun inInOrderItemOfferIdList(coupon: Coupon): Boolean {
        getInOrderItemOfferIdList().also {
            if (it.contains(coupon.instanceId)) {
                return true
            }
            if (it.contains("${coupon.couponId}")) {
                return true
            }
        }
        return false
    }

    fun getPendingOrderRewardInstanceIds(): List<String> {

        // Keeps the part after the last ';', so "42;x9" becomes "x9", while a key without ';' is
        // kept whole.
        return getInOrderItemOfferIdList().mapNotNull {
            if (it.contains(";")) {
                it.split(";").lastOrNull()
            } else {
                it
            }
        }.distinct()
    }

    fun updateSavedOfferIdList(savedOfferIdList: MutableMap<String, Boolean>) {

        DorreriaOrderPay.sharedInstance().app.applicationContext?.let {
            it.getSharedPreferences(
                "COUPON_LIST",
                Context.MODE_PRIVATE
            )
        }?.edit()?.apply {

            Gson().toJson(savedOfferIdList).also {
                putString("COUPON_LIST_ITEM", it)
            }
        }.also {
            // commit writes synchronously; when the application context is null, nothing is saved.
            it?.commit()
        }
    }

    fun checkForSavedOfferIdList(): MutableMap<String, Boolean> {
        val savedOfferIdList = mutableMapOf<String, Boolean>()
        return DorreriaOrderPay.sharedInstance().app.applicationContext?.let {
            it.getSharedPreferences(
                "COUPON_LIST",
                Context.MODE_PRIVATE
            )?.getString("COUPON_LIST_ITEM", "")
        }?.let { it ->
            val type = object : TypeToken<MutableMap<String, Boolean>>() {}.type
            // A missing or empty stored string makes Gson return null, which leaves the returned
            // map empty.
            savedOfferIdList.clear()
            return savedOfferIdList.apply {
                Gson().fromJson<MutableMap<String, Boolean>>(it, type)?.let {
                    putAll(it)
                }
            }
        } ?: savedOfferIdList
    }

    fun removeSavedOneTimeOffer() {
        DorreriaOrderPay.sharedInstance().app.applicationContext?.let {
            it.getSharedPreferences(
                "COUPON_LIST",
                Context.MODE_PRIVATE
            )
        }?.edit()?.putString("COUPON_LIST_ITEM", "")?.also {
            // The empty string written here reads back through checkForSavedOfferIdList as an
            // empty map.
            it.commit()
        }
    }

    fun saveMdsOfferIdList(orderItemList: List<OrderItem>) {

        val liveOfferStringList = orderItemList?.mapNotNull {
            it?.offer?.takeIf {
                it.isRepeatable.not() && it.isPlxOffer
            }?.let {
                getUniqId(it)
            }
        }?.distinct()?.associateBy({ it }, { false })

        val updatedOfferStringList =
            liveOfferStringList?.toMutableMap() ?: mutableMapOf()


        // Cached keys that are not in the order keep their old values, but a key present in both
        // is reset to false; e.g. cache {"1": true, "2": true} with an order containing "1" saves
        // {"1": false, "2": true}.
        MdsOneTimeOfferCache.getMdsOfferIds().filter {
            updatedOfferStringList.containsKey(it.key).not()
        }.forEach {
            updatedOfferStringList[it.key] = it.value
        }
        MdsOneTimeOfferCache.saveMdsOfferIds(updatedOfferStringList)
    }

    internal fun redeemOffer(id: Int, offerInstanceUniqueId: String?, retryCount: Int) {
        AuthenticationManager.redeemOffer(
            id,
            offerInstanceUniqueId,
            (object : CallBackResult {
                override fun success(data: Any?) {

                }

                override fun failure(error: MopError) {
                    // Each failure retries with one fewer attempt left; success is ignored, and
                    // once the count reaches 0 the failure is only logged to Crashlytics.
                    if (retryCount != 0) {
                        redeemOffer(
                            id,
                            offerInstanceUniqueId,
                            retryCount - 1
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                Throwable(
                                    "redeemOffers Failed code = ${error.errorCode} message = ${error.message},${error.errorMessage}"
                                )
                            )
                    }
                }
            })
        )
    }
}
