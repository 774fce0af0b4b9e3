/*
 * Polls a buzzer notification for the order held in OverFlowCache and shows a non-cancelable
 * pickup alert once the server reports one. startPolling sets AppCache.isBuzzerOrderEnablePoll and
 * calls polling. polling launches a main-thread coroutine that queries OrderRepository, then shows
 * the alert, stops, or calls polling again after the server's delay or a 30 s retry. Each round
 * starts in polling, which checks pollEnable, so clearing the flag or the cached order ends the
 * chain at its next round. pollJob and alertDialog hold the current round and the shown dialog,
 * and cancelJob and dismissAlert let callers end them.
 */
package jp.co.ralnotra.android.util

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.commons.OrderType

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.AppCache
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.overflow.model.buzzerEnable
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls the buzzer notification for the cached overflow order and shows a
 * modal alert once the notification is present.
 */
class BuzzerManager private constructor() {

    companion object {
        private const val TAG = "BuzzerManager"
        /**
         * The only instance, because the constructor is private, so every caller shares one
         * pollJob and one alertDialog.
         */
        val shared: BuzzerManager = BuzzerManager()
    }

    /**
     * The coroutine for the current round; each new round replaces it.
     */
    private var pollJob: Job? = null
    /**
     * Set only after show() and cleared by the dismiss listener, so it is non-null only while this
     * manager's dialog is up.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Read on every poll, so a later order's store is used: a null apiStore throws, and the poll is
     * tried again after 30 s.
     */
    private val mcdStore: McdApi.Store
        get() = OverFlowCache.apiStore!!

    /**
     * Sends the buzzer order event only when the foreground activity is a FragmentActivity, after
     * giving LorroviaManager that activity's fragment manager; otherwise nothing is sent.
     */
    private fun sendLorrovia() {
        val activity =
            DumbActivityLifecycleCallbacks.getInstance().latestActivity()
        if (activity is FragmentActivity) {
            LorroviaManager.apply {
                setFragmentManager(activity.supportFragmentManager)
            }.sendBuzzerOrderEvent()
        }
    }

