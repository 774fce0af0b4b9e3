/*
 * Shows an offer's combo for adding to the cart. newInstance stores the Offer in the arguments and
 * tags the back stack with ProductDetailsFragment's name. bindModel reads the offer back, sizes
 * its image to the screen width and feeds a combo model and the offer to the view model. It then
 * caches the offer in Cart whenever the add-to-cart flag emits true.
 */
package jp.co.ralnotra.android.view.mop.offerList

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display

import com.dorreria.orderandpay.sdk.stores.models.Offer

import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsComboAddFragment
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsComboAddModel
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsFragment
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultipleViewModel

class ProductDetailsOfferAddFragment : ProductDetailsComboAddFragment() {

    companion object {
        private const val PARAM_NAME_OFFER_PRODUCT_CODE = "PARAM_NAME_OFFER_PRODUCT_CODE"
        fun newInstance(offer: Offer): ProductDetailsOfferAddFragment {
            val fragment = ProductDetailsOfferAddFragment()
            val argument = Bundle()
            argument.putSerializable(PARAM_NAME_OFFER_PRODUCT_CODE, offer)
            fragment.arguments = argument
            // simpleName is nullable, so an empty tag is used when it is absent.
            fragment.setBackStackTag(ProductDetailsFragment::class.simpleName ?: "")
            return fragment
        }
    }

    override fun bindModel() {
        // newInstance is the only place shown that puts this key, so the fragment should be
        // created through it for the Offer to be found here.
        arguments?.let { bundle ->
            val offer = bundle.getSerializable(PARAM_NAME_OFFER_PRODUCT_CODE) as Offer
            // The width falls back to 600 pixels when no activity is attached. The same value is
            // passed as width and height, so a 1080-pixel screen requests a 1080×1080 image.
            val width: Int = activity?.let { currentActivity ->
                val outMetrics = DisplayMetrics()
                val display: Display = currentActivity.windowManager.defaultDisplay
                display.getMetrics(outMetrics)
                outMetrics.widthPixels
            } ?: 600
            val imageUrl = offer.getImageUrl(width, width)
            (viewModel as ProductDetailsMultipleViewModel).isQuantityShowing.postValue(false)
            viewModel.bindData(ProductDetailsComboAddModel(offer, imageUrl ?: ""))
            viewModel.setOffer(true)
            viewModel.setOffer(offer)

            (viewModel as ProductDetailsMultipleViewModel).isAddToCart?.observe(this) {
                if (it) {
                    Cart.sharedInstance().cacheOfferList(offer)
                }
            }
        }
    }

}
