package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.MdsEtaResolvedEvent
import jp.co.ralnotra.android.overflow.network.AnyCarryClient
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.ForceUpgradeManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.SpUtil
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.dialog.SorryDialogFragment
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * Early-arrival / late-arrival ("MDS ETA") popup for the MDS delivery order.
 *
 * The event arrives as the deeplink `mcdonaldsjp://delivery?order=<orderNo>&event_type=<type>`.
 * It is shown from a foreground push ([handleForegroundPush]), from a deeplink hand-off
 * ([setPending] + [consumePending]) or, on activation, from the early/late notifications still
 * sitting in the system tray ([recoverFromNotificationCenter]).
 *
 * The newest tray event already shown for an order is remembered ("reportedOrder" /
 * "reportedUpTo") so the same event does not raise a second popup.
 */
object MdsEtaNotificationManager {
    private const val RANGE_INFIX = " - "
    private const val RANGE_MINUTES_DRIVER = 5
    private const val RANGE_MINUTES_BACKEND = 10

    const val ETA_NOTIFICATION_TAG = "mds_eta"

    private const val LOG_TAG = "MdsEtaNotification"
    private const val REPORTED_MARK_SP = "MdsEtaNotification"
    private const val REPORTED_MARK_ORDER = "reportedOrder"
    private const val REPORTED_MARK_UP_TO = "reportedUpTo"
    private const val CANCEL_DIALOG_TAG = "OrderCanceledDialogFragment"
    private const val LOCAL_DELAY_DIALOG_TAG = "SorryDialogFragment"

    // Extras carried by the tray notification so a rescanned notification still knows its
    // deeplink and when it was posted.
    private const val EXTRA_ETA_DEEPLINK = "mds_eta_deeplink"
    private const val EXTRA_ETA_POSTED_AT = "mds_eta_posted_at"
    /**
     * This is 5 minutes, measured against elapsedRealtime, so changing the wall clock neither ages
     * nor refreshes a pending event.
     */
    private const val PENDING_TTL_MS = 300_000L

    // One slot: the most recent deeplink event waiting for the order screen.
    private var pending: Pair<String, MdsEtaEventType>? = null
    private var pendingAt: Long = 0L

    // A request that reaches `present` with an older seq than this has been superseded.
    private var requestSeq = 0

    // Set when an early/late push was tapped; consumed by the next activation recovery.
    private var etaPushTapped = false

    // The tray event behind the popup that is about to show; marked as reported once shown.
    private var trayEventShown: Pair<String, Long>? = null

    // The event of the tapped push, taken into account by the next deeplink hand-off.
    private var tappedEvent: TrayEtaNotification? = null

    private val FINISHED_DELIVERY_STATUSES = setOf(
        McdOrder.DeliveryStatus.DS_DELIVERED,
        McdOrder.DeliveryStatus.DS_CANCELLED
    )

    /**
     * A null backend ETA yields Unknown. Otherwise the text is a range with width
     * RANGE_MINUTES_BACKEND around the ETA.
     */
    private fun backendEtaText(etaMillis: Long?): EtaText =
        etaMillis?.let { EtaText.Range(it, RANGE_MINUTES_BACKEND) } ?: EtaText.Unknown

    /**
     * The cached order when [eventOrder] names it, else null.
     * [cached] is injectable so the predicate can be exercised without staging `OverFlowCache`.
     */
    private fun currentOrderFor(
        eventOrder: String?,
        cached: McdOrder.Order? = OverFlowCache.deliveryOrder
    ): McdOrder.Order? =
        cached?.takeIf { !eventOrder.isNullOrBlank() && it.orderCode == eventOrder }

    /**
     * Extras for the early/late notification: the deeplink plus the posting time.
     * Null for any other notification.
     */
    @JvmStatic
    fun etaNotificationExtras(targetUrl: String?): Bundle? {
        // Only early/late deeplinks get extras, so other notifications are never picked up by the
        // tray scan.
        parseEtaDeeplink(targetUrl) ?: return null
        return Bundle().apply {
            putString(EXTRA_ETA_DEEPLINK, targetUrl)
            // Wall-clock milliseconds. This value is both the event's ordering stamp and the
            // source of its notification id.
            putLong(EXTRA_ETA_POSTED_AT, System.currentTimeMillis())
        }
    }

