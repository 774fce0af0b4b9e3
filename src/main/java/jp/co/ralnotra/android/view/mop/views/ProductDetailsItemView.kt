package jp.co.ralnotra.android.view.mop.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.GrillItem
import com.dorreria.orderandpay.sdk.stores.models.Product

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ProductChoiceListItemBinding
import jp.co.ralnotra.android.databinding.ViewProductDetailsItemBinding
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.model.toGrillProduct
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.models.toProduct
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListFragment
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListItemViewModel
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsFragment

/**
 * The multi-level product details view
 */

class ProductDetailsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs,
    defStyleAttr){
    /**
     * Created by initAdapter during init and attached to the RecyclerView there; because it is
     * lateinit, any call that notifies it before init has run would fail.
     */
    private lateinit var adapter: BaseAdapter
    /**
     * Set by loadData and loadGrillItem. It is sent as the choice-code argument of
     * getChoiceOptions and returned to the callback under "PARAM_NAME_PRODUCT_CHOICE_CODE".
     */
    private var productChoiceCode: Int = 0
    var parentProductCode: Int = 0
    /**
     * Passed to each row's view model on bind. updateDiffPrice replaces it when an option is
     * picked inside a child list.
     */
    var priceDiff: Int = 0
    var selectedPosition: Int = 0
    /**
     * True while the list shows the options of one tapped choice. In that state, rows match the
     * selection only by exact code, and taps return a result instead of drilling further down.
     */
    var isChildSizeProduct: Boolean = false
    var binding: ViewProductDetailsItemBinding
    var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null
    /**
     * Backing list of the adapter, mutated in place. Every change must be followed by
     * notifyDataSetChanged (directly or through onRefreshSelf) so the item count and rows match.
     */
    var productChoiceList: ArrayList<Product> = arrayListOf()
    /**
     * Top-level list from the last load. It is the default argument of showProductList, so calling
     * that method with no argument returns from an option list to this one.
     */
    var productParentList: List<Product>? = null
    var selectedProductChoice: Product? = null
    var productDetail: ProductDetail? = null
    /**
     * In grill mode, rows are highlighted when their code appears in this list.
     */
    var selectedGrillItem: List<Product>? = null
    /**
     * Must be set before initData, which uses it to choose between loadGrillItem and loadData. It
     * also switches the row layout and the grill/title sections.
     */
    var isGrill = false
    var isMul = true
    /**
     * Invoked when a provider load in loadData or loadGrillItem finishes, on success and on the
     * failure callbacks alike.
     */
    var loadDataCallBack: () -> Unit = {}
    /**
     * Receives productChoiceList itself, not a copy, after a grill load in grill mode.
     */
    var loadGrillDataCallback: (List<Product>) -> Unit = {}

    companion object {
        /**
         * Intent extra keys written by returnResult.
         */
        const val PARAM_NAME_LOAD_CHILD_PRODUCT = "PARAM_NAME_LOAD_CHILD_PRODUCT"
        const val PARAM_NAME_IS_GRILL = "PARAM_NAME_IS_GRILL"
    }

    init {
        // Inflating with this view as the parent attaches the layout's children directly to this
        // LinearLayout.
        binding = ViewProductDetailsItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = LinearLayout.VERTICAL
        // Must run before the next line, which reads the lateinit adapter.
        initAdapter()
        binding.productDetailsItemRv.adapter = adapter
    }

    private fun initAdapter() {
        adapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val binding: ProductChoiceListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.product_choice_list_item, parent, false)
                return ViewHolder(binding)
            }

            // The count is read live from productChoiceList, so the list and the adapter
            // notifications must stay in step.
            override fun getItemCount(): Int = productChoiceList.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = productChoiceList[position]
                if (item != null) {
                    (holder as ViewHolder).bind(item)
                }
            }
        }
    }

    /**
     * An inner class, so bind reads the outer view's current selection and mode state each time a
     * row is bound.
     */
    inner class ViewHolder(private val itemBinding: ProductChoiceListItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * One view model per holder. It is rebound on every bind because holders are recycled
         * across positions.
         */
        private val itemViewModel = ProductChoiceListItemViewModel()

        fun bind(itemProductChoice: Product) {
            itemViewModel.isChildSizeProduct.value = isChildSizeProduct
            itemViewModel.bind(itemProductChoice, priceDiff)
            itemBinding.vm = itemViewModel

            // The listener is set again on each bind so it captures the product now shown in this
            // recycled row.
            itemBinding.productChoiceListItemLl.setOnClickListener {
                this@ProductDetailsItemView.onItemClicked(itemProductChoice)
            }

            if (isGrill) {
                itemBinding.grillItem.visibility = View.VISIBLE
            } else {
                itemBinding.grillItem.visibility = View.GONE
            }

            // Example outside grill mode: the selected code is 5, and the row's code is 3 but its
            // options contain productCode 5. The row counts as selected unless isChildSizeProduct
            // is true; in that case only a row whose code is 5 matches.
            val hasSelected = if (isGrill) {
                selectedGrillItem?.firstOrNull { it.code == itemProductChoice.code } != null
            } else {
                if (selectedProductChoice?.code == itemProductChoice.code) {
                    true
                } else {
                    val optionItem =
                        itemProductChoice.options?.firstOrNull { it.productCode == selectedProductChoice?.code }
                    if (optionItem != null && !isChildSizeProduct) true else false
                }
            }

            if (isGrill) {
                itemBinding.imageLayout.visibility = View.GONE
            } else {
                itemBinding.imageLayout.visibility = View.VISIBLE
            }

            if (hasSelected) {
                itemBinding.productChoiceSelect.visibility = View.VISIBLE
            } else {
                itemBinding.productChoiceSelect.visibility = View.GONE
            }
            // The same selection state drives the background of both the normal row and the grill
            // row, so either layout shows the highlight.
            itemBinding.productChoiceListItemLl.setBackgroundResource(if (hasSelected) R.drawable.shape_procuct_choice_item_bg_sel else R.drawable.shape_procuct_choice_item_bg)
            itemBinding.grillItem.setBackgroundResource(if (hasSelected) R.drawable.shape_procuct_choice_item_bg_sel else R.drawable.shape_procuct_choice_item_bg)
            if (itemProductChoice.isOutOfStock) {
                itemBinding.productChoicesOutOfStock.visibility = View.VISIBLE
                itemBinding.productChoicesPriceDiff.visibility = View.GONE
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spread to other views that share the same background resource. Alpha 127 is
                // about half of 255, matching the 0.5f used on the image and name.
                itemBinding.productChoiceItem.background.mutate().alpha = 127
                itemBinding.productChoicesImageView.alpha = 0.5f
                itemBinding.productChoicesName.alpha = 0.5f
            } else {
                itemBinding.productChoicesOutOfStock.visibility = View.GONE
                itemBinding.productChoiceItem.background.mutate().alpha = 255
                itemBinding.productChoicesImageView.alpha = 1f
                itemBinding.productChoicesName.alpha = 1f
                // The price-difference label appears only for in-stock rows that are not selected
                // and whose view-model price difference is not the string "0".
                if (!hasSelected && !itemViewModel.priceDiff.equals("0")) {
                    itemBinding.productChoicesPriceDiff.visibility = View.VISIBLE
                } else itemBinding.productChoicesPriceDiff.visibility = View.GONE
            }
            // When neither the out-of-stock label nor the price label is shown, the name is given
            // a third line.
            if (!itemProductChoice.isOutOfStock && itemViewModel.priceDiff.equals("0")) {
                itemBinding.productChoicesName.maxLines = 3
            } else {
                itemBinding.productChoicesName.maxLines = 2
            }
            ImageUtil.load(
                itemViewModel.imageUrl,
                itemBinding.productChoicesImageView,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )
        }
    }

    /**
     * Clears the list and fetches the options of the tapped choice. On success it shows those
     * options in child mode and reports a pick; on failure it restores the parent list.
     */
    private fun loadChoiceAdditionalOptionsForDialog(productChoice: Product) {
        productChoiceList.clear()
        adapter.notifyDataSetChanged()
        DorreriaOrderPay.sharedInstance().storesProvider.getChoiceOptions(
            Cart.sharedInstance().selectedStore.id,
            parentProductCode,
            productChoiceCode,
            productChoice.code,
            Cart.sharedInstance().selectedMenuType,
            object : CallBackResult {
                // Calling showProductList with no argument restores productParentList, so the user
                // is returned to the top-level choices.
                override fun failure(error: MopError) {
                    ErrorHandling.handleError(error)
                    showProductList()
                    onRefreshSelf()
                }

                // showProductList resets isChildSizeProduct to false, so child mode has to be set
                // after it.
                override fun success(data: Any?) {
                    showProductList(data as List<Product>)
                    isChildSizeProduct = true
                    // First, keep the earlier selection if it is among the options. Otherwise,
                    // fall back to the option whose code equals the tapped product's code. If
                    // neither is found, only refresh and ask the host to scroll.
                    val result: Product? = productChoiceList.firstOrNull {
                        selectedProductChoice != null && it.code == selectedProductChoice!!.code
                    }
                    if (result == null) {
                        val dataProduct =
                            productChoiceList.firstOrNull { it.code == productChoice.code }
                        if (dataProduct == null) {
                            onRefreshSelf()
                            resultCallBack?.needScrollToBottom()
                            return
                        } else {
                            updateDiffPrice(dataProduct)
                            returnResult(dataProduct, selectedPosition)
                            resultCallBack?.needScrollToBottom()
                        }
                    } else {
                        updateDiffPrice(result)
                        returnResult(result, selectedPosition)
                    }
                }
            }
        )
    }

    /**
     * The Disposable returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    private fun loadGrillItem(productCode: Int, productChoiceCode: Int) {
        productChoiceList.clear()
        adapter.notifyDataSetChanged()

        // Both codes are stored before the request, so returnResult and later option requests use
        // them.
        this.productChoiceCode = productChoiceCode
        parentProductCode = productCode

        // Grill items come either from the store provider or, when overflow is on, from
        // productDetail. Both branches then run the same display steps.
        if (!OverflowConfig.usingOverflow()) {
            DorreriaOrderPay.sharedInstance().storesProvider.getGrillItems(
                Cart.sharedInstance().selectedStore.id,
                productChoiceCode,
                object : CallBackResult {
                    override fun failure(error: MopError) {
                        ErrorHandling.handleError(error)
                        loadDataCallBack()
                    }

                    override fun success(data: Any?) {
                        // Items are sorted by displayOrder, highest first, and converted to
                        // Product. If data is not a list, the result is null and showProductList
                        // shows an empty list.
                        productParentList =
                            (data as? List<GrillItem>)?.sortedByDescending { it.displayOrder }
                                ?.map { it.toProduct() }
                        showProductList()
                        onRefreshSelf()
                        if (isGrill) {
                            binding.grillLayout.visibility = View.VISIBLE
                            binding.productDetailTitle.visibility = View.GONE
                            loadGrillDataCallback(productChoiceList)
                        } else {
                            binding.grillLayout.visibility = View.GONE
                            binding.productDetailTitle.visibility = View.VISIBLE
                        }
                        loadDataCallBack()
                    }
                }
            )
        } else {
            // Converts the grills on the io scheduler and updates the views on the main thread. A
            // null productDetail or a null grill result gives an empty list.
            Observable.just(productChoiceCode).subscribeOn(Schedulers.io())
                .map { code ->
                    productDetail?.getGrills(
                        code.toString()
                    )?.mapNotNull { it.toGrillProduct() } ?: emptyList<Product>()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    productParentList = list?.sortedByDescending { it.displayOrder }

                    showProductList()
                    onRefreshSelf()
                    if (isGrill) {
                        binding.grillLayout.visibility = View.VISIBLE
                        binding.productDetailTitle.visibility = View.GONE
                        loadGrillDataCallback(productChoiceList)
                    } else {
                        binding.grillLayout.visibility = View.GONE
                        binding.productDetailTitle.visibility = View.VISIBLE
                    }
                    loadDataCallBack()
                }
        }
    }

    /**
     * Out-of-stock rows ignore taps. Example: a choice with 2 options outside child mode loads
     * those options; a choice with 0 or 1 options, or any tap in child mode, returns at once.
     */
    private fun onItemClicked(productChoice: Product) {
        if (productChoice.isOutOfStock) return
        if ((productChoice.options?.size ?: 0) > 1 && !isChildSizeProduct) {
            loadChoiceAdditionalOptionsForDialog(productChoice)
            return
        } else {
            // Cleared before returnResult, so a direct pick is reported with
            // PARAM_NAME_LOAD_CHILD_PRODUCT set to false. Picks made from an option list are
            // reported with true.
            isChildSizeProduct = false
            returnResult(productChoice, selectedPosition)
        }
    }

    /**
     * Packs the pick into an Intent used as an extras carrier for the host callback. It then
     * records the pick as the selection and rebinds the rows so the highlight moves.
     */
    private fun returnResult(productChoice: Product, position: Int) {
        val bundle = Intent()
        bundle.putExtra("PARAM_NAME_PRODUCT_CHOICE_CODE", productChoiceCode)
        bundle.putExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE", productChoice)
        bundle.putExtra("PARAM_NAME_PRODUCT_POSITION", position)
        bundle.putExtra(PARAM_NAME_LOAD_CHILD_PRODUCT, isChildSizeProduct)
        bundle.putExtra(PARAM_NAME_IS_GRILL, isGrill)
        resultCallBack?.callBack(ProductChoiceListFragment.REQUEST_CODE_CHOICE_LIST, bundle)
        selectedProductChoice = productChoice
        onRefreshSelf()
    }

    /**
     * Does not notify the adapter itself; callers follow it with onRefreshSelf or a result that
     * refreshes.
     */
    fun showProductList(data: List<Product>? = productParentList) {
        productChoiceList.clear()
        if (data != null) {
            productChoiceList.addAll(data)
        }
        // The product with code 708001 is always shown last
        val size = productChoiceList.find { it.code == 708001 }
        // Only the first match is moved to the end; the order of the other items is kept.
        if (size != null) {
            productChoiceList.remove(size)
            productChoiceList.add(size)
        }
        isChildSizeProduct = false
    }

    /**
     * Takes the price of the first priceDifference entry. A null product, or a null or empty list,
     * gives 0. For example, entries with prices 50 and 80 give 50.
     */
    private fun updateDiffPrice(product: Product?) {
        priceDiff = if (product?.priceDifference.isNullOrEmpty()) {
            0
        } else {
            product!!.priceDifference!![0].price
        }
    }

    /**
     * Stores the caller's selection state, then starts the grill or standard load. isGrill must
     * already be set.
     */
    fun initData(productCode: Int, productChoiceCode: Int, priceDiff: Int, selectedPosition: Int, selectedProduct: Product?, resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?) {
        this.priceDiff = priceDiff
        this.selectedPosition = selectedPosition
        this.selectedProductChoice = selectedProduct
        this.resultCallBack = resultCallBack
        if (isGrill) {
            loadGrillItem(productCode, productChoiceCode)
        } else {
            loadData(productCode, productChoiceCode)
        }
    }

    /**
     * Clears the list, records both codes, then requests the product choices for the selected
     * store and menu type.
     */
    fun loadData(productCode: Int, productChoiceCode: Int) {
        productChoiceList.clear()
        adapter.notifyDataSetChanged()
        this.productChoiceCode = productChoiceCode
        this.parentProductCode = productCode

        DorreriaOrderPay.sharedInstance().storesProvider.getProductChoices(
            Cart.sharedInstance().selectedStore.id,
            productCode,
            productChoiceCode,
            Cart.sharedInstance().selectedMenuType,
            true,
            object : CallBackResult {
                override fun failure(error: MopError) {
                    ErrorHandling.handleError(error)
                    loadDataCallBack()
                }

                override fun success(data: Any?) {
                    // The success data is cast directly to List<Product>. It becomes the parent
                    // list that option views return to.
                    productParentList = data as List<Product>
                    showProductList()
                    onRefreshSelf()
                    // Unlike the grill path, this path leaves grillLayout as it is and only shows
                    // the title.
                    binding.productDetailTitle.visibility = View.VISIBLE
                    loadDataCallBack()
                }
            }
        )
    }

    fun onRefreshSelf() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the selection and list state to defaults and hides both sections. isGrill,
     * isChildSizeProduct, selectedGrillItem, productDetail and the two load callbacks are left
     * unchanged.
     */
    fun resetData() {
        productChoiceCode = 0
        parentProductCode = 0
        priceDiff = 0
        selectedPosition = 0
        selectedProductChoice = null
        resultCallBack = null
        productChoiceList.clear()
        adapter.notifyDataSetChanged()
        productParentList = null
        binding.productDetailTitle.visibility = View.GONE
        binding.grillLayout.visibility = View.GONE
    }
}
