/*
 * Shows the details screen for editing a combo that is already an order item, identified by its
 * order item id. bindModel first copies store, menu and product detail from the shared product
 * view model. It then binds an edit model built from the arguments, sets quantity visibility and
 * the offer flag, and refreshes the button status. Finally it relabels the bottom button as an
 * update and runs updateCancel. Bottom-button taps pass only when the button is enabled and the
 * device is online, and combo item taps pass only while the view model allows editing.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorreria.orderandpay.sdk.DorreriaOrderPay

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

open class ProductDetailsComboEditFragment :
    ProductDetailsMultipleFragment<ProductDetailsComboEditViewModel, FragmentPocProductDetailsBinding>() {

    companion object {
        private const val PARAM_NAME_COMBO_ORDER_ITEM_ID = "PARAM_NAME_COMBO_ORDER_ITEM_ID"
        private const val PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY = "PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY"
        private const val PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER = "PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER"

        fun newInstance(
            orderItemId: String,
            isEditQuantity: Boolean,
            isOffer: Boolean
        ): ProductDetailsComboEditFragment {
            val fragment = ProductDetailsComboEditFragment()
            val args = Bundle()
            args.putString(PARAM_NAME_COMBO_ORDER_ITEM_ID, orderItemId)
            args.putBoolean(PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY, isEditQuantity)
            args.putBoolean(PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER, isOffer)
            fragment.arguments = args

            fragment.backStackTag = ProductDetailsFragment::class.simpleName ?: ""
            return fragment
        }
    }

    override fun getViewModelClass() = ProductDetailsComboEditViewModel::class.java

    override fun bindModel() {
        viewModel.mcdStore = productViewModel?.mcdStore
        viewModel.menu = productViewModel?.menu
        viewModel.productDetail = productViewModel?.productDetail
        arguments?.let { bundle ->
            val orderItemId = bundle.getString(PARAM_NAME_COMBO_ORDER_ITEM_ID, "")
            val isEditQuantity = bundle.getBoolean(PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY)
            viewModel.bindData(
                ProductDetailsComboEditModel(
                    orderItemId = orderItemId,
                    isEditQuantity = isEditQuantity,
                    productdetail = productViewModel?.productDetail
                )
            )
            val isOffer = bundle.getBoolean(PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER)
            // The quantity selector shows only for non-offer items, e.g. isOffer true posts false.
            viewModel.isQuantityShowing.postValue(!isOffer)
            viewModel.isOffer = isOffer
            // Runs only after the model is bound and isOffer is set.
            viewModel.updateButtonStatusByCheckList()
        }
        // The label and cancel update run even when there are no arguments.
        binding.tvAddToOrder.text = getString(R.string.product_update)
        updateCancel()
    }

    override fun bindViews() {
        super.bindViews()
        binding.productDetailsTvSelectLabel.visibility = View.GONE
        binding.productDetialsFlContainerLayout.visibility = View.GONE
    }

    override fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int) {
        // Either a null list or a null entry at the position leaves the holder unbound.
        viewModel.multipleModel.comboItemList?.let {
            it[position]?.let { data ->
                (holder as ProductDetailsMultipleFragment<*, *>.ViewHolder).bind(data, position)
            }
        }
    }

    /**
     * A tap is dropped silently unless the status is not DISABLED and the connectivity check on
     * the SDK app context passes.
     */
    override fun onClickBottomButton() {
        if (viewModel.bottomButtonType
                .value != ProductDetailsButtonStatus.DISABLED && CommonUtils.checkForInternetConnectivity(
                DorreriaOrderPay.sharedInstance().app
            )
        ) {
            super.onClickBottomButton()
        }
    }

    /**
     * A non-editable item ignores taps entirely, with no feedback.
     */
    override fun onComboItemClicked(comboItemData: ComboItemData, position: Int, isGrill: Boolean?) {
        if (viewModel.isItemEditable) {
            super.onComboItemClicked(comboItemData, position, isGrill)
        }
    }
}
