/*
 * Product details screen backed by ProductDetailsAdditionEditModel, which it binds into the
 * layout's vm variable. Its factory puts an order item id and an edit-quantity flag into the
 * arguments bundle before the fragment is shown.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.os.Bundle
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding

class ProductDetailsAdditionEditFragment : ProductDetailsFragment<ProductDetailsAdditionEditModel, FragmentPocProductDetailsBinding>() {

    /**
     * Nothing extra happens here when data becomes ready.
     */
    override fun onDataReady() {
    }

    override fun getViewModelClass() = ProductDetailsAdditionEditModel::class.java

    override fun bindViewModel() {
        binding.vm = viewModel
    }
    companion object {
        private const val PARAM_NAME_ADDTIONAL_PRODUCT_ITEM_ID = "PARAM_NAME_ADDTIONAL_PRODUCT_ITEM_ID"
        private const val PARAM_NAME_ADDTIONAL_PRODUCT_IS_EDIT_QUANTITY = "PARAM_NAME_ADDTIONAL_PRODUCT_IS_EDIT_QUANTITY"
        /**
         * Sets backStackTag to the simple name of ProductDetailsFragment, or an empty string if
         * there is none. ProductDetailsSingleEditFragment sets the same tag, so both edit screens
         * share one back stack tag.
         */
        fun newInstance(orderItemId: String, isEditQuantity: Boolean): ProductDetailsAdditionEditFragment {
            val productDetailsAdditionEditFragment = ProductDetailsAdditionEditFragment()
            val args = Bundle()
            args.putString(PARAM_NAME_ADDTIONAL_PRODUCT_ITEM_ID, orderItemId)
            args.putBoolean(PARAM_NAME_ADDTIONAL_PRODUCT_IS_EDIT_QUANTITY, isEditQuantity)
            productDetailsAdditionEditFragment.arguments = args
            productDetailsAdditionEditFragment.backStackTag =
                ProductDetailsFragment::class.simpleName ?: ""
            return productDetailsAdditionEditFragment
        }
    }
}
