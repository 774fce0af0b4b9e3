/*
 * Shows one product's details with a list of its combo items, where one row at a time can be
 * expanded to pick a product choice. newInstance packs the product, options and edit item id into
 * the arguments, bindData hands them to the view model's loadData and attaches the adapter, and
 * onDataReady redraws the list. Each row's ViewHolder checks curShowIndex in the view model to
 * decide whether it is the expanded row, and onComboItemClicked changes that index. A choice made
 * in an expanded row comes back through resultCallBack and is passed to updateGrillItem.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding
import jp.co.ralnotra.android.databinding.ListComboItemBinding
import jp.co.ralnotra.android.util.DebounceHelper.Companion.click
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListFragment
import jp.co.ralnotra.android.view.mop.utils.Utils

class ProductDetailsSingleAddFragment : ProductDetailsFragment<ProductDetailsSingleAddViewModel, FragmentProductDetailsBinding>() {
    // Set when the expanded item is collapsed, so its product list is reloaded on the next expansion
    private var isReload: Boolean = false
    override fun getViewModelClass(): Class<ProductDetailsSingleAddViewModel> =
        ProductDetailsSingleAddViewModel::class.java

    /**
     * Data is loaded and the error observer is registered only when arguments exist; the image,
     * layout and adapter setup below runs either way.
     */
    override fun bindData() {
        super.bindData()
        if (arguments != null) {
            // The safe casts give null when a key is missing or holds another type, so loadData
            // may get null for the product or the options.
            val selectedProductOptions = arguments!!.getSerializable(PARAM_NAME_SELECTED_PRODUCT_OPTION) as? ProductOptions
            val editOrderItemId = arguments!!.getString(PARAM_NAME_EDIT_ORDER_ITEM_ID)
            val product = arguments!!.getSerializable(PARAM_NAME_SELECTED_PRODUCT) as? Product
            viewModel.loadData(product,selectedProductOptions,editOrderItemId)

            viewModel.toShowErrorMessage.observe(this, Observer { isNeedShowErrorDialog ->
                if(isNeedShowErrorDialog) {
                    showErrorMsg()
                    // Resetting to false stops the dialog from showing again when LiveData
                    // redelivers its last value to the observer, which the if below then ignores.
                    viewModel.toShowErrorMessage.postValue(false)
                }
            })
        }

        loadImages()
        binding.productDetailsTvSelectLabel.visibility = View.GONE
        binding.productDetailsTopDividerView.visibility = View.GONE
        binding.productDetialsFlContainerLayout.visibility = View.GONE
        binding.scrollView.setBackgroundColor(resources.getColor(R.color.colorWhite))

        showIntroductionLayout()

        // RecyclerView throws if stable ids are changed while observers are registered, so this
        // guard keeps a repeated bindData from failing once the adapter is attached.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }

        binding.productComboRecyclerView.adapter = adapter
        // Nested scrolling is off so the list scrolls along with the enclosing scrollView instead
        // of on its own.
        binding.productComboRecyclerView.isNestedScrollingEnabled = false
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    /**
     * A non-null editOrderItemId means an existing order item is being edited, so the button reads
     * as an update and updateCancel runs.
     */
    override fun onDataReady() {
        if (viewModel.editOrderItemId != null) {
            binding.tvAddToOrder.text = getString(R.string.product_update)
            updateCancel()
        }
        adapter.notifyDataSetChanged()
    }
    /**
     * The list is assumed non-null here because getItemCount returns 0 when it is null, and a null
     * entry leaves the holder unbound.
     */
    fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int){
        val comboItemData = viewModel.comboItemList!![position]
        comboItemData?.let {
            (holder as ViewHolder).bind(it,position)
        }
    }

    /**
     * Toggles the expanded row: with nothing open, tapping row 2 sets curShowIndex to 2; tapping
     * row 2 again sets it to -1 and sets isReload; tapping row 3 while 2 is open moves it to 3 and
     * leaves isReload alone.
     */
    fun onComboItemClicked(comboItemData: ComboItemData, priceDiff: Int, position: Int){
        if (viewModel.curShowIndex.value == null || viewModel.curShowIndex.value != position) {
            viewModel.curShowIndex.value = position
            adapter.notifyDataSetChanged()
        } else {
            isReload = true
            viewModel.curShowIndex.value = -1
            adapter.notifyDataSetChanged()
        }
        trackCustomizeTap()
    }

    /**
     * The category falls back to an empty string when the host is not a ProductDetailsActivity,
     * and cost stays null when there is no current product.
     */
    private fun trackCustomizeTap() {
        val category = (activity as? ProductDetailsActivity)?.category ?: ""
        val product = viewModel.currentProduct.value
        val cost: String? = product?.let {
            Utils.getStringFromDouble(product.doubleEatInPrice)
        }
        TrackUtil.tapGrillCustomize(category,product,cost)
    }

    /**
     * Lazy creation means the same callback instance is passed to every initData call.
     */
    private val resultCallBack by lazy {
            object : ProductDetailsFragment.onProductChoiceCallBack {
                override fun needScrollToBottom() {
                }
                override fun callBack(code: Int, it: Intent?) {
                    // Only results carrying the choice-list request code and a non-null intent are
                    // applied.
                    if(it != null && code == ProductChoiceListFragment.REQUEST_CODE_CHOICE_LIST){
                        val product = it.getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE") as Product
                        viewModel.updateGrillItem(product)
                    }
                }
            }
    }

    protected val adapter: BaseAdapter = object : BaseAdapter() {
        override fun getItemCount(): Int {
            return if (viewModel.comboItemList != null)
                viewModel.comboItemList!!.size
            else
                0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            onBindViewHolderCall(holder, position)
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: ListComboItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_combo_item, parent, false)
            return ViewHolder(binding)
        }
    }


    /**
     * Each holder owns its own item view model and rebinds it with the row's data on every bind.
     */
    inner class ViewHolder(private val itemBinding: ListComboItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinding.root) {
        private val itemViewModel = ProductDetailsMultpileItemViewModel()

        @SuppressLint("CheckResult")
        fun bind(comboItemData: ComboItemData, position: Int) {
            itemViewModel.bind(comboItemData,true,true)

            itemBinding.vm = itemViewModel
            // The click helper gets 500 as its interval, and the price difference passed on is the
            // first priceDifference entry's price, or 0 when the list is empty or absent.
            click(itemBinding.comboListItemLayout, 500){
                comboItemData.itemProduct?.priceDifference?.let {
                    if (it.isNotEmpty()) {
                        onComboItemClicked(comboItemData, it[0].price,position)
                    } else {
                        onComboItemClicked(comboItemData,0,position)
                    }
                } ?: run {
                    onComboItemClicked(comboItemData,0,position)
                }
            }

            itemBinding.itemComboDetailsTv.run {
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true
            }
            itemBinding.comboItemDetailsItemsView.isGrill = true
            // Only the row whose position equals curShowIndex shows its details view, and every
            // other row goes through the collapse branch.
            if (viewModel.curShowIndex.value != null && viewModel.curShowIndex.value == position) {
                itemBinding.comboItemDetailsItemsView.visibility = View.VISIBLE
                val priceDiff =  comboItemData.itemProduct?.priceDifference?.let {
                    if (it.isNotEmpty()) {
                        it[0].price
                    } else
                        0
                } ?: 0

                itemBinding.comboItemDetailsItemsView.also {
                    it.selectedGrillItem = comboItemData.grillItem
                    // There are three paths: after a collapse, a child-size view gets the price
                    // difference and redraws its product list, then clears the shared isReload
                    // flag; a view that already has choices only refreshes; otherwise the spinner
                    // shows until initData's load callback hides it.
                    if (isReload && it.isChildSizeProduct) {
                        it.priceDiff = priceDiff
                        it.showProductList()
                        it.onRefreshSelf()
                        isReload = false
                    } else if (it.productChoiceList.isNotEmpty()) it.onRefreshSelf()
                    else {
                        this@ProductDetailsSingleAddFragment.showLoadingSpinner()
                        it.loadDataCallBack = {
                            this@ProductDetailsSingleAddFragment.hideLoadingSpinner()
                        }
                        // parentCode is passed for both of the first two arguments.
                        it.initData(comboItemData.parentCode, comboItemData.parentCode,
                                priceDiff, position, comboItemData.itemProduct, resultCallBack)
                    }
                }
                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            } else {
                // Collapsed rows hide their details view and call resetData on it each time they
                // are bound.
                itemBinding.comboItemDetailsItemsView.visibility = View.GONE
                itemBinding.comboItemDetailsItemsView.resetData()
                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            }

            // An empty or missing URL shows the placeholder directly, and the same placeholder
            // also serves as the loading and error image.
            if (itemViewModel.imageUrl.isNullOrEmpty()) {
                itemBinding.comboItemImageview.setImageResource(R.drawable.ic_logo_placeholder)
            } else {
                itemViewModel.imageUrl?.let {
                    ImageUtil.load(it,
                            itemBinding.comboItemImageview,
                            R.drawable.ic_logo_placeholder,
                            R.drawable.ic_logo_placeholder)
                }
            }
            itemBinding.itemComboDetailsTv.visibility = View.GONE
            itemBinding.additionalChoicesSideEditButton.text = getString(R.string.product_customize)
            // The text is cleared first because holders are recycled and could otherwise keep an
            // earlier row's grill names.
            itemBinding.tvGrill.text = ""
            if (comboItemData.grillItem?.isNotEmpty() == true) {
                itemBinding.grillItem.visibility= View.VISIBLE
                // Items are sorted by descending displayOrder, with one cart name per line; for
                // example, orders 1 and 3 list the item with order 3 first.
                itemBinding.tvGrill.text = comboItemData.grillItem?.sortedByDescending { it.displayOrder }?.map { it.localisedName.cartName }?.joinToString("\n") ?: ""
            } else {
                itemBinding.grillItem.visibility= View.GONE
            }
        }
    }

    /**
     * Shows the general error dialog with the maximum-item-limit message whenever the view model
     * reports an error.
     */
    fun showErrorMsg() {
            DialogUtils.showGeneralErrorDialog(context,
                    R.string.product_maximum_item_limit_reached)
    }

    companion object {
        private const val PARAM_NAME_SELECTED_PRODUCT = "PARAM_NAME_SELECTED_PRODUCT"
        private const val PARAM_NAME_SELECTED_PRODUCT_OPTION = "PARAM_NAME_SELECTED_PRODUCT_OPTION"
        private const val PARAM_NAME_EDIT_ORDER_ITEM_ID = "PARAM_NAME_EDIT_ORDER_ITEM_ID"

        /**
         * The product key is always written, even when it is null. The option key is written only
         * when there is an option, so bindData reads null in both cases. The back stack tag uses
         * the base fragment's simple name.
         */
        fun newInstance(selectedProduct: Product?, selectedProductOption: ProductOptions? = null, editOrderItemId:String? = null): ProductDetailsSingleAddFragment {
            val fragment = ProductDetailsSingleAddFragment()
            val args = Bundle()
            args.putSerializable(PARAM_NAME_SELECTED_PRODUCT, selectedProduct)
            if(selectedProductOption!=null)
                args.putSerializable(PARAM_NAME_SELECTED_PRODUCT_OPTION, selectedProductOption)

            args.putString(PARAM_NAME_EDIT_ORDER_ITEM_ID, editOrderItemId)

            fragment.arguments = args
            fragment.setBackStackTag(ProductDetailsFragment::class.simpleName ?: "")
            return fragment
        }
    }
}
