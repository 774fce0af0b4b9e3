/*
 * Shows the products of one category in a two-column grid and sends a tapped product to the
 * matching detail screen. The category comes in as a serialized argument set by newInstance.
 * bindData asks ProductListViewModel to load it, and onDataReady refreshes the grid only when the
 * view model's categoryId matches this fragment's category. A tap goes through onItemClicked,
 * which either opens a detail activity or shows an option dialog whose choice
 * MButtonPositionClickListener handles. The fragment remembers the store from Cart and reloads
 * when it becomes visible again under a different store. The isNeedTrack flag sends list tracking
 * right away, or later once the data arrives.
 */
package jp.co.ralnotra.android.view.mop.productList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductListBinding
import jp.co.ralnotra.android.databinding.ProductListItemNewBinding
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.dialog.CustomLayoutDialogFragment
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity

class ProductListFragment : BaseApiFragment<ProductListViewModel, FragmentProductListBinding>() {
    override fun getLayoutResId() = R.layout.fragment_product_list
    override fun getViewModelClass() = ProductListViewModel::class.java
    /**
     * Read from the arguments in bindViews. Its name is passed to every detail screen, and its id
     * is compared with viewModel.categoryId in onDataReady.
     */
    var selectedCateGory: Category? = null
    /**
     * The store seen at lazy init or at the last visibility. If Cart's selected store differs from
     * it, onSupportVisible reloads the products.
     */
    private var currentStore: Store? = null
    /**
     * True when the fragment became visible before any products were loaded, so onDataReady sends
     * the tracking event instead.
     */
    private var isNeedTrack = false

    companion object {
        private const val PARAM_NAME_SELECTED_CATEGORY = "PARAM_NAME_SELECTED_CATEGORY"
        /**
         * The category is stored as Serializable so that bindData and bindViews can read it back
         * from the arguments.
         */
        fun newInstance(category: Category): ProductListFragment {
            val productListFragment = ProductListFragment()
            val args = Bundle()
            args.putSerializable(PARAM_NAME_SELECTED_CATEGORY, category)
            productListFragment.arguments = args
            return productListFragment
        }

        private const val NUMBER_OF_COLUMNS = 2
    }

    override fun bindData() {
        super.bindData()
        // Without a connection no request is made, and the grid keeps whatever the view model
        // already holds.
        if (checkForNetworkConnection()) {
            arguments?.let {
                // loadData returns early when a list is already cached, so calling bindData again
                // does not refetch.
                viewModel.loadData(it.getSerializable(PARAM_NAME_SELECTED_CATEGORY) as Category)
            }
        }
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun bindViews() {
        super.bindViews()
        binding.productRecyclerView.layoutManager =
                GridLayoutManager(context, NUMBER_OF_COLUMNS)
        binding.productRecyclerView.adapter = adapter

        // The 16 dp spacing is converted to pixels for the grid item decoration.
        val spacing = MyApplication.getContext().dpToPx(16f).toInt()
        binding.productRecyclerView.addItemDecoration(GridSpacingItemDecoration(NUMBER_OF_COLUMNS, spacing, true))
        binding.productRecyclerView.isNestedScrollingEnabled = false
        selectedCateGory = arguments?.getSerializable(PARAM_NAME_SELECTED_CATEGORY) as? Category
    }

    /**
     * Reads viewModel.productList on every call and keeps no copy of its own. When the list is
     * null the grid has zero items, and after a load it changes only through notifyDataSetChanged
     * in onDataReady.
     */
    private val adapter: BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                : RecyclerView.ViewHolder {
            val binding: ProductListItemNewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.product_list_item_new, parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return viewModel.productList?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // If the list is null at bind time, the row is left unbound.
            val itemProduct: Product = viewModel.productList?.get(position) ?: return
            (holder as ViewHolder).bind(itemProduct)
        }
    }

    /**
     * Routing by option count. With more than one option, if every option is ALTERNATE_SIZE the
     * addition screen opens directly; otherwise a dialog lists the options. For example, options
     * [ALTERNATE_SIZE, COMBO] find the COMBO option and show the dialog. With one or zero options,
     * a value meal opens the combo screen, a product with additional choices opens the addition
     * screen, and anything else opens the single screen. If options is null, nothing happens.
     */
    private fun onItemClicked(itemProduct: Product?) {
        if (itemProduct?.options != null) {
            if (itemProduct.options.size > 1) {
                val firstNonAlternateSizeOption = itemProduct.options.firstOrNull { it.optionType != OptionType.ALTERNATE_SIZE }
                if (firstNonAlternateSizeOption == null) {
                    ProductDetailsActivity.startAddition(context, itemProduct, null, selectedCateGory?.name ?: "")
                } else {
                    fragmentManager?.let {
                        val listener = MButtonPositionClickListener(itemProduct)
                        CustomLayoutDialogFragment.showDefaultButtonListDialog(
                                it,
                                itemProduct.localisedName?.menuName ?: "",
                                viewModel.getStringOptionsFromProduct(itemProduct),
                                listener
                        )
                    }
                }
            } else {
                // The single screen receives the only option, or null when the list is empty.
                val selectedProductOption: ProductOptions? =
                        if (itemProduct.options.size == 1) itemProduct.options[0] else null
                if (itemProduct.productClass == ProductClass.VALUE_MEAL) {
                    ProductDetailsActivity.startCombo(
                            context,
                            itemProduct.code,
                            selectedCateGory?.name ?: ""
                    )
                } else if (itemProduct.additionalChoices != null && !itemProduct.additionalChoices.isEmpty()) {
                    ProductDetailsActivity.startAddition(
                            context,
                            itemProduct,
                            null,
                            selectedCateGory?.name ?: ""
                    )
                } else {
                    ProductDetailsActivity.startSingle(
                            context,
                            itemProduct,
                            selectedProductOption,
                            selectedCateGory?.name ?: ""
                    )
                }

            }
        }
    }

