/*
 * Shows the choice variants of one parent product in a RecyclerView, marks the selected one, and
 * reports the user's pick through a result callback. Arguments built by newInstance or reloadData
 * are read in bindData, which loads the view model and sets the initial selection. The adapter
 * reads viewModel.productChoiceList on every bind, so onDataReady's full refresh shows the latest
 * list and selection. A tap goes through onItemClicked and either asks the view model for dialog
 * options, whose ready event triggers a refresh, or returns the choice and redraws the list.
 */
package jp.co.ralnotra.android.view.mop.productChoice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductChoiceListBinding
import jp.co.ralnotra.android.databinding.ProductChoiceListItemBinding
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsFragment

class ProductChoiceListFragment : BaseApiFragment<ProductChoiceListViewModel, FragmentProductChoiceListBinding>() {

    override fun getViewModelClass(): Class<ProductChoiceListViewModel> = ProductChoiceListViewModel::class.java

    override fun getLayoutResId() = R.layout.fragment_product_choice_list

    /**
     * Taps on out-of-stock items are ignored. A choice with more than one option that is not a
     * child size loads its options for a dialog instead of returning. For example, 2 options with
     * isChildSizeProduct false opens the dialog path, while 1 option returns at once.
     */
    private fun onItemClicked(productChoice: Product) {
        if (productChoice.isOutOfStock) return

        val isForcedDialog = (productChoice.options.size > 1 && !viewModel.isChildSizeProduct)
        if (isForcedDialog) {
            viewModel.loadChoiceAdditionalOptionsForDialog(productChoice)
        } else {
            returnResult(productChoice, viewModel.selectedPosition)
        }
    }

    /**
     * The choice code, the chosen Product and the position go back in one Intent tagged
     * REQUEST_CODE_CHOICE_LIST. With no callback set, nothing is delivered, but the local
     * selection is still updated.
     */
    private fun returnResult(productChoice: Product, position: Int) {
        val intent = Intent().apply {
            putExtra(PARAM_NAME_PRODUCT_CHOICE_CODE, viewModel.productChoiceCode)
            putExtra(PARAM_NAME_SELECTED_PRODUCT_CHOICE, productChoice)
            putExtra(PARAM_NAME_PRODUCT_POSITION, position)
        }
        resultCallBack?.callBack(REQUEST_CODE_CHOICE_LIST, intent)
        updateItem(productChoice)
    }

    /**
     * Stores the pick and redraws the whole list, so the checkmark and background move to the new
     * row.
     */
    private fun updateItem(productChoice: Product) {
        viewModel.selectedProductChoice = productChoice
        onDataReady()
    }

