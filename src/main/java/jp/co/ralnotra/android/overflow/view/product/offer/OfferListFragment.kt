/*
 * Shows a store's coupon offers in a RecyclerView, with a grouped MMR rewards header on the first
 * row, and sends taps on an offer to the product detail screen. OfferListViewModel supplies the
 * offer list, per-source coupon maps and error flags. MMRCouponViewModel groups the rewards and
 * reports back through the delegate methods, which refresh row 0. CLROffersViewModel fetches CLR
 * details asynchronously, and the pending fields hold the tapped offer until its result arrives.
 * An offer or product preselected through the arguments opens once data is ready; otherwise
 * dialogs are queued through SequenceDialogManager. When the remote MMR restricted mode is on and
 * the screen is not MDS, a restricted layout replaces the list and most refresh paths return
 * early.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentOfferListOverflowBinding
import jp.co.ralnotra.android.databinding.OfferListItemOverflowBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.isExpired
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.MdsStoreMenuActivity
import jp.co.ralnotra.android.mds.toMopOffer
import jp.co.ralnotra.android.model.clr.CLRPromotion
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.utils.CouponUtil
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.overflow.view.product.CategoryViewModel
import jp.co.ralnotra.android.overflow.view.product.PlasticBagsFeeDialog
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.overflow.viewModel.CLROffersViewModel
import jp.co.ralnotra.android.util.DateUtil
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.SequenceDialogManager
import jp.co.ralnotra.android.view.coupon.CouponDetailActivity
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mmr.MMRCouponViewModel
import jp.co.ralnotra.android.view.mmr.MMRCouponViewModelDelegate
import jp.co.ralnotra.android.view.mmr.MMRData
import jp.co.ralnotra.android.view.mmr.MMRRewardedCouponDetailActivity
import jp.co.ralnotra.android.view.mmr.UserMMRCouponsActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.dialog.DtAlertDialog
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.widget.DiscountBadgeSize
import jp.co.ralnotra.android.wmop.util.GsonObj
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import java.util.Locale

/**
 * Open so subclasses can replace the category view model class, the adapter, detail navigation,
 * selection handling and the missing-item dialog. It acts as the MMR delegate, so reward updates
 * come back through vmIsAuthed and vmUpdateRewards.
 */
