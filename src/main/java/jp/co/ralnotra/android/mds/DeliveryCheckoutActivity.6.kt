package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import clickguard.ClickGuard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdPay

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private var cardListAdapter: BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>? = null

    private var mdsConfig: MdsConfig? = null

    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null

    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding

    private var isGoDetail: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Inside the `apply` block below, `this` is the binding, so the activity is captured
        // first.
        val activity = this
        orderReviewBinding.checkoutConfigInclude.apply {
            methodDropOff.setOnClickListener {
                ivDropOffSel.visibility = View.VISIBLE
                ivHandDeliveryAtTheDoorSel.visibility = View.GONE
                methodDropOff.isSelected = true
                methodHandDeliveryAtTheDoor.isSelected = false
                preferredDeliveryLocationTitle.visibility = View.VISIBLE
                preferredDeliveryLocationCharsLimitNote.visibility = View.VISIBLE
                preferredDeliveryLocation.visibility = View.VISIBLE
                // Saves the drop-off choice together with the current cash-pay flag.
                DropOffCache.saveCheckBoxStatus(
                    Cart.sharedInstance().isMdsOrderCashPaySelected,
                    true
                )
            }
            methodHandDeliveryAtTheDoor.setOnClickListener {
                ivDropOffSel.visibility = View.GONE
                ivHandDeliveryAtTheDoorSel.visibility = View.VISIBLE
                methodDropOff.isSelected = false
                methodHandDeliveryAtTheDoor.isSelected = true
                preferredDeliveryLocationTitle.visibility = View.GONE
                preferredDeliveryLocationCharsLimitNote.visibility = View.GONE
                preferredDeliveryLocation.visibility = View.GONE
                // Hidden fields should not keep focus, or typing could still go to the invisible
                // location box.
                preferredDeliveryLocation.clearFocus()
                DropOffCache.saveCheckBoxStatus(
                    Cart.sharedInstance().isMdsOrderCashPaySelected,
                    false
                )
            }
            // The touch listener runs alongside the checked-change listener below. This is why
            // ClickableViewAccessibility is suppressed on the method.
            dropOffCheckbox.setOnTouchListener(DropOffCheckboxTouchListener(orderReviewBinding.checkoutConfigInclude))
            dropOffCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    preferredDeliveryLocationTitle.visibility = View.VISIBLE
                    preferredDeliveryLocationCharsLimitNote.visibility = View.VISIBLE
                    preferredDeliveryLocation.visibility = View.VISIBLE
                } else {
                    preferredDeliveryLocationTitle.visibility = View.GONE
                    preferredDeliveryLocationCharsLimitNote.visibility = View.GONE
                    preferredDeliveryLocation.visibility = View.GONE
                    // The keyboard is hidden before focus is cleared, while the location field may
                    // still hold it.
                    activity.hideSoftKeyboardForced(dropOffCheckbox)
                    preferredDeliveryLocation.clearFocus()
                }
                // Every toggle of the checkbox, on or off, is written to the cache.
                DropOffCache.saveCheckBoxStatus(
                    Cart.sharedInstance().isMdsOrderCashPaySelected,
                    isChecked
                )
            }

            // Underline the whole label, from 0 to its length.
            val spannableString = SpannableString(dropOffDetail.text)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            dropOffDetail.text = spannableString

            dropOffDetail.setOnClickListener {
                // Alpha doubles as the enabled state here: while the link is dimmed below 1.0,
                // taps are ignored and the drop-off page does not open.
                if (it.alpha == 1.0f) {
                    activity.showDropOffDeliveryWebView()
                }
            }

            preferredDeliveryLocation.addTextChangedListener(PreferredLocationTextWatcher(orderReviewBinding.checkoutConfigInclude))

            couponCode.addTextChangedListener(CouponCodeTextWatcher(orderReviewBinding.checkoutConfigInclude))
            couponCode.setExternalErrorMessageView(useCouponError)

            useCouponButton.setOnClickListener {
                val result = orderCheckoutViewModel.getCouponByRedeemCode(couponCode.trimContent())
                TrackUtil.mdsSearchCoupon(couponCode.trimContent(), null, true)
                // The checks run in a fixed order and only the first failure is shown. The flags
                // are nullable, so `== true` and `== false` let a null flag pass every check.
                result.coupon?.let { coupon ->
                    if (result.oneTimeCouponConsumed == true) {
                        TrackUtil.mdsCouponErrorViewed(null, true)
                        couponCode.setErrorMessage(R.string.mds_offer_redeem_code_has_been_used)
                        return@setOnClickListener
                    }

                    if (orderCheckoutViewModel.checkCouponExceedMaxQuantity(coupon)) {
                        TrackUtil.mdsCouponErrorViewed(null, true)
                        couponCode.setErrorMessage(R.string.mds_offer_over_max_item_quantity)
                        return@setOnClickListener
                    }

                    if (result.outOfStock == true) {
                        TrackUtil.mdsCouponErrorViewed(null, true)
                        couponCode.setErrorMessage(getString(R.string.mds_offer_out_of_stock))
                        return@setOnClickListener
                    }

                    if (result.checkoutable == false) {
                        TrackUtil.mdsCouponErrorViewed(null, true)
                        couponCode.setErrorMessage(getString(R.string.mds_offer_redeem_code_daypart_invalid))
                        return@setOnClickListener
                    }

                    // Clear the error and the typed code before leaving, so neither is still shown
                    // on return from the details screen.
                    couponCode.setErrorMessage("")
                    couponCode.setText("")

                    val offer = coupon.toMdsOffer()
                    TrackUtil.mdsTapCoupon(offer, null, true)
                    ProductDetailsActivity.startOffer(activity,
                        offer,
                        getString(R.string.product_category_coupon),
                        orderCheckoutViewModel.apiStore,
                        mdsConfig,
                        true
                    )
                    isGoDetail = true
                } ?: kotlin.run {
                    TrackUtil.mdsCouponErrorViewed(null, true)
                    couponCode.setErrorMessage(R.string.mds_offer_redeem_code_is_invalid)
                }
            }
        }
        orderReviewBinding.btCancel.setOnClickListener {
            finish()
        }
        orderReviewBinding.btSubmit.setOnClickListener {
            onSubmitClicked(activity, it)
        }
        // Ignores repeated taps on submit within 2000 ms, so a double tap cannot send the order
        // twice.
        ClickGuard.newGuard(2000).add(orderReviewBinding.btSubmit)
        orderReviewBinding.paymentMethodInclude.cashLayout.setOnClickListener { view ->
            onCashPaymentClicked(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.cardLayout.setOnClickListener { view ->
            onCardPaymentClicked(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.payPayLayout.setOnClickListener { view ->
            onPayPayClicked(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.dPayLayout.setOnClickListener { view ->
            onDPayClicked(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.rPayLayout.setOnClickListener { view ->
            onRPayClicked(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.auPayLayout.setOnClickListener { view ->
            onAuPayClicked(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.googlePayLayout.setOnClickListener { view ->
            onGooglePayClicked(activity, view)
        }
        // Safe call: if the adapter has not been created before this runs, no child-click listener
        // is attached.
        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onOrderItemChildClick(activity, adapter, view, position)
        }
        orderReviewBinding.paymentMethodInclude.tvAddCard.setOnClickListener { view ->
            onAddCardClicked(activity, view)
        }
        // Same as above: card taps are only handled if the adapter already exists here.
        cardListAdapter?.setOnItemClickListener { adapter, view, position ->
            onCardItemClicked(activity, adapter, view, position)
        }
        orderReviewBinding.maskView.setOnClickListener { view ->
            onMaskViewClicked(view)
        }
        orderReviewBinding.loadingMaskView.setOnClickListener { view ->
            onLoadingMaskClicked(view)
        }
        orderReviewBinding.donationInclude.tvDonationDetails.setOnClickListener { view ->
            onDonationDetailsClicked(activity, view)
        }
        orderReviewBinding.donationInclude.ivDonationToggle.setOnClickListener { view ->
            onDonationToggleClicked(activity, view)
        }
    }

    companion object {

        private const val PARAM_NAME_STORE = "PARAM_NAME_STORE"
        private const val FROM_MDS_PLP = "from_mds_plp"

        /***
         * start DeliveryCheckoutActivity activity
         */
        fun start(
            context: Context?,
            store: McdApi.Store?,
            mdsConfig: MdsConfig?,
            isFromPlp: Boolean = false,
        ) {
            // A null context means nothing is started and no error is raised.
            if (context == null) {
                return
            }
            val intent = Intent(context, DeliveryCheckoutActivity::class.java)
            // This key is a literal, unlike the other extras, so the reading side must use the
            // same string.
            intent.putExtra("mds_config", mdsConfig)
            // The store is sent as protobuf bytes. When it is null the extra is left out entirely,
            // so the reader must handle a missing value.
            store?.let { intent.putExtra(PARAM_NAME_STORE, it.toByteArray()) }
            intent.putExtra(FROM_MDS_PLP, isFromPlp)
            context.startActivity(intent)
        }
    }
}