    /** Notification id derived from the posting time in [extras], or [fallbackId] when there is none. */
    @JvmStatic
    fun etaNotificationId(extras: Bundle?, fallbackId: Int): Int {
        // The posting time is cut to its low 32 bits to serve as the id, so two posting times less
        // than 2^32 ms apart get different ids. Missing extras give a posting time of 0 and
        // therefore [fallbackId]. A stamp whose low 32 bits happen to be 0 also falls back.
        val orderNo = etaPostedAt(extras).toInt()
        return if (orderNo == 0) fallbackId else orderNo
    }

    private fun etaPostedAt(extras: Bundle?): Long =
        extras?.getLong(EXTRA_ETA_POSTED_AT, 0L) ?: 0L

    /**
     * ETA text when no driver ETA is used: the backend ETA, the cached page ETA, or for a late
     * event within 100m a single time of now + 5 minutes.
     */
    private fun fallbackEtaText(
        type: MdsEtaEventType,
        status: McdOrder.DeliveryStatus?,
        backendEtaMillis: Long?
    ): EtaText {
        val orderConfig = OverFlowCache.deliveryOrderConfig
        val cachedEtaMillis = orderConfig
            ?.estimatedDeliveryAt?.takeIf { it > 0L }
        // On the cache-only and failure paths the status is null, so only the cached isDelivering
        // flag can count the order as picked up.
        val pickedUp = status == McdOrder.DeliveryStatus.DS_PICKED_UP
            || orderConfig?.isDelivering == true
        if (!pickedUp) {
            // Before pickup the backend ETA wins over the cached one. With neither present the
            // popup has no body.
            return backendEtaText(backendEtaMillis ?: cachedEtaMillis)
        }
        if (type == MdsEtaEventType.LATE && orderConfig?.isLessThan100 == true) {
            // For example, at 12:00 the single time is 12:05. A backend ETA of 12:20 is kept as a
            // ±10-minute range instead.
            val plus5 = DateTime.now().plusMinutes(RANGE_MINUTES_DRIVER).millis
            // A backend ETA later than now + 5 minutes is kept rather than shortened.
            if (backendEtaMillis != null && backendEtaMillis > plus5) {
                Logger.error(
                    LOG_TAG,
                    "ETA within 100m but backend=${DateTime(backendEtaMillis)} is later than now+5min, using the backend ETA"
                )
                return EtaText.Range(backendEtaMillis, RANGE_MINUTES_BACKEND)
            }
            return EtaText.Single(plus5)
        }
        // Only a cached ETA that has not passed yet is used as the centre of the range.
        if (cachedEtaMillis != null && cachedEtaMillis >= DateTime.now().millis) {
            return EtaText.Range(cachedEtaMillis, RANGE_MINUTES_DRIVER)
        }
        // The cached ETA has passed: prefer the backend ETA.
        if (backendEtaMillis != null) {
            Logger.error(
                LOG_TAG,
                "ETA cached=${cachedEtaMillis?.let { DateTime(it) } ?: "none"} is stale, using the backend ETA"
            )
            return EtaText.Range(backendEtaMillis, RANGE_MINUTES_BACKEND)
        }
        // As a last resort a past cached ETA is still shown, rather than showing no time.
        return if (cachedEtaMillis != null) EtaText.Range(cachedEtaMillis, RANGE_MINUTES_DRIVER)
        else EtaText.Unknown
    }

    /**
     * Foreground handling of an early/late push: the live app shows the popup immediately, and
     * the push still goes to the tray. [etaExtras] carry the posting time.
     */
    @JvmStatic
    fun handleForegroundPush(targetUrl: String?, etaExtras: Bundle?) {
        val (orderNo, type) = parseEtaDeeplink(targetUrl) ?: return
        if (!DumbActivityLifecycleCallbacks.getInstance().isForeground) {
            Logger.error(
                LOG_TAG,
                "PUSH is an early/late ETA event, app in background -> tray notification only"
            )
            return
        }
        Logger.error(
            LOG_TAG,
            "PUSH is an early/late ETA event: url=$targetUrl -> in-app popup, and the push still goes to the tray"
        )
        showNow(orderNo, type, etaPostedAt(etaExtras))
    }

    private fun hasBeenReported(orderNo: String, postedAt: Long): Boolean {
        return (SpUtil.get(REPORTED_MARK_SP) ?: return false).let {
            isReported(orderNo, postedAt,
                it.getString(REPORTED_MARK_ORDER, null), it.getLong(REPORTED_MARK_UP_TO, 0L))
        }
    }

