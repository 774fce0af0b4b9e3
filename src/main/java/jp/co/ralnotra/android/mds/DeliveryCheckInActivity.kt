/*
 * Shows the live status screen for one delivery order. Setup restores the order and config from
 * caches and intent extras, wires the header, footer dialogs, step indicators and map, and then
 * starts status polling in the view model. After that, the view model's LiveData and flows drive
 * the screen: orderProgress picks one of four steps and swaps the status image for the map while
 * delivering. Cancel, update and refund results either show a one-button dialog or post EventBus
 * events and finish. Mutable fields hold open dialogs, gif-loaded flags, the previous progress and
 * a waiting flag, so later callbacks can dismiss earlier dialogs and avoid replaying one-shot
 * animations. Lifecycle callbacks pair up the map, the auto-close timer, EventBus and local
 * broadcast receivers.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckinBinding
import jp.co.ralnotra.android.event.CloseMdsMainActEvent
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.MdsCancelOrderEvent
import jp.co.ralnotra.android.event.mds.CloseMdsDelayPopupEvent
import jp.co.ralnotra.android.event.mds.ResetDeliveryOrderEvent
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.mds.map.DeliveryMapConfigCalculator
import jp.co.ralnotra.android.mds.map.DeliveryMapRenderer
import jp.co.ralnotra.android.mds.map.ScreenMetrics
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getCallCenterPhone
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.SpUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.LorroviaManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.DeliveryCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.SorryDialogFragment
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.webview.KodoWebActivity
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import unnamed.JoinMMRFeedBackDialogFragment
import unnamed.OpenStatus
import unnamed.openStatus

/**
 * Acts as the MMRCheckoutViewModelDelegate, so the checkout view model asks this screen for the
 * email, the login state and where to show the rewards banner.
 */
class DeliveryCheckInActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        /**
         * Intent extra keys read by MainActivity, or read from this activity's own intent, when
         * moving between screens.
         */
        const val EX_DELIVERY_ORDER_CANCELED = "delivery_order_canceled"
        const val EX_DELIVERY_ORDER_OPENING_FROM_LINK = "delivery_order_opening_from_link"
        const val EX_DELIVERY_ORDER_BACK_TO_HOME = "delivery_order_back_to_home"
        const val EX_DELIVERY_ORDER_BACK_TO_HOME_TO_DELIVERY_TAB =
            "delivery_order_back_to_home_to_delivery_tab"
        /**
         * Shared-preferences key that stores the order code whose completed event was already
         * sent; see isSameDeliveryOrder.
         */
        const val THE_SENT_DELIVERY_ORDER = "the_sent_delivery_order"
        private const val TAG_CANCEL = "MDS_CANCEL"
    }

    /**
     * Assigned in initViews; every observer and footer action goes through it, so nothing may
     * touch it before initViews runs.
     */
    private lateinit var viewModel: DeliveryCheckInViewModel
    lateinit var checkInBinding: ActivityDeliveryCheckinBinding
    private lateinit var orderListViewModel: DeliveryOrderListViewModel
    private var storeViewModel: StoreViewModel? = null
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null
    /**
     * Limits the ten-minute delay popup to once for this activity instance, however often
     * delayMillisObs emits.
     */
    private var isDelayAlertShowed: Boolean = false
    /**
     * Holds the four step indicators in display order; selectProgressView indexes it from 0 to 3.
     */
    private val progressViews = mutableListOf<View>()
    /**
     * Posts work from the Timer thread, and the delayed donation fade-out, onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * True in the three states before DELIVERED. It gates the delivery confirm note and the
     * notification-settings prompt.
     */
    private var orderIsWaiting = false
    /**
     * Set after the first load of each play-once gif, so repeated emissions of the same state do
     * not restart the animation.
     */
    private var orderAcceptedGifLoaded = false
    private var orderDeliveredGifLoaded = false
    /**
     * Progress from the previous updateOrderProgress call. DELIVERING uses it to run its
     * first-entry work only once.
     */
    private var lastOrderProgress: OrderProgress? = null
    /**
     * Set just before finishing to open the update-order menu; onDestroy then leaves the cart
     * items in place for that flow.
     */
    private var isUpdatingOrder = false
    /**
     * Non-null only between startAutoCloseTimer and stopAutoCloseTimer.
     */
    private var autoCloseTimer: Timer? = null
    /**
     * Dialog handles are kept so that later state changes can dismiss whichever confirmation or
     * result dialog is still open.
     */
    private var deliveryShortageDialog: DeliveryShortageDialog? = null
    private var cancelOrderDialog: Dialog? = null
    private var redisplayCancelDialog: Dialog? = null
    private var updateOrderDialog: Dialog? = null
    private var cancelUpdateResultDialog: Dialog? = null
    /**
     * Set only inside the getMapAsync callback; null until the map is ready.
     */
    private var mapView: GoogleMap? = null
    private var currentLocationMarker: Marker? = null
    internal var mapRenderer: DeliveryMapRenderer? = null
    var screenMetrics: ScreenMetrics? = null

    /**
     * Tells the base activity which layout to inflate; initViews casts the binding to its
     * generated type.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_delivery_checkin
    }

    /**
     * Left empty; all setup happens in the overload that also receives savedInstanceState.
     */
    override fun initViews(binding: ViewDataBinding) {

    }

    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The registration check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Seeds the shared cart with the cached delivery items so the order list shows what was
        // ordered.
        Cart.sharedInstance().clearAndSetOrderItems(OverFlowCache.deliveryCartItem)

        LorroviaManager.setFragmentManager(supportFragmentManager)
        // The factory lambda runs only when no instance exists. The delegate is set again in also
        // because get can return an instance kept across recreation that still points at an older
        // activity.
        mmrCheckoutViewModel = ViewModelProvider(this, ViewModelFactory {
            DeliveryCheckoutViewModel(delegate = this)
        }).get(DeliveryCheckoutViewModel::class.java).also { it.delegate = this }
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore(true)
        viewModel = ViewModelProviders.of(
            this,
            jp.co.ralnotra.android.view.mop.utils.ViewModelFactory(this)
        ).get(DeliveryCheckInViewModel::class.java)
        // Runs before anything reads mcdOrder, mcdStore, mcdOrderAddress or mcdDropOff below.
        viewModel.restoreFromOverFlowCache()
        // Reads the extra under the key "formCheckOut" as spelled here.
        viewModel.fromCheckout = intent.getBooleanExtra("formCheckOut", false)
        // The intent's config wins over the cached one. The result is marked authorized and
        // written back to the cache, so later openings without the extra see the same config.
        viewModel.mdsConfig = intent.getParcelableExtra<MdsConfig>("mds_config")
                ?: OverFlowCache.deliveryOrderConfig
        viewModel.mdsConfig?.isAuthorized = true
        OverFlowCache.saveDeliveryOrderConfig(viewModel.mdsConfig)
        // Hands the view model to the base activity.
        baseViewModel = viewModel
        storeViewModel?.store?.let {
            Cart.sharedInstance().selectedStore = it
        }
        // The store and config must be set on the order list view model before loadData, which
        // uses them.
        orderListViewModel = DeliveryOrderListViewModel.newInstance().apply {
            apiStore = viewModel.mcdStore
            mdsConfig = viewModel.mdsConfig
            loadData()
        }
        // The cast holds because getLayoutResId returns the layout this binding class is generated
        // from.
        checkInBinding = binding as ActivityDeliveryCheckinBinding

        // When checkout data loads, records the first-order reward for the user's email; it does
        // nothing when there is no email.
        mmrCheckoutViewModel?.loadData {
            vmGetEmail()?.let { emailAddress ->
                MMRState.addFirstOrderRewardCached(emailAddress)
            }
        }

        checkInBinding.apply {
            storeViewModel = this@DeliveryCheckInActivity.storeViewModel
            orderListViewModel = this@DeliveryCheckInActivity.orderListViewModel

            //  title
            mcdToolBar.setTitle(R.string.mds_order_status_page_title).hideIvLeftImage()

            //  order Number
            orderNumber.text = viewModel.mcdOrder?.orderCode
            // Long press copies the order code. copyToClipboard's Boolean becomes the listener's
            // result, so a failed copy does not consume the long click.
            orderNumber.setOnLongClickListener {
                copyToClipboard(orderNumber.text.toString())
            }

            //  destination address
            destinationAddressName.text = viewModel.mcdOrderAddress?.toDisplayName()

            //  payment
            payment.text = viewModel.mcdOrder?.paymentMethod?.let { getPaymentText(it) }

            //  includeOrderList
            includeOrderList.rvOrderList.isNestedScrollingEnabled = false

            //  Kodo banner
            kodoBannerImage.apply {
                // Picks the Japanese or English banner artwork by the current app language.
                setImageResource(if (LanguageManager.isJp()) R.drawable.img_kodo_banner else R.drawable.ic_banner_kodo_en)
            }

            // Taps do nothing for logged-out users.
            kodoBanner.setOnClickListener {
                if (AuthenticationManager.isLoggedIn()) {
                    KodoWebActivity.start(this@DeliveryCheckInActivity)
                }
            }

            // The insertion order fixes the step index: 0 arranging, 1 cooking, 2 delivering, 3
            // delivered.
            progressViews.add(progress1)
            progressViews.add(progress2)
            progressViews.add(progress3)
            progressViews.add(progress4)

            // These run after progressViews is filled. initMap also sets screenMetrics, which the
            // map renderer and state collector need.
            initMdsOrderEdt()
            updateDeliveryConfirmNote()
            initRecipientAndDropOff()
            initMap(savedInstanceState, this)

            //  footer
            deliveryCheckinFooter.apply {
                // Underlines the whole label by spanning from 0 to its length.
                cancelOrder.apply {
                    val input = text
                    val content = SpannableString(input)
                    content.setSpan(
                        UnderlineSpan(),
                        0,
                        input.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = content
                }

                // The confirmation's OK starts viewModel.cancelOrder. Its outcome arrives later
                // through the observers in initObservers, not through a return value.
                cancelOrder.setOnClickListener {
                    cancelOrderDialog = DialogUtils.showTwoButtonsAlertDialog(
                        context = this@DeliveryCheckInActivity,
                        titleTextId = R.string.mds_checkin_cancel_order_title,
                        messageTextId = R.string.mds_checkin_cancel_order_message,
                        okButtonTextId = R.string.mds_cancel_order,
                        okButtonClickAction = {
                            viewModel.cancelOrder()
                            TrackUtil.mdsTapCancelOrder()
                        },
                        cancelButtonTextId = R.string.mds_checkin_alert_continue_order
                    )
                }
                // Same underline treatment for the alternate cancel link, which is shown only
                // while redisplayCancelButton is true.
                redisplayCancelOrder.apply {
                    val input = text
                    val content = SpannableString(input)
                    content.setSpan(
                        UnderlineSpan(),
                        0,
                        input.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = content
                }

                // Alternate cancel path: same title, but with the hint message, and it calls
                // redisplayCancelOrder instead of cancelOrder.
                redisplayCancelOrder.setOnClickListener {
                    redisplayCancelDialog = DialogUtils.showTwoButtonsAlertDialog(
                        context = this@DeliveryCheckInActivity,
                        titleTextId = R.string.mds_checkin_cancel_order_title,
                        messageTextId = R.string.mds_checkin_cancel_order_hint,
                        okButtonTextId = R.string.mds_cancel_order,
                        okButtonClickAction = {
                            viewModel.redisplayCancelOrder()
                            TrackUtil.mdsTapCancelOrder()
                        },
                        cancelButtonTextId = R.string.mds_checkin_alert_continue_order
                    )
                }

                // The outcome of cancelAndUpdate comes back through the isOrderUpdate observer.
                updateOrder.setOnClickListener {
                    updateOrderDialog = DialogUtils.showTwoButtonsAlertDialog(
                        context = this@DeliveryCheckInActivity,
                        titleTextId = R.string.mds_checkin_update_order_title,
                        messageTextId = R.string.mds_checkin_update_order_message,
                        okButtonTextId = R.string.mds_checkin_alert_update_order,
                        okButtonClickAction = {
                            viewModel.cancelAndUpdate()
                        },
                        cancelButtonTextId = R.string.mds_checkin_alert_continue_order
                    )
                }
            }
            // Also called from onResume so the late-night wording and the opening hours are
            // rebuilt whenever the screen returns.
            updateFooterPhoneNumber()

            val isFromMdsCheckout = intent.getBooleanExtra("from_mds_checkout", false)
            val isFromHomeBanner = intent.getBooleanExtra("from_home_banner", false)
            val isFirstOptIn = intent.getBooleanExtra("mmr_first_opt_in", false)

            // Updating stays enabled only when from_mds_checkout is true and from_home_banner is
            // false. For example, checkout plus banner (true, true) disables it, as does any
            // arrival not from checkout.
            if (!isFromMdsCheckout || isFromHomeBanner) {
                disableUpdateOrderViews()
            }

            // The purchase is tracked only on the arrival straight from checkout, not on later
            // reopenings.
            if (isFromMdsCheckout) {
                TrackUtil.mdsPurchase()
            }

            // Tracks the opt-in and shows the feedback dialog on top of this screen.
            if(isFirstOptIn){
                TrackUtil.mmrOptIn(TrackUtil.EntryPoint.MDS_CHECKOUT, true, null)
                JoinMMRFeedBackDialogFragment.show(supportFragmentManager)
            }

            // Both branches return to MainActivity with CLEAR_TOP and finish. A delivered order
            // resets the delivered-time record; any other state stops status polling first.
            // AutoCloseTimerTask also triggers this listener through performClick.
            backToHome.setOnClickListener {
                Cart.sharedInstance().clearOrderItems()
                if (viewModel.orderProgress.value == OrderProgress.DELIVERED) {
                    OrderCache.resetOrderDeliveredTimeRecord()
                    val intent = Intent(this@DeliveryCheckInActivity, MainActivity::class.java)
                    intent.putExtra(EX_DELIVERY_ORDER_BACK_TO_HOME, true)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // A negative request code means no result is delivered back, so this behaves
                    // like startActivity.
                    startActivityForResult(intent, -1)
                    finish()
                } else {
                    viewModel.stopPullDeliveryStatus()
                    val intent = Intent(this@DeliveryCheckInActivity, MainActivity::class.java)
                    intent.putExtra(EX_DELIVERY_ORDER_BACK_TO_HOME, true)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, -1)
                    finish()
                }
            }

            // Underlines the store-details link by setting its paint flags.
            storeOvf.apply {
                tvStoreDetails.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                tvStoreDetails.paint.isAntiAlias = true
            }

            // Opens store details for the current store; nothing happens while storeViewModel is
            // null.
            storeOvf.tvStoreDetails.setOnClickListener {
                this@DeliveryCheckInActivity.storeViewModel?.let {
                    val intent = Intent(
                        this@DeliveryCheckInActivity,
                        StoreDetailsActivity::class.java
                    )
                    intent.putExtra("store", it.store)
                    intent.putExtra("isFromStore", false)
                    intent.putExtra("isFromMds", true)
                    startActivity(intent)
                }
            }
        }

        // Observers are attached only after the views exist, because their callbacks write into
        // checkInBinding.
        initObservers()

        // Polling starts after the observers are in place, so the first status emission is
        // rendered.
        viewModel.startPullDeliveryStatus()

        // Reset openingMdsOrderFromLink after opening from an MDS order link
        if (intent.getBooleanExtra(EX_DELIVERY_ORDER_OPENING_FROM_LINK, false)) {
            // Clears the global flag only when this launch came from an order link and the flag is
            // still set.
            if (GlobalVarMgr.openingMdsOrderFromLink) {
                GlobalVarMgr.openingMdsOrderFromLink = false
            }
        }
    }

    /**
     * Email from the stored user config; null leads the loadData callback to skip the reward
     * record.
     */
    override fun vmGetEmail(): String? = ContentsManager.Preference.getUserConfig().email

    private fun updateFooterPhoneNumber() {
        checkInBinding.deliveryCheckinFooter.apply {
            emailConfirmPhoneCall.apply {
                movementMethod = LinkMovementMethod.getInstance()
                // The callback receives the store number first or the call-center number second.
                // It dials whichever is non-null through a tel: URI, and any exception from
                // startActivity, such as a device with no dialer, is ignored.
                text = getPhoneText { mainPhone, fallbackPhone ->
                    val target = mainPhone ?: fallbackPhone
                    if (target != null) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("tel:$target")
                            startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the footer text, then finds the help-link text and each phone number with indexOf and
     * attaches a ClickableSpan over each match. Only the first occurrence of each string is
     * linked, and a string not found is left plain.
     */
    private fun getPhoneText(callback: (String?, String?) -> Unit): Spannable {
        val storePhone = storeViewModel?.getPhoneNumber() ?: ""
        val callCenterPhone = viewModel.mcdStore?.getCallCenterPhone() ?: ""
        val openingHours = formatCallCenterOpeningHours()
        val isInMdsLateNightHours = isInMdsLateNightHours()
        val isImmediateOrder = viewModel.mdsConfig?.isImmediateOrder

        // During late-night hours for an immediate order, the text includes only the store phone.
        // Otherwise it includes both numbers and the call-center hours. A null isImmediateOrder
        // counts as false.
        val text = if (isInMdsLateNightHours && isImmediateOrder == true) {
            getString(
                R.string.mds_phone_call_for_order_late_night,
                storePhone
            )
        } else {
            getString(
                R.string.mds_phone_call_for_order,
                storePhone,
                callCenterPhone,
                openingHours
            )
        }
        val linkText = if (isInMdsLateNightHours && isImmediateOrder == true) {
            getString(R.string.mds_phone_call_for_order_late_night_link)
        } else {
            getString(R.string.mds_phone_call_for_order_link)
        }
        val spanText = SpannableString(text)
        // If a translation does not contain the link text, indexOf returns -1 and no link span is
        // added.
        val linkIndex = text.indexOf(linkText)
        if (linkIndex >= 0) {
            spanText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebPageManager.openExternalBrowser(
                            this@DeliveryCheckInActivity,
                            "https://support.example/hc/ja/articles/360004070575"
                        )
                    }

                    // Overriding updateDrawState replaces ClickableSpan's default styling, so only
                    // the underline is applied and the link color is not.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                },
                linkIndex,
                linkIndex + linkText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The isNotEmpty check matters because indexOf of an empty string returns 0, which would
        // otherwise add a zero-length span at the start.
        val callCenterIndex = text.indexOf(callCenterPhone)
        if (callCenterPhone.isNotEmpty() && callCenterIndex >= 0) {
            spanText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callback(null, callCenterPhone)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                },
                callCenterIndex,
                callCenterIndex + callCenterPhone.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // In the late-night text only the store number appears, so the call-center lookup above
        // usually finds nothing while this one matches.
        val storeIndex = text.indexOf(storePhone)
        if (storePhone.isNotEmpty() && storeIndex >= 0) {
            spanText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callback(storePhone, null)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                },
                storeIndex,
                storeIndex + storePhone.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanText
    }

    /**
     * Picks the delivery-time text in priority order. A positive estimatedDeliveryAt comes first,
     * using a five- or ten-minute window. Next comes the immediate order's creation-time estimate,
     * then the scheduled order's estimate. A null config leaves the text unchanged.
     */
    private fun initMdsOrderEdt() {
        val edtMdsConfig = viewModel.mdsConfig ?: OverFlowCache.deliveryOrderConfig
        if (edtMdsConfig != null) {
            edtMdsConfig.estimatedDeliveryAt?.let { edt ->
                if (edt > 0) {
                    // Five minutes while delivering, ten otherwise; see deliveryWindowMinutes.
                    val duration = deliveryWindowMinutes(edtMdsConfig)
                    // The value is passed straight to DateTime, which reads a long as epoch
                    // milliseconds.
                    val edtDateTime = DateTime(edt, DateTimeZone.getDefault())
                    checkInBinding.estimatedDeliveryTime.text =
                        MdsUtils.getFullDeliveryTimeRange(
                            edtDateTime,
                            getString(R.string.mds_date_format_yyyy_mm_dd),
                            duration,
                            "-"
                        )

                    // While delivering with isLessThan100, replaces the range with one built from
                    // the current time and a five-minute span. It joins parts[0] and parts[2] with
                    // " -", so the returned list must have at least three elements.
                    if (edtMdsConfig.isDelivering && edtMdsConfig.isLessThan100) {
                        val current = DateTime.now()
                        val formatStr = MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd)
                        val parts = MdsUtils.getDeliveryTimeParts(current, formatStr, 5)
                        val timeStr = "${parts[0]} -${parts[2]}"
                        checkInBinding.estimatedDeliveryTime.text = timeStr
                    }
                    // Returning here skips the immediate and scheduled fallbacks below.
                    return
                }
            }

            if (edtMdsConfig.isImmediateOrder) {
                val edtDateTime = DateTime(edtMdsConfig.estimatedDeliveryOfCreationAt)
                checkInBinding.estimatedDeliveryTime.text =
                    MdsUtils.getFullDeliveryTimeRange(
                        edtDateTime,
                        getString(R.string.mds_date_format_yyyy_mm_dd),
                        "-"
                    )
            } else if (edtMdsConfig.isScheduleOrder) {
                checkInBinding.estimatedDeliveryTime.text =
                    MdsUtils.getFullDeliveryTimeRange(
                        edtMdsConfig.scheduleOrderEdt!!,
                        getString(R.string.mds_date_format_yyyy_mm_dd),
                        "-"
                    )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRecipientAndDropOff() {
        val edtMdsConfig = viewModel.mdsConfig ?: OverFlowCache.deliveryOrderConfig
        if (edtMdsConfig != null) {
            if (edtMdsConfig.isDropOff) {
                checkInBinding.dropOffCheck.setText(R.string.mds_config_checked)
            } else {
                checkInBinding.dropOffCheck.setText(R.string.mds_config_unchecked)
            }

            // A cash payment overrides the checked or unchecked text set just above with the cash
            // note.
            viewModel.mcdOrder?.paymentMethod?.let {
                if (it.hasCash()) {
                    checkInBinding.dropOffCheck.setText(R.string.mds_checkin_delivered_cash_note)
                }
            }

            // The location row is shown only when a location exists and is not blank after
            // trimming; for example, "   " hides it.
            if (viewModel.mcdDropOff?.hasDeliveryLocation() == true &&
                !viewModel.mcdDropOff?.deliveryLocation?.trim().isNullOrBlank()
            ) {
                checkInBinding.preferredDeliveryLocationTitle.visibility = View.VISIBLE
                checkInBinding.preferredDeliveryLocationLayout.visibility = View.VISIBLE
                checkInBinding.preferredDeliveryLocation.text =
                    viewModel.mcdDropOff?.deliveryLocation
            } else {
                checkInBinding.preferredDeliveryLocationTitle.visibility = View.GONE
                checkInBinding.preferredDeliveryLocationLayout.visibility = View.GONE
            }
        }
    }

    private fun initObservers() {
        // When true, posts events and finishes. When false, shows a dialog whose close button
        // greys out the footer actions. isOrderCanceled is nullable, so this observer is attached
        // only when it exists.
        viewModel.isOrderCanceled?.observe(this) { result ->
            when (result) {
                true -> {
                    EventBus.getDefault().post(GoHomeEvent(true))
                    // Sticky posts reach subscribers that register after this activity has
                    // finished.
                    EventBus.getDefault().postSticky(CloseMdsMainActEvent())
                    EventBus.getDefault()
                        .postSticky(MdsCancelOrderEvent())
                    finish()
                }
                false -> {
                    cancelUpdateResultDialog = DialogUtils.showOneButtonAlertDialog(
                        context = this@DeliveryCheckInActivity,
                        titleTextId = R.string.mds_cannot_cancel_order_title,
                        messageTextId = R.string.mds_cannot_cancel_update_order_message,
                        okButtonTextId = R.string.mds_dialog_close,
                        okButtonClickAction = {
                            disableCancelUpdateOrderViews()
                        }
                    )
                }
            }
        }

        // A removed order goes home with the same extras as the back button and resets the
        // delivered-time record.
        viewModel.isOrderRemoved?.observe(this) { remove ->
            if (remove) {
                OrderCache.resetOrderDeliveredTimeRecord()
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(EX_DELIVERY_ORDER_BACK_TO_HOME, true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivityForResult(intent, -1)
                finish()
            }
        }

        // On success, opens the store menu in update mode with the store bytes and current config.
        // isUpdatingOrder is set before finish so onDestroy keeps the cart. If mcdStore is null
        // the screen still finishes without opening the menu.
        viewModel.isOrderUpdate.observe(this) { update ->
            when (update) {
                true -> {
                    viewModel.mcdStore?.let { store ->
                        val intent = Intent(
                            this@DeliveryCheckInActivity,
                            MdsStoreMenuActivity::class.java
                        )
                        // The menu is told up front whether the store is closed now, from the
                        // store's computed open status.
                        val isStoreClosed = (store.store.toStore().openStatus() == OpenStatus.closed)
                        intent.putExtra(
                            "PARAM_NAME_SELECTED_IS_STORE_CLOSE",
                            isStoreClosed
                        )
                        intent.putExtra(
                            "PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT",
                            true
                        )
                        intent.putExtra("PARAM_MCD_STORE", store.store.toByteArray())
                        intent.putExtra("PARAM_NAME_PRODUCT_IS_OFFER", false)
                        intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", -1)
                        intent.putExtra("mds_config", viewModel.mdsConfig)
                        intent.putExtra("mds_update_order", true)
                        startActivityForResult(intent, -1)
                    }
                    isUpdatingOrder = true
                    finish()
                }
                false -> {
                    cancelUpdateResultDialog = DialogUtils.showOneButtonAlertDialog(
                        context = this@DeliveryCheckInActivity,
                        titleTextId = R.string.mds_cannot_update_order_title,
                        messageTextId = R.string.mds_cannot_cancel_update_order_message,
                        okButtonTextId = R.string.mds_dialog_close,
                        okButtonClickAction = {
                            disableCancelUpdateOrderViews()
                        }
                    )
                }
            }
        }

        // Each emission updates the step, the image and the footer; see updateOrderProgress.
        viewModel.orderProgress.observe(this) { progress ->
            updateOrderProgress(progress)
        }

        // Only a successful load with non-null bytes reaches loadDropOffImage, which also ignores
        // empty arrays.
        viewModel.dropOffImageBytes.observe(this) { bytes ->
            with(LoadEvent) {
                whenSuccess(bytes) {
                    if (it != null) {
                        loadDropOffImage(it)
                    }
                }
            }
        }

        // Resetting the value to false after showing keeps the dialog from appearing again when
        // the observer receives the same value later.
        viewModel.showForceCancelDialog?.observe(this) { show ->
            if (show) {
                showForceCancelDialog()
                viewModel.showForceCancelDialog?.postValue(false)
            }
        }

        viewModel.deliveryTimeObs.observe(this) {
            checkInBinding.estimatedDeliveryTime.text = it
        }

        viewModel.delayMillisObs.observe(this) {
            // The threshold is strict: 600,001 ms shows the popup, while exactly 600,000 ms does
            // not.
            if (it > TimeUnit.MINUTES.toMillis(10) && !isDelayAlertShowed) {
                val title = getString(R.string.delivery_delay_title)
                val message = if (viewModel.mdsConfig?.isLessThan100 == true) {
                    getString(
                        R.string.delivery_delay_subtitle_single,
                        viewModel.delayTimeRange
                    )
                } else {
                    getString(
                        R.string.delivery_delay_subtitle,
                        viewModel.delayTimeRange
                    )
                }
                val positiveBtn = getString(R.string.mds_dialog_ok_button)
                // Dismisses any ETA notification before the popup appears.
                MdsEtaNotificationManager.dismissIfShowing(this, "10-minute delay popup")
                SorryDialogFragment.show(
                    supportFragmentManager,
                    title,
                    message,
                    positiveBtn
                )
                isDelayAlertShowed = true
            }
        }

        // This value is in seconds and is scaled to milliseconds; for example, 90 becomes 90,000
        // ms. The window uses the current config's five- or ten-minute span.
        viewModel.estimatedDeliveryAt.observe(this) { edt ->
            if (edt != null) {
                val edtDateTime = DateTime(edt * 1000)
                val duration = deliveryWindowMinutes(viewModel.mdsConfig)
                checkInBinding.estimatedDeliveryTime.text =
                    MdsUtils.getFullDeliveryTimeRange(
                        edtDateTime,
                        getString(R.string.mds_date_format_yyyy_mm_dd),
                        duration,
                        "-"
                    )
            }
        }

        // The canceled and refunded signals share one dialog, differing only in the isRefunded
        // flag.
        viewModel.showCanceledDialog.observe(this) { show ->
            if (show) {
                showOrderCanceledDialog(isRefunded = false)
            }
        }

        viewModel.showRefundedDialog.observe(this) { show ->
            if (show) {
                showOrderCanceledDialog(isRefunded = true)
            }
        }

        // Shows the shortage dialog only when ending is true, no shortage dialog is already added,
        // and no canceled or refunded dialog has been requested. Open confirmation dialogs are
        // closed first; confirming in the shortage dialog cancels the order.
        viewModel.orderPendingInThe5MinutesBeforeEnd.observe(this) { ending ->
            val isAlreadyCanceled = viewModel.showCanceledDialog.value == true ||
                viewModel.showRefundedDialog.value == true
            if (ending) {
                val dialog = deliveryShortageDialog
                if (dialog == null || !dialog.isAdded) {
                    if (!isAlreadyCanceled) {
                        dismissCancelConfirmDialogs()
                        deliveryShortageDialog = DeliveryShortageDialog.show(supportFragmentManager) {
                            viewModel.cancelOrder()
                        }
                    }
                }
            }
        }

        // Dismisses the shortage dialog only while it is attached, to avoid dismissing a fragment
        // that is not added.
        viewModel.closeDeliveryShortageDialog.observe(this) { close ->
            if (close) {
                val dialog = deliveryShortageDialog
                if (dialog != null && dialog.isAdded) {
                    deliveryShortageDialog?.dismiss()
                }
            }
        }

        // Shows the donation thanks block and plays its animation only when show is true.
        orderListViewModel.showDonationAtPickUp.observe(this) { show ->
            checkInBinding.llDonationThanks.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                handleDonation()
            }
        }

        // A null or empty note hides the view instead of showing blank text.
        viewModel.pilotStoreNote.observe(this) { note ->
            if (!note.isNullOrEmpty()) {
                checkInBinding.pilotStoreNote.text = note
                checkInBinding.pilotStoreNote.visibility = View.VISIBLE
            } else {
                checkInBinding.pilotStoreNote.visibility = View.GONE
            }
        }

        // The mask view covers the screen while cancelling, blocking taps until loading ends.
        viewModel.cancelLoading.observe(this) { isOn ->
            if (isOn) {
                checkInBinding.cancelLoadingContainer.show()
                checkInBinding.cancelLoadingMaskView.visibility = View.VISIBLE
            } else {
                checkInBinding.cancelLoadingContainer.hide()
                checkInBinding.cancelLoadingMaskView.visibility = View.GONE
            }
        }

        // When true, swaps the normal footer actions for the alternate cancel block and re-applies
        // the underline. When false, hides that block and restores the normal actions only while
        // the order is still WAITING_ARRANGEMENT.
        viewModel.redisplayCancelButton.observe(this) { show ->
            checkInBinding.deliveryCheckinFooter.apply {
                if (show) {
                    updateOrderTips.visibility = View.GONE
                    hideOrderOperationBlock()
                    redisplayCancelBlock.visibility = View.VISIBLE
                    val input = redisplayCancelOrder.text
                    val content = SpannableString(input)
                    content.setSpan(
                        UnderlineSpan(),
                        0,
                        input.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    redisplayCancelOrder.text = content

                } else {
                    hideRedisplayCancelBlock()
                    if (viewModel.orderProgress.value == OrderProgress.WAITING_ARRANGEMENT) {
                        updateOrderTips.visibility = View.VISIBLE
                        orderOperationBlock.visibility = View.VISIBLE
                    }
                }
            }
        }

        // SUCCESS mirrors the isOrderCanceled true path. Every failure kind shows the same dialog,
        // and a null value does nothing.
        viewModel.cancelFlowResult.observe(this) { result ->
            when (result) {
                CancelFlowResult.SUCCESS -> {
                    EventBus.getDefault().post(GoHomeEvent(true))
                    EventBus.getDefault().postSticky(CloseMdsMainActEvent())
                    EventBus.getDefault().postSticky(MdsCancelOrderEvent())
                    finish()
                }
                CancelFlowResult.ALREADY_PICKED_UP -> {
                    cancelUpdateResultDialog = DialogUtils.showOneButtonAlertDialog(
                        context = this@DeliveryCheckInActivity,
                        titleTextId = R.string.mds_cannot_cancel_order_title,
                        messageTextId = R.string.mds_cannot_cancel_update_order_message,
                        okButtonTextId = R.string.mds_dialog_close,
                        okButtonClickAction = {
                            disableCancelUpdateOrderViews()
                        }
                    )
                }
                CancelFlowResult.CANCEL_REQUEST_FAILED,
                CancelFlowResult.POLL_ERROR,
                CancelFlowResult.POLL_UNEXPECTED_STATUS -> {
                    cancelUpdateResultDialog = DialogUtils.showOneButtonAlertDialog(
                        context = this@DeliveryCheckInActivity,
                        titleTextId = R.string.mds_cannot_cancel_order_title,
                        messageTextId = R.string.mds_cannot_cancel_update_order_message,
                        okButtonTextId = R.string.mds_dialog_close,
                        okButtonClickAction = {
                            disableCancelUpdateOrderViews()
                        }
                    )
                }
                null -> Unit
            }
        }
    }

    /**
     * Maps each progress value to a step index, a status image or the map, title texts, footer
     * visibility and tracking. It records the value in lastOrderProgress afterwards, so the next
     * call can tell a repeat from a change.
     */
    private fun updateOrderProgress(progress: OrderProgress) {
        // The view model decides the pilot-store note for each new progress; the pilotStoreNote
        // observer shows it.
        viewModel.checkPilotStoreNote(progress)
        when (progress) {
            OrderProgress.WAITING_ARRANGEMENT -> {
                selectProgressView(0)
                updateStatusImageView(
                    imageRes = R.drawable.gif_mds_accepted,
                    gifPlayOnce = true,
                    gifHasLoaded = orderAcceptedGifLoaded
                )
                // The flag is set after the call, so the first entry plays the gif and later
                // entries skip reloading it.
                orderAcceptedGifLoaded = true
                updateStatusTitleDec(
                    statusTitle = getString(R.string.mds_checkin_status_arranging_driver_title),
                    statusDec = getString(R.string.mds_checkin_status_arranging_driver_dec)
                )
                checkInBinding.deliveryCheckinFooter.apply {
                    updateOrderTips.visibility = View.VISIBLE
                    orderOperationBlock.visibility = View.VISIBLE
                }
                checkInBinding.kodoBanner.visibility = View.GONE
                orderIsWaiting = true
                updateDeliveryConfirmNote()

                TrackUtil.mdsOrderAccepted(progress)
            }
            OrderProgress.MEAL_PREPARING -> {
                selectProgressView(1)
                updateStatusImageView(imageRes = R.drawable.img_mds_checkin_cooking)
                updateStatusTitleDec(
                    statusTitle = getString(R.string.mds_checkin_status_cooking_title),
                    statusDec = getString(R.string.mds_checkin_status_cooking_dec)
                )
                checkInBinding.deliveryCheckinFooter.updateOrderTips.visibility = View.GONE
                hideOrderOperationBlock()
                checkInBinding.kodoBanner.visibility = View.GONE
                orderIsWaiting = true
                updateDeliveryConfirmNote()

                TrackUtil.mdsOrderStarted(progress)
            }
            OrderProgress.DELIVERING -> {
                // True when DELIVERING repeats. The title, map tip, delivery-time reset and
                // tracking then run only on the first entry into this state.
                val isOrderDelivering = lastOrderProgress == OrderProgress.DELIVERING
                selectProgressView(2)
                updateStatusImageView(showMap = true)
                if (!isOrderDelivering) {
                    updateStatusTitleDec(
                        statusTitle = getString(R.string.mds_checkin_status_delivering_title),
                        statusDec = getString(R.string.mds_checkin_status_delivering_dec_part1)
                    )
                    checkInBinding.tvMapStateTips.text = getString(R.string.mds_map_refresh_note_part1)
                    initMdsOrderEdt()
                }
                checkInBinding.deliveryCheckinFooter.updateOrderTips.visibility = View.GONE
                hideOrderOperationBlock()
                checkInBinding.kodoBanner.visibility = View.GONE
                orderIsWaiting = true
                updateDeliveryConfirmNote()

                if (!isOrderDelivering) {
                    TrackUtil.mdsDeliveryStarted(progress)
                }
            }
            OrderProgress.DELIVERED -> {
                selectProgressView(3)
                // Falls back to the cached config when the view model has none; a missing config
                // counts as not drop-off.
                val isDropOff = (viewModel.mdsConfig ?: OverFlowCache.deliveryOrderConfig)?.isDropOff == true
                updateStatusImageView(
                    imageRes = if (isDropOff) R.drawable.img_mds_checkin_delivered_drop_off else R.drawable.img_mds_checkin_delivered,
                    gifPlayOnce = true,
                    gifHasLoaded = orderDeliveredGifLoaded
                )
                orderDeliveredGifLoaded = true
                updateStatusTitleDec(
                    statusTitle = getString(if (isDropOff) R.string.mds_checkin_status_delivered_title_dropoff else R.string.mds_checkin_status_delivered_title),
                    statusDec = getString(R.string.mds_checkin_status_delivered_dec)
                )
                checkInBinding.deliveryCheckinFooter.updateOrderTips.visibility = View.GONE
                hideOrderOperationBlock()
                checkInBinding.kodoBanner.visibility = View.VISIBLE
                orderIsWaiting = false
                updateDeliveryConfirmNote()

                TrackUtil.mdsDeliveryCompleted(progress)

                // Sent at most once per order code, because DELIVERED can be emitted several
                // times.
                sendOrderCompletedEventByLorrovia()
                checkInBinding.tvOrderPrompt.text = getString(R.string.mds_checkin_delivered_order_promp)
                checkInBinding.ivMdsArrived.visibility = View.VISIBLE
                // Drops the cached delivery order once it is delivered.
                OverFlowCache.removeDeliveryOrder()
                // The timer later sends the user home once OrderCache reports more than two hours
                // since delivery.
                startAutoCloseTimer()
            }
        }
        lastOrderProgress = progress
    }

    /**
     * Compares before assigning so repeated progress emissions do not reset identical text.
     */
    fun updateStatusTitleDec(statusTitle: String, statusDec: String) {
        checkInBinding.apply {
            if (this.statusTitle.text != statusTitle) {
                this.statusTitle.text = statusTitle
            }
            if (this.statusDec.text != statusDec) {
                this.statusDec.text = statusDec
            }
        }
    }

    /**
     * Selects every indicator up to position and clears the rest. For example, 2 selects indexes 0
     * to 2 and clears 3, and -1 clears all four. Position must not exceed 3, or the first loop
     * indexes past the list.
     */
    private fun selectProgressView(position: Int) {
        if (position >= 0) {
            for (i in 0..position) {
                progressViews[i].isSelected = true
            }
        }
        for (i in position + 1 until progressViews.size) {
            progressViews[i].isSelected = false
        }
    }

    /**
     * Hides the confirm note and disclaimer for non-3pr stores, for users tagged as rejecting 3pr,
     * and once the order is no longer waiting; otherwise shows them. A null config leaves them
     * unchanged. It always ends by refreshing the notification prompt.
     */
    private fun updateDeliveryConfirmNote() {
        val edtMdsConfig = viewModel.mdsConfig ?: OverFlowCache.deliveryOrderConfig
        if (edtMdsConfig != null) {
            if (EdtStore.isNon3prStore(edtMdsConfig.storeType)
                || UserTagCache.isReject3PrUser()
                || !orderIsWaiting
            ) {
                checkInBinding.deliveryConfirmNote.visibility = View.GONE
                checkInBinding.deliveryConfirmDisclaimer.visibility = View.GONE
            } else {
                checkInBinding.deliveryConfirmNote.visibility = View.VISIBLE
                checkInBinding.deliveryConfirmDisclaimer.visibility = View.VISIBLE
            }
        }
        checkNotificationPermission()
    }

    /**
     * Hides the prompt once the order is delivered. With notifications enabled, it pushes the
     * current token when it differs from the config's fcmToken and hides the prompt. Only when
     * notifications are disabled does it show the prompt with an underlined settings link.
     */
    private fun checkNotificationPermission() {
        if (!orderIsWaiting) {
            checkInBinding.notificationGroup.visibility = View.GONE
            return
        }
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val notificationEnabled = notificationManagerCompat.areNotificationsEnabled()
        if (notificationEnabled) {
            val token = TokenCache.getToken()
            // A null token from TokenCache skips the update.
            if (token != null && token != viewModel.mdsConfig?.fcmToken) {
                viewModel.updateOrderMessagingToken()
            }
        }
        if (notificationEnabled) {
            checkInBinding.notificationGroup.visibility = View.GONE
            return
        }

        checkInBinding.notificationGroup.visibility = View.VISIBLE
        checkInBinding.tvNotificationOpenSettings.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        checkInBinding.tvNotificationOpenSettings.setOnClickListener {
            // Tries the app notification settings screen first. If startActivity throws, it reuses
            // the same intent, keeping the earlier extras, for the app details screen.
            val intent = Intent()
            try {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivity(intent)
            } catch (e: Exception) {
                intent.action =
                    "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.putExtra("package", packageName)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        }
    }

    /**
     * Swaps the status image for the map; only DELIVERING asks for this.
     */
    fun showMapContent() {
        checkInBinding.mapLayout.visibility = View.VISIBLE
        checkInBinding.map.visibility = View.VISIBLE
        checkInBinding.gifImage.visibility = View.GONE
    }

    /**
     * Either shows the map or sizes and loads the status image. Play-once gifs that were already
     * loaded keep their layout update but are not reloaded; other images loop, with -1 as the loop
     * count.
     */
    private fun updateStatusImageView(
        imageRes: Int = 0,
        showMap: Boolean = false,
        gifPlayOnce: Boolean = false,
        gifHasLoaded: Boolean = false
    ) {
        if (showMap) {
            showMapContent()
            return
        }

        checkInBinding.mapLayout.visibility = View.GONE
        checkInBinding.map.visibility = View.GONE
        checkInBinding.gifImage.visibility = View.VISIBLE
        if (imageRes == R.drawable.img_mds_checkin_delivered_drop_off) {
            // Before the first layout the view width is 0, so the screen width is used instead.
            val imageWidth = checkInBinding.gifImage.width.takeIf { it > 0 }
                ?: resources.displayMetrics.widthPixels
            // Keeps a 750 by 468 aspect ratio for the drop-off image; for example, a width of 1080
            // gives a height of 673.
            val desiredHeight = (imageWidth * 468f / 750f).toInt()
            checkInBinding.gifImage.layoutParams.height = desiredHeight
        } else {
            checkInBinding.gifImage.layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.dp_234)
        }
        checkInBinding.gifImage.requestLayout()
        val loopPlayCount = if (gifPlayOnce) 1 else -1
        if (gifPlayOnce && gifHasLoaded) {
            return
        }

        ImageUtil.loadGif(
            imageRes,
            checkInBinding.gifImage.width,
            checkInBinding.gifImage,
            loopPlayCount
        )
    }

    /**
     * Forwards onCreate to the map view, then waits for the map asynchronously. A renderer is
     * built only when the address, store location and screen metrics are all known; any previous
     * renderer is released first. The location permission check runs either way.
     */
    private fun initMap(
        savedInstanceState: Bundle?,
        binding: ActivityDeliveryCheckinBinding
    ) {
        binding.apply {
            mapLayout.setScrollView(scrollView)
            map.onCreate(savedInstanceState)
            screenMetrics = ScreenMetrics.fromContext(this@DeliveryCheckInActivity)
            // Clears map state in the view model before the map is ready, so state from a previous
            // map is not rendered.
            viewModel.resetMapState()
            map.getMapAsync { googleMap ->
                mapView = googleMap
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.uiSettings.setAllGesturesEnabled(true)
                // Resumed here because onResume skips the map until mapView is set, which happens
                // only in this callback.
                map.onResume()
                val addressLatLng = viewModel.mdsConfig?.address?.let {
                    LatLng(it.latitude, it.longitude)
                }
                val storeLatLng = storeViewModel?.storeLatLang
                if (addressLatLng != null && storeLatLng != null && screenMetrics != null) {
                    val pathOverlay = DeliveryPathOverlay(this@DeliveryCheckInActivity, googleMap)
                    mapRenderer?.release()
                    mapRenderer = DeliveryMapRenderer(
                        this@DeliveryCheckInActivity,
                        googleMap,
                        pathOverlay,
                        screenMetrics!!
                    ).apply {
                        initMarkers(addressLatLng, storeLatLng)
                    }
                    // Camera idle and move events are forwarded to the renderer, which may be null
                    // after onDestroy.
                    googleMap.setOnCameraIdleListener {
                        mapRenderer?.onCameraChange()
                    }
                    googleMap.setOnCameraMoveListener {
                        mapRenderer?.onCameraMove()
                    }
                    // Tells the view model the map exists, then starts collecting map states to
                    // draw.
                    viewModel.onMapReady()
                    observeDeliveryMapState()
                }
                checkLocationPermission()
            }
        }
    }

    /**
     * Removes the previous marker before adding the new one, so at most one current-location
     * marker is on the map. Nothing happens before the map is ready.
     */
    private fun updateCurrentLocationMarker(currentLocation: LatLng) {
        if (mapView != null) {
            currentLocationMarker?.remove()
            val markerOptions = MarkerOptions().apply {
                position(currentLocation)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker))
            }
            currentLocationMarker = mapView?.addMarker(markerOptions)
            currentLocationMarker?.tag = "1"
        }
    }

    /**
     * Shows the drop-off image title and layout only for non-empty bytes; empty input leaves them
     * as they were.
     */
    private fun loadDropOffImage(bytes: ByteArray) {
        if (bytes.isNotEmpty()) {
            checkInBinding.dropLocationImageTitle.visibility = View.VISIBLE
            checkInBinding.dropLocationImageLayout.visibility = View.VISIBLE
            ImageUtil.loadByteArray(
                bytes.toTypedArray().toByteArray(),
                checkInBinding.deliveryLocationImage
            )
        }
    }

    /**
     * Runs in lifecycleScope, so collection stops when the activity is destroyed. collectLatest
     * drops work for a state once a newer one arrives.
     */
    private fun observeDeliveryMapState() {
        lifecycleScope.launch {
            viewModel.deliveryMapState.collectLatest { state ->
                // The calculator turns the raw state into what the renderer draws; null means
                // nothing to draw yet.
                val metrics = screenMetrics ?: return@collectLatest
                DeliveryMapConfigCalculator.calculate(state, metrics)?.let { mapRenderer?.render(it) }
            }
        }
    }

    /**
     * Formats the call-center hours, given as minutes since midnight, and returns an empty string
     * when there are none. For example, start 540 and end 1290 give "9:00～21:30" in Japanese and
     * "9:00am to 9:30pm" otherwise.
     */
    private fun formatCallCenterOpeningHours(): String {
        val operatingHours = viewModel.mcdStore?.store?.mcDeliveryCallCenter?.operatingHours
            ?: return ""
        val startTime = operatingHours.start
        val endTime = operatingHours.end
        return if (LanguageManager.isJp()) {
            "${startTime / 60}:${formatNum(startTime % 60)}～${endTime / 60}:${formatNum(endTime % 60)}"
        } else {
            val startHour24= startTime / 60
            val startMinutes = startTime % 60
            val endHour24=endTime / 60
            val endMinutes= endTime % 60
            val startHourApm= if (startHour24<12) "am" else "pm"
            val endHourApm= if (endHour24<12) "am" else "pm"
            // Hour 0 becomes 12 (am), and 12 stays 12 (pm); for example, 13 becomes 1pm.
            val startHour12=if(startHour24==0) 12 else if (startHour24>12) startHour24-12 else startHour24
            val endHour12=if(endHour24==0) 12 else if (endHour24>12) endHour24-12 else endHour24
            "$startHour12" +
                ":${formatNum(startMinutes)}"+
                startHourApm+
                " to "+
                "$endHour12:${formatNum(endMinutes)}"+
                endHourApm
        }
    }

    /**
     * Pads to two digits: 0 gives "00", 5 gives "05", and 30 gives "30".
     */
    private fun formatNum(number: Int): String =
        when{
            number==0 -> {"00"}
            number < 10->{
                "0$number"
            }
            else -> {"$number"}
        }

    /**
     * Skips the event when the stored code matches this order, and records the code after sending.
     */
    private fun sendOrderCompletedEventByLorrovia() {
        viewModel.mcdOrder?.let {
            if (!isSameDeliveryOrder(it.orderCode)) {
                LorroviaManager.sendDeliveryOrderCompletedEvent()
                markDeliveryOrderHasBeenSent(it.orderCode)
            }
        }
    }

    /**
     * The first matching payment type wins, so a method that reports several types takes the
     * earliest branch. An unmatched method yields an empty string.
     */
    private fun getPaymentText(paymentMethod: McdOrder.PaymentMethod): String {
        return when {
            paymentMethod.hasCash() -> {
                R.string.checkout_payment_cash
            }
            paymentMethod.hasCreditCard() || paymentMethod.hasCreditCardWithThreeDs() -> {
                R.string.checkout_payment_creditcard
            }
            paymentMethod.hasLinePay() -> {
                R.string.checkout_payment_linepay
            }
            paymentMethod.hasDbarai() -> {
                R.string.checkout_payment_dbaraipay
            }
            paymentMethod.hasPayPay() -> {
                R.string.checkout_payment_paypay
            }
            paymentMethod.hasRakutenPay() -> {
                R.string.checkout_payment_rakutenpay
            }
            paymentMethod.hasAuPay() -> {
                R.string.checkout_payment_aupay
            }
            paymentMethod.hasGooglePay() -> {
                R.string.checkout_payment_googlepay
            }
            else -> {
                null
            }
        }?.run {
            getString(this)
        } ?: ""
    }

    /**
     * Plays the donation gif once, waits 2000 ms after it ends, then fades out the thanks block
     * and hides it.
     */
    private fun handleDonation() {
        checkInBinding.ivHeartGif.visibility = View.VISIBLE
        val res = if (RemoteConfigManager.donationThankYou.isMcHappyDay()) {
            R.drawable.gif_pickup_donation_mchappy
        } else {
            R.drawable.gif_pickup_donation_usual
        }

        ImageUtil.loadGif(res, checkInBinding.ivHeartGif, 1) { drawable ->
            drawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // Checked both when the gif ends and when the delayed runnable fires, since
                    // the activity can close during the two-second wait.
                    if (isFinishing || isDestroyed) return
                    mainHandler.postDelayed({
                        if (isFinishing || isDestroyed) return@postDelayed
                        checkInBinding.llDonationThanks.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@DeliveryCheckInActivity,
                                R.anim.view_fade_close
                            ).apply {
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {

                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        checkInBinding.llDonationThanks.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {

                                    }
                                })
                            }
                        )
                    }, 2000)
                }
            })
            drawable?.start()
        }
    }

    /**
     * Greys out and disables both footer actions after a failed cancel or update, so the user
     * cannot retry from this screen.
     */
    private fun disableCancelUpdateOrderViews() {
        checkInBinding.deliveryCheckinFooter.apply {
            updateOrderTips.isEnabled = false
            updateOrder.isEnabled = false
            cancelOrder.isEnabled = false
            updateOrderTips.alpha = 0.5f
            orderOperationBlock.alpha = 0.5f
        }
    }

    /**
     * Disables only the update button; cancel stays available.
     */
    private fun disableUpdateOrderViews() {
        checkInBinding.deliveryCheckinFooter.apply {
            updateOrder.isEnabled = false
            updateOrder.alpha = 0.5f
        }
    }

    /**
     * The OK button only finishes this screen, with no navigation to MainActivity.
     */
    private fun showForceCancelDialog() {
        OrderCanceledDialogFragment.show(supportFragmentManager, true, object : OrderCanceledDialogFragment.OnButtonClickListener {
            override fun ok() {
                finish()
            }
        })
    }

    /**
     * Clears every other dialog and the ETA notification so the canceled dialog stands alone. It
     * empties the delivery cart and cache before showing it; OK returns to the home delivery tab.
     */
    private fun showOrderCanceledDialog(isRefunded: Boolean) {
        dismissCancelConfirmDialogs()
        cancelUpdateResultDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        cancelUpdateResultDialog = null
        deliveryShortageDialog?.let { dialog ->
            if (dialog.isAdded) {
                deliveryShortageDialog?.dismiss()
            }
        }
        MdsEtaNotificationManager.dismissIfShowing(this, "cancel/refund popup")
        Cart.sharedInstance().clearMdsCart()
        OverFlowCache.removeDeliveryOrder()
        OrderCanceledDialogFragment.show(supportFragmentManager, isRefunded, object : OrderCanceledDialogFragment.OnButtonClickListener {
            override fun ok() {
                val intent =
                    Intent(this@DeliveryCheckInActivity, MainActivity::class.java)
                intent.putExtra(EX_DELIVERY_ORDER_BACK_TO_HOME_TO_DELIVERY_TAB, true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivityForResult(intent, -1)
                finish()
            }
        })
    }

    /**
     * Dismisses only dialogs still showing, and always nulls the references so stale dialogs are
     * not reused.
     */
    private fun dismissCancelConfirmDialogs() {
        cancelOrderDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        cancelOrderDialog = null
        redisplayCancelDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        redisplayCancelDialog = null
        updateOrderDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        updateOrderDialog = null
    }

    /**
     * Hiding the actions also closes a cancel confirmation the user may have open for them.
     */
    private fun hideOrderOperationBlock() {
        checkInBinding.deliveryCheckinFooter.orderOperationBlock.visibility = View.GONE
        cancelOrderDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        cancelOrderDialog = null
    }

    /**
     * Same pairing for the alternate cancel block and its confirmation.
     */
    private fun hideRedisplayCancelBlock() {
        checkInBinding.deliveryCheckinFooter.redisplayCancelBlock.visibility = View.GONE
        redisplayCancelDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        redisplayCancelDialog = null
    }

    /**
     * Returns false when the clipboard service or the clip fails, so the caller does not treat the
     * long press as handled.
     */
    private fun copyToClipboard(copyStr: String): Boolean {
        try {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", copyStr)
            clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Another screen asked to reset the delivery order; this screen returns home the same way the
     * back button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetDeliveryOrderEvent(event: ResetDeliveryOrderEvent) {
        val intent =
            Intent(this@DeliveryCheckInActivity, MainActivity::class.java)
        intent.putExtra(EX_DELIVERY_ORDER_BACK_TO_HOME, true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent, -1)
        finish()
    }

    /**
     * Closes the shortage dialog when a delay-popup close event arrives, if it is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMdsDelayPopupEvent(event: CloseMdsDelayPopupEvent) {
        deliveryShortageDialog?.let { dialog ->
            if (dialog.isAdded) {
                deliveryShortageDialog?.dismiss()
            }
        }
    }

    /**
     * Restarts the timer only when the order is DELIVERED. The task runs immediately and then
     * every second on the Timer's own thread.
     */
    private fun startAutoCloseTimer() {
        stopAutoCloseTimer()
        if (viewModel.orderProgress.value == OrderProgress.DELIVERED) {
            autoCloseTimer = Timer()
            autoCloseTimer?.schedule(AutoCloseTimerTask(), 0, 1000L)
        }
    }

    /**
     * Cancelling and nulling lets startAutoCloseTimer replace the timer without leaving a second
     * one running.
     */
    private fun stopAutoCloseTimer() {
        autoCloseTimer?.run {
            cancel()
            autoCloseTimer = null
        }
    }

    /**
     * Back presses do nothing; the user leaves through the on-screen buttons, the dialogs or the
     * events.
     */
    override fun onBackPressedSupport() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // When leaving for the update-order menu, the cart is kept for that flow.
        if (!isUpdatingOrder) {
            Cart.sharedInstance().clearOrderItems()
        }
        dismissCancelConfirmDialogs()
        // The renderer is released before the map view is destroyed.
        mapRenderer?.release()
        mapRenderer = null
        checkInBinding.map.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer here means a backgrounded screen does not auto-navigate home.
        stopAutoCloseTimer()
        checkInBinding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the phone text, timer, map and notification prompt, since time or settings may
        // have changed while paused.
        updateFooterPhoneNumber()
        startAutoCloseTimer()
        if (mapView != null) {
            checkInBinding.map.onResume()
        }
        checkNotificationPermission()
        // Lets MdsEtaNotificationManager handle anything queued while this screen was not in
        // front.
        MdsEtaNotificationManager.consumePending(this)
    }

    /**
     * Moves the current-location marker on each non-null location update.
     */
    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        currentLocation?.let { updateCurrentLocationMarker(currentLocation = it) }
    }

    override fun vmIsAuthed(): Boolean = AuthenticationManager.isLoggedIn()
    /**
     * Shows the after-opt-in banner only when state reports opted in; a null state hides it.
     */
    override fun vmShowMMRBanner(state: MMRState?, error: String?) {
        checkInBinding.mmrAfterOptInView.apply {
            visibility = if(state?.isOptedIn == true ) View.VISIBLE else View.GONE
            setBonusPoints(mmrCheckoutViewModel?.bonus)
        }
    }

    private val closerFilter: IntentFilter = IntentFilter(
        "com.lorrovia.closeForm"
    )
    private val closerCampaignFilter: IntentFilter =
        IntentFilter("com.lorrovia.closeCampaign")

    /**
     * Both receivers dismiss LorroviaManager's UI; they differ only in the filter they are
     * registered with in onStart.
     */
    private val lorroviaReceiverClosePassive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LorroviaManager.dismiss()
        }
    }
    private val lorroviaReceiverCloseCampaign: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LorroviaManager.dismiss()
        }
    }

    /**
     * Registered in onStart and removed in onStop, so the Lorrovia close broadcasts are handled
     * only while visible.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            lorroviaReceiverClosePassive, closerFilter
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            lorroviaReceiverCloseCampaign, closerCampaignFilter
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lorroviaReceiverClosePassive)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lorroviaReceiverCloseCampaign)
    }

    /**
     * For example, a delivering config gives 5; a null or non-delivering config gives 10.
     */
    private fun deliveryWindowMinutes(config: MdsConfig?): Int {
        return if (config?.isDelivering == true) 5 else 10
    }

    /**
     * If SpUtil.get() returns null, the comparison is false, so the completed event is sent.
     */
    private fun isSameDeliveryOrder(orderCode: String): Boolean {
        return orderCode == SpUtil.get()?.getString(THE_SENT_DELIVERY_ORDER, "")
    }

    private fun markDeliveryOrderHasBeenSent(orderCode: String) {
        // Written asynchronously, so a read made right after this call may not see the new code
        // yet.
        SpUtil.asyncCache {
            putString(THE_SENT_DELIVERY_ORDER, orderCode)
        }
    }

    /**
     * Runs on the Timer thread, so the check runs there and the UI work is posted to the main
     * thread. After two hours past delivery it stops the timer and clicks backToHome, which
     * finishes the screen.
     */
    private inner class AutoCloseTimerTask : TimerTask() {
        override fun run() {
            if (OrderCache.isOrderDeliveredOverTwoHours()) {
                mainHandler.post {
                    stopAutoCloseTimer()
                    checkInBinding.backToHome.performClick()
                }
            }
        }
    }
}
