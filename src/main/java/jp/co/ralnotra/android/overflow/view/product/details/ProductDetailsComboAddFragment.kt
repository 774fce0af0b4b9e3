/*
 * Shows the details screen for adding a combo to the order, either as a plain combo product, as an
 * offer, or as an offer with its combo already supplied. Factory methods store their inputs in the
 * fragment's argument Bundle, and bindModel reads those arguments back to pick one path. Each path
 * builds the matching model and hands it to the shared view model through bindData. The two offer
 * paths also resolve an image URL sized to the screen and register a cart-caching observer. List
 * rows are bound from the view model's combo item list as the parent's RecyclerView asks for them.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.overflow.model.ComboItemData

open class ProductDetailsComboAddFragment: ProductDetailsMultipleFragment<ProductDetailsMultipleViewModel, FragmentPocProductDetailsBinding>() {

    companion object {
        private const val PARAM_NAME_COMBO_PRODUCT_CODE = "PARAM_NAME_COMBO_PRODUCT_CODE"
        private const val PARAM_NAME_COMBO_PRODUCT = "PARAM_NAME_COMBO_PRODUCT"
        private const val PARAM_NAME_COMBO_OFFER = "PARAM_NAME_COMBO_OFFER"
        private const val PARAM_NAME_IS_CLR = "PARAM_NAME_IS_CLR"

        fun newInstance(comboCode: Int, product: ProductCombo): ProductDetailsComboAddFragment {
            val fragment = ProductDetailsComboAddFragment()
            val args = Bundle()
            args.putInt(PARAM_NAME_COMBO_PRODUCT_CODE, comboCode)
            args.putSerializable(PARAM_NAME_COMBO_PRODUCT, product)
            fragment.arguments = args

            // simpleName is nullable in Kotlin, so an empty tag is the fallback.
            fragment.backStackTag = ProductDetailsFragment::class.simpleName ?: ""
            return fragment
        }

        fun newInstance(offer: Offer): ProductDetailsComboAddFragment {
            val fragment = ProductDetailsComboAddFragment()
            val args = Bundle()
            args.putSerializable(PARAM_NAME_COMBO_OFFER, offer)
            fragment.arguments = args

            fragment.backStackTag = ProductDetailsFragment::class.simpleName ?: ""
            return fragment
        }
        fun newInstanceForClr(offer: Offer, combo: ProductCombo): ProductDetailsComboAddFragment {
            val fragment = ProductDetailsComboAddFragment()
            val args = Bundle()
            args.putSerializable(PARAM_NAME_COMBO_OFFER, offer)
            args.putSerializable(PARAM_NAME_COMBO_PRODUCT, combo)
            // Without this flag, bindModel treats the bundle as a plain offer even though a combo
            // product is present.
            args.putBoolean(PARAM_NAME_IS_CLR, true)
            fragment.arguments = args

            fragment.backStackTag = ProductDetailsFragment::class.simpleName ?: ""
            return fragment
        }
    }

    override fun getViewModelClass() = ProductDetailsMultipleViewModel::class.java

    /**
     * Branches are checked in order: a CLR flag with a combo product wins, then any offer key,
     * else a plain combo. For example, newInstanceForClr goes to initClrOffer, newInstance(offer)
     * goes to initOffer, and newInstance(code, product) goes to initCombo. With no arguments
     * nothing is bound.
     */
    override fun bindModel() {
        viewModel.mcdStore = productViewModel?.mcdStore
        viewModel.menu = productViewModel?.menu
        arguments?.let { bundle ->
            if (bundle.getBoolean(
                    PARAM_NAME_IS_CLR,
                    false
                ) && bundle.containsKey(PARAM_NAME_COMBO_PRODUCT)
            ) {
                initClrOffer(bundle)
            } else if (bundle.containsKey(PARAM_NAME_COMBO_OFFER)) {
                initOffer(bundle)
            } else {
                initCombo(bundle)
            }
        }
    }

    private fun initCombo(bundle: Bundle) {
        // The non-null cast requires the product key to be present; a missing key makes
        // getSerializable return null and the cast throw.
        val comboProductObj = bundle.getSerializable(PARAM_NAME_COMBO_PRODUCT) as ProductCombo
        viewModel.currentComboProduct.value = comboProductObj
        // getInt yields 0 if the code key is absent.
        val code = bundle.getInt(PARAM_NAME_COMBO_PRODUCT_CODE)
        val product = bundle.getSerializable(PARAM_NAME_COMBO_PRODUCT) as ProductCombo

        viewModel.bindData(
            ProductDetailsComboAddModel(
                code, product, productViewModel?.mcdStore,
                productViewModel?.menu, productViewModel?.productDetail
            )
        )
    }

    private fun initOffer(bundle: Bundle) {
        val offer = bundle.getSerializable(PARAM_NAME_COMBO_OFFER) as Offer
        // Falls back to 600 pixels when the fragment has no activity to measure.
        val screenWidth = activity?.let {
            val displayMetrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        } ?: 600
        val offerImageUrl =
            try {
                // Values starting with "http" are used as-is; otherwise a sized URL is built with
                // the width for both dimensions, e.g. 1080 gives getImageUrl(1080, 1080). Any
                // exception leaves the URL null.
                if (offer.image.startsWith("http"))
                    offer.image
                else
                    offer.getImageUrl(screenWidth, screenWidth)
            } catch (ex: Exception) {
                null
            }

        // postValue is delivered asynchronously, so the quantity selector hides on a later
        // main-thread pass.
        viewModel.isQuantityShowing.postValue(false)
        viewModel.bindData(
            ProductDetailsComboAddModel(
                offer,
                offerImageUrl,
                productViewModel?.mcdStore,
                productViewModel?.menu
            )
        )

        offer.let {
            viewModel.isOffer = true
            viewModel.offer = offer

            // The observer is tied to this fragment's lifecycle; every true emission caches the
            // offer in the shared cart again.
            viewModel.isAddToCart.observe(this) { isAdsClicked ->
                if (isAdsClicked) {
                    jp.co.ralnotra.android.view.mop.Cart.Cart.sharedInstance()
                        .cacheOfferList(offer)
                }
            }

        }
    }

    /**
     * Mirrors initOffer, but also publishes the supplied combo and binds a model that already
     * holds it, along with the current product detail.
     */
    private fun initClrOffer(bundle: Bundle) {
        val offer = bundle.getSerializable(PARAM_NAME_COMBO_OFFER) as Offer
        val combo = bundle.getSerializable(PARAM_NAME_COMBO_PRODUCT) as ProductCombo
        val screenWidth = activity?.let {
            val displayMetrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        } ?: 600
        val offerImageUrl =
            try {
                if (offer.image.startsWith("http"))
                    offer.image
                else
                    offer.getImageUrl(screenWidth, screenWidth)
            } catch (ex: Exception) {
                null
            }
        // Set synchronously through value, so this must run on the main thread, and it happens
        // before bindData.
        viewModel.currentComboProduct.value = combo
        viewModel.isQuantityShowing.postValue(false)
        viewModel.bindData(
            ProductDetailsClrComboModel(
                offer = offer,
                product = combo,
                offerImageUrl = offerImageUrl,
                mcdStore = productViewModel?.mcdStore,
                menu = productViewModel?.menu,
                detail = productViewModel?.productDetail
            )
        )

        offer.let {
            viewModel.isOffer = true
            viewModel.offer = offer

            viewModel.isAddToCart.observe(this) { isAdsClicked ->
                if (isAdsClicked) {
                    jp.co.ralnotra.android.view.mop.Cart.Cart.sharedInstance()
                        .cacheOfferList(offer)
                }
            }

        }
    }

    /**
     * Runs after the parent setup so these two views stay hidden for combos.
     */
    override fun bindViews() {
        super.bindViews()
        binding.productDetailsTvSelectLabel.visibility = View.GONE
        binding.productDetialsFlContainerLayout.visibility = View.GONE
    }

    /**
     * A null entry at the position leaves the holder unbound; the cast assumes the parent created
     * its own ViewHolder type.
     */
    override fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int) {
        val comboItemData: ComboItemData? = viewModel.multipleModel.comboItemList[position]
        comboItemData?.let {
            (holder as ProductDetailsMultipleFragment<*, *>.ViewHolder).bind(it, position)
        }
    }

}
