package jp.co.ralnotra.android.view.clr

import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.isReward
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.wmop.network.Results
import kotlin.coroutines.cancellation.CancellationException

/**
 * CLR 优惠券缓存管理器
 */
class CLROfferCacheManager(
    private val repository: ICLRRepository,
    private val errorHandler: CLRErrorHandler
) {
    // 普通优惠券缓存：offerId -> CLROffer
    private val offerCache: MutableMap<String, CLROffer> = mutableMapOf()
    
    // Reward优惠券专用缓存：offerInstanceId -> CLROffer
    private val offerInstanceCache: MutableMap<String, CLROffer> = mutableMapOf()

    /**
     * 清除所有优惠券缓存
     */
    fun clearCache() {
        offerCache.clear()
        offerInstanceCache.clear()
    }
    
    /**
     * 获取当前普通缓存大小
     */
    fun getCacheSize(): Int {
        return offerCache.size
    }

    /**
     * 根据ID获取优惠券对象
     * 优先从优惠券缓存中查找，然后从实例缓存中查找
     */
    fun getOfferById(itemId: String): CLROffer? {
        // 首先尝试从优惠券缓存中查找（使用 offerId 作为 key）
        offerCache[itemId]?.let { return it }

        // 如果在优惠券缓存中找不到，尝试从实例缓存中查找（使用 offerInstanceId 作为 key）
        offerInstanceCache[itemId]?.let { return it }

        // Reached only when the id is in neither map; an id present in both resolves to the
        // offerCache entry.
        return null
    }


    /**
     * 根据ID获取优惠券对象，如果缓存中没有则通过API获取
     *
     * - 如果提供了 offerInstanceId，检查实例缓存
     * - 否则，检查普通缓存（使用 offerId）
     * - 调用 getOffer(offerId, storeId, offerInstanceId) 获取优惠券详情
     * - 如果成功且是带 offerInstanceId 的 Reward offer，存到实例缓存（offerInstanceId -> offer）
     * - 否则存到普通缓存（offerId -> offer）
     */
    suspend fun getOfferByIdWithFetch(
        offerId: String,
        storeId: Int,
        offerInstanceId: String? = null
    ): CLROffer? {
        // 如果提供了 offerInstanceId，首先检查实例缓存
        if (!offerInstanceId.isNullOrEmpty()) {
            // With an instance id, only the instance cache is checked; an entry cached under
            // offerId is not used.
            offerInstanceCache[offerInstanceId]?.let { return it }
        } else {
            // 首先从普通缓存中查找（使用 offerId 作为 key）
            offerCache[offerId]?.let { return it }
        }

        return try {
            // 通过API获取优惠券详情
            // 如果提供了 offerInstanceId，请求时一并传入
            val result = repository.getOffer(
                id = offerId,
                storeId = storeId,
                offerInstanceId = offerInstanceId
            )
            when (result) {
                is Results.Success -> {
                    val offer = result.data
                    // 如果是 Reward offer，存到实例缓存，使用 offerInstanceId 作为 key
                    if (offer.isReward() && !offer.offerInstanceId.isNullOrEmpty()) {
                        // The key is the offerInstanceId in the response, not the one requested. A
                        // reward returned without one is stored under offerId instead.
                        offerInstanceCache[offer.offerInstanceId!!] = offer
                    } else {
                        // 存到缓存，使用 offerId 作为 key
                        offerCache[offerId] = offer
                    }
                    offer
                }
                is Results.Failure -> {
                    // A Failure result shows an error dialog through the handler and yields null.
                    errorHandler.handleError(result.error)
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A thrown exception also yields null, but shows no dialog.
            null
        }
    }

    /**
     * 获取当前缓存（用于二维码构建）
     * 只返回普通优惠券缓存（offerCache），不包括实例缓存（offerInstanceCache）
     */
    fun getOfferCacheForQrcode(): Map<String, CLROffer> {
        // Returns a copy, so later cache updates do not reach the caller; reward instances are
        // left out.
        return offerCache.toMap()
    }

    /**
     * 从 CLROffer 列表更新优惠券缓存
     *
     * - 如果 offer 是 reward 且 offerInstanceId 不为空，以 offerInstanceId 作为 key 存入 offerInstanceCache
     * - 否则使用 offer.id（即 offerId）作为 key 存入 offerCache
     */
    fun updateOfferCacheFromCLROffers(clrOffers: List<CLROffer>) {
        // Replaces both caches entirely, so offers fetched one by one and absent from clrOffers
        // are dropped. For duplicate keys, the last offer in the list wins.
        offerCache.clear()
        offerInstanceCache.clear()
        clrOffers.forEach { offer ->
            // 1. 如果 offer 是 reward（offerInstanceId 不为空），使用 offerInstanceId 作为 key 存入 offerInstanceCache
            // 2. 否则使用 offerId（即 offer.id）作为 key 存入 offerCache
            if (offer.isReward() && !offer.offerInstanceId.isNullOrEmpty()) {
                offerInstanceCache[offer.offerInstanceId!!] = offer
            } else {
                offerCache[offer.id] = offer
            }
        }
    }

}
