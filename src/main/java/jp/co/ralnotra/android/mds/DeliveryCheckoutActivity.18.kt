package jp.co.ralnotra.android.mds

import android.content.Context
import android.content.Intent
import android.view.View
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mmr.MMRBaseCheckoutViewModel
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.event.RefreshCardEvent
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Delivery checkout screen: card refresh after adding a card, resuming the screen,
// the loading spinner, the MMR opt-in banner, and starting the screen.
class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            // A null context makes the launch a silent no-op.
            if (context == null) return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java)
            intent.putExtra("mds_config", mdsConfig)
            // The store travels as its serialized bytes and is omitted when null, so the receiving
            // side must handle a missing extra.
            store?.let { intent.putExtra("PARAM_NAME_STORE", it.toByteArray()) }
            intent.putExtra("from_mds_plp", isFromPlp)
            context.startActivity(intent)
        }
    }

    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel
    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding

    /**
     * Reading this before setOrderItemList throws UninitializedPropertyAccessException.
     */
    @Transient private lateinit var orderItemList: List<OrderItem>
    private lateinit var selectedCardNumber: String
    private lateinit var selectedCardExpiry: String
    private var mmrCheckoutViewModel: MMRBaseCheckoutViewModel? = null
    private var isAddCard = false
    private var mdsConfig: MdsConfig? = MdsConfig()
    private var isShowMaskView = false
    private var isOrderPaid: Boolean = false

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
        orderItemList = itemList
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
