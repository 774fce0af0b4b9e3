/*
 * Home-screen banner view that switches among an app-message strip, a limitation notice, a pending
 * mobile-order card and a delivery-order card, according to calls from its host. The init block
 * inflates the binding and wires the click handlers, so every other method relies on binding
 * already being set. Delivery-card content comes from OverFlowCache.deliveryOrderConfig: a display
 * time is picked, turned into a per-language day label and a time range, and then the paid or
 * break banner is chosen. Pending-card content comes from OverFlowCache.overFlowOrder: its order
 * type and pickup type select an icon or animation, and its status sets the card's aspect ratio.
 * Taps on the order cards post GoStoreEvent on EventBus, while taps on the delivery card go to the
 * delegate.
 */
package jp.co.ralnotra.android.view.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.AppMessage
import jp.co.ralnotra.android.databinding.LayoutMopBannerBinding
import jp.co.ralnotra.android.event.GoStoreEvent
import jp.co.ralnotra.android.mds.MdsUtils
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.common.EmergenciesNotifier
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class HomeMopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before initSpinner runs, so it is set by the time the constructor returns;
     * every method below reads it without a null check.
     */
    lateinit var binding: LayoutMopBannerBinding

     /**
      * The setter acts only on true, showing limitionLayout and hiding the pending-order card;
      * storing false leaves both views as they are.
      */
     private var isLimition = false
        set(value) {
            field = value
            if (value) {
                binding.limitionLayout.visibility = View.VISIBLE
                binding.homeTopOnOrderShadowLayout.visibility = View.GONE
            }
        }

     /**
      * Nullable, and the delivery-card tap calls it through a safe call, so taps do nothing until
      * setHomeMopBannerDelegate has been called.
      */
     private var homeMopBannerDelegate: HomeMopBannerDelegate? = null
     private var lastOrder: OrderItem? = null

    fun setHomeMopBannerDelegate(homeMopBannerDelegate: HomeMopBannerDelegate) {
        this.homeMopBannerDelegate = homeMopBannerDelegate
    }

    /**
     * Exposes the notifier view held by the binding, so the host can drive it directly.
     */
    val emergenciesNotifier: EmergenciesNotifier
        get() = binding.emergenciesNotifier

     fun setTopPointBannerVisible(isVisible: Boolean) {
    }

    @SuppressLint("SetTextI18n", "CheckResult")
     fun initAppMessage(appMessage: AppMessage?) {
        binding.run {
            if (appMessage == null) {
                appMessageLayout.visibility = View.GONE
            } else {
                appMessage.home_page_notification?.let { n ->
                    if (n.title.isNotEmpty() || n.body.isNotEmpty()) {
                        //  先打点在展示消息
                        TrackUtil.appMessageImpression(appMessage)
                        // Empty parts are dropped before joining: title "Sale" with body "" gives
                        // "Sale", and both filled gives "Sale\nToday only".
                        val infoText =
                            listOf(
                                n.title,
                                n.body
                            ).filter { it.isNotEmpty() }.joinToString(separator = "\n")
                        tvAppMessage.text = infoText
                        //  点击关闭消息
                        ivClose.setOnClickListener {
                            TrackUtil.appMessageDismiss(appMessage)
                            appMessageLayout.visibility = View.GONE
                        }
                        // Every tap tracks the action. Only a non-empty deeplink navigates, tracks
                        // the link and hides the strip; without one the strip stays. Exceptions
                        // from tracking or navigation are caught, so a failing tap leaves the
                        // strip as it was.
                        tvAppMessage.setOnClickListener {
                            try {
                                TrackUtil.appMessageTakeAction(appMessage)
                                if (n.deeplink.isNotEmpty()) {
                                    //  点击消息链接内容。 跳转并隐藏
                                    ScreenTransitionUtil.onClickThroughUrl(n.deeplink, false)
                                    //  点击弹窗链接后track处理
                                    TrackUtil.trackDeepLink(n.deeplink)
                                    // A single timer emission 500 ms later hides the strip, so the
                                    // strip is still shown while the navigation starts. It is
                                    // observed on the main thread because visibility must change
                                    // on the UI thread.
                                    Observable
                                        .timer(500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            appMessageLayout.visibility = View.GONE
                                        }
                                } else {
                                    //  其他不隐藏
                                }
                            } catch (ignored: Exception) {

                            }
                        }
                        appMessageLayout.visibility = View.VISIBLE
                    } else {
                        appMessageLayout.visibility = View.GONE
                    }
                }
            }
        }

    }


     /**
      * Sets the flag, and the flag's setter shows the limitation notice; nothing in this class
      * resets the flag.
      */
     fun limition() {
        isLimition = true
    }

     /**
      * Shows the pending-order card again only when ProductManager.limitionStatus is Available.
      * Any other status leaves the card's visibility unchanged.
      */
     fun logout() {
        binding.run {
            val value = ProductManager.limitionStatus.value
            if (value == ProductManager.LimitionStatus.Available) {
                homeTopOnOrderShadowLayout.visibility = View.VISIBLE
            }
            lastOrder = null
        }
    }

     /**
      * Public entry point: true fills and shows the delivery card, false hides it.
      */
     fun setHasMdsPendingOrder(hasMdsOrder: Boolean) {
        hideHalfWidthBannersAndShowMdsOrderBanner(hasMdsOrder)
    }

    /**
     * The display time is chosen in order. A positive estimatedDeliveryAt comes first; otherwise
     * estimatedDeliveryOfCreationAt for immediate orders, then scheduleOrderEdt for scheduled
     * ones. If none applies, the day label and time text keep their old values, but the card is
     * still shown.
     */
    private fun hideHalfWidthBannersAndShowMdsOrderBanner(hasMdsOrder: Boolean) {
        if (hasMdsOrder) {
            val deliveryOrderConfig = OverFlowCache.deliveryOrderConfig
            // A missing config and an estimatedDeliveryAt of 0 are both treated as no estimate.
            val estimatedDeliveryAt = deliveryOrderConfig?.estimatedDeliveryAt ?: 0L
            val displayDateTime =
                if (estimatedDeliveryAt > 0L) {
                    DateTime(deliveryOrderConfig?.estimatedDeliveryAt, DateTimeZone.getDefault())
                } else {
                    when {
                        deliveryOrderConfig?.isImmediateOrder == true -> {
                            DateTime(
                                deliveryOrderConfig.estimatedDeliveryOfCreationAt,
                                DateTimeZone.getDefault()
                            )
                        }
                        deliveryOrderConfig?.isScheduleOrder == true -> {
                            DateTime(
                                deliveryOrderConfig.scheduleOrderEdt,
                                DateTimeZone.getDefault()
                            )
                        }
                        else -> null
                    }
                }
            displayDateTime?.let { edt ->
                val stepDiffMinute = if (deliveryOrderConfig?.isDelivering == true) 5 else 10
                binding.run {
                    // Only the label view for the current language is shown; both branches write
                    // the same range into mdsOrderEdt.
                    if (LanguageManager.isJp()) {
                        binding.mdsDeliveryScheduleForJp.visibility = View.VISIBLE
                        binding.mdsDeliveryScheduleForEn.visibility = View.GONE
                        setDeliveryDayText(edt, mdsDeliveryScheduleForJp)
                        binding.mdsOrderEdt.text =
                            MdsUtils.getDeliveryTimeRange(edt, "~", stepDiffMinute)
                    } else {
                        binding.mdsDeliveryScheduleForJp.visibility = View.GONE
                        binding.mdsDeliveryScheduleForEn.visibility = View.VISIBLE
                        setDeliveryDayText(edt, mdsDeliveryScheduleForEn)
                        binding.mdsOrderEdt.text =
                            MdsUtils.getDeliveryTimeRange(edt, "~", stepDiffMinute)
                    }
                }

                // While delivering with isLessThan100, the range written above is replaced. The
                // new text is "-" plus element 2 of getDeliveryTimeParts for the current time with
                // a 5-minute step, and the day label is recomputed from now.
                if (deliveryOrderConfig?.isDelivering == true && deliveryOrderConfig.isLessThan100) {
                    updateMdsPendingOrderBanner(
                        "-" +
                                MdsUtils.getDeliveryTimeParts(
                                    DateTime.now(),
                                    MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd),
                                    5
                                )[2]
                    )
                }
            }

            // The card must be visible before the next call, because
            // showMdsPaidOrderBannerOrBreakOrderBanner returns early while the card is GONE.
            binding.homeMdsBannerLayout.visibility = View.VISIBLE
            showMdsPaidOrderBannerOrBreakOrderBanner()
        } else {
            binding.apply {
                if (homeTopOnOrderShadowLayout.visibility == View.VISIBLE) {
                }
                // With no delivery order, only the delivery card is hidden; the pending-order card
                // is left as it is.
                homeMdsBannerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses exactly one sub-banner: the paid banner when the config is authorized, and the break
     * banner when it is not authorized or when there is no config.
     */
    private fun showMdsPaidOrderBannerOrBreakOrderBanner() {
        binding.run {
            if (homeMdsBannerLayout.visibility == View.GONE) {
                return@run
            }
            //  展示 确认订单明细支付的引导
            OverFlowCache.deliveryOrderConfig?.let {
                if (it.isAuthorized) {
                    mdsPaidOrderBanner.visibility = View.VISIBLE
                    mdsBreakOrderBanner.visibility = View.GONE
                } else {
                    mdsPaidOrderBanner.visibility = View.GONE
                    mdsBreakOrderBanner.visibility = View.VISIBLE
                }
            } ?: let {
                mdsPaidOrderBanner.visibility = View.GONE
                mdsBreakOrderBanner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * String overload: the text is written as given, and the day label is built from
     * DateTime.now(), so it resolves to the today label.
     */
    fun updateMdsPendingOrderBanner(endTime: String) {
        binding.run {
            if (LanguageManager.isJp()) {
                mdsDeliveryScheduleForJp.visibility = View.VISIBLE
                mdsDeliveryScheduleForEn.visibility = View.GONE
                setDeliveryDayText(DateTime.now(), mdsDeliveryScheduleForJp)
                mdsOrderEdt.text = endTime
            } else {
                mdsDeliveryScheduleForJp.visibility = View.GONE
                mdsDeliveryScheduleForEn.visibility = View.VISIBLE
                setDeliveryDayText(DateTime.now(), mdsDeliveryScheduleForEn)
                mdsOrderEdt.text = endTime
            }
        }
    }
    /**
     * DateTime overload: same per-language layout as the block in
     * hideHalfWidthBannersAndShowMdsOrderBanner, but the caller supplies the range step.
     */
    fun updateMdsPendingOrderBanner(estimatedDeliveryAt: DateTime, timeDiff: Int) {
        binding.run {
            if (LanguageManager.isJp()) {
                mdsDeliveryScheduleForJp.visibility = View.VISIBLE
                mdsDeliveryScheduleForEn.visibility = View.GONE
                setDeliveryDayText(estimatedDeliveryAt, mdsDeliveryScheduleForJp)
                mdsOrderEdt.text =
                    MdsUtils.getDeliveryTimeRange(estimatedDeliveryAt, "~", timeDiff)
            } else {
                mdsDeliveryScheduleForJp.visibility = View.GONE
                mdsDeliveryScheduleForEn.visibility = View.VISIBLE
                setDeliveryDayText(estimatedDeliveryAt, mdsDeliveryScheduleForEn)
                mdsOrderEdt.text =
                    MdsUtils.getDeliveryTimeRange(estimatedDeliveryAt, "~", timeDiff)
            }

        }
    }

    /**
     * The day label takes one of three forms. Today shows mds_today. Tomorrow formats the date
     * with the short tomorrow pattern and inserts it into mds_home_banner_tomorrow. Any other day
     * shows the full date pattern.
     */
    private fun setDeliveryDayText(dateTime: DateTime, dateTextView: TextView) {
        when {
            MdsUtils.isToday(dateTime.millis) -> {
                dateTextView.text = context.getString(R.string.mds_today)
            }
            MdsUtils.isTomorrow(dateTime.millis) -> {
                val tmpDateTime =
                    if (LanguageManager.isJp()) {
                        dateTime.toString(
                            context.getString(R.string.mds_date_format_tomorrow_short_mm_dd)
                        )
                    } else {
                        // For non-Japanese display Locale.US is passed, so month and day names
                        // come out in English whatever the device locale is.
                        dateTime.toString(
                            context.getString(R.string.mds_date_format_tomorrow_short_mm_dd),
                            Locale.US
                        )
                    }
                dateTextView.text =
                    context.getString(R.string.mds_home_banner_tomorrow, tmpDateTime)
            }
            else -> {
                val tmpDateTime =
                    if (LanguageManager.isJp()) {
                        dateTime.toString(context.getString(R.string.mds_date_format_yyyy_mm_dd))
                    } else {
                        dateTime.toString(
                            MopUtil.getString(R.string.mds_date_format_yyyy_mm_dd),
                            Locale.US
                        )
                    }
                dateTextView.text = tmpDateTime
            }
        }
    }



     fun setPendingOrders(isHaveOrder: Boolean) {
        binding.run {
            // true shows the card; false only hides it and leaves the sub-layouts and ratio as
            // they were.
            if (isHaveOrder) {
                homeTopOnOrderShadowLayout.visibility = View.VISIBLE
                // set ratio
                val order =OverFlowCache.overFlowOrder?.toOrder()
                // The order is read from the cache again here and once more inside
                // initPendingOrder. Only status SENT_TO_FOE gets the detailed layout with the
                // order number and pickup icon.
                if (order?.status == OrderStatue.SENT_TO_FOE.raw) {
                    homeHavePendingOrdersBanner.visibility = View.GONE
                    homePendingOrderLayout.visibility = View.VISIBLE
                    initPendingOrder()
                    (homeTopOnOrderShadowLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The "h," prefix makes ConstraintLayout derive height from width. A width
                        // of 686 px gives a height of 686 × 86 / 343 = 172 px. Assigning
                        // layoutParams back makes the new ratio take effect, and the cast requires
                        // the parent to be a ConstraintLayout.
                        dimensionRatio = "h,343:86"
                        homeTopOnOrderShadowLayout.layoutParams = this
                    }
                } else {
                    homePendingOrderLayout.visibility = View.GONE
                    homeHavePendingOrdersBanner.visibility = View.VISIBLE
                    (homeTopOnOrderShadowLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The generic banner is taller: a 686 px width gives 686 × 119 / 343 = 238
                        // px.
                        dimensionRatio = "h,343:119"
                        homeTopOnOrderShadowLayout.layoutParams = this
                    }
                }
                lastOrder = null
            } else {
                homeTopOnOrderShadowLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Exactly one of the three image views is left visible for a matched pickup type. Table
     * service, curbside and drive-thru use static icons; takeout and front counter use animations.
     * A null or unmatched type leaves all three views unchanged.
     */
    private fun initPendingOrder(){
        val order =OverFlowCache.overFlowOrder?.toOrder()
        binding.apply {
            when (getOrderPickupType(order)) {
                OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                    ivPendingImage.visibility=View.VISIBLE
                    ivPendingImageAnim.visibility=View.GONE
                    ivTakeOutPendingImageAnim.visibility=View.GONE
                    ivPendingImage.setImageResource(R.drawable.ic_order_table_delivery)

                }
                OrderPickupType.TAKE_OUT -> {
                    ivPendingImage.visibility=View.GONE
                    ivPendingImageAnim.visibility=View.GONE
                    setAnimation(ivTakeOutPendingImageAnim,R.drawable.loading_takeout)
                }
                OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                    ivPendingImage.visibility=View.GONE
                    ivTakeOutPendingImageAnim.visibility=View.GONE
                    setAnimation(ivPendingImageAnim,R.drawable.loading_counter)
                }
                OrderPickupType.CURB_SIDE -> {
                    ivPendingImageAnim.visibility=View.GONE
                    ivTakeOutPendingImageAnim.visibility=View.GONE
                    ivPendingImage.visibility=View.VISIBLE
                    ivPendingImage.setImageResource(R.drawable.ic_order_curbside)
                }
                OrderPickupType.DRIVE_THRU -> {
                    ivPendingImageAnim.visibility=View.GONE
                    ivTakeOutPendingImageAnim.visibility=View.GONE
                    ivPendingImage.visibility=View.VISIBLE
                    ivPendingImage.setImageResource(R.drawable.ic_pending_order_drive_thru)
                }
                else -> {}
            }

            // A null order leaves the previously shown number in place; a null displayOrderNumber
            // clears it.
            order?.run {
                homeTvPendingOrderNum.text = displayOrderNumber ?: ""
            }
        }
    }
    /**
     * The view is made visible before the animation starts. The animation starts only if the
     * drawable implements Animatable; any other drawable is shown still.
     */
    private fun setAnimation(imageView: ImageView, res:Int) {
        imageView.setImageResource(res)
        imageView.visibility = View.VISIBLE
        val drawable = imageView.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        }
    }
    /**
     * Maps order type and pickup type to a display type, for example TAKE_OUT with CURB_SIDE gives
     * CURB_SIDE. A null order or a combination not listed, such as EAT_IN with CURB_SIDE, falls
     * back to the Cart's selectedOrderPickupType.
     */
    private fun getOrderPickupType(order: Order?): OrderPickupType? {
        return if (null != order) {
            when {
                order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.TABLE_SERVICE ->
                    OrderPickupType.EAT_IN_TABLE_SERVICE
                order.orderType == OrderType.EAT_IN && order.pickupType == OvfOrderPickupType.FRONT_COUNTER ->
                    OrderPickupType.EAT_IN_FRONT_COUNTER
                order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.FRONT_COUNTER ->
                    OrderPickupType.TAKE_OUT
                order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.CURB_SIDE ->
                    OrderPickupType.CURB_SIDE
                order.orderType == OrderType.TAKE_OUT && order.pickupType == OvfOrderPickupType.DT_PICKUP ->
                    OrderPickupType.DRIVE_THRU
                else -> Cart.sharedInstance().selectedOrderPickupType
            } ?: Cart.sharedInstance().selectedOrderPickupType
        } else {
            Cart.sharedInstance().selectedOrderPickupType
        }

    }

    /**
     * Parses a size from a tag: take the segment after the last "_", cut it at the first ".", then
     * split it on "x". For example, "banner_640x200.png" gives "640x200" and then [640, 200],
     * while "banner.png" gives ["banner"] and returns null.
     */
    private fun getImageViewRect(tag: String): IntArray? {
        val t = tag.split("_").last()
        if (t.isEmpty()) {
            return null
        }
        val tt = t.split(".").first()
        if (tt.isEmpty()) {
            return null
        }
        val wh = tt.split("x")
        if (wh.size != 2) {
            return null
        }
        val width: Int
        val height: Int
        try {
            width = Integer.parseInt(wh[0])
            height = Integer.parseInt(wh[1])
            // A zero width or height is rejected, as is any non-numeric part, which parseInt turns
            // into an exception caught below.
            if (height == 0 || width == 0) {
                return null
            }
        } catch (e: Exception) {
            return null
        }

        return intArrayOf(width, height)
    }
    /**
     * Same parsing as getImageViewRect, but every failure returns def. For example, "a_0x10.jpg"
     * returns def, and "a_3x4.jpg" returns [3, 4].
     */
    private fun getImageRect(tag: String, def: IntArray? = null): IntArray? {
        val t = tag.split("_").last()
        if (t.isEmpty()) {
            return def
        }
        val tt = t.split(".").first()
        if (tt.isEmpty()) {
            return def
        }
        val wh = tt.split("x")
        if (wh.size != 2) {
            return def
        }
        val width: Int
        val height: Int
        try {
            width = Integer.parseInt(wh[0])
            height = Integer.parseInt(wh[1])
            if (height == 0 || width == 0) {
                return def
            }
        } catch (e: Exception) {
            return def
        }

        return intArrayOf(width, height)
    }

    /**
     * Null views are skipped. Each tap tracks the banner with TimeUtil.mopHomeBannerTime and posts
     * GoStoreEvent. McdClickGuard.guard is applied to each view after its listener is set.
     */
    private fun setToOrderListener(vararg views: View?) {
        views.filterNotNull().forEach {
            it.setOnClickListener {
                TrackUtil.tapMopBanner(TimeUtil.mopHomeBannerTime, false)
                EventBus.getDefault().post(GoStoreEvent())
            }
            McdClickGuard.guard(it)
        }
    }


    /**
     * Runs once from init, so the banner image follows the language at construction time and does
     * not change if the language changes later.
     */
    private fun initSpinner() {
        binding.run {
            setToOrderListener(
                homeHavePendingOrdersBanner,
                homePendingOrderLayout
            )
            if (LanguageManager.isEnglish()) {
                homeHavePendingOrdersBanner?.setImageResource(R.drawable.ic_home_pending_orders_en)
            } else {
                homeHavePendingOrdersBanner?.setImageResource(R.drawable.ic_home_pending_orders)
            }

            homeMdsBannerLayout?.setOnClickListener {
                // 展示配送订单的详情信息页
                homeMopBannerDelegate?.onClickResumeDeliveryOrder()
            }
        }

        // Applied after the delivery-card listener is set, in the same order setToOrderListener
        // uses.
        McdClickGuard.guard(binding.homeMdsBannerLayout)
    }

    init {

        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout, and
        // binding must exist before initSpinner touches its views.
        binding = LayoutMopBannerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initSpinner()
    }

}
