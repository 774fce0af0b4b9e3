/*
 * Declares the Retrofit endpoints for ordering, delivery, card, menu and coupon calls, served
 * through MopApi.service. Most calls return RxJava 2 Observables or a Single, while the coupon
 * calls are suspend functions returning a Retrofit Response so callers can inspect the status.
 * Many methods take a full URL via @Url, which Retrofit resolves against the base URL, and methods
 * returning String get the raw body from the scalars converter that MopApi registers ahead of
 * Gson.
 */
package jp.co.ralnotra.android.network.mop

import com.dorreria.orderandpay.sdk.authentication.models.Authentication
import com.dorreria.orderandpay.sdk.authentication.requests.AuthenticationRequest
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.CardAdd
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder
import com.dorreria.orderandpay.sdk.stores.models.Offer

import io.reactivex.Observable
import io.reactivex.Single

import jp.co.ralnotra.android.mds.MdsCouponResponse
import jp.co.ralnotra.android.mds.RedisplayCancelButtonResponse
import jp.co.ralnotra.android.mds.RiderLocation
import jp.co.ralnotra.android.model.LastFullOrder
import jp.co.ralnotra.android.model.MopMaintenanceConfig
import jp.co.ralnotra.android.model.MopMaintenanceLimit
import jp.co.ralnotra.android.model.mds.AvailableStore
import jp.co.ralnotra.android.model.mds.RespCode
import jp.co.ralnotra.android.overflow.model.RecommendedCoupon
import jp.co.ralnotra.android.view.instantWin.model.CsProducts

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService  {

    @GET("/public/v1/service-area")
    fun validateLatLng(@Query("lat") lat: Double, @Query("long") longitude: Double): Observable<RespCode>

    /**
     * Variant that also sends site_code; Retrofit drops a query parameter whose value is null, so
     * the default address1 of null leaves it out.
     */
    @GET("/public/v1/available-stores")
    fun getAvailableStore(
        @Query("lat") lat: Double,
        @Query("long") longitude: Double,
        @Query("site_code") siteCode: String,
        @Query("scheduled_order") scheduled_order: Boolean,
        @Query("3pr_excluded") excluded3pr: Boolean,
        @Query("prefecture") prefecture: String,
        @Query("city") city: String,
        @Query("address1") address1: String? = null,
        @Query("address2") address2: String
    ): Observable<AvailableStore>

    /**
     * Same endpoint without site_code; the Kotlin overloads give Retrofit two distinct methods.
     */
    @GET("/public/v1/available-stores")
    fun getAvailableStore(
        @Query("lat") lat: Double,
        @Query("long") longitude: Double,
        @Query("scheduled_order") scheduled_order: Boolean,
        @Query("3pr_excluded") excluded3pr: Boolean,
        @Query("prefecture") prefecture: String,
        @Query("city") city: String,
        @Query("address1") address1: String? = null,
        @Query("address2") address2: String
    ): Observable<AvailableStore>

    /**
     * These headers are read by MopTimeoutInterceptor, raising all three timeouts to 30000 ms for
     * this call only.
     */
    @GET
    @Headers("CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000")
    fun getStoreOffers(@Url url: String, @Query("includeInOutage") includeInOutage: Boolean, @Query("dayPart") dayPart: String): Observable<List<Offer>>

    /**
     * A path without a leading slash is appended to the base URL's path rather than replacing it.
     */
    @GET("order/v1/orders")
    fun getOrders(): Observable<List<LastFullOrder>>

    @POST
    fun addCard(@Url url: String, @Body cardAdd: CardAdd): Observable<Card>

    @GET
    fun getCardList(@Url url: String): Observable<List<Card>>

    @POST("consumer-security/authorize")
    fun authorizeToken(@Body body: AuthenticationRequest): Observable<Authentication>

    @GET
    fun getMenuProductChoices(@Url url: String): Observable<String>

    @GET
    fun getMenuProductCollections(@Url url: String): Observable<String>

    @GET
    fun redisplayCancelButton(@Url url: String): Observable<RedisplayCancelButtonResponse>

    @GET
    fun getRiderLocation(@Url url: String): Observable<RiderLocation>

    @GET
    fun checkMopLimition(@Url url: String): Observable<MopMaintenanceLimit>

    @GET
    fun getResponse(@Url url: String): Observable<String>

    @GET
    fun getCoffeeStampProducts(@Url url: String): Observable<CsProducts>

    @GET
    fun checkMopLimitionAvailable(@Url url: String): Observable<String>

    /**
     * Paging is sent as the PageSize and PageNumber query parameters.
     */
    @GET
    fun getOrderHistory(@Url url: String, @Query("PageSize") pageSize: Int, @Query("PageNumber") pageNumber: Int): Observable<List<HistoryOrder>>

    @GET
    @Headers("Accept: image/*")
    @Streaming
    fun getAnyCarryImage(@Url url: String): Single<ResponseBody>

    @GET
    fun getRemoteMaintenanceConfig(@Url url: String): Observable<MopMaintenanceConfig>

    // Mds 関連API
    @GET
    suspend fun getMdsCoupon(@Url url: String): Response<MdsCouponResponse>

    /**
     * Entries in headers are added to this call on top of those set by ApiConfig's header
     * interceptor, when the client uses it.
     */
    @GET
    suspend fun getRecommendedCoupon(@Url url: String, @HeaderMap headers: Map<String, String>): Response<RecommendedCoupon>

}
