package jp.co.ralnotra.android.view.mop.productDetails

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

open class ProductDetailsComboEditFragment : ProductDetailsMultipleFragment<ProductDetailsComboEditViewModel, FragmentProductDetailsBinding>() {
    companion object {
        private const val PARAM_NAME_COMBO_ORDER_ITEM_ID = "PARAM_NAME_COMBO_ORDER_ITEM_ID"
        private const val PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY = "PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY"
        private const val PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER = "PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER"

        /**
         * backStackTag uses ProductDetailsFragment's name rather than this class's name.
         */
        fun newInstance(orderItemId:String, isEditQuantity: Boolean, isOffer: Boolean): ProductDetailsComboEditFragment {
            val fragment = ProductDetailsComboEditFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_NAME_COMBO_ORDER_ITEM_ID, orderItemId)
            bundle.putBoolean(PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY, isEditQuantity)
            bundle.putBoolean(PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER, isOffer)
            fragment.arguments = bundle
            fragment.backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            return fragment
        }
    }

    override fun getViewModelClass(): Class<ProductDetailsComboEditViewModel> = ProductDetailsComboEditViewModel::class.java

    override fun bindModel() {
        arguments?.let {
            // A missing order item id becomes an empty string.
            viewModel.bindData(ProductDetailsComboEditModel(it.getString(PARAM_NAME_COMBO_ORDER_ITEM_ID, ""), it.getBoolean(PARAM_NAME_COMBO_ORDER_IS_EDIT_QUANTITY)))
            // The quantity control is hidden when an offer is being edited.
            viewModel.isQuantityShowing.postValue(!it.getBoolean(PARAM_NAME_COMBO_ORDER_EDIT_IS_OFFER))
            viewModel.updateButtonStatusByCheckList()
        }

        binding.tvAddToOrder.text = getString(R.string.product_update)
        updateCancel()
    }

    override fun bindViews() {
        super.bindViews()
        binding.productDetailsTvSelectLabel.visibility = View.GONE
        binding.productDetialsFlContainerLayout.visibility = View.GONE
    }

    override fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int) {
        val itemList = viewModel.multipleModel.comboItemList
        // The adapter position is used as a map key, which relies on keys being 0..n-1. A missing
        // key leaves the holder unbound.
        itemList?.let { it1 ->
            it1.get(position)?.let { it2 ->
                (holder as ViewHolder).bind(it2,position)
            }
        }
    }

    override fun onClickBottomButton() {
        // The tap is ignored while the button is disabled or there is no connectivity.
        if (viewModel.bottomButtonType.value != ProductDetailsButtonStatus.DISABLED
            && CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {

            super.onClickBottomButton()
        }
    }

    override fun onComboItemClicked(comboItemData: ComboItemData, priceDiff: Int, position: Int, isGrill: Boolean?) {
        // Clicks are ignored when the item is not editable.
        if (viewModel.isItemEditable)
            super.onComboItemClicked(comboItemData, priceDiff, position, isGrill)
    }
}
