/*
 * Shows a category's coupon offers as a list whose first row is a redeem-code header and whose
 * other rows are offer cards, each built from an Offer and the Coupon at the same index. All rows
 * read shared state from the inherited viewModel (offerList, couponList, apiStore) and
 * categoryViewModel (store and menu). A redeem code typed in the header runs through doUseRedeem's
 * checks; it either writes an error back into the header or opens ProductDetailsActivity through
 * toDetail. An offer preselected through MdsCategoryViewModel is picked up in onSupportVisible and
 * opened by checkSelectedOffer once the list is laid out, at most once per selection.
 */
package jp.co.ralnotra.android.mds

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Offer
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.HeaderMdsOfferListBinding
import jp.co.ralnotra.android.databinding.OfferListItemOverflowBinding
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.mds.max3PrTotalPriceForDisplay
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.utils.CouponUtil
import jp.co.ralnotra.android.overflow.view.product.CategoryViewModel
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.overflow.view.product.offer.OfferListFragment
import jp.co.ralnotra.android.util.DateUtil
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.SequenceDialogManager
import jp.co.ralnotra.android.view.coupon.CouponDetailActivity
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.widget.DiscountBadgeSize
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.joda.time.DateTime

/**
 * Specialises the shared offer list fragment: it loads delivery data, supplies its own header
 * adapter, and replaces the detail navigation and the dialog shown when there is no matching item.
 */
class MdsOfferListFragment : OfferListFragment() {

    /**
     * Click events raised by the header and offer rows; the adapter field below routes them to
     * toDetail and doUseRedeem.
     */
    interface Callback {

        fun onOfferDetailClick(offer: Offer)

        fun onOfferUseClick(offer: Offer, position: Int)

        fun onUseRedeemCodeClick(code: String)
    }

