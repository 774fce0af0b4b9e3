/*
 * A selectable grid of product choices for one slot of a product-details screen, shown as a
 * RecyclerView whose adapter reads the shared productChoiceList. initData stores the selection
 * context and then fills the list from productDetail, either through loadData for plain choices or
 * through loadGrillItem for grill options, which are handed to loadGrillDataCallback. Tapping an
 * item either reports it through resultCallBack as an Intent or, if the item has more than one
 * option, swaps the list for its size variants and sets isChildSizeProduct. The holders read
 * priceDiff, selectedProductChoice, selectedGrillItem and isChildSizeProduct at bind time, so each
 * change to these fields is followed by a notifyDataSetChanged.
 */
package jp.co.ralnotra.android.overflow.view.product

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

import com.dorreria.orderandpay.sdk.stores.models.Product

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ProductChoiceListItemPocBinding
import jp.co.ralnotra.android.databinding.ViewProductDetailsItemBinding
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.KindData
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.model.toGrillProduct
import jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListItemViewModel
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsFragment
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class ProductDetailsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Run after loadData finishes and after grill loading finishes, whether or not grill items
     * were delivered.
     */
    var loadDataCallBack: () -> Unit = {}
    var loadGrillDataCallback: (List<Product>) -> Unit = {}
    /**
     * Consulted only for non-grill items: an item whose code equals the selected product counts as
     * selected only while this returns true.
     */
    var isPreselect: () -> Boolean = { false }
    /**
     * When it returns a drink or side kind, initData uses its index for a numbered title; null or
     * any other kind gives the generic title.
     */
    var kindData: () -> KindData? = { null }
    lateinit var binding : ViewProductDetailsItemBinding

    companion object {
        const val PARAM_NAME_LOAD_CHILD_PRODUCT = "PARAM_NAME_LOAD_CHILD_PRODUCT"
        const val PARAM_NAME_IS_GRILL = "PARAM_NAME_IS_GRILL"
    }

    /**
     * Written only by loadData and resetData, and sent back in every result Intent.
     */
    private var productChoiceCode: Int = 0
    var parentProductCode: Int = 0
    var isGrill: Boolean = false
    var priceDiff: Int = 0
    var selectedPosition: Int = 0
    var selectedProductChoice: Product? = null
    /**
     * Grill items are shown as selected by matching their code against this list; it is read here
     * and never written.
     */
    var selectedGrillItem: List<Product>? = null
    /**
     * True while the list shows the size variants of one tapped choice; showProductList resets it
     * to false.
     */
    var isChildSizeProduct: Boolean = false
    var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null
    var offerProduct: OfferProduct? = null
    var productParentList: List<Product>? = null
    /**
     * Backing list of the adapter, mutated in place, so every change must be followed by a notify
     * call before the RecyclerView next lays out.
     */
    var productChoiceList = arrayListOf<Product>()
    var productDetail: ProductDetail? = null
    var isMul = true
    /**
     * Created in init before the RecyclerView gets it, so it is set before any other method can
     * run.
     */
    private lateinit var adapter: BaseAdapter

    inner class ViewHolder(private val itemBinding: ProductChoiceListItemPocBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * One view model per holder, rebound on each bind, so recycled rows show no stale state.
         */
        private val itemViewModel = ProductChoiceListItemViewModel()
        fun bind(itemProductChoice: Product) {
            itemViewModel.isChildSizeProduct.value = isChildSizeProduct
            itemViewModel.bind(itemProductChoice, priceDiff, selectedProductChoice)
            itemBinding.vm = itemViewModel
            // The click listener captures this bind's product, so a recycled row reports its
            // current item.
            itemBinding.productChoiceListItemLl.setOnClickListener { onItemClicked(itemProductChoice) }
            itemBinding.grillItem.visibility = if (isGrill) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Grill rows hide the product image and are matched against selectedGrillItem; other
            // rows use the selected product.
            val isSelect = if (isGrill) {
                itemBinding.productChoicesImageView.visibility = View.GONE
                selectedGrillItem?.find { it.code == itemProductChoice.code } != null
            } else {
                itemBinding.productChoicesImageView.visibility = View.VISIBLE
                // Example: selected code 10, row code 10, isPreselect true gives a selected row;
                // with isPreselect false the code falls through to the option check below.
                if (selectedProductChoice?.code == itemProductChoice.code && isPreselect.invoke()) {
                    true
                } else {
                    // A parent choice also counts as selected when one of its options has the
                    // selected code, but not while the list shows child sizes.
                    itemProductChoice.options?.find { it.productCode == selectedProductChoice?.code }?.takeIf { !isChildSizeProduct } != null
                }
            }
            itemBinding.productChoiceSelect.visibility = if (isSelect) {
                View.VISIBLE
            } else {
                View.GONE
            }
            itemBinding.productChoiceListItemLl.setBackgroundResource(if (isSelect) {
                R.drawable.shape_procuct_choice_item_bg_sel
            } else {
                R.drawable.shape_procuct_choice_item_bg
            })
            itemBinding.grillItem.setBackgroundResource(if (isSelect) {
                R.drawable.shape_procuct_choice_item_bg_sel
            } else {
                R.drawable.shape_procuct_choice_item_bg
            })
            // Out-of-stock rows are dimmed to half opacity (alpha 127 of 255 on the background,
            // 0.5 on image and name) and never show a price difference.
            if (itemProductChoice.isOutOfStock) {
                itemBinding.productChoicesOutOfStock.visibility = View.VISIBLE
                itemBinding.productChoicesPriceDiff.visibility = View.GONE
                itemBinding.productChoiceItem.background.mutate().alpha = 127
                itemBinding.productChoicesImageView.alpha = 0.5f
                itemBinding.productChoicesName.alpha = 0.5f
            } else {
                itemBinding.productChoicesOutOfStock.visibility = View.GONE
                itemBinding.productChoiceItem.background.mutate().alpha = 255
                itemBinding.productChoicesImageView.alpha = 1f
                itemBinding.productChoicesName.alpha = 1f
                // The view model formats priceDiff as a string; a "0" string or a selected row
                // hides the difference label.
                if (isSelect || itemViewModel.priceDiff == "0") {
                    itemBinding.productChoicesPriceDiff.visibility = View.GONE
                } else {
                    itemBinding.productChoicesPriceDiff.visibility = View.VISIBLE
                }
            }
            // A visible out-of-stock or price label takes room, so the name is limited to two
            // lines instead of three.
            if (itemProductChoice.isOutOfStock || itemViewModel.priceDiff != "0") {
                itemBinding.productChoicesName.maxLines = 2
            } else {
                itemBinding.productChoicesName.maxLines = 3
            }
            ImageUtil.load(
                itemViewModel.imageUrl,
                itemBinding.productChoicesImageView,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )
        }
    }

    init {
        // Passing this as parent attaches the inflated layout to this LinearLayout.
        binding  = ViewProductDetailsItemBinding.inflate(LayoutInflater.from(context),this)
        orientation = VERTICAL
        initAdapter()
        binding.productDetailsItemRv.adapter = adapter
    }

    /**
     * English gets an ordinal suffix, for example 2 gives "2nd" and 4 gives "4th"; other languages
     * get the bare number.
     */
    private fun formattedNum(num: Int?): String{
        return if(LanguageManager.isEnglish()){
            when (num) {
                1 -> "1st"
                2 -> "2nd"
                3 -> "3rd"
                else -> { "${num}th" }
            }
        }else{
            num.toString()
        }
    }

    private fun initAdapter() {
        adapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val binding = DataBindingUtil.inflate<ProductChoiceListItemPocBinding>(
                    LayoutInflater.from(
                        parent.context
                    ),
                    R.layout.product_choice_list_item_poc,
                    parent,
                    false
                )
                return ViewHolder(binding)
            }

            // The count is read from the shared list on each call, so it follows clear and addAll
            // as soon as notify is called.
            override fun getItemCount(): Int {
                return productChoiceList.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder as ViewHolder).bind(productChoiceList[position])
            }
        }
    }

    /**
     * load choice和additional options数据
     */
    private fun loadChoiceAdditionalOptionsForDialog(productChoice: Product) {
        // The list is emptied and notified first, so the old choices vanish even if no sizes are
        // found.
        productChoiceList.clear()
        adapter.notifyDataSetChanged()
        val sizeProductList =
            productDetail?.getChoiceSizes(productChoice, offerProduct)
        showProductList(sizeProductList)
        // Set after showProductList, because that call resets the flag to false.
        isChildSizeProduct = true

        // A previously selected product that is also one of the sizes keeps its selection; its
        // price difference is recomputed before reporting it.
        if (productChoiceList.find { it.code == selectedProductChoice?.code } != null) {
            //优先选中之前选中的产品, 否则选中与当前choice相同的产品
            selectedProductChoice = productChoiceList.find { it.code == selectedProductChoice?.code }
            updateDiffPrice(selectedProductChoice)
            returnResult(selectedProductChoice!!, selectedPosition)
        } else {
            // Otherwise a size with the same code as the tapped choice is reported; when none
            // exists the list is only redrawn with nothing reported.
            val sameCodeProduct = productChoiceList.find { it.code == productChoice.code }
            if (sameCodeProduct == null) {
                onRefreshSelf()
                resultCallBack?.scrollItemToTop(selectedPosition)
            } else {
                updateDiffPrice(sameCodeProduct)
                returnResult(sameCodeProduct, selectedPosition)
                resultCallBack?.scrollItemToTop(selectedPosition)
            }
        }
    }

    /**
     * load grill数据
     */
    @SuppressLint("CheckResult")
    private fun loadGrillItem(productCode: Int, productChoiceCode: Int) {
        if (!OverflowConfig.usingOverflow()) return
        // The grill lookup and conversion run on the io scheduler; toGrillProduct results that are
        // null are dropped and a null lookup gives an empty list.
        Observable.just(productChoiceCode).subscribeOn(Schedulers.io()).map { integer: Int? ->
            productDetail?.getGrills(integer.toString(), offerProduct)?.mapNotNull { item ->
                item.toGrillProduct()
            } ?: emptyList()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { productList ->
            var list = productList ?: arrayListOf()
            // Example: display orders 1, 3, 2 come out as 3, 2, 1.
            list = list.sortedByDescending { grillItem ->
                grillItem.displayOrder
            }
            if (isGrill) {
                loadGrillDataCallback.invoke(list)
            }
            loadDataCallBack.invoke()
        }
    }

    /**
     * 点击选择产品
     */
    private fun onItemClicked(productChoice: Product) {
        //售罄
        if (productChoice.isOutOfStock) return
        // A choice with two or more options opens its size list instead of being reported; inside
        // that list every tap is reported directly.
        if (productChoice.options.size > 1 && !isChildSizeProduct) {
            //加载additional options
            loadChoiceAdditionalOptionsForDialog(productChoice)
            return
        }
        // Cleared before returnResult, so the Intent reports a direct pick, not a child size.
        isChildSizeProduct = false
        // No refresh here; the holder reads selectedProductChoice only at the next bind.
        returnResult(productChoice, selectedPosition, false)
    }

    /**
     * 返回选中数据
     */
    private fun returnResult(
        originalProductChoice: Product, position: Int,
        isNeedRefreshSelf: Boolean = true,
    ) {
        val productChoice = originalProductChoice
        // Extras: the choice slot code, the picked Product, the slot position, whether it came
        // from a size list, and whether this is a grill view.
        val data = Intent()
        data.putExtra("PARAM_NAME_PRODUCT_CHOICE_CODE", productChoiceCode)
        data.putExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE", productChoice)
        data.putExtra("PARAM_NAME_PRODUCT_POSITION", position)
        data.putExtra(PARAM_NAME_LOAD_CHILD_PRODUCT, isChildSizeProduct)
        data.putExtra(PARAM_NAME_IS_GRILL, isGrill)
        // The callback runs before selectedProductChoice is updated, so during it the field still
        // holds the previous pick.
        resultCallBack?.callBack(1005, data)
        selectedProductChoice = productChoice
        if (isNeedRefreshSelf) {
            onRefreshSelf()
        }
    }

    private fun updateDiffPrice(product: Product?) {
        // Takes the price of the first price difference, for example [50, 80] gives 50; a null
        // product, null list or empty list gives 0.
        priceDiff = product?.priceDifference?.takeIf { it.isNotEmpty() }?.get(0)?.price ?: 0
    }

    /**
     * 初始化数据
     */
    fun initData(
        productCode: Int,
        productChoiceCode: Int,
        priceDiff: Int,
        selectedPosition: Int,
        selectedProduct: Product?,
        resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?,
        productDetail: ProductDetail?,
    ) {
        this.priceDiff = priceDiff
        this.selectedPosition = selectedPosition
        this.selectedProductChoice = selectedProduct
        this.resultCallBack = resultCallBack
        this.productDetail = productDetail
        // isGrill must be set before this call because it chooses the loader; the grill path
        // leaves the grill layout as it is.
        if (isGrill) {
            loadGrillItem(productCode, productChoiceCode)
        } else {
            loadData(productCode, productChoiceCode)
            binding.grillLayout.visibility = View.GONE
        }
        // Example: a drink kind with index 2 in English fills the drink string with "2nd".
        kindData()?.let {
            var text = context.getString(R.string.product_please_select)
            when(it.kind){
                McdApi.Kind.KIND_DRINK -> { text = context.getString(R.string.product_please_select_drink,formattedNum(it.index)) }
                McdApi.Kind.KIND_SIDE -> { text = context.getString(R.string.product_please_select_side,formattedNum(it.index)) }
                else -> {}
            }
            binding.productDetailTitle.text = text
        }?:let {
            binding.productDetailTitle.text = context.getString(R.string.product_please_select)
        }

    }

    /**
     * 加载choice产品数据
     */
    fun loadData(productCode: Int, productChoiceCode: Int) {
        productChoiceList.clear()
        adapter.notifyDataSetChanged()
        this.productChoiceCode = productChoiceCode
        parentProductCode = productCode
        // Choices come from productDetail, so initData must set it first; a null productDetail
        // leaves the list empty.
        productParentList =
            productDetail?.getChoices(productChoiceCode.toString(), offerProduct = offerProduct)
        // Uses productParentList as the default data argument.
        showProductList()
        onRefreshSelf()
        binding.productDetailTitle.visibility = VISIBLE
        loadDataCallBack.invoke()
    }

    fun onRefreshSelf() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears selection and list state and hides the title; isGrill, productDetail and the callback
     * lambdas keep their values.
     */
    fun resetData() {
        this.productChoiceCode = 0
        parentProductCode = 0
        priceDiff = 0
        selectedPosition = 0
        selectedProductChoice = null
        resultCallBack = null
        offerProduct = null
        productChoiceList.clear()
        adapter.notifyDataSetChanged()
        productParentList = null
        binding.productDetailTitle.visibility = GONE
    }

    /**
     * 显示产品列表, 708001移到末尾
     */
    fun showProductList(
        data: List<Product>? = productParentList,
    ) {
        // Only the backing list is replaced here; callers notify the adapter themselves.
        productChoiceList.clear()
        data?.let {
            productChoiceList.addAll(it)
        }
        // Product code 708001, if present, is moved from its position to the last slot.
        productChoiceList.find { it.code == 708001 }?.let {
            productChoiceList.remove(it)
            productChoiceList.add(it)
        }
        // Any newly shown list starts as parent choices; the size loader sets the flag back
        // afterwards.
        isChildSizeProduct = false
    }
}
