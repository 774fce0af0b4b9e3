/*
 * Declares the HTTP endpoints of the network layer, which Retrofit turns into a working
 * implementation at runtime from these annotations. Every method except the last two gets its full
 * target through @Url, so callers compose the URL. Each POST sends a prebuilt RequestBody as is,
 * leaving encoding and content type to the caller. Suspend methods return Response, so HTTP error
 * statuses come back as values to inspect while transport failures throw. Methods returning
 * Observable need an RxJava 2 call adapter registered, and replies are read as raw String or as
 * types from the model.proto package, so matching converters must be installed too.
 */
package jp.co.ralnotra.android.wmop.network

import io.reactivex.Observable
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.model.proto.MMROrd
import jp.co.ralnotra.android.wmop.model.proto.McdAdms
import jp.co.ralnotra.android.wmop.model.proto.McdConsent
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import jp.co.ralnotra.android.wmop.model.proto.McdHist
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import jp.co.ralnotra.android.wmop.model.proto.McdPrefs
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import jp.co.ralnotra.android.wmop.model.proto.McdTag
import jp.co.ralnotra.android.wmop.model.proto.McdTid
import jp.co.ralnotra.android.wmop.model.proto.McdUser
import jp.co.ralnotra.android.wmop.model.proto.McdVlsc
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit Service Interface
 */
interface WMopService {

    /**
     * A relative url is resolved against the base URL of the Retrofit builder, while an absolute
     * one replaces it. The body arrives as an unparsed String for the caller to decode.
     */
    @GET
    suspend fun getProductDetail(@Url url: String): Response<String>

    @GET
    suspend fun getProductOutage(@Url url: String): Response<String>

    @GET
    suspend fun getStore(@Url url: String): Response<String>

    /**
     * Like the other String GETs, a non-2xx status leaves body() null and puts the content in
     * errorBody(), so callers must check isSuccessful before reading.
     */
    @GET
    suspend fun getStoreMenu(@Url url: String): Response<String>


    /**
     * Also returns raw text, so any JSON parsing happens in the caller rather than in a converter.
     */
    @GET
    suspend fun getDirectSaleProducts(@Url url: String): Response<String>

