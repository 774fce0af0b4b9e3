/*
 * Shows combo-product or offer details through the shared ProductDetailsMultipleViewModel.
 * bindModel chooses a path by argument key, and the offer key takes priority over the combo key.
 * Each path wraps its data in ProductDetailsComboAddModel and passes it to viewModel.bindData. The
 * offer path also hides quantity, marks the view model as an offer, and caches the offer in the
 * Cart whenever isAddToCart emits true.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.models.ComboItemData

open class ProductDetailsComboAddFragment :
    ProductDetailsMultipleFragment<ProductDetailsMultipleViewModel, FragmentProductDetailsBinding>() {

    override fun getViewModelClass(): Class<ProductDetailsMultipleViewModel> = ProductDetailsMultipleViewModel::class.java

    override fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds the combo item at this position; if the list has no item there, the holder is left
        // unbound.
        viewModel.multipleModel.comboItemList.get(position)?.let { comboItem ->
            (holder as ProductDetailsMultipleFragment<*, *>.ViewHolder).bind(comboItem, position)
        }
    }

    override fun bindViews() {
        super.bindViews()
        // The select label and container layout are hidden for combos and offers.
        binding.productDetailsTvSelectLabel.visibility = View.GONE
        binding.productDetialsFlContainerLayout.visibility = View.GONE
    }

    override fun bindModel() {
        // Without arguments nothing is bound.
        arguments?.let { bundel ->
            if (bundel.containsKey(PARAM_NAME_COMBO_OFFER)) {
                initOffer(bundel)
            } else if (bundel.containsKey(PARAM_NAME_COMBO_PRODUCT)) {
                initCombo(bundel)
            }
        }
    }

    private fun initCombo(bundel: Bundle) {

        val combo = bundel.getSerializable(PARAM_NAME_COMBO_PRODUCT) as ProductCombo
        // The combo is read twice: once for the currentComboProduct LiveData and again for the
        // model.
        viewModel.currentComboProduct.value = combo

        val comboCode: Int = bundel.getInt(PARAM_NAME_COMBO_PRODUCT_CODE)
        val comboProduct: ProductCombo = bundel.getSerializable(PARAM_NAME_COMBO_PRODUCT) as ProductCombo
        viewModel.bindData(ProductDetailsComboAddModel(comboCode, comboProduct))
    }

    private fun initOffer(bundel: Bundle) {

        val offer = bundel.getSerializable(PARAM_NAME_COMBO_OFFER) as Offer
        // Requests a square image as wide as the screen in pixels, falling back to 600 when no
        // activity is attached; an offer with no image gets an empty URL.
        val size = activity?.let {
            val metrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        } ?: 600
        val imgUrl = offer.getImageUrl(size, size) ?: ""
        viewModel.isQuantityShowing.postValue(false)
        viewModel.bindData(ProductDetailsComboAddModel(offer, imgUrl))
        // Calls both setOffer overloads, first the flag and then the offer itself.
        viewModel.setOffer(true)
        viewModel.setOffer(offer)

        // The observer is tied to this fragment's lifecycle, and each true emission caches the
        // offer again.
        viewModel.isAddToCart.observe(this) {
            if (it) {
                Cart.sharedInstance().cacheOfferList(offer)
            }
        }
    }


    companion object {
        private const val PARAM_NAME_COMBO_PRODUCT = "PARAM_NAME_COMBO_PRODUCT"
        private const val PARAM_NAME_COMBO_PRODUCT_CODE = "PARAM_NAME_COMBO_PRODUCT_CODE"
        private const val PARAM_NAME_COMBO_OFFER = "PARAM_NAME_COMBO_OFFER"

        /**
         * The combo path stores the combo code and the serializable combo.
         */
        fun newInstance(comboCode: Int, product: ProductCombo) =
            ProductDetailsComboAddFragment().apply {
                val bundle = Bundle()
                bundle.putInt(PARAM_NAME_COMBO_PRODUCT_CODE, comboCode)
                bundle.putSerializable(PARAM_NAME_COMBO_PRODUCT, product)
                arguments = bundle
                setBackStackTag(ProductDetailsFragment::class.simpleName.orEmpty())
            }

        /**
         * The offer path stores only the serializable offer, which bindModel checks first.
         */
        fun newInstance(offer: Offer) = ProductDetailsComboAddFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(PARAM_NAME_COMBO_OFFER, offer)
            arguments = bundle
            setBackStackTag(ProductDetailsFragment::class.simpleName.orEmpty())
        }
    }
}
