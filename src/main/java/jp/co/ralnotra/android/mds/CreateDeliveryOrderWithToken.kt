/*
 * Submits a delivery order through the repository and sends the outcome back to the checkout view
 * model. On success it caches the order and the delivery config, stores the order on the view
 * model and starts authorisation. On failure with network error code 24 while isRetry is true, it
 * asks the view model to create the order again, passing false as the last argument. Every other
 * failure is reported through handlePaymentResult.
 */
package jp.co.ralnotra.android.mds

import android.view.View

import com.dorreria.orderandpay.sdk.commons.remote.MopError

import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results

/**
 * createDeliveryOrderWithToken
 * @param mdsStore store
 * @param orderInput order to create
 * @param deliveryCheckoutViewModel deliveryCheckoutViewModel
 * @param isRetry whether the order may be created again after error code 24
 * @param button button
 * @param cardId cardId
 * @param googlePayToken token
 */
suspend fun createDeliveryOrderWithToken(
    mdsStore: McdApi.Store,
    orderInput: McdOrder.CreateOrderInput,
    deliveryCheckoutViewModel: DeliveryCheckoutViewModel,
    isRetry: Boolean,
    button: View,
    cardId: String,
    googlePayToken: String?
) {
    val result = DeliveryOrderRepository.createOrder(mdsStore, orderInput)
    when (result) {
        is Results.Success -> {
            Cart.sharedInstance().cacheHasHappyMeal(true)
            val order = (result.data as McdOrder.CreateOrderOutput).order
            deliveryCheckoutViewModel.mdsConfig?.let { config ->
                config.hasDeliveryFeeCoupon = Cart.sharedInstance().hasDeliveryFeeCoupon()
                OverFlowCache.saveDeliveryOrderConfig(config)
            }

            // The order is cached and set on the view model before doAuthoriseOrder is called.
            OverFlowCache.saveDeliveryOrder(order)
            deliveryCheckoutViewModel.mcdOrder = order
            deliveryCheckoutViewModel.doAuthoriseOrder()
        }
        is Results.Failure -> {
            if (result.error is Errors.NetworkError && result.error.code == 24 && isRetry) {
                // A null Google Pay token becomes an empty string for the new attempt.
                deliveryCheckoutViewModel.createOrder(button, cardId, googlePayToken.orEmpty(), false)
            } else {
                // The error description is passed only for NetworkError; any other error type
                // gives null.
                deliveryCheckoutViewModel.handlePaymentResult(DeliveryCheckoutResult.error, MopError(result.error, null, (result.error as? Errors.NetworkError)?.desc))
            }
        }
    }
}
