/*
 * Shows the choices for one product as a RecyclerView list and reports the picked choice back
 * through a callback. A host creates it with newInstance or newInstanceForResult, and bindData
 * reads those arguments into ProductChoiceListViewModel. The adapter draws rows straight from that
 * view model's productChoiceList and selectedProductChoice. A row tap either asks the view model
 * for a further options dialog or sends the choice to the callback and marks it selected. Each
 * redraw goes through onDataReady, and reloadData lets the same fragment switch to another product
 * by swapping its arguments.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductChoiceListPocBinding
import jp.co.ralnotra.android.databinding.ProductChoiceListItemPocBinding
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsFragment
import jp.co.ralnotra.android.overflow.view.product.details.ProductViewModel
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment

class ProductChoiceListFragment : BaseApiFragment<ProductChoiceListViewModel, FragmentProductChoiceListPocBinding>() {
    /**
     * Filled in bindViewModel from the activity-scoped store, so it is the same instance other
     * fragments of that activity get.
     */
    var productViewModel: ProductViewModel? = null
    /**
     * When set, its result replaces the default choice from the arguments on every bindData run.
     */
    var defaultProduct: (() -> Product?)? = null
    private var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null
    /**
     * Only copied into the view model in bindViewModel, so isMul must be called before that runs
     * to have any effect.
     */
    private var isMul = false
    override var isShowToolbar = false

    /**
     * Out-of-stock rows ignore taps. A choice with two or more options opens the options dialog
     * unless the list is a child-size list. For example, two options on a normal list go to the
     * dialog, and one option returns at once.
     */
    private fun onItemClicked(productChoice: Product) {
        if (productChoice.isOutOfStock == true) return
        if (productChoice.options.size > 1 && !viewModel.isChildSizeProduct) {
            viewModel.loadChoiceAdditionalOptionsForDialog(productChoice)
            return
        }
        // Passes the position from the arguments, not the adapter position of the tapped row.
        returnResult(productChoice, viewModel.selectedPosition)
    }

    /**
     * The Intent carries the choice code, the chosen Product and the position. With no callback
     * set, nothing is delivered, but the row is still marked as selected.
     */
    private fun returnResult(productChoice: Product, position: Int) {
        Intent().also {
            it.putExtra(PARAM_NAME_PRODUCT_CHOICE_CODE, viewModel.productChoiceCode)
            it.putExtra(PARAM_NAME_SELECTED_PRODUCT_CHOICE, productChoice)
            it.putExtra(PARAM_NAME_PRODUCT_POSITION, position)
            resultCallBack?.callBack(REQUEST_CODE_CHOICE_LIST, it)
        }
        updateItem(productChoice)
    }

    /**
     * Holds no copy of the data. Any change to the view model's list or selection shows only after
     * onDataReady.
     */
    private val adapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<ProductChoiceListItemPocBinding>(LayoutInflater.from(parent.context), R.layout.product_choice_list_item_poc, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            viewModel.productChoiceList?.let {
                val productChoice = it[position]
                (holder as ViewHolder).bind(productChoice)
            }
        }

        // The row count follows the view model list, so the list and this count must change
        // together before a redraw.
        override fun getItemCount(): Int = viewModel.productChoiceList.size
    }

    /**
     * A full refresh is needed because each row works out its check mark by comparing product
     * codes with this selection.
     */
    private fun updateItem(productChoice: Product) {
        viewModel.selectedProductChoice = productChoice
        onDataReady()
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so absent codes load as 0.
     */
    override fun bindData() {
        super.bindData()
        arguments?.let {
            viewModel.loadData(
                    it.getInt(PARAM_NAME_PRODUCT_CODE),
                    it.getInt(PARAM_NAME_PRODUCT_CHOICE_CODE)
            )
            viewModel.priceDiff = it.getInt(PARAM_NAME_PRODUCT_PRICE_DIFF)
            viewModel.selectedPosition = it.getInt(PARAM_NAME_PRODUCT_POSITION)
            // Yields null when the key is absent or holds something other than a Product.
            viewModel.selectedProductChoice = it.getSerializable(PARAM_NAME_PRODUCT_DEFAULT_CHOICE) as? Product?
        }
        // Runs after the arguments, so the callback's value is the last one passed. When
        // defaultProduct is unset, the value from the arguments is kept.
        defaultProduct?.let { provider -> viewModel.selectedProductChoice = provider.invoke() }
        // Redraws the list when the view model signals that dialog options are ready and the event
        // has content to hand out.
        viewModel.dialogOptionsReadyEvent.observe(this) { productListEvent ->
            productListEvent?.getContentIfNotHandled()?.let {
                onDataReady()
            }
        }
    }

    override fun bindViewModel() {
        productViewModel = ViewModelProviders.of(requireActivity())[ProductViewModel::class.java]
        binding.vm = viewModel
        viewModel.isMul = isMul

        // Copies the product detail from the shared activity-scoped view model into this list's
        // view model.
        viewModel.productDetail = productViewModel?.productDetail ?: null

    }

    /**
     * Adapter attachment happens here. The close button only pops the back stack and sends no
     * result.
     */
    override fun bindViews() {
        super.bindViews()
        binding.productChoiceListRv.adapter = adapter
        binding.productChoiceClose.setOnClickListener {
            popBackStack()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_product_choice_list_poc
    override fun getViewModelClass(): Class<ProductChoiceListViewModel> = ProductChoiceListViewModel::class.java

    override fun onDataReady() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Reuses this fragment for another product instead of creating a new instance.
     */
    fun reloadData(productCode: Int, productChoiceCode: Int, priceDiff: Int,
                   position: Int,
                   defaultChoiceProduct: Product? = null) {

        // The same product, choice code and position only re-show and redraw the list. In that
        // case, priceDiff and defaultChoiceProduct are ignored.
        if (productCode == viewModel.parentProductCode
                && productChoiceCode == viewModel.productChoiceCode
                && position == viewModel.selectedPosition) {
            viewModel.showProductList()
            onDataReady()
            return
        }
        val newArguments = Bundle()
        newArguments.putInt(PARAM_NAME_PRODUCT_CODE, productCode)
        newArguments.putSerializable(PARAM_NAME_PRODUCT_DEFAULT_CHOICE, defaultChoiceProduct)
        newArguments.putInt(PARAM_NAME_PRODUCT_CHOICE_CODE, productChoiceCode)
        newArguments.putInt(PARAM_NAME_PRODUCT_PRICE_DIFF, priceDiff)
        newArguments.putInt(PARAM_NAME_PRODUCT_POSITION, position)
        // Replacing the arguments and rerunning bindData repeats the whole load with the new
        // values.
        arguments = newArguments
        bindData()
    }

    /**
     * Each holder keeps one item view model and rebinds it for every row it shows.
     */
    inner class ViewHolder(private val itemBinding: ProductChoiceListItemPocBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val itemViewModel: ProductChoiceListItemViewModel = ProductChoiceListItemViewModel()

        fun bind(itemProductChoice: Product) {
            // Must be set before bind, because bind reads it to pick the name and decide on cart
            // naming.
            itemViewModel.isChildSizeProduct.value = viewModel.isChildSizeProduct
            itemViewModel.bind(
                itemProductChoice,
                viewModel.priceDiff,
                null
            )
            itemBinding.vm = itemViewModel
            // Reset on each bind so the listener acts on the row's current item.
            itemBinding.productChoiceListItemLl.setOnClickListener {
                onItemClicked(itemProductChoice)
            }
            // 選択項目
            val selected = viewModel.selectedProductChoice?.let { selected ->
                selected.code == itemProductChoice.code
            } ?: false
            itemBinding.productChoiceSelect.run {
                if (selected) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            itemBinding.productChoiceListItemLl.setBackgroundResource(
                if (selected) R.drawable.shape_procuct_choice_item_bg_sel else R.drawable.shape_procuct_choice_item_bg)

            if (itemViewModel.isOutOfStock.value == true)
            {
                // An alpha of 127 out of 255 matches the 0.5 fade of the image and name.
                // Out-of-stock rows also hide the price label.
                itemBinding.productChoiceItem.background.mutate().alpha = 127
                itemBinding.productChoicesImageView.alpha = 0.5f
                itemBinding.productChoicesName.alpha = 0.5f
                itemBinding.productChoicesOutOfStock.visibility = View.VISIBLE
                itemBinding.productChoicesPriceDiff.visibility = View.GONE
            }
            else
            {
                itemBinding.productChoiceItem.background.mutate().alpha = 255
                itemBinding.productChoicesImageView.alpha = 1.0f
                itemBinding.productChoicesName.alpha = 1.0f
                itemBinding.productChoicesOutOfStock.visibility = View.GONE

                // The string "0" is what the item view model stores for no price difference.
                if ("0" != itemViewModel.priceDiff) {
                    itemBinding.productChoicesPriceDiff.visibility = View.VISIBLE
                } else {
                    itemBinding.productChoicesPriceDiff.visibility = View.GONE
                }
            }

            // In-stock rows with no price label get three name lines, because the label's space is
            // free. All other rows get two.
            if (!itemProductChoice.isOutOfStock && "0" == itemViewModel.priceDiff) {
                itemBinding.productChoicesName.maxLines = 3
            } else
                itemBinding.productChoicesName.maxLines = 2

            // The same placeholder drawable is passed for both image arguments.
            ImageUtil.load(itemViewModel.imageUrl, itemBinding.productChoicesImageView,
            R.drawable.ic_logo_placeholder,
            R.drawable.ic_logo_placeholder)
        }
    }

    companion object {
        const val PARAM_NAME_PRODUCT_CODE = "PARAM_NAME_PRODUCT_CODE"
        const val PARAM_NAME_PRODUCT_CHOICE_CODE = "PARAM_NAME_PRODUCT_CHOICE_CODE"
        const val PARAM_NAME_PRODUCT_PRICE_DIFF = "PARAM_NAME_PRODUCT_PRICE_DIFF"
        const val PARAM_NAME_PRODUCT_POSITION = "PARAM_NAME_PRODUCT_POSITION"
        const val PARAM_NAME_PRODUCT_DEFAULT_CHOICE = "PARAM_NAME_PRODUCT_DEFAULT_CHOICE"
        const val PARAM_NAME_SELECTED_PRODUCT_CHOICE = "PARAM_NAME_SELECTED_PRODUCT_CHOICE"
        const val REQUEST_CODE_CHOICE_LIST = 1005

        fun newInstance(productCode: Int, productChoiceCode: Int, priceDiff: Int, position: Int, defaultChoiceProduct: Product? = null) =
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
         * The callback is kept in this instance's field, not in the arguments bundle.
         */
        fun newInstanceForResult(
                productCode: Int,
                productChoiceCode: Int,
                priceDiff: Int,
                position: Int,
                resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null,
                defaultChoiceProduct: Product? = null) =
                newInstance(productCode, productChoiceCode, priceDiff, position, defaultChoiceProduct).apply {
                    this.resultCallBack = resultCallBack
                }
    }

    /**
     * Calling it with no argument turns the flag on.
     */
    fun isMul(isMul: Boolean = true) {
        this.isMul = isMul
    }
}
