/*
 * Drives a delivery order's status screen by polling the server and turning the responses into
 * LiveData values and a combined map-state flow. startPullDeliveryStatus polls delivery updates
 * every POLL_INTERVAL seconds. Each result goes through processGetDeliveryStatusOutput, which maps
 * the delivery status to OrderProgress, mirrors the ETA and delivering flags into the cached
 * MdsConfig, and starts rider-location polling once the order is picked up. Rider responses feed
 * handleDeliveryTime and the rider flow, which is combined with map readiness, progress, ETA
 * minutes and location availability into deliveryMapState. A cancel either reports at once or,
 * through redisplayCancelOrder, polls until the server settles it; stopPullDeliveryStatus tears
 * down all three subscriptions.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.event.mds.ResetDeliveryOrderEvent
import jp.co.ralnotra.android.mds.map.DeliveryMapState
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.model.isInStatusNeedReset
import jp.co.ralnotra.android.overflow.network.AnyCarryClient
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import retrofit2.HttpException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeliveryCheckInViewModel : BaseApiViewModel() {

    /**
     * Poll Interval
     */
    val POLL_INTERVAL: Long = 30

    val orderProgress = MutableLiveData<OrderProgress>()

    var showForceCancelDialog = MutableLiveData<Boolean>().default(false)

    val dropOffImageBytes = MutableLiveData<LoadEvent<ByteArray>>()

    var riderLocation = MutableLiveData<LatLng>()

    var delayMillisObs = MutableLiveData<Long>()

    var deliveryTimeObs = MutableLiveData<String>()

    /**
     * Posted in seconds, exactly as the server ETA arrives, not in milliseconds.
     */
    var estimatedDeliveryAt = MutableLiveData<Long>()

    var estimatedDeliveryAtBeyond100 = MutableLiveData<DateTime>()

    /**
     * Used for the near case: the first and third parts from getDeliveryTimeParts, the third
     * prefixed with a dash.
     */
    var estimatedDeliveryAtBelow100 = MutableLiveData<Pair<String, String>>()

    var showCanceledDialog = MutableLiveData<Boolean>().default(false)

    var showRefundedDialog = MutableLiveData<Boolean>().default(false)

    val redisplayCancelButton = MutableLiveData<Boolean>()

    val cancelFlowResult = MutableLiveData<CancelFlowResult>()

    val cancelLoading = MutableLiveData<Boolean>()

    /**
     * Current Delivery Status of the order
     */
    private var currentDeliveryStatus: McdOrder.DeliveryStatus = McdOrder.DeliveryStatus.DS_NONE

    /**
     * Copied from each update; checkShouldRedisplayCancelButton requires it to be true.
     */
    private var isUserCancelWithRefundAllowed: Boolean = false

    /**
     * Range text from handleDeliveryTime, set only when a creation-time expected delivery time is
     * present.
     */
    var delayTimeRange: String = ""

    var mcdStore: McdApi.Store? = null

    var mcdOrder: McdOrder.Order? = null

    var mcdOrderAddress: McdDyAddr.Address? = null

    var mcdDropOff: McdOrder.DropOff? = null

    var mdsConfig: MdsConfig? = null

    var fromCheckout: Boolean = false

    var disposable: Disposable? = null

    /**
     * Live only while a post-cancel poll runs; processGetDeliveryStatusOutput checks it to see
     * whether a cancel confirmation is pending.
     */
    private var cancelledOrderDisposable: Disposable? = null

    companion object {
        /**
         * Cancel-confirmation polling makes its first request after 2 s, repeats every 2 s, and
         * gives up once 90 s have passed since polling started.
         */
        private const val CANCEL_POLL_TIMEOUT = 90L
        private const val CANCEL_POLL_INTERVAL = 2L
        private const val CANCEL_POLL_INITIAL_DELAY = 2L
        private const val TAG_CANCEL = "MDS_CANCEL"

        /**
         * Minutes until the rider's calculated delivery time, or null when that time is missing or
         * empty.
         */
        internal fun bubbleMinutesFor(rider: RiderLocation, nowMillis: Long): Int? {
            val s = rider.calculated_delivery_datetime ?: return null
            if (s.isEmpty()) return null
            return remainingMinutesUntil(DateTime.parse(s).millis, nowMillis)
        }

        internal fun remainingMinutesUntil(etaMillis: Long, nowMillis: Long): Int {
            // Rounds up to whole minutes and never returns less than 1, e.g. 61 s left gives
            // ceil(1.02) = 2, and an ETA in the past gives 1.
            val minutes = Math.ceil((etaMillis - nowMillis).toDouble() / 60_000.0).toInt()
            return minutes.coerceAtLeast(1)
        }

        /**
         * A missing age, meaning no rider fix has arrived yet, counts as stale.
         */
        internal fun isDriverEtaStale(ageMillis: Long?, staleAfterMillis: Long): Boolean =
            ageMillis == null || ageMillis > staleAfterMillis
    }

    var riderLocationDisposable: Disposable? = null

    private val _mapReady = MutableStateFlow(false)
    private val _orderProgressFlow = MutableStateFlow<OrderProgress?>(null)
    /**
     * Replays one value and is seeded with null so that combine can emit before any rider fix
     * arrives; a full buffer drops the oldest location instead of making tryEmit fail.
     */
    private val _riderLocationFlow = MutableSharedFlow<LatLng?>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).also { it.tryEmit(null) }
    private val _edtMinutesFlow = MutableStateFlow<Int?>(null)
    private val _driverLocationUnavailableFlow = MutableStateFlow(false)
    val orderPendingInThe5MinutesBeforeEnd = MutableLiveData<Boolean>()


    val closeDeliveryShortageDialog = MutableLiveData<Boolean>()

    private fun checkDeliveryDelay() {
        val fulfillOrderTime = OrderCache.getFulfillOrderAt(mcdOrder)

        // delayPopupResult weighs store type, current status, the configured delay minutes, the
        // fulfillment time and the last recorded popup milestone to decide whether to close the
        // popup, show it, or do nothing.
        when (
            val result = DeliveryDelayPopupUtils.delayPopupResult(
                mdsConfig?.storeType,
                currentDeliveryStatus,
                RemoteConfigManager.getDeliveryDelayPopupConfig().delayMinsFor(fulfillOrderTime),
                fulfillOrderTime,
                OrderCache.getDelayPopupShowAt(mcdOrder),
            )
        ) {
            is DelayPopupResult.Dismiss -> closeDeliveryShortageDialog.postValue(true)
            is DelayPopupResult.Show -> when {
                // Never shows the delay popup over a cancel or refund dialog, and leaves the
                // milestone unrecorded in that case.
                showCanceledDialog.value == true || showRefundedDialog.value == true -> Unit
                else -> {
                    // The recorded milestone is passed back to delayPopupResult on later polls
                    // through getDelayPopupShowAt.
                    OrderCache.setDelayPopupShowAt(mcdOrder, result.milestoneAt)
                    orderPendingInThe5MinutesBeforeEnd.postValue(true)
                }
            }
            is DelayPopupResult.DoNothing -> Unit
        }
    }

    val pilotStoreNote = MutableLiveData<String?>()

    /**
     * Recomputed whenever any of the five flows changes; user location, store location, threshold
     * and the fallback ETA minutes are read at that moment rather than observed, so a change to
     * them alone emits nothing. Sharing stops 5 s after the last subscriber leaves, and the latest
     * state is replayed to new subscribers.
     */
    internal val deliveryMapState: SharedFlow<DeliveryMapState> =
            combine(
                    _mapReady,
                    _orderProgressFlow,
                    _riderLocationFlow,
                    _edtMinutesFlow,
                    _driverLocationUnavailableFlow
            ) { ready, progress, effectiveRider, edtMinutes, driverLocationUnavailable ->
                DeliveryMapState(
                        isMapReady = ready,
                        isDeliveringState = progress == OrderProgress.DELIVERING,
                        userLocation = mdsConfig?.run { address?.let { LatLng(it.latitude, it.longitude) } },
                        storeLocation = getStoreLocation(),
                        riderLocation = effectiveRider,
                        isDriverLocationUnavailable = driverLocationUnavailable,
                        edtMinutes = edtMinutes ?: calculateEdtMinutesFromConfig(),
                        distanceThreshold = RemoteConfigManager.getDeliveryStatusStoreToUserRouteThresholdMetersValue().toFloat()
                )
            }
                    .onStart { }
                    .shareIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000L), replay = 1)


    fun onMapReady() {
        _mapReady.value = true
    }

    fun resetMapState() {
        _mapReady.value = false
    }

    /**
     * Saves the config to the cache only when the flag actually changes, so repeated polls with
     * the same status cause no write.
     */
    private fun updateMdsConfigDelivering(isDelivering: Boolean) {
        mdsConfig?.run {
            if (this.isDelivering != isDelivering) {
                this.isDelivering = isDelivering
                OverFlowCache.saveDeliveryOrderConfig(this)
            }
        }
    }

    private fun updateMdsConfigETA(output: McdOrder.GetDeliveryUpdateOutput) {
        mdsConfig?.run {
            // The server ETA arrives in seconds and is stored in milliseconds, e.g. 90 s becomes
            // 90000 ms; the cache is written only when the value differs.
            if (this.estimatedDeliveryAt == null || this.estimatedDeliveryAt != (output.estimatedDeliveryAt.seconds * 1000)) {
                this.estimatedDeliveryAt = output.estimatedDeliveryAt.seconds * 1000
                OverFlowCache.saveDeliveryOrderConfig(this)
            }
        }
    }

    private fun updateMdsConfigETA(estimatedAt: DateTime) {
        mdsConfig?.run {
            if (this.estimatedDeliveryAt == null || this.estimatedDeliveryAt != estimatedAt.millis) {
                this.estimatedDeliveryAt = estimatedAt.millis
                OverFlowCache.saveDeliveryOrderConfig(this)
            }
        }
    }

    private fun updateMdsConfigLessThan100(lessThan100: Boolean) {
        mdsConfig?.run {
            if (this.isLessThan100 != lessThan100) {
                this.isLessThan100 = lessThan100
                OverFlowCache.saveDeliveryOrderConfig(this)
            }
        }
    }

    /**
     * A zero latitude or longitude is treated as no location, so the map receives null.
     */
    private fun getStoreLocation(): LatLng? {
        mcdStore?.store?.let { store ->
            if (store.latitude != 0.0 && store.longitude != 0.0)
                return LatLng(store.latitude, store.longitude)
        }
        return null
    }

    /**
     * startPullDeliveryStatus needs mcdOrder and mcdStore from here; without them it posts
     * isOrderRemoved or starts no poll.
     */
    fun restoreFromOverFlowCache() {
        mcdStore = OverFlowCache.apiStore4Delivery
        mcdOrder = OverFlowCache.deliveryOrder
        mcdOrderAddress = OverFlowCache.deliveryOrderAddress
        mcdDropOff = OverFlowCache.deliveryDropOff
    }

    /**
     * On success, stops all polling and drops the cached order before signalling isOrderUpdate
     * true; on failure, posts false.
     */
    fun cancelAndUpdate() {
        viewModelScope.launch {
            cancelOrder { output, throwable ->
                if (throwable == null &&
                        output != null
                ) {
                    handleCancelAndUpdate()
                } else {
                    handleCancelAndUpdateFailed()
                }
            }
        }
    }

    /**
     * On success, also tracks the cancellation and clears the cart, signalling through
     * isOrderCanceled.
     */
    fun cancelOrder() {
        viewModelScope.launch {
            cancelOrder { output, throwable ->
                if (throwable == null &&
                        output != null
                ) {
                    handleCancelOrder()
                } else {
                    handleCancelOrderFailed()
                }
            }
        }
    }

    /**
     * Cancel order
     */
    private suspend fun cancelOrder(completionHandler: (McdOrder.CancelOrderOutput?, Throwable?) -> Unit) {
        // An order that is already cancelled reports (null, null), which both callers' checks send
        // to their failure handlers.
        if (mcdOrder?.consumerViewStatus == CVS_CANCELLED) {
            completionHandler(null, null)
            return
        }

        val input = McdOrder.CancelOrderInput.newBuilder()
                .setOrderToken(mcdOrder?.orderToken)
                .build()

        // Records a non-fatal Crashlytics entry for every cancel request, tagged with the order
        // code.
        FirebaseCrashlytics.getInstance()
                .recordException(Throwable("MDS Status Page /CancelOrder, orderId = ${mcdOrder?.orderCode}"))

        // Returns without calling the handler when no store is set.
        val output = mcdStore?.let {
            DeliveryOrderRepository.cancelOrder(it, input)
        } ?: return

        when (output) {
            is Results.Success -> completionHandler(output.data, null)
            is Results.Failure -> completionHandler(null, output.error)
        }
    }

    private fun handleCancelAndUpdate() {
        stopPullDeliveryStatus()
        OverFlowCache.removeDeliveryOrder()
        BaseViewModel.hideLoading()
        isOrderUpdate.postValue(true)
    }

    private fun handleCancelAndUpdateFailed() {
        BaseViewModel.hideLoading()
        isOrderUpdate.postValue(false)
    }

    private fun handleCancelOrder() {
        TrackUtil.mdsOrderCancelled()
        stopPullDeliveryStatus()
        pureClearCart()
        BaseViewModel.hideLoading()
        isOrderCanceled.postValue(true)
    }

    private fun handleCancelOrderFailed() {
        BaseViewModel.hideLoading()
        isOrderCanceled.postValue(false)
    }

    /**
     * handle checkin error
     * @param mopError MopError
     */
    private fun handleCheckInError(mopError: MopError) {
        // Hides the spinner; the force-cancel dialog follows only when the cached order is already
        // cancelled.
        loadingSpinnerEvent.postValue(LiveEvent(false))
        if (mcdOrder?.consumerViewStatus == CVS_CANCELLED) {
            pureClearCart()
            showForceCancelDialog.postValue(true)
            return
        }
    }

    /**
     * Reports a failed delivery update and shows the generic error.
     */
    private fun handleGetDeliveryUpdateError(throwable: Throwable) {
        // HTTP failures go through the authentication check and are logged with code, message and
        // error body; other failures log only their message.
        if (throwable is HttpException) {
            AuthenticationManager.checkError(throwable) {}
            FirebaseCrashlytics.getInstance().recordException(
                    Throwable("getDeliveryUpdate Failed code = ${throwable.code()} message = ${throwable.message()} errorBody = ${throwable.response()?.errorBody()?.string()}")
            )
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                    Throwable("getDeliveryUpdate Failed ex.message = ${throwable.message}")
            )
        }
        handleCheckInError(MopError(null, null, MopUtil.getString(R.string.common_error_response)))
    }

    @VisibleForTesting
    internal fun handleDeliveryTime(rcdd: RiderLocation) {

        // Needs a config with an address; otherwise the rider data is ignored.
        mdsConfig ?: return
        mdsConfig?.address ?: return

        if (rcdd.calculated_delivery_datetime.isNullOrEmpty()) {
            return
        }
        val distance = rcdd.calculated_delivery_distance
        val dateTime = DateTime.parse(rcdd.calculated_delivery_datetime)

        // Update mdsConfig.estimatedDeliveryAt
        updateMdsConfigETA(dateTime)

        val delayRange: String
        val deliveryTimeApart100 =
            if (Decimal.compareTo(distance, "100") > 0) {

                val fullRange = MdsUtils.run {
                    getFullDeliveryTimeRange(
                        dateTime,
                        yMd = MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd), 5, "-"
                    )
                }
                val parts = MdsUtils.run { getDeliveryTimeParts(dateTime, MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd), minutes = 5) }
                // The far-case delay range joins parts 1 and 2, e.g. parts [a, b, c] give "b - c".
                delayRange = parts[1] + " - " + parts[2]
                updateMdsConfigLessThan100(false)
                estimatedDeliveryAtBeyond100.postValue(dateTime)
                fullRange

            } else {

                // The near case uses the current time rather than the rider ETA; its full range is
                // part 0, then " -", then part 2.
                val r = MdsUtils.run { getDeliveryTimeParts(DateTime.now(), MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd), minutes = 5) }
                delayRange = r[2]
                val fullRange = r[0] + " -" + r[2]
                updateMdsConfigLessThan100(true)
                estimatedDeliveryAtBelow100.postValue(Pair(r[0], "-${r[2]}"))
                fullRange

            }

        // Pushes the minutes to the ETA into the map state, e.g. an ETA 4.5 minutes away gives 5.
        bubbleMinutesFor(rcdd, System.currentTimeMillis())?.let(::updateEdtMinutes)

        deliveryTimeObs.postValue(deliveryTimeApart100)

        if (!rcdd.expectedDeliveryDatetimeAtCreate.isNullOrEmpty()) {
            // Delay relative to the delivery time expected when the order was created
            val expectedTimeAtCreate = DateTime.parse(rcdd.expectedDeliveryDatetimeAtCreate)
            // A positive value means the rider ETA is later than first expected, e.g. expected
            // 12:00 and now 12:15 gives 900000 ms.
            val delayMillis = dateTime.millis - expectedTimeAtCreate.millis
            // Assigned before the post so that observers of delayMillisObs read the matching
            // range.
            delayTimeRange = delayRange
            delayMillisObs.postValue(delayMillis)
        }
    }

    @SuppressLint("CheckResult")
    fun getRiderLocation(url: String?) {
        val riderLocationUrl = url
        // With no URL, the map shows the driver location as unavailable.
        if (riderLocationUrl.isNullOrEmpty()) {
            _driverLocationUnavailableFlow.value = true
            return
        }

        // Keeps a single rider poll running; the repeated calls from each picked-up update are
        // ignored while one is active.
        if (riderLocationDisposable != null
                && riderLocationDisposable?.isDisposed == false) {
            return
        }

        // Requests immediately and then every POLL_INTERVAL seconds; flatMap lets a slow response
        // overlap the next tick.
        val output = Observable.interval(0, POLL_INTERVAL, TimeUnit.SECONDS)
                .flatMap {
                    AnyCarryClient.service.getRiderLocation(riderLocationUrl)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        riderLocationDisposable = output.subscribe(
                {
                    val lat = it.lat
                    val lng = it.long
                    if (lat != null && lng != null) {
                        updateRiderLocation(LatLng(lat, lng))
                    } else {
                        // A response without coordinates marks the location unavailable, but its
                        // ETA is still processed below.
                        _driverLocationUnavailableFlow.value = true
                    }
                    handleDeliveryTime(it)
                },
                {
                    // An error ends this subscription and disposes it, so the next picked-up
                    // update can start a new poll.
                    _driverLocationUnavailableFlow.value = true
                }
        )
    }

    /**
     * Falls back to the cached config when none is set; a missing or non-positive ETA yields null.
     */
    private fun calculateEdtMinutesFromConfig(): Int? {

        val config = mdsConfig ?: OverFlowCache.deliveryOrderConfig
        if (config == null) return null
        val eta = config.estimatedDeliveryAt ?: return null
        if (eta <= 0L) return null
        return remainingMinutesUntil(eta, System.currentTimeMillis())

    }

    private fun updateRiderLocation(location: LatLng) {
        riderLocation.postValue(location)
        // Uses elapsedRealtime so that wall-clock changes do not affect the staleness check.
        lastRiderLocationAt = SystemClock.elapsedRealtime()
        _driverLocationUnavailableFlow.value = false
        _riderLocationFlow.tryEmit(location)
    }

    /**
     * The cancel button is only considered while the order is approaching the store,
     * cancel-with-refund is allowed and an order code exists; AnyCarryMgr gives the final answer,
     * and a failure counts as false.
     */
    private fun checkShouldRedisplayCancelButton() {
        if (currentDeliveryStatus != McdOrder.DeliveryStatus.DS_APPROACHING_STORE || !isUserCancelWithRefundAllowed) {
            redisplayCancelButton.postValue(false)
            return
        }
        val orderCode = mcdOrder?.orderCode
        if (orderCode.isNullOrEmpty()) {
            redisplayCancelButton.postValue(false)
            return
        }
        AnyCarryMgr.redisplayCancelButton(
            orderCode,
            success = { isShown -> redisplayCancelButton.postValue(isShown) },
            failure = {
                redisplayCancelButton.postValue(false)
            },
        )
    }

    /**
     * Only the delivering stage shows the store-specific note; every other stage clears it with
     * null.
     */
    fun checkPilotStoreNote(currentProgress: OrderProgress) {
        if (currentProgress != OrderProgress.DELIVERING) {
            pilotStoreNote.postValue(null)
            return
        }

        val storeId = mcdStore?.store?.id
        pilotStoreNote.postValue(RemoteConfigManager.getPilotStoreNoteMessage(storeId, usePopupMessage = false))
    }

    /**
     * Skips empty URLs; the result is wrapped in a LoadEvent success or failure.
     */
    private fun getDropOffImage(imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) return
        AnyCarryMgr.getDropOffImage(
            imageUrl,
            success = { bytes -> dropOffImageBytes.postValue(LoadEvent.success(bytes)) },
            failure = {
                dropOffImageBytes.postValue(LoadEvent.failure())
            }
        )
    }

    /**
     * Updates the minutes value for estimated delivery time.
     * @param minutes The minutes value to set.
     */
    private fun updateEdtMinutes(minutes: Int) {
        _edtMinutesFlow.value = minutes
    }

    /**
     * Elapsed-realtime milliseconds of the last rider fix, null until one arrives.
     */
    private var lastRiderLocationAt: Long? = null

    private fun processGetDeliveryStatusOutput(output: McdOrder.GetDeliveryUpdateOutput) {
        val nextDeliveryStatus = output.deliveryOrderStatus.deliveryStatus
        if (nextDeliveryStatus == McdOrder.DeliveryStatus.DS_NONE) {
            return
        }

        currentDeliveryStatus = nextDeliveryStatus

        // Captured before any handling below can stop that poll, so a cancel seen in this update
        // can still complete a pending cancel request.
        val cancelConfirmPending = cancelledOrderDisposable?.isDisposed == false

        isUserCancelWithRefundAllowed = output.isUserCancelWithRefundAllowed

        if (nextDeliveryStatus == McdOrder.DeliveryStatus.DS_APPROACHING_STORE) {
            checkShouldRedisplayCancelButton()
        } else {
            redisplayCancelButton.postValue(false)
        }
        // WAITING_FOR_ASSIGNMENT maps to WAITING_ARRANGEMENT; ASSIGNED and APPROACHING_STORE map
        // to MEAL_PREPARING; PICKED_UP maps to DELIVERING; DELIVERED maps to DELIVERED. Other
        // statuses leave the progress as it is.
        when (nextDeliveryStatus) {
            McdOrder.DeliveryStatus.DS_WAITING_FOR_ASSIGNMENT -> {
                updateOrderProgress(OrderProgress.WAITING_ARRANGEMENT)
                if (output.estimatedDeliveryAt != null && output.estimatedDeliveryAt.seconds > 0) {
                    estimatedDeliveryAt.postValue(output.estimatedDeliveryAt.seconds)
                    updateMdsConfigETA(output)
                }
                // The delay popup is only evaluated while the order waits for assignment.
                checkDeliveryDelay()
            }
            McdOrder.DeliveryStatus.DS_ASSIGNED -> {
                updateOrderProgress(OrderProgress.MEAL_PREPARING)
                if (output.estimatedDeliveryAt != null && output.estimatedDeliveryAt.seconds > 0) {
                    estimatedDeliveryAt.postValue(output.estimatedDeliveryAt.seconds)
                    updateMdsConfigETA(output)
                }
            }
            McdOrder.DeliveryStatus.DS_APPROACHING_STORE -> {
                updateOrderProgress(OrderProgress.MEAL_PREPARING)
                if (output.estimatedDeliveryAt != null && output.estimatedDeliveryAt.seconds > 0) {
                    estimatedDeliveryAt.postValue(output.estimatedDeliveryAt.seconds)
                    updateMdsConfigETA(output)
                }
            }
            McdOrder.DeliveryStatus.DS_PICKED_UP -> {
                updateOrderProgress(OrderProgress.DELIVERING)
                updateMdsConfigDelivering(true)
                val ageMillis =
                    lastRiderLocationAt?.let { SystemClock.elapsedRealtime() - it }
                // Fall back to the configured ETA when rider updates have gone stale
                if (isDriverEtaStale(ageMillis, POLL_INTERVAL * 2 * 1_000L)) {
                    calculateEdtMinutesFromConfig()?.let { eta ->
                        updateEdtMinutes(eta)
                    }
                }
                // Called on every picked-up update, which starts the rider poll or leaves the
                // running one in place.
                getRiderLocation(output.driverLocationUrl)
            }
            McdOrder.DeliveryStatus.DS_DELIVERED -> {
                // Polling stops before the final state is posted, so this is the last update
                // processed.
                stopPullDeliveryStatus()
                updateMdsConfigDelivering(false)
                if (output.estimatedDeliveryAt != null && output.estimatedDeliveryAt.seconds > 0) {
                    estimatedDeliveryAt.postValue(output.estimatedDeliveryAt.seconds)
                    updateMdsConfigETA(output)
                }
                getDropOffImage(output.deliveryLocationImageUrl)
                updateOrderProgress(OrderProgress.DELIVERED)
            }
            McdOrder.DeliveryStatus.DS_CANCELLED -> {
                val cvs = output.deliveryOrderStatus.consumerViewStatus
                // Consumer-side cancelled and refunded states get their dialogs from the checks
                // further down; here, only a delivery-side cancel without either state shows the
                // cancel dialog.
                if (cvs != CVS_REFUNDED && cvs != CVS_CANCELLED) {
                    showCanceledDialog.postValue(true)
                }
                stopPullDeliveryStatus()
            }
            else -> {
                // For unlisted statuses, the ETA is only updated when a config exists and is not
                // marked as delivering.
                if (output.estimatedDeliveryAt != null && output.estimatedDeliveryAt.seconds > 0 &&
                    mdsConfig?.isDelivering == false
                ) {
                    estimatedDeliveryAt.postValue(output.estimatedDeliveryAt.seconds)
                    updateMdsConfigETA(output)
                }
            }
        }
        // Any status past waiting for assignment closes the shortage dialog.
        if (nextDeliveryStatus != McdOrder.DeliveryStatus.DS_WAITING_FOR_ASSIGNMENT) {
            closeDeliveryShortageDialog.postValue(true)
        }
        if (output.deliveryOrderStatus.consumerViewStatus == CVS_CANCELLED) {
            closeDeliveryShortageDialog.postValue(true)
            showCanceledDialog.postValue(true)
            // Completes a redisplay-cancel request that was still polling when this update
            // confirmed the cancel.
            if (cancelConfirmPending) {
                handleCancelOrder()
                cancelLoading.postValue(false)
                cancelFlowResult.postValue(CancelFlowResult.SUCCESS)
            }
            stopPullDeliveryStatus()
        } else if (output.deliveryOrderStatus.consumerViewStatus == CVS_REFUNDED) {
            closeDeliveryShortageDialog.postValue(true)
            showRefundedDialog.postValue(true)
            stopPullDeliveryStatus()
        }
        // Reset a stale order from a previous day without canceling it
        performResetOrderCached(output)
    }

    /**
     * Posts progress to orderProgress and mirrors it into the map state flow.
     */
    private fun updateOrderProgress(progress: OrderProgress) {
        orderProgress.postValue(progress)
        _orderProgressFlow.value = progress
    }

    private fun performResetOrderCached(output: McdOrder.GetDeliveryUpdateOutput?) {
        if (output == null) return
        val status = output.deliveryOrderStatus
        if (!status.isInStatusNeedReset()) {
            return
        }

        // currentTimeMillis holds seconds here; a reset happens once now reaches the ETA plus
        // 86400 s, e.g. an ETA of 1000 s resets from 87400 s on.
        val estimatedDeliveryAtSeconds = output.estimatedDeliveryAt?.seconds ?: 0L
        val currentTimeMillis = System.currentTimeMillis() / 1000

        // Reset once a day has passed since the estimated delivery time
        if (estimatedDeliveryAtSeconds > 0 && (currentTimeMillis >= estimatedDeliveryAtSeconds + 24 * 3600)) {
            resetDeliveryOrder()
        }
    }

    /**
     * Clears the delivery cart, asks other screens to refresh orders and offers, and drops the
     * cached delivery order.
     */
    private fun pureClearCart() {
        Cart.sharedInstance().clearMdsCart()
        EventBus.getDefault().post(RefreshOrderEvent())
        EventBus.getDefault().post(RefreshOfferListEvent())
        OverFlowCache.removeDeliveryOrder()
    }

    private fun resetDeliveryOrder() {
        stopPullDeliveryStatus()
        pureClearCart()
        // Posts ResetDeliveryOrderEvent only after the local state has been cleared.
        EventBus.getDefault().post(ResetDeliveryOrderEvent())
    }

    /**
     * Unlike cancelOrder, success does not finish right away: it starts polling until the server
     * settles the cancel, and cancelLoading stays true until that poll ends.
     */
    fun redisplayCancelOrder() {
        cancelLoading.postValue(true)
        viewModelScope.launch {
            cancelOrder { output, throwable ->
                if (throwable == null && output != null) {
                    startPollDeliveryCancelledOrder()
                } else {
                    cancelLoading.postValue(false)
                    cancelFlowResult.postValue(CancelFlowResult.CANCEL_REQUEST_FAILED)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startPollDeliveryCancelledOrder() {
        // Disposes any earlier cancel poll so that only one runs at a time.
        stopPollDeliveryCancelledOrder()
        val input = McdOrder.GetDeliveryCancelledOrderInput.newBuilder()
            .setOrderToken(mcdOrder?.orderToken)
            .build()
        val pollStartedAt = System.currentTimeMillis()

        // Without a store, no poll starts.
        val deliveryStore = mcdStore ?: return
        val output = Observable.interval(CANCEL_POLL_INITIAL_DELAY, CANCEL_POLL_INTERVAL, TimeUnit.SECONDS)
            .concatMap {
                val elapsed = (System.currentTimeMillis() - pollStartedAt) / 1000
                // With a 2 s interval, the first tick at or past 90 s elapsed emits an error,
                // which ends the poll as POLL_ERROR.
                if (elapsed >= CANCEL_POLL_TIMEOUT) {
                    Observable.error<McdOrder.GetDeliveryCancelledOrderOutput>(Throwable("GetDeliveryCancelledOrder polling timeout"))
                } else {
                    // A failed poll counts as still pending
                    DeliveryOrderRepository.getDeliveryCancelledOrder(deliveryStore, input)
                        .onErrorReturn {
                            McdOrder.GetDeliveryCancelledOrderOutput.getDefaultInstance()
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        cancelledOrderDisposable = output.subscribe(
            { result ->
                if (result.isSettled) {
                    val finalDelivery = result.deliveryOrderStatus.deliveryStatus
                    val finalConsumer = result.deliveryOrderStatus.consumerViewStatus
                    val isCancelConfirmed = finalDelivery == McdOrder.DeliveryStatus.DS_CANCELLED
                        || finalConsumer == CVS_CANCELLED
                        || finalConsumer == CVS_REFUNDED
                    if (isCancelConfirmed) {
                        stopPollDeliveryCancelledOrder()
                        handleCancelOrder()
                        cancelLoading.postValue(false)
                        cancelFlowResult.postValue(CancelFlowResult.SUCCESS)
                    } else {
                        stopPollDeliveryCancelledOrder()
                        cancelLoading.postValue(false)
                        cancelFlowResult.postValue(CancelFlowResult.POLL_UNEXPECTED_STATUS)
                    }
                }
            },
            {
                stopPollDeliveryCancelledOrder()
                cancelLoading.postValue(false)
                cancelFlowResult.postValue(CancelFlowResult.POLL_ERROR)
            }
        )
    }

    /**
     * Disposes only a live subscription and always clears the reference, so repeated calls have no
     * further effect.
     */
    private fun stopPollDeliveryCancelledOrder() {
        cancelledOrderDisposable.let {
            if (it != null && !it.isDisposed)
                it.dispose()
        }
        cancelledOrderDisposable = null
    }

    private fun stopPullDriverLocation() {
        riderLocationDisposable?.dispose()
    }

    /**
     * Restarts from scratch by stopping all three polls first; a missing order code posts
     * isOrderRemoved instead of polling.
     */
    fun startPullDeliveryStatus() {
        stopPullDeliveryStatus()
        if (mcdOrder?.orderCode == null) {
            isOrderRemoved.postValue(true)
            return
        }

        val input = McdOrder.GetDeliveryUpdateInput.newBuilder()
                .setOrderToken(mcdOrder?.orderToken)
                .build()

        val deliveryStore = mcdStore ?: return
        val output = Observable.interval(0, POLL_INTERVAL, TimeUnit.SECONDS)
                .flatMap {
                    // Errors are replaced with a default output so the interval keeps ticking;
                    // each error is logged and passed to the authentication check.
                    DeliveryOrderRepository.getDeliveryUpdate(deliveryStore, input)
                            .onErrorReturn {
                                handleGetDeliveryUpdateError(it)
                                // Restarts the whole poll when the authentication check reports
                                // true.
                                checkError(it)
                                McdOrder.GetDeliveryUpdateOutput.getDefaultInstance()
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        disposable = output.subscribe(
                { processGetDeliveryStatusOutput(it) },
                {}
        )
    }

    fun stopPullDeliveryStatus() {
        disposable?.dispose()
        stopPullDriverLocation()
        stopPollDeliveryCancelledOrder()
    }

    val isOrderCanceled = MutableLiveData<Boolean>()

    val isOrderRemoved = MutableLiveData<Boolean>()

    private fun checkError(throwErr: Throwable) {
        AuthenticationManager.checkError(throwErr) {
            if (it) startPullDeliveryStatus()
        }
    }

    val isOrderUpdate = MutableLiveData<Boolean>()

    /**
     * Saves the current messaging token locally, then sends it with the order token; a failed
     * token fetch is ignored.
     */
    fun updateOrderMessagingToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful){
                return@addOnCompleteListener
            }

            val newToken = it.result as String
            TokenCache.saveToken(newToken)

            viewModelScope.launch {
                updateOrderMessagingTokenOnServer(newToken)
            }
        }
    }
    private suspend fun updateOrderMessagingTokenOnServer(token: String) {
        val input = McdOrder.UpdateOrderMessagingTokenInput.newBuilder().apply {
            messagingToken = token
            orderToken = mcdOrder?.orderToken
        }

        // Both result types are ignored; without a store nothing is sent.
        when (DeliveryOrderRepository.updateOrderMessagingToken(
            store = mcdStore ?: return,
            input = input.build()
        )) {
            is Results.Success, is Results.Failure -> {
            }
        }
    }

}
