package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.job.CheckoutBlocker
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class OrderCheckoutActivity: BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        fun start(context: Context?, store: McdApi.Store?, menu: Menu?){
            // With a null context the activity is not started at all.
            if(context == null)
                return
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            store?.let {
                // The store goes across as protobuf bytes under "PARAM_NAME_STORE". A null store
                // adds no extra, so the receiving side must cope with its absence.
                intent.putExtra("PARAM_NAME_STORE", store.toByteArray())
            }
            context.startActivity(intent)
        }
    }

    /**
     * This must be inflated before any init method touches it, or the lateinit access throws.
     */
    lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding
    var orderCheckoutViewModel: OrderCheckoutViewModel? = null
    private var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>? = null
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var selectOrderPaymentType: OrderPaymentType? = null


    private fun initGooglePayPromotion(googlePay: PaymentConfig?) {
        // A null googlePay leaves the promotion layout's visibility unchanged.
        if (googlePay != null) {
            val message = if (LanguageManager.isJp()) {
                googlePay.jpMessage
            } else {
                googlePay.enMessage
            }

            // The promotion is hidden when the localized message is blank or shouldBeDisplayed()
            // is false.
            if (message.isNullOrBlank() || !googlePay.shouldBeDisplayed()) {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.googlePayPromotion.text = message
                // showIcon must be exactly true. A null value hides the icon.
                if (googlePay.showIcon == true) {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.VISIBLE
                } else {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    // Re-selects the payment type stored in the cart, unless remote config has disabled it
    private fun initLastPayment() {
        // Payment statuses are set up before any saved type is re-clicked.
        initPaymentsStatus()
        // Restoring happens only when no type is chosen yet and the user is logged in, so an
        // existing choice is never overwritten.
        if (selectOrderPaymentType == null && AuthenticationManager.isLoggedIn()) {
            val gson = Gson()
            var paymentConfigs: PaymentConfigs? = null
            try {
                // If the remote JSON fails to parse, paymentConfigs stays null. Every payment type
                // is then treated as enabled rather than blocking the restore.
                paymentConfigs = gson.fromJson(RemoteConfigManager.getPaymentConfigs(), PaymentConfigs::class.java)
            } catch (ignore: Exception) {
            }

            val type = Cart.sharedInstance().selectedOrderPaymentType
            // A type is skipped only when its config entry exists and has enable set to false. A
            // missing config or a missing entry both count as enabled.
            if (type == OrderPaymentType.CREDIT_CARD
                && (paymentConfigs == null || paymentConfigs.creditCard == null || paymentConfigs.creditCard.enable)) {
                // performClick runs the listener set in initListener, so tracking and checkStatus
                // fire as for a real tap. If the listeners are not yet attached, nothing is
                // selected.
                orderReviewBinding.paymentMethodInclude.cardLayout.performClick()
            } else if (type == OrderPaymentType.PAY_PAY
                && (paymentConfigs == null || paymentConfigs.payPay == null || paymentConfigs.payPay.enable)) {
                orderReviewBinding.paymentMethodInclude.payPayLayout.performClick()
            } else if (type == OrderPaymentType.D_BARAI
                && (paymentConfigs == null || paymentConfigs.dBarai == null || paymentConfigs.dBarai.enable)) {
                orderReviewBinding.paymentMethodInclude.dPayLayout.performClick()
            } else if (type == OrderPaymentType.RAKUTEN_PAY
                && (paymentConfigs == null || paymentConfigs.rakutenPay == null || paymentConfigs.rakutenPay.enable)) {
                orderReviewBinding.paymentMethodInclude.rPayLayout.performClick()
            } else if (type == OrderPaymentType.AU_PAY
                && (paymentConfigs == null || paymentConfigs.auPay == null || paymentConfigs.auPay.enable)) {
                orderReviewBinding.paymentMethodInclude.auPayLayout.performClick()
            } else if (type == OrderPaymentType.GOOGLE_PAY
                && (paymentConfigs == null || paymentConfigs.googlePay == null || paymentConfigs.googlePay.enable)) {
                // Google Pay is restored unless canUseGooglePay is explicitly false. A null or
                // not-yet-loaded value still selects it.
                if (orderCheckoutViewModel?.canUseGooglePay?.value != false) {
                    orderReviewBinding.paymentMethodInclude.googlePayLayout.performClick()
                }
            }
        }
    }

    private fun initListener() {

        orderReviewBinding.btCancel.setOnClickListener {
            TrackUtil.checkoutCancelOrder()
            finish()
        }

        // Checks run in order (login, then day part), and the check-in check starts only if both
        // pass.
        orderReviewBinding.btSubmit.setOnClickListener {
            if (!AuthenticationManager.isLoggedIn()) {
                showLoginDialog()
                return@setOnClickListener
            }

            if (!validDayPart()) {
                showInvalidDayPartDialog()
                return@setOnClickListener
            }

            CheckoutBlocker.checkIfOutOfCheckIn(CheckInCallback(this@OrderCheckoutActivity))
        }

        orderReviewBinding.paymentMethodInclude.cardLayout.setOnClickListener {
            val paymentType = OrderPaymentType.CREDIT_CARD
            trackAddPaymentType(paymentType)
            selectedCard()

            cardListAdapter?.let {
                // Cards reload only when the list is known to be empty and the user is logged in.
                // A null data list does not trigger a load.
                if (it.data?.isEmpty() == true && AuthenticationManager.isLoggedIn()) {
                    orderCheckoutViewModel?.loadCardList()
                }
            }
            checkStatus()
            TrackUtil.checkoutSelectPaymentType(paymentType)
        }

        orderReviewBinding.paymentMethodInclude.payPayLayout.setOnClickListener {
            // The wallet types select only inside checkDonationDialog's callback. The card path
            // selects immediately without it.
            checkDonationDialog {
                val paymentType = OrderPaymentType.PAY_PAY
                trackAddPaymentType(paymentType)
                selectedPayPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(paymentType)
            }
        }

        orderReviewBinding.paymentMethodInclude.dPayLayout.setOnClickListener {
            checkDonationDialog {
                val paymentType = OrderPaymentType.D_BARAI
                trackAddPaymentType(paymentType)
                selectedDBaraiPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(paymentType)
            }
        }

        orderReviewBinding.paymentMethodInclude.rPayLayout.setOnClickListener {
            checkDonationDialog {
                val paymentType = OrderPaymentType.RAKUTEN_PAY
                trackAddPaymentType(paymentType)
                selectedRakutenPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(paymentType)
            }
        }

        orderReviewBinding.paymentMethodInclude.auPayLayout.setOnClickListener { onAuPayLayoutClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.paymentMethodInclude.googlePayLayout.setOnClickListener { onGooglePayLayoutClick(this@OrderCheckoutActivity, it) }

        // This attaches only if orderListAdapter was created before initListener runs. Otherwise
        // item clicks are never handled.
        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onOrderItemChildClick(this@OrderCheckoutActivity, adapter, view, position)
        }

        orderReviewBinding.pickUpTypeLayoutInclude.tableDeliveryLayout.setOnClickListener { onTableDeliveryClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.pickUpTypeLayoutInclude.takeOutLayout.setOnClickListener { onTakeOutClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.pickUpTypeLayoutInclude.receiveCounterLayout.setOnClickListener { onReceiveCounterClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.pickUpTypeLayoutInclude.curbsideLayout.setOnClickListener { onCurbsideClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.pickUpTypeLayoutInclude.dtLayout.setOnClickListener { onDriveThruClick(this@OrderCheckoutActivity, it) }

        orderReviewBinding.paymentMethodInclude.tvAddCard.setOnClickListener {
            onAddCardClick(this@OrderCheckoutActivity, it)
        }

        // Likewise, cardListAdapter must exist before this call, or card taps do nothing.
        cardListAdapter?.setOnItemClickListener { adapter, view, position ->
            onCardItemClick(this@OrderCheckoutActivity, adapter, view, position)

        }

        orderReviewBinding.maskView.setOnClickListener { onMaskClick(it) }
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setChooseSizeAndQuantityListener { onChooseSizeAndQuantity(this@OrderCheckoutActivity) }
        orderReviewBinding.storeOvf.ivStoreDetails.setOnClickListener { onStoreDetailsClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.storeOvf.ivFavorite.setOnClickListener { onFavoriteClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.donationInclude.tvDonationDetails.setOnClickListener { onDonationDetailsClick(this@OrderCheckoutActivity, it) }
        orderReviewBinding.donationInclude.ivDonationToggle.setOnClickListener { onDonationToggleClick(this@OrderCheckoutActivity, it) }
    }

}
