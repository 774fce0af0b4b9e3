/*
 * Builds a combo model for an offer whose combo product is already in hand, seeding it into the
 * parent model at construction so a later data request can skip the server.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class ProductDetailsClrComboModel(
    offer: Offer,
    product: ProductCombo,
    offerImageUrl: String?,
    mcdStore: McdApi.Store?,
    menu: Menu?,
    detail: ProductDetail?
) :
    ProductDetailsComboAddModel(
        offer = offer,
        offerImageUrl = offerImageUrl,
        mcdStore = mcdStore,
        menu = menu,
        detail = detail
    ) {

    /**
     * Both fields receive the same combo before any request runs.
     */
    init {
        this.product = product
        comboFromServer = product
    }

    override fun requestComboDataFromServer() {
        // When the parent reports the combo initialized, items are rebuilt locally and the
        // finished event fires as if a call had completed; otherwise the parent's server request
        // runs.
        if (isComboInitialized) {
            updateItems()
            callUiWhenApiCallFinishedEvent()
        } else {
            super.requestComboDataFromServer()
        }
    }

}
