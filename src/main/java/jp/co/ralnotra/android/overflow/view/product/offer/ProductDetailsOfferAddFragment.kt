/*
 * Shows product details for an offer through the combo add screen. newInstance stores the offer in
 * the fragment arguments. bindModel reads it back, copies the store and menu from
 * productViewModel, binds a model with a width-sized image URL and flags the view model as an
 * offer. Adding to cart caches the offer in the shared cart.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import android.os.Bundle
import android.util.DisplayMetrics
import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsComboAddFragment
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsComboAddModel
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsFragment
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsMultipleViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart

class ProductDetailsOfferAddFragment : ProductDetailsComboAddFragment() {

    companion object {
        private const val PARAM_NAME_OFFER_PRODUCT_CODE = "PARAM_NAME_OFFER_PRODUCT_CODE"

        /**
         * Get a [ProductDetailsOfferAddFragment] instance.
         */
        fun newInstance(offer: Offer): ProductDetailsOfferAddFragment {
            val fragment = ProductDetailsOfferAddFragment()
            val args = Bundle()
            // The offer is stored as a Serializable, and bindModel reads it back under the same
            // key and casts it to Offer.
            args.putSerializable(PARAM_NAME_OFFER_PRODUCT_CODE, offer)
            fragment.arguments = args
            fragment.backStackTag = ProductDetailsFragment::class.simpleName ?: ""
            return fragment
        }
    }

    /**
     * Bind fragment data.
     */
    override fun bindModel() {
        // This cast is unchecked, so the inherited viewModel must be a
        // ProductDetailsMultipleViewModel or it throws.
        val viewModel = viewModel as ProductDetailsMultipleViewModel

        viewModel.mcdStore = productViewModel?.mcdStore
        viewModel.menu = productViewModel?.menu

        arguments?.also {
            val product = it.getSerializable(PARAM_NAME_OFFER_PRODUCT_CODE) as Offer
            // The image is requested as a square at the screen width in pixels, or 600 by 600 when
            // no activity is attached.
            val screenWidth = activity?.let {
                val displayMetrics = DisplayMetrics()
                it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            } ?: 600

            val url = product.getImageUrl(screenWidth, screenWidth)

            val detailModel = ProductDetailsComboAddModel(product, url, productViewModel?.mcdStore, productViewModel?.menu
                    ?: null)
            viewModel.isQuantityShowing.postValue(false)
            viewModel.bindData(detailModel)

            viewModel.isOffer = true
            viewModel.offer = product

            // Each true value from isAddToCart caches the offer again, and false values are
            // ignored.
            viewModel.isAddToCart?.observe(this) {
                if (it) {
                    Cart.sharedInstance().cacheOfferList(product)
                }
            }
        }
    }
}
