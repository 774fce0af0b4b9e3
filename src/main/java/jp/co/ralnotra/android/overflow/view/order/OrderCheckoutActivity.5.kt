package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class OrderCheckoutActivity : BaseAppCompatActivity(),
    MMRCheckoutViewModelDelegate {

    lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding
    private var selectOrderPickupType: OrderPickupType? = null
    private var isShowCurbsideHintDialog = false

    /**
     * Each pickup handler clears the selected state and hides the check icon on the other four
     * options, so only one option is ever marked.
     */
    private fun onTakeOutClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.tableDeliveryLayout,
                root.receiveCounterLayout,
                root.curbsideLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.takeOutLayout)
            root.apply {
                isVisiable(
                    false,
                    ivTableDeliveryState,
                    ivCounterState,
                    ivCurbSideState,
                    ivDriveThruState
                )
                isVisiable(true, ivTakeOutState)
            }
        }

        // The new type is stored before checkStatus and initLastPayment run, so both are called
        // after it changes.
        selectOrderPickupType = OrderPickupType.TAKE_OUT
        checkStatus()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.TAKEOUT)
        initLastPayment()

        // Bags are switched on for take-out and curbside and off for both eat-in types.
        toggleBags(true)
    }

    private fun onTableServiceClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.takeOutLayout,
                root.receiveCounterLayout,
                root.curbsideLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.tableDeliveryLayout)
            root.apply {
                isVisiable(
                    false,
                    ivTakeOutState,
                    ivCounterState,
                    ivCurbSideState,
                    ivDriveThruState
                )
                isVisiable(true, ivTableDeliveryState)
            }
        }

        selectOrderPickupType = OrderPickupType.EAT_IN_TABLE_SERVICE
        checkStatus()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.TABLE)
        initLastPayment()

        // Eat-in types turn bags off.
        toggleBags(false)
    }

    private fun onCounterClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.tableDeliveryLayout,
                root.takeOutLayout,
                root.curbsideLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.receiveCounterLayout)
            root.apply {
                isVisiable(false, ivTableDeliveryState, ivTakeOutState, ivCurbSideState, ivDriveThruState)
                isVisiable(true, ivCounterState)
            }
        }

        selectOrderPickupType = OrderPickupType.EAT_IN_FRONT_COUNTER
        checkStatus()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.COUNTER)
        initLastPayment()

        toggleBags(false)
    }

    private fun onCurbsideClick(view: View) {
        orderReviewBinding.pickUpTypeLayoutInclude.also { root ->
            setViewIsSelected(
                false,
                root.tableDeliveryLayout,
                root.takeOutLayout,
                root.receiveCounterLayout,
                root.dtLayout
            )
            setViewIsSelected(true, root.curbsideLayout)
            root.apply {
                isVisiable(
                    false,
                    ivTableDeliveryState,
                    ivTakeOutState,
                    ivCounterState,
                    ivDriveThruState
                )
                isVisiable(true, ivCurbSideState)
            }
        }

        // Unlike the other pickup handlers, initLastPayment runs here before the tracking call.
        selectOrderPickupType = OrderPickupType.CURB_SIDE
        checkStatus()
        initLastPayment()
        TrackUtil.checkoutType(TrackUtil.CheckOutType.CURBSIDE)
        // When the curbside hint dialog is due, bags are left unchanged here and the dialog is
        // shown instead.
        if (isShowCurbsideHintDialog) {
            showCurbsideFulfillmentDialog()
        } else {
            toggleBags(true)
        }
    }

    private fun onGooglePayClick(view: View) {
        // The payment type is only selected and tracked inside the callback passed to
        // checkDonationDialog.
        checkDonationDialog {
            OrderPaymentType.GOOGLE_PAY.let { orderPaymentType ->
                trackAddPaymentType(orderPaymentType)
                selectedGooglePay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(orderPaymentType)
            }
        }
    }

    private fun onAuPayClick(view: View) {
        checkDonationDialog {
            OrderPaymentType.AU_PAY.let { orderPaymentType ->
                trackAddPaymentType(orderPaymentType)
                selectedAuPay()
                checkStatus()
                TrackUtil.checkoutSelectPaymentType(orderPaymentType)
            }

        }
    }

    private fun onOrderItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var rawItem = adapter.getItem(position)
        // The cast throws a ClassCastException if the adapter holds anything other than an
        // OrderItem at this position.
        var item: OrderItem = rawItem as OrderItem
        // The lookup returns null when the row's view is not available, and then plus and minus do
        // nothing.
        var tvQuantity =
            adapter.getViewByPosition(orderReviewBinding.rvOrderList, position, R.id.tvQuantity)
                    as? TextView
        // True only when this row has an order price view that is a TextView.
        val isBundle =
            adapter.getViewByPosition(orderReviewBinding.rvOrderList, position, R.id.tvOrderPrice) is TextView
        val ivPlusQuantity =
            adapter.getViewByPosition(
                orderReviewBinding.rvOrderList,
                position,
                R.id.ivPlusQuantity
            ) as? ImageView

        when (view.id) {
            R.id.ivMinusQuantity -> tvQuantity?.let {
                deductQuantity(
                    it,
                    null,
                    ivPlusQuantity,
                    item
                )
            }
            R.id.ivPlusQuantity -> tvQuantity?.let {
                addQuantity(
                    it,
                    null,
                    ivPlusQuantity,
                    item
                )
            }
            R.id.btnEditCombo -> {
                // Nothing opens when the item has no product.
                item.product?.also { product ->
                    if (product is ProductCombo) {
                        ProductDetailsActivity.startComboEdit(
                            this@OrderCheckoutActivity,
                            item.id,
                            false,
                            OverFlowCache.apiStore
                        )
                    } else {
                        // A plain product with additional choices or options opens the addition
                        // editor, and any other product opens the single editor.
                        if (product is Product && (product.additionalChoices.isNotEmpty() || product.options.isNotEmpty())) {
                            ProductDetailsActivity.startAddition(
                                activity = this@OrderCheckoutActivity,
                                itemChoiceName = item.id,
                                productName = "",
                                storeId = OverFlowCache.apiStore
                            )
                        } else {
                            ProductDetailsActivity.startSingleEdit(
                                this@OrderCheckoutActivity,
                                item.id,
                                OverFlowCache.apiStore
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun start(
            context: Context?,
            store: McdApi.Store?,
            menu: Menu?,
        ) {
            // With no context the call returns without starting anything.
            if (context == null) return
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            // The store is passed as serialized bytes under "PARAM_NAME_STORE" only when it is not
            // null, and the menu is not put in the intent.
            store?.apply {
                intent.putExtra("PARAM_NAME_STORE", this.toByteArray())
            }
            context.startActivity(intent)
        }
    }
}
