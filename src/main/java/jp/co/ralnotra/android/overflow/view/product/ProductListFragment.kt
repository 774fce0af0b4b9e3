/*
 * Shows one menu category's products as a vertical list of groups, each group row holding a
 * two-column grid of product cards, and sends a tapped product to the matching detail screen.
 * bindViews gets the parent CategoryViewModel from the activity, builds the outer adapter and
 * passes the menu and mdsConfig to the list view model. bindData and onSupportVisible then ask
 * that view model to load the category. onDataReady pushes the groups into the adapter only when
 * their shown fields changed. Each group row reuses or creates a ProductAdapter whose ViewHolder
 * draws a card, including the remotely configured discount display. onItemClicked either opens a
 * detail activity directly or shows an option dialog whose MButtonPositionClickListener opens the
 * chosen option.
 */
package jp.co.ralnotra.android.overflow.view.product

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentOverflowProductListBinding
import jp.co.ralnotra.android.databinding.ProductListItemPocBinding
import jp.co.ralnotra.android.kotlinx.isAllOptionsAreSize
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.MdsStoreMenuActivity
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.model.isSpecialPriceStore
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.dialog.CustomLayoutDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.webview.TutorialWebActivity
import jp.co.ralnotra.android.view.widget.DiscountBadgeSize
import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * Subclasses can replace the category view model class, the adapter, data loading and tap
 * tracking, because those members are open.
 */
