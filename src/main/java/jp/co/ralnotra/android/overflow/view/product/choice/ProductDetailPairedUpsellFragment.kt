/*
 * Shows a vertical list of paired upsell products and, when one is tapped, opens the matching
 * detail page for it. Product codes and a category arrive through the fragment arguments. initView
 * resolves the codes into products through the shared ProductViewModel menu and hands them to the
 * adapter. A tap goes to PairedUpsellsViewModel.checkProduct, and the fragment observes that view
 * model's results to either launch a UpsellPDPActivity screen or show a dialog. Both view models
 * are activity-scoped and stay null until initView runs, so taps or updatePairedUpsells calls made
 * earlier do nothing useful.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import android.os.Bundle
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductDetailPairedUpsellBinding
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.kotlinx.isAllOptionsAreSize
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.view.product.ProductItemViewModel
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.overflow.view.product.details.ProductViewModel
import jp.co.ralnotra.android.overflow.view.product.details.UpsellPDPActivity
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment

class ProductDetailPairedUpsellFragment :
    KBaseV1Fragment<FragmentProductDetailPairedUpsellBinding>(FragmentProductDetailPairedUpsellBinding::inflate) {

    /**
     * Assigned in initView. Its menu supplies price symbols and upsell lookups, and its mcdStore
     * is passed to every detail-page launch.
     */
    var productViewModel: ProductViewModel? = null

    /**
     * Receives card taps through checkProduct and publishes selectedProduct,
     * isSelectedProductExist and alternateSizeProduct, which initView observes.
     */
    var pairedUpsellsViewModel: PairedUpsellsViewModel? = null

    /**
     * Read from the arguments in initView; a null value is passed to tracking as an empty string.
     */
    private var category: String? = null

    private val upsellAdapter =
        object : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_details_upsell_sets) {
            // Builds a fresh ProductItemViewModel for each row, using the menu's
            // symbol-after-price for the product code, or an empty string when there is no menu.
            override fun convert(helper: BaseViewHolder, item: Product?) {
                item ?: return
                val model = ProductItemViewModel().apply {
                    bind(
                        item,
                        productViewModel?.menu?.getSymbolAfterPrice(item.code.toString()) ?: ""
                    )
                }
                ImageUtil.load(
                    model.photo ?: "",
                    helper.getView<ImageView>(R.id.ivProductDetailsUpsellImage),
                    R.drawable.ic_logo_placeholder,
                    R.drawable.ic_logo_placeholder
                )
                if (LanguageManager.isEnglish()) {
                    helper.setImageResource(
                        R.id.itemRecommendImage,
                        R.drawable.ic_recommended_new_en
                    )
                } else {
                    helper.setImageResource(
                        R.id.itemRecommendImage,
                        R.drawable.ic_recommended_new
                    )
                }
                // The badge image is chosen by language above, but its visibility follows
                // model.isRecommended().
                helper.setGone(R.id.itemRecommendImage, model.isRecommended())
                helper.setText(R.id.productDetailsItemTvTitle, model.name)
                helper.setText(R.id.tvPrice, model.price)
                // Out-of-stock rows are dimmed to half opacity and their card is disabled. The
                // else branch restores full opacity and enables the card because view holders are
                // recycled, so a reused row would otherwise keep the dimmed state.
                if (model.isOutOfStock()) {
                    helper.setAlpha(R.id.itemUpsellBody, 0.5f)
                    helper.setAlpha(R.id.itemRecommendImage, 0.5f)
                    helper.setAlpha(R.id.itemFlDiscountBadge, 0.5f)
                    helper.setAlpha(R.id.itemLlVLBadge, 0.5f)
                    helper.setEnabled(R.id.itemUpsellCard, false)
                } else {
                    helper.setAlpha(R.id.itemUpsellBody, 1f)
                    helper.setAlpha(R.id.itemRecommendImage, 1f)
                    helper.setAlpha(R.id.itemFlDiscountBadge, 1f)
                    helper.setAlpha(R.id.itemLlVLBadge, 1f)
                    helper.setEnabled(R.id.itemUpsellCard, true)
                }
                // The listener is replaced on every bind so that it captures the item currently
                // shown in this holder.
                helper.getView<CardView>(R.id.itemUpsellCard).setOnClickListener {
                    pairedUpsellsViewModel?.checkProduct(item)
                }
            }
        }

    companion object {

        /**
         * Stores the codes as a string array and the category under the keys that initView reads
         * back.
         */
        fun newInstance(codes: List<String>, category: String): ProductDetailPairedUpsellFragment {
            val fragment = ProductDetailPairedUpsellFragment()
            val bundle = Bundle()
            bundle.putStringArray("codes", codes.toTypedArray())
            bundle.putString("category", category)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Linear scan of the shared cart that returns the first order item with the same product code,
     * or null when the product is not in the cart.
     */
    private fun getCartOrderItem(product: Product): OrderItem? {
        var cartOrderItem: OrderItem? = null
        for (item in Cart.sharedInstance().orderItems) {
            if (product.code == item.productCode) {
                cartOrderItem = item
                break
            }
        }
        return cartOrderItem
    }

    /**
     * When the product is already in the cart, the page gets a null product and the cart item's
     * id, so it edits that item. Otherwise it gets the product to add it new. All other flags are
     * the same in both calls.
     */
    private fun openAdditionProductDetailPage(
        product: Product,
        category: String,
        mdsConfig: MdsConfig?,
        isFromPairedUpsell: Boolean
    ) {
        val cartOrderItem = getCartOrderItem(product)
        if (cartOrderItem == null)
            UpsellPDPActivity.startAddition(
                requireActivity(),
                product,
                null,
                category,
                productViewModel?.mcdStore,
                false,
                mdsConfig,
                false,
                false,
                pairedUpsellDetail = isFromPairedUpsell
            )
        else
            UpsellPDPActivity.startAddition(
                requireActivity(),
                null,
                cartOrderItem.id,
                category,
                productViewModel?.mcdStore,
                false,
                mdsConfig,
                false,
                false,
                pairedUpsellDetail = isFromPairedUpsell
            )
    }

    /**
     * Routes a product to the combo, addition or single detail page, choosing the edit variant
     * when the cart already holds it. The method returns early if the activity is finishing or the
     * product has no options. Category and mdsConfig are only taken from a ProductDetailsActivity
     * host; any other host gets an empty category and a null mdsConfig.
     */
    private fun openProductDetailPage(product: Product) {
        val activity = requireActivity()
        if (activity.isFinishing)
            return

        var category = ""
        var mdsConfig: MdsConfig? = null
        if (activity is ProductDetailsActivity) {
            category = activity.category ?: ""
            mdsConfig = activity.mdsConfig
        }

        product.options ?: return
        // A single option is preselected; with two or more options the page gets null instead.
        val productOption: ProductOptions? =
            if (product.options.size == 1) {
                product.options[0]
            } else {
                null
            }

        // Value meals start a combo by product code, or edit the existing cart entry by its id.
        if (product.productClass == ProductClass.VALUE_MEAL) {
            val cartOrderItem = getCartOrderItem(product)
            if (cartOrderItem == null)
                UpsellPDPActivity.startCombo(
                    requireActivity(),
                    product.code,
                    category,
                    productViewModel?.mcdStore,
                    false,
                    mdsConfig,
                    false,
                    true
                )
            else
                UpsellPDPActivity.startComboEdit(
                    requireActivity(),
                    cartOrderItem.id,
                    false,
                    productViewModel?.mcdStore,
                    mdsConfig,
                    false,
                    true
                )
        } else {
            // && binds tighter than ||, so the addition page opens when additionalChoices is
            // non-empty, or when all options are sizes.
            val isAdditionProduct =
                product.additionalChoices != null && product.additionalChoices.isNotEmpty() || product.isAllOptionsAreSize()
            if (isAdditionProduct) {
                openAdditionProductDetailPage(product, category, mdsConfig, isFromPairedUpsell = true)
            } else {
                val nonSizeOption =
                    product.options.find { it.optionType != OptionType.ALTERNATE_SIZE }
                // Several options with none of them non-ALTERNATE_SIZE also go to the addition
                // page. For example, two options where one is not a size fall through to the
                // single page with a null productOption.
                if (product.options.size > 1 && nonSizeOption == null) {
                    openAdditionProductDetailPage(product, category, mdsConfig, isFromPairedUpsell = true)
                } else {
                    val cartOrderItem = getCartOrderItem(product)
                    if (cartOrderItem == null)
                        UpsellPDPActivity.startSingle(
                            requireActivity(),
                            product,
                            productOption,
                            category,
                            productViewModel?.mcdStore,
                            false,
                            mdsConfig,
                            false,
                            true
                        )
                    else
                        UpsellPDPActivity.startSingleEdit(
                            requireActivity(),
                            cartOrderItem.id,
                            productViewModel?.mcdStore,
                            mdsConfig,
                            false,
                            true
                        )
                }
            }
        }
        // The slide-up animation applies after whichever launch ran; the early returns skip it.
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, 0)
    }

    /**
     * Shown on the child fragment manager; the continue callback has no action.
     */
    private fun showWithoutItemDialog() {
        val supportFragmentManager = childFragmentManager
        WithoutItemDialogFragment.show(
            supportFragmentManager, object :
            WithoutItemDialogFragment.OnButtonClickListener {
                override fun onContinueOrder() {

                }
            }
        )
    }

    /**
     * Gives the upsell view model the same menu as the product view model before any taps can
     * reach it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        productViewModel = ViewModelProviders.of(requireActivity()).get(ProductViewModel::class.java)
        pairedUpsellsViewModel =
            ViewModelProviders.of(requireActivity()).get(PairedUpsellsViewModel::class.java)
        pairedUpsellsViewModel?.menu = productViewModel?.menu

        var upsellProducts: List<Product>? = null
        // The list is only wired up when arguments exist. Without codes the adapter stays attached
        // but empty, and no view is tracked.
        arguments?.let {
            val codes = it.getStringArray("codes")
            category = it.getString("category")
            binding.pairedUpsellRv.layoutManager =
                LinearLayoutManager(requireContext())
            binding.pairedUpsellRv.adapter = upsellAdapter
            codes?.let {
                upsellProducts = productViewModel?.menu?.recommendUpsellProducts(codes.toList())
                TrackUtil.upsellSetsViewed(category ?: "", upsellProducts, true)
                upsellAdapter.setNewData(upsellProducts)
            }
        }
        // Only a false value shows the dialog; true is ignored.
        pairedUpsellsViewModel?.isSelectedProductExist?.observe(this, Observer {
            if (!it)
                showWithoutItemDialog()
        })
        pairedUpsellsViewModel?.selectedProduct?.observe(this, Observer {
            it ?: return@Observer
            // Tracking is sent before navigation, with an empty name when the product has no
            // localised name.
            TrackUtil.tapUpsellSets(category ?: "", MenuJob.getProductMenu(1, it.code.toString()), it.code.toString(), it.localisedName?.menuName ?: "", true)
            // Opens the view model's alternate-size product when it has one, otherwise the
            // selected product itself.
            openProductDetailPage(pairedUpsellsViewModel?.alternateSizeProduct ?: it)
        })
    }

    /**
     * Replaces the whole list and logs a new view. When the menu is unavailable, the lookup
     * resolves to null and that null is passed to both tracking and the adapter.
     */
    fun updatePairedUpsells(codes: List<String>) {
        val upsellsProducts = productViewModel?.menu?.recommendUpsellProducts(codes.toList())
        TrackUtil.upsellSetsViewed(category ?: "", upsellsProducts, true)
        upsellAdapter.setNewData(upsellsProducts)
    }
}
