/*
 * Fetches coupon data from several back ends and wraps each outcome in Results. Every public
 * suspend function sends one request. A successful response yields success with its body. A 401
 * triggers AuthenticationManager.refreshWMopToken and, if that returns a non-empty token, a single
 * retry of the same request. Any other status goes to handleError. Any exception thrown along the
 * way, including from the refresh, is caught and returned as Results.failure rather than rethrown.
 * The object holds no mutable state of its own, so the functions can be called in any order.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.main.SecretKeys
import jp.co.ralnotra.android.mds.MdsCouponResponse
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.model.RecommendedCoupon
import jp.co.ralnotra.android.overflow.network.CouponClient
import jp.co.ralnotra.android.overflow.network.UserCoupClient
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.Results.Companion.success

/**
 * Singleton repository: callers use the functions directly on CouponRepository without creating an
 * instance.
 */
object CouponRepository : BaseRepository() {

    /**
     * Service-name segment placed between the user-coupon endpoint and the method name when
     * building the request path in getUserRemainingCoupon.
     */
    private const val PACKAGE_DOT_SERVICE = "mcdcoupon.UserCouponService"
    const val mdsCouponApi = "https://www.burger-shop.example/api/v1/mds_coupons.json"


    /**
     * Loads delivery coupons from the fixed mdsCouponApi address. A 401 leads to at most one
     * retry, so a second 401 after a successful refresh goes to handleError instead of looping.
     */
    suspend fun getDeliveryCoupon(): Results<MdsCouponResponse?> {
        try {
            val response = CouponClient.service.getMdsCoupon(mdsCouponApi)
            if (response.isSuccessful) {
                // A successful response without a body is passed on as null.
                return success(response.body())
            }
            else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Tokenをリフレッシュする
                val token = AuthenticationManager.refreshWMopToken()
                // A null or empty refresh result counts as failure, and the original 401 response
                // is handed to handleError without retrying.
                return if (token.isNullOrEmpty()) {
                    // リフレッシュ失敗
                    handleError(response)
                } else {
                    // リフレッシュ成功
                    val response = CouponClient.service.getMdsCoupon(mdsCouponApi)
                    if (response.isSuccessful) {
                        success(response.body())
                    } else {
                        handleError(response)
                    }
                }
            }
            else {
                return handleError(response)
            }
        } catch (e: Exception) {
            return Results.failure(e)
        }
    }

    /**
     * Requests the generic coupon menu through the protobuf service; the path argument is only a
     * prefix for the fixed resource name.
     */
    suspend fun getGenericCouponMenu(path: String? = null): Results<McdCoup.GenericCouponMenu?> {
        try {
            // orEmpty turns a null path into an empty prefix, so the default call requests
            // "/generic_coupon_menu", while path "abc" gives "abc/generic_coupon_menu". The prefix
            // is used as is, so a trailing slash in it would produce a double slash.
            val response =  CouponClient.protoService.getGenericCouponMenu("${path.orEmpty()}/generic_coupon_menu")
            if (response.isSuccessful) {
                return success(response.body())
            }
            else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Tokenをリフレッシュする
                val token = AuthenticationManager.refreshWMopToken()
                return if (token.isNullOrEmpty()) {
                    // リフレッシュ失敗
                    handleError(response)
                } else {
                    // リフレッシュ成功
                    // リフレッシュ成功
                    val response = CouponClient.protoService.getGenericCouponMenu("${path.orEmpty()}/generic_coupon_menu")
                    if (response.isSuccessful) {
                        success(response.body())
                    } else {
                        handleError(response)
                    }
                }
            }
            else {
                return handleError(response)
            }
        } catch (e: Exception) {
            return Results.failure(e)
        }
    }

    /**
     * おすすめクーポン取得
     */
    suspend fun getRecommendedCoupon(storeId: String?): Results<RecommendedCoupon?> {
        // Headers are built once before the try block, so the retry after a token refresh sends
        // the same map, including the same device ID.
        val headers = HashMap<String,String>()
        headers["x-api-key"] = SecretKeys.secretSauceApiKey
        headers["deviceID"] = MopUtil.getMcdId()
        // A missing store ID is sent as "0" rather than omitted, so the storeID header is always
        // present.
        if (storeId == null){
            headers["storeID"] = "0"
        } else {
            headers["storeID"] = storeId
        }
        headers["count"] = "all"

        try {
            val response = CouponClient.service.getRecommendedCoupon("https://offer-engine.example/offers" ,headers)
            if (response.isSuccessful) {
                return success(response.body())
            }
            else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Tokenをリフレッシュする
                val token = AuthenticationManager.refreshWMopToken()
                return if (token.isNullOrEmpty()) {
                    // リフレッシュ失敗
                    handleError(response)
                } else {
                    // リフレッシュ成功
                    // リフレッシュ成功
                    val response = CouponClient.service.getRecommendedCoupon("https://offer-engine.example/offers" ,headers)
                    if (response.isSuccessful){
                        success(response.body())
                    } else {
                        handleError(response)
                    }
                }
            }
            else {
                return handleError(response)
            }
        } catch (e: Exception) {
            return Results.failure(e)
        }
    }

    /**
     * Asks the user-coupon service for the remaining coupons, sending an input message built with
     * no fields set.
     */
    suspend fun getUserRemainingCoupon(): Results<McdCoup.GetUserRemainingCouponsOutput?> {
        val input = McdCoup.GetUserRemainingCouponsInput.newBuilder().build()
        try {
            // The URL is Endpoint.userCoupon followed directly by the service name and method,
            // with no separator inserted, so a base ending in "/" gives
            // ".../mcdcoupon.UserCouponService/GetUserRemainingCoupons". The same input is
            // serialized again for the retry.
            val response = UserCoupClient.service.getUserRemainingCoupons("${Endpoint.userCoupon}$PACKAGE_DOT_SERVICE/GetUserRemainingCoupons",  protoToRequestBody(input))
            if (response.isSuccessful) {
                return success(response.body())
            }
            else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Tokenをリフレッシュする
                val token = AuthenticationManager.refreshWMopToken()
                return if (token.isNullOrEmpty()) {
                    // リフレッシュ失敗
                    handleError(response)
                } else {
                    // リフレッシュ成功
                    // リフレッシュ成功
                    val response = UserCoupClient.service.getUserRemainingCoupons("${Endpoint.userCoupon}$PACKAGE_DOT_SERVICE/GetUserRemainingCoupons",  protoToRequestBody(input))
                    if (response.isSuccessful) {
                        success(response.body())
                    } else {
                        handleError(response)
                    }
                }
            }
            else {
                return handleError(response)
            }
        } catch (e: Exception) {
            // Also catches failures from the token refresh and from building the request body, so
            // callers only ever receive a Results value.
            return Results.failure(e)
        }
    }
}