    companion object {
        private val PARAM_NAME_SELECTED_OFFER_ID = "PARAM_NAME_SELECTED_OFFER_ID"
        private val PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID = "PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID"
        private val PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT = "PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT"
        private val PARAM_NAME_CATEGORY_NAME = "PARAM_NAME_CATEGORY_NAME"

        /**
         * Stores each value in the arguments bundle under its key; the defaults of -1 and "" mean
         * no preselected offer. Only the category name is read back in this class, by doUseRedeem
         * and toDetail for tracking.
         */
        fun newInstance(
            categoryName: String,
            selectedOfferId: Int = -1,
            selectedOfferInstanceUniqueId: String? = "",
            isShowDtAlert: Boolean
        ): MdsOfferListFragment {
            val fragment = MdsOfferListFragment()
            val args = Bundle()
            args.putString(PARAM_NAME_CATEGORY_NAME, categoryName)
            args.putInt(PARAM_NAME_SELECTED_OFFER_ID, selectedOfferId)
            args.putString(PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID, selectedOfferInstanceUniqueId)
            args.putBoolean(PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT, isShowDtAlert)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Store and menu are passed as null when there is no categoryViewModel yet.
     */
    override fun loadData(titleName: String, categoryViewModel: CategoryViewModel?) {
        viewModel.loadDeliveryData(titleName, categoryViewModel?.apiStore, categoryViewModel?.menu)
    }

    /**
     * Row 0 is always the redeem-code header and row n shows offer n-1, so every offer index is
     * shifted by one between adapter positions and list indices.
     */
    inner class HeaderAdapter(val callback: Callback) : BaseAdapter() {

        /**
         * Kept so the code the user entered is put back into the field each time the header is
         * rebound, for example after an error message is shown.
         */
        private var redeemCode = ""

        private var errorMsg = ""

        /**
         * A null offerList gives zero rows, so even the header is hidden until data loads; an
         * empty list gives one row, the header, which then shows the footer notes.
         */
        override fun getItemCount(): Int {
            viewModel.offerList?.let {
                // one extra row for the redeem code header
                return it.size + 1
            }
            return 0
        }

        /**
         * View type 0 is the header layout; any other type is an offer card, matching
         * getItemViewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val binding = DataBindingUtil.inflate<HeaderMdsOfferListBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.header_mds_offer_list,
                    parent,
                    false
                )
                HeaderHolder(binding)
            } else {
                val binding = DataBindingUtil.inflate<OfferListItemOverflowBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.offer_list_item_overflow,
                    parent,
                    false
                )
                VHolder(binding)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                0
            } else {
                1
            }
        }

        /**
         * Example: adapter position 3 binds offers[2] and coupons[2]. couponList is read with the
         * same index, so it must be at least as long as offerList; if either list is null the row
         * is left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == 0) {
                (holder as HeaderHolder).bind(errorMsg, redeemCode, callback, viewModel.offerList?.size ?: 0)
            } else {
                val offers = viewModel.offerList
                val coupons = viewModel.couponList
                if (offers != null && coupons != null) {
                    val offerVH = (holder as VHolder)
                    val realPosition = position - 1
                    val offer = offers[realPosition]
                    val coupon = coupons[realPosition]
                    offerVH.bind(offer, coupon, realPosition, viewModel.apiStore, offers.size, callback)
                }
            }
        }

        /**
         * Does not notify the adapter; the value appears on the next header bind, which
         * showErrorMessage or clearRedeemCode triggers.
         */
        fun setRedeemCode(redeemCode: String) {
            this.redeemCode = redeemCode
        }

        /**
         * An empty message clears the error state on the next header bind.
         */
        fun showErrorMessage(errorMsg: String) {
            this.errorMsg = errorMsg
            notifyItemChanged(0)
        }

        /**
         * Rebinding row 0 with an empty code empties the text field after a successful redeem.
         */
        fun clearRedeemCode() {
            redeemCode = ""
            notifyItemChanged(0)
            redeemCode = ""
        }
    }

    inner class HeaderHolder(val binding: HeaderMdsOfferListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Error state, field text and footer are all set on every bind, so a recycled header never
         * keeps an old error or footer.
         */
        fun bind(errorMsg: String, redeemCode: String, callback: Callback, listSize: Int) {
            if (errorMsg.isEmpty()) {
                binding.redeemCode.setErrorState(false)
                binding.error.text = ""
                binding.error.visibility = View.GONE
            } else {
                binding.redeemCode.setErrorState(true)
                binding.error.text = errorMsg
                binding.error.visibility = View.VISIBLE
            }

            binding.redeemCode.setText(redeemCode)
            // Puts the cursor after the restored text so the user can keep typing.
            binding.redeemCode.setSelection(redeemCode.length)

            binding.useCouponButton.setOnClickListener {
                // Sends the field's current, trimmed contents, not the redeemCode captured at bind
                // time.
                callback.onUseRedeemCodeClick(binding.redeemCode.trimContent())
            }

            // With no offers there is no last offer row to carry the footer notes, so the header
            // shows them; VHolder shows the same notes on the last offer row.
            if (listSize == 0) {
                val note = TimeUtil.getMDSStoreMinCostStr(
                    categoryViewModel?.apiStore,
                    MdsUtils.getRightTime(mdsConfig, DateTime())
                )
                val store = categoryViewModel?.apiStore?.store
                // 6000 is shown when no store is known; otherwise the store computes the amount,
                // and it is formatted into mds_tips_6.
                val tip6 = if (store != null) {
                    store.max3PrTotalPriceForDisplay(categoryViewModel?.menu?.isMds3PrStore() ?: false)
                } else {
                    6000
                }
                binding.taxLayout.bottomNote.visibility = View.GONE
                binding.taxLayout.mdsNote.visibility = View.VISIBLE
                binding.taxLayout.mdsTip4.setText(note)
                binding.taxLayout.mdsTip6.setText(
                    getString(
                        R.string.mds_tips_6,
                        CommonUtils.getFormattedAmount(
                            tip6
                        )
                    )
                )
                binding.bottomMargin.visibility = View.VISIBLE
                binding.taxLayout.bottomLayout.visibility = View.VISIBLE
            } else {
                binding.bottomMargin.visibility = View.GONE
                binding.taxLayout.bottomLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Each holder owns one MdsOfferItemViewModel and rebinds it on every bind, so no offer data is
     * carried over between rows.
     */
    inner class VHolder(val itemBinding: OfferListItemOverflowBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val itemViewModel = MdsOfferItemViewModel(mdsConfig)

        fun bind(
            offer: Offer,
            coupon: Coupon,
            position: Int,
            apiStore: McdApi.Store?,
            listSize: Int,
            callback: Callback
        ) {
            // The item view model is filled with offer, store and coupon before it is assigned to
            // the binding, so the layout reads complete data.
            itemViewModel.bind(offer, apiStore?.store?.toStore())
            itemViewModel.mcdDirStore = apiStore?.store
            itemViewModel.offerCoupon = coupon
            itemBinding.vm = itemViewModel

            itemBinding.tvRealPriceLabel.text = getString(R.string.coupon_real_price_label_mds)

            itemBinding.couponInfoButton.setOnClickListener {
                context?.run {
                    // Title is the offer name plus the coupon subtitle on a new line when one
                    // exists; the end date is formatted in English or with DateUtil.formatJST, or
                    // is "" when missing; the body is the terms for Plx offers and the description
                    // otherwise.
                    CouponDetailActivity.start(
                        this,
                        itemViewModel.getName() + if (coupon.subTitle.isNullOrEmpty()) "" else ("\n" + coupon.subTitle),
                        coupon.endDate?.run {
                            if (LanguageManager.isEnglish()) {
                                DateTime(coupon.endDate).toString(
                                    DateFormat.COUPON_DATE_TIME_ENGLISH.raw,
                                    Locale.ENGLISH
                                )
                            } else {
                                DateUtil.formatJST(coupon.endDate)
                            }
                        } ?: "",
                        if (offer.isPlxOffer) {
                            coupon.termsAndConditions
                        } else {
                            coupon.description
                        }
                    )
                }
            }

            itemBinding.couponUseButton.setOnClickListener {
                callback.onOfferUseClick(offer, position)
            }
            // The image click below checks this enabled state, so a disabled offer cannot be
            // opened through its image either.
            itemBinding.couponUseButton.isEnabled = !itemViewModel.isOfferDisabled()
            itemBinding.offerImg.setOnClickListener {
                if (!itemBinding.couponUseButton.isEnabled) {
                    return@setOnClickListener
                }
                callback.onOfferUseClick(offer, position)
            }

            // Copies the tags into a new list so inserting the daily time never changes
            // coupon.couponTags.
            val tagList = ArrayList(coupon.couponTags ?: ArrayList())
            // Example: tags [A, B] become [A, time, B] for a store-limited coupon and [time, A, B]
            // otherwise.
            if (!itemViewModel.getDailyTime().isNullOrEmpty()) {
                if (coupon.isStoreLimited) {
                    // When store-limited, the daily time goes second, behind the first existing
                    // tag if there is one. Otherwise it goes first.
                    tagList.add(minOf(1, tagList.size), itemViewModel.getDailyTime())
                } else {
                    tagList.add(0, itemViewModel.getDailyTime())
                }
            }
            // A new tag adapter is built on every bind, and the tag list is hidden when there are
            // no tags.
            itemBinding.couponTagRv.visibility = if (tagList.isNotEmpty()) View.VISIBLE else View.GONE
            itemBinding.couponTagRv.adapter =
                object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coupon_tag, tagList) {
                    override fun convert(helper: BaseViewHolder, item: String?) {
                        helper.setText(R.id.tvTagName, item)
                    }
                }

            // Expiry visibility follows offer.endDate, not coupon.endDate; when there is one, the
            // language picks the English or the default layout.
            if (offer.endDate.isNullOrEmpty()) {
                itemBinding.couponEnglishExpireLayout.visibility = View.GONE
                itemBinding.couponExpireLayout.visibility = View.GONE
            } else {
                if (LanguageManager.isEnglish()) {
                    itemBinding.couponEnglishExpireLayout.visibility = View.VISIBLE
                    itemBinding.couponExpireLayout.visibility = View.GONE
                } else {
                    itemBinding.couponEnglishExpireLayout.visibility = View.GONE
                    itemBinding.couponExpireLayout.visibility = View.VISIBLE
                }
            }

            // Assigning flags replaces every paint flag, anti-aliasing included, so it is turned
            // back on in the next line.
            itemBinding.couponInfoButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            itemBinding.couponInfoButton.paint.isAntiAlias = true

            // The badge needs a discount that compares above "0" and showDiscountIcon set to true;
            // a null showDiscountIcon counts as false.
            val isShowDiscountArrow = (Decimal.compareTo("0", coupon.discountAmount) < 0) && (coupon.showDiscountIcon ?: false)
            itemBinding.couponDiscountLayout.visibility = if (isShowDiscountArrow) View.VISIBLE else View.GONE
            itemBinding.couponDiscountLayout.setSize(DiscountBadgeSize.LARGE)
            // The price is set even when the badge is hidden, and a null discount is formatted as
            // "0".
            itemBinding.couponDiscountLayout.setPrice(
                CommonUtils.getFormattedAmount(
                    coupon.discountAmount
                        ?: "0"
                ),
                false
            )
            val subtitle = coupon.subTitle ?: ""
            itemBinding.couponSubtitle.text = subtitle
            itemBinding.couponSubtitle.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE

            val realPrice = coupon.originalPrice ?: ""
            itemBinding.tvRealPrice.text = CommonUtils.getFormattedAmount(realPrice)

            // The original price row and its red arrow appear only for a non-empty price above
            // "0".
            val isShowRealPrice = !realPrice.isNullOrEmpty() && (Decimal.compareTo(realPrice, "0") > 0)
            itemBinding.realPriceLayout.visibility = if (isShowRealPrice) View.VISIBLE else View.GONE
            itemBinding.ivTriangleArrowRed.visibility = if (isShowRealPrice) View.VISIBLE else View.GONE

            val currency = coupon.symbolAfterPrice ?: ""
            // typeText must be a whole number once the fullwidth yen sign is removed, because
            // toInt throws on anything else.
            val number = coupon.typeText.replace("\uffe5", "").toInt()

            // Relies on realPriceLayout's visibility having been set above; the smaller 52 size is
            // used only when the original price is shown and CouponUtil asks for it, and 60
            // otherwise.
            itemBinding.couponValue.setTextSize(
                if (itemBinding.realPriceLayout.visibility == View.VISIBLE && CouponUtil.shouldDecreaseFontSize(
                        number,
                        currency
                    )
                ) 52f else 60f
            )

            // A null includesDonation uses the normal price title.
            if (coupon.includesDonation == true) {
                itemBinding.tvPriceLabel.text = MopUtil.getString(R.string.coupons_price_title_donation)
            } else {
                itemBinding.tvPriceLabel.text = MopUtil.getString(R.string.coupons_price_title)
            }

            if (!coupon.note.isNullOrEmpty()) {
                itemBinding.couponVideoExplanation.visibility = View.VISIBLE
                itemBinding.couponVideoExplanation.text = coupon.note
            } else {
                itemBinding.couponVideoExplanation.visibility = View.GONE
            }

            // strip a leading left-to-right mark
            var disclaimerToShow = coupon.disclaimer ?: ""
            // startsWith has already ensured the mark is at the start, so replaceFirst removes
            // exactly that one.
            if (disclaimerToShow.startsWith("\u200e")) {
                disclaimerToShow = disclaimerToShow.replaceFirst("\u200e", "")
            }

            if (disclaimerToShow.isNotEmpty()) {
                itemBinding.couponDisclaimer.visibility = View.VISIBLE
                itemBinding.couponDisclaimer.text = disclaimerToShow
            } else {
                itemBinding.couponDisclaimer.visibility = View.GONE
                itemBinding.couponDisclaimer.text = ""
            }

            // Must stay after the note and disclaimer visibility is set, since the divider is
            // shown only when at least one of them is visible.
            itemBinding.lineBtnsTop.visibility = if (
                itemBinding.couponVideoExplanation.visibility == View.VISIBLE || itemBinding.couponDisclaimer.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE

            // Posted so the image view has been measured; its width and height are used to build
            // the URL when the raw image is not an http address.
            itemBinding.offerImg.post {
                itemViewModel.getRawImage()?.let {
                    var imageUrl = it
                    if (!it.startsWith("http")) {
                        // Any exception while building the URL leaves an empty URL for
                        // ImageUtil.load.
                        imageUrl = try {
                            itemViewModel.getImage(
                                itemBinding.offerImg.width,
                                itemBinding.offerImg.height
                            ) ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                    }
                    ImageUtil.load(
                        imageUrl,
                        itemBinding.offerImg,
                        R.drawable.medium_image_placeholder,
                        R.drawable.medium_image_placeholder
                    )
                }
            }

            // Only the last offer row carries the footer notes. Example: with three offers,
            // realPosition 2 shows them and rows 0 and 1 hide them.
            if (position == listSize - 1) {
                val note = TimeUtil.getMDSStoreMinCostStr(
                    categoryViewModel?.apiStore,
                    MdsUtils.getRightTime(mdsConfig, DateTime())
                )
                val store = categoryViewModel?.apiStore?.store
                val tip6 = if (store != null) {
                    store.max3PrTotalPriceForDisplay(categoryViewModel?.menu?.isMds3PrStore() ?: false)
                } else {
                    6000
                }
                itemBinding.taxLayout.bottomNote.visibility = View.GONE
                itemBinding.taxLayout.mdsNote.visibility = View.VISIBLE
                itemBinding.taxLayout.mdsTip4.setText(note)
                itemBinding.taxLayout.mdsTip6.setText(
                    getString(
                        R.string.mds_tips_6,
                        CommonUtils.getFormattedAmount(
                            tip6
                        )
                    )
                )
                itemBinding.bottomMargin.visibility = View.VISIBLE
                itemBinding.taxLayout.bottomLayout.visibility = View.VISIBLE
            } else {
                itemBinding.bottomMargin.visibility = View.GONE
                itemBinding.taxLayout.bottomLayout.visibility = View.GONE
            }

            // Only the first offer card gets an 8dp top margin, below the header, and every card
            // gets 11dp side margins; the type check is needed because setMargins exists only on
            // margin layout params.
            val layoutParams = itemBinding.root.layoutParams
            if (layoutParams is RecyclerView.LayoutParams) {
                val topDp = 8f
                val top = MyApplication.getContext().dpToPx(if (position == 0) topDp else 0f).toInt()
                val bottom = 0
                val sideDp = 11f
                val sideMargin = MyApplication.getContext().dpToPx(sideDp).toInt()
                layoutParams.setMargins(sideMargin, top, sideMargin, bottom)
                itemBinding.root.layoutParams = layoutParams
            }
        }
    }

    /**
     * The detail click does nothing; the use click and the image click open details, and the
     * redeem button runs doUseRedeem.
     */
    override val adapter = HeaderAdapter(object : Callback {
        override fun onOfferDetailClick(offer: Offer) {

        }

        override fun onOfferUseClick(offer: Offer, position: Int) {
            toDetail(offer, position)
        }

        override fun onUseRedeemCodeClick(code: String) {
            doUseRedeem(code)
        }
    })

    /**
     * Checks run in a fixed order: unknown code, already-used one-time coupon, too many items, out
     * of stock, then not checkoutable. The first failure tracks an error view, shows its message
     * and returns, leaving the code in the field.
     */
    private fun doUseRedeem(code: String) {
        val categoryName = arguments?.getString(PARAM_NAME_CATEGORY_NAME)

        TrackUtil.mdsSearchCoupon(code, categoryName, false)
        // Set before any check so the header's rebind on an error still shows the entered code.
        adapter.setRedeemCode(code)
        val couponByRedeemCode = viewModel.getCouponByRedeemCode(code)
        val coupon = couponByRedeemCode.coupon ?: run {
            TrackUtil.mdsCouponErrorViewed(categoryName, false)
            adapter.showErrorMessage(getString(R.string.mds_offer_redeem_code_is_invalid))
            return
        }

        if (couponByRedeemCode.oneTimeCouponConsumed == true) {
            TrackUtil.mdsCouponErrorViewed(categoryName, false)
            adapter.showErrorMessage(getString(R.string.mds_offer_redeem_code_has_been_used))
            return
        }

        // Runs only after a coupon was found and is not a used one-time coupon, because the check
        // needs that coupon.
        if (viewModel.checkMdsCouponExceedMaxQuantity(coupon)) {
            TrackUtil.mdsCouponErrorViewed(categoryName, false)
            adapter.showErrorMessage(getString(R.string.mds_offer_over_max_item_quantity))
            return
        }

        if (couponByRedeemCode.outOfStock == true) {
            TrackUtil.mdsCouponErrorViewed(categoryName, false)
            adapter.showErrorMessage(getString(R.string.mds_offer_out_of_stock))
            return
        }

        if (couponByRedeemCode.checkoutable == false) {
            TrackUtil.mdsCouponErrorViewed(categoryName, false)
            adapter.showErrorMessage(getString(R.string.mds_offer_redeem_code_daypart_invalid))
            return
        }

        // On success the error is cleared and the field emptied before leaving for the details
        // screen.
        adapter.showErrorMessage("")
        adapter.clearRedeemCode()
        val offer = coupon.toMdsOffer()
        // Position is -1 when the coupon is not among the listed offers or the list has not
        // loaded.
        val pos = viewModel.offerList?.indexOfFirst { it.id == coupon.couponId } ?: -1
        toDetail(offer, pos)
    }

    override val categoryViewModelClass: Class<out CategoryViewModel>
        get() = MdsCategoryViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after the base onCreate so the base fragment knows it is showing this kind of
        // offer.
        isMdsOffer = true
    }

    /**
     * Runs at most once per selection: it returns early while the activity's isShowedSelectProd is
     * true, and at the end it clears the selected id fields and sets that flag.
     */
    override fun checkSelectedOffer() {
        if (activity is MdsStoreMenuActivity && (activity as MdsStoreMenuActivity).isShowedSelectProd) {
            return
        }

        if (selectedOfferId != -1) {
            val offers: List<Offer>? = viewModel.offerList

            // A non-empty instance unique id takes priority, and the offer code is used only when
            // it is empty.
            var selectedOffer = if (selectedOfferInstanceUniqueId.isNotEmpty()) {
                offers?.firstOrNull { it.offerInstanceUniqueId == selectedOfferInstanceUniqueId }
            } else {
                offers?.firstOrNull { it.code == selectedOfferId }
            }

            if (selectedOffer == null) {
                // A missing offer and a disabled offer both go to showWithoutItemDialog, which
                // here only clears the selected product.
                showWithoutItemDialog(null)
            } else {
                // Builds a standalone item view model, as VHolder does, just to evaluate
                // isOfferDisabled for the preselected offer.
                val itemViewModel = MdsOfferItemViewModel(mdsConfig)
                itemViewModel.bind(
                    selectedOffer,
                    categoryViewModel?.apiStore?.store?.toStore()
                )
                itemViewModel.mcdDirStore = categoryViewModel?.apiStore?.store
                if (itemViewModel.isOfferDisabled()) {
                    showWithoutItemDialog(null)
                } else {
                    toDetail(
                        offer = selectedOffer,
                        position = offers?.indexOfFirst {
                            // The position search matches either the code or the instance id, so
                            // it may find a different row than the lookup above when both ids are
                            // set.
                            it.code == selectedOfferId ||
                                    it.offerInstanceUniqueId == selectedOfferInstanceUniqueId
                        } ?: -1
                    )
                }
            }

            selectedOfferId = -1
            selectedOfferInstanceUniqueId = ""
            if (activity is MdsStoreMenuActivity) {
                (activity as MdsStoreMenuActivity).isShowedSelectProd = true
            }
        }
    }

    /**
     * Takes the offer preselected in MdsCategoryViewModel into the id fields and clears it so it
     * is used once, then resets isShowedSelectProd so checkSelectedOffer will act.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (categoryViewModel as? MdsCategoryViewModel)?.let {
            if (it.selectedOffer != null) {
                selectedOfferId = it.selectedOffer!!.code
                selectedOfferInstanceUniqueId = it.selectedOffer!!.offerInstanceUniqueId ?: ""
                (activity as? MdsStoreMenuActivity)?.isShowedSelectProd = false
                (categoryViewModel as? MdsCategoryViewModel)?.selectedOffer = null

                viewModel.offerList?.let {
                    // Posted to the list so the check runs after pending layout, and only when
                    // offers are already loaded.
                    binding.offersRecyclerView.post {
                        checkSelectedOffer()
                    }
                }
            }
        }
    }

    /**
     * Shows no dialog and ignores the manager; it only posts null to selectedProduct on an
     * MdsCategoryViewModel.
     */
    override fun showWithoutItemDialog(manager: SequenceDialogManager?) {
        val categoryViewModel = categoryViewModel
        if (categoryViewModel is MdsCategoryViewModel) {
            categoryViewModel.selectedProduct.postValue(null)
        }
    }

    /**
     * showBagFee is ignored. Opens the offer under the coupon category label with the current
     * store and mdsConfig, tracks the tap with the category name from the arguments, then marks
     * that details were opened.
     */
    override fun toDetail(offer: Offer, position: Int, showBagFee: Boolean) {
        ProductDetailsActivity.startOffer(
            context,
            offer,
            getString(R.string.product_category_coupon),
            categoryViewModel?.apiStore,
            mdsConfig
        )
        TrackUtil.mdsTapCoupon(offer, arguments?.getString(PARAM_NAME_CATEGORY_NAME), false)
        setGoDetail(true)
    }
}
