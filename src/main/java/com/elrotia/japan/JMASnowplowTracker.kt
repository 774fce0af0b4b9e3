/*
 * Wraps a single Snowplow tracker and gives the app one typed method per analytics event. When an
 * instance is constructed, the network, session, emitter and tracker configurations are built from
 * fixed values in declaration order and then passed together to Snowplow.createTracker, so the
 * controller is ready as soon as the object exists. Each tracking method wraps its arguments in an
 * event object from the mop, mds or mmr event package. It then passes that object's data to the
 * shared controller, which stores it and sends it over an OkHttp client that carries the API key.
 * Send results come back through the request callback, and library log lines come back through the
 * LoggerDelegate methods.
 */
package com.elrotia.japan

import android.content.Context

import androidx.annotation.NonNull

import com.elrotia.japan.entities.CouponEntity
import com.elrotia.japan.entities.CouponListEntity
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.PromotionEntity
import com.elrotia.japan.entities.PurchaseDetailsEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.elrotia.japan.events.mds.MdsCouponAbandonedEvent
import com.elrotia.japan.events.mds.MdsRemoveCouponEvent
import com.elrotia.japan.events.mds.MdsScreenViewEvent
import com.elrotia.japan.events.mds.MdsSelectAddToCartEvent
import com.elrotia.japan.events.mds.MdsSelectCheckoutEvent
import com.elrotia.japan.events.mds.MdsSelectConfirmEvent
import com.elrotia.japan.events.mds.MdsSelectCouponEvent
import com.elrotia.japan.events.mds.MdsSelectDecreaseCartItemEvent
import com.elrotia.japan.events.mds.MdsSelectIncreaseCartItemEvent
import com.elrotia.japan.events.mds.MdsSelectItemEvent
import com.elrotia.japan.events.mds.MdsSelectPlaceOrderEvent
import com.elrotia.japan.events.mds.MdsSelectPromotionEvent
import com.elrotia.japan.events.mds.MdsSelectRemoveFromCartEvent
import com.elrotia.japan.events.mds.MdsViewCouponEvent
import com.elrotia.japan.events.mds.MdsViewItemEvent
import com.elrotia.japan.events.mds.MdsViewPromotionEvent
import com.elrotia.japan.events.mmr.MmrBurnPointsEvent
import com.elrotia.japan.events.mmr.MmrOptInEvent
import com.elrotia.japan.events.mmr.MmrSelectBannerEvent
import com.elrotia.japan.events.mmr.MmrSelectGachaEvent
import com.elrotia.japan.events.mmr.MmrSelectRewardEvent
import com.elrotia.japan.events.mmr.MmrStartRedemptionEvent
import com.elrotia.japan.events.mmr.MmrViewBannerEvent
import com.elrotia.japan.events.mmr.MmrViewGachaEvent
import com.elrotia.japan.events.mmr.MmrViewRewardEvent
import com.elrotia.japan.events.mop.AppInstallEvent
import com.elrotia.japan.events.mop.CouponAbandonedEvent
import com.elrotia.japan.events.mop.CouponDisplayCodeEvent
import com.elrotia.japan.events.mop.DeepLinkReceivedEvent
import com.elrotia.japan.events.mop.FirstOpenIntradayEvent
import com.elrotia.japan.events.mop.RemoveCouponEvent
import com.elrotia.japan.events.mop.ScreenViewEvent
import com.elrotia.japan.events.mop.SelectAddToCartEvent
import com.elrotia.japan.events.mop.SelectCheckoutEvent
import com.elrotia.japan.events.mop.SelectConfirmEvent
import com.elrotia.japan.events.mop.SelectCouponEvent
import com.elrotia.japan.events.mop.SelectDecreaseCartItemEvent
import com.elrotia.japan.events.mop.SelectIncreaseCartItemEvent
import com.elrotia.japan.events.mop.SelectItemEvent
import com.elrotia.japan.events.mop.SelectPlaceOrderEvent
import com.elrotia.japan.events.mop.SelectPromotionEvent
import com.elrotia.japan.events.mop.SelectRemoveFromCartEvent
import com.elrotia.japan.events.mop.SelectServicesMenuEvent
import com.elrotia.japan.events.mop.ViewCouponEvent
import com.elrotia.japan.events.mop.ViewItemEvent
import com.elrotia.japan.events.mop.ViewPromotionEvent
import com.elrotia.japan.events.mop.ViewServicesMenuEvent
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.EmitterConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.network.RequestCallback
import com.snowplowanalytics.snowplow.tracker.DevicePlatform
import com.snowplowanalytics.snowplow.tracker.LogLevel
import com.snowplowanalytics.snowplow.tracker.LoggerDelegate
import com.snowplowanalytics.snowplow.util.TimeMeasure

