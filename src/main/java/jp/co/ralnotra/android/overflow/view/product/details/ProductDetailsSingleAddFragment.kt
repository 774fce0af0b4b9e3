/*
 * Shows a single product's details with its combo items in a list, where tapping an item's edit
 * control expands or collapses that row and loads its choices and grill options. newInstance
 * stores the product, optional options and edit order id in the arguments. bindData copies store
 * and menu from productViewModel, passes the arguments to viewModel.loadData and attaches the
 * adapter. onDataReady then redraws every row. viewModel.curShowIndex holds the one expanded row,
 * with -1 meaning none, and isReload marks a collapse so the next expanded bind can reshow the
 * product list. Grill selections return through grillItemCallback and resultCallBack into the view
 * model.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding
import jp.co.ralnotra.android.databinding.ListComboItemSingleBinding
import jp.co.ralnotra.android.overflow.view.product.choice.ProductGrillChoiceFragment
import jp.co.ralnotra.android.util.DebounceHelper
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsFragment.onProductChoiceCallBack as MopProductChoiceCallBack
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultpileItemViewModel
import jp.co.ralnotra.android.view.mop.utils.Utils
import jp.co.ralnotra.android.view.mop.views.ProductDetailsItemView

class ProductDetailsSingleAddFragment :
    ProductDetailsFragment<ProductDetailsSingleAddViewModel, FragmentPocProductDetailsBinding>() {
    override fun getViewModelClass(): Class<ProductDetailsSingleAddViewModel> =
        ProductDetailsSingleAddViewModel::class.java
    /**
     * Set to true whenever the expanded row collapses, either by a second tap or by closing the
     * grill dialog. It is cleared only in bind, on the expanded-row path, after the list is
     * reshown for an items view that reports isChildSizeProduct.
     */
    var isReload = false
    /**
     * Passed to the items view through initData. Only result code 1005 with a non-null intent is
     * handled: the selected Product is read from the extra and sent to viewModel.updateGrillItem,
     * and any other code or null data is ignored.
     */
    private val resultCallBack: MopProductChoiceCallBack by lazy {
        object :
            MopProductChoiceCallBack {
            override fun callBack(code: Int, data: Intent?) {
                data?.let { intent ->
                    when (code) {
                        1005 -> {
                            val product =
                                intent.getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE") as Product
                            viewModel.updateGrillItem(product)
                        }
                    }
                }
            }

            override fun needScrollToBottom() {

            }
        }
    }

    /**
     * Given to showGrillItemSelector when the items view reports loaded grill data.
     */
    private val grillItemCallback: ProductGrillChoiceFragment.Callback by lazy {
        object : ProductGrillChoiceFragment.Callback {
            /**
             * Closing the dialog collapses every row the same way a second tap does: isReload is
             * set, curShowIndex becomes -1 and a full refresh rebinds all visible rows as
             * collapsed.
             */
            override fun onDialogDismiss() {
                isReload = true
                viewModel.curShowIndex.value = -1
                adapter.notifyDataSetChanged()
            }

            override fun onDoneButtonClick(selectedGrillItems: List<Product>, position: Int) {
                //只有Done按钮才会update
                viewModel.updateGrillItems(selectedGrillItems)
            }
        }
    }

    companion object {
        private const val PARAM_NAME_SELECTED_PRODUCT = "PARAM_NAME_SELECTED_PRODUCT"
        private const val PARAM_NAME_EDIT_ORDER_ITEM_ID = "PARAM_NAME_EDIT_ORDER_ITEM_ID"
        private const val PARAM_NAME_SELECTED_PRODUCT_OPTION = "PARAM_NAME_SELECTED_PRODUCT_OPTION"
        /**
         * The option is written only when non-null, while the product and edit id are written even
         * when null. The back-stack tag uses the base ProductDetailsFragment's simple name, not
         * this subclass's name.
         */
        fun newInstance(
            selectedProduct: Product?,
            selectedProductOption: ProductOptions? = null,
            editOrderItemId: String? = null
        ): ProductDetailsSingleAddFragment {
            val detailFragment = ProductDetailsSingleAddFragment()

            val args = Bundle()
            args.putSerializable(PARAM_NAME_SELECTED_PRODUCT, selectedProduct)
            selectedProductOption?.let {
                args.putSerializable(PARAM_NAME_SELECTED_PRODUCT_OPTION, it)
            }
            args.putString(PARAM_NAME_EDIT_ORDER_ITEM_ID, editOrderItemId)
            detailFragment.arguments = args
            detailFragment.backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            return detailFragment
        }

    }


    override fun bindData() {
        super.bindData()
        viewModel.mcdStore = productViewModel?.mcdStore
        viewModel.menu = productViewModel?.menu
        // Store and menu, either of which may be null, are copied before the arguments reach
        // loadData. A non-empty edit id switches the button to the update text and calls
        // updateCancel.
        arguments?.let {
            val productOptions =
                it.getSerializable(PARAM_NAME_SELECTED_PRODUCT_OPTION) as? ProductOptions
            val orderItemId = it.getString(PARAM_NAME_EDIT_ORDER_ITEM_ID)
            viewModel.loadData(
                it.getSerializable(PARAM_NAME_SELECTED_PRODUCT) as? Product,
                productOptions,
                orderItemId
            )

            if (!orderItemId.isNullOrEmpty()) {
                binding.tvAddToOrder.text = getString(R.string.product_update)
                updateCancel()
            }

            // After the dialog is shown, the flag is posted back to false. That delivers a false
            // value the observer ignores, so one true value shows one dialog.
            viewModel.toShowErrorMessage.observe(viewLifecycleOwner) { isShow ->
                if (isShow) {
                    showErrorMsg()
                    viewModel.toShowErrorMessage.postValue(false)
                }
            }
        }
        loadImages()
        binding.productDetailsTvSelectLabel.visibility = View.GONE
        binding.productDetailsTopDividerView.visibility = View.GONE
        binding.productDetialsFlContainerLayout.visibility = View.GONE
        binding.scrollView.setBackgroundColor(resources.getColor(R.color.colorWhite))
        showIntroductionLayout()
        // RecyclerView throws if stable ids are changed while the adapter has observers, so this
        // is skipped when the adapter is still registered with a view from an earlier bind.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }
        binding.productComboRecyclerView.adapter = adapter
        // The list sits inside scrollView, so the outer scroll view does the scrolling.
        binding.productComboRecyclerView.isNestedScrollingEnabled = false
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun onDataReady() {
        adapter.notifyDataSetChanged()
    }

    fun showErrorMsg() {
        DialogUtils.showGeneralErrorDialog(
            context,
            R.string.product_maximum_item_limit_reached
        )
    }

    /**
     * Null entries in comboItemList are left unbound. The cast holds because onCreateViewHolder
     * only creates this fragment's ViewHolder.
     */
    fun onBindViewHolderCall(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val comboItemData = viewModel.comboItemList[position]
        if (comboItemData != null) {
            (holder as ViewHolder).bind(comboItemData, position)
        }
    }

    /**
     * Toggles expansion. Example: with curShowIndex 2, tapping row 2 sets -1 and isReload, while
     * tapping row 0 sets 0. The tap is tracked in both cases.
     */
    fun onComboItemClicked(position: Int) {
        val curClick = viewModel.curShowIndex.value
        if (curClick == null || curClick != position) {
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
     * Item count falls back to 0 when comboItemList is null.
     */
    protected val adapter: BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding: ListComboItemSingleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_combo_item_single,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            onBindViewHolderCall(holder, position)
        }

        override fun getItemCount(): Int {
            return viewModel.comboItemList?.size ?: 0
        }
    }

    inner class ViewHolder(private val itemBinding: ListComboItemSingleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Each holder keeps its own item view model and rebinds it on every bind.
         */
        private val itemViewModel = ProductDetailsMultpileItemViewModel()

        @SuppressLint("CheckResult")
        fun bind(
            comboItemData: ComboItemData,
            position: Int
        ) {
            itemViewModel.bind(
                comboItemData,
                isItemEditable = true
            )
            itemBinding.vm = itemViewModel
            bindViewClick(itemBinding.singleGrillEditLayout, position)
            bindViewClick(itemBinding.tvSingleGrillEdit, position)
            itemBinding.itemComboDetailsTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            itemBinding.itemComboDetailsTv.paint.isAntiAlias = true
            itemBinding.comboItemDetailsItemsView.isGrill = true

            // In the collapsed branch the details view is hidden and reset, so a later expansion
            // starts from its initData or refresh paths.
            val curClick = viewModel.curShowIndex.value
            if (curClick == null || curClick != position) {
                itemBinding.comboItemDetailsItemsView.visibility = View.GONE
                itemBinding.comboItemDetailsItemsView.resetData()
                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            } else {
                // The details view stays hidden even when expanded. Expansion here only drives
                // loading and refreshing, which ends in the grill selector through the callbacks.
                itemBinding.comboItemDetailsItemsView.visibility = View.GONE
                val itemsView = itemBinding.comboItemDetailsItemsView
                val itemProduct = comboItemData.itemProduct
                itemsView.selectedGrillItem = comboItemData.grillItem
                itemBinding.comboItemDetailsItemsView.productDetail = productViewModel?.productDetail
                // The price difference is the first entry's price, or 0 when the list is null or
                // empty or the price is null. Example: entries priced 50 and 80 give 50.
                val priceDiff = if (itemProduct?.priceDifference.isNullOrEmpty()) {
                    0
                } else {
                    itemProduct?.priceDifference?.get(0)?.price ?: 0
                }
                // There are three cases: a reshow after a collapse when the view holds sizes, a
                // plain refresh once choices are loaded, or a first load. The first load shows a
                // spinner until loadDataCallBack hides it.
                if (isReload && itemsView.isChildSizeProduct) {
                    itemsView.priceDiff = priceDiff
                    itemsView.showProductList()
                    itemsView.onRefreshSelf()
                    isReload = false
                } else if (itemsView.productChoiceList.size > 0) {
                    itemsView.onRefreshSelf()
                } else {
                    showLoadingSpinner()
                    itemsView.loadDataCallBack = {
                        hideLoadingSpinner()
                    }
                    // When grill data arrives, the selector opens with the row's current grill
                    // selection and grillItemCallback.
                    itemsView.loadGrillDataCallback = { grillItems ->
                        showGrillItemSelector(position,
                            grillItems,
                            itemsView.selectedGrillItem,
                            grillItemCallback)
                    }
                    // parentCode is passed for both of the first two arguments.
                    itemsView.initData(
                        comboItemData.parentCode,
                        comboItemData.parentCode,
                        priceDiff,
                        position,
                        itemProduct,
                        resultCallBack
                    )
                }
                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            }
            // An empty or null URL shows the placeholder, which is also used for the loading and
            // error images.
            if (itemViewModel.imageUrl.isNullOrEmpty()) {
                itemBinding.comboItemImageview.setImageResource(R.drawable.ic_logo_placeholder)
            } else {
                itemViewModel.imageUrl?.let {
                    ImageUtil.load(
                        it,
                        itemBinding.comboItemImageview,
                        R.drawable.ic_logo_placeholder,
                        R.drawable.ic_logo_placeholder
                    )
                }
            }

            itemBinding.itemComboDetailsTv.visibility = View.GONE
            // With no grill items the edit layout is shown. Otherwise the names are listed by
            // displayOrder, highest first, so orders 1, 3, 2 appear as 3, 2, 1.
            if (comboItemData.grillItem.isNullOrEmpty()) {
                itemBinding.singleGrillEditLayout.visibility = View.VISIBLE
                itemBinding.singlePDPGrillsLayout.visibility = View.GONE
            } else {
                itemBinding.singleGrillEditLayout.visibility = View.GONE
                itemBinding.singlePDPGrillsLayout.visibility = View.VISIBLE
                val grillItems = comboItemData.grillItem?.sortedByDescending { it.displayOrder }?.map { it.localisedName.cartName }
                // A new layout manager and adapter are made on every bind of this row.
                itemBinding.singlePDPGrillsRv.layoutManager =
                    LinearLayoutManager(context)
                val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdp_grills) {
                    override fun convert(holder: BaseViewHolder, name: String?) {
                        holder.setText(R.id.tvGrillName, name)
                    }
                }
                adapter.setNewData(grillItems)
                itemBinding.singlePDPGrillsRv.adapter = adapter
            }
            itemBinding.comboItemProduct.visibility = View.GONE
            itemBinding.tvSingleGrillEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            itemBinding.tvSingleGrillEdit.paint.isAntiAlias = true
        }
    }

    /**
     * Taps within 500 ms are debounced into one toggle.
     */
    private fun bindViewClick(view: View, position: Int) {
        DebounceHelper.click(view, 500L) {
            onComboItemClicked(position)
        }
    }

    private fun trackCustomizeTap() {
        // The category is empty unless the host is a ProductDetailsActivity. The price string is
        // null when there is no current product.
        val category = (activity as? ProductDetailsActivity)?.category.orEmpty()
        val product = viewModel.currentProduct.value
        val itemCartprice = product?.let { Utils.getStringFromDouble(it.doubleEatInPrice) }
        TrackUtil.tapGrillCustomize(category, product, itemCartprice)
    }
}
