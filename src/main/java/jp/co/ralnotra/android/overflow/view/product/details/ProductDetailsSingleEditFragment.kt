/*
 * Product details screen for changing the quantity of an item already in the cart. The factory
 * stores the item id in the arguments, and bindData passes it to the view model's loadData. The
 * bottom button asks the view model to write the new quantity back to the cart. When the view
 * model raises its finish event, the fragment goes to the cart screen.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.os.Bundle
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding

class ProductDetailsSingleEditFragment : ProductDetailsFragment<ProductDetailsSingleEditViewModel, FragmentPocProductDetailsBinding>() {

    override fun onDataReady() {
    }

    override fun getViewModelClass() = ProductDetailsSingleEditViewModel::class.java

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun onClickBottomButton() {
        viewModel.addToOrUpdateCart()
    }

    override fun bindData() {
        super.bindData()
        arguments?.let {
            // A missing id is passed on as an empty string rather than null.
            viewModel.loadData(it.getString(PARAM_NAME_EDIT_ORDER_ITEM_ID) ?: "")
        }
        viewModel.editEventFinishEvent.observe(this) {
            // The fragment goes to the cart only when contentIfNotHandled yields a value.
            it?.contentIfNotHandled?.let { _ ->
                goToCartScreen()
            }
        }
        loadImages()
    }

    companion object {
        const val PARAM_NAME_EDIT_ORDER_ITEM_ID = "PARAM_NAME_EDIT_ORDER_ITEM_ID"
        fun newInstance(editOrderItemId: String): ProductDetailsSingleEditFragment {
            val productDetailsSingleEditFragment = ProductDetailsSingleEditFragment()
            val args = Bundle()
            args.putString(PARAM_NAME_EDIT_ORDER_ITEM_ID, editOrderItemId)
            productDetailsSingleEditFragment.arguments = args
            productDetailsSingleEditFragment.backStackTag =
                ProductDetailsFragment::class.simpleName ?: ""
            return productDetailsSingleEditFragment
        }
    }
}