open class OfferListFragment : BaseApiFragment<OfferListViewModel, FragmentOfferListOverflowBinding>(),
    MMRCouponViewModelDelegate {
    /**
     * Taken from the activity's ViewModel scope in bindViewModel, so it is shared with the hosting
     * screen. It supplies the apiStore and menu used for loading, tracking and intent extras, and
     * it is null until bindViewModel runs.
     */
    @JvmField protected var categoryViewModel: CategoryViewModel? = null
    private var mmrCouponViewModel: MMRCouponViewModel? = null
    /**
     * bindViewModel resolves this class from the activity scope, so a subclass that overrides it
     * shares a different CategoryViewModel type with its activity.
     */
    open val categoryViewModelClass: Class<out CategoryViewModel> =
        CategoryViewModel::class.java
    /**
     * -1 means no preselected offer code. checkSelectedOffer resets it after handling so the
     * detail opens only once.
     */
    @JvmField protected var selectedOfferId = -1
    /**
     * Empty means no preselected instance. When set, checkSelectedOffer looks up by this value
     * instead of selectedOfferId.
     */
    @JvmField protected var selectedOfferInstanceUniqueId = ""
    /**
     * Read from the arguments and consumed once. checkSelectedOffer sets it back to null after
     * opening the detail or queuing the dialogs.
     */
    private var selectedProduct: SelectedProduct? = null
    private var selectedCategoryName: String = ""
    /**
     * Read from the arguments. It is cleared after the DtAlertDialog has been queued and whenever
     * the fragment becomes invisible, so a later lookup does not queue that alert again.
     */
    private var isShowDtAlert = false

    override fun getLayoutResId(): Int = R.layout.fragment_offer_list_overflow
    override fun getViewModelClass(): Class<OfferListViewModel> = OfferListViewModel::class.java

    /**
     * Copied from MdsStoreMenuActivity in onViewCreated and passed unchanged to the product detail
     * screen.
     */
    @JvmField protected var mdsConfig: MdsConfig? = null

    /**
     * Offer waiting on CLROffersViewModel.loadDetail. Both result handlers read and then clear all
     * three pending fields, and a result that arrives while this is null is dropped.
     */
    private var pendingClrOffer: Offer? = null
    /**
     * Row index reported in the coupon-used tracking once the CLR detail result arrives.
     */
    private var pendingClrPosition: Int = 0
    private var pendingClrShowBagFee: Boolean = false

    private var clrOffersViewModel: CLROffersViewModel? = null

    /**
     * Last state received through vmUpdateRewards. setMMRGroup passes it into the header's
     * MMRData.
     */
    var mmrState: MMRState? = null

    var error: String? = null

    /**
     * Set true after navigating to a detail screen. The next onSupportVisible refreshes the whole
     * list once and then clears it.
     */
    private var isGoDetail = false

    /**
     * Registered in onCreate. The header click handlers check it for null before launching.
     */
    private var useMMRCouponLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * When true, the MMR header is hidden, restricted mode is ignored, reloadOffer loads delivery
     * data and reward updates are skipped.
     */
    var isMdsOffer = false

    /**
     * Rows follow viewModel.offerList. An empty or failed list is shown as a single placeholder
     * row instead of nothing, so the first-row header still appears.
     */
    open val adapter: BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.offer_list_item_overflow,
                    parent,
                    false
                )
            )
        }

        // Examples: an error with a null or empty list gives 1 row; an empty list with no error
        // gives 1; three offers give 3; a null list with no error gives 0.
        override fun getItemCount(): Int {
            val offers = viewModel.offerList
            val hasError = viewModel.offerCouponHasError

            return when {
                hasError && (offers == null || offers.isEmpty()) -> 1
                offers != null && offers.isEmpty() -> 1
                offers != null -> offers.size
                else -> 0
            }
        }

        // For an empty list, offerCouponHasError decides between the error and the empty
        // placeholder, and position is passed only so row 0 still gets the MMR header.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val offers = viewModel.offerList
            if (offers == null) {
                return
            } else if (offers.isEmpty()) {
                if (viewModel.offerCouponHasError) {
                    (holder as ViewHolder).bindError(position)
                } else {
                    (holder as ViewHolder).bindEmpty(position)
                }
                return
            } else {
                val offer = offers[position]
                (holder as ViewHolder).bind(offer, position)
            }
        }
    }

    /**
     * Inner so it can read the fragment's view models, flags and launcher. Recycled holders keep
     * earlier state, so bind resets every view it may have changed.
     */
    inner class ViewHolder(val itemBinding: OfferListItemOverflowBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * One per holder and reused: bind rebinds it for each new offer before the binding reads
         * it.
         */
        private val itemViewModel = OfferItemViewModel()

        /**
         * Fills row 0's header with grouped rewards and wires its retry, coupon, see-more and
         * MainActivity actions. Every call also sends the grouped-list view event, so each rebind
         * of row 0 tracks the list again.
         */
        private fun setMMRGroup() {
            val mmrTop = itemBinding.mmrTop
            mmrTop.visibility = View.VISIBLE
            mmrTop.setMargin4OfferList()
            // Falls back to an empty list when the MMR view model is not yet created.
            val groupedCoupons: List<GroupedMMRCoupon> =
                mmrCouponViewModel?.groupCoupon4Offer(
                    viewModel.mmrCouponList,
                    viewModel.mmrCouponHasError
                ) ?: emptyList()
            mmrTop.setMMRData(
                MMRData(
                    mmrState,
                    groupedCoupons,
                    mmrCouponViewModel?.hasError ?: false
                )
            )
            // The two checks are independent: a failed MMR part of the offer load reloads offers,
            // a reward error reloads MMR, and both can run from one tap.
            mmrTop.setOnRetry {
                if (viewModel.mmrCouponHasError) {
                    reloadOffer()
                }
                if (mmrCouponViewModel?.error != null) {
                    reloadMMR()
                }
            }
            // The detail is opened through useMMRCouponLauncher so that its COUPON_ID result is
            // handled in onCreate. The tap is tracked whenever the context exists, even if the
            // launcher is null.
            mmrTop.onCouponClick { groupedCoupon, type ->
                val ctx = mmrTop.context
                if (ctx != null) {
                    val launcher = useMMRCouponLauncher
                    if (launcher != null) {
                        val intent = Intent(ctx, MMRRewardedCouponDetailActivity::class.java)
                        // The grouped coupons are sent as a JSON string built with GsonObj and
                        // read back by the receiving activity.
                        intent.putExtra("EXTRA_COUPON_LIST", GsonObj.gson.toJson(groupedCoupon.coupons))
                        intent.putExtra(
                            "EXTRA_STORE",
                            categoryViewModel?.apiStore?.store?.toStore()
                        )
                        intent.putExtra(
                            "FROM_COUPON",
                            false
                        )
                        launcher.launch(intent)
                    }
                    val tracks = MMRTracks(getString(R.string.mmr_coupon_obtained), type)
                    TrackUtil.tapCoupon(groupedCoupon, tracks, "coupons_mop")
                }
            }
            // Passes the grouped list captured when this row was bound, not a fresh grouping.
            mmrTop.onSeeMore {
                val launcher = useMMRCouponLauncher
                if (launcher != null) {
                    val intent = Intent(mmrTop.context, UserMMRCouponsActivity::class.java)
                    intent.putExtra("COUPON_LIST", GsonObj.gson.toJson(groupedCoupons))
                    intent.putExtra(
                        "EXTRA_STORE",
                        categoryViewModel?.apiStore?.store?.toStore()
                    )
                    intent.putExtra(
                        "FROM_COUPON",
                        false
                    )
                    launcher.launch(intent)
                }
            }
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
            // activities above it. A negative request code makes startActivityForResult return no
            // result.
            mmrTop.toMym {
                val activity = activity
                if (activity != null) {
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.putExtra("to_mmr", true)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivityForResult(intent, -1)
                }
            }
            trackGroupedMmrCoupons(groupedCoupons)
        }

        /**
         * Fills one offer row. Views that depend on a coupon are set in both branches further down
         * because holders are recycled.
         */
        fun bind(offer: Offer, position: Int) {
            itemBinding.topContentLayout.visibility = View.VISIBLE
            itemBinding.couponError.root.visibility = View.GONE
            // The MMR header appears only on row 0, and never for MDS offers.
            if (isMdsOffer) {
                itemBinding.mmrTop.visibility = View.GONE
            } else if (position == 0) {
                setMMRGroup()
            } else {
                itemBinding.mmrTop.visibility = View.GONE
            }

            val model = viewModel
            // Keyed by offerInstanceUniqueId and tried in order: regular coupons, MMR coupons, CLR
            // coupons, then the offer's own coupon. The first non-null result wins.
            val coupon = model.couponsMap[offer.offerInstanceUniqueId]
                ?: model.mmrCouponsMap[offer.offerInstanceUniqueId]
                ?: model.clrCouponsMap[offer.offerInstanceUniqueId]
                ?: offer.getCoupon()

            itemViewModel.bind(offer, categoryViewModel?.apiStore?.store?.toStore())
            itemViewModel.offerCoupon = coupon
            itemBinding.vm = itemViewModel

            // Both the button and the image go to toDetail. The image is not disabled with the
            // button, so its handler checks the button's enabled state itself.
            itemBinding.couponUseButton.setOnClickListener {
                toDetail(
                    offer,
                    position
                )
            }
            itemBinding.couponUseButton.isEnabled = !itemViewModel.isOfferDisabled()
            itemBinding.offerImg.setOnClickListener {
                if (!itemBinding.couponUseButton.isEnabled) {
                    return@setOnClickListener
                }
                toDetail(offer, position)
            }

            if (LanguageManager.isEnglish) {
                itemBinding.couponEnglishExpireLayout.visibility = View.VISIBLE
                itemBinding.couponExpireLayout.visibility = View.GONE
            } else {
                itemBinding.couponExpireLayout.visibility = View.VISIBLE
                itemBinding.couponEnglishExpireLayout.visibility = View.GONE
            }

            itemBinding.couponInfoButton.apply {
                // Assigning flags replaces the paint's whole flag set with only the underline, so
                // anti-aliasing is switched back on right after.
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true
            }
            // Copied into a mutable list so the daily time can be put first. For example, tags [A,
            // B] with daily time D become [D, A, B].
            val tags = (coupon?.couponTags ?: ArrayList()).toMutableList()
            if (!itemViewModel.getDailyTime().isNullOrEmpty()) {
                tags.add(0, itemViewModel.getDailyTime())
            }
            itemBinding.couponTagRv.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
            // FlexboxLayoutManager wraps the tag chips onto as many lines as needed. It is skipped
            // if the fragment has no context.
            context?.let {
                itemBinding.couponTagRv.layoutManager = FlexboxLayoutManager(it)
            }
            // A new adapter is created on each bind and captures this row's tags list, so it never
            // shows another row's tags.
            itemBinding.couponTagRv.adapter = object : BaseAdapter() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int,
                ): RecyclerView.ViewHolder {
                    return object : RecyclerView.ViewHolder(tvWithPadding(parent)) {}
                }

                override fun getItemCount(): Int {
                    return tags.size
                }

                override fun onBindViewHolder(
                    holder: RecyclerView.ViewHolder, position: Int,
                ) {
                    (holder.itemView as TextView).text = tags[position]
                }

                // Each chip gets 8dp right and bottom margins, 4dp horizontal padding, the tag
                // text style and the tag background shape.
                private fun tvWithPadding(parent: ViewGroup): TextView {
                    return TextView(parent.context).apply {
                        val lp = FlexboxLayoutManager.LayoutParams(
                            FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                            FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                        )
                        lp.setMargins(
                            0,
                            0,
                            MyApplication.getContext().dpToPx(8f).toInt(),
                            MyApplication.getContext().dpToPx(8f).toInt()
                        )
                        layoutParams = lp
                        setTextAppearance(R.style.CouponTagTextStyle)
                        setPadding(
                            MyApplication.getContext().dpToPx(4f).toInt(),
                            MyApplication.getContext().dpToPx(0f).toInt(),
                            MyApplication.getContext().dpToPx(4f).toInt(),
                            MyApplication.getContext().dpToPx(0f).toInt()
                        )
                        setBackgroundResource(R.drawable.coupon_tag_shape)
                    }
                }
            }
            // The end date uses the English pattern in English and DateUtil.formatJST otherwise,
            // and becomes "" when absent. The coupon subtitle is appended on a new line when
            // present, and couponId falls back to -1 without a coupon.
            itemBinding.couponInfoButton.setOnClickListener {
                context?.apply {
                    val date = offer.endDate?.run {
                        if (LanguageManager.isEnglish) {
                            return@run offer.endDate?.let {
                                DateTime(it).toString(
                                    DateFormat.COUPON_DATE_TIME_ENGLISH.raw,
                                    Locale.ENGLISH
                                )
                            }
                        } else {
                            return@run offer.endDate?.let { DateUtil.formatJST(DateTime(it).toDate()) }
                        }
                    } ?: ""
                    val name = itemViewModel.getName()
                        .plus((if (!coupon?.subTitle.isNullOrEmpty()) "\n".plus(coupon?.subTitle.orEmpty()) else ""))
                    CouponDetailActivity.start(
                        this,
                        name,
                        date,
                        offer.termsAndConditions,
                        coupon?.couponId ?: -1,
                    )
                }
            }
            // The coupon's disclaimer takes precedence over the offer's content description
            val couponDisclaimer = when {
                // "~" counts as no value. For example, a disclaimer of "~" with a content
                // description "Valid today" shows "Valid today". A leading U+200E left-to-right
                // mark is stripped before the emptiness check.
                !TextUtils.isEmpty(coupon?.disclaimer) && coupon?.disclaimer != "~" -> coupon?.disclaimer
                    ?: ""
                !TextUtils.isEmpty(offer.contentDescription) && offer.contentDescription != "~" -> offer.contentDescription.orEmpty()
                else -> ""
            }.removePrefix("\u200e")

            // Text is cleared when hidden so a recycled row cannot show the previous offer's
            // disclaimer.
            if (!TextUtils.isEmpty(couponDisclaimer)) {
                itemBinding.couponDisclaimer.visibility = View.VISIBLE
                itemBinding.couponDisclaimer.text = couponDisclaimer
            } else {
                itemBinding.couponDisclaimer.visibility = View.GONE
                itemBinding.couponDisclaimer.text = ""
            }

            if (coupon != null) {
                // By the usual compareTo sign, a negative result means a discount above zero. The
                // badge then shows only if showDiscountIcon is also true, so "0" or a null amount
                // hides it.
                itemBinding.couponDiscountLayout.visibility =
                    if (Decimal.compareTo(
                            "0",
                            coupon.discountAmount
                        ) < 0 && coupon.showDiscountIcon == true
                    ) View.VISIBLE else View.GONE
                itemBinding.couponDiscountLayout.setSize(DiscountBadgeSize.LARGE)
                // The price is set even while the badge is hidden, and a null amount is formatted
                // as "0".
                itemBinding.couponDiscountLayout.setPrice(
                    CommonUtils.getFormattedAmount(
                        coupon.discountAmount ?: "0"
                    ), false
                )
                val subTitle = coupon.subTitle.orEmpty()
                itemBinding.couponSubtitle.text = subTitle
                itemBinding.couponSubtitle.visibility =
                    if (subTitle.isNotEmpty()) View.VISIBLE else View.GONE
                val realPrice = coupon.originalPrice ?: ""
                itemBinding.tvRealPrice.text = CommonUtils.getFormattedAmount(realPrice)
                // The original price and the red arrow show only for a non-empty price above zero.
                // For example, "0" or "" hides both.
                val realPriceVisible =
                    realPrice.isNotEmpty() && Decimal.compareTo(realPrice, "0") > 0
                itemBinding.realPriceLayout.visibility =
                    if (realPriceVisible) View.VISIBLE else View.GONE
                itemBinding.ivTriangleArrowRed.visibility =
                    if (realPriceVisible) View.VISIBLE else View.GONE
                val symbol = coupon.symbolAfterPrice.orEmpty()
                // A typeText that does not yield a valid price gives 0, which is then passed to
                // the font-size check.
                val value = MopUtil.extractPriceValue(coupon.typeText).let {
                    if (it.isValid) it.value else 0
                }
                // This reads realPriceLayout's visibility set just above, so it must stay after
                // that step. The text shrinks to 52 only when the original price is shown and
                // CouponUtil asks for it; otherwise it is 60.
                itemBinding.couponValue.textSize =
                    if (itemBinding.realPriceLayout.visibility == View.VISIBLE && CouponUtil.shouldDecreaseFontSize(
                            value,
                            symbol
                        )
                    ) 52f else 60f
                itemBinding.tvPriceLabel.text =
                    if (coupon.includesDonation == true) MopUtil.getString(R.string.coupons_price_title_donation) else MopUtil.getString(
                        R.string.coupons_price_title
                    )
                if (coupon.note.isNullOrEmpty()) {
                    itemBinding.couponVideoExplanation.visibility = View.GONE
                } else {
                    itemBinding.couponVideoExplanation.visibility = View.VISIBLE
                    itemBinding.couponVideoExplanation.text = coupon.note
                }
            } else {
                // No coupon: every coupon-specific view is reset to its default so a recycled
                // holder drops the previous offer's values.
                itemBinding.couponVideoExplanation.visibility = View.GONE
                itemBinding.couponDiscountLayout.visibility = View.GONE
                itemBinding.couponSubtitle.visibility = View.GONE
                itemBinding.realPriceLayout.visibility = View.GONE
                itemBinding.ivTriangleArrowRed.visibility = View.GONE
                itemBinding.couponValue.textSize = 60f
                itemBinding.tvPriceLabel.text = MopUtil.getString(R.string.coupons_price_title)
            }

            // The divider depends on the note and disclaimer visibilities, so it has to run after
            // both are set.
            itemBinding.lineBtnsTop.visibility =
                if (itemBinding.couponVideoExplanation.visibility == View.VISIBLE || itemBinding.couponDisclaimer.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // Posted so the image view has been measured. Its width and height choose the image
            // URL, and any load exception leaves the placeholder in place.
            itemBinding.offerImg.post {
                try {
                    ImageUtil.load(
                        itemViewModel.getImage(
                            itemBinding.offerImg.width,
                            itemBinding.offerImg.height
                        ) ?: "",
                        itemBinding.offerImg,
                        R.drawable.medium_image_placeholder,
                        R.drawable.medium_image_placeholder
                    )
                } catch (ignore: Exception) {
                }
            }

            // Only the last row shows the bottom margin and tax block. With a null list the target
            // index is 0 - 1 = -1, which matches no row.
            if (position == (viewModel.offerList?.size ?: 0) - 1) {
                itemBinding.bottomMargin.visibility = View.VISIBLE
                itemBinding.taxLayout.bottomLayout.visibility = View.VISIBLE
            } else {
                itemBinding.bottomMargin.visibility = View.GONE
                itemBinding.taxLayout.bottomLayout.visibility = View.GONE
            }

            // 11dp horizontal margins are applied on every bind, and only when the root uses
            // RecyclerView layout params.
            itemBinding.root.layoutParams.let {
                if (it is RecyclerView.LayoutParams) {
                    val margin = MyApplication.getContext().dpToPx(11f).toInt()
                    it.setMargins(margin, 0, margin, 0)
                    itemBinding.root.layoutParams = it
                }
            }

            // Codes of every offer as strings, skipping null codes, are sent as the list context
            // for the view event.
            val allOfferIds: Array<String> =
                model.offerList?.mapNotNull { data -> data?.code?.toString() }?.toTypedArray()
                    ?: arrayOf()
            // Fires on each bind. CLR coupons use the CLR view event and others the MOP event, and
            // the store id becomes 0 when missing or not numeric.
            val clrCoupon = model.findClrCoupon(offer.offerInstanceUniqueId)
            if (clrCoupon != null) {
                TrackUtil.clrCouponViewed(
                    offer,
                    clrCoupon,
                    "mop",
                    allOfferIds,
                    position,
                    categoryViewModel?.apiStore?.store?.id?.toIntOrNull() ?: 0
                )
            } else {
                TrackUtil.mopCouponViewed(
                    offer,
                    "mop",
                    allOfferIds,
                    position,
                    categoryViewModel?.apiStore?.store?.id?.toIntOrNull() ?: 0
                )
            }

            // The same-coupon count shows only for a countMap entry above 1. For example, 3 shows
            // the count 3, while 1 or a missing entry hides it.
            if (model.countMap.containsKey(offer.id.toString()) && (model.countMap[offer.id.toString()]
                    ?: 0) > 1
            ) {
                itemBinding.tvCount.text =
                    MyApplication.getContext().getString(
                        R.string.coupon_stamp_same_coupon_count,
                        model.countMap[offer.id.toString()]
                    )
                itemBinding.couponCountLayout.visibility = View.VISIBLE

                // English puts the count before its label by removing both views and appending
                // them again. Repeating this on a rebind leaves the same order.
                if (LanguageManager.isEnglish) {
                    itemBinding.couponCountContentLayout.removeView(itemBinding.tvCountLabel)
                    itemBinding.couponCountContentLayout.removeView(itemBinding.tvCount)

                    itemBinding.couponCountContentLayout.addView(itemBinding.tvCount)
                    itemBinding.couponCountContentLayout.addView(itemBinding.tvCountLabel)
                }

            } else {
                itemBinding.couponCountLayout.visibility = View.GONE
            }
        }

        /**
         * Empty list: the offer content and the error panel are hidden, and the header's coupon
         * title is turned off.
         */
        fun bindEmpty(position: Int) {
            if (isMdsOffer) {
                itemBinding.mmrTop.visibility = View.GONE
            } else if (position == 0) {
                setMMRGroup()
            } else {
                itemBinding.mmrTop.visibility = View.GONE
            }
            with(itemBinding) {
                mmrTop.setCouponTitleVisible(false)
                couponError.apply {
                    root.visibility = View.GONE
                    btnRetry.setOnClickListener {
                        this@OfferListFragment.reloadOffer()
                    }
                }
                topContentLayout.visibility = View.GONE
            }
        }

        /**
         * Failed load: the error panel with a retry that reloads offers replaces the offer
         * content, and the header keeps its coupon title.
         */
        fun bindError(position: Int) {
            if (isMdsOffer) {
                itemBinding.mmrTop.visibility = View.GONE
            } else if (position == 0) {
                setMMRGroup()
            } else {
                itemBinding.mmrTop.visibility = View.GONE
            }
            with(itemBinding) {
                mmrTop.setCouponTitleVisible(true)
                couponError.apply {
                    root.visibility = View.VISIBLE
                    hintText.text = MopUtil.getString(R.string.normal_coupon_error)
                    hintText2.visibility = View.GONE
                    btnRetry.setOnClickListener {
                        this@OfferListFragment.reloadOffer()
                    }
                }
                topContentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The isRegistered check avoids a second EventBus registration. registerForActivityResult must
     * be called before the fragment reaches STARTED, which is why it happens here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // On RESULT_OK the returned COUPON_ID is looked up in mmrCouponsMap and turned into an
        // offer. Any missing data, map entry or conversion ends the handling silently.
        useMMRCouponLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data = it.data ?: return@registerForActivityResult
                    val couponId = data.getStringExtra("COUPON_ID")
                    val coupon = viewModel.mmrCouponsMap[couponId] ?: return@registerForActivityResult
                    val offer = coupon.toMopOffer(false)

                    offer?.also {
                        if (it.isExpired) {
                            // An expired offer shows WithoutItemDialogFragment instead of the
                            // detail. Without a fragment manager nothing happens.
                            fragmentManager?.let { fragManager ->
                                WithoutItemDialogFragment.show(fragManager)
                                return@registerForActivityResult
                            }
                        } else {
                            // The bag-fee flag is only asked of a StoreMenuActivity, and is marked
                            // as shown once it has been passed to the detail path.
                            var shouldPlasticDialog = false
                            if (activity is StoreMenuActivity) {
                                shouldPlasticDialog =
                                    (activity as StoreMenuActivity).viewModel?.shouldShowPlasticDialog()
                                        ?: false
                            }

                            // CLR-backed MMR coupons go through the asynchronous detail lookup.
                            // pendingClrOffer and pendingClrShowBagFee are set here, so navigation
                            // uses whatever pendingClrPosition currently holds.
                            if (viewModel.clrMMRCouponsMap[couponId] != null) {
                                pendingClrOffer = it
                                pendingClrShowBagFee = shouldPlasticDialog
                                val storeId = categoryViewModel?.apiStore?.store?.id?.toIntOrNull() ?: 0
                                clrOffersViewModel?.loadDetail(it.id.toString(), storeId)
                            } else {
                                ProductDetailsActivity.startOffer(
                                    getContext(),
                                    it,
                                    getString(R.string.product_category_coupon),
                                    categoryViewModel?.apiStore,
                                    mdsConfig,
                                    showBagFee = shouldPlasticDialog
                                )
                            }
                            if (shouldPlasticDialog) {
                                (activity as? StoreMenuActivity)?.viewModel?.markHasShowPlasticBag()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Lets subclasses request or cancel the one-time list refresh done on the next visibility.
     */
    protected fun setGoDetail(goDetail: Boolean) {
        isGoDetail = goDetail
    }

    /**
     * The restricted check runs first. With restricted mode on outside MDS, the rest of this
     * method runs only when a preselected offer or product is pending, has not yet been shown, and
     * the user is logged in, so its load can still open that detail.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        // 只有在新邏輯啟動且不是 MDS 時才進行限制處理
        if (RemoteConfigManager.isMMRRestrictedMode && !isMdsOffer) {
            applyMMRRestrictedMode()

            // 即使限制開啟，如果從外部點選 Coupon 需要跳轉 Detail 也需要執行
            val hasSelectedOffer =
                (selectedOfferInstanceUniqueId.isNotEmpty() || selectedOfferId != -1) || (selectedProduct?.couponId?.isNotEmpty() == true)
            val hasShownSelectProd = (activity as? StoreMenuActivity)?.isShowedSelectProd ?: false

            // 如果沒有選中的 offer、已經顯示過選中產品頁面，或者未登入，則直接返回
            if (!hasSelectedOffer || hasShownSelectProd || !AuthenticationManager.isLoggedIn())
                return
        }

        // Posted so the refresh runs after the RecyclerView's current layout pass. It handles a
        // return from a detail screen once and then clears the flag.
        binding.offersRecyclerView.post {
            if (isGoDetail && adapter != null) {
                checkErrorState()
                adapter.notifyDataSetChanged()
                isGoDetail = false
            }
        }

        // May start a load when logged in with no offers yet; onDataReady then applies the
        // preselection.
        checkLoginStatus()

        // Run before the early returns below, so row 0 is refreshed whenever the grouped reward
        // count has changed.
        val groupedMMRCoupons = filterExpiredMMRCoupons()
        val visibleCoupons = viewModel.offerList
        val linearLayoutManager =
            binding.offersRecyclerView.layoutManager as? LinearLayoutManager ?: return
        if (visibleCoupons.isNullOrEmpty() || binding.offersRecyclerView == null) {
            return
        }
        // The header view is tracked only when row 0 is the first visible item and
        // getGlobalVisibleRect reports some part of the header on screen.
        val currentPosition = linearLayoutManager.findFirstVisibleItemPosition()
        if (!isMdsOffer && currentPosition == 0) {
            val viewHolder =
                binding.offersRecyclerView.findViewHolderForAdapterPosition(0) as? ViewHolder
            val view = viewHolder?.itemBinding?.mmrTop
            val visible = view != null
            val visibleRect = Rect()
            val getLocalVisibleRect = view?.getGlobalVisibleRect(visibleRect)
            if (visible && getLocalVisibleRect == true && groupedMMRCoupons != null) {
                trackGroupedMmrCoupons(groupedMMRCoupons)
            }
        }
    }

    protected fun getMdsConfig(): MdsConfig? {
        return mdsConfig
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an MdsStoreMenuActivity host provides a config; otherwise mdsConfig keeps its
        // current value.
        if (activity is MdsStoreMenuActivity) {
            mdsConfig = (activity as MdsStoreMenuActivity).mdsConfig
        }
    }

    override fun bindViews() {
        super.bindViews()

        binding.offersRecyclerView.adapter = adapter
        // Turns off this list's nested scrolling with its parent views.
        binding.offersRecyclerView.isNestedScrollingEnabled = false

        // Offers are reloaded only when the MMR or CLR part of the offer load failed, and MMR
        // rewards only when that view model holds an error.
        binding.errorLayout.btnRetry.setOnClickListener {
            if (viewModel.mmrCouponHasError || viewModel.clrCouponHasError) {
                reloadOffer()
            }
            if (mmrCouponViewModel?.error != null) {
                reloadMMR()
            }
        }

        // The same underline-and-antialias setup as the coupon info button. The link opens the
        // restricted detail page taken from remote config.
        val learnMoreLink = binding.restrictedLayout.learnMoreLink
        learnMoreLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        learnMoreLink.paint.isAntiAlias = true
        learnMoreLink.setOnClickListener {
            openMmrRestrictedDetailPage()
        }
    }

    override fun bindData() {
        super.bindData()
        // Without arguments none of the selection fields change. The category name defaults to
        // "Coupons", and the offer selectors default to -1 and "".
        arguments?.let {
            checkForNetworkConnection()
            selectedCategoryName = it.getString(PARAM_NAME_CATEGORY_NAME, "Coupons")
            selectedOfferId = it.getInt(PARAM_NAME_SELECTED_OFFER_ID, -1)
            selectedOfferInstanceUniqueId =
                it.getString(PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID, "")
            isShowDtAlert =
                it.getBoolean(PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT, false)

            selectedProduct = it.getSerializable(PARAM_NAME_SELECTED_PRODUCT) as? SelectedProduct
        }
    }

    /**
     * categoryViewModel is activity-scoped and shared with the host, while the MMR and CLR view
     * models are scoped to this fragment.
     */
    override fun bindViewModel() {
        binding.vm = viewModel

        categoryViewModel = ViewModelProviders.of(requireActivity()).get(categoryViewModelClass)

        // An existing MMR view model is returned without calling the factory, for example after a
        // configuration change, so also resets its delegate to this fragment.
        mmrCouponViewModel = ViewModelProvider(
            this,
            ViewModelFactory { MMRCouponViewModel(delegate = this) }
        )[MMRCouponViewModel::class.java].also { it.delegate = this }

        clrOffersViewModel = ViewModelProvider(
            this,
            ViewModelFactory { CLROffersViewModel() }
        )[CLROffersViewModel::class.java]

        // A fetch error shows the dialog and still runs the preselection check and the
        // error-layout update.
        viewModel.fetchOfferError.observe(this) {
            it?.let {
                viewModel.showErrorDialog(it)
                checkSelectedOffer()
                checkErrorState()
            }
        }

        // Both outcomes open the detail as CLR. Success adds the product codes and promotion; an
        // error opens it without them.
        clrOffersViewModel?.offerDetailResult?.observe(this) { result ->
            when (result) {
                is CLROffersViewModel.OfferDetailResult.Success -> {
                    handleClrOfferDetailSuccess(result.productCodes, result.clrPromotion)
                }
                is CLROffersViewModel.OfferDetailResult.Error -> {
                    handleClrOfferDetailError()
                }
            }
        }
    }

    /**
     * Offers without a CLR coupon go straight to a non-CLR detail. Otherwise the tap is stored in
     * the pending fields and the detail is fetched, and only reward coupons send their instance
     * id.
     */
    private fun loadClrOfferDetailAndNavigate(offer: Offer, position: Int, showPlasticBagFee: Boolean) {
        val clrCoupon = viewModel.findClrCoupon(offer.offerInstanceUniqueId)
        if (clrCoupon == null) {
            navigateToProductDetail(offer, position, showPlasticBagFee, false)
            return
        }

        pendingClrOffer = offer
        pendingClrPosition = position
        pendingClrShowBagFee = showPlasticBagFee

        val storeId = categoryViewModel?.apiStore?.store?.id?.toIntOrNull() ?: 0
        val couponInstanceId = if (clrCoupon.reward) offer.offerInstanceUniqueId else null

        clrOffersViewModel?.loadDetail(
            offer.id.toString(),
            storeId,
            couponInstanceId
        )
    }

    /**
     * The pending fields are read and reset before navigating, so a later result with no new tap
     * is dropped.
     */
    private fun handleClrOfferDetailSuccess(productCodes: List<String>, clrPromotion: CLRPromotion?) {
        val offer = pendingClrOffer ?: return
        val position = pendingClrPosition
        val showPlasticBagFee = pendingClrShowBagFee
        pendingClrOffer = null
        pendingClrPosition = 0
        pendingClrShowBagFee = false
        navigateToProductDetail(offer, position, showPlasticBagFee, true, productCodes, clrPromotion)
    }

    /**
     * Falls back to a CLR detail with empty product codes and no promotion, so a failed lookup
     * still opens the offer.
     */
    private fun handleClrOfferDetailError() {
        val offer = pendingClrOffer ?: return
        val position = pendingClrPosition
        val showPlasticBagFee = pendingClrShowBagFee
        pendingClrOffer = null
        pendingClrPosition = 0
        pendingClrShowBagFee = false
        navigateToProductDetail(offer, position, showPlasticBagFee, true)
    }

    /**
     * Starts the detail, records the coupon-used event, then sets isGoDetail so the list refreshes
     * once on return. CLR tracking sends only that coupon's id as its list, and the store id
     * defaults to "0".
     */
    private fun navigateToProductDetail(
        offer: Offer,
        position: Int,
        showPlasticBagFee: Boolean,
        isClr: Boolean,
        productCodes: List<String> = emptyList(),
        clrPromotion: CLRPromotion? = null
    ) {
        ProductDetailsActivity.startOffer(
            getContext(),
            offer,
            getString(R.string.product_category_coupon),
            categoryViewModel?.apiStore,
            mdsConfig,
            showBagFee = showPlasticBagFee,
            isClr = isClr,
            productCodes = productCodes,
            clrPromotion = clrPromotion
        )

        val allOfferIds: Array<String> =
            viewModel.offerList?.mapNotNull { data -> data?.code?.toString() }?.toTypedArray() ?: arrayOf()
        val clrCoupon = viewModel.findClrCoupon(offer.offerInstanceUniqueId)
        if (clrCoupon != null) {
            TrackUtil.clrCouponUsed(
                offer,
                clrCoupon,
                "mop",
                arrayOf(clrCoupon.couponId.toString()),
                position,
                categoryViewModel?.apiStore?.store?.id ?: "0"
            )
        } else {
            TrackUtil.mopCouponUsed(
                offer,
                "mop",
                allOfferIds,
                position,
                categoryViewModel?.apiStore?.store?.id ?: "0"
            )
        }
        isGoDetail = true
    }

    /**
     * Returns null for MDS or when there are no MMR coupons. Otherwise it regroups the coupons and
     * compares the total count with the cached grouping. For example, 5 cached against 4 regrouped
     * refreshes row 0; equal totals do not.
     */
    private fun filterExpiredMMRCoupons(): List<GroupedMMRCoupon>? {
        if (isMdsOffer) {
            return null
        }
        val originalCount = viewModel.mmrCouponList.size
        if (originalCount == 0) {
            return null
        }

        val cachedCoupons = mmrCouponViewModel?.mmrCoupon4Offer
        val cachedCount = cachedCoupons?.sumOf { it.count } ?: 0
        val groupCoupons = mmrCouponViewModel?.groupCoupon4Offer(
            viewModel.mmrCouponList,
            viewModel.mmrCouponHasError
        )

        val newCouponCount = groupCoupons?.sumOf { it.count } ?: 0
        if (newCouponCount != cachedCount) {
            adapter.notifyItemChanged(0)
        }

        return groupCoupons
    }

    /**
     * Sent from setMMRGroup on each bind of row 0 and from onSupportVisible when the header is on
     * screen.
     */
    private fun trackGroupedMmrCoupons(coupons: List<GroupedMMRCoupon>) {
        TrackUtil.viewMmrCouponList(coupons, MopUtil.getString(R.string.mmr_coupon_obtained))
    }

    protected fun getCategoryViewModel(): CategoryViewModel? {
        return categoryViewModel
    }

    /**
     * MDS loads delivery data only after checkReloadCouponMenu invokes its callback. MMR rewards
     * are not reloaded here.
     */
    fun reloadOffer() {
        if (isMdsOffer) {
            categoryViewModel?.let {
                it.checkReloadCouponMenu {
                    viewModel.loadDeliveryData(selectedCategoryName, it.apiStore, it.menu)
                }
            }
        } else {
            viewModel.loadData(
                selectedCategoryName,
                categoryViewModel?.apiStore,
                categoryViewModel?.menu
            )
        }
    }

    /**
     * The preselection check runs before the restricted-mode return, so a pending selection is
     * still handled while the list stays hidden.
     */
    override fun onDataReady() {
        checkSelectedOffer()
        if (RemoteConfigManager.isMMRRestrictedMode && !isMdsOffer) {
            applyMMRRestrictedMode()
            return
        }
        checkErrorState()
        adapter.notifyDataSetChanged()
    }

    /**
     * Matches the registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * In restricted mode outside MDS, PLX offers open nothing. Offers with a CLR coupon go through
     * the asynchronous lookup, and the rest open directly.
     */
    protected open fun toDetail(offer: Offer, position: Int, showBagFee: Boolean = false) {
        if (RemoteConfigManager.isMMRRestrictedMode && !isMdsOffer && offer.isPlxOffer) {
            return
        }

        if (viewModel.findClrCoupon(offer.offerInstanceUniqueId) != null) {
            loadClrOfferDetailAndNavigate(offer, position, showBagFee)
            return
        }
        navigateToProductDetail(offer, position, showBagFee, false)
    }

    /**
     * Restricted mode outside MDS keeps the spinner hidden, since applyMMRRestrictedMode has
     * already hidden its container.
     */
    override fun showLoadingSpinner() {
        if (RemoteConfigManager.isMMRRestrictedMode && !isMdsOffer) {
            return
        }
        binding.loadingContainer.show()
    }

    override fun hideLoadingSpinner() {
        binding.loadingContainer.hide()
    }

    override fun vmIsAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }

    /**
     * Delegate callback from MMRCouponViewModel. It stores the state and error, updates the error
     * layout and redraws only row 0, where the header lives. MDS screens ignore it.
     */
    override fun vmUpdateRewards(
        mmrState: MMRState?,
        rewards: List<GroupedMMRCoupon>,
        error: String?,
    ) {
        if (isMdsOffer) {
            return
        }
        this.mmrState = mmrState
        this.error = error
        checkErrorState()
        adapter.notifyItemChanged(0)
    }

    fun reloadMMR() {
        mmrCouponViewModel?.loadData()
    }

    /**
     * Handles a selection passed in the arguments at most once per StoreMenuActivity through
     * isShowedSelectProd. A product with a couponId is handled first; otherwise an offer code or
     * instance id is used.
     */
    protected open fun checkSelectedOffer() {
        val isShowedSelectProd = (activity as? StoreMenuActivity)?.isShowedSelectProd ?: false

        if (selectedProduct != null && !selectedProduct?.couponId.isNullOrEmpty() && !isShowedSelectProd) {
            val offer = viewModel.findCouponByOfferId(selectedProduct?.couponId ?: "")
            if (offer != null) {
                var shouldPlasticDialog = false
                if (activity is StoreMenuActivity) {
                    shouldPlasticDialog =
                        (activity as StoreMenuActivity).viewModel?.shouldShowPlasticDialog()
                            ?: false
                }
                // This path always reports position 0 for tracking.
                toDetail(offer, 0, shouldPlasticDialog)

                if (shouldPlasticDialog) {
                    (activity as? StoreMenuActivity)?.viewModel?.markHasShowPlasticBag()
                }
            } else {
                // Offer not found: the missing-item dialog and then the bag-fee dialog are queued,
                // and execute shows them one after another.
                val sequenceDialogManager = SequenceDialogManager()
                showWithoutItemDialog(sequenceDialogManager)
                showPlasticBagFeeDialog(sequenceDialogManager)
                sequenceDialogManager.execute()
            }

            // The product is consumed whether or not its offer was found.
            selectedProduct = null
            (activity as? StoreMenuActivity)?.isShowedSelectProd = true
        } else if (selectedOfferId != -1 || selectedOfferInstanceUniqueId.isNotEmpty()) {
            if (isShowedSelectProd) {
                return
            }

            var isSelectedOfferListEmpty = false
            // The instance id is preferred. The code is matched only when no instance id was
            // given.
            var offerWithType = if (selectedOfferInstanceUniqueId.isNotEmpty()) {
                viewModel.offerList?.firstOrNull { it.offerInstanceUniqueId == selectedOfferInstanceUniqueId }
            } else {
                viewModel.offerList?.firstOrNull { it.code == selectedOfferId }
            }

            // Falls back to the MMR coupon list, matched only by instance id, and marks the offer
            // as not taken from the offer list for isOfferDisabled.
            if (offerWithType == null) {
                val mmrOffer = if (selectedOfferInstanceUniqueId.isNotEmpty()) {
                    viewModel.mmrCouponList.firstOrNull { it.instanceId == selectedOfferInstanceUniqueId }
                        ?.toMopOffer(false)
                } else {
                    null
                }

                if (mmrOffer != null) {
                    offerWithType = mmrOffer
                    isSelectedOfferListEmpty = true
                }
            }

            val sequenceDialogManager = SequenceDialogManager()

            if (offerWithType == null) {
                showWithoutItemDialog(sequenceDialogManager)
                showPlasticBagFeeDialog(sequenceDialogManager)
                sequenceDialogManager.execute()
            } else {
                val offerItemViewModel = OfferItemViewModel().also {
                    it.bind(
                        offerWithType,
                        categoryViewModel?.apiStore?.store?.toStore(),
                    )
                }
                if (!offerItemViewModel.isOfferDisabled(isSelectedOfferListEmpty)
                ) {
                    // The first row whose code or instance id matches. It is -1 when the list is
                    // null or the offer came from the MMR fallback and is not in the list.
                    val position = selectedOfferInstanceUniqueId.let { instanceId ->
                        viewModel.offerList?.indexOfFirst {
                            it.code == selectedOfferId || it.offerInstanceUniqueId == instanceId
                        }
                    } ?: -1

                    var shouldPlasticDialog = false
                    if (activity is StoreMenuActivity) {
                        shouldPlasticDialog =
                            (activity as StoreMenuActivity).viewModel?.shouldShowPlasticDialog()
                                ?: false
                    }
                    toDetail(offerWithType, position, shouldPlasticDialog)

                    if (shouldPlasticDialog) {
                        (activity as? StoreMenuActivity)?.viewModel?.markHasShowPlasticBag()
                    }

                } else {
                    showWithoutItemDialog(sequenceDialogManager)
                    showPlasticBagFeeDialog(sequenceDialogManager)
                    sequenceDialogManager.execute()
                }
            }

            // Cleared so a later data load does not open the same offer again.
            selectedOfferId = -1
            selectedOfferInstanceUniqueId = ""

            (activity as? StoreMenuActivity)?.isShowedSelectProd = true
        }
    }

    /**
     * Queued only in a StoreMenuActivity, for non-delivery orders, when the view model asks for
     * it. Dismissing marks it shown and then lets the queue continue.
     */
    private fun showPlasticBagFeeDialog(sequenceDialogManager: SequenceDialogManager) {
        if (activity is StoreMenuActivity && !Cart.sharedInstance().isDeliveryOrder() &&
            (activity as? StoreMenuActivity)?.viewModel?.shouldShowPlasticDialog() == true
        ) {
            sequenceDialogManager.enqueue(SequenceDialogManager.DialogTask { onDismiss ->
                PlasticBagsFeeDialog.show(childFragmentManager) {
                    (activity as? StoreMenuActivity)?.viewModel?.markHasShowPlasticBag()
                    onDismiss.invoke()
                }
            })
        }
    }

    /**
     * With a null manager nothing is queued. The DtAlertDialog is queued after the missing-item
     * dialog only for non-delivery orders with the alert not skipped, a store that supports
     * drive-thru and is enabled, isShowDtAlert set, and a category without drive-thru.
     */
    protected open fun showWithoutItemDialog(sequenceDialogManager: SequenceDialogManager? = null) {
        fragmentManager?.run {
            sequenceDialogManager?.enqueue(SequenceDialogManager.DialogTask { onDismiss ->
                WithoutItemDialogFragment.show(this) {
                    onDismiss.invoke()
                }
            })
            if (!(Cart.sharedInstance().isDeliveryOrder() || RemoteConfigManager.skipDTAlert())) {
                categoryViewModel?.apiStore?.store?.toStore()?.let {
                    val storeViewModel = StoreViewModel.newInstance(it)
                    if (storeViewModel.isSupportDrivethr() && storeViewModel.isStoreEnabled()) {
                        if (isShowDtAlert && categoryViewModel?.isDriveThruSupported() == false) {
                            fragmentManager?.run {
                                sequenceDialogManager?.enqueue(SequenceDialogManager.DialogTask { onDismiss ->
                                    DtAlertDialog.show(this) {
                                        onDismiss.invoke()
                                    }
                                })
                                isShowDtAlert = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The error layout shows when CLR failed, or when MMR, vMob and stamp coupons all failed. For
     * example, MMR and vMob failing while stamps loaded keeps the list. Visibility changes only
     * when logged in, and the MMR flag is copied over before hasError is read.
     */
    private fun checkErrorState() {
        if (RemoteConfigManager.isMMRRestrictedMode && !isMdsOffer) {
            return
        }
        mmrCouponViewModel?.mmrCouponHasError = viewModel.mmrCouponHasError
        val isError =
            viewModel.clrCouponHasError || ((mmrCouponViewModel?.hasError ?: false)
                    && viewModel.vMobCouponHasError && viewModel.stampCouponHasError)

        if (AuthenticationManager.isLoggedIn()) {
            binding.errorLayout.root.visibility = if (isError) View.VISIBLE else View.GONE
            binding.offersRecyclerView.visibility = if (isError) View.GONE else View.VISIBLE
        }
    }

    private fun checkLoginStatus() {
        //先確認是否已登入會員
        if (AuthenticationManager.isLoggedIn()) {
            //顯示登入後畫面，隱藏登入UI
            binding.loginLayout.visibility = View.GONE

            //當已登入，但尚未取得coupons，重新打API刷新
            if (viewModel?.offerList == null) {
                checkForNetworkConnection()
                loadData(selectedCategoryName, categoryViewModel)
            }
        } else {
            binding.loginLayout.visibility = View.VISIBLE

            // Both buttons open LoginActivity and differ only in the AuthEvent id placed in the
            // extras.
            binding.reLoginButton.setOnClickListener {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                startActivity(intent)
            }
            binding.registerButton.setOnClickListener {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                startActivity(intent)
            }
        }
    }

    /**
     * Loads offers and MMR rewards together. The two results arrive separately, through
     * onDataReady and vmUpdateRewards.
     */
    open fun loadData(titleName: String, categoryViewModel: CategoryViewModel?) {
        viewModel.loadData(
            titleName,
            categoryViewModel?.apiStore,
            categoryViewModel?.menu,
        )

        mmrCouponViewModel?.loadData()
    }

    /**
     * Rows whose offer id equals the event's orderItemId are collected. Several matches redraw
     * everything and one redraws that row. MDS shifts the index by one, so no match with an id
     * there becomes row 0. Otherwise no match redraws everything after updating the error layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshOfferListEvent(event: RefreshOfferListEvent) {
        if (RemoteConfigManager.isMMRRestrictedMode && !isMdsOffer) {
            return
        }

        val indexList = ArrayList<Int>()
        viewModel.offerList?.let { offerList ->
            offerList.forEachIndexed { index, offer ->
                if (event.orderItemId?.toInt() == offer.id) {
                    indexList.add(index)
                }
            }
        }

        if (indexList.size > 1) {
            adapter.notifyDataSetChanged()
        } else {
            var index = indexList.firstOrNull() ?: -1
            if (isMdsOffer && event.orderItemId != null) {
                index += 1
            }
            if (index != -1) {
                adapter.notifyItemChanged(index)
            } else {
                checkErrorState()
                adapter.notifyDataSetChanged()
            }
        }
    }

    protected fun isGoDetail(): Boolean {
        return isGoDetail
    }

    protected fun setCategoryViewModel(categoryViewModel: CategoryViewModel?) {
        this.categoryViewModel = categoryViewModel
    }

    protected fun setMdsConfig(mdsConfig: MdsConfig?) {
        this.mdsConfig = mdsConfig
    }

    protected fun getSelectedOfferId(): Int {
        return selectedOfferId
    }

    protected fun setSelectedOfferId(selectedOfferId: Int) {
        this.selectedOfferId = selectedOfferId
    }

    protected fun getSelectedOfferInstanceUniqueId(): String {
        return selectedOfferInstanceUniqueId
    }

    protected fun setSelectedOfferInstanceUniqueId(selectedOfferInstanceUniqueId: String) {
        this.selectedOfferInstanceUniqueId = selectedOfferInstanceUniqueId
    }

    /**
     * Cleared so the DT alert is not queued after the user leaves this page.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isShowDtAlert = false
    }

    /**
     * Hides the list, login, error and loading views behind the restricted layout. Visibility is
     * all it changes.
     */
    private fun applyMMRRestrictedMode() {
        binding.restrictedLayout.root.visibility = View.VISIBLE
        binding.offersRecyclerView.visibility = View.GONE
        binding.loginLayout.visibility = View.GONE
        binding.errorLayout.root.visibility = View.GONE
        binding.loadingContainer.visibility = View.GONE
    }

    /**
     * Does nothing without a context. The URL comes from remote config.
     */
    private fun openMmrRestrictedDetailPage() {
        val ctx = context ?: return
        WebPageManager.openInnerBrowserTab(ctx, RemoteConfigManager.getMmrRestrictedDetailUrl())
    }

    companion object {
        private const val PARAM_NAME_CATEGORY_NAME = "PARAM_NAME_CATEGORY_NAME"
        private const val PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT = "PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT"
        private const val PARAM_NAME_SELECTED_OFFER_ID = "PARAM_NAME_SELECTED_OFFER_ID"
        private const val PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID = "PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID"
        private const val PARAM_NAME_SELECTED_PRODUCT = "PARAM_NAME_SELECTED_PRODUCT"

        /**
         * Always creates the base OfferListFragment. A null instance id is stored as null, and
         * bindData's getString default turns it back into "".
         */
        fun newInstance(
            categoryName: String,
            selectedOfferId: Int = -1,
            selectedOfferInstanceUniqueId: String? = "",
            isShowDtAlert: Boolean,
            selectedProduct: SelectedProduct?
        ): OfferListFragment {
            val fragment = OfferListFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_NAME_CATEGORY_NAME, categoryName)
            bundle.putInt(PARAM_NAME_SELECTED_OFFER_ID, selectedOfferId)
            bundle.putString(PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID, selectedOfferInstanceUniqueId)
            bundle.putBoolean(PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT, isShowDtAlert)
            bundle.putSerializable(PARAM_NAME_SELECTED_PRODUCT, selectedProduct)
            fragment.arguments = bundle
            return fragment
        }
    }
}
