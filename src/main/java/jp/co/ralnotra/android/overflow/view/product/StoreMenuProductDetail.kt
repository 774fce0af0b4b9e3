/*
 * After a half-second wait, opens product detail from the store menu activity, preferring the view
 * model's chosen size product, then records the plastic-bag prompt and clears that one-shot
 * selection.
 */
package jp.co.ralnotra.android.overflow.view.product

import com.dorreria.orderandpay.sdk.stores.models.Product
import kotlinx.coroutines.delay

suspend fun StoreMenuActivity.showProductDetailAfterDelay(product: Product?) {
        // Introduce a delay of 500ms before navigating to the product detail
        delay(500)
                
        val shouldShowPlasticDialog: Boolean = viewModel?.shouldShowPlasticDialog() ?: false
        
        val currentProduct: Product? = viewModel?.currentSelectedOptionSizeProduct ?: product

        // Requires either the view model's product or the argument to be non-null.
        toDetail(currentProduct!!, mdsConfig?.isImmediateOrder == true, shouldShowPlasticDialog)

        if(shouldShowPlasticDialog){
            viewModel?.markHasShowPlasticBag()
        }

        viewModel?.currentSelectedOptionSizeProduct = null
 }