    /**
     * The address calls share one shape. The caller serializes the request message into the
     * RequestBody, and the reply is converted into the output type for that one operation.
     */
    @POST
    suspend fun getAddresses(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdDyAddr.GetAddressesOutput>

    @POST
    suspend fun createAddress(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdDyAddr.CreateAddressOutput>

    @POST
    suspend fun updateAddress(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdDyAddr.UpdateAddressOutput>

    @POST
    suspend fun deleteAddress(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdDyAddr.DeleteAddressOutput>

    /**
     * Reservation
     */
    @POST
    suspend fun getSlots(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdResv.GetReservationSlotsOutput>

    /**
     * MMROrder
     */
    @POST
    suspend fun getMMROrder(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMROrd.GetOrderOutput>

    /**
     * The reply is read as the checkout-order output type rather than an exchange-specific one, so
     * callers handle it as a checkout result.
     */
    @POST
    suspend fun exchangeReward(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMROrd.CheckoutOrderOutput>

    /**
     * MMRCat
     */
    @GET
    suspend fun getMmrMenu(@Url url: String): Response<MMRCat.Menu>

    @POST
    suspend fun getRewardStates(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetRewardStatesOutput>

    /**
     * Has its own reply type, distinct from getRewardStates, so the two results are not
     * interchangeable.
     */
    @POST
    suspend fun getRewardStatesForUser(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetRewardStatesForUserOutput>

    @POST
    suspend fun getUserRewardByID(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetUserRewardByIDOutput>

    @POST
    suspend fun getUserRewards(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetUserRewardsOutput>

    /**
     * The reward URL and gift-code lookups each declare a separate output type, so a caller
     * switching between them must also switch how it reads the result.
     */
    @POST
    suspend fun getUserRewardGiftCodeRedemptionUrl(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetUserRewardGiftCodeRedemptionUrlOutput>

    @POST
    suspend fun getUserRewardDownloadUrl(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetUserRewardDownloadUrlOutput>

    @POST
    suspend fun getUserRewardGameUrl(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetUserRewardGameUrlOutput>

    @POST
    suspend fun getUserRewardGiftCode(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetUserRewardGiftCodeOutput>

    @POST
    suspend fun getUserRewardShippingUrl(
        @Url url: String,
        @Body body: RequestBody
    ): Response<MMRCat.GetUserRewardShippingUrlOutput>

    /**
     * McdUser
     */
    @POST
    suspend fun verifyDorreriaAuthorizationCode(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdUser.VerifyDorreriaAuthorizationCodeOutput>

    /**
     * McdConsent
     */
    @POST
    suspend fun addMmrUserConsent(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdConsent.AddMmrUserConsentOutput>

    /**
     * McdPrefs
     */
    @POST
    suspend fun getUserPrefs(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdPrefs.GetUserPrefsOutput>

    /**
     * Adding and removing a favorite store are separate POSTs with separate reply types. What each
     * changes depends on the body the caller built.
     */
    @POST
    suspend fun addFavoriteStore(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdPrefs.AddFavoriteStoreOutput>

    @POST
    suspend fun removeFavoriteStore(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdPrefs.RemoveFavoriteStoreOutput>

    /**
     * McdOrder
     */
    @POST
    suspend fun getOrderStatus(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.GetOrderStatusOutput>

    /**
     * Uses the same verb as getMMROrder but a different reply type, so the two are not
     * interchangeable despite the similar name.
     */
    @POST
    suspend fun getOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.GetOrderOutput>

    @POST
    suspend fun validateOfferCart(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.ValidateOfferCartOutput>

    @POST
    suspend fun createOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.CreateOrderOutput>

    /**
     * The reply is parsed as the fulfil-order output, so the result of the confirm step uses that
     * type.
     */
    @POST
    suspend fun confirmOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.FulfilOrderOutput>

    @POST
    suspend fun cancelOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.CancelOrderOutput>

    @POST
    suspend fun updateOrderMessagingToken(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.UpdateOrderMessagingTokenOutput>

    @POST
    suspend fun getHistoryOrders(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdHist.GetHistoryOrdersOutput>

    @POST
    suspend fun getHistoryOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdHist.GetHistoryOrderOutput>

    @POST
    suspend fun getHistoryListOrders(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdHist.GetHistoryListOrdersOutput>

    /**
     * Named authorizedOrder but parsed as the authorise-order output. It is a one-shot suspend
     * call, unlike getAuthorizedOrder below, which returns an Observable.
     */
    @POST
    suspend fun authorizedOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.AuthoriseOrderOutput>

    @POST
    suspend fun checkIfThreeDSRequired(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.CheckIfThreeDSRequiredOutput>

    /**
     * Reactive
     */
    @POST
    fun getWaitingForAuthOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<McdOrder.GetWaitingForAuthOrderOutput>

    /**
     * Observable endpoints are cold: nothing is sent until subscription, and each new subscription
     * issues a fresh request, so repeat-style operators send it again. A non-2xx status arrives as
     * an HttpException error rather than as a Response value.
     */
    @POST
    fun getAuthorizedOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<McdOrder.GetAuthorisedOrderOutput>

    /**
     * A suspend call among the reactive ones. Its Response must be checked with isSuccessful,
     * because a failed status does not throw.
     */
    @POST
    suspend fun postPaymentResultRequest(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.PushAuthorisationNotificationOutput>

    @POST
    fun getDeliveryStatus(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<McdOrder.GetDeliveryUpdateOutput>

    @POST
    suspend fun buzzerOrderInfo(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdOrder.GetOrderBuzzerNotificationOutput>

    @POST
    fun getPaidOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<McdOrder.GetPaidOrderOutput>

    @POST
    fun getDeliveryOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<McdOrder.GetDeliveryOrderOutput>

    @POST
    fun getDeliveryCancelledOrder(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<McdOrder.GetDeliveryCancelledOrderOutput>

    /**
     * Cards
     */
    @POST
    suspend fun fetchCards(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdVlsc.FetchCardsOutput>

    /**
     * The reply is the offline-use output type. As with the other suspend calls, a connection
     * failure propagates to the caller as an IOException.
     */
    @POST
    suspend fun useCard(@Url url: String, @Body body: RequestBody): Response<McdVlsc.UseCardOfflineOutput>

    @POST
    suspend fun createCard(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdVlsc.CreateCardOutput>

    /**
     * Card updates, 3DS additions and deletion use the McdPay types, while fetchCards, useCard and
     * createCard use the McdVlsc types, so each call needs its matching type.
     */
    @POST
    suspend fun updateCardInfo(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdPay.UpdateCardInfoOutput>

    @POST
    suspend fun addCardWithThreeDS(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdPay.AddCardWithThreeDSOutput>

    @POST
    suspend fun getAddCardWithThreeDSResult(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdPay.GetAddCardWithThreeDSResultOutput>

    /**
     * getCards and fetchCards return different output types, so a result from one cannot stand in
     * for the other.
     */
    @POST
    suspend fun getCards(@Url url: String, @Body body: RequestBody): Response<McdPay.GetCardInfosOutput>

    @POST
    suspend fun deleteCard(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdPay.DeleteCardOutput>

    @POST
    suspend fun getUserCouponByMmrUserRewardID(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdCoup.GetUserCouponByMmrUserRewardIDOutput>

    /**
     * The token request runs only on subscription and is sent again for each new subscriber.
     * Sharing one result needs an operator such as cache or share.
     */
    @POST
    fun getToken(@Url url: String, @Body body: RequestBody): Observable<McdAdms.GetTokenOutput>

    @POST
    fun getPlacementImageToken(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<McdAdms.GetPlacementImageTokenOutput>

    /**
     * Firebase
     */
    @GET
    suspend fun firebaseAuth(@Url url: String): Response<String>

    /**
     * Tags
     */
    @POST
    suspend fun addUserTags(@Url url: String, @Body body: RequestBody): Response<McdTag.AddUserTagsOutput>

    @POST
    suspend fun getUserTags(@Url url: String, @Body body: RequestBody): Response<McdTag.GetUserTagsOutput>

    /**
     * AddressByZipCode
     */
    @GET
    suspend fun getAddressByZipCode(@Url url: String): Response<String>

    /**
     * Coupons
     */
    @GET
    suspend fun getCounterCoupons(@Url url: String): Response<String>

    @POST
    suspend fun loadTIDToken(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdTid.GetUserPosIdTokenOutput>

    @POST
    suspend fun getUserRemainingCoupons(
        @Url url: String,
        @Body body: RequestBody
    ): Response<McdCoup.GetUserRemainingCouponsOutput>

    @GET
    suspend fun getStoreCouponMenu(@Url url: String): Response<McdCoup.StoreCouponMenu>

    /**
     * The store and delivery coupon menus decode into the same StoreCouponMenu type, so one
     * parsing path can serve both.
     */
    @GET
    suspend fun getStoreDeliveryCouponMenu(@Url url: String): Response<McdCoup.StoreCouponMenu>

    /**
     * The generic menu has its own type, unlike the two store menus above.
     */
    @GET
    suspend fun getGenericCouponMenu(@Url url: String): Response<McdCoup.GenericCouponMenu>

    /**
     * This is the first of the two fixed paths. The leading slash resolves from the host root of
     * the base URL and drops any path the base URL has, so a base ending in /api/ still requests
     * /dir_jma_store_finder.json at the root. The JSON comes back as a raw String.
     */
    @GET("/dir_jma_store_finder.json")
    suspend fun getAllStores() : Response<String>

    /**
     * Uses the same host-root resolution as getAllStores. Neither takes arguments, so the base URL
     * alone picks the server.
     */
    @GET("/dir_jma_mc_delivery.json")
    suspend fun getDeliveryAllStores() : Response<String>
}
