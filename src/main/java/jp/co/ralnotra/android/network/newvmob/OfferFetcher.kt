/*
 * Runs offer-related requests from OfferRepository on a shared background scope and delivers each
 * outcome to an optional ApiResultCallback. Each public method follows the same path: launch a
 * coroutine, call the repository, turn Results.Success data into a Kotlin Result, and turn
 * Results.Failure or a thrown exception into a failed Result. It then switches to the main
 * dispatcher to report. The scope is the only shared state, and calls need no particular order.
 */
package jp.co.ralnotra.android.network.newvmob

import jp.co.ralnotra.android.model.ContentTag
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.newvmob.model.PlxOffer
import jp.co.ralnotra.android.network.newvmob.model.toCoupon
import jp.co.ralnotra.android.network.newvmob.repositorys.OfferRepository
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches offer related data in the background.
 * Callbacks are always invoked on the main thread.
 */
object OfferFetcher {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope or other requests in
     * flight, and nothing here cancels the scope, so work continues whether or not anyone still
     * waits for it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Get content tags with their names and reference codes.
     */
    @JvmStatic
    fun getContentTags(callback: ApiResultCallback<List<ContentTag>>?) {
        scope.launch {
            val result = try {
                // Each repository item becomes a ContentTag whose code is taken from the item's
                // referenceCode.
                when (val results = OfferRepository.getContentTags()) {
                    is Results.Success -> {
                        Result.success(
                            results.data.map {
                                ContentTag().apply {
                                    name = it.name
                                    code = it.referenceCode
                                }
                            }
                        )
                    }
                    is Results.Failure -> Result.failure(results.error)
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
            withContext(Dispatchers.Main) {
                // Exactly one callback runs: a successful Result reports its list through
                // onSuccess, so the non-null assertion holds.
                if (result.isSuccess) {
                    callback?.onSuccess(result.getOrNull()!!)
                }
                // A failure that is not an Exception is wrapped in one before it is passed to
                // onFailure.
                result.exceptionOrNull()?.let {
                    callback?.onFailure(if (it is Exception) it else Exception(it))
                }
            }
        }
    }

    /**
     * Get the terms and conditions text of a coupon.
     */
    @JvmStatic
    fun getCouponInfo(couponId: Int, callback: ApiResultCallback<String>?) {
        scope.launch {
            val result = try {
                // An empty list, or a first entry with null content, is reported as a successful
                // empty string rather than as a failure.
                when (val results = OfferRepository.getTermsAndConditions(couponId)) {
                    is Results.Success -> Result.success(results.data.firstOrNull()?.content ?: "")
                    is Results.Failure -> Result.failure(results.error)
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    callback?.onSuccess(result.getOrNull()!!)
                }
                result.exceptionOrNull()?.let {
                    callback?.onFailure(if (it is Exception) it else Exception(it))
                }
            }
        }
    }

    /**
     * Get the offers as a coupon list.
     */
    @JvmStatic
    fun getCoupons(contentTags: Map<String, ContentTag>?, redeemedCoupons: Map<String, CouponRedeemed>?, callback: ApiResultCallback<List<Coupon>>?) {
        scope.launch {
            val result = try {
                when (val results = OfferRepository.getOffers()) {
                    is Results.Success -> {
                        // Anything other than a list is treated as no offers
                        @Suppress("UNCHECKED_CAST")
                        val offers = (results.data as? List<PlxOffer>) ?: emptyList()
                        // Each offer becomes a Coupon using the content tag and redeemed coupon
                        // maps, either of which may be null.
                        Result.success(offers.map { it.toCoupon(contentTags, redeemedCoupons) })
                    }
                    is Results.Failure -> Result.failure(results.error)
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
            // Delivery mirrors the other methods, so a null callback silently drops the result.
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    callback?.onSuccess(result.getOrNull()!!)
                }
                result.exceptionOrNull()?.let {
                    callback?.onFailure(if (it is Exception) it else Exception(it))
                }
            }
        }
    }
}
