package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.cache.OkihaiDialogCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.event.CloseMdsMainActEvent
import jp.co.ralnotra.android.event.MdsCancelOrderEvent
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getMdsMinTotalPrice
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.MessageDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.WrapMessageDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi

import org.greenrobot.eventbus.EventBus

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {

        /**
         * A null context makes this a no-op. The store travels as proto bytes and is left out when
         * null.
         */
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java)
            intent.putExtra("mds_config", mdsConfig)
            store?.let {
                intent.putExtra("PARAM_NAME_STORE", it.toByteArray())
            }
            intent.putExtra("from_mds_plp", isFromPlp)
            context.startActivity(intent)
        }

    }

    var gifDraw: GifDrawable? = null
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private var mdsConfig: MdsConfig? = null

    private fun showMinPriceDialog(orderItem: OrderItem, funKeepOn: () -> Unit) {
        // Product code 8040 always skips the minimum-price check.
        if (orderItem.productCode == 8040) {
            funKeepOn()
            return
        }
        // A null minimum, from a missing store or config, skips the check and continues.
        val storeMinTotalPrice = orderCheckoutViewModel.getApiStore()?.getMdsMinTotalPrice(mdsConfig)
        try {
            storeMinTotalPrice?.let { minTotalPrice ->
                val cartNonItemTotalAmount =
                    Cart.sharedInstance().totalAmountWithoutDonation.toDouble().minus(
                        Cart.sharedInstance()
                            .getSingleCartItemPrice(orderItem).toDouble()
                    ).toString()

                // Amount still missing to reach the store minimum if this item is taken out of the
                // cart, rounded down to two decimals. For example, with a minimum of 1500, a cart
                // total of 1800 and an item price of 400, that leaves 1400 and 100 still needed,
                // so the dialog shows. With an item price of 200 the result is -100 and the action
                // goes ahead. The minimum is truncated to an integer first.
                val stillNeed =
                    Decimal.maxKeepTwoDecimalDown(
                        Decimal.sub(
                            minTotalPrice.toInt().toString(),
                            cartNonItemTotalAmount
                        )
                    )
                if (stillNeed.toDouble() > 0) {
                    val title = getString(R.string.mds_less_than_min_total_price_and_update_cart)
                    val updateMsg: String =
                        getString(R.string.mds_still_need_x_yen_to_reach_minimum_cost_alert, CommonUtils.getFormattedAmount(stillNeed))
                    val updateTxt = getString(R.string.mds_update_cart)
                    val updateCancel = getString(R.string.common_cancel)
                    // funKeepOn runs only from the positive button. The return below stops it from
                    // also running unconditionally.
                    DialogUtils.showTwoButtonsAlertDialog(this,title, updateMsg, updateTxt, posListener = {
                        funKeepOn()
                    }, cancelText = updateCancel)
                    return
                }
            }
            funKeepOn()
        } catch (e: Exception) {
            funKeepOn()
        }
    }


    private var skipAutoSelectPayment = false

    private fun showOutsideLateNightDeliveryAreaDialog() {
        MdsStoreCloseDialog.show(supportFragmentManager, R.string.mds_outside_late_night_delivery_area_message, R.string.mds_late_night_out_of_service_title) {
            // Sticky posts reach subscribers that register after this point.
            EventBus.getDefault().postSticky(CloseMdsMainActEvent())
            EventBus.getDefault().postSticky(MdsCancelOrderEvent())
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            // If MainActivity is already in the stack, the activities above it are finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("delivery_order_back_to_home_to_delivery_tab", true)
            // A negative request code delivers no result, so this acts like startActivity.
            startActivityForResult(intent, -1)
            finish()
        }
    }

    @SuppressLint("CheckResult")
    private fun showPaymentCanceledDialog() {
        // Waits 500 ms, shows the message on the main thread, then dismisses it 1000 ms later. The
        // second observeOn is needed because delay emits on RxJava's computation scheduler.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                WrapMessageDialogFragment.show(supportFragmentManager, getString(R.string.mds_payment_has_been_canceled), 187)
            }
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it?.dismiss()
            }
    }

    private fun showPaymentFailureDialog(errorData: HandleErrorData) {
        DialogUtils.showOneButtonAlertDialog(
            this,
            errorData.title,
            errorData.message,
            getString(R.string.common_ok),
            posListener = {
                if (orderCheckoutViewModel.isFormPlp().not()) finish()
            }
        )
    }

    private fun showSorryDialog(type: Type) {
        SorryDialogFragment.show(supportFragmentManager, type, SorryDialogListener(type, this))
    }

    private fun showMsgPopup() {
        DialogUtils.showGeneralErrorDialog(
            this,
            getString(R.string.credit_cards_limit_title),
            getString(R.string.credit_cards_limit_content)
        )
    }

    private fun showNetworkErrDialog() {
        DialogUtils.showOneButtonAlertDialog(this,
            getString(R.string.common_error_title),
            getString(R.string.common_error_response),
            getString(R.string.common_ok),
            posListener = {
                orderCheckoutViewModel.tryRecoverOrder(
                    isCheckTokenOnGlobal = true
                )
            }
        )
    }

    private fun showNotSelectDeliveryMethod() {
        DialogUtils.showOneButtonAlertDialog(this,
            R.string.mds_checkout_not_select_delivery_method,
            null,
            R.string.mds_dialog_ok_button,
            posListener = {
                scrollToViewPosition(orderReviewBinding.checkoutConfigInclude.configRoot)
            }
        )
    }

    private fun orderCanceledDialog(activity: DeliveryCheckoutActivity, tick: Long) =
        MessageDialogFragment.show(
            activity.supportFragmentManager,
            activity.getString(R.string.product_cancel_order_hint)
        )

    private fun toWebView(title: String, url: String) {
        WebPageManager.openRightCloseWebView(this, title, url)
    }

    private val dismissFragment = { dialog: DialogFragment? ->
        dialog?.dismiss()
    }

    private fun showOkihaiDialogIfNeeded() {
        // Shown at most once. The shown flag is set only inside the dialog callback.
        if (OkihaiDialogCache.hasShownOkihaiDialog()) return

        // The saved payment choice is cleared before the dialog. skipAutoSelectPayment is set both
        // here and in the callback.
        Cart.sharedInstance().clearMdsSelectedOrderPaymentType()
        skipAutoSelectPayment = true

        OkihaiDeliveryMethodDialog.show(supportFragmentManager) {
            skipAutoSelectPayment = true
            DropOffCache.saveCheckBoxStatus(Cart.sharedInstance().isMdsOrderCashPaySelected(), true)
            OkihaiDialogCache.markOkihaiDialogShown()
            initDropOffDelivery()
        }
    }

    private fun startDonationAnim(pos: Int) {
        // An empty cart is refilled from OverFlowCache and written back, so the donation check
        // sees the same items.
        var orderItems = Cart.sharedInstance().orderItems
        if (orderItems.isEmpty()) {
            orderItems = OverFlowCache.getCartItem()
            Cart.sharedInstance().orderItems = orderItems
        }
        val donationProductCodes = RemoteConfigManager.donationThankYou.productCodes()
        var hasDonationProduct = orderItems.any { donationProductCodes.contains(it.productCode.toString()) }
        // enabled is nullable, so null counts as disabled.
        if (hasDonationProduct && RemoteConfigManager.donationThankYou.enabled == true) {
            val iv10 = orderReviewBinding.donationInclude.ivDonationAnim10
            val iv50 = orderReviewBinding.donationInclude.ivDonationAnim50
            val iv100 = orderReviewBinding.donationInclude.ivDonationAnim100
            val iv150 = orderReviewBinding.donationInclude.ivDonationAnim150
            // pos selects one of the four views in this order. A pos outside 0..3 hides all of
            // them and loads nothing.
            listOf(iv10, iv50, iv100, iv150).forEachIndexed { index, imageView ->
                imageView.visibility = if (index == pos) View.VISIBLE else View.GONE
            }
            // Stops the previous animation before a new GIF replaces gifDraw.
            gifDraw?.stop()

            listOf(iv10, iv50, iv100, iv150).getOrNull(pos)?.let { iv ->

                val gif = if (RemoteConfigManager.donationThankYou.isMcHappyDay()) R.drawable.gif_donation_mchappy else R.drawable.gif_donation_usual
                ImageUtil.loadGifNoCache(gif, iv, 1) { draw ->
                    gifDraw = draw
                    draw?.registerAnimationCallback(DonationAnimCallback(iv, this))
                    draw?.start()
                }
            }

        }
    }

}
