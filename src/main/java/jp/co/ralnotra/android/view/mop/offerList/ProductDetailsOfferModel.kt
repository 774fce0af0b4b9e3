/*
 * Turns an offer into a cart combo by fetching the offer's combo from the server.
 * requestComboDataFromServer builds an OfferRequest from the offer's fields. On success it stores
 * comboFromServer, refreshes the items and signals the UI. On failure it hides the spinner and
 * shows any message. getOrderItemForCart works only after the combo has been loaded.
 */
package jp.co.ralnotra.android.view.mop.offerList

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.OfferRequest
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsComboAddModel

class ProductDetailsOfferModel : ProductDetailsComboAddModel(0) {

    /**
     * Returns null until comboFromServer is initialized, so callers must handle the case before
     * the request succeeds. The item is built with price 0.0 and isRepeatable defaulting to false.
     */
    override fun getOrderItemForCart(quantity: Int): OrderItem? = if (!isComboInitialized()) {
        null
    } else {
        OrderItem(
            quantity,
            0.0,
            offer?.isRepeatable ?: false,
            offer?.id,
            offer?.offerInstanceUniqueId ?: null,
            false, comboFromServer.code, getProductName(), getSubCartItems(), true, comboFromServer,
            offer, null, null)
    }

    override fun requestComboDataFromServer() {
        showLoadingSpinnerByEvent()
        // When offer is null, the request falls back to id 0, code 0 and an empty name.
        val offerRequest = OfferRequest.newInstance(
            offer?.id ?: 0, offer?.code ?: 0, offer?.name ?: "", offerImageUrl)
        DorreriaOrderPay.sharedInstance().storesProvider.getOfferCombo(
            Cart.sharedInstance().selectedStore.id,
            offerRequest,
            object : CallBackResult {
                override fun success(data: Any?) {
                    comboFromServer = data as ProductCombo
                    updateItems()
                    // Unlike failure, this path does not call hideLoadingSpinnerByEvent itself.
                    callUiWhenApiCallFinishedEvent()
                }

                override fun failure(error: MopError) {
                    hideLoadingSpinnerByEvent()
                    val errorMessage = error.message
                    // A null error message hides the spinner but shows no dialog.
                    if (errorMessage != null) {
                        showErrorDialog(errorMessage)
                    }
                }
            }
        )
    }
}