    /**
     * Every bind reads from the view model rather than from a copied list, so notifyDataSetChanged
     * is enough to show reloaded data.
     */
    private val adapter = object : BaseAdapter() {

        override fun getItemCount() = viewModel.productChoiceList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ProductChoiceListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.product_choice_list_item,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            viewModel.productChoiceList?.let {
                (holder as ViewHolder).bind(it[position])
            }
        }
    }

    /**
     * Inner, so each holder can reach the fragment's viewModel and onItemClicked. Each holder owns
     * one item view model, which is rebound whenever the holder is reused.
     */
    @Suppress("NAME_SHADOWING")
    inner class ViewHolder(private val itemBinding: ProductChoiceListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val itemViewModel = ProductChoiceListItemViewModel()

        fun bind(itemProductChoice: Product) {
            // Must be set before bind, because bind reads this flag to decide which name the row
            // shows.
            itemViewModel.isChildSizeProduct.value = viewModel.isChildSizeProduct
            itemViewModel.bind(itemProductChoice, viewModel.priceDiff)
            itemBinding.vm = itemViewModel

            //大人は選択時にも分岐あり
            itemBinding.productChoiceListItemLl.setOnClickListener {
                onItemClicked(itemProductChoice)
            }

            // Matches by code, not by instance, so a Product read back from the arguments bundle
            // still matches its list entry.
            val isSelected = viewModel.selectedProductChoice?.code == itemProductChoice.code

            itemBinding.productChoiceSelect.visibility = if (isSelected) View.VISIBLE else View.GONE
            itemBinding.productChoiceListItemLl.setBackgroundResource(
                if (isSelected) R.drawable.shape_procuct_choice_item_bg_sel else R.drawable.shape_procuct_choice_item_bg
            )

            // Both branches set every property because holders are recycled. mutate gives this row
            // its own drawable state, so the alpha change does not spread to other views that
            // share the same background drawable.
            if (itemViewModel.isOutOfStock.value == true) {
                itemBinding.productChoiceItem.background.mutate().alpha = 127
                itemBinding.productChoicesImageView.alpha = 0.5f
                itemBinding.productChoicesName.alpha = 0.5f
                itemBinding.productChoicesOutOfStock.visibility = View.VISIBLE
                itemBinding.productChoicesPriceDiff.visibility = View.GONE
            } else {
                itemBinding.productChoiceItem.background.mutate().alpha = 255
                itemBinding.productChoicesImageView.alpha = 1.0f
                itemBinding.productChoicesName.alpha = 1.0f
                itemBinding.productChoicesOutOfStock.visibility = View.GONE
                // "0" is the item view model's marker for no price difference.
                itemBinding.productChoicesPriceDiff.visibility = if (!itemViewModel.priceDiff.equals("0")) View.VISIBLE else View.GONE
            }
            // When an out-of-stock or price label takes space, the name is limited to 2 lines;
            // otherwise it may use 3.
            itemBinding.productChoicesName.maxLines =
                if (itemProductChoice.isOutOfStock || !itemViewModel.priceDiff.equals("0")) 2 else 3

            ImageUtil.load(
                itemViewModel.imageUrl,
                itemBinding.productChoicesImageView,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )
        }
    }

    /**
     * isMul is copied only here, so isMul() must be called before the view model is bound to take
     * effect.
     */
    override fun bindViewModel() {
        binding.vm = viewModel
        viewModel.isMul = isMul
    }

    var defaultProduct: (() -> Product)? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so absent arguments load product and choice code
     * 0.
     */
    override fun bindData() {
        super.bindData()
        arguments?.let {
            viewModel.loadData(it.getInt(PARAM_NAME_PRODUCT_CODE), it.getInt(PARAM_NAME_PRODUCT_CHOICE_CODE))
            viewModel.priceDiff = it.getInt(PARAM_NAME_PRODUCT_PRICE_DIFF)
            viewModel.selectedPosition = it.getInt(PARAM_NAME_PRODUCT_POSITION)
            viewModel.selectedProductChoice = it.getSerializable(PARAM_NAME_PRODUCT_DEFAULT_CHOICE) as? Product
        }

        // Overwrites the choice read from arguments when defaultProduct is set; otherwise the
        // argument choice is kept.
        defaultProduct?.let { viewModel.selectedProductChoice = it.invoke() }

        // bindData can run again through reloadData. Removing earlier observers first keeps one
        // tap from triggering several refreshes. getContentIfNotHandled lets each event refresh
        // the list only once.
        viewModel.dialogOptionsReadyEvent.removeObservers(this)
        viewModel.dialogOptionsReadyEvent.observe(this) {
            if (it?.getContentIfNotHandled() != null) {
                onDataReady()
            }
        }
    }

    override fun bindViews() {
        super.bindViews()
        binding.productChoiceListRv.adapter = adapter
        binding.productChoiceClose.setOnClickListener { popBackStack() }
    }

    override fun onDataReady() {
        adapter.notifyDataSetChanged()
    }

    /**
     * If the product code, choice code and position all match the current state, the list is shown
     * again and redrawn without reloading. For example, reopening with the same 10, 3 and position
     * 0 skips loadData. priceDiff and defaultChoiceProduct are not compared. Any other call
     * replaces the arguments and reruns bindData.
     */
    fun reloadData(productCode: Int, productChoiceCode: Int, priceDiff: Int, position: Int, defaultChoiceProduct: Product? = null) {
        //全く同じ状態の場合の再Load時分岐
        if (productCode == viewModel.parentProductCode &&
            productChoiceCode == viewModel.productChoiceCode && position == viewModel.selectedPosition
        ) {
            viewModel.showProductList()
            onDataReady()
            return
        }

        val args = Bundle().apply {
            putInt(PARAM_NAME_PRODUCT_CODE, productCode)
            putSerializable(PARAM_NAME_PRODUCT_DEFAULT_CHOICE, defaultChoiceProduct)
            putInt(PARAM_NAME_PRODUCT_CHOICE_CODE, productChoiceCode)
            putInt(PARAM_NAME_PRODUCT_PRICE_DIFF, priceDiff)
            putInt(PARAM_NAME_PRODUCT_POSITION, position)
        }
        arguments = args
        bindData()
    }

    override var isShowToolbar: Boolean = false

    /**
     * These keys are shared by the arguments bundle and the result Intent. The choice code and
     * position keys appear in both.
     */
    companion object {
        const val PARAM_NAME_PRODUCT_CODE = "PARAM_NAME_PRODUCT_CODE"
        const val PARAM_NAME_PRODUCT_DEFAULT_CHOICE = "PARAM_NAME_PRODUCT_DEFAULT_CHOICE"
        const val PARAM_NAME_PRODUCT_CHOICE_CODE = "PARAM_NAME_PRODUCT_CHOICE_CODE"
        const val PARAM_NAME_PRODUCT_PRICE_DIFF = "PARAM_NAME_PRODUCT_PRICE_DIFF"
        const val PARAM_NAME_PRODUCT_POSITION = "PARAM_NAME_PRODUCT_POSITION"
        const val PARAM_NAME_SELECTED_PRODUCT_CHOICE = "PARAM_NAME_SELECTED_PRODUCT_CHOICE"
        const val REQUEST_CODE_CHOICE_LIST = 1005

        fun newInstance(
            productCode: Int,
            productChoiceCode: Int,
            priceDiff: Int,
            position: Int,
            defaultChoiceProduct: Product? = null
        ) =
            ProductChoiceListFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_NAME_PRODUCT_CODE, productCode)
                    putSerializable(PARAM_NAME_PRODUCT_DEFAULT_CHOICE, defaultChoiceProduct)
                    putInt(PARAM_NAME_PRODUCT_CHOICE_CODE, productChoiceCode)
                    putInt(PARAM_NAME_PRODUCT_PRICE_DIFF, priceDiff)
                    putInt(PARAM_NAME_PRODUCT_POSITION, position)
                }
            }

        /**
         * The callback is kept only in the resultCallBack field, not in the arguments bundle.
         */
        fun newInstanceForResult(
            productCode: Int,
            productChoiceCode: Int,
            priceDiff: Int,
            position: Int,
            resultCall: ProductDetailsFragment.onProductChoiceCallBack? = null,
            defaultChoiceProduct: Product? = null
        ) = newInstance(productCode, productChoiceCode, priceDiff, position,defaultChoiceProduct)
            .apply { resultCallBack = resultCall }
    }

    private var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null

    /**
     * Defaults to true when called with no argument.
     */
    fun isMul(flag: Boolean = true) {
        isMul = flag
    }

    private var isMul = false
}
