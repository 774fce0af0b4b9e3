package jp.co.ralnotra.android.mds

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddActivity
import jp.co.ralnotra.android.view.webview.WebViewActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdPay

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private lateinit var selectedCardId: String
    private var isToLogin = false
    private var mdsConfig: MdsConfig? = null
    private var cardListAdapter: BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>? = null

    companion object {
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            if (context == null) {
                return
            }

            val intent = Intent(context, DeliveryCheckoutActivity::class.java)
            intent.putExtra("mds_config", mdsConfig)
            store?.let {
                intent.putExtra("PARAM_NAME_STORE", it.toByteArray())
            }
            intent.putExtra("from_mds_plp", isFromPlp)
            context.startActivity(intent)
        }

        /**
         * Checkout order: login, then a delivery method is required, then the chosen method is
         * written into the config, then the late-night cart check, then store hours. Only an open
         * store goes on to checkOrderEdt.
         */
        private fun onCheckoutClick(activity: DeliveryCheckoutActivity, view: View) {
            if (!AuthenticationManager.isLoggedIn()) {
                activity.showLoginDialog()
                return
            }

            val checkoutDeliveryOptionBinding = activity.orderReviewBinding.checkoutConfigInclude
            // When the view model has no mdsConfig, the delivery-method check and the write-back
            // are skipped, and checkout goes on to the later checks.
            activity.orderCheckoutViewModel.mdsConfig?.also {
                if (!checkoutDeliveryOptionBinding.methodDropOff.isSelected &&
                    !checkoutDeliveryOptionBinding.methodHandDeliveryAtTheDoor.isSelected
                ) {
                    activity.showNotSelectDeliveryMethod()
                    return
                }

                it.isDropOff = checkoutDeliveryOptionBinding.methodDropOff.isSelected
                // The location text is only written for drop-off. Hand delivery keeps whatever
                // preferredDeliveryLocation already held.
                if (it.isDropOff) it.preferredDeliveryLocation =
                    checkoutDeliveryOptionBinding.preferredDeliveryLocation.text?.toString()
            }

            // A true result stops checkout before the store-hours request is made.
            if (activity.checkLateNightCartValidation()) {
                return
            }

            // Check if store is open before placing order
            activity.checkStoreOpeningHours(activity.mdsConfig?.isImmediateOrder ?: false) { isOpen ->
                if (isOpen) {
                    activity.checkOrderEdt()
                } else {
                    // When the store is closed during late-night hours, a different dialog is
                    // shown and the cart is kept. At other times the cart is cleared when the
                    // close dialog's callback runs.
                    if (isInMdsLateNightHours()) {
                        activity.showOutsideLateNightDeliveryAreaDialog()
                    } else {
                        MdsStoreCloseDialog.show(activity.supportFragmentManager) {
                            activity.clearCartAndBackToMdsHome()
                        }
                    }
                }
            }
        }

        /**
         * The selection, tracking and change notice run only inside the donation-dialog callback.
         * Card selection further down does not go through that dialog.
         */
        private fun onCashClick(activity: DeliveryCheckoutActivity, view: View) {
            activity.checkDonationDialog {
                activity.selectedCash()
                activity.checkStatus()
                TrackUtil.mdsTapPaymentType(OrderPaymentType.CASH)
                activity.notifyPaymentMethodChanged()
            }
        }

        private fun onCardClick(activity: DeliveryCheckoutActivity, view: View) {
            activity.selectedCard()
            // `== true` means a null adapter never triggers a load. The list is fetched only when
            // it is empty and the user is logged in.
            if (activity.cardListAdapter?.data?.isEmpty() == true && AuthenticationManager.isLoggedIn()) {
                activity.orderCheckoutViewModel.loadCardList()
            }
            activity.checkStatus()
            TrackUtil.mdsTapPaymentType(OrderPaymentType.CREDIT_CARD)
            activity.notifyPaymentMethodChanged()
        }

        private fun onPayPayClick(activity: DeliveryCheckoutActivity, view: View) {
            activity.checkDonationDialog {
                activity.selectedPayPay()
                activity.checkStatus()
                TrackUtil.mdsTapPaymentType(OrderPaymentType.PAY_PAY)
                activity.notifyPaymentMethodChanged()
            }
        }

        private fun onDBaraiClick(activity: DeliveryCheckoutActivity, view: View) {
            activity.checkDonationDialog {
                activity.selectedDBaraiPay()
                activity.checkStatus()
                TrackUtil.mdsTapPaymentType(OrderPaymentType.D_BARAI)
                activity.notifyPaymentMethodChanged()
            }
        }

        private fun onRakutenPayClick(activity: DeliveryCheckoutActivity, view: View) {
            activity.checkDonationDialog {
                activity.selectedRakutenPay()
                activity.checkStatus()
                TrackUtil.mdsTapPaymentType(OrderPaymentType.RAKUTEN_PAY)
                activity.notifyPaymentMethodChanged()
            }
        }

        private fun onAuPayClick(activity: DeliveryCheckoutActivity, view: View) {
            activity.checkDonationDialog {
                activity.selectedAuPay()
                activity.checkStatus()
                TrackUtil.mdsTapPaymentType(OrderPaymentType.AU_PAY)
                activity.notifyPaymentMethodChanged()
            }
        }

        private fun onGooglePayClick(activity: DeliveryCheckoutActivity, view: View) {
            activity.checkDonationDialog {
                activity.selectedGooglePay()
                activity.checkStatus()
                TrackUtil.mdsTapPaymentType(OrderPaymentType.GOOGLE_PAY)
                activity.notifyPaymentMethodChanged()
            }
        }

        private fun onOrderItemChildClick(
            activity: DeliveryCheckoutActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Assumes every row in this adapter holds an OrderItem. Any other item type fails the
            // cast.
            val orderViewItem = adapter.getItem(position) as OrderItem
            val rvOrderList = activity.orderReviewBinding.rvOrderList
            // These lookups return null for rows not currently laid out. The minus and plus
            // branches then return without changing anything.
            val orderQuantityTv: TextView? =
                adapter.getViewByPosition(rvOrderList, position, R.id.tvQuantity) as? TextView
            var orderPrice: TextView? =
                adapter.getViewByPosition(rvOrderList, position, R.id.tvOrderPrice) as? TextView
            val orderPlusQuantityTv =
                adapter.getViewByPosition(rvOrderList, position, R.id.ivPlusQuantity) as? ImageView

            when (view.id) {
                R.id.btnEditCombo -> {
                    // Combos open the combo editor. Products with additional choices or options
                    // open the addition flow. Other products and unknown types open the
                    // single-item editor, and a null product does nothing.
                    when (val itProduct = orderViewItem.product) {
                        is ProductCombo -> {
                            ProductDetailsActivity.startComboEdit(
                                activityCompat = activity,
                                itemId = orderViewItem.id,
                                isMeal = false,
                                apiStore4Delivery = OverFlowCache.getApiStore4Delivery(),
                                mdsConfig = activity.mdsConfig,
                                showEditTitle = true
                            ) // Editing
                            return
                        }
                        is Product -> {
                            if (itProduct.additionalChoices.isNotEmpty() ||
                                itProduct.options.isNotEmpty()
                            ) {
                                ProductDetailsActivity.startAddition(
                                    activityCompat = activity,
                                    cartItemId = orderViewItem.id,
                                    menuCategory = "",
                                    apiStore4Delivery = OverFlowCache.getApiStore4Delivery(),
                                    mdsConfig = activity.mdsConfig,
                                    openAfterOrder = true
                                )
                            } else {
                                ProductDetailsActivity.startSingleEdit(
                                    activityCompat = activity,
                                    itemId = orderViewItem.id,
                                    apiStore4Delivery = OverFlowCache.getApiStore4Delivery(),
                                    mdsConfig = activity.mdsConfig,
                                    showEditTitle = true
                                )
                            }
                        }
                        null -> {}
                        else -> {
                            ProductDetailsActivity.startSingleEdit(
                                activityCompat = activity,
                                itemId = orderViewItem.id,
                                apiStore4Delivery = OverFlowCache.getApiStore4Delivery(),
                                mdsConfig = activity.mdsConfig,
                                showEditTitle = true
                            )
                        }
                    }
                }
                R.id.ivMinusQuantity -> {
                    val orderQuantityTvList = orderQuantityTv ?: return
                    // A decrease first goes through the minimum-price dialog, and the quantity is
                    // lowered only in its callback. An increase is applied at once.
                    activity.showMinPriceDialog(orderItem = orderViewItem) {
                        activity.deductQuantity(
                            orderQuantityTvList,
                            null,
                            orderPlusQuantityTv,
                            orderViewItem
                        )
                    }
                }
                R.id.ivPlusQuantity -> {
                    val orderQuantityTvList = orderQuantityTv ?: return
                    activity.addQuantity(
                        orderQuantityTvList,
                        null,
                        orderPlusQuantityTv,
                        orderViewItem
                    )
                }
            }
        }

        private fun onAddCardClick(activity: DeliveryCheckoutActivity, view: View) {
            if (AuthenticationManager.isLoggedIn()) {
                // A list that is not loaded counts as 0 cards. Adding is allowed while fewer than
                // 3 cards are stored, so at 3 or more the message popup is shown instead.
                val paymentSize = activity.orderCheckoutViewModel.wMopCardList?.value?.size ?: 0
                if (paymentSize < 3) {
                    CardAddActivity.start(activity)
                } else {
                    activity.showMsgPopup()
                }
            } else {
                // isToLogin is set only on this path, not when the login prompt comes from
                // checkout.
                activity.isToLogin = true
                activity.showLoginDialog()
            }
        }

        private fun onCardItemClick(
            activity: DeliveryCheckoutActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val cardInfo = adapter.getItem(position) as McdPay.CardInfo
            // Cards with an empty cardholder name cannot be selected, and the current selection is
            // kept.
            if (cardInfo.getCardholderName().isEmpty()) {
                return
            }
            // selectedCardId is non-null, so a missing card id is stored as an empty string.
            activity.selectedCardId = cardInfo.getCardId() ?: ""
            // Rebinds every row so that both the old and the new selection redraw.
            adapter.notifyDataSetChanged()
            activity.checkStatus()
        }

        private fun onNoOpClick1(view: View) {}

        private fun onNoOpClick2(view: View) {}

        private fun onDonationDetailClick(activity: DeliveryCheckoutActivity, view: View) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("WEB_APP_TITLE", activity.getString(R.string.donation_detail_title))
            intent.putExtra(
                "webAppUrl",
                "https://www.burger-shop.example/sustainability/local/donation/"
            )
            activity.startActivity(intent)
        }

        private fun onDonationExpandClick(activity: DeliveryCheckoutActivity, view: View) {
            val donationInclude = activity.orderReviewBinding.donationInclude
            // Expands when the section is GONE or INVISIBLE, and collapses only when it is
            // VISIBLE.
            val isVisiable = donationInclude.llExpand.visibility != View.VISIBLE
            activity.toggleDonationExpand(isVisiable)
        }
    }

    /**
     * Initialize the estimated delivery time section of the MDS order
     */
    private fun initMdsOrderEdt() {
        // Does nothing, including the cache save, when no mdsConfig was supplied.
        mdsConfig?.also {
            // An immediate order takes precedence if both flags are set. With neither flag set the
            // texts are left as they are, but the config is still saved.
            if (it.isImmediateOrder) {
                orderReviewBinding.edtTitle.text =
                    getString(R.string.mds_estimated_delivery_time_immediate)
                // Requires immediateOrderEdt to be non-null whenever isImmediateOrder is true. The
                // shown range is then refreshed by getImmediateOrderEdtByPayment.
                orderReviewBinding.estimatedDeliveryTime.text =
                    getString(
                        R.string.mds_estimated_delivery_time_value,
                        MdsUtils.getDeliveryTimeRange(it.immediateOrderEdt!!)
                    )
                orderCheckoutViewModel.getImmediateOrderEdtByPayment()
            } else if (it.isScheduleOrder) {
                orderReviewBinding.edtTitle.text =
                    getString(R.string.mds_estimated_delivery_time_immediate)
                // Requires scheduleOrderEdt to be non-null for scheduled orders.
                orderReviewBinding.estimatedDeliveryTime.text = run {
                    // Japanese calls the range formatter without a separator argument, while other
                    // languages pass "-".
                    if (LanguageManager.isJp) {
                        MdsUtils.getFullDeliveryTimeRange(
                            it.scheduleOrderEdt!!,
                            getString(R.string.mds_date_format_yyyy_mm_dd)
                        )
                    } else {
                        MdsUtils.getFullDeliveryTimeRange(
                            it.scheduleOrderEdt!!,
                            getString(R.string.mds_date_format_yyyy_mm_dd),
                            "-"
                        )
                    }
                }
            }
            OverFlowCache.saveDeliveryOrderConfig(mdsConfig)
        }
    }

}
