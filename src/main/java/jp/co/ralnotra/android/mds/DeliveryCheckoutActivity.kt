package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getMdsMinTotalPrice
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import kotlin.jvm.Transient
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {
    var gifDraw: GifDrawable? = null

    companion object {
        const val PARAM_MDS_CONFIG = "mds_config"
        const val PARAM_FROM_HOME_BANNER = "from_home_banner"
        const val PARAM_FROM_MDS_CHECKOUT = "from_mds_checkout"
        const val PARAM_FROM_MDS_PLP = "from_mds_plp"

        const val PARAM_NAME_STORE = "PARAM_NAME_STORE"
        const val PARAM_PAYMENT_STATUS = "payment_status"
        const val PARAM_MMR_FIRST_OPT_IN = "mmr_first_opt_in"

        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            if (context == null) return

            val intent = Intent(context, DeliveryCheckoutActivity::class.java).apply {
                putExtra(PARAM_MDS_CONFIG, mdsConfig)

                store?.let { putExtra(PARAM_NAME_STORE, it.toByteArray()) }
                putExtra(PARAM_FROM_MDS_PLP, isFromPlp)
            }
            context.startActivity(intent)
        }

    }


    private val reorderViewModel by lazy {
        ReorderViewModel(
            this,
            MainRepository(McdDatabase.getDatabase(this).cartDao()),
            MdsStoreRepository(McdDatabase.getDatabase(this).storeDao()),
            MenuRepository(McdDatabase.getDatabase(this).menuDao())
        )
    }

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private var mdsConfig: MdsConfig? = null
    private var isShowMaskView: Boolean = true
    private var isToLogin: Boolean = false
    private var isOrderPaid: Boolean = false

    private var isGoDetail: Boolean = false
    private var isAddCard: Boolean = false
    private var isTrackedDonationViewed: Boolean = false

    private var selectOrderPickupType: OrderPickupType? = null
    private var selectOrderPaymentType: OrderPaymentType? = null
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var cardListAdapter: BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>? = null
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null

    private var skipAutoSelectPayment = false
    private var selectedCardId = ""
    private var selectedCardNumber = ""
    private var selectedCardExpiry = ""
    private var storeViewModel: StoreViewModel? = null

    private var orderContinueDialog: OrderContinueDialog? = null
    private val TAG_TO_LOGIN = 17
    private val TAG_LINE_PAY = 34
    private val TAG_PAY_PAY = 51
    private val TAG_CRIDIT_CARD_3DS = 68
    private var checkingPaymentStatusDialog: CheckingPaymentStatusDialog? = null
    private val resolveGooglePaymentForResult: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.let { intent ->
                        val paymentData = PaymentData.getFromIntent(intent)
                        BraintreeAPIManager.getMerchant()?.let { merchant ->
                            paymentData?.let { data ->
                                ZNMERAPIManager.`$`.startGooglePay(data, merchant, TAG_GOOGLE_PAY)
                            }

                        }
                    }
                }

                Activity.RESULT_CANCELED -> {
                    // The call has been canceled; reset the status.
                    onAddGooglePayCanceled()
                }
            }

        }

    @Transient
    private var orderItemList: MutableList<OrderItem> = ArrayList()

    private val donationAmountAdapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_checkout_donation) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.itemView?.let {
                    helper.setText(R.id.tvAmount, "$item")
                    it.isSelected =
                        orderCheckoutViewModel.donationSelected == helper.adapterPosition
                    helper.getView<ImageView>(R.id.ivDonationAmount).visibility =
                        if (!it.isSelected) View.GONE else View.VISIBLE

                    it.setOnClickListener {
                        if (orderCheckoutViewModel.donationSelected == helper.adapterPosition) return@setOnClickListener
                        addDonations(item, helper.adapterPosition)
                    }
                }
            }

        }

    @SuppressLint("CheckResult")
    private fun showOrderCanceledDialog() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                OrderCanceledDialogFragment.show(
                    supportFragmentManager, false,
                    object : OrderCanceledDialogFragment.OnButtonClickListener {
                        override fun ok() {
                            if (!orderCheckoutViewModel.isFormPlp) finish()
                        }
                    }
                )
            }.delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it?.dismiss()
            }
    }

    private fun showOrderCanceledDialog(isRefunded: Boolean) {
        OrderCanceledDialogFragment.show(supportFragmentManager, isRefunded, object : OrderCanceledDialogFragment.OnButtonClickListener {
            override fun ok() {
                if (!this@DeliveryCheckoutActivity.orderCheckoutViewModel.isFormPlp) {
                    this@DeliveryCheckoutActivity.finish()
                }
            }
        })
    }

    // 寄付選択
    private fun addDonations(item: String, selectedPos: Int) {
        val donationAmount = Decimal.div(item, orderCheckoutViewModel.donationProduct?.doubleEatInPrice?.toString())
            .toDouble().toInt()
        TrackUtil.donationTap("8040", donationAmount)
        orderCheckoutViewModel.addDonationProd(donationAmount) { _, result ->
            if (result == CartResultType.UPDATED) {
                orderCheckoutViewModel.donationSelected = selectedPos
                orderCheckoutViewModel.donationSize = donationAmount
                donationAmountAdapter.notifyDataSetChanged()
                startDonationAnim(selectedPos)
                updateOrderListAndTotalAmount()
            } else {
                showErrorMessageDialog(result.resultMessage)
            }
        }
    }

    private fun addQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        isBags: Boolean = false,
    ) {
        val currentQuantity = tvQuantity.text.toString().toInt()
        val limitedQuantity: Int = when {
            orderItem.offerId == null || orderItem.offerId == 0 -> {
                // Normal state.
                OrderLimitJob.getItemMaxQuantityInCart(orderItem, currentQuantity, CartConstants.maxIndividualItemsCount)
            }
            orderItem.offer?.isRepeatable != true -> {
                // offer based state.
                1
            }
            else -> {
                // repeatable offer
                val maxCount = CartConstants.getMaxIndividualOffersCount(orderItem.isCreatedByPlxOffer())
                if (orderItem.isCreatedByPlxOffer()) {
                    min(OrderLimitJob.getItemMaxQuantityInCart(orderItem, currentQuantity, maxCount), maxCount)
                } else {
                    OrderLimitJob.getItemMaxQuantityInCart(orderItem, currentQuantity, maxCount)
                }
            }
        }

        var target = currentQuantity + 1
        if (target > limitedQuantity) target = limitedQuantity
        orderItem.quantity = target
        updateOrderItem(orderItem) {
            // modify successfully
            if (it) {
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                TrackUtil.mdsAddToCart(orderItem) // AddToCart Analytics
                tvQuantity.text = target.toString()
                updateDonationSize(orderItem, target)
                if (target == limitedQuantity) {
                    ivPlusQuantity?.isEnabled = false
                    // If the limit has been reached, check whether any other items have reached the limit
                    updateLimitedOrdersWhenIncrease(orderItem)
                }
                if (isBags) {
                    // bags is changing, update order list and total amount.
                    updateOrderListAndTotalAmount()
                    ivMinusQuantity?.isEnabled = true
                }
            } else {
                orderItem.quantity = currentQuantity
            }
        }
    }

    private fun canVerticalScroll(editText: EditText): Boolean {
        return editText.lineCount > editText.maxLines
    }

    private fun cancelOrderBackToHome() {
        orderCheckoutViewModel.pureClearCart()
        val intent = Intent(this@DeliveryCheckoutActivity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("delivery_order_canceled", true)
        }
        startActivityForResult(intent, Activity.RESULT_OK)
        finish()
    }

    private fun checkAndSubmitOrder() {
        if (selectOrderPickupType == null) {
            val title = getString(R.string.checkout_reception_title)
            showErrorMessageDialog(title)
            return
        }

        if (selectOrderPaymentType == null) {
            val title = getString(R.string.checkout_payment_select_title)
            showErrorMessageDialog(title)
            return
        }

        try {
            val apiStore = orderCheckoutViewModel.apiStore
            val minPrice = apiStore?.getMdsMinTotalPrice(mdsConfig)

            var minTotalPrice: Int? = null
            minPrice?.let {
                minTotalPrice = it.toInt()
                //Cart total amount not reach the minimum cost, still can not submit order.
                val cartTotal = Cart.sharedInstance().totalAmountWithoutDonation
                val totalNotMeetLimit =
                    Decimal.sub(minTotalPrice.toString(), cartTotal.toString())
                val diffPrice: String =
                    Decimal.maxKeepTwoDecimalDown(totalNotMeetLimit)

                if (diffPrice.toDouble() > 0) {


                    val title = getString(R.string.mds_cart_total_amount_is_not_enough)
                    val msg = getString(R.string.mds_still_need_x_yen_to_reach_minimum_cost_alert, diffPrice)

                    val btnTxt = getString(R.string.mds_back_to_menu)
                    val btnTxt2 = getString(R.string.mds_dialog_cancel)
                    DialogUtils.showTwoButtonsAlertDialog(this,
                    title,
                    msg,
                    btnTxt,
                    {
                        finish()
                    },
                    btnTxt2
                    )

                    return
                }
            }

        } catch (e: Exception) {
        }

        val setSaveResult =
            Cart.sharedInstance().setMdsSelectedOrderPickupType(selectOrderPickupType!!)
        Cart.sharedInstance().mdsSelectedCardId = selectedCardId //Save selected card id to Cart
        orderCheckoutViewModel.selectedCardId = selectedCardId //Save selected card id to OrderCheckoutViewModel
        if (!setSaveResult) {
            val title = getString(R.string.something_went_wrong_please_try_again)
            showErrorMessageDialog(title)
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("CheckOut: Failed to save order pickup type")
            )

        } else {
            if (DialogUtils.isOnlyContainFreeProducts(this) {
                    finish()
                }) return

            showConfirmEdtDialog {
                if (mdsConfig?.isImmediateOrder == true) {
                    keepOnSubmitOrder()
                } else if (mdsConfig?.isScheduleOrder == true) {
                    val edt = mdsConfig?.scheduleOrderEdt!!
                    orderCheckoutViewModel.checkIfSlotAvailable(edt)
                }
            }
        }
    }

    private fun showConfirmEdtDialog(keepOn: () -> Unit) {
        val orderTimeStr = if (mdsConfig?.isImmediateOrder == true) mdsConfig?.estimatedTimeStr else mdsConfig?.scheduleOrderDateStr
        if (!orderTimeStr.isNullOrEmpty()) {
            simpleDialogEx {
                setMessage(orderTimeStr)
                setPositiveButton(R.string.common_btn_confirm) {
                    keepOn()
                }
                setNegativeButton(R.string.mds_dialog_cancel) {
                    // NOP
                }
            }.show(supportFragmentManager, "confirmDialog")
        } else {
            keepOn()
        }
    }

    open interface OnDetailClick {
        fun onClickDetail(action: String)
    }
}
