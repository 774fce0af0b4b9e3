/*
 * Lists the items that make up a multi-item product in a RecyclerView. One row at a time can
 * expand an inline choice view for picking that item, and grill rows can open a grill selector
 * instead. The view model's curShowIndex names the expanded row and showedGrillItemIndex names the
 * row whose grill selector is open. Clicks change these values and redraw every row, and each bind
 * reads them to decide what its row shows. Choice results come back through resultCallBack, and
 * measured row heights give the scroll offsets that bring a row just under the image and
 * introduction sections.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Product
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding
import jp.co.ralnotra.android.databinding.ListComboItemPocBinding
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.KindData
import jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListFragment
import jp.co.ralnotra.android.overflow.view.product.choice.ProductGrillChoiceFragment
import jp.co.ralnotra.android.util.DebounceHelper
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.menu.NewMenuInfoActivity
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class ProductDetailsMultipleFragment<VM: ProductDetailsMultipleViewModel,BD: FragmentPocProductDetailsBinding>: ProductDetailsFragment<VM,BD>() {
    /**
     * Set when the already-expanded row is clicked again, so the next bind refreshes that row's
     * choice list in place instead of loading it again.
     */
    private var isReload = false
    protected val productChoiceFragments = HashMap<String,BaseSupportFragment>()
    /**
     * Makes the first call to scroll a no-op, so the first scroll request after the fragment is
     * created does not move the page.
     */
    private var isFirstLoad = true
    /**
     * Keeps the size-choice row from being opened automatically more than once per fragment
     * instance.
     */
    private var isFirstAutoExpandSizeChoice = true

    /**
     * Measured height of each row keyed by adapter position; ViewHolder.bind fills it after layout
     * and getItemsHeight sums it.
     */
    private val itemHeights: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Holds the menu lookups started by row binds; a holder removes its previous lookup when it is
     * rebound, and onDestroyView clears the rest.
     */
    private val menuDisposables = CompositeDisposable()

    /**
     * Receives the result of a choice made inside an expanded row; it is created lazily, and the
     * same instance is passed to every initData call.
     */
    private val resultCallBack : ProductDetailsFragment.onProductChoiceCallBack by lazy {
        object :ProductDetailsFragment.onProductChoiceCallBack{
            override fun callBack(code: Int, data: Intent?) {
                data?.run {

                    // Only result code 1005 is acted on; other codes and a null intent are
                    // ignored.
                    if (code == 1005) {
                        val choiceCode = getIntExtra("PARAM_NAME_PRODUCT_CHOICE_CODE",0)
                        val selectedListProduct = getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE")

                        val comboIndex = getIntExtra("PARAM_NAME_PRODUCT_POSITION",0)
                        val isLoadChild = getBooleanExtra("PARAM_NAME_LOAD_CHILD_PRODUCT",false)
                        val isGrill = getBooleanExtra("PARAM_NAME_IS_GRILL",false)
                        // A plain pick, which is neither a child-size load nor a grill pick,
                        // collapses the expanded row by setting curShowIndex to -1 and closes any
                        // grill selector.
                        if (!isLoadChild && !isGrill){
                            if (viewModel.showedGrillItemIndex != -1) {
                                viewModel.showedGrillItemIndex = -1
                            }
                            viewModel.curShowIndex.value = -1
                        }
                        if (!isGrill){
                            viewModel.showedGrillItemIndex = -1
                        }
                        viewModel.isHandleEdit = false

                        // The selected extra is cast to Product, so the sender has to store a
                        // Product under that key. The quantity is checked again after the item
                        // changes.
                        viewModel.updateItemFromChoice(choiceCode, selectedListProduct as Product, comboIndex, isGrill)
                        viewModel.updateQuantityIfInvalid()
                    }
                }
            }

            /**
             * Scrolls so the given row sits just below the header sections. The distance is the
             * imageLayout height plus the introductionLayout height plus the heights of all
             * earlier rows, e.g. 300 + 150 + (120 + 80) = 650 for position 2.
             */
            override fun scrollItemToTop(itemPosition: Int) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (binding.scrollView != null) {
                        val dis = binding.imageLayout.height + binding.introductionLayout.height + getItemsHeight(itemPosition)
                        scroll(dis)
                    }
                }
            }
        }
    }

    /**
     * Sums the recorded heights of rows whose position is below the given one, and rows never
     * measured add nothing. With heights {0: 120, 1: 80, 2: 200}, position 2 gives 200 and
     * position 0 gives 0.
     */
    fun getItemsHeight(position: Int):Int {
        var height = 0
        for (i in itemHeights){
            if (i.key < position) height += i.value
        }
        return height
    }

    /**
     * Grill selector callback shared by every grill row. Dismissing clears the selector state and
     * redraws, while Done hands the chosen grills and the row position to the view model.
     */
    private val grillItemCallback: ProductGrillChoiceFragment.Callback by lazy {
        object : ProductGrillChoiceFragment.Callback {
            override fun onDialogDismiss() {
                viewModel.showedGrillItemIndex = -1
                viewModel.isHandleGrill = false
                adapter.notifyDataSetChanged()
            }

            override fun onDoneButtonClick(selectedGrillItems: List<Product>, position: Int) {
                viewModel.updateGrillItems(selectedGrillItems, position)
            }
        }
    }

    /**
     * Opens the row whose key equals the product's size-choice index, and does so only on the
     * first call. The flag is cleared even when the index is null or matches no row, so later data
     * loads never reopen it.
     */
    private fun autoExpandSizeChoiceIndex() {
        if (isFirstAutoExpandSizeChoice) {
            viewModel.productDetail?.autoExpandSizeChoiceIndex()?.toInt()?.let { index ->
                viewModel.multipleModel.comboItemList.entries.firstOrNull { it.key == index }?.let {
                    onComboItemClicked(it.value, it.key)
                }
            }

            isFirstAutoExpandSizeChoice = false
        }
    }

    /**
     * Smooth-scrolls the page to the given offset; the scroll is posted to the scroll view's queue
     * instead of running inline, and the first call only clears isFirstLoad.
     */
    internal fun scroll(targetDistance: Int) {
        if(isFirstLoad){
            isFirstLoad = false
            return
        }
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, targetDistance, 500)
        }
    }

    private fun trackCustomizeTap() {
        // Falls back to an empty category when the host is not a ProductDetailsActivity, and to an
        // empty price when the view model has none.
        val categoryName = (activity as? ProductDetailsActivity)?.category ?: ""
        TrackUtil.tapGrillCustomize(categoryName, viewModel.multipleModel.currentProduct, viewModel.displayPrice ?: "")
    }

    /**
     * Opens the first row, in the map's iteration order, that has no product chosen yet. The grill
     * and edit flags are cleared first so the row binds as a plain choice, and if every row
     * already has a product nothing opens.
     */
    fun autoClickNextComboItem() {
        viewModel.isHandleGrill = false
        viewModel.isHandleEdit = false

        for ((index, comboItemData) in viewModel.multipleModel.comboItemList) {
            val vm = comboItemData
            if (vm.itemProduct == null) {
                onComboItemClicked(vm, index)
                break
            }
        }
    }

    override fun bindData() {
        super.bindData()
        // Removes any ProductChoiceListFragment left in the fragment manager before the rows are
        // bound again.
        fragmentManager?.fragments?.forEach {
            if(it is ProductChoiceListFragment){
                fragmentManager?.beginTransaction()?.remove(it)?.commit()
            }
        }
        bindModel()
        loadEvent(viewModel.multipleModel)
        // RecyclerView rejects setHasStableIds once observers are registered, so it is set only
        // while the adapter has none.
        if(!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }
        binding.productComboRecyclerView.adapter = adapter
        // Loading starts only when the network check passes; otherwise no load is started here.
        if (checkForNetworkConnection()) {
            viewModel.multipleModel.startLoadingData()
        }
        // Old observers are removed first, so repeated bindData calls do not stack dialogs. After
        // the dialog shows, the value is reset to false so that a later observer does not receive
        // the stale true and show it again.
        viewModel.toShowErrorMessage.removeObservers(this)
        viewModel.toShowErrorMessage.observe(this){
            if(it){
                showErrorMsg()
                viewModel.toShowErrorMessage.postValue(false)
            }
        }
    }

    abstract fun bindModel()

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    /**
     * Refreshes every row once data arrives. A curShowIndex of -1 means no row is expanded, so the
     * first row still lacking a product is opened, and on the first load the size-choice row may
     * then be opened.
     */
    override fun onDataReady() {
        viewModel.onDataReady()
        loadImages()
        adapter.notifyDataSetChanged()

        if (viewModel.curShowIndex.value != null && viewModel.curShowIndex.value == -1) {
            autoClickNextComboItem()
        }

        autoExpandSizeChoiceIndex()

        // The scroll view turns gray (color_f7) when the bottom button is disabled or the last row
        // is expanded, and white otherwise. With 3 rows and an enabled button, index 2 gives gray,
        // while -1 or 0 gives white.
        viewModel.curShowIndex.observe(this, Observer {
            if (viewModel.bottomButtonType.value != ProductDetailsButtonStatus.DISABLED &&
                (it == null || it == -1 || it != adapter.itemCount - 1)) {
                binding.scrollView.setBackgroundColor(resources.getColor(R.color.colorWhite))
            } else {
                binding.scrollView.setBackgroundColor(resources.getColor(R.color.color_f7))
            }
        })
    }
    fun showErrorMsg(){
        DialogUtils.showGeneralErrorDialog(context,R.string.product_maximum_price_limit_reached)
    }
    /**
     * The row count follows comboItemList, and binding is passed to onBindViewHolderCall so
     * subclasses decide how rows bind. Each row inflates list_combo_item_poc into a ViewHolder.
     */
    protected val adapter = object :BaseAdapter(){

        override fun getItemCount(): Int = viewModel.multipleModel.comboItemList?.size?:0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            this@ProductDetailsMultipleFragment.onBindViewHolderCall(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ListComboItemPocBinding>(
                LayoutInflater.from(parent.context), R.layout.list_combo_item_poc, parent, false)
            return ViewHolder(binding)
        }

    }

    /**
     * Binds one combo row: its summary, grill layouts and edit clicks, the inline details view
     * when the row is expanded or its grill selector is open, the image, and an optional details
     * link taken from the product menu.
     */
    inner class ViewHolder(private val itemBinding: ListComboItemPocBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each holder keeps its own row view model, which is rebound on every bind.
         */
        private val itemViewModel = ProductDetailsMultpileItemViewModel()

        /**
         * The menu lookup started by this holder's last bind, kept so that a rebind can cancel it.
         */
        private var menuDisposable: Disposable? = null

        /**
         * Read lazily by the details view through a function reference. It is true when the
         * fragment's add-to-order button is enabled or an edit is in progress.
         */
        fun isPreselect() = binding.tvAddToOrder.isEnabled || viewModel.isHandleEdit

        /**
         * Supplies kind data for the expanded row, or null when no row is expanded or the details
         * are missing. CLR products get the offer products of all rows together with the index,
         * and other products get only the expanded row's choiceIndex.
         */
        fun kindData() : KindData? {
            val showIndex = viewModel.curShowIndex.value ?: return null
            val productDetail = viewModel.productDetail?: return null
            if (productDetail.isClr){
                val parentProducts = viewModel.multipleModel.comboItemList.values.map {
                    it.offerProduct
                }
                return productDetail.kindDataCLR(showIndex,parentProducts as List<OfferProduct>)
            }

            return productDetail.kindData(viewModel.multipleModel.comboItemList[showIndex]?.choiceIndex)
        }

        /**
         * Wraps a view in a debounced click that records whether the grill or the plain choice is
         * being handled. A grill click leaves isHandleEdit unchanged, and a plain click sets it.
         */
        private fun bindViewClick(view: View, comboItemData: ComboItemData,
                                  position: Int, isGrill: Boolean, isHandleGrill: Boolean = false) {

            DebounceHelper.click(view, 500) {
                viewModel.isHandleGrill = isHandleGrill
                if (!isHandleGrill){
                    viewModel.isHandleEdit = true
                }

                onComboItemClicked(comboItemData, position, isGrill)
            }
        }

        /**
         * A row counts as a grill row only when it has a chosen product and the product details
         * report at least one grill for that product's code and offer.
         */
        private fun isGrillItem(comboItemData: ComboItemData) =
            comboItemData.itemProduct != null &&
                viewModel.productDetail?.getGrills((comboItemData.itemProduct?.code ?: 0).toString(), comboItemData.offerProduct)?.isNotEmpty() == true

        @SuppressLint("CheckResult")
        fun bind(comboItemData: ComboItemData, position: Int) {

            val grillItem = isGrillItem(comboItemData)

            itemViewModel.bind(comboItemData, viewModel.isItemEditable, grillItem)

            itemBinding.vm = itemViewModel

            // Grill rows hide the side edit button and show either the chosen grill names or the
            // grill edit prompt; other rows show only the side edit button.
            if (grillItem){
                itemBinding.additionalChoicesSideEditButton.visibility = View.GONE

                val grillItemList = comboItemData.grillItem
                if (grillItemList != null && grillItemList.isNotEmpty()) {
                    itemBinding.comboGrillEditLayout.visibility = View.GONE
                    itemBinding.comboPDPGrillsLayout.visibility = View.VISIBLE

                    // Names are sorted by displayOrder from highest to lowest, so displayOrder
                    // values 3, 1, 2 are listed as 3, 2, 1. Each bind puts them into a new small
                    // adapter.
                    val grillNameList = grillItemList.sortedByDescending { it.displayOrder }.map { it.localisedName.cartName }
                    itemBinding.comboPDPGrillsRv.layoutManager = LinearLayoutManager(context)
                    val grillAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pdp_grills) {

                        override fun convert(holder: BaseViewHolder, item: String) {
                            holder.setText(R.id.tvGrillName, item)
                        }
                    }
                    grillAdapter.setNewData(grillNameList)
                    itemBinding.comboPDPGrillsRv.adapter = grillAdapter
                } else {
                    itemBinding.comboGrillEditLayout.visibility = View.VISIBLE
                    itemBinding.comboPDPGrillsLayout.visibility = View.GONE
                }
            }else{
                itemBinding.comboGrillEditLayout.visibility = View.GONE
                itemBinding.comboPDPGrillsLayout.visibility = View.GONE
                itemBinding.additionalChoicesSideEditButton.visibility = View.VISIBLE
            }

            itemBinding.tvComboGrillEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            itemBinding.tvComboGrillEdit.paint.isAntiAlias = true
            // The side button opens the plain choice, while the grill edit layout and its text
            // open the grill selector. All three pass whether this row is a grill row.
            bindViewClick(itemBinding.additionalChoicesSideEditButton, comboItemData, position, grillItem)
            bindViewClick(itemBinding.comboGrillEditLayout, comboItemData, position, grillItem, true)
            bindViewClick(itemBinding.tvComboGrillEdit, comboItemData, position, grillItem, true)

            itemBinding.itemComboDetailsTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            itemBinding.itemComboDetailsTv.paint.isAntiAlias = true

            // The details view acts as a grill selector only while grill editing is active for a
            // grill row.
            itemBinding.comboItemDetailsItemsView.isGrill = grillItem && viewModel.isHandleGrill

            // These are passed as references, so the details view asks for current values when it
            // needs them instead of keeping a copy taken at bind time.
            itemBinding.comboItemDetailsItemsView.isPreselect = this::isPreselect

            itemBinding.comboItemDetailsItemsView.kindData = this::kindData

            itemBinding.comboItemDetailsItemsView.offerProduct = comboItemData.offerProduct

            // Expanded row: the details view is shown. For a row with a product choice, the list
            // is either refreshed in place after a reload request or loaded when it has no choices
            // yet.
            if (viewModel.curShowIndex.value != null && viewModel.curShowIndex.value == position) {
                itemBinding.comboItemDetailsItemsView.visibility = View.VISIBLE
                itemBinding.comboItemDetailsItemsView.apply {
                    comboItemData.productChoice?.run {
                        val itemProduct = comboItemData.itemProduct
                        val parentCode = comboItemData.parentCode
                        // The price difference is the first entry's price, or 0 when the product
                        // or its list is missing.
                        val priceDiff = itemProduct?.priceDifference?.firstOrNull()?.price ?: 0
                        // A reload of a child-size choice reuses the loaded list with the new
                        // price difference, then clears the reload flag.
                        if (isReload && isChildSizeProduct){
                            this@apply.priceDiff = priceDiff
                            showProductList()
                            onRefreshSelf()
                            isReload = false
                        }else if (productChoiceList.size<=0){
                            showLoadingSpinner()
                            loadDataCallBack = {
                                hideLoadingSpinner()

                                itemBinding.comboItemProduct.post{
                                    scroll(this@ProductDetailsMultipleFragment.binding.imageLayout.height + this@ProductDetailsMultipleFragment.binding.introductionLayout.height + getItemsHeight(position))
                                }
                            }
                            initData(parentCode, code,priceDiff,
                                position,itemProduct,
                                this@ProductDetailsMultipleFragment.resultCallBack,viewModel.productDetail)
                        }

                    }

                    // A row without a product hides its summary, divider and bottom spacer.
                    if (comboItemData.itemProduct == null) {
                        itemBinding.comboItemProduct.visibility = View.GONE
                        itemBinding.comboItemLine.visibility = View.GONE
                        itemBinding.bottomPlaceHolder.visibility = View.GONE
                    } else {
                        itemBinding.comboItemProduct.visibility = View.VISIBLE
                        // The divider shows only when the next position holds a product, and the
                        // spacer shows only on the last row. With 3 rows, row 1 shows the divider
                        // when row 2 has a product and never shows the spacer.
                        val nextItemIsNotEmpty = if (position != adapter.itemCount - 1) {
                            val nextItem = viewModel.multipleModel.comboItemList[position + 1]
                            nextItem?.itemProduct != null
                        } else {
                            false
                        }

                        val visibility = if (nextItemIsNotEmpty) View.VISIBLE else View.GONE
                        itemBinding.comboItemLine.visibility = visibility

                        itemBinding.bottomPlaceHolder.visibility = if (position == adapter.itemCount - 1) View.VISIBLE else View.GONE
                    }

                }
            } else {
                if (grillItem) {
                    if (viewModel.showedGrillItemIndex == position) {

                    } else {
                        // Other collapsed grill rows reset and hide the details view, then apply
                        // the same summary, divider and spacer rules as an expanded row.
                        itemBinding.comboItemDetailsItemsView.apply {
                            visibility = View.GONE
                            resetData()
                        }

                        if (comboItemData.itemProduct == null) {
                            itemBinding.comboItemProduct.visibility = View.GONE
                            itemBinding.comboItemLine.visibility = View.GONE

                            itemBinding.bottomPlaceHolder.visibility = View.GONE
                        } else {
                            itemBinding.comboItemProduct.visibility = View.VISIBLE
                            val nextItemIsNotEmpty = if (position != adapter.itemCount - 1) {
                                val nextItem = viewModel.multipleModel.comboItemList[position + 1]
                                nextItem?.itemProduct != null
                            } else {
                                false
                            }

                            val visibility = if (nextItemIsNotEmpty) View.VISIBLE else View.GONE
                            itemBinding.comboItemLine.visibility = visibility

                            itemBinding.bottomPlaceHolder.visibility = if (position == adapter.itemCount - 1) View.VISIBLE else View.GONE
                        }
                    }
                } else {
                    // Collapsed non-grill rows follow the same reset and visibility rules.
                    itemBinding.comboItemDetailsItemsView.apply {
                        visibility = View.GONE
                        resetData()
                    }

                    if (comboItemData.itemProduct == null) {
                        itemBinding.comboItemProduct.visibility = View.GONE
                        itemBinding.comboItemLine.visibility = View.GONE

                        itemBinding.bottomPlaceHolder.visibility = View.GONE
                    } else {
                        itemBinding.comboItemProduct.visibility = View.VISIBLE
                        val nextItemIsNotEmpty = if (position != adapter.itemCount - 1) {
                            val nextItem = viewModel.multipleModel.comboItemList[position + 1]
                            nextItem?.itemProduct != null
                        } else {
                            false
                        }

                        val visibility = if (nextItemIsNotEmpty) View.VISIBLE else View.GONE
                        itemBinding.comboItemLine.visibility = visibility

                        itemBinding.bottomPlaceHolder.visibility = if (position == adapter.itemCount - 1) View.VISIBLE else View.GONE
                    }
                }
            }

            // A grill row whose selector is open during grill editing keeps the details view
            // hidden but still loads its data. The grill data callback then opens the selector
            // with the grills found and the row's current selection.
            if (grillItem && viewModel.showedGrillItemIndex == position
                && viewModel.isHandleGrill) {

                itemBinding.comboItemDetailsItemsView.visibility = View.GONE

                itemBinding.comboItemDetailsItemsView.apply {
                    val itemProduct = comboItemData.itemProduct
                    val choiceCode = itemProduct?.code?:0
                    val parentCode = comboItemData.parentCode
                    selectedGrillItem = comboItemData.grillItem

                    comboItemData.itemProduct?.run {
                        // The same price-difference rule as above, read from the chosen product.
                        val priceDiff = if(priceDifference!=null&& !priceDifference.isEmpty()) priceDifference[0].price else 0
                        if (isReload && isChildSizeProduct){
                            this@apply.priceDiff = priceDiff
                            showProductList()
                            onRefreshSelf()
                            isReload = false
                        }else{
                            showLoadingSpinner()
                            loadDataCallBack = {
                                hideLoadingSpinner()

                                itemBinding.comboItemProduct.post{
                                    scroll(this@ProductDetailsMultipleFragment.binding.imageLayout.height + this@ProductDetailsMultipleFragment.binding.introductionLayout.height + getItemsHeight(position))
                                }
                            }
                            loadGrillDataCallback = { grills ->
                                showGrillItemSelector(position, grills, selectedGrillItem, grillItemCallback)
                            }

                            initData(parentCode,choiceCode,priceDiff,position,
                                itemProduct, this@ProductDetailsMultipleFragment.resultCallBack,
                                viewModel.productDetail)

                        }
                    }
                }

            }

            // The placeholder is used both while loading and on failure, and it is set directly
            // when the row has no image URL.
            val imageUrl = itemViewModel.imageUrl
            if (!imageUrl.isNullOrEmpty()) {
                ImageUtil.load(imageUrl, itemBinding.comboItemImageview,
                    R.drawable.ic_logo_placeholder,
                    R.drawable.ic_logo_placeholder)
            } else {
                itemBinding.comboItemImageview.setImageResource(R.drawable.ic_logo_placeholder)
            }

            // The spacer turns gray (color_f7) only when the last row is expanded and its spacer
            // is visible, matching the gray the scroll view takes for an expanded last row; in all
            // other cases it is transparent.
            if (itemBinding.comboItemDetailsItemsView.visibility == View.VISIBLE && position == adapter.itemCount - 1) {
                if (itemBinding.bottomPlaceHolder.visibility == View.VISIBLE) {
                    itemBinding.bottomPlaceHolder.setBackgroundColor(resources.getColor(R.color.color_f7))
                } else {
                    itemBinding.bottomPlaceHolder.setBackgroundColor(resources.getColor(android.R.color.transparent))
                }
            } else {
                itemBinding.bottomPlaceHolder.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }

            val productCode = comboItemData.itemProduct?.code

            // Removing the previous lookup from the composite also disposes it, so a result for an
            // earlier row cannot reach this recycled holder.
            menuDisposable?.let { menuDisposables.remove(it) }
            menuDisposable = null
            if (productCode != null) {
                // The menu is fetched off the main thread and applied on it. The details link
                // shows only when the menu allows a description, and any error hides it.
                menuDisposable = Observable.just(productCode)
                    .subscribeOn(Schedulers.io()).map {
                        MenuJob.getProductMenu(1, it.toString())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it?.let { menu->
                            if(menu.isDisplayDescription()) {
                                itemBinding.itemComboDetailsTv.visibility = View.VISIBLE
                                itemBinding.itemComboDetailsTv.setOnClickListener {
                                    activity?.let{ act->
                                        it.run {
                                            NewMenuInfoActivity.start(act,
                                                "",
                                                1,
                                                menu.id.toInt(), 0, true, true
                                            )
                                        }
                                    }
                                }
                                McdClickGuard.guard(itemBinding.itemComboDetailsTv)
                            } else {
                                itemBinding.itemComboDetailsTv.visibility = View.GONE
                            }
                        }
                    }, {
                        itemBinding.itemComboDetailsTv.visibility = View.GONE
                    }).also { menuDisposables.add(it) }
            }
            // The row's height is recorded after layout, so getItemsHeight can use it for later
            // scroll offsets.
            itemBinding.comboListItemLayout.post {
                itemHeights[position] = itemBinding.comboListItemLayout.height
            }
        }

    }

    /**
     * During grill handling a click toggles the selector: a click on a closed row opens it at that
     * position, and a click on the open row sets -1. In both cases the grill order is fetched and
     * shown, and the tap is tracked. Otherwise a row with a product choice becomes the expanded
     * row, or is marked for reload if it is already expanded; rows with neither do nothing.
     */
    open fun onComboItemClicked(comboItemData: ComboItemData, position: Int, isGrill: Boolean? = false) {
        if(isGrill == true && viewModel.isHandleGrill){///打开颗粒选择
            if (viewModel.showedGrillItemIndex != position) {
                viewModel.showedGrillItemIndex = position
            } else if (viewModel.showedGrillItemIndex == position) {
                viewModel.showedGrillItemIndex = -1
            }
            viewModel.multipleModel.getGrillOrder(comboItemData.itemProduct?.code?:0,comboItemData.offerProduct){
                showGrillItemSelector(position, it, comboItemData.grillItem,grillItemCallback)
            }
            trackCustomizeTap()
        }else if (comboItemData.productChoice != null) {
            if (viewModel.showedGrillItemIndex != -1) {
                viewModel.showedGrillItemIndex = -1
            }
            if(viewModel.curShowIndex.value == null || viewModel.curShowIndex.value != position){
                viewModel.curShowIndex.value = position
                adapter.notifyDataSetChanged()
            }else{////重新选择单品选择
                isReload = true
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Empty by default; subclasses bind each row here, and without an override rows stay unbound.
     */
    open fun onBindViewHolderCall(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Disposes pending menu lookups before the view is destroyed, so their results never touch
     * released row views.
     */
    override fun onDestroyView() {
        menuDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Builds the code list for paired upsells: the target code comes first, followed by the chosen
     * products of rows that are not additional choices. Target "10" with rows holding 20 and 30
     * gives ["10", "20", "30"].
     */
    override fun updatePdpPairedUpsells(targetCode: String) {
        val productCodes = viewModel.multipleModel.comboItemList.values.filter { !it.isAdditionalChoice }.mapNotNull {
            it.itemProduct?.code?.toString()
        }.toMutableList()

        productCodes.add(0, targetCode)
        updatePdpPairedUpsells(productCodes)
    }
}
