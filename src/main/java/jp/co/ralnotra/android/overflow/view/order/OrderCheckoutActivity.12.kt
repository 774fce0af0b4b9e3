package jp.co.ralnotra.android.overflow.view.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.event.RefreshCardEvent
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Checkout screen that lists the cart items and total, reloads saved cards and shows the MMR
 * banner; it answers the checkout view model's delegate queries for login state and email.
 */
class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    internal var orderCheckoutViewModel: OrderCheckoutViewModel? = null

    private var selectedCardNumber = ""
    private var selectedCardExpiry = ""
    private var isAddCard: Boolean = false

    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null

    @Transient lateinit var orderItemList: List<OrderItem>

    private val TAG_TO_LOGIN = 0
    private val TAG_TO_LOGIN_FAVORITE = 0

    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null
    private var storeViewModel: StoreViewModel? = null
    internal lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cards are reloaded only if the user really is logged in, not just because the result was
        // OK.
        if (requestCode == TAG_TO_LOGIN && resultCode == RESULT_OK) {
            if (AuthenticationManager.isLoggedIn()) {
                orderCheckoutViewModel?.loadCardList()
            }
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // An "action" extra of 1 asks for the order to be submitted
            val action = data?.getIntExtra("action", -1)
            // A missing extra gives -1 and missing data gives null, so neither submits the order.
            if (action == 1)
                checkAndSubmitOrder()
        }
        if (requestCode == TAG_TO_LOGIN_FAVORITE && resultCode == RESULT_OK) {
            storeViewModel?.toggleFavorite()
        }
    }

    override fun onDestroy() {
        // Unregisters from the default EventBus so card events stop arriving once this activity is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        // Setting the view model on the binding again makes the views pick up the new location.
        storeViewModel?.currentLocation?.value = currentLocation
        orderReviewBinding.storeViewModel = storeViewModel
    }

    /**
     * Delivered on the main thread; missing card fields are stored as empty strings before the
     * card list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCardEvent(event: RefreshCardEvent) {
        isAddCard = true
        selectedCardNumber = event.cardNumber ?: ""
        selectedCardExpiry = event.cardExpiry ?: ""
        orderCheckoutViewModel?.loadCardList()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        // Runs on every return to this screen so the total and item list follow any cart changes.
        super.onResume()
        mmrCheckoutViewModel?.loadData()
        val total = CommonUtils.getFormattedAmount(Cart.sharedInstance().getTotalCartAmount().toInt())
        orderReviewBinding.tvTotalAmount.text = total.toString()
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        checkStatus()
        TrackUtil.checkout(this)
        checkShowCheckoutAlert()
        if (AuthenticationManager.isLoggedIn()) {
            storeViewModel?.checkFavoriteStatus()
        }
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        orderReviewBinding.loadingContainer.show()
    }

    /**
     * Exactly one of the three banners shows when state is known: opt-in (not opted in, not
     * restricted), restricted (not opted in, restricted) or after-opt-in (opted in, in either
     * mode). A null state outside restricted mode hides all three.
     */
    override fun vmShowMMRBanner(state: MMRState?, error: String?) {
        val isRestrictedMode = RemoteConfigManager.isMMRRestrictedMode()
        val showOptIn = !isRestrictedMode && state != null && !state.isOptedIn()

        val showOptedIn = state != null && state.isOptedIn()

        with(orderReviewBinding.mmrOptIn) {
            visibility = if (showOptIn) View.VISIBLE else View.GONE
            if (state != null) setIsOptIn(state.isOptedIn())
            setBonusPoints(mmrCheckoutViewModel?.bonus)
        }

        orderReviewBinding.mmrRestricted.apply {
            visibility = if (isRestrictedMode && (state == null || !state.isOptedIn())) View.VISIBLE else View.GONE
        }

        orderReviewBinding.mmrAfterOptInView.apply {
            visibility = if (showOptedIn) View.VISIBLE else View.GONE
            setBonusPoints(mmrCheckoutViewModel?.bonus)
        }
    }

    override fun vmGetEmail(): String? {
        return ContentsManager.Preference.getUserConfig().email
    }

    override fun vmIsAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }

    companion object {

        fun start(context: Context?, store: McdApi.Store?, menu: Menu?) {
            if (context == null) {
                return
            }

            // The store is passed as its protobuf bytes; a null store leaves the extra out.
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            if (store != null) {
                intent.putExtra("PARAM_NAME_STORE", store.toByteArray())

            }
            context.startActivity(intent)
        }
    }
}
