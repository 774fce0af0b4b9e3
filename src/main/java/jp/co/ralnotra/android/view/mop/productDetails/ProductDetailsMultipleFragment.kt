/*
 * Shows a multi-part product as a list of combo rows, each of which can expand to show an inline
 * list of choices for that slot. bindData clears stale choice-list fragments, binds the subclass
 * model and starts loading; onDataReady then attaches the adapter and opens the first unfilled
 * row. Taps on a row go through onComboItemClicked, which changes viewModel.curShowIndex or
 * isShowGrillItem and redraws the whole list. ViewHolder.bind reads those two values to decide
 * which row is expanded, and choices picked in the expanded list come back through resultCallBack
 * into the view model.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorreria.orderandpay.sdk.stores.models.Product
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding
import jp.co.ralnotra.android.databinding.ListComboItemBinding
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.util.DebounceHelper
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.menu.NewMenuInfoActivity
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListFragment

abstract class ProductDetailsMultipleFragment<VM: ProductDetailsMultipleViewModel, BD: FragmentProductDetailsBinding>(): ProductDetailsFragment<VM,BD>() {
    /**
     * Set when the row that is already open is tapped again; the next bind of an expanded row
     * whose details view reports isChildSizeProduct consumes it and clears it.
     */
    private var isReload: Boolean = false

    /**
     * Fragments kept by string key, available to subclasses.
     */
    protected val productChoiceFragments = HashMap<String, BaseSupportFragment>()

    /**
     * Handed to each expanded row's details view through initData, so results from the choice list
     * return here.
     */
    private val resultCallBack: ProductDetailsFragment.onProductChoiceCallBack by lazy {
        object : ProductDetailsFragment.onProductChoiceCallBack {
            override fun callBack(code: Int, data: Intent?) {
                if (data != null){
                    if (code == ProductChoiceListFragment.REQUEST_CODE_CHOICE_LIST){
                        // Missing extras fall back to 0 or false.
                        val productChoiceCode = data.getIntExtra("PARAM_NAME_PRODUCT_CHOICE_CODE", 0);
                        val showingProduct = data.getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE")
                        val updatePos = data.getIntExtra("PARAM_NAME_PRODUCT_POSITION", 0)
                        val loadChildProduct = data.getBooleanExtra("PARAM_NAME_LOAD_CHILD_PRODUCT",false);
                        val isGrill = data.getBooleanExtra("PARAM_NAME_IS_GRILL", false);
                        // A plain choice (neither a child-product load nor a grill pick) closes
                        // the grill panel and collapses every row by setting the index to -1.
                        if (!loadChildProduct && !isGrill){
                            if(viewModel.isShowGrillItem){
                                viewModel.isShowGrillItem = false
                            }
                            viewModel.curShowIndex.value = -1;
                        }
                        viewModel.updateItemFromChoice(productChoiceCode, showingProduct as Product, updatePos,isGrill);
                    }
                }
                return
            }
            override fun needScrollToBottom() {
                // Target is the full height of the scroll view's content, i.e. its bottom.
                scroll(binding.scrollView.getChildAt(0).height);
            }
        }
    }

    /**
     * Row count comes from comboItemList and is 0 while it is null; binding is delegated to
     * onBindViewHolderCall.
     */
    protected val adapter = object: BaseAdapter(){

        override fun getItemCount(): Int{
            return viewModel.multipleModel.comboItemList?.size ?: 0;
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            onBindViewHolderCall(holder,position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ListComboItemBinding>(LayoutInflater.from(parent.context), R.layout.list_combo_item, parent, false)
            return ViewHolder(binding)
        }
    }
    /**
     * Empty here, so rows show no data unless a subclass overrides it.
     */
    open fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int){}

    /**
     * Read and cleared only by scroll.
     */
    private var isFirstLoad = true
    private fun trackCustomizeTap() {
        // Category is empty when the host is not a ProductDetailsActivity.
        val category = (activity as? ProductDetailsActivity)?.category ?: ""
        val currentProduct = viewModel.multipleModel.getCurrentProduct()
        val displayPrice = viewModel.displayPrice ?: ""
        TrackUtil.tapGrillCustomize(
            category,
            currentProduct,
            displayPrice
        )
    }

    // The first scroll request is skipped so the initial load keeps the top position
    internal fun scroll(targetDistance: Int) {
        if (isFirstLoad) {
            isFirstLoad = false
            return
        }
        // Posting runs the scroll after the pending layout pass, so the heights used for the
        // target are current; the scroll animates over 600 ms.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, targetDistance, 600)
        }
    }

    // Opens the first combo item that has no product selected yet
    fun autoClickNextComboItem() {
        // The !! throws if comboItemList is still null, so this must run after data is loaded, as
        // onDataReady does.
        for ((index, data) in viewModel.multipleModel.comboItemList!!) {
            if (data.itemProduct != null) {
                continue
            }
            val itemProduct = data.itemProduct
            if (itemProduct?.priceDifference != null && itemProduct.priceDifference.isNotEmpty()) {
                onComboItemClicked(data, itemProduct.priceDifference[0].price, index)
                return
            }
            // The first unfilled item is opened with a price difference of 0 and the loop stops.
            onComboItemClicked(data, 0, index)
            break
        }
    }

    override fun bindData() {
        super.bindData()
        // Removes any ProductChoiceListFragment still held by the fragment manager before the
        // model is bound again.
        fragmentManager?.fragments?.map {
            if (it is ProductChoiceListFragment) {
                fragmentManager?.beginTransaction()?.remove(it)?.commit()
            }
        }
        // The subclass binds its model before loadEvent subscribes to it.
        bindModel()
        loadEvent(viewModel.multipleModel)
        // RecyclerView does not allow changing stable-id mode once observers are registered, so it
        // is only set before the adapter is attached.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }
        binding.productComboRecyclerView.isNestedScrollingEnabled = false
        // Loading starts only when the network check passes.
        if (checkForNetworkConnection()) {
            viewModel.multipleModel.startLoadingData()
        }
        viewModel.toShowErrorMessage.observe(this) {
            if (it) {
                showErrorMsg()
                // Resetting the flag keeps the dialog from showing again for the same error.
                viewModel.toShowErrorMessage.postValue(false)
            }
        }
    }

    abstract fun bindModel()

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    /**
     * Two cases: an item with a productChoice expands, or redraws if already open; row 0 with
     * isGrill true toggles the grill panel and logs the tap. Any other call does nothing.
     */
    open fun onComboItemClicked(comboItemData: ComboItemData, priceDiff: Int, position: Int, isGrill: Boolean? = false) {
        if (comboItemData.productChoice != null) {
            if (viewModel.isShowGrillItem) {
                viewModel.isShowGrillItem = false
            }
            // Opening a new row moves the index; tapping the open row instead sets isReload so its
            // bind refreshes the existing list rather than loading it again.
            if (viewModel.curShowIndex.value != position) {
                viewModel.curShowIndex.value = position
                adapter.notifyDataSetChanged()
            } else {
                isReload = true
                adapter.notifyDataSetChanged()
            }
        } else if (position == 0 && isGrill == true) {
            if (viewModel.isShowGrillItem) {
                viewModel.isShowGrillItem = false
                adapter.notifyDataSetChanged()
            } else {
                viewModel.isShowGrillItem = true
                adapter.notifyDataSetChanged()
            }
            trackCustomizeTap()
        }
    }

    /**
     * On the first call the adapter is attached; later calls only redraw.
     */
    override fun onDataReady() {
        viewModel.onDataReady()
        loadImages()
        if (binding.productComboRecyclerView.adapter == null) {
            binding.productComboRecyclerView.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
        // -1 means no row is open, so the first unfilled item is opened.
        if (viewModel.curShowIndex.value == -1) {
            autoClickNextComboItem()
        }
        // Background rules, in order: nothing open and button not DISABLED is white; nothing open
        // or button DISABLED is color_f7; the last row open is color_f7; otherwise white. With 3
        // rows, index 2 and an enabled button gives color_f7.
        viewModel.curShowIndex.observe(this) {
            when {
                it == -1 && viewModel.bottomButtonType.value != ProductDetailsButtonStatus.DISABLED ->
                    binding.scrollView.setBackgroundColor(resources.getColor(R.color.colorWhite))
                it == -1 || viewModel.bottomButtonType.value == ProductDetailsButtonStatus.DISABLED ->
                    binding.scrollView.setBackgroundColor(resources.getColor(R.color.color_f7))
                it == adapter.itemCount - 1 ->
                    binding.scrollView.setBackgroundColor(resources.getColor(R.color.color_f7))
                else ->
                    binding.scrollView.setBackgroundColor(resources.getColor(R.color.colorWhite))
            }
        }
    }

    /**
     * Shown when the view model raises toShowErrorMessage.
     */
    fun showErrorMsg() {
        DialogUtils.showGeneralErrorDialog(context, R.string.product_maximum_price_limit_reached)
    }

    /**
     * Holders are recycled, so bind resets visibility, listeners and subscriptions each time
     * instead of relying on earlier state.
     */
    inner class ViewHolder(private val itemBinding: ListComboItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val itemViewModel = ProductDetailsMultpileItemViewModel();
        private var menuDisposable: Disposable? = null
        @SuppressLint("CheckResult")
        fun bind(comboItemData: ComboItemData, position: Int) {
            itemBinding.additionalChoicesSideEditButton.setText(getString(R.string.product_choose))
            itemViewModel.bind(comboItemData, viewModel.isItemEditable, false)
            itemBinding.vm = itemViewModel
            // Taps within 500 ms are collapsed into one; row taps always pass isGrill false, so
            // they never toggle the grill panel.
            DebounceHelper.click(itemBinding.comboListItemLayout, 500L) {
                val itemProduct = comboItemData.itemProduct
                // The price difference is the first priceDifference entry's price, or 0 when the
                // list is absent or empty.
                val priceDiff =
                    if (itemProduct?.priceDifference != null && itemProduct.priceDifference.isNotEmpty()) {
                        itemProduct.priceDifference[0].price
                    } else {
                        0;
                    }
                onComboItemClicked(comboItemData, priceDiff, position, false)
            }
            itemBinding.itemComboDetailsTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            itemBinding.itemComboDetailsTv.paint.isAntiAlias = true;
            itemBinding.comboItemDetailsItemsView.isGrill = false
            // The expanded row is the one matching curShowIndex.
            if(viewModel.curShowIndex.value == position ){
                itemBinding.comboItemDetailsItemsView.visibility = View.VISIBLE
                comboItemData.productChoice?.let { productChoice ->
                    val itemProduct = comboItemData.itemProduct
                    val priceDiff =
                        if (itemProduct?.priceDifference != null && itemProduct.priceDifference.isNotEmpty()) {
                            itemProduct.priceDifference[0].price
                        } else {
                            0;
                        }
                    // Reuse path: the open row was tapped again, so the loaded list is shown and
                    // refreshed with the current price difference.
                    val hasReload = isReload && itemBinding.comboItemDetailsItemsView.isChildSizeProduct
                    if (hasReload) {
                        itemBinding.comboItemDetailsItemsView.priceDiff = priceDiff;
                        itemBinding.comboItemDetailsItemsView.showProductList();
                        itemBinding.comboItemDetailsItemsView.onRefreshSelf();
                        isReload = false
                    }else if (itemBinding.comboItemDetailsItemsView.productChoiceList.size <= 0){
                        showLoadingSpinner();
                        // The callback is set before initData so it is in place when loading
                        // completes.
                        itemBinding.comboItemDetailsItemsView.loadDataCallBack = {
                            hideLoadingSpinner();
                            scroll(binding.imageLayout.height + binding.introductionLayout.height + (position * MyApplication.getContext().dpToPx(70.0f)).toInt())
                        }
                        itemBinding.comboItemDetailsItemsView.initData(comboItemData.parentCode, productChoice.code, priceDiff ,position,itemProduct, resultCallBack)
                    }
                }
                // The selected product is shown only once one exists.
                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            }else if(!(position == 0 && viewModel.isShowGrillItem)){
                itemBinding.comboItemDetailsItemsView.visibility = View.GONE
                itemBinding.comboItemDetailsItemsView.resetData()
                if (comboItemData.itemProduct == null) {
                    itemBinding.comboItemProduct.visibility = View.GONE
                } else {
                    itemBinding.comboItemProduct.visibility = View.VISIBLE
                }
            }
            // The grill panel reuses the same details view in row 0.
            if(position == 0 && viewModel.isShowGrillItem){
                itemBinding.comboItemDetailsItemsView.visibility = View.VISIBLE

                comboItemData.grillItem.let { grillItem ->
                    val itemProduct = comboItemData.itemProduct
                    val priceDiff =
                        if (itemProduct?.priceDifference != null && itemProduct.priceDifference.isNotEmpty()) {
                            itemProduct.priceDifference[0].price
                        } else {
                            0;
                        }
                    itemBinding.comboItemDetailsItemsView.selectedGrillItem = grillItem
                    val hasReload = isReload && itemBinding.comboItemDetailsItemsView.isChildSizeProduct
                    if (hasReload) {
                        itemBinding.comboItemDetailsItemsView.priceDiff = priceDiff;
                        itemBinding.comboItemDetailsItemsView.showProductList();
                        itemBinding.comboItemDetailsItemsView.onRefreshSelf();
                        isReload = false
                    }else if (itemBinding.comboItemDetailsItemsView.productChoiceList.size > 0){
                        itemBinding.comboItemDetailsItemsView.onRefreshSelf()
                    }else{
                        showLoadingSpinner();
                        itemBinding.comboItemDetailsItemsView.loadDataCallBack = {
                            hideLoadingSpinner();
                            scroll(binding.imageLayout.height + binding.introductionLayout.height + (position * MyApplication.getContext().dpToPx(70.0f)).toInt())
                        }
                        // Unlike the choice path, the code passed is the current product's code,
                        // or 0 when there is none.
                        itemBinding.comboItemDetailsItemsView.initData(comboItemData.parentCode, itemProduct?.code ?: 0, priceDiff ,position,comboItemData.itemProduct, resultCallBack)
                    }
                }
            }

            // An empty or null image URL shows the placeholder directly.
            if (itemViewModel.imageUrl?.isNotEmpty() == true) {
                itemViewModel.imageUrl?.let { imageUrl ->
                    ImageUtil.load(imageUrl,
                            itemBinding.comboItemImageview,
                            R.drawable.ic_logo_placeholder,
                            R.drawable.ic_logo_placeholder)
                }
            } else {
                itemBinding.comboItemImageview.setImageResource(R.drawable.ic_logo_placeholder)
            }
            // Disposing the previous lookup keeps a slow result for an older item from changing
            // this recycled row.
            menuDisposable?.dispose()
            // The description link starts hidden with no listener and is shown only if the menu
            // lookup allows it.
            itemBinding.itemComboDetailsTv.visibility = View.GONE
            itemBinding.itemComboDetailsTv.setOnClickListener(null)
            comboItemData.itemProduct?.let {
                // The menu lookup runs on the io scheduler and its result is applied on the main
                // thread.
                menuDisposable = Observable.just(it.code)
                        .subscribeOn(Schedulers.io())
                        .map { code ->
                            MenuJob.getProductMenu(1, code.toString())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ menu ->
                            if (menu != null) {
                                // Only menus flagged for description display get a clickable link
                                // opening the menu info screen.
                                if (menu.isDisplayDescription) {
                                    itemBinding.itemComboDetailsTv.visibility = View.VISIBLE
                                    itemBinding.itemComboDetailsTv.setOnClickListener {
                                        activity?.let { activity ->
                                            NewMenuInfoActivity.start(activity, "", 1, menu.id.toInt(), 0, true)
                                        }
                                    }
                                    McdClickGuard.guard(itemBinding.itemComboDetailsTv)
                                } else {
                                    itemBinding.itemComboDetailsTv.visibility = View.GONE
                                }
                            }
                        }) {
                            // Any error in the lookup leaves the link hidden.
                            itemBinding.itemComboDetailsTv.visibility = View.GONE
                        }
            }
        }

    }
}
