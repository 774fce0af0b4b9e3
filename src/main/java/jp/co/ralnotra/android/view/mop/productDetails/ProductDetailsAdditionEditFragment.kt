/*
 * Opens the product-details screen to edit an existing cart item, backed by
 * ProductDetailsAdditionEditModel. newInstance puts the order item id and an edit-quantity flag in
 * the fragment arguments. onDataReady does nothing here.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.os.Bundle
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding

class ProductDetailsAdditionEditFragment :
    ProductDetailsFragment<ProductDetailsAdditionEditModel, FragmentProductDetailsBinding>() {

    companion object {
        private const val PARAM_NAME_ADDTIONAL_PRODUCT_ITEM_ID =
            "PARAM_NAME_ADDTIONAL_PRODUCT_ITEM_ID"
        private const val PARAM_NAME_ADDTIONAL_PRODUCT_IS_EDIT_QUANTITY =
            "PARAM_NAME_ADDTIONAL_PRODUCT_IS_EDIT_QUANTITY"

        fun newInstance(orderItemId: String, isEditQuantity: Boolean) =
            ProductDetailsAdditionEditFragment().apply {
                val bundle = Bundle()
                bundle.putString(PARAM_NAME_ADDTIONAL_PRODUCT_ITEM_ID, orderItemId)
                bundle.putBoolean(PARAM_NAME_ADDTIONAL_PRODUCT_IS_EDIT_QUANTITY, isEditQuantity)
                arguments = bundle
                // The back-stack tag is the base fragment's simple name, the same tag
                // ProductDetailsComboAddFragment uses.
                setBackStackTag(ProductDetailsFragment::class.simpleName.orEmpty())
            }
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun getViewModelClass(): Class<ProductDetailsAdditionEditModel> = ProductDetailsAdditionEditModel::class.java

    override fun onDataReady() {
    }


}
