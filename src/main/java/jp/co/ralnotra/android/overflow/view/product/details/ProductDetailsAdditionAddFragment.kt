/*
 * Shows the detail page for a product that has additional choices or options, either a new product
 * passed in the arguments or an existing cart item looked up by its order item id. bindData loads
 * the view model, then embeds one choice-list fragment, picked by isAdditional and isOptions. That
 * fragment reports back through resultCallBack, which writes into viewModel.subItems or
 * selectedProduct and recomputes the price. Combo rows are drawn by adapter and ViewHolder;
 * viewModel.curShowIndex holds the one expanded row, and the isReload flag passes state from the
 * collapse handlers to the next bind. onDataReady shows or hides the combo section once loading
 * completes.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding
import jp.co.ralnotra.android.databinding.ListComboItemSingleBinding
import jp.co.ralnotra.android.overflow.view.product.choice.ProductAdditionChoiceListFragment
import jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListFragment
import jp.co.ralnotra.android.overflow.view.product.choice.ProductGrillChoiceFragment
import jp.co.ralnotra.android.overflow.view.product.choice.ProductSauseChoiceListFragment
import jp.co.ralnotra.android.util.DebounceHelper
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultpileItemViewModel
import jp.co.ralnotra.android.view.mop.utils.Utils
import kotlinx.coroutines.launch

class ProductDetailsAdditionAddFragment : ProductDetailsFragment<ProductDetailsAdditionAddModel, FragmentPocProductDetailsBinding>() {

    /**
     * Set to true when the expanded row is collapsed, either by tapping it again or by dismissing
     * the grill dialog; bind clears it after the next expanded row of a child-size product reloads
     * its product list.
     */
    private var isReload = false

    companion object {
        private const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT = "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT"
        private const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID = "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID"

        /**
         * The product is serialized into the arguments, and bindData takes this path only when no
         * order item id is present; the back stack tag uses the parent class name.
         */
        fun newInstance(product: Product): ProductDetailsAdditionAddFragment {
            val fragment = ProductDetailsAdditionAddFragment()
            val args = Bundle()
            args.putSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, product)
            fragment.arguments = args
            fragment.backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            return fragment
        }

        /**
         * Used to edit an existing cart item; bindData then labels the button with the update text
         * and calls updateCancel.
         */
        fun newInstance(orderItemId: String): ProductDetailsAdditionAddFragment {
            val fragment = ProductDetailsAdditionAddFragment()
            val args = Bundle()
            args.putString(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID, orderItemId)
            fragment.arguments = args
            fragment.backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            return fragment
        }
    }

    override fun getViewModelClass(): Class<ProductDetailsAdditionAddModel> {
        return ProductDetailsAdditionAddModel::class.java
    }

    //选择后的回调
    private val resultCallBack by lazy {
        // Dispatches on the request code of the embedded choice fragment; any result with null
        // data is ignored, and viewModel.updatePrice is skipped with it.
        object : onProductChoiceCallBack {
            override fun callBack(code: Int, data: Intent?) {
                data?.let {
                    when (code) {
                        // A single-choice result always goes in key 0 of subItems, replacing any
                        // earlier pick.
                        ProductChoiceListFragment.REQUEST_CODE_CHOICE_LIST -> {
                            val product = it.getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE")
                            viewModel.subItems.put(0, product as Product)
                        }

                        // selectedProduct may become null here; quantity and grill codes are still
                        // refreshed, but paired upsells update only for a non-null product.
                        ProductAdditionChoiceListFragment.REQUEST_CODE_CHOICE_LIST -> {
                            val product = it.getSerializableExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT) as? Product
                            viewModel.selectedProduct = product

                            viewModel.updateQuantityIfInvalid()

                            viewModel.updateAvailableGrillCodes()

                            product?.let {
                                updatePdpPairedUpsells(product.code.toString())
                            }
                        }

                        // subItems is cleared first, so a null or empty list leaves no sub items
                        // at all.
                        ProductSauseChoiceListFragment.REQUEST_CODE_CHOICE_LIST -> {
                            val product = it.getSerializableExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT) as? List<Product>
                            val sauseProduct = it.getSerializableExtra("PARAM_NAME_ADDTIONAL_NOSAUCE_PRODUCT") as? Product
                            val freeQuantity = it.getIntExtra("PARAM_NAME_ADDTIONAL_MAX_QUANTITY", 0)
                            viewModel.subItems.clear()
                            product?.let { list ->
                                if (list.isNotEmpty()) {
                                    // Picked sauces take the keys 0 to n-1, so the padding below
                                    // can use subItems.size as the next free key.
                                    list.mapIndexed { index, t -> viewModel.subItems.put(index, t) }
                                    // Fills the remaining free slots with sauseProduct unless a
                                    // picked entry has code 708001; e.g. freeQuantity 3 with two
                                    // picks gives 1, so sauseProduct is stored once at key 2.
                                    val noFreeQuantity = freeQuantity - viewModel.subItems.size
                                    if (noFreeQuantity > 0) {
                                        var needAdd = true
                                        viewModel.subItems.forEach {
                                            if (it.value.code == 708001) {
                                                needAdd = false
                                            }
                                        }
                                        if (needAdd && sauseProduct != null) {
                                            for (i in 0 until noFreeQuantity) {
                                                viewModel.subItems.put(
                                                    viewModel.subItems.size,
                                                    sauseProduct
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else -> {

                        }
                    }
                    // Runs for every result that has data, including request codes that match no
                    // branch.
                    viewModel.updatePrice()
                }
            }

            override fun scrollItemToTop(post: Int) {

            }
        }
    }

    /**
     * Row count comes from comboItemList and is 0 while it is null; each row inflates
     * list_combo_item_single and binding is handed to onBindViewHolderCall.
     */
    protected val adapter: BaseAdapter = object : BaseAdapter() {
        override fun getItemCount(): Int {
            return viewModel.comboItemList?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            onBindViewHolderCall(holder, position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ListComboItemSingleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_combo_item_single,
                parent,
                false
            )
            return ViewHolder(binding)
        }
    }

    /**
     * Rows whose comboItemList entry is null are not bound.
     */
    fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int) {
        viewModel.comboItemList[position]?.let {
            (holder as ViewHolder).bind(
                it,
                position
            )
        }
    }

    /**
     * Toggles expansion: tapping the open row sets -1 (none open) and marks isReload, tapping
     * another row opens it. E.g. with row 2 open, tapping 2 gives -1 and tapping 4 gives 4.
     * Rebinding every row keeps only one row in the expanded state.
     */
    fun onComboItemClicked(position: Int) {
        val newPosition = if (viewModel.curShowIndex.value == position) {
            isReload = true
            -1
        } else {
            position
        }
        viewModel.curShowIndex.value = newPosition
        adapter.notifyDataSetChanged()

        trackCustomizeTap()
    }

    private fun bindViewClick(view: View, position: Int) {
        // The 500 ms debounce keeps a fast double tap from opening and closing the row at once.
        DebounceHelper.click(view, 500L) {
            onComboItemClicked(position)
        }
    }

    inner class ViewHolder(private val itemBinding: ListComboItemSingleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * One item view model per holder, reused and rebound each time the holder shows a new row.
         */
        private val itemViewModel =
            ProductDetailsMultpileItemViewModel()

        @SuppressLint("CheckResult")
        fun bind(comboItemData: ComboItemData, position: Int) {
            itemViewModel.bind(
                comboItemData, isItemEditable = true
            )
            itemBinding.vm = itemViewModel

            bindViewClick(itemBinding.singleGrillEditLayout, position)
            bindViewClick(itemBinding.tvSingleGrillEdit, position)

            itemBinding.itemComboDetailsTv.apply {
                paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                paint.isAntiAlias = true//抗锯齿
            }
            itemBinding.comboItemDetailsItemsView.isGrill = true

            val mCurShowIndex = viewModel.curShowIndex.value
            // A collapsed row resets the details view's data, so a later expansion goes through
            // the loading path again.
            if (mCurShowIndex == null || mCurShowIndex != position) {
                itemBinding.comboItemDetailsItemsView.visibility =
                    View.GONE
                itemBinding.comboItemDetailsItemsView.resetData()

                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            } else {
                itemBinding.comboItemDetailsItemsView.visibility =
                    View.GONE
                itemBinding.comboItemDetailsItemsView.selectedGrillItem = comboItemData.grillItem
                itemBinding.comboItemDetailsItemsView.productDetail = productViewModel?.productDetail
                // Price difference is the price of the first priceDifference entry, falling back
                // to 0 when the list is null or empty or that price is null.
                val diff = if (comboItemData.itemProduct?.priceDifference != null && comboItemData.itemProduct?.priceDifference?.isNotEmpty() == true) {
                    comboItemData.itemProduct?.priceDifference?.get(0)?.price ?: 0
                } else {
                    0
                }
                // Three cases: after a collapse, a child-size product shows its list again with
                // the new difference and consumes isReload; a view that already has choices only
                // refreshes; otherwise data is loaded for the first time.
                if (isReload && itemBinding.comboItemDetailsItemsView.isChildSizeProduct) {
                    itemBinding.comboItemDetailsItemsView.priceDiff = diff
                    itemBinding.comboItemDetailsItemsView.showProductList()
                    itemBinding.comboItemDetailsItemsView.onRefreshSelf()
                    isReload = false
                } else if (itemBinding.comboItemDetailsItemsView.productChoiceList.size > 0) {
                    itemBinding.comboItemDetailsItemsView.onRefreshSelf()
                } else {
                    // The spinner is shown here and hidden only when the details view calls
                    // loadDataCallBack.
                    showLoadingSpinner()
                    itemBinding.comboItemDetailsItemsView.loadDataCallBack = {
                        hideLoadingSpinner()
                    }
                    // When grill data arrives, the grill selector opens with the current selected
                    // grills, and its result goes through grillItemCallback.
                    itemBinding.comboItemDetailsItemsView.loadGrillDataCallback = {
                        showGrillItemSelector(
                            position,
                            viewModel.getCurrentSelectedProductGrills(),
                            itemBinding.comboItemDetailsItemsView.selectedGrillItem,
                            grillItemCallback
                        )
                    }
                    // parentCode is passed for both of the first two parameters.
                    itemBinding.comboItemDetailsItemsView.initData(
                        comboItemData.parentCode, comboItemData.parentCode, diff,
                        position, comboItemData.itemProduct, null
                    )
                }

                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            }

            val imageUrl = itemViewModel.imageUrl
            // The placeholder covers a null or empty URL and is also passed to ImageUtil as the
            // loading and error image.
            if (imageUrl.isNullOrEmpty()) {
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

            val grillItemList = comboItemData.grillItem
            // With grills present, the edit entry is hidden and the chosen grills are listed by
            // cartName; a new layout manager and adapter are created on every bind.
            if (!grillItemList.isNullOrEmpty()) {
                itemBinding.singleGrillEditLayout.visibility = View.GONE

                itemBinding.singlePDPGrillsLayout.visibility = View.VISIBLE
                // grill displayOrder descending
                val grillItems =
                    grillItemList.sortedByDescending { it.displayOrder }
                        .map { it.localisedName.cartName }

                itemBinding.singlePDPGrillsRv.run {
                    layoutManager = LinearLayoutManager(this@ProductDetailsAdditionAddFragment.context)
                    adapter =
                        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdp_grills) {
                            override fun convert(holder: BaseViewHolder, item: String?) {
                                holder.setText(R.id.tvGrillName, item)
                            }
                        }.apply {
                            setNewData(grillItems)
                        }
                }
            } else {
                // Without grills the edit entry is shown so the user can open the grill selector.
                itemBinding.singleGrillEditLayout.visibility = View.VISIBLE
                itemBinding.singlePDPGrillsLayout.visibility = View.GONE
            }
            itemBinding.comboItemProduct.visibility = View.GONE
            itemBinding.tvSingleGrillEdit.apply {
                paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                paint.isAntiAlias = true//抗锯齿
            }
        }
    }

    /**
     * Dismissing the grill dialog collapses every row and sets isReload so the reopened row
     * reloads; Done only passes the selection to the view model, and position is not used.
     */
    private val grillItemCallback by lazy {
        object : ProductGrillChoiceFragment.Callback {
            override fun onDialogDismiss() {
                isReload = true
                viewModel.curShowIndex.value = -1
                adapter.notifyDataSetChanged()
            }

            override fun onDoneButtonClick(selectedGrillItems: List<Product>, position: Int) {
                viewModel.updateGrillItems(selectedGrillItems)
            }
        }
    }

    //激活当前页面是添加models
    override fun bindData() {
        // The store and menu from the shared product view model are copied in after super.bindData
        // and before any load call below.
        super.bindData()
        viewModel.mcdStore = productViewModel?.mcdStore
        viewModel.menu = productViewModel?.menu

        // A null or empty order item id means a new product from the arguments; otherwise the item
        // is loaded from the cart.
        arguments?.let {
            val orderItemId = it.getString(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID)
            if (orderItemId.isNullOrEmpty()) {
                viewModel.loadData(it.getSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT) as Product)
            } else {
                viewModel.loadDataFromCart(orderItemId)
                binding.tvAddToOrder.text = getString(R.string.product_update)
                updateCancel()
            }
        }

        // isAdditional() picks the flow: 1 embeds a single-choice list for the first additional
        // choice, above 1 embeds the multi-select sauce list, and 0 falls back to the options
        // check.
        viewModel.isAddition = true

        if (viewModel.isAdditional() > 0) {
            // proceed addition
            if (viewModel.isAdditional() == 1) {
                // The two zero arguments and isMul(false) configure the list for a single pick;
                // results return to resultCallBack under its request code.
                val additionFragment = ProductChoiceListFragment.newInstanceForResult(
                    viewModel.curProduct.code,
                    viewModel.curProduct.additionalChoices[0].code,
                    0,
                    0,
                    resultCallBack
                )
                additionFragment.isMul(false)
                // An existing pick at key 0, for example from a cart item, is passed in as the
                // preselected product.
                if (viewModel.subItems.isNotEmpty()) {
                    viewModel.subItems[0]?.let {
                        additionFragment.defaultProduct = {
                            it
                        }
                    }
                }
                replaceFragment(additionFragment)

                binding.productDetailsTvSelectLabel.text =
                    this.getString(R.string.product_please_select)
                binding.productDetailsTvSelectLabel.visibility = View.VISIBLE
            } else {
                val additionFragment =
                    ProductSauseChoiceListFragment.newInstanceForResult(
                        viewModel.curProduct,
                        resultCallBack
                    )
                // Copies the current sub items into a new list, so later changes to subItems do
                // not alter these defaults.
                val defaultProducts = arrayListOf<Product>()
                viewModel.subItems.values.forEach {
                    defaultProducts.add(it)
                }
                additionFragment.defaultProduct = {
                    defaultProducts
                }

                // Lets the view model ask the embedded sauce fragment for its no-sauce product.
                viewModel.getNoSauseProduct = {
                    additionFragment.getNoSauseProduct()
                }

                replaceFragment(additionFragment)

                // The label count is the size of selectedProduct's additionalChoices, or 3 when
                // that is null.
                binding.productDetailsTvSelectLabel.text =
                    this.getString(R.string.product_please_select_with_limit).format(
                        viewModel.selectedProduct?.additionalChoices?.size ?: 3
                    )
                binding.productDetailsTvSelectLabel.visibility = View.VISIBLE
            }
        } else if (viewModel.isOptions()) {
            // proceed options selection
            val additonFragment = ProductAdditionChoiceListFragment.newInstanceForResult(
                viewModel.curProduct, resultCallBack
            )
            // A current selectedProduct, for example from a cart item, becomes the preselected
            // option.
            viewModel.selectedProduct?.let {
                additonFragment.defaultProduct = { it }
            }
            replaceFragment(additonFragment)

            binding.productDetailsTvSelectLabel.text = getString(R.string.product_please_select)
            binding.productDetailsTvSelectLabel.visibility = View.VISIBLE
        }

        // Runs whichever branch was taken, including when no choice fragment was embedded.
        showIntroductionLayout()
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun onDataReady() {
        // The adapter is attached only when the combo layout is shown; nested scrolling is off so
        // the list scrolls with the page.
        lifecycleScope.launch {
            if (viewModel.isShowComboLayout.value == true) {
                binding.grillLayout.visibility = View.VISIBLE
                binding.grillLayoutBottomMargin.visibility = View.VISIBLE
                binding.productComboRecyclerView.adapter = adapter
                binding.productComboRecyclerView.isNestedScrollingEnabled = false
                adapter.notifyDataSetChanged()
            } else {
                binding.grillLayout.visibility = View.GONE
                binding.grillLayoutBottomMargin.visibility = View.GONE
            }
        }
    }

    private fun trackCustomizeTap() {
        // category is empty when the host is not a ProductDetailsActivity, and price stays null
        // when the product or its doubleEatInPrice is null.
        val product = viewModel.currentProduct.value

        val category = (activity as? ProductDetailsActivity)?.category ?: ""
        val price = product?.doubleEatInPrice?.let { Utils.getStringFromDouble(it) }

        TrackUtil.tapGrillCustomize(category, product, price)
    }
}
