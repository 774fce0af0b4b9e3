package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.orders.models.Card

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi

import org.greenrobot.eventbus.EventBus

// This file shows part of the OrderCheckoutActivity class. This part holds the payment
// method selection, the bag and donation dialogs, and the Google Pay availability handling.
// Members it uses that are declared in other parts of the class:
// private fun initBags(...) with one Boolean parameter that has a default value
// private fun initNationalLaunchBags(...) with one Boolean parameter that has a default value
// private fun isVisiable(isVisiable: Boolean, vararg views: View)
// private fun removeCartItem(orderItem: OrderItem)
// private fun toggleBags(isShow: Boolean)
// private fun toggleDonationView(isShow: Boolean)
class OrderCheckoutActivity: BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    internal lateinit var orderReviewBinding : ActivityOrderCheckoutNewBinding
    private var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>? = null

    private var selectOrderPaymentType: OrderPaymentType? = null
    private var selectOrderPickupType: OrderPickupType? = null

    internal var orderCheckoutViewModel : OrderCheckoutViewModel? = null

    private var hasBeenShowedBagsDialog = false

    private lateinit var donationAmountAdapter: DonationAmountAdapter

    private var isShowCurbsideHintDialog = false

    companion object {
        /**
         * Opens checkout for the given store. A null context launches nothing; a null store
         * launches without the store extra.
         */
        fun start(context: Context?, store: McdApi.Store?, menu: Menu?) {
            context ?: return
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            store?.let {
                // The store travels as protobuf bytes under "PARAM_NAME_STORE", so the reader must
                // parse it back with the same message type.
                intent.putExtra("PARAM_NAME_STORE", it.toByteArray())
            }
            context.startActivity(intent)
        }
    }

    /**
     * Makes PayPay the only selected method: clears every other layout and check mark, hides the
     * card list and the donation view, and records the choice in the view model and in the shared
     * Cart.
     */
    private fun selectedPayPay() {
        with (orderReviewBinding.paymentMethodInclude) {
            payPayLayout.isSelected = true
            cardLayout.isSelected = false
            dPayLayout.isSelected = false
            rPayLayout.isSelected = false
            auPayLayout.isSelected = false
            googlePayLayout.isSelected = false
            cardListLayout.visibility = View.GONE
            isVisiable(
                false,
                ivDPaySel,
                ivRPaySel,
                ivCreditCardSel,
                ivAuPaySel,
                ivGooglePaySel
            )
            isVisiable(true, ivPayPaySel)
            cardListAdapter?.notifyDataSetChanged()
            selectOrderPaymentType = OrderPaymentType.PAY_PAY
            // The field is assigned just above, so the non-null assertion cannot fail here.
            Cart.sharedInstance()
                .setSelectedOrderPaymentType(selectOrderPaymentType!!)
            orderCheckoutViewModel?.setSelectedProvider(OvfPaymentProvider.PAYPAY)

            toggleDonationView(false)
        }
    }

    /**
     * Same steps as selectedPayPay, with Rakuten Pay as the only selected method.
     */
    private fun selectedRakutenPay() {
        with (orderReviewBinding.paymentMethodInclude) {
            payPayLayout.isSelected = false
            cardLayout.isSelected = false
            dPayLayout.isSelected = false
            rPayLayout.isSelected = true
            auPayLayout.isSelected = false
            googlePayLayout.isSelected = false
            cardListLayout.visibility = View.GONE
            isVisiable(
                false,
                ivPayPaySel,
                ivDPaySel,
                ivCreditCardSel,
                ivAuPaySel,
                ivGooglePaySel
            )
            isVisiable(true, ivRPaySel)
            cardListAdapter?.notifyDataSetChanged()
            selectOrderPaymentType = OrderPaymentType.RAKUTEN_PAY
            Cart.sharedInstance()
                .setSelectedOrderPaymentType(selectOrderPaymentType!!)
            orderCheckoutViewModel?.setSelectedProvider(OvfPaymentProvider.RAKUTENPAY)

            toggleDonationView(false)
        }
    }

    /**
     * Sets the national launch bag to one only when the bag type is 3 and either the caller or the
     * bag view asks for it. A null view model or bag data fails the type check, so nothing
     * changes.
     */
    private fun setDefaultNationalLaunchBagQuantityIfNeeded(
        isNeedToSetNationalLaunchToOneByDefault: Boolean
    ) {
        // bag type 3: national launch bags
        val isNationalLaunchBag = orderCheckoutViewModel?.bagManager?.bagData?.bagType == 3
        val needToSetNationalLaunchToOneByDefault =
            isNeedToSetNationalLaunchToOneByDefault || orderReviewBinding.pickUpTypeLayoutInclude.bagView.isNeedToSetNationalLaunchToOneByDefault()
        if (isNationalLaunchBag && needToSetNationalLaunchToOneByDefault) {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.setNationalLaunchBagToOneByDefault()
        }
    }

    /**
     * Same rule as the national launch case, for bag type 2 and the small plastic bag.
     */
    private fun setDefaultPlasticBagQuantityIfNeeded(
        isNeedToSetPlasticToOneByDefault: Boolean
    ) {
        // bag type 2: plastic bags
        val isPlasticBag = orderCheckoutViewModel?.bagManager?.bagData?.bagType == 2
        val needToSetPlasticSmallToOneByDefault =
            isNeedToSetPlasticToOneByDefault || orderReviewBinding.pickUpTypeLayoutInclude.bagView.isNeedToSetPlasticToOneByDefault()
        if (isPlasticBag && needToSetPlasticSmallToOneByDefault) {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.setSmallPlasticBagToOneByDefault()
        }
    }

    private fun setEnable(isEnable: Boolean, vararg views: View) {
        views.forEach {
            it.isEnabled = isEnable
        }
    }

    /**
     * Disabled views are dimmed to half opacity rather than hidden.
     */
    private fun setEnableAlpha(isEnable: Boolean, vararg views: View) {
        views.forEach {
            it.alpha = if (isEnable) 1f else 0.5f
        }
    }

    /**
     * Google Pay is enabled only when the device reports it available and the remote payment
     * config turns it on.
     */
    private fun setGooglePayAvailable(available: Boolean) {
        // A config that fails to parse counts as missing, which leaves Google Pay disabled instead
        // of crashing.
        val paymentConfigs = try {
            Gson().fromJson(RemoteConfigManager.getPaymentConfigs(),
                PaymentConfigs::class.java)
        } catch (e: Exception) {
            null
        }
        val isRemoteConfigEnable = paymentConfigs?.googlePay?.enable ?: false
        val isGooglePayEnable = isRemoteConfigEnable && available
        with (orderReviewBinding) {
            paymentMethodInclude.googlePayLayout?.apply {
                isEnabled = isGooglePayEnable

                // Dimming is applied only after a pickup type has been chosen.
                if (selectOrderPickupType != null) {
                    paymentMethodInclude.ivGooglePaySel.alpha = if (isGooglePayEnable) 1f else 0.5f
                    paymentMethodInclude.googlePayTitle.alpha = if (isGooglePayEnable) 1f else 0.5f
                    paymentMethodInclude.googlePayIcon.alpha = if (isGooglePayEnable) 1f else 0.5f
                }

                // The reminder shows exactly when Google Pay is disabled.
                paymentMethodInclude.googlePayRemind.visibility =
                    if (isGooglePayEnable) View.GONE else View.VISIBLE
            }

            // The promotion is hidden when Google Pay is disabled but is never made visible again
            // here.
            if (!isGooglePayEnable) {
                paymentMethodInclude.googlePayPromotionLayout.visibility = View.GONE
            }
        }
    }

    private fun setViewIsSelected(isSelected: Boolean, vararg views: View) {
        views.forEach {
            it.isSelected = isSelected
        }
    }

    internal fun showBagFeeDialog(
        isPlastic: Boolean,
        isNationalLaunch: Boolean,
        confirmAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        // Set before any dialog appears, so showBags restores the bag layout later even if the
        // dialog was cancelled.
        hasBeenShowedBagsDialog = true

        // National launch wins over plastic when both flags are true.
        if (isNationalLaunch) {
            BuyPlasticBagsDialog.show(
                supportFragmentManager,
                true,
                confirmAction,
                cancelAction
            )
            return
        }

        if (isPlastic) {
            BuyPlasticBagsDialog.show(
                supportFragmentManager,
                false,
                confirmAction,
                cancelAction
            )
            return
        }

        // Any other bag type gets a plain two-button alert that forwards to the same actions.
        DialogUtils.showTwoButtonsAlertDialog(
            this,
            getString(R.string.checkout_bags_dialog_title),
            getString(R.string.checkout_bags_dialog_note),
            getString(R.string.checkout_bags_dialog_confirm),
            {
                confirmAction()
            },
            getString(R.string.checkout_bags_dialog_cancel),
            {
                cancelAction()
            }
        )
    }

    private fun showBags() {
        // Does nothing until a bag fee dialog has been shown at least once.
        if (hasBeenShowedBagsDialog) {
            if (orderCheckoutViewModel?.bagManager?.bagData?.bagType == 3) {
                orderReviewBinding.pickUpTypeLayoutInclude.bagView.showNationalLaunchBagsLayout()
                initNationalLaunchBags()
                return
            }

            // Anything other than type 2 or 3 shows the non-plastic bag layout.
            val isBagTypePlastic = orderCheckoutViewModel?.bagManager?.bagData?.bagType == 2
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.bagsLayoutVisible(isBagTypePlastic)
            initBags()
        }
    }

    private fun showCurbsideFulfillmentDialog() {
        val message = getString(R.string.checkout_reception_curbside_alert)
        DialogUtils.showOneButtonAlertDialog(this, "", message, "OK", {
            toggleBags(true)
        })
        // Cleared as soon as the dialog is shown, not when OK is tapped, so it is not shown twice.
        isShowCurbsideHintDialog = false
    }

    /**
     * onNext runs only after the user confirms removal; cancelling leaves the donation and skips
     * onNext.
     */
    private fun showDeleteDonationDialog(onNext: () -> Unit = {}) {
        val title = getString(R.string.dialog_donation_remove_title)
        val message = getString(R.string.dialog_donation_remove_content)
        val positiveText = getString(R.string.remove_donation)
        val negativeText = getString(R.string.dialog_cancel)
        // A size of 0 and a selection of -1 mean no donation is chosen.
        DialogUtils.showTwoButtonsAlertDialog(this, title, message, positiveText, {
            orderCheckoutViewModel?.apply {
                setDonationSize(0)
                setDonationSelected(-1)
            }
            donationAmountAdapter.notifyDataSetChanged()
            orderCheckoutViewModel?.donationOrderItemFromCart?.let { removeCartItem(it) }
            onNext()
        }, negativeText)
    }

    private fun showInvalidDayPartDialog() {
        DialogUtils.showOneButtonAlertDialog(
            this,
            R.string.checkout_invalid_daypart,
            null,
            R.string.common_ok
        ) {
            // Clears the order from the SDK, the local cache and the cart before going home, so no
            // stale items survive the invalid day part.
            DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
            OverFlowCache.clearCartItem()
            OverFlowCache.clearClrOfferIds()
            Cart.sharedInstance().clearCart()
            EventBus.getDefault().post(GoHomeEvent())
            MyApplication.isGoHome = true
            finish()
        }
    }
}
