/*
 * Routes the user to the right delivery screen and checks the server for cancellation first. For
 * an authorized cached delivery order, it asks the server for the order's status. A cancelled or
 * refunded order then gets a dialog that clears the local delivery state. Any other status, or a
 * failed request, opens the check-in screen. Without an authorized order, the checkout screen
 * opens instead.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.co.ralnotra.android.event.mds.CloseMdsDelayPopupEvent
import jp.co.ralnotra.android.event.mds.RefreshPendingOrderEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdOrder

import org.greenrobot.eventbus.EventBus

object DeliveryOrderManager {
    /**
     * With a null fragmentManager nothing happens, and the caller's completion handler is not run
     * either. Any open delay popup is closed before the dialog appears.
     */
    private fun showCanceledOrRefundedDialog(fragmentManager: FragmentManager?, isRefunded: Boolean) {
        fragmentManager?.let {
            EventBus.getDefault().post(CloseMdsDelayPopupEvent())
            OrderCanceledDialogFragment.Companion.show(it, isRefunded, object : OrderCanceledDialogFragment.OnButtonClickListener {
                override fun ok() {
                    // Clearing the cart, dropping the cached order and then posting the refresh
                    // event lets listeners reload pending orders without the old one.
                    Cart.sharedInstance().clearMdsCart()
                    OverFlowCache.removeDeliveryOrder()
                    EventBus.getDefault().post(RefreshPendingOrderEvent())
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    fun checkOrderIsCancelledOrRefunded(fragmentManager: FragmentManager?, completionHandler: () -> Unit) {
        val deliveryOrder = OverFlowCache.deliveryOrder
        val token = deliveryOrder?.orderToken
        val store = OverFlowCache.apiStore4Delivery
        if (token != null && store != null) {
            val input = McdOrder.GetDeliveryUpdateInput.newBuilder()
                .setOrderToken(token)
                .build()

            DeliveryOrderRepository.getDeliveryUpdate(store, input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ output ->
                    val consumerViewStatus = output.deliveryOrderStatus.consumerViewStatus
                    when (consumerViewStatus) {
                        McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED -> showCanceledOrRefundedDialog(fragmentManager, false)
                        McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED -> showCanceledOrRefundedDialog(fragmentManager, true)
                        else -> completionHandler()
                    }
                }, {
                    completionHandler()
                })

        }
    }

    fun toOrderPage(activity: Activity?, fragmentManager: FragmentManager?, isFromDeeplink: Boolean? = false) {
        val config = OverFlowCache.deliveryOrderConfig
        if (config != null && config.isAuthorized) {
            checkOrderIsCancelledOrRefunded(fragmentManager) {
                activity?.let {
                    val intent = Intent(activity, DeliveryCheckInActivity::class.java)
                    intent.putExtra("delivery_order_opening_from_link", isFromDeeplink)
                    // A negative request code makes startActivityForResult behave like
                    // startActivity, so no result comes back.
                    activity.startActivityForResult(intent, -1)
                }
            }
        } else {
            activity?.let {
                // fromHomeBanner is false only for a deep link that continues an order from the
                // payment provider page. For example, isFromDeeplink = true with the flag set
                // gives false.
                val fromHomeBanner = isFromDeeplink != true || !MyApplication.isContinueMDSOrderFromPaymentProviderPage
                if (MyApplication.isContinueMDSOrderFromPaymentProviderPage) {
                    // The flag is consumed here, so the next entry is treated as coming from the
                    // home banner.
                    MyApplication.isContinueMDSOrderFromPaymentProviderPage = false
                }

                val intent = Intent(activity, DeliveryCheckoutActivity::class.java)
                intent.putExtra("from_home_banner", fromHomeBanner)
                activity.startActivityForResult(intent, -1)
            }
        }
    }
}
