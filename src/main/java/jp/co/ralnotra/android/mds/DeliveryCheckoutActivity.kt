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
import android.text.style.ClickableSpan
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.core.widget.NestedScrollView
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.model.mds.toDisplayName
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.commons.CardProvider
import androidx.core.view.isVisible
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding
import com.google.gson.Gson
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import android.text.Spanned
import android.text.style.UnderlineSpan
import clickguard.ClickGuard
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddActivity
import jp.co.ralnotra.android.view.webview.WebViewActivity
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat
import com.norvenor.common.utils.LineEndClickableSpan
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.overflow.view.order.CreditCard3DSAuthActivity
import jp.co.ralnotra.android.overflow.view.order.PaymentProviderAuthViewActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.view.webview.MdsTermWebActivity
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import androidx.core.view.isGone
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.model.MdsConst
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import androidx.fragment.app.DialogFragment
import jp.co.ralnotra.android.cache.OkihaiDialogCache
import jp.co.ralnotra.android.event.CloseMdsMainActEvent
import jp.co.ralnotra.android.event.MdsCancelOrderEvent
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.mop.dialog.MessageDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.WrapMessageDialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import jp.co.ralnotra.android.model.mds.getDeliveryFee
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutViewModel
import android.graphics.Paint
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.commons.MenuType
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.view.mop.event.RefreshCardEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
        private const val MDS_CONFIG_PARAM = "mds_config"
        private const val PAYMENT_STATUS = "payment_status"
        private const val DELIVERY_ORDER_CANCELED = "delivery_order_canceled"
        private const val FROM_MDS_PLP_PARAM = "from_mds_plp"
        private const val FROM_MDS_PLP = "from_mds_plp"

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
                                context = activity,
                                orderItemId = orderViewItem.id,
                                isEditQuantity = false,
                                store = OverFlowCache.apiStore4Delivery,
                                mdsConfig = activity.mdsConfig,
                                fromMdsChecktout = true
                            ) // Editing
                            return
                        }
                        is Product -> {
                            if (itProduct.additionalChoices.isNotEmpty() ||
                                itProduct.options.isNotEmpty()
                            ) {
                                ProductDetailsActivity.startAddition(
                                    context = activity,
                                    orderItemId = orderViewItem.id,
                                    category = "",
                                    store = OverFlowCache.apiStore4Delivery,
                                    mdsConfig = activity.mdsConfig,
                                    fromMdsCheckout = true
                                )
                            } else {
                                ProductDetailsActivity.startSingleEdit(
                                    context = activity,
                                    orderItemId = orderViewItem.id,
                                    store = OverFlowCache.apiStore4Delivery,
                                    mdsConfig = activity.mdsConfig,
                                    fromMdsChecktout = true
                                )
                            }
                        }
                        null -> {}
                        else -> {
                            ProductDetailsActivity.startSingleEdit(
                                context = activity,
                                orderItemId = orderViewItem.id,
                                store = OverFlowCache.apiStore4Delivery,
                                mdsConfig = activity.mdsConfig,
                                fromMdsChecktout = true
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
        private const val MDS_CONFIG = "mds_config"
        private const val FROM_HOME_DELIVERY_BANNER = "from_home_banner"
        private const val MDS_CONFIG_KEY = "mds_config"

    }

    /**
     * Created on first access, not at activity construction.
     */
    private val reorderViewModel: ReorderViewModel by lazy {
        ReorderViewModel()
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
                        PaymentData.getFromIntent(intent)?.let { data ->
                            orderCheckoutViewModel.handleGooglePaySuccess(orderReviewBinding.btSubmit, data)
                        }
                    }
                }

                Activity.RESULT_CANCELED -> {
                    // The call has been canceled; reset the status.
                    orderCheckoutViewModel.submitButtonEnable.postValue(true)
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
        MdsEdtConfirmDialog.show(supportFragmentManager, object : MdsEdtConfirmDialog.Callback {
            override fun onEdtOkButtonTapped(): Boolean = checkLateNightCartValidation().not()
            override fun onEdtEmptyErrorOccur() {
                orderCheckoutViewModel.immediateOrderEdtEmptyError.postValue(true)
            }

            override fun onEdtApiCallFailed() {
                orderCheckoutViewModel.showErrorDialog(MopUtil.getString(R.string.common_error_response))
            }

            override fun onEdtConfirm() {
                keepOn()
            }
        })
    }

    open interface OnDetailClick {
        fun onClickDetail(action: String)
    }

    private fun checkStoreOpeningHours(
        isImmediateOrder: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // Only immediate orders are checked against the store's hours. Reserved orders always pass
        // with true.
        if (isImmediateOrder) {
            orderCheckoutViewModel.checkStoreOpeningHours(callback)
        } else {
            callback.invoke(true)
        }
    }

    private fun checkPaymentStatus() {
        // The paying flag is cleared before the status is read, so it is reset even when no status
        // extra is present.
        OverFlowCache.setDeliveryOrderPaying(false)
        val paymentStatus = this.intent?.getStringExtra(PAYMENT_STATUS)
        // Cancel and error both lead to the cancel dialog. A missing or unknown status changes
        // nothing.
        when (paymentStatus) {
            "payment_cancel" -> {
                showCancelOrderDialog()
            }

            "payment_success" -> {
                isOrderPaid = true
                return
            }

            "payment_error" -> {
                showCancelOrderDialog()
            }
        }
    }

    /**
     * Returns true only when the validation dialog was shown, meaning the caller should stop. It
     * applies only to immediate orders during late-night hours.
     */
    private fun checkLateNightCartValidation(): Boolean {
        val mdsConfig = this.mdsConfig ?: return false
        if (mdsConfig.isImmediateOrder.not()) return false
        if (!isInMdsLateNightHours()) return false
        val isCashSelected = selectOrderPaymentType == OrderPaymentType.CASH
        // toInt() drops any fractional part of the cart total before it is compared.
        val totalAmount = Cart.sharedInstance().totalCartAmount.toInt()
        val defaultMaxAmount = 6000
        // The store limit is used only when it is positive, otherwise 6000. For example, a total
        // of 6500 with no store limit is over, while 6000 is not.
        val maxAmount = orderCheckoutViewModel.apiStore?.store
            ?.mcDeliveryOrderConfig?.maxThirdPartyDriverTotalPrice?.takeIf { it > 0 } ?: defaultMaxAmount
        val isOverLimit = totalAmount > maxAmount
        // Both flags are passed on, so the dialog can show cash and over-limit reasons together.
        if (isCashSelected || isOverLimit) {
            val maxAmountFormatted = CommonUtils.getFormattedAmount(maxAmount)
            MdsLateNightCartValidationDialog.show(
                supportFragmentManager,
                isCashSelected,
                isOverLimit,
                maxAmountFormatted
            )
            return true
        }
        return false
    }

    private fun checkOrderEdt() {
        val currentMdsConfig = mdsConfig ?: return
        val isCashPay = Cart.sharedInstance().isMdsOrderCashPaySelected
        val isImmediateOrder = currentMdsConfig.isImmediateOrder
        if (isImmediateOrder) {
            orderCheckoutViewModel.getOrderEdt(
                clickCheckout = true,
                payInCash = isCashPay,
                storeType = currentMdsConfig.storeType
            )
        } else {
            // Non-immediate orders request the EDT as reserved orders.
            orderCheckoutViewModel.getOrderEdt(
                clickCheckout = true,
                isScheduleOrder = true,
                payInCash = isCashPay,
                storeType = currentMdsConfig.storeType
            )
        }
    }

    private fun fixNoteLineFeed(
        noteBelowCashPayment: TextView?,
        clickableSpan: ClickableSpan
    ) {
        val checkString = getString(R.string.mds_contactless_in_detail)
        // The check is posted so it runs after layout, when lineCount and layout are measured.
        // Single-line text and a null layout are left unchanged.
        noteBelowCashPayment?.post {
            val lineCount = noteBelowCashPayment.lineCount
            val layout = noteBelowCashPayment.layout
            if (layout != null && lineCount > 1) {
                val lastLine = lineCount - 1
                val start = layout.getLineStart(lastLine)
                val end = layout.getLineEnd(lastLine)
                val lastChars = noteBelowCashPayment.text.toString().substring(start, end)
                // If the last line does not hold the whole detail text, the note is rebuilt with a
                // line feed.
                if (!lastChars.contains(checkString)) {
                    noteBelowCashPayment.text = getNoteBelowCashPayment(
                        lineFeed = true, span = clickableSpan
                    )
                }
            }
        }
    }

    private fun checkUpdateOrderList() {
        if (isGoDetail) {
            // The flag is cleared only when an adapter exists, so the refresh stays pending until
            // one is set.
            orderListAdapter?.let {
                isGoDetail = false
                it.notifyDataSetChanged()
            }
        }
    }

    private fun checkStatus() {
        // Until a pickup type is chosen, the mask covers the payment and order list, which are
        // disabled and dimmed.
        if (selectOrderPickupType != null) {
            orderReviewBinding.maskView.visibility = View.GONE
            setEnable(isEnable = true, orderReviewBinding.payAndOrderListLayout)
            setEnableAlpha(isEnable = true, orderReviewBinding.payAndOrderListLayout)
        } else {
            orderReviewBinding.maskView.visibility = View.VISIBLE
            setEnable(isEnable = false, orderReviewBinding.payAndOrderListLayout)
            setEnableAlpha(isEnable = false, orderReviewBinding.payAndOrderListLayout)
        }
        // Submit needs items, a pickup type and agreed terms. Credit card also needs a selected
        // card, and any other type must be one of the listed ones, so a null payment type keeps
        // submit disabled.
        val submitEnabled = Cart.sharedInstance().orderItems.isNotEmpty() &&
                selectOrderPickupType != null &&
                checkMdsTermAgreed() &&
                if (selectOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
                    selectedCardId.isNotEmpty()
                } else {
                    selectOrderPaymentType == OrderPaymentType.PAY_PAY || selectOrderPaymentType == OrderPaymentType.D_BARAI || selectOrderPaymentType == OrderPaymentType.RAKUTEN_PAY
                            || selectOrderPaymentType == OrderPaymentType.CASH || selectOrderPaymentType == OrderPaymentType.AU_PAY || selectOrderPaymentType == OrderPaymentType.GOOGLE_PAY
                }
        orderReviewBinding.btSubmit.isEnabled = submitEnabled
    }


    private fun deductQuantity(
        tvQuantity: TextView,
        ivMinusQuantity: ImageView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        isBags: Boolean = false
    ) {
        // The quantity is read back from the displayed text, so that text must be a plain integer.
        val originalQuantity = Integer.parseInt(tvQuantity.text.toString())
        if (originalQuantity == 1) {
            // Bags at quantity 1 are removed without confirmation and stay listed at 0. Other
            // items ask first.
            if (isBags) {
                removeCartItem(orderItem)
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                tvQuantity.text = "0"
                ivMinusQuantity?.isEnabled = false
                orderItem.quantity = 0
            } else {
                DialogUtils.showTwoButtonsAlertDialog(
                    this,
                    R.string.checkout_remove_confirmation,
                    null,
                    R.string.checkout_remove_yes,
                    {
                        removeCartItem(orderItem)
                        EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                        if (isBags) {
                            tvQuantity.text = "0"
                            ivMinusQuantity?.isEnabled = false
                            orderItem.quantity = 0
                        }
                        updateDonationSize(orderItem, 0)
                    },
                    R.string.checkout_remove_no
                )
            }
            return
        }
        // Pre-limit the order quantity to a minimum of 1.
        val quantity = (originalQuantity - 1).takeIf { it > 1 } ?: 1
        // The quantity is set before the update request and restored to the original value if the
        // request fails.
        orderItem.quantity = quantity
        updateOrderItem(orderItem) { success ->
            if (success) {
                updateDonationSize(orderItem, quantity)
                tvQuantity.text = quantity.toString()
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                ivPlusQuantity?.isEnabled = true
                updateLimitedOrdersWhenDecrease(orderItem, quantity)

                if (isBags) {
                    updateOrderListAndTotalAmount()
                }
            } else {
                orderItem.quantity = originalQuantity
            }
        }
    }

    private fun checkMdsTermAgreed(): Boolean {
        return orderReviewBinding.mdsTermCheckbox.isChecked
    }

    private fun doCancelOrder() {
        if (checkForNetworkConnection()) {
            orderCheckoutViewModel.doCancelOrder()
        }
    }

    private fun clearCartAndBackToMdsHome() {
        Cart.sharedInstance().clearMdsCart()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(DELIVERY_ORDER_CANCELED, true)
        // A negative request code means no result is delivered back to this activity.
        startActivityForResult(intent, -1)
        finish()
    }

    private fun clearCartAndBackToMain() {
        orderCheckoutViewModel.pureClearCart()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(DELIVERY_ORDER_CANCELED, true)
        startActivityForResult(intent, -1)
        finish()
    }

    private fun checkDonationDialog(onNext: () -> Unit) {
        // A null "enabled" value counts as off. The dialog appears only when a donation is in the
        // cart, otherwise onNext runs at once.
        if (RemoteConfigManager.getDonationAtCheckout().enabled == true) {
            if (orderCheckoutViewModel.donationSize > 0) {
                showDeleteDonationDialog(onNext)
                return
            }
        }
        onNext()
    }

    private fun doOrderCreation() {
        // Opt-in runs before submission only if the user tapped it, is not yet opted in, and the
        // view model exists. If it fails, the order is not submitted.
        if (orderReviewBinding.mmrOptIn.isTapOptIn() && !MMRState.isOptedIn() && mmrCheckoutViewModel != null) {
            showLoadingSpinner()
            mmrCheckoutViewModel?.optIn { success ->
                if (success) {
                    keepOn()
                } else {
                    hideLoadingSpinner()
                    DialogUtils.showConsentError(this)
                    orderReviewBinding.mmrOptIn.reset()
                }
            }
        } else {
            keepOn()
        }
    }

    private fun keepOn() {
        orderCheckoutViewModel.submitOrder(orderReviewBinding.btSubmit)
        TrackUtil.mdsSelectConfirm(orderCheckoutViewModel.apiStore?.store?.id)
        // A null mdsConfig is tracked as a non-immediate order.
        val isImmediateOrder = mdsConfig?.isImmediateOrder == true
        TrackUtil.mdsConfirmOrder(isImmediateOrder, selectOrderPaymentType)
    }
    private var deliveryTime: Long = 0L

    private fun getNoteBelowCashPayment(lineFeed: Boolean = false, span: ClickableSpan): Spannable {
        val phrase = getString(R.string.mds_contactless_in_detail)
        val text = if (lineFeed) {
            getString(R.string.mds_note_below_cash_payment, "\n" + phrase)
        } else {
            getString(R.string.mds_note_below_cash_payment, phrase)
        }
        val spannableString = SpannableString(text)
        // The phrase is looked up in the final text, so with lineFeed the span starts after the
        // "\n" and covers only the phrase itself.
        val startPos = text.indexOf(phrase)
        // If the translated template drops the phrase, the note is returned unstyled rather than
        // spanning a wrong range.
        if (text.isBlank() || phrase.isBlank() || startPos < 0) {
            return spannableString
        }
        spannableString.setSpan(span, startPos, startPos + phrase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Sums each ancestor's top until the scroll view's content child is reached, giving the view's
     * y inside the scrollable content. The view must sit inside that content. Otherwise the walk
     * reaches a parent that is not a View and the cast throws. Example: top 40 inside a box whose
     * top is 200, offset 16 → 224.
     */
    private fun getScrollY(view: View, scrollView: NestedScrollView, offset: Int = 0): Int {
        var tmpView = view
        var scrollY = 0
        while (tmpView != scrollView.getChildAt(0)) {
            scrollY += tmpView.top
            tmpView = tmpView.parent as View
        }

        return scrollY - offset
    }

    private fun getWindowHeight(): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * A null config leaves the promotion views as they are. Otherwise the message follows the app
     * language, and the block is hidden when that message is blank or shouldBeDisplayed() is
     * false.
     */
    private fun initAuPayPromotion(auPay: PaymentConfig?) {
        auPay?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage
            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.auPayPromotion.text = message
                val auPayPromotionIcon = orderReviewBinding.paymentMethodInclude.auPayPromotionIcon
                // A null showIcon is treated as false.
                if (auPay.showIcon == true) {
                    auPayPromotionIcon.visibility = View.VISIBLE
                } else {
                    auPayPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initCard() {
        cardListAdapter = object :
            BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>(R.layout.layout_order_review_card_item, null) {

            // Holders are recycled, so every per-card field is set again on each bind.
            override fun convert(helper: BaseViewHolder, item: McdPay.CardInfo?) {
                val sItem = item ?: return
                val cardNumber = sItem.cardNumber
                if (cardNumber != null) {
                    val cardProvider = CardProvider.getCardProviderByNumber(cardNumber)

                    helper.setText(R.id.tvCardNumber, CommonUtils.addMaskToCardNumber(cardNumber))

                    if (cardProvider != null) {
                        val drawable = cardProvider.drawable
                        drawable?.let {
                            helper.setImageDrawable(R.id.ivCardDrawable, it)
                        }
                    }
                }
                helper.setText(R.id.tvCardExpireDate, sItem.cardExpiry)

                // A card with no cardholder name counts as invalid. It is never shown as selected,
                // its check is disabled, its row is dimmed to half alpha, and the error message is
                // shown only for it.
                val isCardInvalid = TextUtils.isEmpty(sItem.cardholderName)
                var isSelected = false

                if (isCardInvalid.not()) {
                    // Only the card whose id equals selectedCardId gets the checked state.
                    if (sItem.cardId == selectedCardId) {
                        isSelected = true
                    }
                }

                helper.getView<ImageView>(R.id.ivCardCheck).isSelected = isSelected
                helper.setGone(R.id.tvCardErrorMessage, isCardInvalid)
                helper.setEnabled(R.id.ivCardCheck, isCardInvalid.not())

                val alpha = if (isCardInvalid) 0.5f else 1.0f
                helper.setAlpha(R.id.tvCardNumber, alpha)
                helper.setAlpha(R.id.tvCardExpireDate, alpha)
                helper.setAlpha(R.id.ivCardCheck, alpha)
            }
        }

        cardListAdapter?.bindToRecyclerView(orderReviewBinding.paymentMethodInclude.rvCardList)
    }

    private fun initCashPaymentVisible() {
        // Both branches set all three views, so calling this again after mdsConfig changes leaves
        // no stale visibility. 3PR stores offer no cash option and show a note instead.
        if (EdtStore.is3prStore(mdsConfig?.storeType)) {
            orderReviewBinding.paymentMethodInclude.cashOutsideLayout.visibility = View.GONE
            orderReviewBinding.paymentMethodInclude.cashLayout.visibility = View.GONE
            orderReviewBinding.paymentMethodInclude.cashPaymentUnavailableNote.visibility = View.VISIBLE
        } else {
            orderReviewBinding.paymentMethodInclude.cashOutsideLayout.visibility = View.VISIBLE
            orderReviewBinding.paymentMethodInclude.cashLayout.visibility = View.VISIBLE
            orderReviewBinding.paymentMethodInclude.cashPaymentUnavailableNote.visibility = View.GONE
        }
    }

    private fun initCashPromotion(cash: PaymentConfig?) {
        // Same rules as the au PAY promotion: null config changes nothing, a blank message or
        // shouldBeDisplayed() false hides the block.
        cash?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage
            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.cashPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.cashPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.cashPromotion.text = message

                val cashPromotionIcon = orderReviewBinding.paymentMethodInclude.cashPromotionIcon
                if (cash.showIcon == true) {
                    cashPromotionIcon.visibility = View.VISIBLE
                } else {
                    cashPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initCreditCardPromotion(creditCard: PaymentConfig?) {
        // Same rules as the au PAY promotion, applied to the credit-card block.
        creditCard?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage

            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.creditCardPromotion.text = message

                val creditCardPromotionIcon = orderReviewBinding.paymentMethodInclude.creditCardPromotionIcon
                if (creditCard.showIcon == true) {
                    creditCardPromotionIcon.visibility = View.VISIBLE
                } else {
                    creditCardPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initDPayPromotion(dPay: PaymentConfig?) {
        // Same rules as the au PAY promotion, applied to the d払い block.
        dPay?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage
            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.dPayPromotion.text = message

                val dPayPromotionIcon = orderReviewBinding.paymentMethodInclude.dPayPromotionIcon
                if (dPay.showIcon == true) {
                    dPayPromotionIcon.visibility = View.VISIBLE
                } else {
                    dPayPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initDestinationAddress() {
        // A missing config or address sets null, which the TextView shows as empty.
        orderReviewBinding.destinationAddressName.text = mdsConfig?.address?.toDisplayName()
    }

    private fun initDropOffDelivery() {
        val configInclude: LayoutDeliveryCheckoutConfigBinding = orderReviewBinding.checkoutConfigInclude
        // Saved drop-off choices are looked up per payment kind (cash or not); with nothing saved
        // for the current kind, the layout's defaults stay as they are.
        if (!DropOffCache.hasSetDropOff((Cart.sharedInstance().isMdsOrderCashPaySelected))) {
            return
        }
        configInclude.methodDropOff.isSelected = DropOffCache.isCheckBoxChecked((Cart.sharedInstance().isMdsOrderCashPaySelected))
        // The two delivery methods are mutually exclusive.
        configInclude.methodHandDeliveryAtTheDoor.isSelected = configInclude.methodDropOff.isSelected.not()
        // The location text is restored even when hand delivery is selected, so it is already
        // filled if the user switches to drop-off.
        configInclude.preferredDeliveryLocation.setText(DropOffCache.getDropOffLocation())

        if (configInclude.methodDropOff.isSelected) {
            configInclude.preferredDeliveryLocationTitle.isVisible = true
            configInclude.preferredDeliveryLocationCharsLimitNote.isVisible = true
            configInclude.preferredDeliveryLocation.isVisible = true
            configInclude.ivDropOffSel.isVisible = true
            configInclude.ivHandDeliveryAtTheDoorSel.isVisible = false
        } else {
            configInclude.preferredDeliveryLocationTitle.isVisible = false
            configInclude.preferredDeliveryLocationCharsLimitNote.isVisible = false
            configInclude.preferredDeliveryLocation.isVisible = false
            configInclude.ivDropOffSel.isVisible = false
            configInclude.ivHandDeliveryAtTheDoorSel.isVisible = true
        }

        setupSmoothScroll(configInclude.preferredDeliveryLocation)
    }

    private fun initGooglePayPromotion(googlePay: PaymentConfig?) {
        // A null config returns without touching the views, so the promotion keeps whatever
        // visibility it already had rather than being hidden.
        if (googlePay != null) {
            val message = if (LanguageManager.isJp) {
                googlePay.jpMessage
            } else {
                googlePay.enMessage
            }
            if (!message.isNullOrBlank() && googlePay.shouldBeDisplayed()) {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.googlePayPromotion.text = message
                // A null showIcon counts as false and hides the icon.
                if (googlePay.showIcon == true) {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.VISIBLE
                } else {
                    orderReviewBinding.paymentMethodInclude.googlePayPromotionIcon.visibility = View.GONE
                }
            } else {
                orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.visibility = View.GONE
            }
        }
    }

    // Picks a payment method automatically: the last selected type if it is still enabled,
    // otherwise the first visible method not disabled in the remote payment configs.
    private fun initLastPayment() {
        initPaymentsStatus()
        // Runs only while nothing is chosen on this screen and the user is logged in.
        if (selectOrderPaymentType == null && AuthenticationManager.isLoggedIn()) {
            var jsonModel: PaymentConfigs? = null
            // A parse failure leaves jsonModel null, so every method is then treated as enabled.
            try {
                jsonModel =
                    Gson().fromJson(RemoteConfigManager.getMdsPaymentConfigs(), PaymentConfigs::class.java)
            } catch (exception: Exception) {
                // Do nothing
            }
            // If the saved type is disabled in the configs, no branch matches and nothing is
            // selected.
            val tempSelectPayType = Cart.sharedInstance().mdsSelectedOrderPaymentType
            if (tempSelectPayType == null) {
                // This flag only suppresses a fresh pick; a saved type is still restored below.
                if (skipAutoSelectPayment) {
                    return
                }
                // List order is the priority: d払い first, cash last. Only the first match is
                // clicked, and nothing is selected if none qualifies.
                listOf(
                    Pair(orderReviewBinding.paymentMethodInclude.dPayLayout, jsonModel?.dBarai?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.payPayLayout, jsonModel?.payPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.rPayLayout, jsonModel?.rakutenPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.auPayLayout, jsonModel?.auPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.cardLayout, jsonModel?.creditCard?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.cashLayout, jsonModel?.cash?.enable)
                ).firstOrNull {
                    val view: View = it.first
                    // Only an explicit false excludes a method; a null flag (missing configs or
                    // entry) counts as enabled.
                    view.visibility == View.VISIBLE && it.second != false
                }?.first?.performClick()
            } else if (tempSelectPayType == OrderPaymentType.CASH && EdtStore.is3prStore(mdsConfig?.storeType)) {
                // Cash is not offered by 3PR stores, so fall back to another payment method
                listOf(
                    Pair(orderReviewBinding.paymentMethodInclude.dPayLayout, jsonModel?.dBarai?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.payPayLayout, jsonModel?.payPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.rPayLayout, jsonModel?.rakutenPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.auPayLayout, jsonModel?.auPay?.enable),
                    Pair(orderReviewBinding.paymentMethodInclude.cardLayout, jsonModel?.creditCard?.enable)
                ).firstOrNull {
                    // Same rule as above, with cash left out of the candidates.
                    val view: View = it.first
                    view.visibility == View.VISIBLE && it.second != false
                }?.first?.performClick()
            } else if (tempSelectPayType == OrderPaymentType.CASH) {
                // Cash is restored without checking its enable flag.
                orderReviewBinding.paymentMethodInclude.cashLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.CREDIT_CARD && (jsonModel == null ||
                        jsonModel.creditCard == null || jsonModel.creditCard?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.cardLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.PAY_PAY && (jsonModel == null ||
                        jsonModel.payPay == null || jsonModel.payPay?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.payPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.D_BARAI && (jsonModel == null ||
                        jsonModel.dBarai == null || jsonModel.dBarai?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.dPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.RAKUTEN_PAY && (jsonModel == null ||
                        jsonModel.rakutenPay == null || jsonModel.rakutenPay?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.rPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.AU_PAY && (jsonModel == null ||
                        jsonModel.auPay == null || jsonModel.auPay?.enable == true)
            ) {
                orderReviewBinding.paymentMethodInclude.auPayLayout.performClick()
            } else if (tempSelectPayType == OrderPaymentType.GOOGLE_PAY && (jsonModel == null ||
                        jsonModel.googlePay == null || jsonModel.googlePay?.enable == true)
            ) {
                // Google Pay also needs canUseGooglePay not to be false; null still allows the
                // click. If it is false, nothing is selected and no other method is tried.
                if (orderCheckoutViewModel.canUseGooglePay.value != false) {
                    orderReviewBinding.paymentMethodInclude.googlePayLayout.performClick()
                }
            }
        }
    }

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

            preferredDeliveryLocation.addTextChangedListener(PreferredLocationWatcher(orderReviewBinding.checkoutConfigInclude))

            couponCode.addTextChangedListener(CouponCodeWatcher(orderReviewBinding.checkoutConfigInclude))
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
            onCheckoutClick(activity, it)
        }
        // Ignores repeated taps on submit within 2000 ms, so a double tap cannot send the order
        // twice.
        ClickGuard.newGuard(2000).add(orderReviewBinding.btSubmit)
        orderReviewBinding.paymentMethodInclude.cashLayout.setOnClickListener { view ->
            onCashClick(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.cardLayout.setOnClickListener { view ->
            onCardClick(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.payPayLayout.setOnClickListener { view ->
            onPayPayClick(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.dPayLayout.setOnClickListener { view ->
            onDBaraiClick(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.rPayLayout.setOnClickListener { view ->
            onRakutenPayClick(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.auPayLayout.setOnClickListener { view ->
            onAuPayClick(activity, view)
        }
        orderReviewBinding.paymentMethodInclude.googlePayLayout.setOnClickListener { view ->
            onGooglePayClick(activity, view)
        }
        // Safe call: if the adapter has not been created before this runs, no child-click listener
        // is attached.
        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onOrderItemChildClick(activity, adapter, view, position)
        }
        orderReviewBinding.paymentMethodInclude.tvAddCard.setOnClickListener { view ->
            onAddCardClick(activity, view)
        }
        // Same as above: card taps are only handled if the adapter already exists here.
        cardListAdapter?.setOnItemClickListener { adapter, view, position ->
            onCardItemClick(activity, adapter, view, position)
        }
        orderReviewBinding.maskView.setOnClickListener { view ->
            onNoOpClick1(view)
        }
        orderReviewBinding.loadingMaskView.setOnClickListener { view ->
            onNoOpClick2(view)
        }
        orderReviewBinding.donationInclude.tvDonationDetails.setOnClickListener { view ->
            onDonationDetailClick(activity, view)
        }
        orderReviewBinding.donationInclude.ivDonationToggle.setOnClickListener { view ->
            onDonationExpandClick(activity, view)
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

    /**
     * The touch listener never calls performClick; it only observes the event and passes it on.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initNotesBelowCashPaymentAndEdt() {
        // A null mdsConfig fails the == true check and hides both notes.
        if (mdsConfig?.isImmediateOrder == true && !UserTagCache.isReject3PrUser && EdtStore.isHybridStore(mdsConfig?.storeType)) {
            // Exactly one of the two notes is visible in this branch.
            if (UserTagCache.isPreOrderPaidByCash) {
                orderReviewBinding.noteBelowEdt.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.visibility = View.GONE
            }else {
                orderReviewBinding.noteBelowEdt.visibility = View.GONE
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.visibility = View.VISIBLE
                val span = object : LineEndClickableSpan() {
                    override fun onTextClick(widget: View) {
                        MdsBottomWebFragment.show(
                            supportFragmentManager,
                            getString(
                                R.string.mds_cash_delivery_view_detail_title
                            ),
                            getString(
                                R.string.mds_url_cash_delivery_detail
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                        // Other languages keep the default typeface; only the underline changes.
                        if (LanguageManager.isJp()) {
                            ds.typeface = ResourcesCompat.getFont(
                                this@DeliveryCheckoutActivity,
                                R.font.noto_sans_jp_demilight
                            )
                        }
                    }
                }
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.text = getNoteBelowCashPayment(false, span)
                // Without LinkMovementMethod the ClickableSpan never receives clicks.
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.movementMethod =
                    LinkMovementMethod.getInstance()
                // Remembers where the touch was released so the span knows the click position
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The touch listener runs before the view's own touch handling, so these
                        // coordinates are set before onTextClick fires for the same release.
                        span.lastClickX = event.x.toInt()
                        span.lastClickY = event.y.toInt()
                    }
                    // Returning false leaves the event unconsumed, so the movement method still
                    // dispatches the span's click; this listener only records the position.
                    return@setOnTouchListener false
                }
                fixNoteLineFeed(orderReviewBinding.paymentMethodInclude.noteBelowCashPayment, span)
            }
        } else {
            orderReviewBinding.noteBelowEdt.visibility = View.GONE
            orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.visibility = View.GONE
        }
    }

    /**
     * All observers are bound to this activity's lifecycle. The view-model streams reached through
     * ?. are skipped entirely when they are null.
     */
    private fun initObservers() {
        // A null event is ignored. On failure, getData() is cast to GetReservationSlotsOutput, and
        // any other payload throws ClassCastException.
        orderCheckoutViewModel.keepOnScheduledOrderCheckout.observe(this) { event ->
            event?.also {
                if (it.success) {
                    keepOnSubmitOrder()
                } else {
                    // The scheduled slot could not be kept: let the user pick another reservation slot.
                    MdsSlotsListDialog.show(
                        supportFragmentManager,
                        it.data as McdResv.GetReservationSlotsOutput,
                        mdsConfig?.scheduleOrderEdt,
                        { edt ->
                            mdsConfig?.scheduleOrderEdt = edt
                            // The cache gets the same slot as mdsConfig, so both agree before
                            // initMdsOrderEdt re-reads the time.
                            MdsStoresCache.newScheduleOrderEdt = edt
                            initMdsOrderEdt()
                        },
                        { shouldClearCart ->
                            if (shouldClearCart) {
                                // With true, the clear-cart dialog is only shown here; with false,
                                // the cart is cleared and the user goes back to main without a
                                // prompt.
                                showClearCartDialog()
                            } else {
                                clearCartAndBackToMain()
                            }
                        },
                        {
                            onSwitchToImmediateOrder(this)
                        }
                    )
                }
            }
        }

        orderCheckoutViewModel.keepOnOrderCheckout.observe(this) {
            onSubmitOrderRequested(this, it)
        }

        orderCheckoutViewModel.immediateOrderEdtEmptyError.observe(this) {
            onEmptyDeliveryCheck(this, it)
        }

        orderCheckoutViewModel.updateImmediateOrderEdt.observe(this) {
            onEstimatedTimeChanged(this, it)
        }

        // These streams are nullable on the view model. When one is null, nothing observes it and
        // its handler never runs.
        orderCheckoutViewModel.isOrderSubmitted?.observe(this) {
            onOrderCheckedIn(this, it)
        }

        orderCheckoutViewModel.showForceCancelDialog?.observe(this) {
            onForceCancelRequested(this, it)
        }

        orderCheckoutViewModel.submitButtonEnable?.observe(this) {
            onSubmitEnabledChanged(this, it)
        }

        orderCheckoutViewModel.mdsTermCheckboxChecked?.observe(this) {
            onTermCheckRequired(this, it)
        }

        orderCheckoutViewModel.orderPaymentProvider?.observe(this) {
            onPaymentUrlReady(this, it)
        }

        orderCheckoutViewModel.creditCard3DSProvider?.observe(this) {
            on3DSRequested(this, it)
        }

        orderCheckoutViewModel.isOrderCanceled.observe(this) {
            onOrderCanceledCleanup(this, it)
        }

        orderCheckoutViewModel.wMopCardList?.observe(this) { list ->
            onCardsLoaded(this, list)
        }

        orderCheckoutViewModel.cancelOrderAndContinueCheckout.observe(this) {
            onOrderCanceled(this, it)
        }

        orderCheckoutViewModel.cancelPaymentAndContinueCheckout.observe(this) {
            onPaymentCanceled(this, it)
        }

        orderCheckoutViewModel.continueOrderPopup.observe(this) {
            onContinueOrderRequested(this, it)
        }

        orderCheckoutViewModel.cancelOrderBackToHome.observe(this) {
            onCancelOrderBackToHome(this, it)
        }

        orderCheckoutViewModel.handleError.observe(this) {
            onPaymentFailed(this, it)
        }

        orderCheckoutViewModel.showRefundedDialog.observe(this) {
            onOrderCanceledRefunded(this, it)
        }

        // reorderViewModel is read once for each observer, so all three must resolve to the
        // same instance.
        reorderViewModel.deliveredStoreList.observe(this) {
            onStoresLoaded(this, it)
        }

        reorderViewModel.latlngAvailable.observe(this) {
            onMdsAvailabilityChanged(this, it)
        }

        reorderViewModel.networkError.observe(this) {
            onErrorResponse(this, it)
        }

        orderCheckoutViewModel.showSorryDialog.observe(this) {
            onSorryRequested(this, it)
        }

        orderCheckoutViewModel.showOutsideLateNightDeliveryAreaDialog.observe(this) {
            onLateNightAreaRequested(this, it)
        }

        orderCheckoutViewModel.showNetworkErrDialog.observe(this) {
            onNetworkErrRequested(this, it)
        }

        orderCheckoutViewModel.showCheckingPaymentStatusPopup.observe(this) {
            onPaymentStatusChecking(this, it)
        }

        orderCheckoutViewModel.showCreditCard3DSFailureDialog.observe(this) {
            on3DSAuthFailed(this, it)
        }

        orderCheckoutViewModel.canUseGooglePay.observe(this) {
            setGooglePayAvailable(it)
        }

        // Google Pay is launched on each emission of useGooglePay, separate from canUseGooglePay
        // above.
        orderCheckoutViewModel.useGooglePay.observe(this) {
            launchGooglePay(it)
        }
    }

    private fun onSwitchToImmediateOrder(activity: DeliveryCheckoutActivity) {
        activity.mdsConfig?.let { currentMdsConfig ->
            activity.showLoadingSpinner()
            activity.reorderViewModel.switchToImmediateOrder(currentMdsConfig.address)
        }
    }

    private fun onSubmitOrderRequested(activity: DeliveryCheckoutActivity, requestSubmit: Boolean?) {
        // This reads as (true == requestSubmit) == true, so only a non-null true submits; false
        // and null do nothing.
        if (true == requestSubmit == true) {
            activity.checkAndSubmitOrder()
        }
    }

    private fun onEmptyDeliveryCheck(activity: DeliveryCheckoutActivity, showEdtEmptyAlert: Boolean?) {
        if (showEdtEmptyAlert == true) {
            // An immediate order during late-night hours gets the late-night area dialog. Any
            // other case, including a null mdsConfig, gets the EDT-empty dialog, and dismissing it
            // clears the cart.
            activity.mdsConfig?.takeIf { it.isImmediateOrder && isInMdsLateNightHours() }
                    ?.also {
                        activity.showOutsideLateNightDeliveryAreaDialog()
                    } ?: run {
                MdsEdtEmptyDialog.show(activity.supportFragmentManager) {
                    onEdtEmptyDismissed(activity)
                }
            }
        }
    }

    private fun onEdtEmptyDismissed(activity: DeliveryCheckoutActivity) {
        activity.clearCartAndBackToMdsHome()
    }

    private fun onEstimatedTimeChanged(activity: DeliveryCheckoutActivity, time: Int?) {
        time?.also {
            activity.orderReviewBinding.estimatedDeliveryTime.text = activity.getString(R.string.mds_estimated_delivery_time_value, MdsUtils.getDeliveryTimeRange(it))
        }
    }

    private fun onOrderCheckedIn(activity: DeliveryCheckoutActivity, validated: Boolean) {
        if (validated) {
            EventBus.getDefault().post(RefreshOrderEvent())

            // Both the overall checked-in count and the delivery-only count go up.
            ProductManager.apply {
                increaseCheckedInOrdersCount()
                setCheckedInOrdersCountMds(getCheckedInOrdersCountMds() + 1)
            }

            val isFromHomeDeliveryBanner = activity.intent.getBooleanExtra(FROM_HOME_DELIVERY_BANNER, false)
            val mmrFirstOptIn = activity.mmrCheckoutViewModel?.mmrFirstOptIn
            val intent = Intent(activity, DeliveryCheckInActivity::class.java).apply {
                putExtra(MDS_CONFIG, activity.mdsConfig)
                putExtra("from_mds_checkout", true)
                putExtra(FROM_HOME_DELIVERY_BANNER, isFromHomeDeliveryBanner)
                putExtra("mmr_first_opt_in", mmrFirstOptIn)
            }
            // A negative request code gets no result back, and this screen finishes right after
            // anyway.
            activity.startActivityForResult(intent, -1)
            activity.finish()
        } else {
            // A failed check-in clears the delivery pickup type and card from the shared cart.
            Cart.sharedInstance().clearMdsOrderPickupTypeAndCard()
        }
    }

    private fun onForceCancelRequested(activity: DeliveryCheckoutActivity, forceCancel: Boolean?) {
        if (true == forceCancel == true) {
            activity.showForceCancelDialog()
            // Resetting the flag keeps a re-observed value from showing the dialog again.
            activity.orderCheckoutViewModel.showForceCancelDialog?.postValue(false)
        }
    }

    private fun onSubmitEnabledChanged(activity: DeliveryCheckoutActivity, enabled: Boolean?) {
        // A null enabled never equals the button state, so it always ends up disabled.
        if (activity.orderReviewBinding.btSubmit.isEnabled != enabled) {
            activity.orderReviewBinding.btSubmit.isEnabled = enabled == true
        }
    }

    private fun onTermCheckRequired(activity: DeliveryCheckoutActivity, required: Boolean?) {
        if (!activity.orderReviewBinding.mdsTermCheckbox.isChecked && (required == true)) {
            // performClick is used instead of setting isChecked so the checkbox's click handling
            // also runs. It fires only while unchecked, so it only checks the box.
            activity.orderReviewBinding.mdsTermCheckbox.performClick()
        }
    }

    private fun onPaymentUrlReady(activity: DeliveryCheckoutActivity, result: LiveEvent<Pair<*, *>>) {
        // contentIfNotHandled hands the payload out once, so a re-delivered event does not reopen
        // the payment page.
        result.contentIfNotHandled?.let { payment ->
            val payType = if (payment.first == "url") activity.TAG_LINE_PAY else activity.TAG_PAY_PAY
            // The delivery order is flagged as paying before leaving for the provider page.
            OverFlowCache.setDeliveryOrderPaying(true)
            Intent(activity, PaymentProviderAuthViewActivity::class.java).apply {
                putExtra("url", payment.second as String)
                putExtra("isDeliveryOrder", true)
            }.also { intent -> activity.startActivityForResult(intent, payType) }
        }
    }

    private fun on3DSRequested(activity: DeliveryCheckoutActivity, result: LiveEvent<Pair<*, *>>) {
        result.contentIfNotHandled?.also { payment ->
            val payType = activity.TAG_CRIDIT_CARD_3DS
            OverFlowCache.setDeliveryOrderPaying(true)
            val intent = Intent(activity, CreditCard3DSAuthActivity::class.java)
            intent.putExtra("url", payment.second as String)
            activity.startActivityForResult(intent, payType)
        }
    }

    private fun onOrderCanceledCleanup(activity: DeliveryCheckoutActivity, canceled: Boolean?) {
        if (true == canceled == true) {
            DorreriaOrderPay.sharedInstance()
                .configurationProvider
                .clearFullOrder()
            EventBus.getDefault().post(RefreshOrderEvent())
            EventBus.getDefault().post(RefreshOfferListEvent())
            // The flag goes back to false so this cleanup runs once per cancellation.
            activity.orderCheckoutViewModel.isOrderCanceled.postValue(false)
            OverFlowCache.removeDeliveryOrder()
        }
    }

    private fun onCardsLoaded(activity: DeliveryCheckoutActivity, cards: List<McdPay.CardInfo>?) {
        if (cards.isNullOrEmpty()) {
            activity.orderReviewBinding.paymentMethodInclude.supportedCardsLayout.root.visibility = View.VISIBLE
            activity.orderReviewBinding.paymentMethodInclude.rvCardListTitle.visibility = View.GONE
            // isToLogin is used only once: with no cards, it opens card entry and then clears
            // itself.
            if (activity.isToLogin) {
                CardAddActivity.start(activity)
                activity.isToLogin = false
            }
        } else {
            activity.orderReviewBinding.paymentMethodInclude.supportedCardsLayout.root.visibility = View.GONE
            activity.orderReviewBinding.paymentMethodInclude.rvCardListTitle.visibility = View.VISIBLE

            if (activity.isAddCard) {
                activity.isAddCard = false
                // After adding a card, pick the card whose expiry matches and whose first 6 digits
                // match the typed number with spaces removed; "4111 1111 1111 1111" gives
                // "411111". With no match, take the last card, or "" if it has no id.
                activity.selectedCardId = cards.find {
                    it.cardExpiry == activity.selectedCardExpiry && it.cardNumber?.take(6) == activity.selectedCardNumber.replace(" ", "").take(6)
                }?.cardId ?: cards.last().cardId ?: ""
            } else {
                // The first card is preselected only if it has a non-empty cardholder name;
                // otherwise the selection stays as it was.
                cards.firstOrNull()?.let {
                    if (it.cardholderName != null && it.cardholderName!!.isNotEmpty()) {
                        activity.selectedCardId = it.cardId ?: ""
                    }
                }
            }

            activity.cardListAdapter?.setNewData(cards)
            activity.checkStatus()
        }
    }

    private fun onOrderCanceled(activity: DeliveryCheckoutActivity, isCanceled: Boolean?) {
        if (isCanceled == true) {
            activity.showOrderCanceledDialog()
            activity.hideLoadingSpinner()
        }
    }

    private fun onPaymentCanceled(activity: DeliveryCheckoutActivity, isPaymentCanceled: Boolean?) {
        if (isPaymentCanceled == true) {
            activity.showPaymentCanceledDialog()
            activity.hideLoadingSpinner()
        }
    }

    private fun onContinueOrderRequested(activity: DeliveryCheckoutActivity, continueOrderCancel: Boolean?) {
        if (continueOrderCancel == true) {
            activity.showContinueOrderPopup()
            activity.hideLoadingSpinner()
        }
    }

    private fun onCancelOrderBackToHome(activity: DeliveryCheckoutActivity, backHome: Boolean?) {
        if (backHome == true) {
            activity.cancelOrderBackToHome()
            activity.hideLoadingSpinner()
        }
    }

    private fun onPaymentFailed(activity: DeliveryCheckoutActivity, errorData: HandleErrorData?) {
        errorData?.let {
            activity.showPaymentFailureDialog(it)
            activity.hideLoadingSpinner()
        }
    }

    private fun onOrderCanceledRefunded(activity: DeliveryCheckoutActivity, isCanceledWithRefund: Boolean?) {
        if (isCanceledWithRefund == true) {
            activity.showOrderCanceledDialog(true)
            activity.hideLoadingSpinner()
        }
    }

    private fun onStoresLoaded(activity: DeliveryCheckoutActivity, stores: List<EdtStore>?) {
        activity.hideLoadingSpinner()
        // The dialog shows only for a null or empty list. With stores present but no mdsConfig,
        // run yields Unit, which is non-null, so neither finish nor the dialog happens.
        stores?.takeIf { it.isNotEmpty() }
            ?.run {
                if (activity.mdsConfig != null) {
                    MdsStoresCache.tmpDeliveredEdtStore = this[0]
                    activity.finish()
                }
            }
            ?: DialogUtils.showOneButtonAlertDialog(activity, R.string.mds_cannot_find_opening_store_title, R.string.mds_cannot_find_opening_store_message, R.string.mds_dialog_ok_button)
    }

    private fun onMdsAvailabilityChanged(activity: DeliveryCheckoutActivity, available: Boolean?) {
        activity.hideLoadingSpinner()
        if (available == false) {
            MdsNotAvailableDialog.show(activity.supportFragmentManager)
        }
    }

    private fun onErrorResponse(activity: DeliveryCheckoutActivity, errorResponse: Boolean?) {
        activity.hideLoadingSpinner()
        if (errorResponse == true) {
            activity.showErrorMessageDialog(activity.getString(R.string.common_error_response))
        }
    }

    private fun onSorryRequested(activity: DeliveryCheckoutActivity, type: Type?) {
        type?.also {
            activity.showSorryDialog(it)
            activity.hideLoadingSpinner()
        }
    }

    private fun onLateNightAreaRequested(activity: DeliveryCheckoutActivity, isShow: Boolean?) {
        if (isShow == true) {
            activity.hideLoadingSpinner()
            // The flag is reset before the dialog opens, so a new observer sees false.
            activity.orderCheckoutViewModel.showOutsideLateNightDeliveryAreaDialog.value = false
            activity.showOutsideLateNightDeliveryAreaDialog()
        }
    }

    private fun onNetworkErrRequested(activity: DeliveryCheckoutActivity, isShow: Boolean?) {
        if (isShow == true) {
            activity.showNetworkErrDialog()
            activity.orderCheckoutViewModel.showNetworkErrDialog.value = false
        }
    }

    private fun onPaymentStatusChecking(activity: DeliveryCheckoutActivity, isChecking: Boolean?) {
        if (isChecking == true) {
            // This avoids stacking a second status dialog on a visible one.
            if (activity.checkingPaymentStatusDialog?.isVisible == true) {
                return
            }
            activity.supportFragmentManager?.let {
                // Cancelling the status dialog asks the view model to cancel the continued order.
                activity.checkingPaymentStatusDialog = CheckingPaymentStatusDialog.show(it) {
                    onContinueOrderCanceled(activity)
                }
            }
        } else {
            // A false or null value closes the dialog and drops the reference.
            activity.checkingPaymentStatusDialog?.dismiss()
            activity.checkingPaymentStatusDialog = null
        }
    }

    private fun onContinueOrderCanceled(activity: DeliveryCheckoutActivity) {
        activity.orderCheckoutViewModel.doContinueOrderCancelOrder(true)
    }

    private fun on3DSAuthFailed(activity: DeliveryCheckoutActivity, cancelled: Boolean?) {
        if (cancelled == true) {
            activity.hideLoadingSpinner()
            DialogUtils.showCreditCard3DSAuthFailedAlert(activity)
        }
    }

    private fun initOrderList() {
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter = OrderReviewAdapter()
        orderListAdapter?.bindToRecyclerView(orderReviewBinding.rvOrderList)
        loadOrderList()
    }

    /**
     * A null config returns before any view is touched, so the promotion views keep whatever state
     * they had.
     */
    private fun initPayPayPromotion(payPay: PaymentConfig?) {
        if (payPay == null) {
            return
        }
        // The message follows the app language. Only the Japanese or English text is read, never
        // both.
        val paymentMessage = if (LanguageManager.isJp()) payPay.jpMessage else payPay.enMessage
        // A blank message or a config that says not to display hides the whole promotion row,
        // including the icon.
        if (paymentMessage.isNullOrBlank() || !payPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.GONE
            return
        }
        orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.VISIBLE
        orderReviewBinding.paymentMethodInclude.payPayPromotion.text = paymentMessage

        // A null showIcon counts as false, so the icon is hidden.
        if (payPay.showIcon == true) {
            orderReviewBinding.paymentMethodInclude.payPayPromotionIcon.visibility = View.VISIBLE
        } else {
            orderReviewBinding.paymentMethodInclude.payPayPromotionIcon.visibility = View.GONE
        }
    }

    private fun initPaymentsStatus() {
        // Any parse failure yields null. The apply block below is then skipped, and every payment
        // row keeps its layout defaults.
        val payments: PaymentConfigs? = try {
            Gson().fromJson(RemoteConfigManager.mdsPaymentConfigs, PaymentConfigs::class.java)
        } catch (e: Exception) {
            null
        }
        payments?.apply {
            // The layout reference is nullable. If it is absent, the whole block is skipped,
            // including the hint and the promotion.
            orderReviewBinding.paymentMethodInclude.cardLayout?.let {
                // A missing method entry or a missing enable flag counts as enabled. The same rule
                // applies to every method below.
                val isEnabled = creditCard?.enable ?: true
                it.isEnabled = isEnabled
                // Rows are only dimmed to half alpha once a pickup type is selected. Before that,
                // alpha is left as it is, and only the enabled flag and hint change.
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivCreditCardSel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.creditCardIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.creditCardRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                // Promotions are set up only for enabled methods. A disabled method's promotion
                // views are left untouched.
                if (isEnabled) {
                    initCreditCardPromotion(creditCard)
                }
            }
            orderReviewBinding.paymentMethodInclude.payPayLayout?.let {
                val isEnabled = payPay?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivPayPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.payPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.payPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.payPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initPayPayPromotion(payPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.dPayLayout?.let {
                val isEnabled = dBarai?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivDPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.dPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.dPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.dPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initDPayPromotion(dBarai)
                }
            }
            orderReviewBinding.paymentMethodInclude.rPayLayout?.let {
                val isEnabled = rakutenPay?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivRPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.rPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.rPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.rPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initRPayPromotion(rakutenPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.auPayLayout?.let {
                val isEnabled = auPay?.enable ?: true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivAuPaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.auPayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.auPayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.auPayRemind.visibility =
                    if (!isEnabled) View.VISIBLE else View.GONE

                if (isEnabled) {
                    initAuPayPromotion(auPay)
                }
            }
            orderReviewBinding.paymentMethodInclude.googlePayLayout?.let {
                // Google Pay stays usable unless the view model reported it as unavailable
                val isUse = orderCheckoutViewModel.canUseGooglePay.value != false
                // Both sources must allow Google Pay. For example, config enable true with
                // canUseGooglePay false gives disabled, dimmed and the hint shown.
                val isEnabled = (googlePay?.enable ?: true) && isUse
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivGooglePaySel.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.googlePayTitle.alpha =
                        if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.googlePayIcon.alpha =
                        if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.googlePayRemind.visibility =
                    if (isEnabled) View.GONE else View.VISIBLE

                if (isEnabled) {
                    initGooglePayPromotion(googlePay)
                }
            }
            orderReviewBinding.paymentMethodInclude.cashLayout?.let {
                // Cash ignores the remote config and is always enabled. Its hint is therefore
                // always hidden, and its alpha is 1 whenever a pickup type is set.
                val isEnabled = true
                it.isEnabled = isEnabled
                if (selectOrderPickupType != null) {
                    orderReviewBinding.paymentMethodInclude.ivCashSel.alpha = if (isEnabled) 1f else 0.5f
                    orderReviewBinding.paymentMethodInclude.cashTitle.alpha = if (isEnabled) 1f else 0.5f
                }
                orderReviewBinding.paymentMethodInclude.cashRemind.visibility =
                    if (isEnabled) View.GONE else View.VISIBLE

                if (isEnabled) {
                    initCashPromotion(cash)
                }
            }
        }
    }

    val FROM_MDS_PLP = "from_mds_plp"
    private val TAG = this::class.java.simpleName

    private fun initRPayPromotion(pay: PaymentConfig?) {
        pay?.run {
            val text = if (LanguageManager.isJp()) jpMessage else enMessage
            // Shown only when the text for the current language is non-blank and
            // shouldBeDisplayed() agrees. A null config leaves the layout's visibility as it was.
            val isVisibility = !text.isNullOrBlank() && shouldBeDisplayed()
            orderReviewBinding.paymentMethodInclude.rPayPromotionLayout.isVisible = isVisibility
            // Because run is inline, this return leaves initRPayPromotion itself, so the text and
            // icon stay unchanged while the layout is hidden.
            if (isVisibility.not()) return
            orderReviewBinding.paymentMethodInclude.rPayPromotion.text = text
            // showIcon is nullable, and null hides the icon.
            orderReviewBinding.paymentMethodInclude.rPayPromotionIcon.isVisible = showIcon == true
        }
    }

    private fun initTermView() {
        // The underlined, clickable terms text sits in the first view for Japanese and in the
        // second view otherwise, so the click listener moves with it.
        if (LanguageManager.isJp()) {
            orderReviewBinding.tvMdsInformationTerms.setText(R.string.mds_setting_information_terms)
            orderReviewBinding.tvMdsInformationTerms2.setText(R.string.mds_setting_information_terms_agreed)
            val content: Spannable = SpannableString(orderReviewBinding.tvMdsInformationTerms.text)
            val spans = UnderlineSpan()
            content.setSpan(spans, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            orderReviewBinding.tvMdsInformationTerms.text = content

            orderReviewBinding.tvMdsInformationTerms.setOnClickListener {
                val intent = Intent(this, MdsTermWebActivity::class.java)
                intent.putExtra(
                    "WEB_APP_FROM",
                    FirebaseEvent.ContentType.screen_terms_and_condition.value
                )
                intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_information_mds_term_service))
                intent.putExtra("webAppUrl", getString(R.string.setting_url_mds_terms_and_condition))
                startActivity(intent)
            }
        } else {
            // The trailing space separates this text from the linked terms that follow in the
            // second view.
            val text = "${getString(R.string.mds_setting_information_terms_agreed)} "
            orderReviewBinding.tvMdsInformationTerms.text = text
            orderReviewBinding.tvMdsInformationTerms2.setText(R.string.mds_setting_information_terms)

            val content: Spannable = SpannableString(orderReviewBinding.tvMdsInformationTerms2.text)
            val spans = UnderlineSpan()
            content.setSpan(spans, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            orderReviewBinding.tvMdsInformationTerms2.text = content

            orderReviewBinding.tvMdsInformationTerms2.setOnClickListener {
                val intent = Intent(this, MdsTermWebActivity::class.java)
                intent.putExtra(
                    "WEB_APP_FROM",
                    FirebaseEvent.ContentType.screen_terms_and_condition.value
                )
                intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_information_mds_term_service))
                intent.putExtra("webAppUrl", getString(R.string.setting_url_mds_terms_and_condition))
                startActivity(intent)
            }
        }

        orderReviewBinding.mdsTermCheckbox.setOnClickListener {
            checkStatus()
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space.
     */
    private fun isVisiable(isVisiable: Boolean, vararg views: View) {
        views.forEach { item ->
            item.visibility = if (isVisiable) View.VISIBLE else View.GONE
        }
    }

    private fun keepOnSubmitOrder() {
        // The cart is saved before the dialog, so it is stored whichever branch runs.
        OverFlowCache.saveDeliveryCartItem(Cart.sharedInstance().orderItems)
        showDialogForThirdPartyPayment {
            // Only credit card payment shows the spinner and waits for the 3DS check before
            // creating the order.
            if (selectOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
                showLoadingSpinner()
                orderCheckoutViewModel.checkIfThreeDSRequired {
                    doOrderCreation()
                }
            } else {
                doOrderCreation()
            }
        }
    }

    private fun launchGooglePay(useGooglePay: Boolean) {
        if (!useGooglePay) return
        orderCheckoutViewModel
            .getLoadGooglePayDataTask()
            .addOnCompleteListener { completedTask ->
                if (completedTask.isSuccessful) {
                    completedTask.result?.let {
                        orderCheckoutViewModel.handleGooglePaySuccess(orderReviewBinding.btSubmit, it)
                    }
                } else {
                    // ResolvableApiException is a subclass of ApiException, so it must be matched
                    // first or the resolution flow would never launch.
                    when (val exception = completedTask.exception) {
                        is ResolvableApiException ->
                            resolveGooglePaymentForResult.launch(
                                IntentSenderRequest
                                    .Builder(exception.resolution)
                                    .build()
                            )

                        is ApiException ->
                            exception.message?.let {
                                // An ApiException with a null message shows no dialog.
                                orderCheckoutViewModel.showErrorDialog(it)
                            }

                        else ->
                            orderCheckoutViewModel.showErrorDialog(MopUtil.getString(R.string.common_error_response))
                    }
                }
            }
    }


    private fun loadOrderList() {
        // The cart wins when it has items; mdsConfig only refills an empty cart. The resulting
        // list is then written back to mdsConfig and cached, so both agree.
        if (Cart.sharedInstance().orderItems.isEmpty()) {
            mdsConfig?.orderItems?.let { Cart.sharedInstance().orderItems = it }
        }
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        mdsConfig?.orderItems = Cart.sharedInstance().orderItems
        OverFlowCache.saveDeliveryOrderConfig(mdsConfig)
        OffersManager.saveMdsOfferIdList(Cart.sharedInstance().orderItems)
    }

    private fun notifyPaymentMethodChanged() {
        orderCheckoutViewModel.getImmediateOrderEdtByPayment()
        MdsStoresCache.paymentMethodChanged = true
    }

    private fun openMmrRestrictedDetailPage() {
        WebPageManager.openInnerBrowserTab(this, RemoteConfigManager.mmrRestrictedDetailUrl)
    }

    /**
     * Logged as a non-fatal exception so the day-part values appear in Crashlytics without
     * crashing.
     */
    private fun record(currentDayPart: String?, openHours: String?, mopNow: String?) {
        FirebaseCrashlytics.getInstance().recordException(
            Throwable(
                "validDayPart: current_DayPart = $currentDayPart " +
                        " open_hours = $openHours  mop_now = $mopNow"
            )
        )
    }

    private fun removeCartItem(item: OrderItem) {
        Cart.sharedInstance().removeFromCart(item)
        orderListAdapter?.notifyDataSetChanged()
        // A null adapter gives null here, not 0, so the screen stays open and the total is still
        // updated.
        if (orderListAdapter?.data?.size == 0) {
            // Once the last item is removed there is nothing to check out, and the return skips
            // the total update.
            finish()
            return
        }
        updateTotalAmount()
    }
    /**
     * The post defers the measurement until the pending layout pass has run, so getScrollY sees
     * the target's final position. The scroll view binding may be null, in which case nothing
     * scrolls.
     */
    private fun scrollToViewPosition(targetView: View, offset: Int= 0) {
        val nsv: NestedScrollView? = orderReviewBinding.scrollView
        nsv?.post {
            val scrollY = getScrollY(targetView, nsv, offset)
            nsv.smoothScrollTo(0,scrollY)
        }
    }

    /**
     * All seven layouts are reset on every call, so selection stays exclusive no matter which
     * method was chosen before.
     */
    private fun selectedAuPay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = true
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        // The saved card list is visible only while card is selected.
        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivAuPaySel)

        // The adapter is refreshed so any card rows redraw as unselected. If the list has not been
        // created yet, the refresh is skipped.
        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.AU_PAY
        // The `!!` cannot throw here because the field was assigned on the line above. The cart
        // singleton keeps the choice beyond this screen.
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.selectedProvider = OvfPaymentProvider.AUPAY
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        // The check state is looked up by the cart's cash flag, so a different stored checkbox
        // applies depending on whether cash was last marked in the cart.
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

    private fun selectedCard() {
        val body = orderReviewBinding
        body.paymentMethodInclude.cardLayout.isSelected = true
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.VISIBLE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivCreditCardSel)

        selectOrderPaymentType = OrderPaymentType.CREDIT_CARD
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        // Card is the only method that passes no provider to the view model. The chosen card comes
        // from the card list instead.
        orderCheckoutViewModel.selectedProvider = null
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        // Card is the only method that shows the donation view. Every other selector hides it.
        toggleDonationView(true)
    }

    private fun selectedCash() {
        val body = orderReviewBinding
        body.paymentMethodInclude.cashLayout.isSelected = true
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivCashSel)

        selectOrderPaymentType = OrderPaymentType.CASH
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.selectedProvider = OvfPaymentProvider.CASH
        // Cash is the only method that disables the drop-off option, both dimming it and making it
        // unclickable. Every other method turns it back on, so each selector has to set both
        // states explicitly.
        setEnableAlpha(false,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(false,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        // This reads the stored drop-off check state before the two calls below clear it. The
        // extra true argument is passed only on the cash path.
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected),true)
        toggleDonationView(false)
        // Clears the saved drop-off check state for both keys, first argument true and false. A
        // later switch to another method then reads false from either key.
        DropOffCache.saveCheckBoxStatus(true,false)
        DropOffCache.saveCheckBoxStatus(false,false)
    }

    private fun selectedDBaraiPay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.dPayLayout.isSelected = true
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivDPaySel)

        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.D_BARAI
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.selectedProvider = OvfPaymentProvider.DBARAI
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

    private fun selectedGooglePay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.payPayLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = true

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivPayPaySel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivAuPaySel)
        isVisiable(true, body.paymentMethodInclude.ivGooglePaySel)

        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.GOOGLE_PAY
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.selectedProvider = OvfPaymentProvider.GOOGLEPAY
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

    private fun selectedPayPay() {
        val body = orderReviewBinding
        body.paymentMethodInclude.payPayLayout.isSelected = true
        body.paymentMethodInclude.cashLayout.isSelected = false
        body.paymentMethodInclude.cardLayout.isSelected = false
        body.paymentMethodInclude.dPayLayout.isSelected = false
        body.paymentMethodInclude.rPayLayout.isSelected = false
        body.paymentMethodInclude.auPayLayout.isSelected = false
        body.paymentMethodInclude.googlePayLayout.isSelected = false

        body.paymentMethodInclude.cardListLayout.visibility = View.GONE
        isVisiable(false, body.paymentMethodInclude.ivCashSel,
            body.paymentMethodInclude.ivDPaySel,
            body.paymentMethodInclude.ivRPaySel,
            body.paymentMethodInclude.ivCreditCardSel,
            body.paymentMethodInclude.ivAuPaySel,
            body.paymentMethodInclude.ivGooglePaySel)
        isVisiable(true, body.paymentMethodInclude.ivPayPaySel)

        cardListAdapter?.notifyDataSetChanged()
        selectOrderPaymentType = OrderPaymentType.PAY_PAY
        Cart.sharedInstance().mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.selectedProvider = OvfPaymentProvider.PAYPAY
        setEnableAlpha(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        setEnable(true,orderReviewBinding.checkoutConfigInclude.methodDropOff)
        toggleDeliveryMethod(DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected))
        toggleDonationView(false)
    }

    /**
     * Marks the RAKUTEN_PAY row as the only selected method, stores the choice in the cart and
     * view model, and resets the delivery options for it.
     */
    private fun selectedRakutenPay() {
        val paymentMethodBinding = orderReviewBinding.paymentMethodInclude
        paymentMethodBinding.rPayLayout.isSelected = true
        paymentMethodBinding.cashLayout.isSelected = false
        paymentMethodBinding.dPayLayout.isSelected = false
        paymentMethodBinding.payPayLayout.isSelected = false
        paymentMethodBinding.cardLayout.isSelected = false
        paymentMethodBinding.auPayLayout.isSelected = false
        paymentMethodBinding.googlePayLayout.isSelected = false
        paymentMethodBinding.cardListLayout.isVisible = false

        // 選択マークの表示を切り替える
        isVisiable(
            false,
            paymentMethodBinding.ivCashSel,
            paymentMethodBinding.ivPayPaySel,
            paymentMethodBinding.ivDPaySel,
            paymentMethodBinding.ivCreditCardSel,
            paymentMethodBinding.ivAuPaySel,
            paymentMethodBinding.ivGooglePaySel
        )
        isVisiable(true, paymentMethodBinding.ivRPaySel)

        cardListAdapter?.notifyDataSetChanged()

        selectOrderPaymentType = OrderPaymentType.RAKUTEN_PAY
        val cart = Cart.sharedInstance()
        // The type was assigned just above, so the non-null assertion cannot fail; the Cart
        // singleton keeps the choice visible outside this screen.
        cart.mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.selectedProvider = OvfPaymentProvider.RAKUTENPAY

        orderReviewBinding.checkoutConfigInclude.apply {
            setEnableAlpha(true, methodDropOff)
            setEnable(true, methodDropOff)
            // The delivery method follows the drop-off checkbox state cached for the current
            // cash-pay selection.
            if (DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected)) {
                toggleDeliveryMethod(true)
            } else {
                toggleDeliveryMethod(false)
            }
            toggleDonationView(false)
        }
    }

    private fun setEnable(isEnable: Boolean, vararg views: View) {
        for (view in views) {
            view.isEnabled = isEnable
        }
    }

    private fun setEnableAlpha(isEnable: Boolean, vararg views: View) {
        for (view in views) {
            view.alpha = if (isEnable) {
                1.0f
            } else {
                // Half alpha is the dimmed look used for disabled controls; enabling restores full
                // opacity.
                0.5f
            }
        }
    }

    /**
     * enable is combined with the remote payment config; the result drives the row's enabled
     * state, dimming and reminder text.
     */
    private fun setGooglePayAvailable(enable: Boolean) {
        val configs = try {
            Gson().fromJson(RemoteConfigManager.mdsPaymentConfigs, PaymentConfigs::class.java)
        } catch (e: Exception) {
            null
        }
        // Google Pay needs both the remote flag and the caller's permission. A missing, malformed
        // or unparsable config yields null and so counts as disabled: enable=true with no
        // googlePay entry gives false.
        val config = (configs?.googlePay?.enable ?: false) && enable

        orderReviewBinding.paymentMethodInclude.googlePayLayout?.apply {
            isEnabled = config
            // Dimming is applied only once a pickup type has been chosen; before that the row
            // keeps its current alpha even when disabled.
            if (selectOrderPickupType != null) {
                orderReviewBinding.paymentMethodInclude.ivGooglePaySel.alpha = if (config) 1f else 0.5f
                orderReviewBinding.paymentMethodInclude.googlePayTitle.alpha = if (config) 1f else 0.5f
                orderReviewBinding.paymentMethodInclude.googlePayIcon.alpha = if (config) 1f else 0.5f
            }
            // The reminder is shown exactly when the method is unavailable.
            orderReviewBinding.paymentMethodInclude.googlePayRemind.isGone = config
        }

        // The promotion is only ever hidden here, never shown again when the method becomes
        // available.
        if (!config) {
            orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.isGone = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSmoothScroll(vararg editTexts: EditText) {
        editTexts.forEach { editText ->
            editText.setOnTouchListener { view, motionEvent ->
                // スクロール可能な場合のみ
                if (canVerticalScroll(editText)) {
                    // 親へのタッチイベントの伝播を抑制
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // Interception is handed back to the parent when the finger lifts, so the
                    // outer view can scroll again on the next gesture.
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the touch to the EditText itself, so cursor placement and
                // text scrolling still work; the listener only changes whether the parent may
                // intercept.
                return@setOnTouchListener false
            }
        }
    }

    private fun showCancelOrderDialog() {
        DialogUtils.showOneButtonAlertDialog(
            this,
            titleTextId = R.string.checkin_cancel_order_title,
            messageTextId = R.string.checkin_cancel_order_message,
            okButtonTextId = R.string.common_ok
        ) {
            // Without a connection the dialog closes and the order is left as it is.
            if (checkForNetworkConnection()) {
                orderCheckoutViewModel.cancelOrderAndContinueCheckout()
            }
        }
    }

    private fun showClearCartDialog() {
        DialogUtils.showTwoButtonsAlertDialog(
            this,
            titleTextId = R.string.mds_checkin_cancel_order_title,
            messageTextId = R.string.mds_checkin_cancel_order_message,
            okButtonTextId = R.string.mds_cancel_order_yes,
            okButtonClickAction = {
                clearCartAndBackToMain()
            },
            cancelButtonTextId = R.string.mds_cancel_order_no,
            cancelButtonClickAction = {
                checkAndSubmitOrder()
            })
    }

    private fun showContinueOrderPopup() {
        supportFragmentManager?.apply {
            orderContinueDialog = OrderContinueDialog.show(this, object : OrderContinueDialog.Callback {
                override fun onBackButtonClick() {
                    orderCheckoutViewModel.doContinueOrderCancelOrder(true)
                }

                override fun onPaymentCompletedButtonClick() {
                    orderCheckoutViewModel.tryRecoverOrder(true)
                }
            })
        }
    }

    private fun showDeleteDonationDialog(onNext: () -> Unit = {}) {
        DialogUtils.showTwoButtonsAlertDialog(
            this,
            titleText = getString(R.string.dialog_donation_remove_title),
            messageText = getString(R.string.dialog_donation_remove_content),
            okButtonText = getString(R.string.remove_donation),
            okButtonClickAction = {
                orderCheckoutViewModel.donationSize = 0
                orderCheckoutViewModel.donationSelected = -1
                donationAmountAdapter.notifyDataSetChanged()
                orderCheckoutViewModel.getDonationOrderItemFromCart()?.let {
                    // onNext runs afterwards even when the cart holds no donation item.
                    removeCartItem(it)
                }
                onNext.invoke()
            },
            cancelButtonText = getString(R.string.dialog_cancel)
        )
    }

    private fun showDialogForThirdPartyPayment(keepOn: () -> Unit) {
        // Only these four wallet types pass through PaymentServiceDialog first; every other type,
        // including null, continues straight away.
        if (selectOrderPaymentType != OrderPaymentType.PAY_PAY &&
            selectOrderPaymentType != OrderPaymentType.D_BARAI &&
            selectOrderPaymentType != OrderPaymentType.AU_PAY &&
            selectOrderPaymentType != OrderPaymentType.RAKUTEN_PAY
        ) {
            keepOn()
            return
        }
        // keepOn runs only from the dialog's callback, so dismissing the dialog any other way
        // stops the flow.
        PaymentServiceDialog.show(supportFragmentManager) {
            keepOn()
        }
    }

    private fun showDropOffDeliveryWebView() {
        val title = getString(R.string.mds_drop_off_delivery)

        MdsBottomWebFragment.show(supportFragmentManager, title, MdsConst.mds_drop_off_detail_url)
    }

    private fun showForceCancelDialog() {
        supportFragmentManager?.let {
            OrderCanceledDialogFragment.show(it, true, object : OrderCanceledDialogFragment.OnButtonClickListener {
                override fun ok() {
                    // The only exit from a forced cancel closes the checkout screen.
                    finish()
                }
            })
        }
    }

    private fun showLoginDialog() {
        supportFragmentManager?.let {
            NotLoginDialogFragment.show(it, object : NotLoginDialogFragment.OnButtonClickListener {
                override fun onClickReLogin() {
                    val intent = Intent(this@DeliveryCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                    // Re-login and registration share request code TAG_TO_LOGIN; only the event id
                    // in the extras tells them apart.
                    startActivityForResult(intent, TAG_TO_LOGIN)
                }

                override fun onClickRegister() {
                    val intent = Intent(this@DeliveryCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                    startActivityForResult(intent, TAG_TO_LOGIN)
                }

                override fun onClickClose() {
                }
            })
        }
    }

    private fun showMinPriceDialog(orderItem: OrderItem, funKeepOn: () -> Unit) {
        // Product code 8040 always skips the minimum-price check.
        if (orderItem.productCode == 8040) {
            funKeepOn()
            return
        }
        // A null minimum, from a missing store or config, skips the check and continues.
        val storeMinTotalPrice = orderCheckoutViewModel.apiStore?.getMdsMinTotalPrice(mdsConfig)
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
                    DialogUtils.showTwoButtonsAlertDialog(this,title, updateMsg, updateTxt, okButtonClickAction = {
                        funKeepOn()
                    }, cancelButtonText = updateCancel)
                    return
                }
            }
            funKeepOn()
        } catch (e: Exception) {
            funKeepOn()
        }
    }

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
            buttonClickAction = {
                if (orderCheckoutViewModel.isFormPlp.not()) finish()
            }
        )
    }

    private fun showSorryDialog(type: Type) {
        SorryDialogFragment.show(supportFragmentManager, type, SorryDialogClickListener(type, this))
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
            buttonClickAction = {
                orderCheckoutViewModel.tryRecoverOrder(
                    isNetworkError = true
                )
            }
        )
    }

    private fun showNotSelectDeliveryMethod() {
        DialogUtils.showOneButtonAlertDialog(this,
            R.string.mds_checkout_not_select_delivery_method,
            null,
            R.string.mds_dialog_ok_button,
            okButtonClickAction = {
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
            DropOffCache.saveCheckBoxStatus(Cart.sharedInstance().isMdsOrderCashPaySelected, true)
            OkihaiDialogCache.markOkihaiDialogShown()
            initDropOffDelivery()
        }
    }

    private fun startDonationAnim(pos: Int) {
        // An empty cart is refilled from OverFlowCache and written back, so the donation check
        // sees the same items.
        var orderItems = Cart.sharedInstance().orderItems
        if (orderItems.isEmpty()) {
            orderItems = OverFlowCache.cartItem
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
                    draw?.registerAnimationCallback(DonationAnimationCallback(iv, this))
                    draw?.start()
                }
            }

        }
    }

    private fun toggleDeliveryMethod(isDropOff: Boolean, isDisableDropOff: Boolean = false) {
        orderReviewBinding.checkoutConfigInclude.tvDropOffNote.visibility = if (isDisableDropOff) View.VISIBLE else View.GONE

        // Return early when neither a drop-off choice is recorded for the current cash/non-cash
        // mode nor drop-off is disabled. The note visibility above is still applied, and no method
        // is highlighted.
        if (!DropOffCache.hasSetDropOff(Cart.sharedInstance().isMdsOrderCashPaySelected) && !isDisableDropOff) return

        if (isDropOff) {
            orderReviewBinding.checkoutConfigInclude.apply {
                methodDropOff.isSelected = true
                methodHandDeliveryAtTheDoor.isSelected = false
                preferredDeliveryLocationTitle.visibility = View.VISIBLE
                preferredDeliveryLocationCharsLimitNote.visibility = View.VISIBLE
                preferredDeliveryLocation.visibility = View.VISIBLE
                ivDropOffSel.visibility = View.VISIBLE
                ivHandDeliveryAtTheDoorSel.visibility = View.GONE
            }
        } else {
            orderReviewBinding.checkoutConfigInclude.apply {
                methodDropOff.isSelected = false
                methodHandDeliveryAtTheDoor.isSelected = true
                preferredDeliveryLocationTitle.visibility = View.GONE
                preferredDeliveryLocationCharsLimitNote.visibility = View.GONE
                preferredDeliveryLocation.visibility = View.GONE
                ivDropOffSel.visibility = View.GONE
                ivHandDeliveryAtTheDoorSel.visibility = View.VISIBLE
            }
        }
    }

    private fun toggleDonationExpand(isVisiable: Boolean) {
        orderReviewBinding.donationInclude.apply {
            llExpand.visibility = if (isVisiable) View.VISIBLE else View.GONE
            ivDonationToggle.setImageResource(
                if (isVisiable) {
                    trackDonationViewed()
                    R.drawable.ic_donation_minus
                } else {
                    R.drawable.ic_donation_plus
                })
        }
    }

    private fun toggleDonationView(isShow: Boolean) {
        // A null remote flag counts as disabled.
        if (!isShow || RemoteConfigManager.donationAtCheckout.enabled != true) {
            orderReviewBinding.donationInclude.root.visibility = View.GONE
            return
        }

        orderReviewBinding.donationInclude.root.visibility = View.VISIBLE

        // Set up the grid and data only the first time; later calls reuse the adapter and just
        // restore the selection.
        if (donationAmountAdapter.data.isNullOrEmpty()) {
            orderReviewBinding.donationInclude.donationAmountRv.layoutManager = GridLayoutManager(this, 4)
            orderReviewBinding.donationInclude.donationAmountRv.adapter = donationAmountAdapter
            donationAmountAdapter.setNewData(orderCheckoutViewModel.donationAmounts)
        }

        orderCheckoutViewModel.getDonationOrderItemFromCart()?.apply {
            updateDonationSize(this, this.quantity)        //restore donation size
        }
        // The expanded state is reset from remote config on every show.
        toggleDonationExpand(RemoteConfigManager.donationAtCheckout.expanded == true)
    }

    private fun trackDonationViewed() {
        // Report the donation view at most once per activity instance.
        if (!isTrackedDonationViewed) {
            TrackUtil.donationViewed()
            isTrackedDonationViewed = true
        }
    }

    private fun updateDonationSize(orderItem: OrderItem, quantity: Int) {
        // Only the item with product code 8040 changes donation state; other items are ignored.
        if (orderItem.productCode == 8040) {
            orderCheckoutViewModel.donationSize = quantity
            val donateAmount = Decimal.mul(quantity.toString(), (orderCheckoutViewModel.donationProduct?.doubleEatInPrice ?: 0.0).toString())
            // The selection is the index of the computed amount in donationAmounts, so the string
            // must match an entry exactly. For example, quantity 3 at a price of 100.0 gives 300,
            // rounded down to at most two decimals before lookup. It is -1 when there is no match
            // or the list is null.
            orderCheckoutViewModel.donationSelected = orderCheckoutViewModel.donationAmounts?.indexOf(Decimal.maxKeepTwoDecimalDown(donateAmount)) ?: -1
            donationAmountAdapter.notifyDataSetChanged()
        }
    }

    private fun updateLimitedOrdersWhenDecrease(orderItem: OrderItem, curQuantity: Int) {
        val orderLimitJob = OrderLimitJob
        if (orderLimitJob.hasOrderLimit(orderItem)) {
            val maxQty = orderLimitJob.getItemMaxQuantityInCart(orderItem, curQuantity, CartConstants.maxIndividualItemsCount)
            // Refresh only when the quantity has just dropped below the limit, for example from 5
            // to 4 with a max of 5, so the item can be increased again.
            if (curQuantity + 1 == maxQty) {
                orderListAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updateLimitedOrdersWhenIncrease(orderItem: OrderItem) {
        if (OrderLimitJob.hasOrderLimit(orderItem)) {
            orderListAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateOrderItem(orderItem: OrderItem, callBack: (isSuccess: Boolean) -> Unit) {
        // When offline nothing is updated and callBack is invoked with false.
        if (!CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            callBack(false)
        } else {
            Cart.sharedInstance().let {
                when (val type = it.update(orderItem)) {
                    CartResultType.UPDATED -> {
                        updateTotalAmount()
                        callBack(true)
                    }
                    // A missing item fails without showing a dialog.
                    CartResultType.ITEM_NOT_FOUND -> callBack(false)
                    else -> {
                        showErrorMessageDialog(type.resultMessage)
                        callBack(false)
                    }
                }
            }
        }
    }

    private fun updateOrderListAndTotalAmount() {
        updateTotalAmount()
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
    }

    private fun updateTotalAmount() {
        // Fractions of the cart total are dropped by toInt.
        val subtotal: Int = Cart.sharedInstance().totalCartAmount.toInt()
        // With no store loaded, the fee is treated as 0.
        val deliveryFee: Int = orderCheckoutViewModel.apiStore?.getDeliveryFee(
            Cart.sharedInstance().hasDeliveryFeeCoupon() ) ?: 0

        val totalCartAmount = subtotal + deliveryFee

        orderReviewBinding.subtotal.text = CommonUtils.getFormattedAmount(subtotal).toString()
        orderReviewBinding.deliveryCost.text = CommonUtils.getFormattedAmount(deliveryFee).toString()
        orderReviewBinding.tvTotalAmount.text = CommonUtils.getFormattedAmount(totalCartAmount).toString()

        try {
            val mdsMinTotalPrice = orderCheckoutViewModel.apiStore?.getMdsMinTotalPrice(mdsConfig)
            // Donations do not count toward the minimum order. For example, a minimum of 1500 with
            // 1200 of food shows "300 still needed".
            val totalAmountWithoutDonation = Cart.sharedInstance().totalAmountWithoutDonation
            mdsMinTotalPrice?.let {
                // The minimum is truncated to a whole number before subtracting.
                val stillNeedMoney = Decimal.sub(mdsMinTotalPrice.toInt().toString(), totalAmountWithoutDonation.toString())
                val stillNeedMoneyStr = Decimal.maxKeepTwoDecimalDown(stillNeedMoney)

                // A zero or negative shortfall hides the hint.
                if (stillNeedMoneyStr.toDouble() > 0.0) {
                    orderReviewBinding.minTotalPriceHint.visibility = View.VISIBLE
                    orderReviewBinding.minTotalPriceHint.text = MdsUtils.boldNumberForMdsNote(
                        this,
                        CommonUtils.getFormattedAmount(stillNeedMoneyStr),
                        R.string.mds_still_need_x_yen_to_reach_minimum_cost
                    )
                } else {
                    orderReviewBinding.minTotalPriceHint.visibility = View.GONE
                    orderReviewBinding.minTotalPriceHint.text = ""
                }

            }
        } catch (e: Exception) {
            // Any failure while computing the minimum hides the hint rather than leaving stale
            // text.
            orderReviewBinding.minTotalPriceHint.visibility = View.GONE
            orderReviewBinding.minTotalPriceHint.text = ""
        }
    }

    /**
     * Returns false only when the cart's menu type is BREAKFAST or DAY and the store has that menu
     * disabled. Any other menu type passes. With no store view model, or when the remote config
     * skips the check, it always passes.
     */
    private fun validDayPart(): Boolean {
        if (RemoteConfigManager.skipCheckDayPart()) return true
        val mStoreViewModel = this.storeViewModel
        mStoreViewModel ?: return true
        // Tokyo time is taken only so that a failed check records the moment it happened.
        val now = DateTime.now(DateTimeZone.forID("Asia/Tokyo"))
        when (Cart.sharedInstance().selectedMenuType) {
            MenuType.BREAKFAST -> {
                if (!mStoreViewModel.isBreakfastMenuEnabled) {
                    record(MenuType.BREAKFAST.raw,
                        mStoreViewModel.store.openingHours.toString(), now.toString())
                    return false
                }
            }
            MenuType.DAY -> {
                if (!mStoreViewModel.isRegularMenuEnabled) {
                    record(MenuType.DAY.raw,
                        mStoreViewModel.store.openingHours.toString(), now.toString())
                    return false
                }
            }
        }
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_delivery_checkout
    }

    override fun initViews(binding: ViewDataBinding) {
        orderReviewBinding = binding as ActivityDeliveryCheckoutBinding
        val title = getString(R.string.mds_checkout_title)
        orderReviewBinding.mcdToolBar.setTitle(title).setFinishActivity(this)
        mdsConfig = intent.getParcelableExtra("mds_config")

        val byte: ByteArray? = intent.getByteArrayExtra("PARAM_NAME_STORE")
        var store: McdApi.Store? = null
        byte?.let {
            store = McdApi.Store.parseFrom(byte)
        }

        val currentMenuType = Cart.sharedInstance().currentMenu

        val isFromMdsPlp = intent.getBooleanExtra("from_mds_plp", false)
        if (isFromMdsPlp) {
            isShowMaskView = false
        }
        // Paired with the unregister in onDestroy. Registering twice without it would throw.
        EventBus.getDefault().register(this)
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore()

        mmrCheckoutViewModel =
            ViewModelProvider(this, ViewModelFactory {
                jp.co.ralnotra.android.view.mmr.DeliveryCheckoutViewModel(delegate = this)
            }).get(jp.co.ralnotra.android.view.mmr.DeliveryCheckoutViewModel::class.java).also { it.delegate = this }

        orderCheckoutViewModel =
            ViewModelProviders.of(this, jp.co.ralnotra.android.view.mop.utils.ViewModelFactory(this))
                .get(DeliveryCheckoutViewModel::class.java)
        // mmrCheckoutViewModel must already be assigned here, or the checkout view model would get
        // null.
        orderCheckoutViewModel.mmrViewModel = mmrCheckoutViewModel
        if (store == null) {
            store = OverFlowCache.apiStore4Delivery
        }
        orderCheckoutViewModel.mcdOrder = OverFlowCache.deliveryOrder
        // A config passed in the intent is stored with the current cart items so that later
        // launches without the extra can restore it from the cache.
        if (mdsConfig == null) {
            mdsConfig = OverFlowCache.deliveryOrderConfig
        } else {
            mdsConfig?.orderItems = Cart.sharedInstance().orderItems
            OverFlowCache.saveDeliveryOrderConfig(mdsConfig)
        }
        reorderViewModel.mdsConfig = mdsConfig
        orderCheckoutViewModel.apiStore = store
        orderCheckoutViewModel.menu = currentMenuType
        orderCheckoutViewModel.mdsConfig = mdsConfig
        orderCheckoutViewModel.isFormPlp = isFromMdsPlp
        baseViewModel = orderCheckoutViewModel

        initObservers()
        // Runs before the card list load so that an already paid order skips it.
        checkPaymentStatus()
        if (AuthenticationManager.isLoggedIn() && !isOrderPaid) {
            orderCheckoutViewModel.loadCardList()
        }
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderReviewBinding.paymentMethodInclude.deliveryPaymentHeaderLayout.visibility =
            View.VISIBLE
        orderReviewBinding.paymentMethodInclude.rvCardList.isNestedScrollingEnabled = false
        selectedCardId = Cart.sharedInstance().mdsSelectedCardId

        orderReviewBinding.donationInclude.tvDonationDetails.apply {
            // Assigning flags replaces every paint flag, so anti-aliasing has to be switched back
            // on afterwards.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        initDestinationAddress()
        initMdsOrderEdt()
        initCard()
        initOrderList()
        initTermView()
        initListener()
        initPaymentsStatus()
        showOkihaiDialogIfNeeded()
        initDropOffDelivery()
        initCashPaymentVisible()
        initNotesBelowCashPaymentAndEdt()
        if (RemoteConfigManager.skipPayPay()) {
            orderReviewBinding.paymentMethodInclude.payPayLayout.visibility = View.GONE
        }

        // Set before checkStatus so the status check sees address delivery.
        selectOrderPickupType = OrderPickupType.ADDRESS_DELIVERY
        checkStatus()
        // When donations are enabled, the last payment is restored only after the donation product
        // loads, so both views are ready first.
        if (RemoteConfigManager.getDonationAtCheckout().enabled == true) {
            orderCheckoutViewModel.loadDonationProduct {
                initLastPayment()
            }
        } else {
            initLastPayment()
        }

        orderReviewBinding.mmrOptIn.run {
            setBonusPoints(mmrCheckoutViewModel?.bonus)
            setToProtocolWeb {
                toWebView(getString(R.string.mmr_terms_tip_protocol), Endpoint.mmrTerms)
            }
            setOnOptInCheckedListener {
            }
        }

        orderReviewBinding.mmrRestricted.setOnLearnMoreClick {
            val id: Int = when (Cart.sharedInstance().selectedMenuType) {
                MenuType.BREAKFAST -> R.string.breakfast_menu
                else -> R.string.regular_menu
            }
            openMmrRestrictedDetailPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful login only reloads the cards. Nothing else is handled for that request.
        if (requestCode == TAG_TO_LOGIN && resultCode == Activity.RESULT_OK && AuthenticationManager.isLoggedIn()) {
            orderCheckoutViewModel.loadCardList()
            return
        }
        /// 支付完成以后的一些处理
        if ((requestCode == TAG_LINE_PAY || requestCode == TAG_PAY_PAY) && resultCode == Activity.RESULT_OK) {
            // "error" leaves the screen as it is. Any unknown value, or a missing result extra,
            // cancels the order. Results other than RESULT_OK are ignored.
            when (data?.getStringExtra("result")) {
                "error" -> {
                }
                "pay" -> {
                    // The submit button stays disabled while the payment result is being
                    // processed, which blocks a second submission.
                    orderCheckoutViewModel.submitButtonEnable.postValue(false)
                    showLoadingSpinner()
                }
                "toGetAuthorisedOrder" -> {
                    orderCheckoutViewModel.submitButtonEnable.postValue(false)
                    showLoadingSpinner()
                }
                else -> {
                    doCancelOrder()
                }
            }
        } else if (requestCode == TAG_CRIDIT_CARD_3DS && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("result")) {
                "toGetAuthorisedOrder" -> {
                    orderCheckoutViewModel.submitButtonEnable.postValue(false)
                    orderCheckoutViewModel.doGetAuthorizedOrder()
                }
                else -> {
                    // Any 3DS result other than authorisation clears the 3DS-required state.
                    orderCheckoutViewModel.isCreditCardWith3DSRequired = false
                }
            }
        }
    }

    /**
     * Left empty, so a back press does not leave checkout. The toolbar is the way out.
     */
    override fun onBackPressedSupport() {
    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        this.orderReviewBinding.loadingContainer.hide()
        this.orderReviewBinding.loadingMaskView.visibility = View.GONE
        // Marks that the loading mask has been dismissed at least once.
        isShowMaskView = true
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        storeViewModel?.currentLocation?.value = currentLocation
    }

    override fun onPause() {
        super.onPause()
        // Polling stops whenever the screen is paused. The dialog reference is dropped so a
        // dismissed dialog is not reused.
        orderCheckoutViewModel.stopPollAction()
        orderContinueDialog?.dismiss()
        orderContinueDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCardEvent(event: RefreshCardEvent) {
        isAddCard = true
        // Missing card fields become empty strings because these lateinit properties cannot hold
        // null.
        selectedCardNumber = event.cardNumber ?: ""
        selectedCardExpiry = event.cardExpiry ?: ""
        orderCheckoutViewModel.loadCardList()
    }

    override fun onResume() {
        super.onResume()
        updateTotalAmount()
        loadOrderList()
        checkStatus()
        checkUpdateOrderList()
        mmrCheckoutViewModel?.loadData()
        if (!orderCheckoutViewModel.skipRecoverOrder()) {
            orderCheckoutViewModel.tryRecoverOrder(false, isOrderPaid)
        }
    }

    fun setOrderItemList(itemList: List<OrderItem>) {
        orderItemList = itemList.toMutableList()
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        orderReviewBinding.loadingContainer.show()
        // The mask appears only when isShowMaskView is set; otherwise the spinner shows without
        // it.
        if (isShowMaskView) {
            orderReviewBinding.loadingMaskView.visibility = View.VISIBLE
        }
    }

    override fun vmGetEmail(): String? = ContentsManager.Preference.getUserConfig().email

    override fun vmIsAuthed(): Boolean = AuthenticationManager.isLoggedIn()

    override fun vmShowMMRBanner(
        state: MMRState?,
        error: String?
    ) {
        val isRestrictedMode = RemoteConfigManager.isMMRRestrictedMode()

        // Opt-in shows only when state is known and explicitly false; a null state hides it.
        val showOptIn = !isRestrictedMode && state?.isOptedIn == false

        orderReviewBinding.mmrOptIn.visibility = if (showOptIn) View.VISIBLE else View.GONE
        state?.let { orderReviewBinding.mmrOptIn.setIsOptIn(it.isOptedIn) }
        orderReviewBinding.mmrOptIn.setBonusPoints(mmrCheckoutViewModel?.bonus)

        // In restricted mode a null or false state shows this view, so it never appears together
        // with the opt-in view.
        orderReviewBinding.mmrRestricted.visibility =
            if (isRestrictedMode && state?.isOptedIn != true) View.VISIBLE else View.GONE

        // With a null state outside restricted mode, none of the three MMR views is visible.
        orderReviewBinding.mmrAfterOptInView.visibility = if (state?.isOptedIn == true) View.VISIBLE else View.GONE
        orderReviewBinding.mmrAfterOptInView.setBonusPoints(mmrCheckoutViewModel?.bonus)
    }
}
