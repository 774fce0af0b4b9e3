/*
 * Shows a list of coupons a user has just obtained, with each coupon's image, price badge, time
 * tags, expiry, video link, disclaimer and order buttons, and routes the user's choice to mobile
 * ordering, to adding the coupon to the CLR cart for ordering at the store, or back to the caller
 * as a result. The activity reads the coupon list, store and mode from its intent in init, then
 * hands them to the nested adapter, which draws each row and calls back into the activity through
 * two lambdas. The CLR view model is created only when StoreCache.couponStore has an id, and it
 * reports back through the CLRViewModelDelegate methods at the end. Row button states read the
 * cart, StoreCache and the device clock at bind time, so onResume rebinds every row.
 */
package jp.co.ralnotra.android.view.mmr

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.CLRCache
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityMmrRewardedCouponDetailBinding
import jp.co.ralnotra.android.databinding.ItemMmrRewardedNotesBinding
import jp.co.ralnotra.android.event.clr.CLRCartExpandEvent
import jp.co.ralnotra.android.event.clr.CLRCartUpdateEvent
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.kotlinx.RewardBadge
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.couponBadge
import jp.co.ralnotra.android.kotlinx.priceBadge
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.kotlinx.isClrBreakfastUnredeemable
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.realId
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.util.CouponManager
import jp.co.ralnotra.android.util.DateUtil
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.clr.CLRErrorType
import jp.co.ralnotra.android.view.clr.CLRViewModel
import jp.co.ralnotra.android.view.clr.CLRViewModelDelegate
import jp.co.ralnotra.android.view.coupon.YouTubeActivity
import jp.co.ralnotra.android.view.mmr.widget.BadgeSize
import jp.co.ralnotra.android.view.mmr.widget.CouponBadgeImageView
import jp.co.ralnotra.android.view.mmr.widget.MMRCouponImageView
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.util.GsonObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import unnamed.OpenStatus
import unnamed.isFoeOffline
import unnamed.isMopClosed
import unnamed.isOutOfMopService
import unnamed.openStatus
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class MMRRewardedCouponDetailActivity :
    KBaseV1Activity<ActivityMmrRewardedCouponDetailBinding>(ActivityMmrRewardedCouponDetailBinding::inflate),
    CLRViewModelDelegate {

    /**
     * Intent keys: EXTRA_COUPON_LIST carries the coupons as a JSON string, EXTRA_STORE a
     * serializable Store, and FROM_COUPON picks the mode. COUPON_ID names the result extra that
     * returns the chosen coupon's instanceId when the screen was not opened from the coupon flow.
     */
    companion object {
        const val COUPON_ID = "COUPON_ID"
        const val EXTRA_COUPON_LIST = "EXTRA_COUPON_LIST"
        const val EXTRA_STORE = "EXTRA_STORE"
        const val FROM_COUPON = "FROM_COUPON"
    }

    /**
     * Set in init only after the coupon list parses; it stays null when the extra is missing, so
     * onResume then has nothing to refresh.
     */
    private var mmrAdapter: MMRRewardedCouponDetailAdapter? = null
    /**
     * Stays null when StoreCache.couponStore has no id at init time, in which case order-at-store
     * clicks and the breakfast popup retry do nothing and no loading view is shown.
     */
    private var clrViewModel: CLRViewModel? = null

    /**
     * Pairs with showLoading around each CLR add call; vmDidAddCoupon hides the view whatever the
     * outcome.
     */
    private fun hideLoading() {
        binding.loadingContainer.hide()
    }

    private fun showLoading() {
        binding.loadingContainer.show()
    }

    /**
     * Mobile order path for the coupon flow: builds a SelectedProduct from the coupon and opens
     * the coupon store's menu, unless a pickup-order dialog takes over first.
     */
    private fun useCoupon(coupon: Coupon) {
        // A true result means an existing pickup order was found and the dialog is handling it, so
        // the coupon is not turned into a product; the lambda runs ProductManager.checkOrder and
        // returns an empty string.
        val hasOrder: Boolean = DialogUtils.showedPickupOrderDialog(this) {
            ProductManager.checkOrder(this, null, false, false, true)
            ""
        }
        if (hasOrder) return

        // productCode must be a numeric string because toInt throws otherwise. The price is
        // typeText with the yen sign removed, for example "￥390" becomes "390".
        val product = SelectedProduct(
            coupon.productCode.toInt(),
            coupon.title,
            null,
            coupon.typeText.replace("￥", ""),
            true,
            coupon.instanceId,
            false,
            ""
        )
        // The suffix is copied only when present, so a null symbolAfterPrice leaves whatever
        // default SelectedProduct holds.
        if (coupon.symbolAfterPrice != null) {
            product.priceSuffix = coupon.symbolAfterPrice
        }
        // Runs on the main dispatcher because the handoff to ProductManager drives UI. The
        // directory-store lookup is done inside the coroutine.
        lifecycleScope.launch(Dispatchers.Main) {
            StoreCache.couponStore?.let { storeFilter ->
                val dirStoreFilter: McdDir.Store? = StoreRepository.getDirStore(storeFilter.realId ?: "")
                dirStoreFilter?.let {
                    ProductManager.handleToCouponStoreMenu(this@MMRRewardedCouponDetailActivity, product,storeFilter, it, MenuType.DAY)
                }
            }
        }
    }

    /**
     * Sets up the title bar with only a close button, parses the intent extras, creates the CLR
     * view model when possible, wires the adapter callbacks and adds a notes footer.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(R.string.mmr_coupon_obtained)
            .hideIvLeftImage()
            .setIvRightImageCallBack(R.drawable.close) { onBackPressedSupport() }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        // The anonymous TypeToken subclass keeps the generic List<Coupon> type so Gson can build
        // typed Coupon elements.
        val type = object : TypeToken<List<Coupon>>() {}.type
        val fromCoupon = intent.getBooleanExtra(FROM_COUPON, false)
        // From Android 13 the typed getSerializableExtra overload is used; older versions use the
        // untyped call with a safe cast, so a wrong type yields null there.
        val store = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_STORE) as? Store
        } else {
            intent.getSerializableExtra(EXTRA_STORE, Store::class.java)
        }
        val commodities: List<Coupon>? =
            GsonObj.gson.fromJson(intent.getStringExtra(EXTRA_COUPON_LIST), type)
        // Gson returns null for a null JSON string, so a missing list extra stops init here and
        // leaves the screen with only its title bar.
        if (commodities == null) return

        // Uses the same cached coupon store that the row buttons later read, so the view model and
        // the add calls agree on the venue.
        val storeId = StoreCache.couponStore?.id?.toString()
        if (null != storeId) {
            // The delegate is assigned again after get because ViewModelProvider can return an
            // instance kept from an earlier activity, whose factory-time delegate would point at
            // the old screen.
            clrViewModel = ViewModelProvider(this, ViewModelFactory {
                CLRViewModel(storeId, delegate = this)
            }).get(CLRViewModel::class.java).also { it.delegate = this }
        }

        // The rows see the same fromCoupon flag and store, which choose between the two button
        // layouts in convert.
        mmrAdapter = MMRRewardedCouponDetailAdapter(commodities, fromCoupon, store)
        // In the coupon flow the tap goes straight to useCoupon; otherwise the chosen instanceId
        // is returned to the caller as RESULT_OK and the screen closes.
        mmrAdapter?.setOnMobileOrder { coupon ->
            if (fromCoupon) {
                useCoupon(coupon)
            } else {
                val aIntent = Intent()
                aIntent.putExtra(COUPON_ID, coupon.instanceId)
                setResult(Activity.RESULT_OK, aIntent)
                finish()
            }
        }
        // The video link opens YouTubeActivity with a bundle built from the tapped coupon's
        // videoUrl.
        mmrAdapter?.setOnPlayVideo { url ->
            val intent = Intent(this, YouTubeActivity::class.java)
            intent.putExtras(YouTubeActivity.newStartActivityBundle(url))
            startActivityForResult(intent, Activity.RESULT_OK)
        }

        val itemNotesBinding =
            ItemMmrRewardedNotesBinding.inflate(layoutInflater, binding.recyclerView, false)
        // The footer note comes from the first coupon only, so the list is expected to hold at
        // least one entry, since first() throws on an empty list. CLR coupons use their
        // description, others their terms and conditions.
        val note: String? =
            if (commodities.first().isCLRCoupon) commodities.first().description else commodities.first().termsAndConditions
        // Set view visibility in respond to the availability of message
        val hideMessage = note?.isNullOrBlank() ?: true
        itemNotesBinding.noteTitle.isVisible = !hideMessage
        itemNotesBinding.tvNotes.isVisible = !hideMessage
        itemNotesBinding.tvNotes.text = note
        // Added as a footer so the notes always follow the last coupon row.
        mmrAdapter?.addFooterView(itemNotesBinding.root)
        // Binding last means the adapter already has its footer and both callbacks when the first
        // rows are drawn.
        mmrAdapter?.bindToRecyclerView(binding.recyclerView)
    }

    /**
     * The page view is tracked on every resume, not once per launch.
     */
    override fun onResume() {
        super.onResume()
        TrackUtil.mmrCouponsRewardDetail(this)
        // Rebinding every row recomputes button states from the cart, store cache and current
        // time, which may have changed while another screen was in front.
        mmrAdapter?.notifyDataSetChanged()
    }

    /**
     * Binds one coupon per row. fromCoupon selects between the two-button CLR/mobile layout and
     * the single buy button; store is read only by the buy-button check.
     */
    class MMRRewardedCouponDetailAdapter(
        data: List<Coupon>, val fromCoupon: Boolean, val store: Store?,
    ) : BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_mmr_rewared_coupon_detail, data) {

        /**
         * Invoked by the mobile order and buy buttons; it is read at click time, so setting it
         * after binding still takes effect.
         */
        private var onMobileOrder: ((Coupon) -> Unit)? = null
        /**
         * Receives the tapped coupon's videoUrl.
         */
        private var play: ((String) -> Unit)? = null

        /**
         * Each call resets every view it touches (visibility, text, layout params, listeners)
         * because rows are recycled and would otherwise keep the previous coupon's state.
         */
        override fun convert(helper: BaseViewHolder, item: Coupon?) {
            if (item == null) return

            val productImageView = helper.getView<MMRCouponImageView>(R.id.productImage)
            if (productImageView != null) {
                // CLR coupons build a PNG URL from imageName and fill the image view; other
                // coupons use their MMR image URL. A null URL leaves the image view untouched.
                val imgUrl: String? =
                    if (item.isCLRCoupon) ContentsManager.getPngImageUrl(item.imageName, null, null)
                    else item.getMMRImageUrl(true)
                if (imgUrl != null) {
                    productImageView.loadImage(
                        imgUrl,
                        isCoupon = true,
                        fillImage = item.isCLRCoupon
                    )
                }
            }


            val discountImageView = helper.getView<CouponBadgeImageView>(R.id.discountImageView)
            val tvProductName = helper.getView<TextView>(R.id.tvProductName)
            val couponCL = helper.getView<TextView>(R.id.couponValue)
            val couponNotice = helper.getView<TextView>(R.id.priceUnit)
            val offFromTxt = helper.getView<TextView>(R.id.priceOffLabel)
            val couponPlayVideo = helper.getView<TextView>(R.id.couponPlayVideo)
            val couponEX = helper.getView<TextView>(R.id.coupon_video_explanation)
            val disclaimer = helper.getView<TextView>(R.id.couponDisclaimer)

            // The large badge image is updated for every coupon before the price area is chosen.
            discountImageView.updateBadge(item.couponBadge, BadgeSize.LARGE)
            tvProductName.text = item.title

            // The price area shows one amount: the discount for Off badges, otherwise the yen
            // amount from typeText. The three price views are hidden together whenever no amount
            // can be parsed.
            when (val priceBadge = item.priceBadge) {
                is RewardBadge.Off -> {
                    if (item.typeText != null)
                        try {
                            // originPrice is not shown in this branch; a typeText that is not a
                            // whole number once "￥" is removed ("￥390" becomes 390) yields null
                            // and does not skip the view updates below.
                            val originPrice = item.typeText.replace("￥", "").toIntOrNull()
                            // Off badges show the discount, not the price; a missing or
                            // non-numeric discountAmount falls back to -1, which hides the price
                            // views.
                            val discount = item.discountAmount?.toIntOrNull() ?: -1
                            // For example discountAmount "100" shows a formatted 100 with the
                            // "off" label, while "abc" or null hides all three views.
                            if (discount == -1) {
                                couponNotice.isVisible = false
                                couponCL.isVisible = false
                                offFromTxt.isVisible = false
                            } else {
                                couponNotice.isVisible = true
                                couponNotice.textSize = 24f
                                couponCL.text =
                                    CommonUtils.getFormattedAmount(discount)

                                couponCL.isVisible = true
                                offFromTxt.isVisible = true
                            }
                        } catch (e: Exception) {
                        }
                    else {
                        couponNotice.isVisible = false
                        couponCL.isVisible = false
                        offFromTxt.isVisible = false
                    }
                }
                is RewardBadge.DiscountedPrice -> {
                    if (item.typeText != null)
                        try {
                            // "￥390" becomes 390 and is shown without the off label; a non-numeric
                            // string throws here and the catch hides all three price views.
                            val originPrice = item.typeText.replace("￥", "").toInt()
                            couponNotice.isVisible = true
                            couponNotice.textSize = 24f
                            couponCL.text = CommonUtils.getFormattedAmount(originPrice)

                            couponCL.isVisible = true
                            offFromTxt.isVisible = false
                        } catch (e: Exception) {
                            couponNotice.isVisible = false
                            couponCL.isVisible = false
                            offFromTxt.isVisible = false
                        }
                    else {
                        couponNotice.isVisible = false
                        couponCL.isVisible = false
                        offFromTxt.isVisible = false
                    }
                }
                else -> {
                    // Badges that are neither Off nor DiscountedPrice are shown the same way as
                    // DiscountedPrice.
                    if (item.typeText != null)
                        try {
                            val originPrice = item.typeText.replace("￥", "").toInt()
                            couponNotice.isVisible = true
                            couponNotice.textSize = 24f
                            couponCL.text = CommonUtils.getFormattedAmount(originPrice)
                            couponCL.isVisible = true
                            offFromTxt.isVisible = false
                        } catch (e: Exception) {
                            couponNotice.isVisible = false
                            couponCL.isVisible = false
                            offFromTxt.isVisible = false
                        }
                    else {
                        couponNotice.isVisible = false
                        couponCL.isVisible = false
                        offFromTxt.isVisible = false
                    }
                }
            }

            val tagRv = helper.getView<RecyclerView>(R.id.couponTagRv)
            // The time tag is empty unless the coupon has a usable time window, and only a
            // non-empty tag is added to the list.
            var dateTimeStr = ""
            // A textual start_time_of_day takes priority over the minute-based daily times, for
            // example "10:30" and "14:00" give "10:30～14:00".
            if (!item.start_time_of_day.isNullOrBlank()) {
                dateTimeStr = item.start_time_of_day + "～" + item.end_time_of_day.orEmpty()

            } else if (item.dailyStartTime != null || item.dailyEndTime != null) {

                // Daily times are minutes from midnight, so 630 formats as "10:30". A start of 0
                // is dropped, which turns 0 to 630 into "～10:30".
                val startTimeStr = item.dailyStartTime?.formaterTime()?.takeIf {
                    it != "00:00" // a start of "00:00" is left out
                }.orEmpty()

                val endTimeStr = item.dailyEndTime?.formaterTime().orEmpty()

                // A window with only a start, such as 600 and null, shows as "10:00～".
                if (startTimeStr.isNotEmpty() || endTimeStr.isNotEmpty()) {
                    dateTimeStr =
                        StringBuilder().append(startTimeStr).append("～").append(endTimeStr)
                            .toString()
                }
            }

            // The time string is inserted at index 0 so it is always the first tag; couponTags is
            // used directly when present.
            val tagTempList = item.couponTags ?: mutableListOf()
            if (dateTimeStr.isNotEmpty()) {
                tagTempList.add(0, dateTimeStr)
            }
            tagRv.isVisible = tagTempList.isNotEmpty()
            // A fresh flexbox layout manager and tag adapter are attached on every bind, so the
            // tags always match the current coupon.
            val flexboxLayoutManager = FlexboxLayoutManager(mContext)
            tagRv.layoutManager = flexboxLayoutManager
            tagRv.adapter =
                object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coupon_tag, tagTempList) {
                    override fun convert(helper: BaseViewHolder, item: String?) {
                        helper.setText(R.id.tvTagName, item)
                    }
                }

            val expireFL = helper.getView<FrameLayout>(R.id.expireFL)
            val couponExpireLayout = helper.getView<LinearLayout>(R.id.couponExpireLayout)
            val englishExpireLayout = helper.getView<LinearLayout>(R.id.couponEnglishExpireLayout)

            val endDataViewEnglish = helper.getView<TextView>(R.id.coupon_end_date_english)
            val endDataView = helper.getView<TextView>(R.id.coupon_end_date)
            // Any formatting failure lands in the catch, which hides the expiry area and clears
            // both date texts.
            try {
                expireFL.visibility = View.VISIBLE
                // apply english format as long as language is English on end date
                if (LanguageManager.isEnglish()) {
                    englishExpireLayout.visibility = View.VISIBLE
                    couponExpireLayout.visibility = View.GONE
                    endDataViewEnglish.text = DateTime(item.endDate).toString(
                        DateFormat.COUPON_DATE_TIME_ENGLISH.raw,
                        Locale.ENGLISH
                    )
                } else {
                    englishExpireLayout.visibility = View.GONE
                    couponExpireLayout.visibility = View.VISIBLE
                    endDataView.text = DateUtil.formatJST(item.endDate)
                }
            } catch (e: Exception) {
                expireFL.visibility = View.GONE
                endDataView.text = ""
                endDataViewEnglish.text = ""
            }

            // Runs after the try block because Joda's DateTime treats a null instant as the
            // current time, which would otherwise show a date for a coupon without one.
            if (item.endDate == null) {
                expireFL.visibility = View.GONE
            }
            // the dash line is hidden only when there is neither an end date nor a tag
            helper.getView<View>(R.id.dashLine2).isVisible =
                !(item.endDate == null && tagTempList.isEmpty())
            couponPlayVideo.isVisible = !item.videoUrl.isNullOrEmpty()
            // Assigning flags replaces all existing paint flags, which is why anti-aliasing is
            // switched back on right after.
            couponPlayVideo.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            couponPlayVideo.paint.isAntiAlias = true

            // Label priority: the donation label, then the English title when the app is in
            // English, then videoTitle, else the default video label.
            if (item.includesDonation == true) {
                couponPlayVideo.text = MopUtil.getString(R.string.coupon_item_video_donation_label)
            } else {
                var couponPlayVideoText = MopUtil.getString(R.string.coupon_item_video_label)
                val englishTitle = item.englishVideoTitle

                // set "En" video title
                if (LanguageManager.isEnglish() && !englishTitle.isNullOrEmpty()) {
                    couponPlayVideoText = item.englishVideoTitle
                } else if (!item.videoTitle.isNullOrEmpty()) {
                    couponPlayVideoText = item.videoTitle
                }
                couponPlayVideo.text = couponPlayVideoText
            }

            // The link is hidden when videoUrl is empty, so this listener only fires for coupons
            // that carry a URL.
            couponPlayVideo.setOnClickListener {
                play?.invoke(item.videoUrl)
            }
            // The explanation line appears only for a non-empty note.
            if (item.note == null || item.note.isEmpty()) {
                couponEX.visibility = View.GONE
            } else {
                couponEX.visibility = View.VISIBLE
                couponEX.text = item.note
            }

            // CLR coupons never show the disclaimer; for others it appears only when the text is
            // non-empty.
            if (item.isCLRCoupon) {
                disclaimer.isVisible = false
            } else if (!TextUtils.isEmpty(item.disclaimer)) {
                disclaimer.visibility = View.VISIBLE
                disclaimer.text = item.disclaimer
            } else {
                disclaimer.visibility = View.GONE
                disclaimer.text = ""
            }

            val dashLine3 = helper.getView<View>(R.id.dashLine3)
            // 只有没有视频，note和Disclaimer都没有才隐藏第三根虚线
            val isHide = if (item.isCLRCoupon) {  // disclaimer不被输出时
                item.videoUrl.isNullOrEmpty() && TextUtils.isEmpty(item.note)
            } else {
                item.videoUrl.isNullOrEmpty() && TextUtils.isEmpty(item.note) && TextUtils.isEmpty(
                    item.disclaimer
                )
            }
            dashLine3.isVisible = isHide.not()

            val mobileBtn = helper.getView<TextView>(R.id.mobileOrder)
            val orderAtStoreBtn = helper.getView<TextView>(R.id.orderAtStore)

            // Coupon-flow rows get the CLR or non-CLR button layout; all other rows get one buy
            // button.
            when {
                fromCoupon -> {
                    // Remote config decides which of the two CLR buttons gets the primary style.
                    val btnOrderConfig = RemoteConfigManager.getGenericCouponButtons()
                    when {
                        // CLR coupons start with both buttons visible, then the checks below hide
                        // one and stretch the other to full width.
                        item.isCLRCoupon -> {
                            // Show both buttons for CLR coupons
                            orderAtStoreBtn.isVisible = true
                            mobileBtn.isVisible = true

                            // Check if the mobile order button should be hidden
                            val isClrCouponDisabled =
                                item.isMopExclude || needHideMobileOrderButton()

                            // Mobile order is hidden when the coupon excludes MOP or the cached
                            // coupon store has isEnabled set to false; order at store then takes
                            // the primary style alone.
                            if (isClrCouponDisabled) {
                                // Hide mobile order, show only order at store
                                mobileBtn.isVisible = false
                                orderAtStoreBtn.setBackgroundResource(R.drawable.bg_coupon_button_primary_selector)
                                adjustButtonLayoutForSingleButton(orderAtStoreBtn)
                            } else {
                                // MOP-only coupons keep just the mobile button; otherwise both
                                // stay with config-driven styles and their two-button margins
                                // restored.
                                if (item.isMopUseOnly) {
                                    // Does not show orderAtStoreBtn if coupon is MOP-only
                                    orderAtStoreBtn.isVisible = false
                                    mobileBtn.setBackgroundResource(R.drawable.bg_coupon_button_primary_selector)
                                    adjustButtonLayoutForSingleButton(mobileBtn)
                                } else {
                                    // Not MOP-only, show both buttons with remote config
                                    mobileBtn.setBackgroundResource(
                                        getBtnBgResource(
                                            btnOrderConfig,
                                            true
                                        )
                                    )
                                    orderAtStoreBtn.setBackgroundResource(
                                        getBtnBgResource(
                                            btnOrderConfig,
                                            false
                                        )
                                    )
                                    // Reset margins for two buttons
                                    resetButtonLayoutForTwoButtons(mobileBtn, orderAtStoreBtn)
                                }
                            }

                            // Set order at store click listener
                            orderAtStoreBtn.setOnClickListener {
                                // The breakfast restriction is checked at click time, so a coupon
                                // that became unredeemable since binding still shows the
                                // unavailable dialog.
                                val isBtnCurrentlyDisabled =
                                    shouldDisableOrderAtStoreForBreakfastRestriction(item)
                                if (isBtnCurrentlyDisabled) {
                                    (mobileBtn.context as? Activity)?.let {
                                        DialogUtils.showCouponUnAvailableForUse(it)
                                    }
                                    return@setOnClickListener
                                }

                                // isSelected stands for "usable" here; the button stays clickable
                                // when unselected so an inactive coupon can explain itself with a
                                // dialog, while other unselected cases do nothing.
                                if (!orderAtStoreBtn.isSelected) {
                                    // Button is disabled, check if it's due to inactive coupon
                                    if (item.active == false) {
                                        (mobileBtn.context as? Activity)?.let {
                                            DialogUtils.showCouponUnAvailableForUse(it)
                                            return@setOnClickListener
                                        }
                                    }
                                } else {
                                    (mobileBtn.context as? MMRRewardedCouponDetailActivity)?.takeIf { it.clrViewModel != null }?.let {
                                        // The loading view is shown only when a view model exists,
                                        // matching the add call below, which is skipped without
                                        // one. Replies come through the delegate callbacks this
                                        // activity implements.
                                        it.showLoading()
                                    }

                                    // Uses the coupon store id, the same store the view model was
                                    // built for; if no view model was created in init, this call
                                    // is skipped and no loading view is shown.
                                    val storeId = StoreCache.couponStore?.id?.toString()
                                    (mobileBtn.context as? MMRRewardedCouponDetailActivity)?.clrViewModel?.addCouponByOfferId(
                                        offerId = item.couponId.toString(),
                                        venueId = storeId,
                                        positionInList = 0,
                                        offerInstanceId = item.instanceId
                                    )
                                }
                            }
                        }
                        else -> {
                            // Non-CLR coupon, only show mobile order
                            orderAtStoreBtn.isVisible = false
                            mobileBtn.isVisible = true
                            mobileBtn.setBackgroundResource(R.drawable.bg_coupon_button_primary_selector)
                            adjustButtonLayoutForSingleButton(mobileBtn)
                        }
                    }
                    // Set mobile order button text and click listener
                    mobileBtn.text = MopUtil.getCouponMobileOrderText()
                    // An unselected mobile button still takes clicks so that, when a coupon store
                    // is cached, a dialog can explain the cause; otherwise the click passes the
                    // coupon to onMobileOrder.
                    mobileBtn.setOnClickListener {
                        when {
                            !mobileBtn.isSelected -> {
                                // Explain why the coupon cannot be ordered at the coupon store
                                StoreCache.couponStore?.let {
                                    showUnableToUseCouponDialogForMobileOrder(it, item)
                                    return@setOnClickListener
                                }
                                return@setOnClickListener
                            }
                        }
                        onMobileOrder?.invoke(item)
                    }

                    // Set button selected states
                    mobileBtn.isSelected = !needDisableMobileButton() && CouponManager.checkMMRCouponIsCheckoutAble(
                        item.instanceId
                    )

                    // For CLR coupons the store button is usable unless the breakfast restriction
                    // applies; the mobile state above needs an online, open coupon store and a
                    // coupon that can be checked out.
                    if (item.isCLRCoupon) {
                        val isOrderAtStoreAvailable = !shouldDisableOrderAtStoreForBreakfastRestriction(item)
                        orderAtStoreBtn.isSelected = isOrderAtStoreAvailable
                    }


                   // Disable buttons if coupon is not active
                    if (item.active == false) {
                        // The inactive check runs last so it overrides every earlier selected
                        // state.
                        mobileBtn.isSelected = false
                        if (item.isCLRCoupon) {
                            orderAtStoreBtn.isSelected = false
                        }
                    }
                }

                else -> {
                    // Single buy button layout for rows opened outside the coupon flow.
                    orderAtStoreBtn.isVisible = false
                    mobileBtn.isVisible = true
                    // Reset to single button layout
                    mobileBtn.setBackgroundResource(R.drawable.bg_coupon_button_primary_selector)
                    adjustButtonLayoutForSingleButton(mobileBtn)
                    // Set button text and state for coupon list
                    mobileBtn.text = mobileBtn.context.getString(R.string.coupons_buy)

                    // Set click listener and selected state
                    mobileBtn.setOnClickListener {
                        onMobileOrder?.invoke(item)
                    }

                    // Here the button is also disabled, not just unselected, so clicks on an
                    // unusable coupon do nothing and no dialog is shown.
                    val isMopCouponEnabled = !isMopCouponDisabled(store,item)
                    mobileBtn.isSelected = isMopCouponEnabled
                    mobileBtn.isEnabled = isMopCouponEnabled
                    // Disable button if coupon is not active
                    if (item.active == false) {
                        mobileBtn.isSelected = false
                        mobileBtn.isEnabled = false
                    }
                }
            }
        }

        /**
         * Makes the button span the row with 64dp margins on both sides; it must be undone by
         * resetButtonLayoutForTwoButtons when a recycled row later needs two buttons.
         */
        private fun adjustButtonLayoutForSingleButton(button: TextView) {
            val layoutParams = button.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.marginStart = button.context.resources.getDimensionPixelSize(R.dimen.dp_64)
            layoutParams.marginEnd = button.context.resources.getDimensionPixelSize(R.dimen.dp_64)
            button.layoutParams = layoutParams
        }

        /**
         * Wraps minutes into one day before formatting as hours and minutes, for example 1500
         * becomes 60 and formats as "01:00".
         */
        private fun Int.formaterTime(): String {
            return String.format(
                "%02d:%02d",
                TimeUnit.MINUTES.toHours(this % 1440L),
                TimeUnit.MINUTES.toMinutes(this % 1440L) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MINUTES.toHours(
                        this % 1440L
                    )
                )
            )
        }

        /**
         * Checks run in order and the first match disables the coupon: closed store, not
         * checkout-able per CouponFilterJob, a one-time coupon already used, then the time window.
         */
        private fun isMopCouponDisabled(store: Store?, coupon: Coupon): Boolean {
            if (store != null && store.openStatus() == OpenStatus.closed) {
                return true
            }
            if (!CouponFilterJob.getMcdMMRCouponCheckoutAble(coupon.instanceId)) {
                return true
            }

            // Reward coupons with an instanceId count as used when the cart already holds that
            // instance; others ask the cart whether the couponId was used before.
            val isUsed = if (coupon.reward && !coupon.instanceId.isNullOrEmpty()) {
                Cart.sharedInstance().getOfferQuantityByOfferInstanceId(coupon.instanceId) > 0
            } else {
                Cart.sharedInstance().isOfferIsUsedInCartBefore(coupon.couponId)
            }

            if (coupon.isOneTimeCoupon && isUsed) {
                return true
            }
            //判断时间
            if (coupon.dailyStartTime != null || coupon.dailyEndTime != null) {
                // A missing start means midnight (0) and a missing end means the end of the day
                // (1440), so 600 with no end is usable from 10:00 on.
                val startTime = coupon.dailyStartTime ?: 0
                val endTime = coupon.dailyEndTime ?: 1440
                // 时间是从00:00开始计时,
                // 开始时间和结束时间都以分钟为单位
                val cal = Calendar.getInstance()
                // Current time in minutes since midnight, for example 14:30 gives 870.
                val curTime = cal[Calendar.HOUR_OF_DAY] * 60 + cal[Calendar.MINUTE]
                // Equal start and end leave no usable window, so the coupon is always disabled.
                if (startTime == endTime) {
                    return true
                }
                // A normal window disables outside its range: 600 to 900 at 870 is usable, at 960
                // it is not. Both ends count as usable.
                if (startTime < endTime) {
                    if (startTime > curTime || endTime < curTime) { //优惠券不可用
                        return true
                    }
                } else {
                    // An overnight window such as 1320 to 300 disables only between its ends: at
                    // 600 both tests hold and the coupon is disabled, at 1380 it is usable.
                    if (endTime < curTime && startTime > curTime) { //优惠券不可用
                        return true
                    }
                }
            }
            return false
        }

        /**
         * With no cached coupon store this returns false, leaving the decision to the checkout
         * check.
         */
        private fun needDisableMobileButton(): Boolean {
            return StoreCache.couponStore?.let {
                it.isFoeOffline() || it.isMopClosed()
            } ?: false
        }

        /**
         * Only an explicit isEnabled of false hides the button; a missing store or a null flag
         * keeps it.
         */
        private fun needHideMobileOrderButton(): Boolean {
            return StoreCache.couponStore?.let {
                it.isEnabled == false
            } ?: false
        }

        /**
         * Width 0 is match_constraint, so both buttons share the row; the 16dp/4dp and 4dp/16dp
         * margins leave an 8dp gap between them.
         */
        private fun resetButtonLayoutForTwoButtons(
            mobileOrder: TextView,
            orderAtStore: TextView
        ) {
            // Restore mobile order button to original width and margins
            val mobileLayoutParams = mobileOrder.layoutParams as ConstraintLayout.LayoutParams
            mobileLayoutParams.width = 0 // 0dp (match_constraint)
            mobileLayoutParams.marginStart =
                mobileOrder.context.resources.getDimensionPixelSize(R.dimen.dp_16)
            mobileLayoutParams.marginEnd =
                mobileOrder.context.resources.getDimensionPixelSize(R.dimen.dp_4)
            mobileOrder.layoutParams = mobileLayoutParams

            // Restore order at store button to original width and margins
            val orderLayoutParams = orderAtStore.layoutParams as ConstraintLayout.LayoutParams
            orderLayoutParams.width = 0 // 0dp (match_constraint)
            orderLayoutParams.marginStart =
                orderAtStore.context.resources.getDimensionPixelSize(R.dimen.dp_4)
            orderLayoutParams.marginEnd =
                orderAtStore.context.resources.getDimensionPixelSize(R.dimen.dp_16)
            orderAtStore.layoutParams = orderLayoutParams
        }

        /**
         * A null coupon is never treated as restricted.
         */
        private fun shouldDisableOrderAtStoreForBreakfastRestriction(coupon: Coupon?): Boolean {
            if (coupon == null) return false
            return coupon.isClrBreakfastUnredeemable()
        }

        /**
         * Picks one dialog in priority order: out of MOP service or FOE offline, then an inactive
         * coupon, then a coupon that cannot be checked out. If none applies, or there is no
         * current activity, nothing is shown.
         */
        private fun showUnableToUseCouponDialogForMobileOrder(store: Store, coupon: Coupon?) {

            // The dialog host comes from the lifecycle tracker, not from the row's view.
            val curActivity = DumbActivityLifecycleCallbacks.getInstance().latestActivity()

            when {
                store.isOutOfMopService() || store.isFoeOffline() -> {
                    curActivity?.let {
                        DialogUtils.showOutOfMopService(it)
                        return
                    }
                }
                coupon?.active == false -> {
                    curActivity?.let {
                        DialogUtils.showCouponUnAvailableForUse(it)
                        return
                    }
                }
                // A null coupon skips this check.
                coupon != null && !CouponManager.checkMMRCouponIsCheckoutAble(coupon.instanceId) -> {
                    curActivity?.let {
                        DialogUtils.showCouponUnAvailableForUse(it)
                        return
                    }
                }
            }
        }

        /**
         * Stores the callback; binding does not need to be repeated after setting it.
         */
        fun setOnMobileOrder(onMobileOrder: (Coupon) -> Unit) {
            this.onMobileOrder = onMobileOrder
        }

        fun setOnPlayVideo(play: (String) -> Unit) {
            this.play = play
        }

        /**
         * For "mop_right_yellow" or "mop_left_yellow" the mobile button gets the primary style and
         * the store button the secondary; any other value, including null, gives the reverse.
         */
        private fun getBtnBgResource(buttonConfig: String?, isMobBtn: Boolean): Int {
            return when (buttonConfig) {
                "mop_right_yellow", "mop_left_yellow" -> {
                    if (isMobBtn) {
                        R.drawable.bg_coupon_button_primary_selector
                    } else {
                        R.drawable.bg_coupon_button_secondary_selector
                    }
                }

                else -> {
                    if (isMobBtn) {
                        R.drawable.bg_coupon_button_secondary_selector
                    } else {
                        R.drawable.bg_coupon_button_primary_selector
                    }
                }
            }
        }
    }

    /**
     * Called after a coupon has been added to the CLR cart
     */
    override fun vmDidAddCoupon(success: Boolean) {
        // Loading is hidden on failure too, so the user can retry from the same screen.
        hideLoading()
        // On success the CLR cart is told to refresh and expand, and the screen closes with
        // RESULT_OK and no extras.
        if (success) {
            EventBus.getDefault().post(CLRCartUpdateEvent())
            EventBus.getDefault().post(CLRCartExpandEvent())

            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Shows the API error title and message as given.
     */
    override fun vmDidShowAPIError(
        title: String,
        message: String
    ) {
        DialogUtils.showGeneralErrorDialog(this, title, message)
    }

    /**
     * Shows the same general dialog as vmDidShowAPIError.
     */
    override fun vmDidShowAPIErrorAndClearCart(
        title: String,
        message: String,
        clearRemoteCart: Boolean
    ) {
        DialogUtils.showGeneralErrorDialog(this, title, message)
    }

    override fun vmDidShowAPIErrorAndRefreshCoupons(title: String, message: String) {
        DialogUtils.showGeneralErrorDialog(this, title, message)
    }

    /**
     * The incoming title and message are shadowed by local values chosen from the error type, so
     * only the type decides the text.
     */
    override fun vmDidShowError(
        errorType: CLRErrorType,
        title: String,
        message: String
    ) {
        // Three of the four types share the one-time-limit strings. The when has no else branch,
        // so a new CLRErrorType constant will not compile until it is handled here.
        val title = when (errorType) {
            CLRErrorType.CART_FULL -> getString(R.string.clr_coupon_cart_full_title)
            CLRErrorType.ONE_TIME_LIMIT -> getString(R.string.clr_coupon_one_time_limit_title)
            CLRErrorType.COUPON_QUANTITY_LIMIT -> getString(R.string.clr_coupon_one_time_limit_title)
            CLRErrorType.KODO_LIMIT -> getString(R.string.clr_coupon_one_time_limit_title)
        }
        val message = when (errorType) {
            CLRErrorType.CART_FULL -> getString(R.string.clr_coupon_cart_full_message)
            CLRErrorType.ONE_TIME_LIMIT -> getString(R.string.clr_coupon_one_time_limit_message)
            CLRErrorType.COUPON_QUANTITY_LIMIT -> getString(R.string.clr_coupon_one_time_limit_message)
            CLRErrorType.KODO_LIMIT -> getString(R.string.clr_coupon_one_time_limit_message)
        }
        DialogUtils.showOneButtonAlertDialog(         // Display error messages
            this,
            title,
            message,
            getString(R.string.mds_dialog_ok_button)
        )
    }

    override fun vmDidDeleteCart(success: Boolean) {
        // Handle cart deletion success if needed
    }

    override fun vmDidDeleteReservation(success: Boolean) {
        // Handle reservation deletion success if needed
    }

    /**
     * Shows a one-button popup. On OK it stores today's date in CLRCache as the popup's shown date
     * and retries the add with the same arguments.
     */
    override fun vmShouldShowBreakfastTimeEndingPopup(
        offerId: String,
        venueId: String?,
        positionInList: Int,
        offerInstanceId: String?
    ) {
        val title = getString(R.string.clr_breakfast_time_ending_title)
        val message = getString(R.string.clr_breakfast_time_ending_message)
        val buttonText = getString(R.string.common_ok)

        DialogUtils.showOneButtonAlertDialog(
            this,
            title,
            message,
            buttonText,
            {
                // Mark as displayed and proceed with coupon addition
                CLRCache.setBreakfastTimeEndingPopupDisplayedDate(CLRCache.todayDate)
                // The retry shows loading even when clrViewModel is null, in which case the add
                // call is skipped.
                showLoading()
                clrViewModel?.addCouponByOfferId(
                    offerId = offerId,
                    venueId = venueId,
                    positionInList = positionInList,
                    offerInstanceId = offerInstanceId
                )
            }
        )
    }

    /**
     * Cart, cart visibility and drive-thru updates are accepted but leave this screen unchanged.
     */
    override fun vmDidUpdateShoppingCart(carts: List<CLRCart>) {
        // Handle shopping cart updates if needed
    }

    override fun vmDidUpdateCartVisibility(isVisible: Boolean) {
        // Handle cart visibility updates if needed
    }

    override fun vmDidUpdateDriveThruAvailability(isAvailable: Boolean) {
        // Handle drive thru availability updates if needed
    }
}