    /** Whether a pending event exists and is younger than the TTL; a stale one is dropped. */
    private fun hasFreshPending(): Boolean {
        val (orderNo, type) = pending ?: return false
        val age = SystemClock.elapsedRealtime() - pendingAt
        if (isPendingFresh(age, PENDING_TTL_MS)) return true
        // A stale event is cleared here, so it will not block a later activation recovery.
        Logger.error(LOG_TAG, "PENDING dropped: order=$orderNo type=${type.value} is ${age / 1000}s old")
        pending = null
        return false
    }

    /** Whether [targetUrl] is an early/late `mcdonaldsjp://delivery` deeplink. */
    @JvmStatic
    fun isEtaDeeplink(targetUrl: String?): Boolean = parseEtaDeeplink(targetUrl) != null

    private fun localDelayDialog(activity: FragmentActivity): DialogFragment? =
        findDialog(activity, LOCAL_DELAY_DIALOG_TAG) { it is SorryDialogFragment }

    /**
     * Advances the reported mark to the tray event behind a popup that was just shown.
     * A null [trayEvent] or one without a posting time leaves the mark untouched.
     */
    private fun markReported(source: String, trayEvent: Pair<String, Long>?) {
        if (trayEvent == null) return
        val (orderNo, postedAt) = trayEvent
        if (postedAt <= 0L) {
            Logger.error(LOG_TAG, "MARK [$source] skipped: order=$orderNo carries no stamp")
            return
        }
        // For the same order the mark only moves forward: an older stamp is already covered and is
        // not written. A different order is never covered, so its stamp replaces the mark
        // outright.
        if (hasBeenReported(orderNo, postedAt)) return
        Logger.error(LOG_TAG, "MARK [$source]: order=$orderNo reported up to ${DateTime(postedAt)}")
        SpUtil.cache(REPORTED_MARK_SP) {
            putString(REPORTED_MARK_ORDER, orderNo)
            putLong(REPORTED_MARK_UP_TO, postedAt)
        }
    }

    /**
     * Records that an early/late push was tapped, so the next activation recovery stands down.
     * A tap for an order that is not in flight is ignored.
     */
    @JvmStatic
    fun notifyEtaPushTapped(targetUrl: String?, launchExtras: Bundle?) {
        val (orderNo, type) = parseEtaDeeplink(targetUrl) ?: return
        // Any earlier tapped event is cleared first, so an ignored tap cannot leave a stale one
        // for the next deeplink hand-off.
        tappedEvent = null
        if (currentOrderFor(orderNo) == null) {
            Logger.error(
                LOG_TAG,
                "TAP ignored: event order=${orderNo.orEmpty()} is not the order in flight -- the activation recovery stays armed"
            )
            return
        }
        // The flag is set only for the order in flight. A tap on another order's push leaves
        // recovery armed.
        etaPushTapped = true
        tappedEvent = TrayEtaNotification(orderNo, type, etaPostedAt(launchExtras))
        Logger.error(
            LOG_TAG,
            "TAP recorded: early/late push tapped (type=${type.value} postedAt=${etaPostedAt(launchExtras)}) -> activation recovery stands down"
        )
    }

    /**
     * On activation, shows the newest unreported early/late notification of the cached order
     * found in the system tray. Skipped after a tap on such a push or while a deeplink event is
     * pending.
     */
    @JvmStatic
    fun recoverFromNotificationCenter(context: Context?) {
        context ?: return
        // The flag is read and cleared before any early return, so one tap silences exactly one
        // activation recovery.
        val tapped = etaPushTapped
        // The tap flag is consumed by this activation.
        etaPushTapped = false
        if (tapped) {
            Logger.error(LOG_TAG, "RECOVERY skipped: an early/late push was tapped")
            return
        }
        if (hasFreshPending()) {
            Logger.error(LOG_TAG, "RECOVERY skipped: a deeplink event is already waiting for the order screen")
            return
        }
        val orderNo = OverFlowCache.deliveryOrder?.orderCode
        if (orderNo.isNullOrBlank()) return
        val trays = trayEtaNotifications(context)
        val newest = selectTrayRecovery(trays, orderNo) ?: run {
            Logger.error(
                LOG_TAG,
                "RECOVERY: nothing to recover for order=$orderNo (tray holds ${trays.size} early/late notification(s))"
            )
            return
        }
        // Notifications whose stamp is at or before the stored mark for this order have already
        // been shown once.
        if (hasBeenReported(orderNo, newest.postedAt)) {
            Logger.error(
                LOG_TAG,
                "RECOVERY skipped: a popup has already reported the newest early/late event for order=$orderNo (postedAt=${DateTime(newest.postedAt)})"
            )
            return
        }
        Logger.error(
            LOG_TAG,
            "RECOVERY: order=$orderNo type=${newest.type.value} postedAt=${DateTime(newest.postedAt)}"
        )
        val orderForShow = orderNo
        // The popup touches the UI, so it is shown on the main thread.
        runOnMain {
            // The recovered event's stamp is passed along so that the popup, once shown, marks it
            // and the same tray event does not pop up again.
            show(topActivity(), orderForShow, newest.type, "activation-recovery",
                orderForShow to newest.postedAt)
        }
    }