import java.util.Properties
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Constructing an instance creates and registers the tracker immediately, and there is no separate
 * start call, so tracking methods work right after construction. The Context parameter is used
 * only by createTracker. endpoint and apiKey feed the network configuration and the auth
 * interceptor. The class acts as its own LoggerDelegate.
 */
class JMASnowplowTracker constructor(@NonNull applicationContext: Context,
                                     @NonNull endpoint: String, @NonNull apiKey: String) : LoggerDelegate {

    //region Properties
    private val properties = Properties().apply {
        // Properties holds only strings, so the flags are stored as "true" or "false" and turned
        // back into Booleans by the auto-tracking fields below. With all five keys present,
        // lifecycle and install tracking end up on, while screen view, exception and diagnostic
        // tracking end up off. Removing a key makes its flag false.
        putAll(mapOf(
            "setLifecycleAutoTracking" to true.toString(),
            "setScreenViewAutoTracking" to false.toString(),
            "setExceptionAutoTracking" to false.toString(),
            "setInstallAutoTracking" to true.toString(),
            "setDiagnosticAutoTracking" to false.toString()
        ))
    }

    /**
     * Inside the initializers below, a bare endpoint or apiKey resolves to the constructor
     * parameter, which shadows these fields. Both hold the same string, so the result is identical
     * either way.
     */
    private val endpoint: String = endpoint
    private val apiKey: String = apiKey

    /**
     * The single HTTP client for every upload from this tracker. Each request passes through an
     * AuthKeyInterceptor built with apiKey.
     */
    private val httpClient = OkHttpClient().newBuilder()
        .addInterceptor(AuthKeyInterceptor(apiKey = apiKey))
        .build()
    /**
     * With POST, several events travel in one request body, so byteLimitPost rather than
     * byteLimitGet limits request size for this tracker.
     */
    private val httpMethod = HttpMethod.POST

    /**
     * Points the emitter at endpoint. The okHttpClient call replaces the library's default client,
     * so requests go through httpClient and its interceptor.
     */
    private val networkConfiguration = NetworkConfiguration(
        endpoint = endpoint,
        method = httpMethod
    )
        .okHttpClient(httpClient)

    /**
     * A session ends after 30 minutes without activity while the app is in the foreground, and the
     * next event starts a new session.
     */
    private val foregroundTimeMeasure = TimeMeasure(
        30,
        TimeUnit.MINUTES
    )
    /**
     * Uses the same 30-minute span in the background, so whether the app is backgrounded doesn't
     * change when a session expires.
     */
    private val backgroundTimeMeasure = TimeMeasure(
        30,
        TimeUnit.MINUTES
    )

    /**
     * Combines both timeouts. This session configuration drives the session context that
     * sessionContext attaches to events.
     */
    private val sessionConfiguration = SessionConfiguration(
        foregroundTimeout = foregroundTimeMeasure,
        backgroundTimeout = backgroundTimeMeasure
    )

    /**
     * Sets how many stored events the emitter reads per sending pass. For example, 1,200 queued
     * events drain in passes of 500, 500 and 200.
     */
    private val emitRange = 500

    /**
     * Sets the number of threads the emitter may use for network requests at the same time.
     */
    private val threadPoolSize = 20

    /**
     * Sets the request size cap in bytes for GET requests. It is given the same value as the POST
     * cap.
     */
    private val byteLimitGet = 52000

    /**
     * Events are grouped into one POST body up to about this many bytes. For example, events of
     * roughly 10,000 bytes each fit about five per request, and the sixth starts a new request.
     */
    private val byteLimitPost = 52000

    /**
     * The callback created here reports success and failure counts after each sending attempt. The
     * other settings come from the fields just above, which must already be initialized at this
     * point.
     */
    private val emitterConfiguration = EmitterConfiguration()
        .requestCallback(
            createRequestCallback()
        )
        .emitRange(emitRange)
        .threadPoolSize(threadPoolSize)
        .byteLimitGet(byteLimitGet)
        .byteLimitPost(byteLimitPost)

    /**
     * This string is the argument to TrackerConfiguration's constructor, which takes the app
     * identifier, so "android" is sent as the app id. The platform field comes from devicePlatform
     * instead.
     */
    private val platformName = "android"

    /**
     * Names this tracker instance inside the Snowplow library, and the name is also carried in
     * each event payload.
     */
    private val trackerNamespace = "androidJMATracker"

    /**
     * Makes every event report a mobile platform.
     */
    private val devicePlatform = DevicePlatform.Mobile

    /**
     * When true, self-describing event and context JSON is sent base64-encoded instead of as plain
     * JSON text.
     */
    private val base64Encoding = true

    /**
     * Attaches the session entity, shaped by sessionConfiguration, to every event.
     */
    private val sessionContext = true

    /**
     * Attaches the library's current-screen entity to events. This is separate from the
     * ScreenEntity arguments that the tracking methods pass in.
     */
    private val screenContext = true

    /**
     * Attaches device and OS information to every event.
     */
    private val platformContext = true

    /**
     * This Boolean flag shares its name with the Context constructor parameter. The tracker
     * configuration reads it through this.applicationContext, while createTracker's bare
     * applicationContext reads the Context.
     */
    private val applicationContext = true

    /**
     * Enables the library's geolocation entity on events. This is independent of the
     * LocationEntity that callers pass in.
     */
    private val geoLocationContext = true

    /**
     * Enables the library's deep-link entity. trackDeepLinkReceived below sends its own event
     * regardless of this flag.
     */
    private val deepLinkContext = true

    /**
     * Each auto-tracking flag follows the same pattern: a missing key gives false, and a present
     * key goes through toBoolean, which is true only for "true" in any letter case. A value such
     * as "yes" or "1" therefore reads as false. Lifecycle tracking is on, so the library records
     * foreground and background transitions.
     */
    private val lifecycleAutoTracking = if (properties.containsKey("setLifecycleAutoTracking")) {
        properties.getProperty("setLifecycleAutoTracking").toBoolean()
    }
    else {
        false
    }

    /**
     * Screen view auto-tracking is off, so screen views reach the collector only through
     * trackScreenView and trackMdsScreenView.
     */
    private val screenViewAutoTracking = if (properties.containsKey("setScreenViewAutoTracking")) {
        properties.getProperty("setScreenViewAutoTracking").toBoolean()
    }
    else {
        false
    }

    /**
     * Exception auto-tracking is off, so the library does not send crash events on its own.
     */
    private val exceptionAutoTracking = if (properties.containsKey("setExceptionAutoTracking")) {
        properties.getProperty("setExceptionAutoTracking").toBoolean()
    }
    else {
        false
    }

    /**
     * Install auto-tracking is on, so the library sends its own install event.
     * trackAppInstallEvent builds a separate event, so calling it as well produces a second
     * record.
     */
    private val installAutoTracking = if (properties.containsKey("setInstallAutoTracking")) {
        properties.getProperty("setInstallAutoTracking").toBoolean()
    }
    else {
        false
    }

    /**
     * Diagnostic auto-tracking is off, so the library does not report its internal errors as
     * events.
     */
    private val diagnosticAutoTracking = if (properties.containsKey("setDiagnosticAutoTracking")) {
        properties.getProperty("setDiagnosticAutoTracking").toBoolean()
    }
    else {
        false
    }

    /**
     * LogLevel.VERBOSE, together with loggerDelegate(this), routes every library log line to
     * error, debug and verbose below. this.applicationContext is required here, because the bare
     * name would resolve to the Context parameter and not match the Boolean setter.
     */
    private val trackerConfiguration = TrackerConfiguration(platformName)
        .logLevel(LogLevel.VERBOSE)
        .loggerDelegate(this)
        .devicePlatform(devicePlatform)
        .base64encoding(base64Encoding)
        .sessionContext(sessionContext)
        .screenContext(screenContext)
        .platformContext(platformContext)
        .applicationContext(this.applicationContext)
        .geoLocationContext(geoLocationContext)
        .deepLinkContext(deepLinkContext)
        .lifecycleAutotracking(lifecycleAutoTracking)
        .screenViewAutotracking(screenViewAutoTracking)
        .exceptionAutotracking(exceptionAutoTracking)
        .installAutotracking(installAutoTracking)
        .diagnosticAutotracking(diagnosticAutoTracking)

    /**
     * This field must stay below every configuration it reads. Kotlin runs initializers in
     * declaration order, so moving it higher would hand uninitialized values to createTracker.
     * Here the bare applicationContext is the Context constructor parameter.
     */
    private val trackerController: TrackerController = Snowplow.createTracker(
        applicationContext,
        trackerNamespace,
        networkConfiguration,
        sessionConfiguration,
        emitterConfiguration,
        trackerConfiguration
    )
    //endregion

    //region Request callback
    private fun createRequestCallback() = object : RequestCallback {
        // Called after a sending attempt in which some events failed, with both counts. For
        // example, 480 sent and 20 failed produce the lines "Events sent: 480" and "Events failed:
        // 20".
        override fun onFailure(successCount: Int, failureCount: Int) {
            logMessage("Emitter Send Failure:\n - Events sent: $successCount\n - Events failed: $failureCount\n")
        }

        // Called after a sending attempt in which every event went through, with the number of
        // events sent.
        override fun onSuccess(successCount: Int) {
            logMessage("Emitter Send Success:\n - Events sent: $successCount\n")
        }
    }
    //endregion

    //region Logging methods
    override fun error(tag: String, msg: String) {
    }

    /**
     * Receives the library's debug output, which reaches this method because of the VERBOSE log
     * level and the delegate registration. The body does nothing with it.
     */
    override fun debug(tag: String, msg: String) {
    }

    /**
     * Receives the library's most detailed log lines, and as with error and debug, the body does
     * nothing with them.
     */
    override fun verbose(tag: String, msg: String) {
    }

    /**
     * Both request-callback messages pass through this one method, so changing only this body
     * would send them somewhere else.
     */
    private fun logMessage(msg: String) {
        // Messages are discarded.
    }
    //endregion

    //region Tracking methods
    fun trackDeepLinkReceived(url: String, referrerUrl: String, screenEntity: ScreenEntity,
                              userEntity: UserEntity, locationEntity: LocationEntity) {
        // The deep-link event takes both the opened url and referrerUrl, along with the caller's
        // screen, user and location entities.
        val deepLinkReceivedEvent = DeepLinkReceivedEvent(url = url, referrerUrl = referrerUrl, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity)

        trackerController.track(deepLinkReceivedEvent.data)
    }

    fun trackDeepLinkReceived(url: String, screenEntity: ScreenEntity,
                              userEntity: UserEntity, locationEntity: LocationEntity) {
        // This overload has no referrer, so DeepLinkReceivedEvent builds the event from its own
        // default for that field.
        val deepLinkReceivedEvent = DeepLinkReceivedEvent(url = url, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity)

        trackerController.track(deepLinkReceivedEvent.data)
    }

    /**
     * Builds a mop install event from installSource and the user only, with no screen or location
     * entity. It is independent of the library's own install auto-tracking.
     */
    fun trackAppInstallEvent(installSource: String, userEntity: UserEntity) {
        val appInstallEvent = AppInstallEvent(installSource = installSource, userEntity = userEntity)

        trackerController.track(appInstallEvent.data)
    }

    /**
     * Builds a mop coupon-abandoned event from screen, user and location alone. There is no coupon
     * argument, so the event itself carries no coupon details.
     */
    fun trackCouponAbandonedEvent(screenEntity: ScreenEntity, userEntity: UserEntity,
                                  locationEntity: LocationEntity) {
        val couponAbandonedEvent = CouponAbandonedEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity)

        trackerController.track(couponAbandonedEvent.data)
    }

    /**
     * Passes couponList through as given, together with displayType. An empty list is not rejected
     * here, and any checks are left to CouponDisplayCodeEvent.
     */
    fun trackCouponDisplayCode(displayType: String, screenEntity: ScreenEntity, userEntity: UserEntity,
                               locationEntity: LocationEntity, couponList: ArrayList<CouponEntity>) {
        val couponDisplayCodeEvent = CouponDisplayCodeEvent(displayType = displayType, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, couponList = couponList)

        trackerController.track(couponDisplayCodeEvent.data)
    }

    /**
     * Builds the mop first-open event from screen, user and location only. This method does not
     * limit how often it is called, so any once-per-day rule is up to the caller.
     */
    fun trackFirstOpenIntraday(screenEntity: ScreenEntity, userEntity: UserEntity,
                               locationEntity: LocationEntity) {
        val firstOpenIntradayEvent = FirstOpenIntradayEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity)

        trackerController.track(firstOpenIntradayEvent.data)
    }

    fun trackMdsCouponAbandonedEvent(screenEntity: ScreenEntity, userEntity: UserEntity,
                                     locationEntity: LocationEntity) {
        // The mds counterpart of trackCouponAbandonedEvent, taking the same three entities but
        // building MdsCouponAbandonedEvent.
        val couponAbandonedEvent = MdsCouponAbandonedEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity)

        trackerController.track(couponAbandonedEvent.data)
    }

    fun trackMdsRemoveCoupon(timeInCart: Int, screenEntity: ScreenEntity,
                             userEntity: UserEntity, locationEntity: LocationEntity,
                             couponListEntity: CouponListEntity, couponEntity: CouponEntity) {
        // timeInCart is an Int passed unchecked, and its unit comes from the caller. The coupon
        // and its list are sent together.
        val removeCouponEvent = MdsRemoveCouponEvent(timeInCart = timeInCart, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, couponListEntity = couponListEntity,
            couponEntity = couponEntity)

        trackerController.track(removeCouponEvent.data)
    }

    fun trackMdsScreenView(timeOnScreen: Int, scrollDepth: Int,
                           screenEntity: ScreenEntity, userEntity: UserEntity,
                           locationEntity: LocationEntity) {
        // Records both timeOnScreen and scrollDepth as raw Ints. With screen view auto-tracking
        // off, this method and trackScreenView are the only sources of screen views.
        val screenViewEvent = MdsScreenViewEvent(timeOnScreen = timeOnScreen, scrollDepth = scrollDepth,
            screenEntity = screenEntity, userEntity = userEntity, locationEntity = locationEntity)

        trackerController.track(screenViewEvent.data)
    }

    fun trackMdsSelectAddToCart(screenEntity: ScreenEntity, userEntity: UserEntity,
                                locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // Sends one itemEntity for the mds add-to-cart action.
        val selectAddToCartEvent = MdsSelectAddToCartEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectAddToCartEvent.data)
    }

    fun trackMdsSelectCheckout(screenEntity: ScreenEntity, userEntity: UserEntity,
                               locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>) {
        // Sends the full itemList for mds checkout. The list goes to the event constructor as
        // passed, and an empty cart is not rejected here.
        val selectCheckoutEvent = MdsSelectCheckoutEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemList = itemList)

        trackerController.track(selectCheckoutEvent.data)
    }

    fun trackMdsSelectConfirm(screenEntity: ScreenEntity, userEntity: UserEntity,
                              locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>,
                              purchaseDetailsEntity: PurchaseDetailsEntity) {
        // Confirm takes the same item list as checkout plus purchaseDetailsEntity.
        val selectConfirmEvent = MdsSelectConfirmEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemList = itemList, purchaseDetailsEntity = purchaseDetailsEntity)

        trackerController.track(selectConfirmEvent.data)
    }

    fun trackMdsSelectCoupon(selectionType: String, timeOnScreen: Int, screenEntity: ScreenEntity,
                             userEntity: UserEntity, locationEntity: LocationEntity, couponEntity: CouponEntity,
                             couponListEntity: CouponListEntity) {
        // selectionType is free text passed straight through with timeOnScreen, the chosen coupon
        // and its list.
        val selectCouponEvent = MdsSelectCouponEvent(selectionType = selectionType, timeOnScreen = timeOnScreen,
            screenEntity = screenEntity, userEntity = userEntity, locationEntity = locationEntity,
            couponEntity = couponEntity, couponListEntity = couponListEntity)

        trackerController.track(selectCouponEvent.data)
    }

    fun trackMdsSelectDecreaseCartItem(screenEntity: ScreenEntity, userEntity: UserEntity,
                                       locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // Decrease and increase share the same arguments. Only the event class differs, so passing
        // the wrong method swaps the recorded action.
        val selectDecreaseCartItemEvent = MdsSelectDecreaseCartItemEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectDecreaseCartItemEvent.data)
    }

    fun trackMdsSelectIncreaseCartItem(screenEntity: ScreenEntity, userEntity: UserEntity,
                                       locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // The increase counterpart of the method above, carrying a single item.
        val selectIncreaseCartItemEvent = MdsSelectIncreaseCartItemEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectIncreaseCartItemEvent.data)
    }

    fun trackMdsSelectItem(timeOnScreen: Int, screenEntity: ScreenEntity,
                           userEntity: UserEntity, locationEntity: LocationEntity,
                           itemEntity: ItemEntity) {
        // Item selection records timeOnScreen together with the chosen item.
        val selectItemEvent = MdsSelectItemEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectItemEvent.data)
    }

    fun trackMdsSelectPlaceOrder(screenEntity: ScreenEntity, userEntity: UserEntity,
                                 locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>,
                                 purchaseDetailsEntity: PurchaseDetailsEntity) {
        // Takes the same arguments as trackMdsSelectConfirm but builds the place-order event
        // class.
        val selectPlaceOrderEvent = MdsSelectPlaceOrderEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemList = itemList, purchaseDetailsEntity = purchaseDetailsEntity)

        trackerController.track(selectPlaceOrderEvent.data)
    }

    fun trackMdsSelectPromotion(timeOnScreen: Int, screenEntity: ScreenEntity,
                                userEntity: UserEntity, locationEntity: LocationEntity,
                                promotionEntity: PromotionEntity) {
        // Sends the chosen promotion along with timeOnScreen.
        val selectPromotionEvent = MdsSelectPromotionEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity,
            promotionEntity = promotionEntity)

        trackerController.track(selectPromotionEvent.data)
    }

    fun trackMdsSelectRemoveFromCart(timeInCart: Int, screenEntity: ScreenEntity,
                                     userEntity: UserEntity, locationEntity: LocationEntity,
                                     itemEntity: ItemEntity) {
        // Removal carries timeInCart rather than timeOnScreen, plus the removed item.
        val selectRemoveFromCartEvent = MdsSelectRemoveFromCartEvent(timeInCart = timeInCart, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectRemoveFromCartEvent.data)
    }

    fun trackMdsViewCoupon(timeOnScreen: Int, screenEntity: ScreenEntity,
                           userEntity: UserEntity, locationEntity: LocationEntity,
                           couponEntity: CouponEntity, couponListEntity: CouponListEntity) {
        // Coupon view sends the coupon and the list it appeared in.
        val viewCouponEvent = MdsViewCouponEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity,
            couponEntity = couponEntity, couponListEntity = couponListEntity)

        trackerController.track(viewCouponEvent.data)
    }

    fun trackMdsViewItem(timeOnScreen: Int, screenEntity: ScreenEntity,
                         userEntity: UserEntity, locationEntity: LocationEntity,
                         itemEntity: ItemEntity) {
        // Item view records timeOnScreen for one item.
        val viewItemEvent = MdsViewItemEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(viewItemEvent.data)
    }

    fun trackMdsViewPromotion(timeOnScreen: Int, screenEntity: ScreenEntity,
                              userEntity: UserEntity, locationEntity: LocationEntity,
                              promotionEntity: PromotionEntity) {
        // Promotion view is the counterpart of trackMdsSelectPromotion and takes the same
        // arguments.
        val viewPromotionEvent = MdsViewPromotionEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, promotionEntity = promotionEntity)

        trackerController.track(viewPromotionEvent.data)
    }

    fun trackMmrBurnPoints(pointsBurned: Int, burnMethod: String,
                           screenEntity: ScreenEntity, userEntity: UserEntity,
                           locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // pointsBurned is an Int passed unchecked, so zero or negative values reach the event as
        // given. burnMethod is free text.
        val burnPointsEvent = MmrBurnPointsEvent(pointsBurned = pointsBurned, burnMethod = burnMethod,
            screenEntity = screenEntity, userEntity = userEntity, locationEntity = locationEntity,
            itemEntity = itemEntity)

        trackerController.track(burnPointsEvent.data)
    }

    fun trackMmrOptIn(mmrEntryPoint: String, screenEntity: ScreenEntity,
                      userEntity: UserEntity, locationEntity: LocationEntity) {
        // mmrEntryPoint is free text describing where the opt-in started, sent with the usual
        // three entities.
        val optInEvent = MmrOptInEvent(mmrEntryPoint = mmrEntryPoint, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity)

        trackerController.track(optInEvent.data)
    }

    fun trackMmrSelectBanner(screenEntity: ScreenEntity, userEntity: UserEntity,
                             locationEntity: LocationEntity, promotionEntity: PromotionEntity) {
        // Banner selection reuses PromotionEntity to describe the banner.
        val selectBannerEvent = MmrSelectBannerEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, promotionEntity = promotionEntity)

        trackerController.track(selectBannerEvent.data)
    }

    fun trackMmrSelectGacha(screenEntity: ScreenEntity, userEntity: UserEntity,
                            locationEntity: LocationEntity, promotionEntity: PromotionEntity) {
        // Gacha selection also carries a PromotionEntity and has the same arguments as the banner
        // method.
        val selectGachaEvent = MmrSelectGachaEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, promotionEntity = promotionEntity)

        trackerController.track(selectGachaEvent.data)
    }

    fun trackMmrSelectReward(screenEntity: ScreenEntity, userEntity: UserEntity,
                             locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // Reward selection describes the reward with an ItemEntity.
        val selectRewardEvent = MmrSelectRewardEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectRewardEvent.data)
    }

    fun trackMmrStartRedemption(redemptionLocation: String, redemptionMethod: String,
                                screenEntity: ScreenEntity, userEntity: UserEntity,
                                locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // Redemption carries both redemptionLocation and redemptionMethod as free text, plus the
        // redeemed item.
        val startRedemptionEvent = MmrStartRedemptionEvent(redemptionLocation = redemptionLocation,
            redemptionMethod = redemptionMethod, screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(startRedemptionEvent.data)
    }

    fun trackMmrViewBanner(screenEntity: ScreenEntity, userEntity: UserEntity,
                           locationEntity: LocationEntity, promotionEntity: PromotionEntity) {
        // Banner view is the counterpart of trackMmrSelectBanner.
        val viewBannerEvent = MmrViewBannerEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, promotionEntity = promotionEntity)

        trackerController.track(viewBannerEvent.data)
    }

    fun trackMmrViewGacha(screenEntity: ScreenEntity, userEntity: UserEntity,
                          locationEntity: LocationEntity, promotionEntity: PromotionEntity) {
        // Gacha view is the counterpart of trackMmrSelectGacha.
        val viewGachaEvent = MmrViewGachaEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, promotionEntity = promotionEntity)

        trackerController.track(viewGachaEvent.data)
    }

    fun trackMmrViewReward(screenEntity: ScreenEntity, userEntity: UserEntity,
                           locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // Reward view is the counterpart of trackMmrSelectReward.
        val viewRewardEvent = MmrViewRewardEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(viewRewardEvent.data)
    }

    fun trackRemoveCoupon(timeInCart: Int, screenEntity: ScreenEntity,
                          userEntity: UserEntity, locationEntity: LocationEntity,
                          couponListEntity: CouponListEntity, couponEntity: CouponEntity) {
        // The mop version of coupon removal, taking the same arguments as trackMdsRemoveCoupon.
        val removeCouponEvent = RemoveCouponEvent(timeInCart = timeInCart, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, couponListEntity = couponListEntity,
            couponEntity = couponEntity)

        trackerController.track(removeCouponEvent.data)
    }

    fun trackScreenView(timeOnScreen: Int, scrollDepth: Int,
                        screenEntity: ScreenEntity, userEntity: UserEntity,
                        locationEntity: LocationEntity) {
        // The mop screen view, taking the same raw timeOnScreen and scrollDepth Ints as the mds
        // version.
        val screenViewEvent = ScreenViewEvent(timeOnScreen = timeOnScreen, scrollDepth = scrollDepth,
            screenEntity = screenEntity, userEntity = userEntity, locationEntity = locationEntity)

        trackerController.track(screenViewEvent.data)
    }

    fun trackSelectAddToCart(screenEntity: ScreenEntity, userEntity: UserEntity,
                             locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // The mop add-to-cart event for a single item.
        val selectAddToCartEvent = SelectAddToCartEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectAddToCartEvent.data)
    }

    fun trackSelectCheckout(screenEntity: ScreenEntity, userEntity: UserEntity,
                            locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>) {
        // The mop checkout event, which passes the item list through unchanged.
        val selectCheckoutEvent = SelectCheckoutEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemList = itemList)

        trackerController.track(selectCheckoutEvent.data)
    }

    fun trackSelectConfirm(screenEntity: ScreenEntity, userEntity: UserEntity,
                           locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>,
                           purchaseDetailsEntity: PurchaseDetailsEntity) {
        // The mop confirm event, which adds purchase details to the item list.
        val selectConfirmEvent = SelectConfirmEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemList = itemList, purchaseDetailsEntity = purchaseDetailsEntity)

        trackerController.track(selectConfirmEvent.data)
    }

    fun trackSelectCoupon(selectionType: String, timeOnScreen: Int, screenEntity: ScreenEntity,
                          userEntity: UserEntity, locationEntity: LocationEntity, couponEntity: CouponEntity,
                          couponListEntity: CouponListEntity) {
        // The mop coupon selection, with selectionType passed as free text.
        val selectCouponEvent = SelectCouponEvent(selectionType = selectionType, timeOnScreen = timeOnScreen,
            screenEntity = screenEntity, userEntity = userEntity, locationEntity = locationEntity,
            couponEntity = couponEntity, couponListEntity = couponListEntity)

        trackerController.track(selectCouponEvent.data)
    }

    fun trackSelectDecreaseCartItem(screenEntity: ScreenEntity, userEntity: UserEntity,
                                    locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // The mop decrease-cart event, which takes the same arguments as the increase method
        // below.
        val selectDecreaseCartItemEvent = SelectDecreaseCartItemEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectDecreaseCartItemEvent.data)
    }

    fun trackSelectIncreaseCartItem(screenEntity: ScreenEntity, userEntity: UserEntity,
                                    locationEntity: LocationEntity, itemEntity: ItemEntity) {
        // The mop increase-cart event for a single item.
        val selectIncreaseCartItemEvent = SelectIncreaseCartItemEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectIncreaseCartItemEvent.data)
    }

    fun trackSelectItem(timeOnScreen: Int, screenEntity: ScreenEntity,
                        userEntity: UserEntity, locationEntity: LocationEntity,
                        itemEntity: ItemEntity) {
        // The mop item selection, which includes timeOnScreen.
        val selectItemEvent = SelectItemEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectItemEvent.data)
    }

    fun trackSelectPlaceOrder(screenEntity: ScreenEntity, userEntity: UserEntity,
                              locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>,
                              purchaseDetailsEntity: PurchaseDetailsEntity) {
        // The mop place-order event, which takes the same arguments as trackSelectConfirm.
        val selectPlaceOrderEvent = SelectPlaceOrderEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity, itemList = itemList, purchaseDetailsEntity = purchaseDetailsEntity)

        trackerController.track(selectPlaceOrderEvent.data)
    }

    fun trackSelectPromotion(timeOnScreen: Int, screenEntity: ScreenEntity,
                             userEntity: UserEntity, locationEntity: LocationEntity,
                             promotionEntity: PromotionEntity) {
        // The mop promotion selection, which includes timeOnScreen.
        val selectPromotionEvent = SelectPromotionEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity,
            promotionEntity = promotionEntity)

        trackerController.track(selectPromotionEvent.data)
    }

    fun trackSelectRemoveFromCart(timeInCart: Int, screenEntity: ScreenEntity,
                                  userEntity: UserEntity, locationEntity: LocationEntity,
                                  itemEntity: ItemEntity) {
        // The mop removal from the cart, which includes timeInCart.
        val selectRemoveFromCartEvent = SelectRemoveFromCartEvent(timeInCart = timeInCart, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(selectRemoveFromCartEvent.data)
    }

    fun trackSelectServicesMenu(icon: String, screenEntity: ScreenEntity,
                                userEntity: UserEntity, locationEntity: LocationEntity) {
        // icon is a free-text identifier of the chosen services-menu entry. It exists only in the
        // mop set, with no mds or mmr counterpart here.
        val selectServicesMenuEvent = SelectServicesMenuEvent(icon = icon, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity)

        trackerController.track(selectServicesMenuEvent.data)
    }

    fun trackViewCoupon(timeOnScreen: Int, screenEntity: ScreenEntity,
                        userEntity: UserEntity, locationEntity: LocationEntity,
                        couponEntity: CouponEntity, couponListEntity: CouponListEntity) {
        // The mop coupon view, which sends the coupon and its list.
        val viewCouponEvent = ViewCouponEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity,
            couponEntity = couponEntity, couponListEntity = couponListEntity)

        trackerController.track(viewCouponEvent.data)
    }

    fun trackViewItem(timeOnScreen: Int, screenEntity: ScreenEntity,
                      userEntity: UserEntity, locationEntity: LocationEntity,
                      itemEntity: ItemEntity) {
        // The mop item view, which includes timeOnScreen.
        val viewItemEvent = ViewItemEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, itemEntity = itemEntity)

        trackerController.track(viewItemEvent.data)
    }

    fun trackViewPromotion(timeOnScreen: Int, screenEntity: ScreenEntity,
                           userEntity: UserEntity, locationEntity: LocationEntity,
                           promotionEntity: PromotionEntity) {
        // The mop promotion view, which includes timeOnScreen.
        val viewPromotionEvent = ViewPromotionEvent(timeOnScreen = timeOnScreen, screenEntity = screenEntity,
            userEntity = userEntity, locationEntity = locationEntity, promotionEntity = promotionEntity)

        trackerController.track(viewPromotionEvent.data)
    }

    fun trackViewServicesMenu(screenEntity: ScreenEntity, userEntity: UserEntity,
                              locationEntity: LocationEntity) {
        // Services-menu view has no icon argument, unlike its selection counterpart, and sends
        // only the three common entities.
        val viewServicesMenuEvent = ViewServicesMenuEvent(screenEntity = screenEntity, userEntity = userEntity,
            locationEntity = locationEntity)

        trackerController.track(viewServicesMenuEvent.data)
    }
    //endregion
}
