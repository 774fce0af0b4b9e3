/*
 * Shows the detail screen for a combo product whose optional items are picked in an embedded
 * choice list, and writes those picks back into the view model. bindData reads the arguments set
 * by one of the factory methods and loads the combo from a cart item, a CLR offer with its combo,
 * an offer alone, or a product code. When the data is ready, onDataReady attaches the row adapter
 * and the choice list fragment, whose result callback refills viewModel.subItems and refreshes the
 * button style. Both offer paths also cache the offer in the cart whenever add to cart turns true.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.overflow.model.choiceOfferMap
import jp.co.ralnotra.android.overflow.view.product.choice.ProductSauseChoiceListFragment
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.mop.Cart.Cart

class ProductDetailsMaxSetAddFragment : ProductDetailsFragment<ProductDetailsMaxSetAddViewModel, FragmentPocProductDetailsBinding>() {

    /**
     * Created on first use and holds this fragment, so choice results update this fragment's view
     * model.
     */
    private val resultCallBack: onProductChoiceCallBack by lazy {
        ProductChoiceResultCallBack(this)
    }

    /**
     * Built lazily in onDataReady, so comboFromServer must be loaded before first access; the
     * adapter keeps the baseProducts list it received then.
     */
    private val adapter: BaseQuickAdapter<Product, BaseViewHolder> by lazy {
        ProductComboItemAdapter(this, viewModel.comboFromServer.baseProducts)
    }

    override fun getViewModelClass(): Class<ProductDetailsMaxSetAddViewModel> {
        return ProductDetailsMaxSetAddViewModel::class.java
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    /**
     * Store and menu are copied from the shared product view model before any branch loads data.
     * Branches are checked in order: an order item id means editing a cart item and wins over the
     * rest; the CLR branch must precede the offer branch because newInstanceForClr also puts an
     * offer under the offer key.
     */
    override fun bindData() {
        super.bindData()
        viewModel.mcdStore = productViewModel?.mcdStore
        viewModel.menu = productViewModel?.menu
        arguments?.let {

            when {

                it.getString(PARAM_NAME_ORDER_ITEM_ID).isNullOrEmpty().not() -> {
                    viewModel.productDetail = productViewModel?.productDetail
                    // Loads the combo as stored in the cart; the button text then changes to the
                    // update label.
                    viewModel.loadDataFromCart(it.getString(PARAM_NAME_ORDER_ITEM_ID).orEmpty())
                    binding.tvAddToOrder.text = getString(R.string.product_update)
                    updateCancel()
                }

                it.getBoolean(PARAM_NAME_IS_CLR, false) && it.containsKey(PARAM_NAME_COMBO_PRODUCT) -> {
                    initClrOffer(it)
                }



                it.containsKey(PARAM_NAME_COMBO_OFFER) -> {
                    initByOffer(it)
                }

                else -> {
                    // A missing product code reads as 0, and a missing or differently typed combo
                    // reads as null.
                    val productCode = it.getInt(PARAM_NAME_PRODUCT_CODE, 0)
                    val comboCode = it.getSerializable(PARAM_NAME_COMBO_PRODUCT) as? ProductCombo
                    viewModel.loadDataByProduct(productCode = productCode, product = comboCode)
                }
            }

        }
    }

    /**
     * Resolves the offer image URL against the screen width, then loads the combo from the offer
     * itself.
     */
    private fun initByOffer(bundle: Bundle) {
        val offer = bundle.getSerializable(PARAM_NAME_COMBO_OFFER) as Offer
        val displayMetrics = DisplayMetrics()
        activity?.let {
            it.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        // Without an activity the metrics stay unfilled, so 600 is used instead; the same width is
        // passed for both dimensions.
        val screenWidth = if (activity != null) displayMetrics.widthPixels else 600
        // An image already starting with http is used as is; otherwise a sized URL is built, and
        // any exception while building it leaves the URL null.
        val url = try {
            if (offer.image.startsWith("http")){
                offer.image
            } else{
                offer.getImageUrl(screenWidth, screenWidth)
            }
        } catch (e: Exception) {
            null
        }
        // Hides the quantity control; postValue applies the change on the main thread later rather
        // than at once.
        viewModel.isQuantityShowing.postValue(false)
        viewModel.loadDataByOffer(offer, url)
        viewModel.isOffer = true
        viewModel.offer = offer
        // Bound to this fragment's lifecycle; every time the flag becomes true the offer is passed
        // to the cart again.
        viewModel.isAddToCart.observe(this, Observer {
            if (it == true) {
                Cart.sharedInstance().cacheOfferList(offer)
            }
        })
    }
    /**
     * Same image handling as initByOffer, but the combo comes from the arguments and is loaded as
     * a product with code 0, and the offer URL is stored separately once that load has started.
     */
    private fun initClrOffer(bundle: Bundle) {

        val offer = bundle.getSerializable(PARAM_NAME_COMBO_OFFER) as Offer
        val comboData = bundle.getSerializable(PARAM_NAME_COMBO_PRODUCT) as ProductCombo

        val displayMetrics = DisplayMetrics()
        activity?.let {
            it.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        val screenWidth = if (activity != null) displayMetrics.widthPixels else 600
        val url = try {
            if (offer.image.startsWith("http")){
                offer.image
            } else{
                offer.getImageUrl(screenWidth, screenWidth)
            }
        } catch (e: Exception) {
            null
        }
        viewModel.isQuantityShowing.postValue(false)
        // Copies product detail too, which bindData otherwise does only on the cart-item path.
        viewModel.productDetail = productViewModel?.productDetail
        viewModel.mcdStore = productViewModel?.mcdStore
        viewModel.menu = productViewModel?.menu
        viewModel.loadDataByProduct(0, comboData)
        viewModel.offerImageUrl = url
        viewModel.isOffer = true
        viewModel.offer = offer
        viewModel.isAddToCart.observe(this, Observer {
            if (it == true) {
                Cart.sharedInstance().cacheOfferList(offer)
            }
        })
    }

    /**
     * Runs after the view model has its combo. The default products given to the choice list are a
     * snapshot of subItems values taken here; the lambda returns that same list later, not the
     * current subItems.
     */
    override fun onDataReady() {
        Logger.info(
            "ProductDetailsMaxSetAddFragment",
            "onDataReady - comboCode: ${viewModel.comboFromServer.code}, choicesSize: ${viewModel.comboFromServer.choices.size}, choiceOfferMap: ${viewModel.comboFromServer.choiceOfferMap?.keys}, productDetail: ${viewModel.productDetail != null}"
        )
        binding.productComboRecyclerView.adapter = adapter
        val choiceFragment = ProductSauseChoiceListFragment.newInstanceForResult(
            viewModel.comboFromServer,
            resultCallBack
        )
        val defaultProducts = arrayListOf<Product>()
        viewModel.subItems.forEach { (_, value) -> defaultProducts.add(value) }
        choiceFragment.defaultProduct = {
            defaultProducts
        }
        replaceFragment(choiceFragment)
        loadImages()
        // Lets the view model ask the choice fragment for its no-sauce product whenever it needs
        // one.
        viewModel.noSauseProduct = { choiceFragment.getNoSauseProduct() }
        // The label limit is the combo's choice count, falling back to 3 if choices is null.
        binding.productDetailsTvSelectLabel.text =
            String.format(
                getString(R.string.product_please_select_with_limit),
                viewModel.comboFromServer?.choices?.size ?: 3
            )
        binding.productDetailsTvSelectLabel.visibility = View.VISIBLE
    }

    /**
     * Puts the target code first, then the combo's base product codes if the combo is loaded; for
     * example target A with base codes 10 and 20 gives A, 10, 20.
     */
    override fun updatePdpPairedUpsells(targetCode: String) {
        val cartCodes = if (viewModel.isComboInitialized()) {
            viewModel.comboFromServer.baseProducts.map { it.code.toString() }
        } else {
            emptyList()
        }
        
        val allCodes = cartCodes.toMutableList().apply {
            add(0, targetCode)
        }
        
        super.updatePdpPairedUpsells(allCodes)
    }

    /**
     * Receives the choice list's results and turns them into viewModel.subItems, keyed by
     * position.
     */
    private class ProductChoiceResultCallBack(private val fragment: ProductDetailsMaxSetAddFragment) : onProductChoiceCallBack {

        override fun callBack(code: Int, data: Intent?) {
            data?.apply {

                // Only result code 10006 rewrites the choices; any other code just refreshes the
                // button style, and nothing runs when data is null.
                if (code == 10006) {
                    // Cleared first so picks from an earlier result do not linger beyond the new
                    // list.
                    fragment.viewModel.subItems.clear()
                    val productList = getSerializableExtra("PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT") as? List<Product>  // arg should be List<Product>
                    val itemSize = getIntExtra("PARAM_NAME_PRODUCT_POSITION", 0)
                    val noSauseProduct =
                        (getSerializableExtra("PARAM_NAME_ADDTIONAL_NOSAUCE_PRODUCT") ?: null) as? Product  // arg should be Product
                    val maxQuantity = getIntExtra("PARAM_NAME_ADDTIONAL_MAX_QUANTITY", 0) // max optional items

                    fragment.viewModel.productParentCodeList =
                        getSerializableExtra(    "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_PARENT_CODE"
                        ) as java.util.ArrayList<Int>

                    productList?.forEachIndexed { index, product ->
                        fragment.viewModel.subItems.put(index, product)
                    }

                    if (productList.isNullOrEmpty().not()) {
                        productList?.forEachIndexed { index, product ->
                            fragment.viewModel.subItems.put(index, product)
                        }

                        // Fills the unused slots with the no-sauce product, unless some chosen
                        // item already has code 708001. With a maximum of 3 and one pick under key
                        // 0, addCount is 2 and keys 1 and 2 receive it.
                        val addCount = maxQuantity - fragment.viewModel.subItems.size
                        if (addCount > 0) {
                            var sizeNoSauce = true
                            fragment.viewModel.subItems.forEach {
                                if (it.value.code == 708001) {
                                    sizeNoSauce = false
                                }
                            }
                            if (sizeNoSauce && noSauseProduct != null) {
                                for (i in 0 until addCount) {
                                    fragment.viewModel.subItems.put(
                                        maxQuantity - addCount + i,
                                        noSauseProduct
                                    )
                                }
                            }
                        }
                    }
                }
                fragment.viewModel.updateBtnStyle()
            }
        }

        override fun scrollItemToTop(itemPosition: Int) {
            // not used
        }
    }

    /**
     * Each factory sets backStackTag to the ProductDetailsFragment class name, and the arguments
     * it puts decide which bindData branch runs.
     */
    companion object {

        fun newInstance(productCode: Int, product: ProductCombo): ProductDetailsMaxSetAddFragment {
            return ProductDetailsMaxSetAddFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_NAME_PRODUCT_CODE, productCode)
                    putSerializable(PARAM_NAME_COMBO_PRODUCT, product)
                }
                backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            }
        }

        /**
         * The order item id sends bindData down the cart-editing path, which does not read the
         * combo argument.
         */
        fun newInstance(orderItemId: String, product: ProductCombo): ProductDetailsMaxSetAddFragment {
            return ProductDetailsMaxSetAddFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_NAME_ORDER_ITEM_ID, orderItemId)
                    putSerializable(PARAM_NAME_COMBO_PRODUCT, product)
                }
                backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            }
        }

        fun newInstance(offer: Offer): ProductDetailsMaxSetAddFragment {
            return ProductDetailsMaxSetAddFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_NAME_COMBO_OFFER, offer)
                }
                backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            }
        }

        private const val PARAM_NAME_PRODUCT_CODE = "PARAM_NAME_PRODUCT_CODE"
        private const val PARAM_NAME_ORDER_ITEM_ID = "PARAM_NAME_ORDER_ITEM_ID"
        private const val PARAM_NAME_COMBO_PRODUCT = "PARAM_NAME_COMBO_PRODUCT"
        private const val PARAM_NAME_COMBO_OFFER = "PARAM_NAME_COMBO_OFFER"
        private const val PARAM_NAME_IS_CLR = "PARAM_NAME_IS_CLR"

        /**
         * Sets the CLR flag alongside both the offer and the combo, which routes bindData to
         * initClrOffer.
         */
        fun newInstanceForClr(
            offer: Offer,
            combo: ProductCombo
        ): ProductDetailsMaxSetAddFragment {
            return ProductDetailsMaxSetAddFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_NAME_COMBO_OFFER, offer)
                    putSerializable(PARAM_NAME_COMBO_PRODUCT, combo)
                    putBoolean(PARAM_NAME_IS_CLR, true)
                }
                backStackTag = ProductDetailsFragment::class.simpleName.orEmpty()
            }
        }
    }

}