    /** Runs [block] on the main looper. */
    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs synchronously. Otherwise it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * Shows an early/late popup for [orderNo] after the guards pass: the order must be the cached
     * one and not finished, and no force-upgrade or cancel dialog may be showing. The ETA is
     * fetched with `GetDeliveryUpdate` when a store and order token are available.
     */
    @SuppressLint("CheckResult")
    private fun show(
        activity: FragmentActivity?, orderNo: String?,
        type: MdsEtaEventType, source: String, trayEvent: Pair<String, Long>? = null
    ) {
        if (activity == null || orderNo.isNullOrBlank()) {
            Logger.error(LOG_TAG, "SKIP [$source]: no host activity or empty order param")
            return
        }
        val cached = OverFlowCache.deliveryOrder
        val hostOrder = currentOrderFor(orderNo, cached) ?: run {
            Logger.error(
                LOG_TAG,
                "SKIP [$source] guard=order-mismatch: cachedOrder=${cached?.orderCode ?: "none"} eventOrder=$orderNo"
            )
            return
        }
        // Cancelled, refunded or failed orders get no early/late popup.
        if (hostOrder.consumerViewStatus in FINISHED_CONSUMER_STATUSES) {
            Logger.error(
                LOG_TAG,
                "SKIP [$source] guard=order-finished: consumerViewStatus=${hostOrder.consumerViewStatus}"
            )
            return
        }
        // The check runs before any network call, so no lookup is started behind a dialog the user
        // cannot dismiss.
        if (ForceUpgradeManager.upgradeDialogShowing()) {
            Logger.error(LOG_TAG, "SKIP [$source] guard=force-upgrade-dialog: the user cannot dismiss it")
            return
        }
        // The cancel popup has priority over the early/late popup.
        if (findDialog(activity, CANCEL_DIALOG_TAG) != null) {
            Logger.error(
                LOG_TAG,
                "SKIP [$source] guard=higher-priority-popup: OrderCanceledDialogFragment is showing"
            )
            return
        }
        // Each request that passes the guards takes a new number. Only the request holding the
        // latest number may show a popup. If two asynchronous lookups overlap, the earlier one is
        // dropped in [present] even when it finishes last.
        requestSeq++
        val mySeq = requestSeq
        // This is overwritten by every later request, which is correct because only the latest
        // request can reach the marking step in [present].
        trayEventShown = trayEvent

        val store = OverFlowCache.apiStore4Delivery
        val orderToken = hostOrder.orderToken
        if (store == null || orderToken.isNullOrBlank()) {
            Logger.error(
                LOG_TAG,
                "ETA [$source] source=cache-only (store=${store != null} orderToken=${!orderToken.isNullOrBlank()})"
            )
            // Without a store or order token, only the cached order config feeds the text.
            present(activity, type, fallbackEtaText(type, null, null), source, mySeq)
            return
        }
        Logger.error(LOG_TAG, "ETA [$source] calling GetDeliveryUpdate for order=$orderNo")
        val input = McdOrder.GetDeliveryUpdateInput.newBuilder().setOrderToken(orderToken).build()
        DeliveryOrderRepository.getDeliveryUpdate(store, input)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updated ->
                val deliveryStatus = updated.deliveryOrderStatus.deliveryStatus
                // A zero or negative seconds value means no backend ETA. Otherwise it is turned
                // into milliseconds, e.g. 1_000 s becomes 1_000_000 ms.
                val backendEtaMillis = updated.estimatedDeliveryAt.seconds
                    .takeIf { it > 0L }
                    ?.times(1000L)
                val url = updated.driverLocationUrl
                Logger.error(
                    LOG_TAG,
                    "ETA [$source] GetDeliveryUpdate ok: deliveryStatus=$deliveryStatus backendEta=${backendEtaMillis?.let { DateTime(it) } ?: "none"} driverLocationUrl=${if (url.isNotEmpty()) "present" else "none"}"
                )
                // The cached order passed its guard in [show], but the fresh delivery status can
                // still end the request here.
                if (deliveryStatus in FINISHED_DELIVERY_STATUSES) {
                    Logger.error(
                        LOG_TAG,
                        "SKIP [$source] guard=delivery-finished: deliveryStatus=$deliveryStatus"
                    )
                    return@subscribe
                }
                // Picked up with a driver location: the driver's own ETA decides the text.
                if (
                    deliveryStatus == McdOrder.DeliveryStatus.DS_PICKED_UP
                    && url.isNotEmpty()
                ) {
                    presentWithDriverEta(
                        activity, type, url, backendEtaMillis, source, mySeq
                    )
                    return@subscribe
                }
                Logger.error(
                    LOG_TAG,
                    "ETA [$source] source=fallback (deliveryStatus=$deliveryStatus driverUrl=${if (url.isNotEmpty()) "present" else "none"})"
                )
                present(
                    activity,
                    type,
                    fallbackEtaText(type, deliveryStatus, backendEtaMillis),
                    source, mySeq
                )
            }, { e ->
                Logger.error(LOG_TAG, "ETA [$source] GetDeliveryUpdate FAILED, falling back to the cached ETA", e)
                present(
                    activity,
                    type,
                    fallbackEtaText(type, null, null),
                    source, mySeq
                )
            })
    }

    /**
     * Fetches the driver location. A driver farther than 100m, or an early event, shows a range
     * around the driver's ETA; a late event within 100m shows now + 5 minutes.
     */
    @SuppressLint("CheckResult")
    private fun presentWithDriverEta(
        activity: FragmentActivity, type: MdsEtaEventType, driverLocationUrl: String,
        backendEtaMillis: Long?, source: String, seq: Int
    ) {
        Logger.error(LOG_TAG, "ETA [$source] calling driver location API")
        AnyCarryClient.service.getRiderLocation(driverLocationUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ location ->
                val etaMillis = location.calculated_delivery_datetime
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { runCatching { DateTime.parse(it).millis }.getOrNull() }
                val distance = location.calculated_delivery_distance
                Logger.error(
                    LOG_TAG,
                    "ETA [$source] driver location ok: distance=${distance ?: ""} calculatedEta=${location.calculated_delivery_datetime ?: ""}"
                )
                when {
                    etaMillis == null -> {
                        Logger.error(LOG_TAG, "ETA [$source] source=fallback (driver ETA unparseable)")
                        // Passing DS_PICKED_UP routes the fallback through its picked-up branches,
                        // because the driver location API was reached only for a picked-up order.
                        present(activity, type, fallbackEtaText(type, McdOrder.DeliveryStatus.DS_PICKED_UP, backendEtaMillis), source, seq)
                    }
                    // Farther than 100m: range around the driver's ETA
                    Decimal.compareTo(distance, "100") > 0 ->
                        {
                            Logger.error(LOG_TAG, "ETA [$source] source=driver distance>100m -> range +/-5min")
                            present(activity, type, EtaText.Range(etaMillis, RANGE_MINUTES_DRIVER), source, seq)
                        }
                    // Within 100m but an early event: keep the range
                    type == MdsEtaEventType.EARLY -> {
                        Logger.error(LOG_TAG, "ETA [$source] source=driver distance<=100m but type=early -> keep range +/-5min")
                        present(activity, type, EtaText.Range(etaMillis, RANGE_MINUTES_DRIVER), source, seq)
                    }
                    // Within 100m and late: single time, now + 5 minutes
                    else -> {
                        Logger.error(LOG_TAG, "ETA [$source] source=driver distance<=100m -> single time (now+5min)")
                        present(
                            activity, type,
                            EtaText.Single(DateTime.now().plusMinutes(RANGE_MINUTES_DRIVER).millis),
                            source, seq
                        )
                    }
                }
            }, { e ->
                Logger.error(LOG_TAG, "ETA [$source] driver location FAILED, falling back to the page ETA", e)
                present(activity, type, fallbackEtaText(type, McdOrder.DeliveryStatus.DS_PICKED_UP, backendEtaMillis), source, seq)
            })
    }

    /**
     * Shows the popup for [eta] unless a later request superseded this one or the host activity
     * is gone. Replaces an earlier early/late popup and the local delay popup.
     */
    private fun present(
        activity: FragmentActivity, type: MdsEtaEventType,
        eta: EtaText, source: String, seq: Int
    ) {
        if (seq != requestSeq) {
            Logger.error(LOG_TAG, "SKIP [$source] guard=superseded: request #$seq lost to #$requestSeq")
            return
        }
        // The tray event is read and cleared before the activity check, so a popup skipped here
        // never leaves its event to be marked by a later, unrelated popup.
        val tray = trayEventShown
        trayEventShown = null
        if (activity.isFinishing || activity.isDestroyed) {
            Logger.error(LOG_TAG, "SKIP [$source]: host activity ${activity::class.java.simpleName} is gone")
            return
        }
        val title = activity.getString(
            when (type) {
                MdsEtaEventType.EARLY -> R.string.delivery_eta_early_title
                MdsEtaEventType.LATE -> R.string.delivery_delay_title
            }
        )
        val body = when (eta) {
            is EtaText.Unknown -> ""
            is EtaText.Single -> {
                val etaDt = DateTime(eta.millis)
                activity.getString(
                    if (type == MdsEtaEventType.LATE) R.string.delivery_delay_subtitle_single
                    else R.string.delivery_eta_early_subtitle,
                    etaDt.toString("HH:mm")
                )
            }
            is EtaText.Range -> {
                val etaDt = DateTime(eta.millis)
                activity.getString(
                    if (type == MdsEtaEventType.LATE) R.string.delivery_delay_subtitle
                    else R.string.delivery_eta_early_subtitle,
                    MdsUtils.getDeliveryTimeRange(etaDt, eta.halfWidthMinutes, RANGE_INFIX)
                )
            }
        }
        // Any earlier early/late popup and the local delay popup are dismissed first, so at most
        // one of them is showing afterwards.
        findDialog(activity, MdsEtaChangeDialogFragment.TAG)?.let {
            Logger.error(LOG_TAG, "REPLACE [$source]: dismissing the previous early/late popup")
            it.dismissAllowingStateLoss()
        }
        localDelayDialog(activity)?.let {
            Logger.error(LOG_TAG, "REPLACE [$source]: dismissing the 10-minute delay popup")
            it.dismissAllowingStateLoss()
        }
        Logger.error(LOG_TAG, "SHOW [$source] type=${type.value} on=${activity::class.java.simpleName}" +
            " | title=\"$title\" | body=\"$body\"")
        MdsEtaChangeDialogFragment.show(activity.supportFragmentManager, title, body)
        // The mark is advanced only after the dialog has actually been shown. A skipped or
        // superseded request leaves the event eligible for a later recovery.
        markReported(source, tray)
        // A banner event is posted only after a popup was actually shown. A request skipped above
        // posts nothing.
        publishEta(eta, source)
    }

    /** Posts the resolved ETA on the EventBus; nothing is posted for an unknown ETA. */
    private fun publishEta(eta: EtaText, source: String) {
        val event = when (eta) {
            is EtaText.Range -> MdsEtaResolvedEvent(eta.millis, eta.halfWidthMinutes)
            is EtaText.Single -> MdsEtaResolvedEvent(eta.millis, null)
            is EtaText.Unknown -> return
        }
        val etaDt = DateTime(event.etaMillis)
        val kind = event.rangeMinutes?.let { "+/-${it.toInt()}min" } ?: "single time"
        Logger.error(LOG_TAG, "BANNER [$source] publishing eta=$etaDt range=$kind")
        EventBus.getDefault().post(event)
    }

    /** Shows the popup for a foreground push on the main thread, over the top activity. */
    private fun showNow(orderNo: String?, type: MdsEtaEventType, postedAt: Long) {
        runOnMain {
            val top = topActivity()
            Logger.error(
                LOG_TAG,
                "FOREGROUND popup requested: order=${orderNo.orEmpty()} type=${type.value} topActivity=${top?.let { it::class.java.simpleName } ?: "none"}"
            )
            // A tray event is attached only when the order is non-blank and the push carried a
            // positive posting time. Otherwise the popup shows but marks nothing.
            show(top, orderNo, type, "foreground-push", orderNo?.takeIf { it.isNotBlank() && postedAt > 0L }?.let { it to postedAt })
        }
    }

    /** The latest activity if it is a FragmentActivity that is neither finishing nor destroyed. */
    private fun topActivity(): FragmentActivity? =
        runCatching { DumbActivityLifecycleCallbacks.getInstance().latestActivity() }
            .getOrNull()
            .let { it as? FragmentActivity }
            ?.takeUnless { it.isFinishing || it.isDestroyed }

    /**
     * The early/late notifications currently in the system tray. A failure to read the active
     * notifications yields an empty list.
     */
    private fun trayEtaNotifications(context: Context?): List<TrayEtaNotification> {
        val manager = context?.applicationContext
            ?.getSystemService(NotificationManager::class.java) ?: return emptyList()
        // If reading the active notifications fails, the scan is treated as an empty tray, which
        // means nothing is recovered.
        val active = runCatching { manager.activeNotifications }.getOrNull() ?: return emptyList()
        return active.mapNotNull { trayEtaNotification(it) }
    }

    /**
     * Shows the pending deeplink event on [activity]. The newest tray or tapped event of the same
     * order takes its place; an event already reported only navigates.
     */
    fun consumePending(activity: FragmentActivity?) {
        if (!hasFreshPending()) return
        val (orderNo, type) = pending ?: return
        // The slot and the tapped event are both consumed here, even if a guard in [show] later
        // skips the popup.
        pending = null
        val tapped = tappedEvent
        tappedEvent = null
        Logger.error(
            LOG_TAG,
            "PENDING consumed on ${activity?.let { it::class.java.simpleName }}: order=$orderNo type=${type.value}"
        )
        // The tapped event counts as a candidate alongside the tray. Candidates whose order is
        // null or different never match [orderNo].
        val newest = selectTrayRecovery(trayEtaNotifications(activity) + listOfNotNull(tapped), orderNo)
        if (newest == null) {
            // With no candidate the deeplink's own type is used and no tray event is passed, so
            // nothing gets marked as reported.
            show(activity, orderNo, type, "deeplink")
            return
        }
        if (hasBeenReported(orderNo, newest.postedAt)) {
            Logger.error(
                LOG_TAG,
                "SKIP [deeplink] guard=already-reported: a popup has already shown the newest early/late event for order=$orderNo -- this tap only navigates"
            )
            return
        }
        // The newest candidate's type replaces the deeplink's type, and its stamp is marked once
        // the popup shows.
        show(activity, orderNo, newest.type, "deeplink", orderNo to newest.postedAt)
    }

    private sealed class EtaText {
        data class Range(val millis: Long, val halfWidthMinutes: Int) : EtaText()

        data class Single(val millis: Long) : EtaText()

        /** No ETA is known; the popup shows no body. */
        object Unknown : EtaText()
    }

    /** An early/late notification in the system tray; [postedAt] orders events of one order. */
    data class TrayEtaNotification(
        val orderNo: String?,
        val type: MdsEtaEventType,
        val postedAt: Long
    )

    private val FINISHED_CONSUMER_STATUSES = setOf(
        McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED,
        McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED,
        McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE
    )

    /**
     * Stores the event of an `mcdonaldsjp://delivery` deeplink until the order screen consumes it.
     * A payload without an order or with an unknown event_type is ignored.
     */
    fun setPending(orderNo: String?, rawType: String?) {
        val type = MdsEtaEventType.from(rawType)
        if (orderNo.isNullOrBlank() || type == null) {
            // Only deeplinks carrying at least one of the two parameters are logged.
            if (!orderNo.isNullOrBlank() || !rawType.isNullOrBlank()) {
                Logger.error(
                    LOG_TAG,
                    "DEEPLINK ignored: order=${orderNo ?: ""} event_type=${rawType ?: ""} (reason=${if (orderNo.isNullOrBlank()) "no order param" else "unknown event_type"})"
                )
            }
            return
        }
        /**
         * The slot holds one event: a newer deeplink replaces an unconsumed older one, and its age
         * starts again.
         */
        pending = orderNo to type
        pendingAt = SystemClock.elapsedRealtime()
        Logger.error(LOG_TAG, "DEEPLINK received: order=$orderNo event_type=${type.value} -> pending")
    }

    /** True for an early/late event when no MDS order exists any more. */
    fun shouldSkipDeliveryNavigation(rawType: String?): Boolean {
        // A deeplink that is not an early/late event never blocks navigation.
        if (MdsEtaEventType.from(rawType) == null) return false
        if (ProductManager.hasMdsOrder()) return false
        Logger.error(LOG_TAG, "DEEPLINK navigation skipped: the order this event names is gone")
        return true
    }

    /** Dismisses the early/late popup if one is showing on [activity]. */
    fun dismissIfShowing(activity: FragmentActivity?, reason: String) {
        activity ?: return
        findDialog(activity, MdsEtaChangeDialogFragment.TAG)?.let {
            Logger.error(LOG_TAG, "DISMISS: $reason takes over, closing the early/late popup")
            it.dismissAllowingStateLoss()
        }
    }

    private fun findDialog(
        activity: FragmentActivity,
        tag: String,
        accept: (DialogFragment) -> Boolean = { true }
    ): DialogFragment? = findDialog(activity.supportFragmentManager, tag, accept)

    /** Finds a dialog by [tag] that passes [accept], searching child fragment managers recursively. */
    private fun findDialog(
        fm: FragmentManager,
        tag: String,
        accept: (DialogFragment) -> Boolean
    ): DialogFragment? {
        (fm.findFragmentByTag(tag) as? DialogFragment)?.let { if (accept(it)) return it }
        // The search goes depth-first through child managers and returns the first accepted match.
        for (fragment in fm.fragments) {
            findDialog(fragment.childFragmentManager, tag, accept)?.let { return it }
        }
        return null
    }

    /**
     * An age exactly equal to the TTL still counts as fresh. With the 300_000 ms TTL, a 300 s old
     * event is kept and a 301 s old one is dropped.
     */
    internal fun isPendingFresh(ageMs: Long, ttlMs: Long): Boolean = ageMs <= ttlMs

    /** Whether [postedAt] of [orderNo] is covered by the reported mark. */
    internal fun isReported(
        orderNo: String, postedAt: Long, markedOrderNo: String?, markedUpTo: Long
    ): Boolean = postedAt > 0L && markedOrderNo == orderNo && postedAt <= markedUpTo

    /** The newest candidate of [orderNo], or null when there is none. */
    internal fun selectTrayRecovery(
        candidates: List<TrayEtaNotification>, orderNo: String
    ): TrayEtaNotification? = candidates.filter { it.orderNo == orderNo }.maxByOrNull { it.postedAt }

    /**
     * Order and event type of an `mcdonaldsjp://delivery` deeplink, or null when the URL is not
     * one or its event_type is unknown.
     */
    private fun parseEtaDeeplink(targetUrl: String?): Pair<String?, MdsEtaEventType>? {
        if (targetUrl.isNullOrBlank()) return null
        val uri = runCatching { Uri.parse(targetUrl) }.getOrNull() ?: return null
        // Scheme and host are matched case-insensitively.
        if (!uri.scheme.equals("mcdonaldsjp", true)
            || !uri.host.equals("delivery", true)
        ) return null
        // The order parameter may be absent and comes back as null, but an unknown or missing
        // event_type rejects the whole URL.
        return uri.getQueryParameter("order") to
            (MdsEtaEventType.from(uri.getQueryParameter("event_type")) ?: return null)
    }

    /**
     * Reads an early/late notification from [sbn]'s extras. The posting time falls back to the
     * notification's post time; a failure to read the extras is logged and yields null.
     */
    internal fun trayEtaNotification(sbn: StatusBarNotification): TrayEtaNotification? {
        val normalized = runCatching {
            val extras = sbn.notification?.extras
            val deeplink = extras?.getString(EXTRA_ETA_DEEPLINK)
            // A notification without the deeplink extra is not an early/late one and yields null.
            if (extras != null && deeplink != null) {
                // A notification without the stamp extra falls back to the system post time, so it
                // still has a usable order among tray events.
                deeplink to extras.getLong(EXTRA_ETA_POSTED_AT, sbn.postTime)
            } else {
                null
            }
        }.onFailure {
            Logger.error(LOG_TAG, "TRAY: could not read the extras of notification id=${sbn.id}", it)
        }.getOrNull()
        val (deeplink, postedAt) = normalized ?: return null
        val (orderNo, type) = parseEtaDeeplink(deeplink) ?: return null
        return TrayEtaNotification(orderNo, type, postedAt)
    }
}
