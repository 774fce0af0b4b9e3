/*
 * Binds a mixed list of coupon rows into a RecyclerView, picking a layout per couponGenerator and
 * then a binder per row type in convert. Coupon cards get button visibility from coupon state,
 * store state and a remote-config layout string, and their clicks post EventBus events, call
 * optional listeners and send tracking. One LiveData holding the expiry text drives countdown
 * callbacks kept per holder in countDowns, and attach and detach hooks turn each callback on or
 * off. Bus registration, the LiveData observer and the shared set of in-progress CLR ids are set
 * up in onAttachedToRecyclerView and torn down in onDetachedFromRecyclerView, so those two calls
 * must come in pairs.
 */
package jp.co.ralnotra.android.view.coupon

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.event.GoKodoEvent
import jp.co.ralnotra.android.event.YouTubeEvent
import jp.co.ralnotra.android.event.coupon.CLRCouponCancelRequestEvent
import jp.co.ralnotra.android.event.coupon.CLRCouponUseCompleteEvent
import jp.co.ralnotra.android.event.coupon.CLRCouponUseRequestEvent
import jp.co.ralnotra.android.event.coupon.CouponAbandonedEvent
import jp.co.ralnotra.android.event.coupon.CouponBannerClickEvent
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent
import jp.co.ralnotra.android.event.coupon.CouponUseEvent
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.kotlinx.isClrBreakfastUnredeemable
import jp.co.ralnotra.android.kotlinx.isKODO
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.model.isClrEnabled
import jp.co.ralnotra.android.overflow.utils.CouponUtil
import jp.co.ralnotra.android.overflow.view.product.offer.CouponTagAdapter
import jp.co.ralnotra.android.util.DateUtil
import jp.co.ralnotra.android.util.DebounceHelper
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.ImageUtilLoader4HSBanner
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.MutablePair
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.HomeLayerActivity
import jp.co.ralnotra.android.view.clr.CLRCartVariables
import jp.co.ralnotra.android.view.common.NiceImageView
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mmr.MMRData
import jp.co.ralnotra.android.view.mmr.widget.CouponMMRGroupView
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.widget.DiscountBadgeSize
import jp.co.ralnotra.android.view.widget.DiscountBadgeView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import unnamed.storeId
import unnamed.isFoeOffline
import unnamed.isMopClosed
import unnamed.isOutOfMopService

/**
 * couponList is also handed to the base adapter as its data, and updateCouponList keeps the two in
 * step. tag is copied into use and cancel events and video events, screenId goes into the viewed
 * log event, and subCategory is compared with the stamp category to switch card behaviour.
 * viewLifecycleOwner scopes the expiry LiveData observer and the coroutine that logs card
 * impressions.
 */
