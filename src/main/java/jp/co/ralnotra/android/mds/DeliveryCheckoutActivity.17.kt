package jp.co.ralnotra.android.mds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding

    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null

    private var storeViewModel: StoreViewModel? = null

    private var selectOrderPickupType: OrderPickupType? = null

    private var selectedCardId: String = ""

    private var isOrderPaid = false

    private var orderContinueDialog: OrderContinueDialog? = null

    private var mdsConfig: MdsConfig? = null

    private var isShowMaskView = false

    /**
     * Request codes for launched screens. They must stay distinct, since onActivityResult tells
     * the results apart by these values alone.
     */
    private val TAG_TO_LOGIN = 1001
    private val TAG_LINE_PAY = 1002
    private val TAG_PAY_PAY = 1003
    private val TAG_CRIDIT_CARD_3DS = 1004

    @Transient
    val orderItemList: List<OrderItem> = ArrayList()

    companion object {
        // Does nothing when the context is null. The extra keys written here must match the ones
        // read back in initViews.
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java)
            intent.putExtra("mds_config", mdsConfig)
            // The store goes in as protobuf bytes and only when present. Without it, initViews
            // falls back to the cached delivery store.
            store?.toByteArray()?.let {
                intent.putExtra("PARAM_NAME_STORE", it)
            }
            intent.putExtra("from_mds_plp", isFromPlp)
            context.startActivity(intent)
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
                jp.co.ralnotra.android.view.mmr.DeliveryCheckoutViewModel(this.mMcdApiService, this.mMmrApiService, this)
            }).get(jp.co.ralnotra.android.view.mmr.DeliveryCheckoutViewModel::class.java)

        orderCheckoutViewModel =
            ViewModelProviders.of(this, jp.co.ralnotra.android.view.mop.utils.ViewModelFactory(this))
                .get(DeliveryCheckoutViewModel::class.java)
        // mmrCheckoutViewModel must already be assigned here, or the checkout view model would get
        // null.
        orderCheckoutViewModel.mmrViewModel = mmrCheckoutViewModel
        if (store == null) {
            store = OverFlowCache.getApiStore4Delivery()
        }
        orderCheckoutViewModel.mcdOrder = OverFlowCache.getDeliveryOrder()
        // A config passed in the intent is stored with the current cart items so that later
        // launches without the extra can restore it from the cache.
        if (mdsConfig == null) {
            mdsConfig = OverFlowCache.getDeliveryOrderConfig()
        } else {
            mdsConfig?.orderItems = Cart.sharedInstance().orderItems
            OverFlowCache.saveDeliveryOrderConfig(mdsConfig)
        }
        reorderViewModel.mdsConfig = mdsConfig
        orderCheckoutViewModel.apiStore = store
        orderCheckoutViewModel.menu = currentMenuType
        orderCheckoutViewModel.setMdsConfig(mdsConfig)
        orderCheckoutViewModel.isFormPlp = isFromMdsPlp
        setBaseViewModel(orderCheckoutViewModel)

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
            bonusPoints = mmrCheckoutViewModel?.getBonus()
            setToProtocolWeb {
                jp.co.ralnotra.android.view.mop.utils.Utils.toProtocolWeb(this@DeliveryCheckoutActivity,
                    Constants.MMR_RULE_URL,
                    mmrCheckoutViewModel?.getBonus().toString())
            }
            setOnOptInCheckedListener {
            }
        }

        orderReviewBinding.mmrRestricted.setOnLearnMoreClick {
            val id: Int = when (Cart.sharedInstance().selectedMenuType) {
                MenuType.BREAKFAST -> R.string.breakfast_menu
                else -> R.string.regular_menu
            }
            showMMRToStoreRejection(this@DeliveryCheckoutActivity, id,
                mmrCheckoutViewModel?.mMRErrorDetail)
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
                    orderCheckoutViewModel.setCreditCardWith3DSRequired(false)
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
}