    private fun showBuzzerAlert() {
        // No cached order means there is nothing to show: stop polling instead.
        if (OverFlowCache.overFlowOrder == null) {
            Logger.error(TAG, "buzzer popup skipped: cached order already cleared")
            AppCache.isBuzzerOrderEnablePoll = false
            return
        }
        try {
            val activity =
                DumbActivityLifecycleCallbacks.getInstance().latestActivity()
            val overFlowOrder =
                OverFlowCache.overFlowOrder?.toOrder()
            // Maps the order's type and pickup pair to a pickup type. For example, TAKE_OUT with
            // CURB_SIDE gives CURB_SIDE and the curbside icon. Any pair not listed, such as EAT_IN
            // with DT_PICKUP, uses the cart's current selection instead.
            val orderStatus =
                if (overFlowOrder != null) {
                    when {
                        overFlowOrder.orderType == OrderType.EAT_IN && overFlowOrder.pickupType == OvfOrderPickupType.TABLE_SERVICE -> OrderPickupType.EAT_IN_TABLE_SERVICE
                        overFlowOrder.orderType == OrderType.EAT_IN && overFlowOrder.pickupType == OvfOrderPickupType.FRONT_COUNTER -> OrderPickupType.EAT_IN_FRONT_COUNTER
                        overFlowOrder.orderType == OrderType.TAKE_OUT && overFlowOrder.pickupType == OvfOrderPickupType.FRONT_COUNTER -> OrderPickupType.TAKE_OUT
                        overFlowOrder.orderType == OrderType.TAKE_OUT && overFlowOrder.pickupType == OvfOrderPickupType.CURB_SIDE -> OrderPickupType.CURB_SIDE
                        overFlowOrder.orderType == OrderType.TAKE_OUT && overFlowOrder.pickupType == OvfOrderPickupType.DT_PICKUP -> OrderPickupType.DRIVE_THRU
                        else -> Cart.sharedInstance().selectedOrderPickupType ?: Cart.sharedInstance().selectedOrderPickupType
                    }
                } else {
                    Cart.sharedInstance().selectedOrderPickupType
                }

            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_buzzer_order, null)
            val dialog = DialogUtils.getCustomAlertDialog(activity)
            dialog.window?.setDimAmount(0.3f)
            // The dialog cannot be closed by back or an outside touch. tvOK or dismissAlert must
            // close it, so the OK path always clears the poll flag.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)
            view.findViewById<TextView>(R.id.tvPendingOrderNum).text =
                overFlowOrder?.displayOrderNumber ?: ""

            // Only the icon and its size depend on orderStatus. The other two branches resize the
            // view before setting an animated background.
            view.findViewById<ImageView>(R.id.ivOrderType).let {
                when (orderStatus) {
                    OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                        it.setBackgroundResource(R.drawable.ic_order_table_delivery)
                    }
                    OrderPickupType.CURB_SIDE -> {
                        it.setBackgroundResource(R.drawable.ic_order_curbside)
                    }
                    OrderPickupType.DRIVE_THRU -> {
                        it.setBackgroundResource(R.drawable.icon_dt_store_menu)
                    }
                    OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        // With width 0 and a width-side ratio, ConstraintLayout derives width from
                        // height: 600:300 at 54 dp tall gives about 108 dp wide.
                        layoutParams.dimensionRatio = "w,600:300"
                        layoutParams.width = 0
                        layoutParams.height = MyApplication.getContext().dpToPx(54f).toInt()
                        it.layoutParams = layoutParams
                        it.setBackgroundResource(R.drawable.loading_counter)
                    }
                    else -> {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        // Same rule: 500:700 at 72 dp tall gives about 51 dp wide.
                        layoutParams.dimensionRatio = "w,500:700"
                        layoutParams.width = 0
                        layoutParams.height = MyApplication.getContext().dpToPx(72f).toInt()
                        it.layoutParams = layoutParams
                        it.setBackgroundResource(R.drawable.loading_takeout)
                    }
                }
                val animation = it.background
                // Backgrounds that are Animatable are started here; others stay static.
                if (animation is Animatable) {
                    animation.start()
                }
            }

            view.findViewById<TextView>(R.id.tvOK).setOnClickListener {
                // Clearing the flag first makes any later polling call return at once, so the
                // alert is not shown again for this order.
                AppCache.isBuzzerOrderEnablePoll = false
                sendLorrovia()
                TrackUtil.buzzerMessageDismiss()
                dialog.dismiss()
            }
            dialog.setOnDismissListener {
                alertDialog = null
            }
            dialog.show()
            // Stored after show() so dismissAlert only ever sees a dialog that was shown.
            alertDialog = dialog
            TrackUtil.buzzerMessageImpression()
        } catch (ex: Exception) {
            // The notification has ended polling, so it is polled again, as after a failed request,
            // and the alert is shown once a screen can take it.
            FirebaseCrashlytics.getInstance().recordException(ex)
            // This replaces pollJob without cancelling the previous value.
            pollJob = GlobalScope.launch(Dispatchers.Main) {
                delay(30000L)
                polling()
            }
        }
    }

    /**
     * Stops the current round and forgets the dialog without dismissing it, so a dialog still on
     * screen can no longer be closed through dismissAlert.
     */
    fun cancelJob() {
        pollJob?.cancel()
        pollJob = null
        alertDialog = null
    }

    fun dismissAlert() {
        // Grab, null, dispatch-dismiss on the main thread.
        val dialog = alertDialog ?: return
        // Clearing before dispatch makes a second call return early instead of dismissing twice;
        // any exception from dismiss is ignored.
        alertDialog = null
        GlobalScope.launch(Dispatchers.Main) { try { dialog.dismiss() } catch (_: Exception) {} }
    }

    /**
     * True only when an order is cached and the poll flag is set. The flag is never set to true
     * here.
     */
    fun pollEnable(): Boolean {
        // No overflow order to track: clear the flag so polling stops.
        if (OverFlowCache.overFlowOrder == null) {
            AppCache.isBuzzerOrderEnablePoll = false
            return false
        }
        if (!AppCache.isBuzzerOrderEnablePoll) return false
        return true
    }

    fun polling() {
        if (!pollEnable()) return
        // When called from inside a running round, this cancels that round's own job. The new job
        // below is launched separately in GlobalScope, so the chain goes on.
        if (pollJob?.isActive == true) pollJob?.cancel()
        pollJob = GlobalScope.launch(Dispatchers.Main) {
            // Snapshot the order at start so the error log still names it
            // if the cache is cleared while polling.
            val pollingOrder = OverFlowCache.overFlowOrder
            try {

                val input =
                    McdOrder.GetOrderBuzzerNotificationInput.newBuilder()
                        .setOrderToken(pollingOrder?.orderToken ?: "").build()

                when (val result = OrderRepository.getBuzzerOrderInfo(mcdStore, input)) {
                    is Results.Failure -> {
                        FirebaseCrashlytics.getInstance().recordException(Throwable("order ${pollingOrder?.displayOrderNumber} getOrderBuzzerNotification error: ${result.error.message}"))
                        delay(30000L)
                        // A failed request is retried every 30 s for as long as pollEnable allows.
                        polling()
                    }
                    is Results.Success -> {
                        val buzzer = result.data
                        if (buzzer.hasOrderBuzzerNotification()) {
                            showBuzzerAlert()
                        } else {
                            // When the server ends polling without a notification, the flag is
                            // cleared so later polling calls stop too.
                            if (buzzer.isEndPolling) {
                                AppCache.isBuzzerOrderEnablePoll = false
                            } else {
                                val seconds = buzzer.nextPollDelay.seconds
                                // nextPollDelay of 5 s waits 5000 ms before the next round. A
                                // delay of 0 or less ends the chain without clearing the flag, so
                                // only startPolling or a direct polling call restarts it.
                                if (seconds > 0) {
                                    delay(seconds * 1000L)
                                    polling()
                                }
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
                // Also catches the null store from mcdStore and any repository exception, and
                // retries the same way as a failed request.
                FirebaseCrashlytics.getInstance().recordException(Throwable("order ${pollingOrder?.displayOrderNumber} getOrderBuzzerNotification error: ${ex.message}"))
                delay(30000L)
                polling()
            }
        }
        pollJob?.start()
    }

    /**
     * Arms the buzzer poll flag if the cached order is buzzer-eligible and
     * starts the poller.
     */
    fun startPolling() {
        // Does nothing when no order is cached or the order is not buzzer-enabled, leaving the
        // flag as it was.
        OverFlowCache.overFlowOrder?.let {
            if (it.buzzerEnable()) {
                AppCache.isBuzzerOrderEnablePoll = true
                polling()
            }
        }
    }
}