    /**
     * Handles the dialog choice. pos indexes product.options because getStringOptionsFromProduct
     * builds one label per option in the same order. A position past the end of the list is
     * ignored.
     */
    inner class MButtonPositionClickListener(var selectedProduct: Product)
        : CustomLayoutDialogFragment.ButtonPositionClickListener {
        override fun onButtonClicked(pos: Int) {
            if (checkForNetworkConnection()) {
                if (pos < selectedProduct.options.size) {
                    val option = selectedProduct.options[pos] as ProductOptions
                    // A value-meal product or a COMBO option opens the combo screen using the
                    // option's own product code.
                    if (selectedProduct.productClass == ProductClass.VALUE_MEAL ||
                            option.optionType == OptionType.COMBO) {
                        ProductDetailsActivity.startCombo(
                                context,
                                option.productCode,
                                selectedCateGory?.name ?: ""
                        )
                    } else {
                        // Otherwise the option's product is fetched from the selected store. On
                        // success the single screen opens with the fetched product and no option;
                        // on failure it opens with the original product and the chosen option.
                        DorreriaOrderPay.sharedInstance().storesProvider.getProduct(
                                Cart.sharedInstance().selectedStore.id,
                                option.productCode,
                                object : CallBackResult {
                                    override fun failure(error: MopError) {
                                        ProductDetailsActivity.startSingle(
                                                context,
                                                selectedProduct,
                                                option,
                                                selectedCateGory?.name ?: ""
                                        )
                                    }

                                    override fun success(data: Any?) {
                                        val product: Product = data as Product
                                        ProductDetailsActivity.startSingle(
                                                context,
                                                product,
                                                null,
                                                selectedCateGory?.name ?: ""
                                        )
                                    }
                                })
                    }
                }
            }
        }
    }

    /**
     * Each holder owns one ProductItemViewModel, which is rebound on every bind because the holder
     * is recycled.
     */
    inner class ViewHolder(private val itemBinding: ProductListItemNewBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
        private val itemViewModel: ProductItemViewModel = ProductItemViewModel()

        fun bind(itemProduct: Product) {
            itemViewModel.bind(itemProduct)
            itemBinding.viewModel = itemViewModel
            // The listener is replaced on each bind so that it captures the product now shown in
            // this row.
            itemBinding.cardView.setOnClickListener { view -> onItemClicked(itemProduct) }
            McdClickGuard.guard(itemBinding.cardView)
            ImageUtil.load(
                    itemViewModel.getPhoto(), itemBinding.itemImageView,
                    R.drawable.ic_logo_placeholder,
                    R.drawable.ic_logo_placeholder
            )
            // The recommended badge image depends on the current language.
            if (LanguageManager.isEnglish()) {
                itemBinding.itemRecommendImageView.setImageResource(R.drawable.ic_recommended_new_en)
            } else {
                itemBinding.itemRecommendImageView.setImageResource(R.drawable.ic_recommended_new)
            }
            // INVISIBLE rather than GONE keeps the price unit's space in the layout when there is
            // no price.
            if (itemViewModel.getPrice().isNotEmpty()) {
                itemBinding.priceUnit.visibility = View.VISIBLE
            } else {
                itemBinding.priceUnit.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDataReady() {
        // Results that belong to a different category are ignored. categoryId is set by the view
        // model's most recent loadData call.
        if (selectedCateGory?.id == viewModel.categoryId) {
            adapter.notifyDataSetChanged()
            // With an empty list the grid is refreshed, but no tracking is sent and the tax layout
            // is not shown here.
            if (viewModel.productList?.isEmpty() == true) {
                return
            }
            // Pending tracking is sent only while the fragment is visible, and it is cleared so it
            // fires once.
            if (isNeedTrack && isSupportVisible) {
                isNeedTrack = false
                TrackUtil.menuDetailViewItemList(viewModel.productList, selectedCateGory?.name, selectedCateGory?.id)
            }
            // The tax layout appears after 300 ms. The timer runs on the io scheduler, and its
            // result is observed on the main thread because views must be changed there.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { binding.taxLayout.bottomLayout.visibility = View.VISIBLE }
        }

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Records the starting store, which onSupportVisible compares against.
        currentStore = Cart.sharedInstance().selectedStore
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The reload needs a recorded store that differs from Cart's current one, and it passes
        // isSwitchShops so the cached list is bypassed.
        if (currentStore != null && currentStore != Cart.sharedInstance().selectedStore) {
            if (checkForNetworkConnection()) {
                selectedCateGory?.let {
                    viewModel.loadData(it, true)
                }
            }
        }
        currentStore = Cart.sharedInstance().selectedStore
        // If a list exists (it may still belong to the previous store while a reload runs),
        // tracking is sent now; otherwise it waits for onDataReady.
        if (viewModel.productList != null) {
            isNeedTrack = false
            TrackUtil.menuDetailViewItemList(viewModel.productList, selectedCateGory?.name, selectedCateGory?.id)
        } else {
            isNeedTrack = true
        }
    }
}
