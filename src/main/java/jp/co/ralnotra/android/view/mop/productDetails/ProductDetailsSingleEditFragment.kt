/*
 * Shows a screen that edits the quantity of an existing cart item. newInstance puts the item id
 * into the arguments, bindData hands it to the view model's loadData, and the bottom button calls
 * addToOrUpdateCart. When the view model posts editEventFinishEvent with content still available,
 * the fragment goes to the cart screen.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.os.Bundle

import androidx.lifecycle.Observer

import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding

class ProductDetailsSingleEditFragment : ProductDetailsFragment<ProductDetailsSingleEditViewModel, FragmentProductDetailsBinding>() {
    override fun getViewModelClass() = ProductDetailsSingleEditViewModel::class.java

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun onDataReady() {
    }

    override fun onClickBottomButton() {
        viewModel.addToOrUpdateCart()
    }

    override fun bindData() {
        super.bindData()
        arguments?.let {
            // A missing id is passed on as an empty string rather than skipped.
            viewModel.loadData(it.getString(PARAM_NAME_EDIT_ORDER_ITEM_ID) ?: "")
        }

        viewModel.editEventFinishEvent.observe(this, Observer {
            if (it != null) {
                if (it.contentIfNotHandled != null) {
                    goToCartScreen()
                }
            }
        })
        loadImages()
    }

    companion object {
        const val PARAM_NAME_EDIT_ORDER_ITEM_ID = "PARAM_NAME_EDIT_ORDER_ITEM_ID"
        fun newInstance(editOrderItemId: String): ProductDetailsSingleEditFragment {
            val fragment = ProductDetailsSingleEditFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_NAME_EDIT_ORDER_ITEM_ID, editOrderItemId)
            fragment.arguments = bundle
            // The tag is the parent class's simple name, or empty if none is available.
            fragment.setBackStackTag(ProductDetailsFragment::class.simpleName ?: "")
            return fragment
        }
    }
}