open class ProductListFragment :
    BaseApiFragment<ProductListViewModel, FragmentOverflowProductListBinding>() {

    companion object {
        /**
         * Used both as the grid span count and as the spacing decoration's column count, so card
         * spacing matches the columns.
         */
        private const val NUMBER_OF_COLUMNS = 2

        private const val PARAM_NAME_SELECTED_CATEGORY = "PARAM_NAME_SELECTED_CATEGORY"
        private const val PARAM_NAME_SELECTED_API_STORE = "PARAM_NAME_SELECTED_API_STORE"

        /**
         * The category is stored as a Serializable argument, and bindData and bindViews read it
         * back under the same key. A fragment created without arguments skips loading in bindData.
         */
        fun newInstance(category: Category): ProductListFragment {
            val fragment = ProductListFragment()
            val args = Bundle()
            args.putSerializable(PARAM_NAME_SELECTED_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }

    }

    override fun getLayoutResId() = R.layout.fragment_overflow_product_list
    override fun getViewModelClass(): Class<ProductListViewModel> = ProductListViewModel::class.java
    /**
     * Resolved against the activity in bindViews, so every fragment of the same activity asking
     * for this class shares one instance holding the menu, apiStore and store.
     */
    open val categoryViewModelClass: Class<out CategoryViewModel> = CategoryViewModel::class.java

    /**
     * Stays null until bindViews runs. If bindData runs before that, the load is requested with a
     * null store.
     */
    var categoryViewModel: CategoryViewModel? = null //parent ViewModel

    /**
     * Built once by buildAdapter and kept when the view is recreated, because bindViews builds it
     * only when it is null.
     */
    protected var adapter: BaseQuickAdapter<ProductGroup, BaseViewHolder>? = null

    private var currentStore: Store? = null
    private var selectedStoreMenu: McdApi.Menu? = null
    /**
     * Set when the fragment becomes visible before products exist. onDataReady then sends the
     * list-view tracking event once data arrives and clears the flag, so the event is sent once.
     */
    private var isNeedTrack: Boolean = false

    var selectedCateGory: Category? = null

    var mdsConfig: MdsConfig? = null
        protected set

    /**
     * Snapshot of each group's title, subtitle, product list, item type and banner image from the
     * last setNewData call. For example, two refreshes returning equal groups give equal
     * snapshots, so the second leaves the adapter untouched.
     */
    private var rendered: List<List<Any?>>? = null

    override fun bindData() {
        super.bindData()
        // Without a network connection nothing is requested and the list keeps whatever it showed.
        if (!checkForNetworkConnection()) return
        arguments?.apply {
            val selectedCategory = getSerializable(PARAM_NAME_SELECTED_CATEGORY) as Category
            loadData(selectedCategory, store = categoryViewModel?.apiStore)
        }
    }

    override fun bindViewModel() {
        binding?.vm = viewModel
    }

    override fun bindViews() {
        super.bindViews()
        if (activity is MdsStoreMenuActivity) {
            mdsConfig = (activity as MdsStoreMenuActivity).mdsConfig
        }
        categoryViewModel = ViewModelProviders.of(requireActivity())[categoryViewModelClass]
        if (adapter == null)
            adapter = buildAdapter()
        // The outer list is vertical, and each row then sets up its own grid in convert.
        binding?.productRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.productRecyclerView?.adapter = adapter
        binding?.productRecyclerView?.isNestedScrollingEnabled = false
        selectedCateGory = arguments?.getSerializable(PARAM_NAME_SELECTED_CATEGORY) as? Category
        // These are reference assignments made at bind time. If the parent's menu or this
        // fragment's mdsConfig is reassigned later, the list view model does not see it until
        // bindViews runs again.
        viewModel.menu = categoryViewModel?.menu
        viewModel.mdsConfig = mdsConfig
        binding?.tvDtLink?.setOnClickListener {
            TutorialWebActivity.start(requireContext())
        }
    }

    open fun buildAdapter(): BaseQuickAdapter<ProductGroup, BaseViewHolder> {
        return object : BaseQuickAdapter<ProductGroup, BaseViewHolder>(R.layout.layout_item_menu_product) {
            /**
             * Shows the header when either title or subtitle is non-empty, then fills the row's
             * inner product grid.
             */
            override fun convert(helper: BaseViewHolder, item: ProductGroup?) {
                item?.let {
                    helper.getView<View>(R.id.groupNameLayout).visibility =
                            if (!it.title.isNullOrEmpty() || !it.subTitle.isNullOrEmpty()) View.VISIBLE else View.GONE

                    helper.setText(R.id.tvTitle, it.title)
                    helper.setGone(R.id.tvSubtitle, !it.subTitle.isNullOrEmpty())
                    helper.setText(R.id.tvSubtitle, it.subTitle)

                    val rvProduct = helper.getView<RecyclerView>(R.id.rvProduct)
                    rvProduct.layoutManager = GridLayoutManager(context, NUMBER_OF_COLUMNS)
                    // Rows are recycled, so the spacing decoration is added only the first time.
                    // Adding it on each bind would stack the spacing.
                    if (rvProduct.itemDecorationCount < 1)
                        rvProduct.addItemDecoration(GridSpacingItemDecoration(NUMBER_OF_COLUMNS, MyApplication.getContext().dpToPx(16F).toInt(), true))
                    val adapter = rvProduct?.adapter
                    // A recycled row keeps its ProductAdapter and only swaps the list. A fresh row
                    // gets a new adapter wired to onItemClicked and to the view model's
                    // original-price and price-symbol lookups by product code.
                    if (adapter is ProductAdapter) {
                        adapter.submitProducts(it.productList)
                    } else {
                        rvProduct?.adapter = ProductAdapter(it.productList, ::onItemClicked, {
                            code -> viewModel.getOriginalPriceByProductCode(code)
                        },{
                            code -> viewModel.getSymbolAfterPrice(code)
                        })
                    }
                }
            }
        }
    }


    /**
     * isSwitchShops defaults to false for the first load. onSupportVisible passes true when it
     * reloads.
     */
    open fun loadData(category: Category, isSwitchShops: Boolean = false, store: McdApi.Store?) {
        viewModel.loadData(category, isSwitchShops, store)
    }

    /**
     * Results whose categoryId differs from this fragment's category are dropped, as are empty
     * group lists, so the rows already on screen stay.
     */
    override fun onDataReady() {
        if (selectedCateGory?.id != viewModel.categoryId) return
        if (viewModel.productGroupList.isNullOrEmpty()) return
        viewModel.productGroupList.orEmpty().map {
            listOf(
                    it.title,
                    it.subTitle,
                    it.productList,
                    it.itemType,
                    it.banner?.image)
        }.let {
            if (it != rendered) {
                rendered = it
                adapter?.setNewData(viewModel.productGroupList)
            }
        }
        // The deferred tracking event is sent only while the fragment is visible. Otherwise the
        // flag stays set for a later call.
        if (isNeedTrack && isSupportVisible) {
            isNeedTrack = false

            TrackUtil.menuDetailViewItemList(viewModel.productList, selectedCateGory?.name, selectedCateGory?.id)
        }
        // True when at least one group has a non-empty product list. This decides whether the tax
        // footer is shown.
        var needToCompensate: Boolean = false
        viewModel.productGroupList?.forEach {
            if (it.productList?.isNotEmpty() == true) {
                needToCompensate = true
                return@forEach
            }
        }
        // The footer visibility is applied 300 ms later on the main thread. The binding is read at
        // that moment, so if it is null then, nothing changes.
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding?.taxLayout?.bottomLayout?.visibility = if (needToCompensate) View.VISIBLE else View.GONE
                }
    }

    /**
     * The tap is tracked first, then the screen is chosen from the product's options. A product
     * with null options gets only the tracking call.
     */
    protected  fun onItemClicked(product: Product) {
        trackTapMenuDetailViewItemList(product, selectedCateGory?.name, selectedCateGory?.id)

        product.options?.apply {
            val category = selectedCateGory?.name ?: ""
            // With two or more options, if every option is ALTERNATE_SIZE the addition screen
            // opens directly. Otherwise a dialog lists the option strings. For example, options
            // [ALTERNATE_SIZE, ALTERNATE_SIZE] open startAddition, while [ALTERNATE_SIZE, COMBO]
            // show the dialog.
            if (size > 1) {
                val firstOption = firstOrNull { option -> option.optionType != OptionType.ALTERNATE_SIZE }
                if (firstOption == null) {
                    ProductDetailsActivity.startAddition(
                            context,
                            product,
                            null,
                            category,
                            store = categoryViewModel?.apiStore,
                            mdsConfig = mdsConfig
                    )
                    return
                }
                val listener = MButtonPositionClickListener(product)
                // The dialog is shown only when a fragment manager is attached. Otherwise the tap
                // does nothing further.
                fragmentManager?.let {
                    CustomLayoutDialogFragment.showDefaultButtonListDialog(
                            it, product.localisedName?.menuName ?: "",
                            viewModel.getStringOptionsFromProduct(product), listener
                    )
                }
            } else {
                // With zero or one option the checks run in order: value meal opens the combo
                // screen by code; then non-empty additional choices, then all-size options, open
                // the addition screen; anything else opens the single screen with the only option,
                // or null when there is none.
                val singleOption = if (size == 1) get(0) else null
                if (product.productClass == ProductClass.VALUE_MEAL) {
                    ProductDetailsActivity.startCombo(context, product.code, category, store = categoryViewModel?.apiStore, mdsConfig = mdsConfig)
                } else if (!product.additionalChoices.isNullOrEmpty()) {
                    ProductDetailsActivity.startAddition(context, product, null, category, store = categoryViewModel?.apiStore, mdsConfig = mdsConfig)
                } else if (product.isAllOptionsAreSize()) {
                    ProductDetailsActivity.startAddition(
                            context,
                            product,
                            null,
                            category,
                            store = categoryViewModel?.apiStore,
                            mdsConfig = mdsConfig
                    )
                } else {
                    ProductDetailsActivity.startSingle(context, product, singleOption, category, store = categoryViewModel?.apiStore, mdsConfig = mdsConfig)
                }
            }
        }
    }

    /**
     * Rebinds the data-binding expressions, reloads when needed, updates the annotation label and
     * sends or defers the list tracking event.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        binding?.invalidateAll()

        val newStore = Cart.sharedInstance().selectedStore
        // If the cart's selected store changed since the last check, the category reloads as a
        // shop switch, but only with a network connection. If the store is unchanged and products
        // are already loaded, it reloads anyway without that check. With nothing loaded and no
        // store change, no reload happens here.
        if (currentStore != null && currentStore != newStore) {
            if (checkForNetworkConnection()) {
                selectedCateGory?.run {
                    loadData(this, isSwitchShops = true, store = categoryViewModel?.apiStore)
                }
            }
        } else if (viewModel.productList != null) {
            selectedCateGory?.run {
                loadData(this, isSwitchShops = true, store = categoryViewModel?.apiStore)
            }
        }
        // Becomes the baseline for the next visibility check, so a store change triggers a single
        // reload.
        currentStore = newStore
        val specialPriceStore = categoryViewModel?.mcdStore?.isSpecialPriceStore()
        // The label shows only for a special-price store when the list view model has no
        // mdsConfig.
        binding?.tvAnnotationLabel?.visibility = if (specialPriceStore == true && viewModel.mdsConfig == null) View.VISIBLE
        else View.GONE

        // Sends the event now if products are already loaded. Otherwise it is deferred to
        // onDataReady through isNeedTrack.
        if (viewModel.productList != null) {
            isNeedTrack = false
            TrackUtil.menuDetailViewItemList(viewModel.productList, selectedCateGory?.name, selectedCateGory?.id)
        } else {
            isNeedTrack = true
        }
    }

    open fun trackTapMenuDetailViewItemList(product: Product, category: String?, categoryId: String?) {
        TrackUtil.tapMenuDetailViewItemList(product, category, categoryId)
    }

    /**
     * Records the current store as the baseline, so the first onSupportVisible does not treat it
     * as a store change. It also sets the annotation label the same way onSupportVisible does.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        currentStore = Cart.sharedInstance().selectedStore

        val specialPriceStore = categoryViewModel?.mcdStore?.isSpecialPriceStore()
        binding?.tvAnnotationLabel?.visibility = if (specialPriceStore == true && viewModel.mdsConfig == null) View.VISIBLE
        else View.GONE
    }

    /**
     * Handles a choice in the option dialog shown by onItemClicked for the product it was created
     * with.
     */
    inner class MButtonPositionClickListener(selectedProduct: Product) : CustomLayoutDialogFragment.ButtonPositionClickListener {

        var selectedProduct: Product

        init {
            this.selectedProduct = selectedProduct
        }

        override fun onButtonClicked(position: Int) {
            if (!checkForNetworkConnection()) return
            // The position is used as an index into selectedProduct.options. Positions at or
            // beyond its size are ignored.
            if (position < selectedProduct.options.size) {
                val selectedOption = selectedProduct.options[position]
                // A value-meal product or a COMBO option opens the combo screen using the chosen
                // option's own product code.
                if (selectedProduct.productClass == ProductClass.VALUE_MEAL ||
                        selectedOption.optionType == OptionType.COMBO) {
                    ProductDetailsActivity.startCombo(context, selectedOption.productCode, selectedCateGory?.name ?: "", store = categoryViewModel?.apiStore, mdsConfig = mdsConfig)
                } else {
                    // Otherwise the full product for the option's code is fetched from the cart's
                    // selected store. Success opens the single screen with the fetched product and
                    // no preset option. Failure falls back to the original product with the chosen
                    // option preselected.
                    DorreriaOrderPay.sharedInstance().storesProvider.getProduct(
                            Cart.sharedInstance().selectedStore.id,
                            selectedOption.productCode,
                            object : CallBackResult {
                                override fun success(data: Any?) {
                                    ProductDetailsActivity.startSingle(context, data as Product, null, selectedCateGory?.name
                                            ?: "", store = categoryViewModel?.apiStore, mdsConfig = mdsConfig)
                                }

                                override fun failure(error: MopError) {
                                    ProductDetailsActivity.startSingle(context, selectedProduct, selectedOption, selectedCateGory?.name
                                            ?: "", store = categoryViewModel?.apiStore,
                                            mdsConfig = mdsConfig)
                                }
                            })
                }
            }
        }
    }

    /**
     * Draws one product card. It owns a ProductItemViewModel that is rebound on every bind, so no
     * state from a previous product survives except view properties left unchanged.
     */
    class ViewHolder constructor(private val itemBinding: ProductListItemPocBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        var itemClickListener: ((Product) -> Unit)? = null
        private val itemViewModel = ProductItemViewModel()

        fun bind(itemProduct: Product, getOriginalPrice: (productCode: String) -> String, getSymbolAfterPrice: (productCode: String) -> String) {
            // The price symbol comes from the callback, keyed by the product code as a string.
            itemViewModel.bind(itemProduct, getSymbolAfterPrice(itemProduct.code.toString()))
            itemBinding.viewModel = itemViewModel
            itemBinding.cardView.setOnClickListener {
                itemClickListener?.invoke(itemProduct)
            }
            McdClickGuard.guard(itemBinding.cardView)
            ImageUtil.load(itemViewModel.photo,
                    itemBinding.itemImageView,
                    R.drawable.ic_logo_placeholder,
                    R.drawable.ic_logo_placeholder)
            if (LanguageManager.isEnglish()) {
                itemBinding.itemRecommendImageView.setImageResource(R.drawable.ic_recommended_new_en)
            } else {
                itemBinding.itemRecommendImageView.setImageResource(R.drawable.ic_recommended_new)
            }
            // Set from the item view model here, and may be hidden again below when a badge mode
            // applies.
            itemBinding.itemRecommendImageView.visibility = if (itemViewModel.isRecommended()) View.VISIBLE else View.GONE

            // 折扣标签 调整，折扣逻辑实现
            val valueLunchLabelEnabled = RemoteConfigManager.valueLunchLabel
            // The discount block runs only when the remote flag is enabled. All three discount
            // views are first set to GONE, so a recycled card does not keep the previous product's
            // discount display.
            if (valueLunchLabelEnabled.enabled == true) {
                itemBinding.itemLlDiscountTag.visibility = View.GONE
                itemBinding.itemFlDiscountBadge.visibility = View.GONE
                itemBinding.itemLlVLBadge.visibility = View.GONE
                val price = getOriginalPrice(itemProduct.code.toString())
                val isDiscountBadge = valueLunchLabelEnabled.isDiscountBadge
                val isDiscountTagAndBadge = valueLunchLabelEnabled.isDiscountTagAndBadge
                val isTagLabel = valueLunchLabelEnabled.isDiscountTag

                // An empty original price means the product has no discount to show.
                if (!price.isNullOrEmpty() ) {
                    //有徽章标签的时候，不需要显示推荐的新标签，需要隐藏
                    if (isDiscountBadge || isDiscountTagAndBadge) {
                        itemBinding.itemRecommendImageView.visibility = View.GONE
                    }

                    // The current price may carry a "~" marker, which is removed before
                    // subtracting. For example, original "500" and current "390~" give realPrice
                    // "390" and disPrice 110, which is then formatted for display.
                    val realPrice = itemViewModel.price.replace("~", "")
                    val disPrice = Decimal.sub(price, realPrice).toDouble().toInt()
                    val newPrice = CommonUtils.getFormattedAmount(disPrice)

                    itemBinding.itemTvOriginPrice.text =
                        itemView.context.getString(R.string.money_symbols) + price

                    itemBinding.itemTvDiscount.text =
                        itemView.context.getString(R.string.money_symbols) + newPrice + (if (LanguageManager.isEnglish()) " " else "") + itemView.context.getString(
                            R.string.value_launch_label_pull
                        )
                    // The three modes are checked in order (tag, badge, then tag plus badge), and
                    // only the first true one is applied.
                    if (isTagLabel) {
                        itemBinding.itemLlDiscountTag.visibility = View.VISIBLE
                        itemBinding.itemTvOriginPrice.setTextColor(
                            itemView.context.getColor(
                                R.color.c_db0007
                            )
                        )
                        itemBinding.itemTvDiscount.setBackgroundResource(R.drawable.bg_home_order_discount_tag)
                    } else if (isDiscountBadge) {
                        itemBinding.itemFlDiscountBadge.visibility = View.VISIBLE
                        itemBinding.itemFlDiscountBadge.setSize(DiscountBadgeSize.NORMAL)
                        itemBinding.itemFlDiscountBadge.setPrice(newPrice!!, true)
                    } else if (isDiscountTagAndBadge) {
                        itemBinding.itemLlVLBadge.visibility = View.VISIBLE
                        itemBinding.itemLlDiscountTag.visibility = View.VISIBLE
                        // 显示折扣角标和折扣标签
                        itemBinding.itemTvOriginPrice.setTextColor(
                            itemView.context.getColor(
                                R.color.c_6f
                            )
                        )
                        itemBinding.itemTvDiscount.setBackgroundResource(R.drawable.bg_home_order_vl_tag)
                    }

                    // Assigning flags replaces all other paint flags, which is why anti-aliasing
                    // is set again on the next line.
                    itemBinding.itemTvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    itemBinding.itemTvOriginPrice.paint.isAntiAlias = true //抗锯齿

                }
            }

            // INVISIBLE rather than GONE keeps the unit's space, so cards without a price keep the
            // same layout.
            if (itemViewModel.price.isNotEmpty())
                itemBinding.priceUnit.visibility = View.VISIBLE
            else itemBinding.priceUnit.visibility = View.INVISIBLE
            // Applies the binding changes immediately, so the card is fully drawn before the
            // RecyclerView measures it.
            itemBinding.executePendingBindings()
        }
    }

    /**
     * Serves a flat product list to the inner grid. A null list counts as zero items.
     */
    class ProductAdapter(products: List<Product>?, val listener: (Product) -> Unit,val getOriginalPrice: (productCode : String) -> String,val getSymbolAfterPrice: (productCode : String) -> String) : BaseAdapter() {
        private var productList: List<Product>? = products
        override fun getItemCount(): Int {
            return if (productList != null) productList!!.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemBinding = DataBindingUtil.inflate<ProductListItemPocBinding>(layoutInflater, R.layout.product_list_item_poc, parent, false)
            return ProductListFragment.ViewHolder(itemBinding)
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            productList?.let {
                val product = it[position]
                val productHolder = holder as ProductListFragment.ViewHolder
                productHolder.bind(product,getOriginalPrice,getSymbolAfterPrice)
                productHolder.itemClickListener = listener
            }
        }

        /**
         * Replaces the list and redraws every item, with no diffing, so the whole grid rebinds on
         * each submit.
         */
        fun submitProducts(products: List<Product>?) {
            productList = products
            notifyDataSetChanged()
        }
    }

}