class CouponAdapter(
    var couponList: List<Coupon>?,
    var tag: String,
    var screenId: Int,
    var subCategory: String,
    private var viewLifecycleOwner: LifecycleOwner
) :

    BaseMultiItemQuickAdapter<Coupon, BaseViewHolder>(couponList) {

    companion object {
        /**
         * Lives in the companion, so every adapter instance shares it. It holds the ids of CLR
         * coupons whose use request is in flight: the instanceId for a reward that has one,
         * otherwise couponId as a string. While an id is present, rebinding that card leaves its
         * in-store button unselected. onCLRCouponUseComplete removes one id, and detaching any
         * adapter clears the whole set.
         */
        private val addingCouponIds = mutableSetOf<String>()
    }

    /**
     * Read once at construction, so a config change is only seen by adapters created afterwards.
     * getBtnBgResource, getBtnRightMargin and swapBtnPosition all branch on this string. Together
     * they fix button order, backgrounds and gaps.
     */
    private val configs: String = RemoteConfigManager.getGenericCouponButtons()
    /**
     * setCouponExpireTime posts into it, and couponExpireObserver fans the value out while the
     * adapter is attached. initCouponView also reads the current value directly so a freshly bound
     * timer is filled at once.
     */
    private val couponExpireTimeData = MutableLiveData<String>()
    private var selectedCoupon: Coupon? = null
    /**
     * Only gates the countdown row on activated coupons. It is read at bind time, so setShowTimer
     * takes effect on the next rebind.
     */
    private var isShowTimer = false
    /**
     * Turns true on the first setCouponExpireTime. After that, rebinds skip banner promotion and
     * card impression logging, so the once-per-tick full refresh does not send fresh impressions.
     */
    private var isUpdateTimer = false
    private var isLoggedIn = false
    /**
     * The key is the bound holder. first says whether that holder is currently attached to the
     * window, and second writes a time string into that holder's timer text. Entries are added
     * only for activated timer cards. An entry is removed when the holder rebinds without a timer,
     * and the whole map is cleared in updateCouponList. A detached holder keeps its entry but
     * receives no ticks until it is attached again.
     */
    private val countDowns =
        LinkedHashMap<BaseViewHolder, MutablePair<Boolean, (String) -> Unit>>()
    /**
     * Set by the host. When true, tapping the coupon image does nothing and KODO coupons hide the
     * product button in the detail screen. It also lets the MMR group show its how-to-use link.
     */
    private var isCLRDataSource = false
    private var isBreakfast = false
    /**
     * Records mergedIds that already produced an impression. Only put and containsKey touch it, so
     * each id is logged at most once per adapter instance. A coupon with a null mergedId is never
     * stored and is logged on every call.
     */
    private var sendEvent: MutableMap<String, Boolean>? = null
    /**
     * Off by default. It gates impression logging, banner view promotions and the MMR list view
     * tracking. Click tracking and the KODO banner view promotion are sent regardless.
     */
    private var sendEventEnabled = false
    /**
     * Cached store state meaning the store is offline for orders or mobile ordering is closed.
     * initCouponView recomputes it on each bind, so a store change shows up as cards rebind.
     */
    private var needDisableMobileButton = false

    /**
     * mmrData is pushed into the MMR group view on bind. mmrCouponList keeps the coupons that view
     * reported, so trackMmrCoupons can log them again when the row scrolls back into range.
     */
    private var mmrData: MMRData? = null
    private var mmrCouponList: List<GroupedMMRCoupon>? = null

    /**
     * Every listener is optional. A null listener only skips its callback, and the events and
     * tracking around it still happen.
     */
    private var onMobileOrderListener: OnMobileOrderListener? = null
    private var onRetryClickListener: OnRetryClickListener? = null
    private var onDeliveryOrderListener: OnDeliveryOrderListener? = null
    private var mmrClickListener: MMRClickListener? = null
    private var howToUseClickListener: HowToUseClickListener? = null
    private var onBannerClickListener: OnBannerClickListener? = null
    /**
     * Delivers one time string to each countdown whose holder is flagged as attached, in the map's
     * insertion order. Detached holders are skipped without being removed. The trailing Unit keeps
     * the lambda typed as returning Unit for LiveData.observe.
     */
    private val couponExpireObserver = { time: String ->
        for (countDownPair in countDowns.values) {
            if (countDownPair.first) {
                countDownPair.second(time)
            }
        }
        Unit
    }

    /**
     * The four coupon generators share content_coupon_new, which is why convert sends them all to
     * initCouponView. A generator with no registered type here has no layout to inflate.
     */
    init {
        addItemType(Coupon.CouponGenerator.IN_HOUSE_HS_BANNER, R.layout.content_coupon_banner)
        addItemType(Coupon.CouponGenerator.IN_HOUSE_HS_EMPTY, R.layout.content_coupon_hs_empty)
        addItemType(Coupon.CouponGenerator.MMR_GROUP, R.layout.content_coupon_mmr_group)
        addItemType(Coupon.CouponGenerator.KODO_BANNER, R.layout.content_coupon_kodo_banner)
        addItemType(Coupon.CouponGenerator.VMOB_NORMAL, R.layout.content_coupon_new)
        addItemType(Coupon.CouponGenerator.VMOB_REWARD, R.layout.content_coupon_new)
        addItemType(Coupon.CouponGenerator.CLR_NORMAL, R.layout.content_coupon_new)
        addItemType(Coupon.CouponGenerator.CLR_REWARD, R.layout.content_coupon_new)
        addItemType(Coupon.CouponGenerator.TAX, R.layout.layout_product_tax_coupon)
        addItemType(Coupon.CouponGenerator.ERROR, R.layout.layout_section_error)


        // Created before any bind, because logOfferImpression reads it through a safe call and
        // would silently never deduplicate if it were null.
        sendEvent = HashMap()
        loadUserInfo()
        // Seeds the cached store flag before the first bind. Each coupon bind refreshes it again.
        needDisableMobileButton = needDisableMobileButton()
    }

    /**
     * Positions come straight from the layout manager and index data directly, without subtracting
     * headers. A value of -1 or a reversed range does nothing. The loop stops entirely at the
     * first TAX row. For example, with range 3..6 and a TAX row at 5, only rows 3 and 4 are
     * logged. Any exception is swallowed, so a failing tracker cannot break scrolling.
     */
    fun logOfferImpression(firstItemPosition: Int, lastItemPosition: Int) {
        Logger.debug("~!MCD(Offer)", "logOfferImpression : $firstItemPosition - $lastItemPosition")

        if (firstItemPosition == -1 || lastItemPosition == -1 || firstItemPosition > lastItemPosition)
            return

        try {
            for (i in firstItemPosition..lastItemPosition) {
                val item = data.getOrNull(i)
                if (item != null) {
                    if (item.couponGenerator == Coupon.CouponGenerator.TAX) {
                        return
                    }
                    logOfferImpression(item, i)
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Runs only when logging is enabled and the mergedId has not been sent. The id is marked as
     * sent before the trackers are called, so a tracker that throws still leaves it marked. Banner
     * rows send a 1-based promotion position. Every other row goes to the contents manager,
     * Firebase and TrackUtil.
     */
    private fun logOfferImpression(coupon: Coupon, position: Int) {
        if (!sendEventEnabled) {
            Logger.debug("~!MCD(Offer)", "logOfferImpression - $subCategory<${coupon.mergedId}> (Disabled)")
            return
        }

        if (sendEvent?.containsKey(coupon.mergedId) == true) {
            Logger.debug("~!MCD(Offer)", "logOfferImpression - $subCategory<${coupon.mergedId}> (sent)")
            return
        }

        Logger.error("~!MCD(Offer)", "logOfferImpression - $subCategory<${coupon.mergedId}> (sending)")
        coupon.mergedId?.let { sendEvent?.put(it, true) }

        if (getItemViewType(position) == Coupon.CouponGenerator.IN_HOUSE_HS_BANNER) {
            TrackUtil.couponViewPromotion(coupon, subCategory, position + 1)
        } else {
            ContentsManager.logOfferImpression(coupon, "", "")

            FirebaseEvent(
                "viewed",
                coupon,
                CouponLogEvent(screenId, position, coupon, subCategory)
            ).logEvent()
            // A CLR coupon reports only its own id. Any other coupon reports the product codes of
            // every VMOB or CLR coupon in the list, with null codes dropped.
            val couponIds =
                if (coupon.isCLRCoupon)
                    arrayOf(coupon.couponId.toString())
                else
                    data
                        .filter { isValidCouponType(it) }
                        .mapNotNull { it.productCode }
                        .toTypedArray()
            val firstDataItemIndex = data.indexOfFirst { isValidCouponType(it) }
            // The offset is counted from the first valid coupon row. For example, with the first
            // valid item at index 2 and position 5, the offset is 3. If no valid item exists,
            // indexOfFirst gives -1 and the offset becomes position + 1.
            TrackUtil.couponViewed(coupon, tag, subCategory, couponIds, position - firstDataItemIndex, StoreCache.getCouponStore()?.id ?: 0)
        }
    }

    /**
     * This is the mobile-order path. It tracks the CTA, calls the mobile order listener and then
     * disables the tapped view for one second. The offer position is the data index plus
     * headerLayoutCount minus the first valid coupon index. For example, with one header, the
     * coupon at data index 3 and the first valid coupon at index 1, the position is 3. A null
     * coupon does nothing.
     */
    private fun couponCTA(coupon: Coupon?, view: View) {
        coupon?.also {
            val couponIds =
                if (coupon.isCLRCoupon)
                    arrayOf(coupon.couponId.toString())
                else
                    data
                        .filter { isValidCouponType(it) }
                        .mapNotNull { it.productCode }
                        .toTypedArray()
            val firstDataItemIndex = data.indexOfFirst { isValidCouponType(it) }
            TrackUtil.couponCTA(coupon, subCategory, couponIds, (data.indexOf(coupon) + headerLayoutCount) - firstDataItemIndex, StoreCache.getCouponStore()
                ?.storeId() ?: "0")

            onMobileOrderListener?.onOrder(coupon)

            // Disabling and then re-enabling on the main thread after the 1000 ms timer stops a
            // double tap from placing two orders.
            view.isEnabled = false
            Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    view?.isEnabled = true
                }
        }
    }

    /**
     * The three white variants give the mobile button the secondary background and the in-store
     * button the primary one. The two yellow variants swap that. Any other value, including an
     * empty config, behaves like white. For example, "mop_left_yellow" with isMobBtn true returns
     * the primary selector.
     */
    private fun getBtnBgResource(isMobBtn: Boolean = true): Int {
        return when (configs) {
            "mop_left_white_phone_icon", "mop_left_white_cart_icon", "mop_left_white", -> if (isMobBtn) R.drawable.bg_coupon_button_secondary_selector else R.drawable.bg_coupon_button_primary_selector
            "mop_right_yellow", "mop_left_yellow", -> if (isMobBtn) R.drawable.bg_coupon_button_primary_selector else R.drawable.bg_coupon_button_secondary_selector
            else -> if (isMobBtn) R.drawable.bg_coupon_button_secondary_selector else R.drawable.bg_coupon_button_primary_selector
        }
    }

    /**
     * Only "mop_right_yellow" moves the 10 dp gap onto the in-store button. That matches
     * swapBtnPosition, which puts the in-store button first for that value, so the gap always sits
     * on whichever button is on the left.
     */
    private fun getBtnRightMargin(isMobBtn: Boolean = true): Int =
        when (configs) {
            "mop_right_yellow" -> {
                if (isMobBtn) 0 else MopUtil.dpToPx(10f)
            }
            else -> {
                if (isMobBtn) MopUtil.dpToPx(10f) else 0
            }
        }

    /**
     * Dispatches on the holder's view type rather than on the item, so the layout and the binder
     * always agree. The four coupon generators share a single binder.
     */
    override fun convert(helper: BaseViewHolder, item: Coupon?) {
        when (helper.itemViewType) {
            Coupon.CouponGenerator.VMOB_NORMAL,
            Coupon.CouponGenerator.VMOB_REWARD,
            Coupon.CouponGenerator.CLR_NORMAL,
            Coupon.CouponGenerator.CLR_REWARD -> {
                initCouponView(helper, item)
            }
            // On the stamp tab, the description line appears only under the last banner and only
            // when the list has no VMOB coupon. Its text comes from the first banner whose
            // description is non-empty. lastBannerIndex is a data index but is compared with the
            // holder's adapter position, which counts header rows.
            Coupon.CouponGenerator.IN_HOUSE_HS_BANNER -> {
                initBannerView(helper, item)
                val tvStampDesc = helper.getView<TextView>(R.id.tvStampDesc)
                if (subCategory == CouponPagerAdapter.Category.STAMP.subCategory) {
                    val lastBannerIndex =
                        data?.indexOfLast { it?.couponGenerator == Coupon.CouponGenerator.IN_HOUSE_HS_BANNER } ?: -1
                    val hasNormalCoupon =
                        data?.any { it?.couponGenerator == Coupon.CouponGenerator.VMOB_NORMAL || it?.couponGenerator == Coupon.CouponGenerator.VMOB_REWARD } == true
                    if (helper.adapterPosition == lastBannerIndex && !hasNormalCoupon) {
                        tvStampDesc.visibility = View.VISIBLE
                        val desc =
                            data.firstOrNull { !it?.description.isNullOrEmpty() && it?.couponGenerator == Coupon.CouponGenerator.IN_HOUSE_HS_BANNER }?.description
                        tvStampDesc.text = desc ?: ""
                    } else {
                        tvStampDesc.visibility = View.GONE
                    }
                } else {
                    tvStampDesc.visibility = View.GONE
                }
            }
            Coupon.CouponGenerator.ERROR -> {
                initErrorView(helper, item)
            }
            Coupon.CouponGenerator.KODO_BANNER -> {
                initKODOBannerView(helper)
            }
            Coupon.CouponGenerator.IN_HOUSE_HS_EMPTY -> {
                initEmptyView(helper)
            }
            Coupon.CouponGenerator.MMR_GROUP -> {
                initMMRGroupView(helper)
            }
            Coupon.CouponGenerator.TAX -> {
                initTaxView(helper, item)
            }
        }
    }

    /**
     * Only flips the flag. A holder with no countdown entry is unaffected, and the next tick
     * updates the reattached timer.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        countDowns[holder]?.first = true
    }

    /**
     * Keeps the entry so a view scrolled back in resumes ticking without a rebind.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        countDowns[holder]?.first = false

    }

    /**
     * The checks run in a fixed order. First, a CLR breakfast restriction shows the unavailable
     * dialog. Next, an unselected button shows the unable dialog for the in-store case, which can
     * only report an inactive coupon. Otherwise an abandoned event is posted, and the coupon goes
     * either through the CLR request or directly to useCoupon.
     */
    private fun handleOrderAtStoreClick(
        coupon: Coupon?,
        view: View,
        useButton: TextView
    ) {
        if (shouldDisableOrderAtStoreForBreakfastRestriction(coupon)) {
            val context = DumbActivityLifecycleCallbacks.getInstance().latestActivity()
            context?.let {
                DialogUtils.showCouponUnAvailableForUse(it)
            }
            return
        }

        if (!useButton.isSelected) {
            showUnableToUseCouponDialog(false, coupon)
            return
        }

        EventBus.getDefault().post(CouponAbandonedEvent())

        // The id is recorded and the button unselected before the request goes out, so further
        // taps fall into the unselected branch until the completion event rebinds the row. When no
        // valid coupon exists, offer is 0 instead of a negative number. cartItemInstanceId is sent
        // only for rewards.
        if (coupon?.isCLRCoupon == true) {
            val couponId = coupon.couponId.toString()
            val instanceId = coupon.instanceId
            var id = couponId
            if (coupon.reward && !instanceId.isNullOrEmpty()) {
                id = coupon.instanceId
            }
            addingCouponIds.add(id!!)
            useButton.isSelected = false
            val firstDataItemIndex = data.indexOfFirst { isValidCouponType(it) }
            val offer = if (firstDataItemIndex < 0) 0 else (data.indexOf(coupon) + headerLayoutCount) - firstDataItemIndex
            val cartItemInstanceId = if (coupon.reward) coupon.instanceId else null
            EventBus.getDefault().post(
                CLRCouponUseRequestEvent(couponId, offer, cartItemInstanceId)
            )
            useCoupon(coupon, view)
        } else {
            useCoupon(coupon, view)
        }
    }

    /**
     * The top spacer is 8 dp only for the first row after the headers, and 0 dp for every other
     * row.
     */
    private fun initBannerView(helper: BaseViewHolder, coupon: Coupon?) {
        val imageUrl: String = coupon?.getImageUrl(null, null) ?: ""
        val imageView = helper.getView<ImageView>(R.id.banner_image)
        val bannerTop = helper.getView<View>(R.id.banner_top)

        val position = helper.adapterPosition - headerLayoutCount
        val layoutParams = bannerTop.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = MyApplication.getContext().dpToPx(if (position == 0) 8f else 0f).toInt()
        bannerTop.layoutParams = layoutParams

        // When the tag already holds this url, the method returns early, skipping the reload, the
        // promotion log and the click rewiring. This method itself only ever clears the tag, and
        // the url is passed on to CouponAdapterBannerImageCallback.
        if (imageView.getTag(R.id.coupon_adapter_banner_image_view_tag) != null
            && imageView.getTag(R.id.coupon_adapter_banner_image_view_tag) == imageUrl
        ) return

        if (sendEventEnabled && !isUpdateTimer) {
            TrackUtil.couponViewPromotion(coupon, subCategory, helper.adapterPosition + 1)
        }

        // Clears the old bitmap before the asynchronous load, so a recycled view does not show the
        // previous banner.
        imageView.setImageDrawable(ColorDrawable(0x00F8F6F0))
        val imageLayoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        // With height 0 and an "h," ratio, ConstraintLayout derives the height from the width. For
        // example, a width of 1080 px gives a height of 590 px.
        imageLayoutParams.dimensionRatio = "h,1080:590"
        imageLayoutParams.height = 0
        imageView.layoutParams = imageLayoutParams
        imageView.setTag(R.id.coupon_adapter_banner_image_view_tag, null)

        // Taps are debounced for 500 ms and the select promotion is tracked even when no url
        // exists. An http url is rewritten into an in-app webview deep link and stored back on the
        // coupon. The rewritten url no longer starts with http, so a second tap does not wrap it
        // again.
        DebounceHelper.click(imageView, 500) {
            TrackUtil.couponSelectPromotion(coupon, subCategory, helper.adapterPosition + 1)
            if (coupon == null || coupon.url == null)
                return@click
            if (coupon.url!!.startsWith("http")) {
                coupon.url = "mcdonaldsjp://webview?url=" + coupon.url
            }
            EventBus.getDefault().post(CouponBannerClickEvent(coupon.url!!))

            onBannerClickListener?.onBannerClick(coupon)
        }

        val loader = ImageUtilLoader4HSBanner.getInstance(MyApplication.getContext())
        ImageUtil.noCacheLoad(
            loader,
            Uri.parse(imageUrl),
            imageView,
            CouponAdapterBannerImageCallback(
                imageView,
                imageUrl
            )
        )
    }

    /**
     * Binds one coupon card. Each view the layout contains is reset or set on every bind, because
     * holders are recycled between coupons of different states. Later steps override earlier ones:
     * the active, breakfast and in-progress checks all run after the state block and can unselect
     * the in-store button it selected.
     */
    @SuppressLint("SetTextI18n")
    private fun initCouponView(helper: BaseViewHolder, coupon: Coupon?) {
        if (coupon != null) {

            // Recomputed on each bind because the coupon store in StoreCache can change while the
            // list is shown.
            val need = needDisableMobileButton()
            if (need != needDisableMobileButton) {
                needDisableMobileButton = need
            }

            val coupon_info_button = helper.getView<TextView>(R.id.coupon_info_button)
            val couponRedeemedMobileOrder =
                helper.getView<TextView>(R.id.couponRedeemedMobileOrder)
            val couponMiseruCancel =
                helper.getView<TextView>(R.id.coupon_miseru_cancel_button)
            val couponMenuCancelLayout =
                helper.getView<View>(R.id.couponMenuCancelLayout)
            val couponTagRv = helper.getView<RecyclerView>(R.id.couponTagRv)
            val couponExpireLayout =
                helper.getView<LinearLayout>(R.id.couponExpireLayout)
            val couponEnglishExpireLayout =
                helper.getView<LinearLayout>(R.id.couponEnglishExpireLayout)
            val coupon_end_date_english =
                helper.getView<TextView>(R.id.coupon_end_date_english)
            val coupon_end_date = helper.getView<TextView>(R.id.coupon_end_date)
            val coupon_image = helper.getView<NiceImageView>(R.id.coupon_image)
            val coupon_title = helper.getView<TextView>(R.id.coupon_title)
            val coupon_subtitle = helper.getView<TextView>(R.id.coupon_subtitle)
            val coupon_disclaimer = helper.getView<TextView>(R.id.couponDisclaimer)
            val realPriceLayout = helper.getView<ViewGroup>(R.id.realPriceLayout)
            val tvRealPrice = helper.getView<TextView>(R.id.tvRealPrice)
            val tvTriangleArrowRed = helper.getView<ImageView>(R.id.ivTriangleArrowRed)
            val lineBtnsTop = helper.getView<View>(R.id.lineBtnsTop)
            val coupon_value = helper.getView<TextView>(R.id.coupon_value)
            val priceUnit = helper.getView<TextView>(R.id.priceUnit)
            val tvPriceLabel = helper.getView<TextView>(R.id.tvPriceLabel)
            val couponDiscountLayout =
                helper.getView<DiscountBadgeView>(R.id.couponDiscountLayout)
            val numberContentLayout = helper.getView<ViewGroup>(R.id.numberContentLayout)
            val coupon_layout_redeemed =
                helper.getView<ViewGroup>(R.id.coupon_layout_redeemed)
            val coupon_use_redeemed_text =
                helper.getView<TextView>(R.id.coupon_use_redeemed_text)
            val couponTimerLayout =
                helper.getView<LinearLayout>(R.id.couponTimerLayout)
            val couponExpireTextEn =
                helper.getView<TextView>(R.id.couponExpireTextEn)
            val couponExpireText = helper.getView<TextView>(R.id.couponExpireText)
            val coupon_timer_text = helper.getView<TextView>(R.id.coupon_timer_text)
            val couponPlayVideo = helper.getView<ViewGroup>(R.id.couponPlayVideo)
            val tvPlayVideo = helper.getView<TextView>(R.id.tvPlayVideo)
            val coupon_video_explanation =
                helper.getView<TextView>(R.id.coupon_video_explanation)
            val couponBtnsRoot = helper.getView<LinearLayout>(R.id.couponBtnsRoot)
            val mobileOrder = helper.getView<LinearLayout>(R.id.mobileOrder)
            val useButton = helper.getView<TextView>(R.id.useButton)
            val couponMdsButton = helper.getView<TextView>(R.id.couponMdsButton)
            val stampDisabledLayout =
                helper.getView<FrameLayout>(R.id.stampDisabledLayout)
            val stampDisableOrderButton =
                helper.getView<TextView>(R.id.stampDisableOrderButton)
            val stampOrderLayout = helper.getView<FrameLayout>(R.id.stampOrderLayout)
            val stampOrderButton = helper.getView<TextView>(R.id.stampOrderButton)
            val tvCountLabel = helper.getView<TextView>(R.id.tvCountLabel)
            val tvCount = helper.getView<TextView>(R.id.tvCount)
            val couponCountLayout =
                helper.getView<FrameLayout>(R.id.couponCountLayout)
            val couponCountContentLayout =
                helper.getView<LinearLayout>(R.id.couponCountContentLayout)
            // The count badge appears only when count is above 1. In English the number is moved
            // before the label by removing both children and adding them back in that order, which
            // gives the same order on every rebind.
            couponCountLayout.also { layout ->
                if (coupon.count != null && coupon.count!! > 1) {
                if (LanguageManager.isEnglish()) {
                    couponCountContentLayout.removeView(tvCountLabel)
                    couponCountContentLayout.removeView(tvCount)
                    couponCountContentLayout.addView(tvCount)
                    couponCountContentLayout.addView(tvCountLabel)
                }
                tvCount.text = MyApplication.getContext()
                    .getString(R.string.coupon_stamp_same_coupon_count, coupon.count)
                layout.visibility = View.VISIBLE
            } else {
                tvCount.text = ""
                layout.visibility = View.GONE
            }}

            // The button order is settled first. The backgrounds set just after it are overwritten
            // later by the state branches.
            swapBtnPosition(couponBtnsRoot, mobileOrder, useButton)
            useButton.setBackgroundResource(getBtnBgResource(false))
            (mobileOrder.findViewById<View>(R.id.couponMobileOrder) as TextView).also {
                it.text = MopUtil.getCouponRedeemedMobileOrderText()
            }
            mobileOrder.setBackgroundResource(getBtnBgResource(true))

            // The original price and its arrow show only for a non-empty price greater than zero.
            // The value is compared as a decimal string, so "0.00" counts as zero.
            val price = coupon.originalPrice ?: ""
            tvRealPrice.text = CommonUtils.getFormattedAmount(price)
            realPriceLayout.visibility =
                if (price.isNotEmpty() && Decimal.compareTo(price, "0") > 0) View.VISIBLE else View.GONE
            tvTriangleArrowRed.visibility =
                if (price.isNotEmpty() && Decimal.compareTo(price, "0") > 0) View.VISIBLE else View.GONE

            coupon_subtitle.text = if (coupon.subTitle.isNullOrEmpty()) "" else coupon.subTitle
            coupon_subtitle.visibility =
                if (coupon.subTitle?.length ?: 0 > 0) View.VISIBLE else View.GONE

            couponDiscountLayout.apply {
                // The badge needs a discount above zero and showDiscountIcon exactly true. A null
                // discountAmount is formatted as "0".
                visibility = if (Decimal.compareTo("0", coupon.discountAmount) < 0 && coupon.showDiscountIcon == true) View.VISIBLE else View.GONE
                setSize(DiscountBadgeSize.LARGE)
                setPrice(CommonUtils.getFormattedAmount(coupon.discountAmount ?: "0"), false)
            }

            val videoUrl = coupon.videoUrl
            couponPlayVideo.visibility =
                if (videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

            // A donation coupon replaces both the video label and the price label. Otherwise the
            // English video title is used in English when present, then the local title, then a
            // default string.
            tvPlayVideo.also {
                it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                it.paint.isAntiAlias = true
                if (coupon.includesDonation == true) {
                    tvPlayVideo.text = MopUtil.getString(R.string.coupon_item_video_donation_label)
                    tvPriceLabel.text = MopUtil.getString(R.string.coupons_price_title_donation)
                } else {
                    tvPriceLabel.text = MopUtil.getString(R.string.coupons_price_title)
                    val videoTitle = if (LanguageManager.isEnglish() && !coupon.englishVideoTitle.isNullOrEmpty()) {
                            coupon.englishVideoTitle
                        } else if (!coupon.videoTitle.isNullOrEmpty()) {
                            coupon.videoTitle
                        } else {
                            MopUtil.getString(R.string.coupon_item_video_label)
                        }
                    tvPlayVideo.text = videoTitle
                }
            }

            couponRedeemedMobileOrder.text = MopUtil.getCouponRedeemedMobileOrderText()

            coupon_info_button.also {
                it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                it.paint.isAntiAlias = true
            }

            // Impressions are logged on the main thread and skipped on timer-driven rebinds for
            // the same reason as banner promotions.
            if (sendEventEnabled && !isUpdateTimer) {
                viewLifecycleOwner?.also { owner ->
                    owner.lifecycleScope.launch {
                        logOfferImpression(coupon, helper.adapterPosition)
                    }
                }
            }

            // 是否限定：
            val blueCouponLimit =
                !TextUtils.equals(coupon.offerTypeColor, "Silver") &&
                    !TextUtils.equals(coupon.offerTypeColor, "Gold") ||
                        TextUtils.equals(coupon.offerTypeColor, "Blue")

            // When start_time_of_day is blank, the range is built from dailyStartTime and
            // dailyEndTime, counted in minutes from midnight. For example, 630 becomes 10:30. A
            // start of "00:00" is dropped, so 0 and 1020 give the separator followed by 17:00, and
            // two null values give "". Otherwise the two string fields are joined, with a null end
            // becoming "".
            val hoursEffective = if (coupon.start_time_of_day.isNullOrBlank()) {
                var startTime = if (coupon.dailyStartTime != null) {
                    val hour = TimeUnit.MINUTES.toHours(coupon.dailyStartTime!!.toLong())
                    val min =
                        TimeUnit.MINUTES.toMinutes(coupon.dailyStartTime!!.toLong()) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MINUTES.toHours(
                                coupon.dailyStartTime!!.toLong()
                            )
                        )
                    String.format("%02d:%02d", hour, min)
                } else
                    ""
                startTime = startTime.let {
                    if (it == "00:00") {
                        ""
                    } else
                        it
                }
                val endTime =
                    if (coupon.dailyEndTime != null) {
                        val hour = TimeUnit.MINUTES.toHours(coupon.dailyEndTime!!.toLong())
                        val min =
                            TimeUnit.MINUTES.toMinutes(coupon.dailyEndTime!!.toLong()) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MINUTES.toHours(
                                    coupon.dailyEndTime!!.toLong()
                                )
                            )
                        String.format("%02d:%02d", hour, min)
                    } else
                        ""

                if (startTime.isEmpty() && endTime.isEmpty()) {
                    ""
                } else
                    "$startTime\uff5e$endTime"
            } else {
                val start = coupon.start_time_of_day
                val end = coupon.end_time_of_day ?: ""
                "$start\uff5e$end"
            }

            // The hours text is put at index 0 so it leads the tag chips. A non-null list is the
            // coupon's own list, edited in place.
            val couponTags = coupon.couponTags ?: ArrayList<String>()
            if (hoursEffective.isNotEmpty()) {
                couponTags.add(0, hoursEffective)
            }

            couponTagRv.visibility = if (couponTags.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A new layout manager and tag adapter are set on every bind, so a recycled row never
            // keeps another coupon's tags.
            couponTagRv.layoutManager = FlexboxLayoutManager(mContext)
            couponTagRv.adapter = CouponTagAdapter(couponTags)

            // the expiry layout that belongs to the current language
            var expireLayout: View = couponExpireLayout
            // expireLayout ends up as the layout for the current language. If date formatting
            // throws, that layout goes INVISIBLE, keeping its space, and both date texts are
            // cleared.
            try {
                if (!LanguageManager.isEnglish()) {
                    couponEnglishExpireLayout.visibility = View.GONE
                    couponExpireLayout.visibility = View.VISIBLE
                    coupon_end_date.text = DateUtil.formatJST(coupon.endDate)
                } else {
                    expireLayout = couponEnglishExpireLayout
                    couponEnglishExpireLayout.visibility = View.VISIBLE
                    couponExpireLayout.visibility = View.GONE
                    coupon_end_date_english.text =
                        DateTime(coupon.endDate).toString(
                            DateFormat.COUPON_DATE_TIME_ENGLISH.raw,
                            Locale.ENGLISH
                        )
                }
            } catch (e: Exception) {
                if (LanguageManager.isEnglish()) {
                    couponEnglishExpireLayout.visibility = View.INVISIBLE
                } else {
                    couponExpireLayout.visibility = View.INVISIBLE
                }
                coupon_end_date.text = ""
                coupon_end_date_english.text = ""
            }

            // A missing end date hides the expiry line. The state branches below show it again
            // only when endDate is non-null.
            if (coupon.endDate == null) {
                expireLayout.visibility = View.INVISIBLE
            }

            // An imageName that already starts with http is loaded as is. Otherwise the url comes
            // from getImageUrl, and a null url is passed as the text "null". The placeholder
            // drawable is given for both the loading and the error image.
            if (coupon.imageName != null) {
                if (coupon.imageName!!.startsWith("http")) {
                    ImageUtil.load(
                        coupon.imageName,
                        coupon_image,
                        R.drawable.medium_image_placeholder,
                        R.drawable.medium_image_placeholder
                    )
                } else {
                    ImageUtil.load(
                        coupon.getImageUrl(null, null) ?: "null",
                        coupon_image,
                        R.drawable.medium_image_placeholder,
                        R.drawable.medium_image_placeholder
                    )
                }
            } else {
                val imageUrl = coupon.getImageUrl(null, null)
                ImageUtil.load(
                    imageUrl ?: "null",
                    coupon_image,
                    R.drawable.medium_image_placeholder,
                    R.drawable.medium_image_placeholder
                )
            }

            // Only the first CRLF-separated line is shown, and the text is set only when the title
            // is non-empty. The trimmed title is reused later for the detail screen.
            var coupon_title_final = coupon.title
            if (!TextUtils.isEmpty(coupon_title_final)) {
                if (coupon_title_final.contains("\r\n")) {
                    val newTitleArray = coupon_title_final.split("\r\n")
                    if (newTitleArray.isNotEmpty()) {
                        coupon_title_final = newTitleArray[0]
                    }
                }
                coupon_title.text = coupon_title_final
            }

            if (coupon.disclaimer?.isNotEmpty() == true) {
                coupon_disclaimer.visibility = View.VISIBLE
                coupon_disclaimer.text = coupon.disclaimer
            } else {
                coupon_disclaimer.visibility = View.GONE
                coupon_disclaimer.text = ""
            }

            // 添加价格设置
            coupon.typeText?.also { coupon_value_str ->
                var useDefault = false
                try {
                    val coupon_value_number: Int
                    val symbolAfterPrice = coupon.symbolAfterPrice ?: ""
                    if (coupon.isCLRCoupon) {
                        val oneToManyNumberRegex = "^\\d+$".toRegex()
                        val oneToManyLetterRegex = "^[¥￥]\\d+$".toRegex()
                        if (oneToManyNumberRegex.matches(coupon_value_str)) {
                            coupon_value_number = Integer.parseInt(coupon_value_str)
                            coupon_value.text = "${CommonUtils.getFormattedAmount(coupon_value_number)}$symbolAfterPrice"
                            if (realPriceLayout.visibility == View.VISIBLE && CouponUtil.shouldDecreaseFontSize(coupon_value_number, symbolAfterPrice)) {
                                coupon_value.textSize = 52f
                            } else {
                                coupon_value.textSize = 60f
                            }
                            priceUnit.visibility = View.VISIBLE
                            useDefault = true
                        } else if (oneToManyLetterRegex.matches(coupon_value_str)) {
                            coupon_value_number = coupon_value_str.replace("￥", "")
                                .replace("¥", "").toInt()
                            coupon_value.text = CommonUtils.getFormattedAmount(coupon_value_number) + symbolAfterPrice
                            if (realPriceLayout.visibility == View.VISIBLE && CouponUtil.shouldDecreaseFontSize(coupon_value_number, symbolAfterPrice)) {
                                coupon_value.textSize = 52f
                            } else {
                                coupon_value.textSize = 60f
                            }
                            priceUnit.visibility = View.VISIBLE
                            useDefault = true
                        } else {
                            coupon_value.text = "~"
                            coupon_value.textSize = 60f
                            priceUnit.visibility = View.GONE
                            useDefault = true
                        }
                    } else {
                        coupon_value_number = Integer.parseInt(coupon_value_str.replace("￥", ""))
                        coupon_value.text = "${CommonUtils.getFormattedAmount(coupon_value_number)}$symbolAfterPrice"
                        if (realPriceLayout.visibility == View.VISIBLE && CouponUtil.shouldDecreaseFontSize(coupon_value_number, symbolAfterPrice)) {
                            coupon_value.textSize = 52f
                        } else {
                            coupon_value.textSize = 60f
                        }
                        priceUnit.visibility = View.VISIBLE
                        useDefault = true
                    }
                } catch (e: Exception) {
                    useDefault = false
                }

                if (!useDefault) {
                    priceUnit.visibility = View.VISIBLE
                }

                tvPriceLabel.visibility = View.VISIBLE
                coupon_value.visibility = View.VISIBLE

            } ?: run {
                priceUnit.visibility = View.GONE
                tvPriceLabel.visibility = View.GONE
                coupon_value.visibility = View.GONE
            }

            // The CLR selection mask is shown when the cart already holds this coupon. The id is
            // the instanceId for a reward that has one, otherwise couponId, the same rule used for
            // addingCouponIds.
            val isCLRCoupon = coupon.isCLRCoupon
            val layoutSelectedMask = helper.getView<View>(R.id.layout_selected_mask)
            if (isCLRCoupon) {
                val couponId = if (coupon.reward == true) {
                    if (coupon.instanceId.isNullOrEmpty()) {
                        coupon.couponId.toString()
                    } else {
                        coupon.instanceId
                    }
                } else {
                    coupon.couponId.toString()
                }
                val selectedCLRCoupons = CLRCartVariables.items
                val needSelectMask = selectedCLRCoupons.any {
                    it.getItemId() == couponId
                }
                layoutSelectedMask.visibility =
                    if (needSelectMask) View.VISIBLE else View.GONE
            } else {
                layoutSelectedMask.visibility = View.GONE
            }

            // Coupons that are not activated, and every CLR coupon, get the action buttons. An
            // activated non-CLR coupon gets the redeemed panel instead, with a cancel button, an
            // optional timer and a redeemed mobile order button.
            if (coupon.couponstate == null || coupon.couponstate != Coupon.CouponState.Activated || isCLRCoupon) {
                useButton.visibility = View.VISIBLE
                mobileOrder.visibility = View.VISIBLE
                useButton.isSelected = true
                mobileOrder.setEnable(!needDisableMobileButton)
                coupon_layout_redeemed.visibility = View.GONE
                numberContentLayout.visibility = View.GONE
                couponTimerLayout.visibility = View.GONE
                if (coupon.endDate != null) {
                    expireLayout.visibility = View.VISIBLE
                }
                coupon_use_redeemed_text.text = ""

                // 条件不满足直接展示全屏顶单按钮，或者满足条件展示mob按钮，默认展示到店点单按钮
                if (coupon.isMopExclude || needHideMobileOrderButton()) {
                    mobileOrder.visibility = View.GONE
                    (useButton.layoutParams as LinearLayout.LayoutParams).also {
                        it.setMargins(MopUtil.dpToPx(63F), 0, MopUtil.dpToPx(63F), 0)
                    }
                    useButton.setBackgroundResource(R.drawable.bg_coupon_button_primary_selector)
                } else {
                    (useButton.layoutParams as LinearLayout.LayoutParams).also {
                        it.setMargins(0, 0, getBtnRightMargin(false), 0)
                    }
                    useButton.setBackgroundResource(getBtnBgResource(false))
                }

                // A mobile-only coupon shows just the mobile button, centred. These checks run one
                // after another, so each later one overrides the visibility an earlier one set.
                if (coupon.isMopUseOnly) {
                    (mobileOrder.layoutParams as LinearLayout.LayoutParams).also {
                        it.setMargins(MopUtil.dpToPx(63F), 0, MopUtil.dpToPx(63F), 0)
                    }
                    mobileOrder.setBackgroundResource(R.drawable.bg_coupon_button_primary_selector)
                    useButton.visibility = View.GONE
                } else {
                    (mobileOrder.layoutParams as LinearLayout.LayoutParams).also {
                        it.setMargins(0, 0, getBtnRightMargin(true), 0)
                    }
                    mobileOrder.setBackgroundResource(getBtnBgResource(true))
                    useButton.visibility = View.VISIBLE
                }

                // In a store with CLR enabled, only CLR and KODO coupons keep the in-store button,
                // and the mobile button is centred in its place.
                if (shouldHideOrderAtStoreButton(coupon)) {
                    useButton.visibility = View.GONE
                    (mobileOrder.layoutParams as LinearLayout.LayoutParams).also {
                        it.setMargins(MopUtil.dpToPx(63F), 0, MopUtil.dpToPx(63F), 0)
                    }
                }
            } else {
                useButton.visibility = View.GONE
                mobileOrder.visibility = View.GONE
                coupon_layout_redeemed.visibility = View.VISIBLE
                numberContentLayout.visibility = View.VISIBLE
                coupon_use_redeemed_text.text = ""
                val couponRedeemed = coupon.couponRedeemed
                if (couponRedeemed != null) {
                    coupon_use_redeemed_text.text = "" + couponRedeemed.redemptionText
                }

                // An existing callback for this holder is reused and a new one is registered as
                // attached. It is then called once with the current value so the timer shows text
                // before the next tick. Empty strings are ignored, and the write is posted to the
                // next animation frame.
                if (isShowTimer && blueCouponLimit) {
                    couponTimerLayout.visibility = View.VISIBLE
                    couponExpireText.visibility =
                        if (!LanguageManager.isEnglish()) View.VISIBLE else View.GONE
                    couponExpireTextEn.visibility =
                        if (LanguageManager.isEnglish()) View.VISIBLE else View.GONE
                    val observerFunc: (String) -> Unit =
                        countDowns[helper]?.second ?: { value: String ->
                            if (!TextUtils.isEmpty(value)) {
                                coupon_timer_text.postOnAnimation {
                                    coupon_timer_text?.text = value
                                }
                            }
                        }
                    val couponInCountDowns = countDowns[helper]
                    if (couponInCountDowns == null) {
                        countDowns[helper] =
                            MutablePair(
                                true,
                                observerFunc
                            )
                    }

                    observerFunc(couponExpireTimeData.value ?: "")
                    couponMiseruCancel.text = MopUtil.getString(R.string.coupon_delete)
                } else {
                    couponTimerLayout.visibility = View.GONE
                    if (coupon.endDate != null) {
                        expireLayout.visibility = View.VISIBLE
                    }
                    couponMiseruCancel.text =
                        MopUtil.getString(R.string.coupon_cancel)
                    // Removing the entry stops ticks from writing into a holder that now shows a
                    // coupon without a timer.
                    countDowns.remove(helper)
                }

                // The redeemed panel follows the same rule: no mobile button when ordering is
                // excluded or switched off, and then the cancel button is centred.
                if (coupon.isMopExclude || needHideMobileOrderButton()) {
                    couponRedeemedMobileOrder.visibility = View.GONE
                    (couponMenuCancelLayout.layoutParams as LinearLayout.LayoutParams).also {
                        it.setMargins(MopUtil.dpToPx(63F), 0, MopUtil.dpToPx(63F), 0)
                    }
                } else {
                    couponRedeemedMobileOrder.visibility = View.VISIBLE
                    couponRedeemedMobileOrder.setEnable(!needDisableMobileButton)
                    (couponMenuCancelLayout.layoutParams as LinearLayout.LayoutParams).also {
                        it.setMargins(MopUtil.dpToPx(10F), 0, 0, 0)
                    }
                }

            }

            if (coupon.note != null && coupon.note!!.isNotEmpty()) {
                coupon_video_explanation.visibility = View.VISIBLE
                coupon_video_explanation.text = coupon.note
            } else {
                coupon_video_explanation.visibility = View.GONE
            }

            // Only an explicit false counts as inactive, so a null active is treated as usable. On
            // the stamp tab an inactive card swaps in a disabled order button that explains why it
            // cannot be used.
            if (coupon.active != null && !coupon.active!!) {
                useButton.isSelected = false
                mobileOrder.setEnable(false)

                if (subCategory == CouponPagerAdapter.Category.STAMP.subCategory) {
                    stampDisabledLayout.visibility = View.VISIBLE
                    stampDisableOrderButton.setOnClickListener {
                        showUnableToUseCouponDialog(true, coupon)
                    }
                    stampOrderLayout.visibility = View.GONE
                } else {
                    stampDisabledLayout.visibility = View.GONE
                }
            } else {
                useButton.isSelected = true
                mobileOrder.setEnable(!needDisableMobileButton)
                useButton.setText(R.string.coupons_use)

                // On the stamp tab an active card drops both regular buttons in favour of the
                // stamp order button. That button is selected only when the store allows mobile
                // ordering, and it otherwise shows the unable dialog.
                if (subCategory == CouponPagerAdapter.Category.STAMP.subCategory) {
                    useButton.isSelected = false
                    stampOrderButton.apply {
                        isSelected = !needDisableMobileButton
                    }
                    mobileOrder.setEnable(false)
                    stampOrderLayout.visibility = View.VISIBLE
                    stampDisabledLayout.visibility = View.GONE
                    stampOrderButton.setOnClickListener {
                        if (!stampOrderButton.isSelected) {
                            showUnableToUseCouponDialog(true, coupon)
                            return@setOnClickListener
                        }
                        EventBus.getDefault().post(CouponAbandonedEvent())
                        couponCTA(coupon, it)
                    }
                } else {
                    stampOrderLayout.visibility = View.GONE
                }

            }

            // This runs after the active branch, so a CLR breakfast restriction overrides the
            // reselection done there.
            if (shouldDisableOrderAtStoreForBreakfastRestriction(coupon)) {
                coupon.title
                useButton.isSelected = false
            }

            // Keeps the in-store button unselected while this CLR coupon's use request is in
            // flight, even across rebinds.
            if (coupon.isCLRCoupon) {
                var couponId = coupon.couponId.toString()
                if (coupon.reward && !coupon.instanceId.isNullOrEmpty()) {
                    couponId = coupon.instanceId!!
                }
                if (addingCouponIds.contains(couponId)) {
                    useButton.isSelected = false
                }
            }

            // The divider above the buttons is hidden only when the note, the disclaimer and the
            // video link are all hidden.
            lineBtnsTop.visibility =
                if (coupon_video_explanation.visibility == View.GONE &&
                    coupon_disclaimer.visibility == View.GONE &&
                    couponPlayVideo.visibility == View.GONE
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // Inside the event's apply block, this refers to the event, so the adapter is captured
            // here to read its own tag.
            val adapter = this
            // Tapping the image acts like the in-store button. It is ignored when that button is
            // hidden, on the stamp tab, and for a CLR data source.
            coupon_image.setOnClickListener {
                if (useButton.visibility == View.GONE) return@setOnClickListener

                if (subCategory == CouponPagerAdapter.Category.STAMP.subCategory) {
                    return@setOnClickListener
                }

                if (isCLRDataSource) {
                    //点击图片不跳转cart界面
                    return@setOnClickListener
                }

                handleOrderAtStoreClick(coupon, it, useButton);
            }

            // The detail screen gets the first-line title plus the subtitle, and the end date
            // formatted for the current language, or "" when there is none. The product button is
            // hidden for any CLR coupon and for KODO coupons from a CLR source.
            coupon_info_button.setOnClickListener {
                val time = if (coupon.endDate == null) {
                    ""
                } else {
                    if (LanguageManager.isEnglish()) {
                        DateTime(coupon.endDate).toString(
                            DateFormat.COUPON_DATE_TIME_ENGLISH.raw,
                            Locale.ENGLISH
                        )
                    } else {
                        DateUtil.formatJST(coupon.endDate)
                    }
                }
                val title = coupon_title_final + if (coupon.subTitle.isNullOrEmpty()) "" else "\n" + coupon.subTitle
                val hideProductBtn = (isCLRDataSource && coupon.isKODO) || coupon.isCLRCoupon
                CouponDetailActivity.start(mContext, title, time!!, coupon.description, coupon.couponId, hideProductBtn)
            }

            couponPlayVideo.setOnClickListener {
                EventBus.getDefault().post(YouTubeEvent(tag, coupon.videoUrl))
            }

            useButton.setOnClickListener {
                if (subCategory == CouponPagerAdapter.Category.STAMP.subCategory) {
                    return@setOnClickListener
                }

                handleOrderAtStoreClick(coupon, it, useButton);
            }

            // A CLR cancel uses the instanceId only for a reward that has one, otherwise couponId.
            // Non-CLR coupons are tracked as removed, then a cancel event with the adapter's tag
            // is posted.
            couponMenuCancelLayout.setOnClickListener {
                if (coupon.isCLRCoupon) {
                    var couponId = coupon.instanceId
                    if (!coupon.reward || couponId.isNullOrEmpty()) {
                        couponId = coupon.couponId.toString()
                    }
                    EventBus.getDefault().post(CLRCouponCancelRequestEvent(couponId))
                } else {
                    val storeId = StoreCache.getCouponStore()?.id ?: 0
                    val firstDataIndex = data.indexOfFirst { isValidCouponType(it) }
                    // For example, with the first valid index 1 and the row at adapter position 4,
                    // offer is 3 and the tracker receives 4, a 1-based position.
                    val offer = helper.adapterPosition - firstDataIndex
                    SnowplowTracker.trackRemoveCoupon(
                        "coupons",
                        coupon,
                        storeId,
                        offer + 1
                    )
                    EventBus.getDefault().post(CouponCancelEvent().apply {
                        this.tag = adapter.tag
                        this.coupon = coupon
                    })
                    TrackUtil.removeSingleCounterCoupon()
                }
            }

            // The selected state, set through setEnable, marks whether ordering is allowed. An
            // unselected button stays clickable so it can show the reason dialog.
            mobileOrder.setOnClickListener {

                if (!mobileOrder.isSelected) {
                    showUnableToUseCouponDialog(true, coupon)
                    return@setOnClickListener
                }

                EventBus.getDefault().post(CouponAbandonedEvent())
                couponCTA(coupon, it)
            }

            // Unlike the regular mobile button, this one posts no abandoned event before the CTA.
            couponRedeemedMobileOrder.setOnClickListener {

                if (!couponRedeemedMobileOrder.isSelected) {
                    showUnableToUseCouponDialog(true, coupon)
                    return@setOnClickListener
                }

                couponCTA(coupon, it)
            }

            McdClickGuard.guard(
                useButton, couponMenuCancelLayout, mobileOrder, couponRedeemedMobileOrder
            )

            //对于标记为delivery的coupon处理
            val tagValues = coupon.tags.map {
                it.value
            }
            if (tagValues.contains("delivery")) {
                couponMdsButton.visibility = View.VISIBLE
                couponMdsButton.isEnabled = coupon.active    //依据active 来的
                couponBtnsRoot.visibility = View.GONE
                couponMdsButton.setOnClickListener {
                    val couponIds =
                        data
                            .filter { isValidCouponType(it) }
                            .mapNotNull { it.productCode }
                            .toTypedArray()
                    val firstDataItemIndex = data.indexOfFirst { isValidCouponType(it) }
                    TrackUtil.couponCTA(coupon, subCategory, couponIds, helper.adapterPosition - firstDataItemIndex, StoreCache.getCouponStore()
                        ?.storeId() ?: "0")

                    onDeliveryOrderListener?.onOrder(coupon)

                    couponMdsButton.isEnabled = false
                    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            couponMdsButton?.isEnabled = true
                        }
                }
            } else {
                couponMdsButton.visibility = View.GONE
                couponBtnsRoot.visibility = View.VISIBLE
            }

            // The card gets 8 dp side margins, and an 8 dp top margin only when it is the first
            // row after the headers.
            val position = helper.adapterPosition - headerLayoutCount
            (helper.itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
                this.setMargins(
                    MyApplication.getContext().dpToPx(8f).toInt(),
                    MyApplication.getContext().dpToPx(if (position == 0) 8f else 0f).toInt(),
                    MyApplication.getContext().dpToPx(8f).toInt(),
                    0
                )
                helper.itemView.layoutParams = this
            }
        }
    }

    /**
     * The spacer is 8 dp when the constructor or update list holds exactly one item, and 4 dp
     * otherwise.
     */
    private fun initEmptyView(helper: BaseViewHolder) {
        val bannerTop = helper.getView<View>(R.id.banner_top)
        val layoutParams = bannerTop.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = MyApplication.getContext().dpToPx(if (couponList?.size == 1) 8f else 4f).toInt()
        bannerTop.layoutParams = layoutParams
    }

    /**
     * Binds only when the item really is an ERROR row. Retry is forwarded to the optional
     * listener.
     */
    private fun initErrorView(helper: BaseViewHolder, item: Coupon?) {
        if (item?.couponGenerator == Coupon.CouponGenerator.ERROR) {
            helper.getView<TextView>(R.id.hintText).text = MopUtil.getString(R.string.normal_coupon_error)
            helper.setGone(R.id.hintText2, false)
            helper.getView<View>(R.id.btnRetry).setOnClickListener {
                onRetryClickListener?.onRetry()
            }
        }
    }

    /**
     * Logs a view promotion on every bind, whether or not logging is enabled. The 1-based position
     * is captured at bind time and reused for the click promotion.
     */
    private fun initKODOBannerView(helper: BaseViewHolder) {
        val position = helper.adapterPosition + 1
        TrackUtil.couponViewPromotion(null, subCategory, position)
        helper.getView<ImageView>(R.id.ivKodoBanner).also { view ->
            view.setImageResource(
                if (LanguageManager.isEnglish()) R.drawable.ic_banner_kodo_en else R.drawable.ic_banner_kodo_jp
            )
            view.setOnClickListener {
                TrackUtil.couponSelectPromotion(null, subCategory, position)
                EventBus.getDefault().post(GoKodoEvent())
            }
        }
    }

    /**
     * Wires the group view's callbacks to mmrClickListener, pushes mmrData and records the coupons
     * the view reports. The coupon title is hidden when this row is the last one. The how-to-use
     * link is shown only for a CLR source outside the KODO subcategory.
     */
    private fun initMMRGroupView(helper: BaseViewHolder) {
        helper.getView<CouponMMRGroupView>(R.id.mmrTop).also { view ->
            view.setOnRetry {
                mmrClickListener?.retry()
            }
            view.onCouponClick { groupedMMRCoupon, index ->
                mmrClickListener?.onCouponClick(groupedMMRCoupon, index)
            }
            view.onSeeMore {
                mmrClickListener?.onSeeMore()
            }
            view.toMym {
                mmrClickListener?.toMym()
            }
            view.setMMRData(mmrData)
            trackMmrCouponsFirst(view.getMMRCoupons())
            view.setCouponTitleVisible(helper.adapterPosition - headerLayoutCount != itemCount - 1)
            val isKodo = subCategory == "Coupon_Type_KODO"
            if (isCLRDataSource && !isKodo) {
                view.setHowToUseVisible(true)
                view.setHowToUseUnderline()
                view.onHowToUseClick {
                    howToUseClickListener?.onHowToUseClick()
                }
            } else {
                view.setHowToUseVisible(false)
            }
        }
    }

    private fun initTaxView(helper: BaseViewHolder, item: Coupon?) {
        item?.couponGenerator
    }

    /**
     * VMOB normal and reward coupons count, and so does any CLR coupon. Banners, MMR, KODO, tax
     * and error rows do not. Every position offset and product-code list in this adapter is based
     * on this test.
     */
    private fun isValidCouponType(coupon: Coupon?): Boolean =
        coupon?.couponGenerator == Coupon.CouponGenerator.VMOB_NORMAL || coupon?.couponGenerator == Coupon.CouponGenerator.VMOB_REWARD || coupon?.isCLRCoupon == true

    /**
     * With no coupon store, this returns false, so the buttons stay usable.
     */
    private fun needDisableMobileButton(): Boolean {
        val couponStore = StoreCache.getCouponStore() ?: return false
        return couponStore.isFoeOffline() || couponStore.isMopClosed()
    }

    /**
     * Hidden only when a store exists and its isEnabled is exactly false. A null value keeps the
     * button.
     */
    private fun needHideMobileOrderButton(): Boolean {
        if (StoreCache.getCouponStore() == null) {
            return false
        }
        return StoreCache.getCouponStore()?.isEnabled == false
    }

    private fun notifyVMobItemsChanged() {
        data.forEachIndexed { index, coupon ->
            if (coupon?.couponGenerator == Coupon.CouponGenerator.VMOB_NORMAL || coupon?.couponGenerator == Coupon.CouponGenerator.VMOB_REWARD) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Uses the selected state rather than isEnabled, so a dimmed button still receives clicks and
     * its handler can explain why it is unavailable. Off means half opacity.
     */
    private fun View.setEnable(enable: Boolean) {
        isSelected = enable
        alpha = if (enable) 1f else 0.5f
    }

    private fun shouldDisableOrderAtStoreForBreakfastRestriction(coupon: Coupon?): Boolean {
        if (coupon == null) {
            return false
        }
        return coupon.isClrBreakfastUnredeemable()
    }

    /**
     * Applies only when the coupon store has CLR enabled, and then hides the in-store button for
     * coupons that are neither CLR nor KODO.
     */
    private fun shouldHideOrderAtStoreButton(coupon: Coupon?): Boolean {
        if (coupon == null) {
            return false
        }
        val couponStore = StoreCache.getCouponStore()
        if (couponStore?.isClrEnabled() != true) {
            return false
        }
        val isCLRCoupon = coupon.isCLRCoupon
        val isKODO = coupon.isKODO
        return !isCLRCoupon && !isKODO
    }

    /**
     * For mobile buttons, no store means no dialog, and an out-of-service or offline store shows
     * its dialog first. After that, only an inactive coupon produces a dialog, so any other reason
     * the button was unselected shows nothing.
     */
    private fun showUnableToUseCouponDialog(isMopBtn: Boolean, coupon: Coupon?) {
        if (isMopBtn) {
            val couponStore = StoreCache.getCouponStore() ?: return
            if (couponStore.isOutOfMopService() || couponStore.isFoeOffline()) {
                DumbActivityLifecycleCallbacks.getInstance().latestActivity()?.let {
                    DialogUtils.showOutOfMopService(it)
                }
                return
            }
        }
        if (coupon?.active == false) {
            DumbActivityLifecycleCallbacks.getInstance().latestActivity()?.let {
                DialogUtils.showCouponUnAvailableForUse(it)
            }
        }
    }

    /**
     * Places the in-store button first for "mop_right_yellow" and the mobile button first
     * otherwise, with a 10 dp gap after the first button. Views are moved only when the first
     * child is wrong, so rebinding a correctly ordered row does nothing here.
     */
    private fun swapBtnPosition(root: LinearLayout, mobileOrder: LinearLayout, useButton: TextView) {
        if (configs == "mop_right_yellow") {
            if (root.getChildAt(0) != useButton) {
                (useButton.layoutParams as LinearLayout.LayoutParams).also {
                    it.setMargins(0, 0, MyApplication.getContext().dpToPx(10f).toInt(), 0)
                    useButton.layoutParams = it
                }
                root.removeView(useButton)
                root.addView(useButton, 0)
                (mobileOrder.layoutParams as LinearLayout.LayoutParams).also {
                    it.setMargins(0, 0, 0, 0)
                    mobileOrder.layoutParams = it
                }
            }
        } else if (root.getChildAt(0) != mobileOrder) {
            (mobileOrder.layoutParams as LinearLayout.LayoutParams).also {
                it.setMargins(0, 0, MyApplication.getContext().dpToPx(10f).toInt(), 0)
                mobileOrder.layoutParams = it
            }
            root.removeView(mobileOrder)
            root.addView(mobileOrder, 0)
            (useButton.layoutParams as LinearLayout.LayoutParams).also {
                it.setMargins(0, 0, 0, 0)
                useButton.layoutParams = it
            }
        }
    }

    /**
     * Keeps the list for trackMmrCoupons and logs it right away only when logging is enabled.
     */
    private fun trackMmrCouponsFirst(mmrCoupons: List<GroupedMMRCoupon>) {
        mmrCouponList = mmrCoupons
        if (sendEventEnabled) {
            TrackUtil.viewMmrCouponList(mmrCoupons, MopUtil.getString(R.string.mmr_coupon_obtained))
        }
    }

    /**
     * The in-store use path. It tracks the use with the same offset rule as couponCTA, posts a use
     * event carrying the adapter's tag and disables the tapped view for one second.
     */
    private fun useCoupon(coupon: Coupon?, view: View) {
        coupon?.also {
            val couponIds =
                if (coupon.isCLRCoupon)
                    arrayOf(coupon.couponId.toString())
                else
                    data
                        .filter { isValidCouponType(it) }
                        .mapNotNull { it.productCode }
                        .toTypedArray()
            val firstDataItemIndex = data.indexOfFirst { isValidCouponType(it) }
            val event = CouponUseEvent()
            event.tag = tag
            event.coupon = coupon
            TrackUtil.couponUsed(coupon, tag, subCategory, couponIds, (data.indexOf(coupon) + headerLayoutCount) - firstDataItemIndex, StoreCache.getCouponStore()
                ?.storeId() ?: "0")
            EventBus.getDefault().post(event)

            view.isEnabled = false
            Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    view?.isEnabled = true
                }
        }
    }

    fun getMMRData(): MMRData? {
        return mmrData
    }

    /**
     * Public so the host can refresh the login flag and the morning check after either one
     * changes.
     */
    fun loadUserInfo() {
        isLoggedIn = ContentsManager.Preference.getLoginType() == ContentsManager.Preference.LoginType.LoggedIn
        isBreakfast = HomeLayerActivity.HomeLayerTime.MORNING.contains(Calendar.getInstance())
    }

    /**
     * The observer is bound to viewLifecycleOwner, so ticks stop when that lifecycle stops. The
     * bus registration is what lets CLR completion events reach this adapter. EventBus rejects
     * registering the same subscriber twice, so each attach needs a detach before the next one.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        couponExpireTimeData.observe(viewLifecycleOwner, couponExpireObserver)
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread. It drops the finished id from the shared set and rebinds the
     * matching CLR row, matched by the same instanceId or couponId rule, so its in-store button
     * becomes selected again. An id with no matching row only updates the set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCLRCouponUseComplete(event: CLRCouponUseCompleteEvent) {
        val trackingId = event.trackingId
        addingCouponIds.remove(trackingId)
        val index = data.indexOfFirst { coupon ->
            if (coupon != null && coupon.isCLRCoupon) {
                val couponId = if (coupon.reward && !coupon.instanceId.isNullOrEmpty()) {
                    coupon.instanceId
                } else {
                    coupon.couponId.toString()
                }
                couponId == trackingId
            } else {
                false
            }
        }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /**
     * Clearing the shared set also forgets requests started by other adapter instances.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        couponExpireTimeData.removeObserver(couponExpireObserver)
        EventBus.getDefault().unregister(this)
        addingCouponIds.clear()
    }

    /**
     * Rebinds only VMOB and CLR rows inside the visible range, for example after the store state
     * changes. Positions index data directly, and a bad range does nothing.
     */
    fun refreshVisibleCouponItems(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1 || firstVisiblePosition > lastVisiblePosition)
            return

        try {
            for (i in firstVisiblePosition..lastVisiblePosition) {
                val item = data.getOrNull(i)
                if (item != null && (item.couponGenerator == Coupon.CouponGenerator.VMOB_NORMAL || item.couponGenerator == Coupon.CouponGenerator.VMOB_REWARD || item.isCLRCoupon)) {
                    notifyItemChanged(i)
                }
            }
        } catch (e: Exception) {
            Logger.debug("CouponAdapter", "Error refreshing visible items: ${e.message}")
        }
    }

    fun setBannerClickListener(listener: OnBannerClickListener) {
        onBannerClickListener = listener
    }

    /**
     * postValue is safe to call from any thread and delivers on the main thread. The first call
     * also marks timer mode and rebinds everything, so activated cards register their countdowns.
     * Later calls only push the new text through the observer.
     */
    fun setCouponExpireTime(couponExpireTime: String?) {
        couponExpireTimeData.postValue(couponExpireTime)
        if (!isUpdateTimer) {
            isUpdateTimer = true
            notifyDataSetChanged()
        }
    }

    fun setHowToUseClickListener(listener: HowToUseClickListener) {
        howToUseClickListener = listener
    }

    fun setIsCLRDataSource(isCLR: Boolean) {
        isCLRDataSource = isCLR
    }

    /**
     * Resetting this to false makes the next setCouponExpireTime rebind the whole list again, and
     * lets rebinds log impressions again.
     */
    fun setIsUpdateTimer(isUpdateTimer: Boolean) {
        this.isUpdateTimer = isUpdateTimer
    }

    fun setMMRClickListener(mmrClickListener: MMRClickListener) {
        this.mmrClickListener = mmrClickListener
    }

    fun setMMRData(mmrData: MMRData) {
        this.mmrData = mmrData
    }

    fun setOnDeliveryOrderListener(onDeliveryOrderListener: OnDeliveryOrderListener) {
        this.onDeliveryOrderListener = onDeliveryOrderListener
    }

    fun setOnMobileOrderListener(onMobileOrderListener: OnMobileOrderListener) {
        this.onMobileOrderListener = onMobileOrderListener
    }

    fun setOnRetryClickListener(onRetryClickListener: OnRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener
    }

    /**
     * Only affects logging that happens after the call. Impressions skipped while it was off are
     * not replayed.
     */
    fun setSendEventEnabled(sendEventEnabled: Boolean) {
        this.sendEventEnabled = sendEventEnabled
    }

    fun setShowTimer(showTimer: Boolean) {
        isShowTimer = showTimer
    }

    /**
     * Logs the stored MMR list once when an MMR row falls inside the range, then stops looking.
     * Nothing is logged before the group row has been bound or while logging is off.
     */
    fun trackMmrCoupons(firstItemPosition: Int, lastItemPosition: Int) {
        if (firstItemPosition == -1 || lastItemPosition == -1 || firstItemPosition > lastItemPosition)
            return

        for (i in firstItemPosition..lastItemPosition) {
            if (getItemViewType(i) == Coupon.CouponGenerator.MMR_GROUP && sendEventEnabled) {
                mmrCouponList?.let {
                    TrackUtil.viewMmrCouponList(it, MopUtil.getString(R.string.mmr_coupon_obtained))
                }
                return
            }
        }
    }

    /**
     * The countdown map is cleared because the new rows will rebind and register their own
     * callbacks. The selected coupon is stored but is not read anywhere in this class.
     */
    fun updateCouponList(couponList: List<Coupon>?, selectedCoupon: Coupon) {
        this.couponList = couponList
        setNewData(couponList)
        this.selectedCoupon = selectedCoupon
        countDowns.clear()
    }

    interface HowToUseClickListener {
        fun onHowToUseClick()
    }

    /**
     * The adapter calls retry, onCouponClick, onSeeMore and toMym from the group view.
     * toChangeReward is not called from here.
     */
    interface MMRClickListener {
        fun onCouponClick(groupedMMRCoupon: GroupedMMRCoupon, index: Int)

        fun onSeeMore()

        fun retry()

        fun toChangeReward()

        fun toMym()
    }

    interface OnBannerClickListener {
        fun onBannerClick(coupon: Coupon?)
    }

    interface OnDeliveryOrderListener {
        fun onOrder(coupon: Coupon?)
    }

    interface OnMobileOrderListener {
        fun onOrder(coupon: Coupon?)
    }

    interface OnRetryClickListener {
        fun onRetry()
    }
}
