package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddActivity
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.store.DTPickUpDialogFragment
import jp.co.ralnotra.android.view.webview.WebViewActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        /**
         * A null context returns without starting anything. A null store adds no extra, so the
         * screen opens with no store bytes under "PARAM_NAME_STORE".
         */
        fun start(context : Context?, store: McdApi.Store?, menu : Menu?) {
            context ?: return
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            store?.let {
                // The store travels as its serialized proto bytes, not as a Parcelable.
                intent.putExtra("PARAM_NAME_STORE", it.toByteArray())
            }
            context.startActivity(intent)
        }
    }
    internal lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var selectOrderPickupType: OrderPickupType? = null
    internal var orderCheckoutViewModel: OrderCheckoutViewModel? = null
    private var selectedCardId: String = ""
    private var storeViewModel : StoreViewModel? = null
    private var isToLogin = false
    private var isShowedDTDialog = false
    private val TAG_TO_LOGIN_FAVORITE: Int

    /**
     * handles a click on the drive-thru pick up layout
     */
    private fun onDtPickUpClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.let { binding ->
            setViewIsSelected(
                false,
                binding.tableDeliveryLayout,
                binding.takeOutLayout,
                binding.receiveCounterLayout,
                binding.curbsideLayout
            )
            // Drive-thru becomes the only selected pickup layout and the only one showing its
            // state icon. The other four are cleared first.
            setViewIsSelected(true, binding.dtLayout)
            isVisiable(
                false,
                binding.ivTableDeliveryState,
                binding.ivTakeOutState,
                binding.ivCounterState,
                binding.ivCurbSideState
            )
            isVisiable(true, binding.ivDriveThruState)
            selectOrderPickupType = OrderPickupType.DRIVE_THRU

            checkStatus()

            initLastPayment()
            TrackUtil.checkoutType(TrackUtil.CheckOutType.DTPICKUP)
            // The drive-thru dialog is shown at most once per activity instance. The first time,
            // bags are toggled only from the dialog's callback. Later clicks toggle them at once.
            if(!isShowedDTDialog){
                DTPickUpDialogFragment.show(supportFragmentManager) {
                    toggleBags(true)
                }
                isShowedDTDialog = true
            }else {
                toggleBags(true)
            }
        }
    }

    /**
     * handles a click on add card
     */
    private fun onAddCardClick(view: View) {
        TrackUtil.checkoutAddNewCard()
        if (AuthenticationManager.isLoggedIn()) {
            // A missing view model or an unloaded card list counts as zero cards.
            val cardCount = orderCheckoutViewModel?.cardList?.value?.size ?: 0
            // At most three cards can be added. A fourth attempt shows a message popup instead.
            if (cardCount < 3) {
                CardAddActivity.start(this)
            } else {
                showMsgPopup()
            }
        } else {
            // The flag records that a login was started from adding a card.
            isToLogin = true
            showLoginDialog()
        }
    }

    /**
     *  handles the selection of a card in the card list
     */
    private fun onCardSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val card = adapter.getItem(position) as Card
        // A card with a null id is stored as an empty id.
        selectedCardId = card.cardId ?: ""
        // Every row is redrawn so the old selection is cleared along with the new one being
        // marked.
        adapter.notifyDataSetChanged()
        checkStatus()
    }

    /**
     * consumes the click without any action
     */
    private fun onEmptyClick(view: View) {
        // do nothing
    }

    /**
     * init bags with the plastic bag quantity set to one by default
     */
    private fun onBagsInitRequested() {
        initBags(
            isNeedToSetPlasticToOneByDefault = true
        )
    }

    /**
     *
     * show store details
     */
    private fun onStoreDetailsClick(view: View) {
        storeViewModel?.let {
            TrackUtil.mapSelectStoreDetails(it.rawStoreId, it.isFavorite().value ?: false, "store_card")
            val intent = Intent(this, StoreDetailsActivity::class.java)
            intent.putExtra("store",it.store)
            intent.putExtra("isFromStore",false)
            startActivity(intent)
        }
    }
    /**
     * manage favorite
     */
    private fun onFavoriteClick(view: View) {
        if (!AuthenticationManager.isLoggedIn()) {
            // This login request is tagged so the result can be traced back to the favorite
            // action.
            showLoginDialog(TAG_TO_LOGIN_FAVORITE)
        } else {
            storeViewModel?.toggleFavorite()
        }
    }

    /**
     *  open donation detail page
     */
    private fun onDonationDetailClick(view: View) {
        val intent = Intent(this@OrderCheckoutActivity, WebViewActivity::class.java)
        intent.putExtra("WEB_APP_TITLE", getString(R.string.donation_detail_title))
        intent.putExtra("webAppUrl", "https://www.restaurant.example/sustainability/local/donation/")
        startActivity(intent)
    }

    /**
     *  expand or collapse donation content
     */
    private fun onDonationExpandClick(view: View) {
        orderReviewBinding.donationInclude.let {
            // Each click flips the section based on whether it is currently visible.
            toggleDonationExpand(!it.llExpand.isVisible)
        }
    }

    internal fun initNationalLaunchBags(isNeedToSetNationalLaunchToOneByDefault: Boolean = false){
        // The cart is checked for bags before quantities and the bag view are refreshed.
        orderCheckoutViewModel?.checkBagsInCart()
        updateNationalLaunchBagsQuantity()

        orderCheckoutViewModel?.bagManager?.bagData?.let {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.initNationalLaunchBagView(it)
        }
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.apply {
            setNationalLaunchMinusClickListener{ tvQuantity, ivMinusQuantity, ivPlusQuantity ->
                orderCheckoutViewModel?.plasticNationalLaunchOrderItem?.let {
                    deductQuantity(tvQuantity, ivMinusQuantity, ivPlusQuantity, it, true,true)
                }
            }

            // The first handler adds a new bag item to the cart. The second raises the quantity of
            // an existing one.
            setNationalLaunchPlusClickListener({ tvQuantity, ivMinusQuantity ->

                orderCheckoutViewModel?.bagManager?.bagData?.nationalLaunch?.let {
                    addToCart(it) { orderItem, isAddSuccessful ->
                        orderCheckoutViewModel?.setPlasticNationalLaunchOrderItem(orderItem)
                        if (isAddSuccessful) {
                            tvQuantity.text = 1.toString()
                            ivMinusQuantity.isEnabled = true
                            updateNationalLaunchBagsQuantity()
                        }
                    }
                }
            }, {tvQuantity, ivMinusQuantity, ivPlusQuantity ->
                orderCheckoutViewModel?.plasticNationalLaunchOrderItem?.let {
                    addQuantity(tvQuantity, ivMinusQuantity, ivPlusQuantity, it, true)
                }
            })
        }
        // set the national launch bag quantity to one when requested
        setDefaultNationalLaunchBagQuantityIfNeeded(isNeedToSetNationalLaunchToOneByDefault)
    }

    private fun initOrderList() {
        // Nested scrolling is turned off so the list does not run its own nested scroll.
        orderReviewBinding.rvOrderList.isNestedScrollingEnabled = false
        orderListAdapter = OrderListAdapter()
        orderListAdapter?.bindToRecyclerView(orderReviewBinding.rvOrderList)
    }

    private fun initPayPayPromotion(payPay: PaymentConfig?) {
        payPay ?: return
        // The message follows the app language: Japanese when isJp(), English otherwise.
        val payPayDescription = if (LanguageManager.isJp()) payPay.jpMessage else payPay.enMessage
        // The promotion is hidden when the message is null or blank, or when shouldBeDisplayed()
        // is false.
        if (payPayDescription.isNullOrBlank() || !payPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.GONE
            return
        }
        orderReviewBinding.paymentMethodInclude.payPayPromotionLayout.visibility = View.VISIBLE
        orderReviewBinding.paymentMethodInclude.payPayPromotion.text = payPayDescription
        orderReviewBinding.paymentMethodInclude.payPayPromotionIcon.apply {
            // A null showIcon hides the icon, the same as false.
            visibility = if (payPay.showIcon == true) View.VISIBLE else View.GONE
        }
    }
}
