package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mmr.MopCheckoutViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.isInMopOpeningHours

class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding
    private var storeViewModel: StoreViewModel? = null
    private var selectOrderPickupType: OrderPickupType? = null
    private lateinit var checkoutReceptionViewModel: CheckoutReceptionViewModel
    private var orderCheckoutViewModel: OrderCheckoutViewModel? = null
    private var selectedCardId = ""
    var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null
    val TAG_TO_LOGIN: Int
    val TAG_TO_LOGIN_FAVORITE: Int
    @Transient
    var orderItemList: List<OrderItem>

    private fun updateLimitedOrdersWhenDecrease(orderItem: OrderItem, curQuantity: Int) {
        val olj = OrderLimitJob
        if (olj.hasOrderLimit(orderItem)) {
            val limitMax = olj.getItemMaxQuantityInCart(orderItem, curQuantity, CartConstants.getMaxIndividualItemsCount())
            // Refreshes the whole list only when the decrease moved the quantity off the cap. For
            // example, with a cap of 3, a drop to 2 gives 2 + 1 == 3 and triggers a redraw; a drop
            // from 2 to 1 does not.
            if (curQuantity + 1 == limitMax) {
                orderListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Any increase of a limited item redraws every row, since reaching a cap can change what the
     * other rows allow.
     */
    private fun updateLimitedOrdersWhenIncrease(orderItem: OrderItem) {
        if (OrderLimitJob.hasOrderLimit(orderItem)) {
            orderListAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateNationalLaunchBagsQuantity() {
        orderCheckoutViewModel?.getPlasticNationalLaunchOrderItem()?.let { orderItem ->
            val maxQuantity = getMaxQuantity(orderItem)
            orderReviewBinding.pickUpTypeLayoutInclude.bagView
                    .updateNationalLaunchQuantity(orderItem.quantity, maxQuantity)
        }
    }

    /**
     * Without connectivity nothing is updated and callBack is never invoked, so callers must not
     * wait on it.
     */
    private fun updateOrderItem(orderItem: OrderItem, callBack: (Boolean) -> Unit) {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val cart = Cart.sharedInstance()
            val resultType: CartResultType = cart.update(orderItem)
            when (resultType) {
                CartResultType.UPDATED -> {
                    updateTotalAmount()
                    callBack(true)
                }
                // A missing item reports failure without a dialog; every other non-UPDATED result
                // shows its message.
                CartResultType.ITEM_NOT_FOUND -> {
                    callBack(false)
                }
                else -> {
                    showErrorMessageDialog(resultType.resultMessage)
                    callBack(false)
                }
            }
        }
    }

    private fun updateOrderListAndTotalAmount() {
        // The total is refreshed before the list is replaced with the cart's current items.
        updateTotalAmount()
        orderListAdapter?.setNewData(Cart.sharedInstance().getOrderItems())
    }

    override fun getLayoutResId(): Int = R.layout.activity_order_checkout_new

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        orderReviewBinding.loadingContainer.hide()
    }

    override fun initViews(binding: ViewDataBinding) {
        // With no store extra, apiStoreData stays null and the view model receives null. Malformed
        // bytes make parseFrom throw.
        val storeBytes = intent.getByteArrayExtra(PARAM_NAME_STORE)
        val apiStoreData = storeBytes?.let { McdApi.Store.parseFrom(it) }
        val menu = Cart.sharedInstance().getCurrentMenu()

        checkoutReceptionViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(CheckoutReceptionViewModel::class.java)

        // Created before orderCheckoutViewModel so it can be passed in through setMmrViewModel
        // below.
        mmrCheckoutViewModel = ViewModelProvider(this,
                jp.co.ralnotra.android.kotlinx.ViewModelFactory {
                    initViewsLambda1(this)
                }).get(MopCheckoutViewModel::class.java)
        EventBus.getDefault().register(this)
        // The cast must come before any use of orderReviewBinding; it fails if the layout's
        // binding is of another type.
        orderReviewBinding = binding as ActivityOrderCheckoutNewBinding
        storeViewModel = StoreViewModel.newInstanceOfDefaultStore()

        orderReviewBinding.mcdToolBar.setTitle(getString(R.string.checkout_title)).setFinishActivity(this)
        orderCheckoutViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(OrderCheckoutViewModel::class.java)
        orderCheckoutViewModel?.setApiStore(apiStoreData)
        orderCheckoutViewModel?.setMenu(menu)
        orderCheckoutViewModel?.setMmrViewModel(mmrCheckoutViewModel)
        orderCheckoutViewModel?.isOrderSubmitted()?.observe(this, Observer { submitted ->
            initViewsLambda4(this, submitted)
        })

        orderCheckoutViewModel?.cardList?.observe(this, Observer { initViewsLambda7(this, it) })

        orderCheckoutViewModel?.canUseGooglePay?.observe(this, Observer {
            setGooglePayAvailable(it)
        })

        orderCheckoutViewModel?.clrReservationAlreadyExistsError?.observe(this, Observer { initViewsLambda9(this, it) })

        // Saved cards are only requested for a logged-in user.
        if (AuthenticationManager.isLoggedIn()) {
            orderCheckoutViewModel?.loadCardList()
        }
        setBaseViewModel(orderCheckoutViewModel)
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderReviewBinding.paymentMethodInclude.rvCardList.isNestedScrollingEnabled = false
        // Card and pickup selection are taken from the shared cart, so they carry over from
        // earlier screens.
        selectedCardId = Cart.sharedInstance().getSelectedCardId()
        selectOrderPickupType = Cart.sharedInstance().getSelectedOrderPickupType()

        orderReviewBinding.pickUpTypeLayoutInclude.dtLayout.visibility = View.VISIBLE
        orderReviewBinding.pickUpTypeLayoutInclude.dtLine.visibility = View.VISIBLE

        orderReviewBinding.donationInclude.tvDonationDetails.apply {
            this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            this.paint.isAntiAlias = true
        }

        if (RemoteConfigManager.getDonationAtCheckout().enabled == true) {
            // load the donation product
            orderCheckoutViewModel?.loadDonationProduct()
        }

        initStore()
        initCard()
        initOrderList()
        initListener()
        initPaymentsStatus()
        @Suppress("DEPRECATION")
        TrackUtil.beginCheckout()
        SnowplowTracker.trackSelectCheckout()
        orderReviewBinding.pickUpTypeLayoutInclude.tvReceptionCounter.text = MopUtil.getCheckoutReceptionCounterText()
        if (RemoteConfigManager.skipPayPay()) {
            orderReviewBinding.paymentMethodInclude.payPayLayout.visibility = View.GONE
        }

        orderReviewBinding.mmrOptIn.apply {
            bonusPoints = mmrCheckoutViewModel?.getBonus()
            setToProtocolWeb {
                initViewsLambda12Lambda10(this@OrderCheckoutActivity)
            }
            setOnOptInCheckedListener {
                initViewsLambda12Lambda11()
            }
        }
        orderReviewBinding.mmrRestricted.setOnLearnMoreClick {
            initViewsLambda13(this)
        }
    }

    private fun updateTotalAmount() {
        // toInt() drops any fractional part of the cart total before it is formatted.
        val amountFormatted = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
        orderReviewBinding.tvTotalAmount.text = "$amountFormatted"
    }

    private fun validDayPart(): Boolean {
        // The remote switch bypasses the day-part check entirely, as does a missing
        // storeViewModel.
        if (RemoteConfigManager.skipCheckDayPart()) {
            return true
        }
        val viewModel = storeViewModel ?: return true
        val store = viewModel.getStore()
        val inMopOpeningHours = isInMopOpeningHours(store)
        // A known opening-hours result wins. Only when it is null does the selected menu type
        // decide, and menu types other than breakfast and day pass.
        val b = if (inMopOpeningHours != null) {
            inMopOpeningHours
        } else {
            val menu = Cart.sharedInstance().getSelectedMenuType()
            when (menu) {
                MenuType.BREAKFAST -> viewModel.isBreakfastMenuEnabled()
                MenuType.DAY -> viewModel.isRegularMenuEnabled()
                else -> true
            }
        }
        // A failed check records the menu type, the store's opening hours and the current Tokyo
        // time.
        if (!b) {
            record(Cart.sharedInstance().getSelectedMenuType().raw, store.openingHours.toString(), DateTime.now(DateTimeZone.forID("Asia/Tokyo")).toString())
        }
        return b
    }

    companion object {
        private val PARAM_NAME_STORE = "PARAM_NAME_STORE"

        fun start(context: Context?, store: McdApi.Store?, menu: Menu?) {
            // A null context makes this a no-op.
            if (context == null) {
                return
            }
            val starter = Intent(context, OrderCheckoutActivity::class.java)
            // Without a store no extra is added, and the checkout screen then works with a null
            // store.
            store?.let { starter.putExtra(PARAM_NAME_STORE, it.toByteArray()) }
            context.startActivity(starter)
        }
    }

}
