/*
 * Shows the detail screen for a "max set" combo and lets the user pick its items. bindData reads
 * the arguments and takes one of three load paths: an existing cart item, an offer, or a product
 * code with its combo. onDataReady then runs: it fills a list of the combo's base products and
 * embeds a sauce choice fragment. Each list row looks up its product's menu entry off the main
 * thread to decide whether to show a details link. Picks made in the child fragment come back
 * through resultCallBack into viewModel.subItems, and then the button style is refreshed.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.menu.NewMenuInfoActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.productChoice.ProductSauseChoiceListFragment

class ProductDetailsMaxSetAddFragment() : ProductDetailsFragment<ProductDetailsMaxSetAddViewModel, FragmentProductDetailsBinding>() {

    override fun getViewModelClass(): Class<ProductDetailsMaxSetAddViewModel> {
        return ProductDetailsMaxSetAddViewModel::class.java
    }

    override fun bindData() {
        super.bindData()
        // Set right after super.bindData, so the flag is in place before any of the load calls
        // below run.
        viewModel.isMaxSet = true
        
        arguments?.let {
            val orderItemId = it.getString(PARAM_NAME_ORDER_ITEM_ID)
            // An order item id comes first, before an offer or a product code; this branch does
            // not read the combo stored by the matching newInstance.
            if (!orderItemId.isNullOrEmpty()) {
                viewModel.loadDataFromCart(orderItemId)
                
                // Editing an item already in the cart, so the button reads as update and
                // updateCancel runs.
                binding.tvAddToOrder.text = getString(R.string.product_update)
                updateCancel()
                
            } else {
                if(it.containsKey(PARAM_NAME_COMBO_OFFER)) {
                    initByOffer(it)
                } else {
                    // A missing code reads as 0, and a missing or non-ProductCombo value becomes
                    // null; both are passed on as they are.
                    it.getInt(PARAM_NAME_PRODUCT_CODE, 0).let { productCode ->
                        val productCombo = it.getSerializable(PARAM_NAME_COMBO_PRODUCT) as? ProductCombo
                        viewModel.loadDataByProduct(productCode, productCombo)
                    }
                }
            }
        }
    }

    private fun initByOffer(bundle: Bundle) {
        // Only reached when bindData has found this key in the bundle.
        val offer = bundle.getSerializable(PARAM_NAME_COMBO_OFFER) as Offer
        // Requests a square image as wide as the screen in pixels, for example 1080 by 1080; with
        // no activity it falls back to 600 by 600.
        val width = if(activity != null){
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }else{
            600
        }

        // A null URL becomes an empty string before it reaches the view model.
        val imageUrl = offer.getImageUrl(width, width) ?: ""
        // postValue, so the quantity control is hidden on the next main-thread pass.
        viewModel.isQuantityShowing.postValue(false)
        viewModel.loadDataByOffer(offer, imageUrl)

        // Two setOffer overloads: first the offer flag, then the offer itself.
        viewModel.setOffer(true)
        viewModel.setOffer(offer)
        // Tied to this fragment's lifecycle; each time the value turns true, the offer is cached
        // in the shared cart.
        viewModel.isAddToCart.observe(this, {
            if (it) {
                Cart.sharedInstance().cacheOfferList(offer)
            }
        })
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun onDataReady() {
        // First access builds the lazy adapter, so comboFromServer must already be loaded here.
        binding.productComboRecyclerView.adapter = adapter

        val sauseChoiceFragment = ProductSauseChoiceListFragment.newInstanceForResult(viewModel.comboFromServer, resultCallBack)

        //默认选择的产品
        val defaultProduct = arrayListOf<Product>()
        // A snapshot copy: later changes to subItems do not appear in the list the lambda returns.
        defaultProduct.addAll(viewModel.subItems.values)
        sauseChoiceFragment.setDefaultProduct {
            defaultProduct
        }

        replaceFragment(sauseChoiceFragment)
        loadImages()
        // Evaluated only when the view model calls it, so it always asks the child fragment for
        // its current state.
        viewModel.noSauseProduct = {
            sauseChoiceFragment.getNoSauseProduct()
        }

        // Falls back to 3 when the combo or its choices are null, for example "select 3".
        val choiceCount = viewModel.comboFromServer?.choices?.size ?: 3
        binding.productDetailsTvSelectLabel.text = String.format(getString(R.string.product_please_select_with_limit), choiceCount)
        binding.productDetailsTvSelectLabel.visibility = View.VISIBLE
    }

    /**
     * The base product list is read once, on first access.
     */
    private val adapter: BaseQuickAdapter<Product, BaseViewHolder> by lazy {
        val data = viewModel.comboFromServer.baseProducts
        object : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.list_combo_item_max_set, data) {
            override fun convert(helper: BaseViewHolder, item: Product?) {
                val fragment = this@ProductDetailsMaxSetAddFragment
                val itemView = helper.itemView

                val itemComboDetailsTv: TextView = helper.getView(R.id.itemComboDetailsTv)
                // Assigning flags replaces every paint flag with underline alone, so anti-aliasing
                // is turned back on below.
                itemComboDetailsTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                itemComboDetailsTv.paint.isAntiAlias = true

                (itemComboDetailsTv.getTag(R.id.itemComboDetailsTv) as? Disposable)?.dispose()
                // Recycled views keep the last row's Disposable in the tag, disposed just above,
                // so an old lookup cannot change this row's link.
                item?.apply {
                    val disposable = Observable.just(code)
                        .subscribeOn(Schedulers.io())
                        .map {
                            // Runs on the IO scheduler with the product code as a string; the
                            // result may be null.
                            MenuJob.getProductMenu(1, it.toString())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            it?.apply {
                                // A null flag counts as false and hides the link.
                                if(isDisplayDescription == true){
                                    itemComboDetailsTv.visibility = View.VISIBLE
                                    itemComboDetailsTv.setOnClickListener(View.OnClickListener {
                                        // The lambda parameter is the activity; the menu id is
                                        // passed as an Int.
                                        fragment.activity?.let { product ->
                                            NewMenuInfoActivity.start(product,"",1,id.toInt(),0,true)
                                        }
                                    })
                                }else{
                                    itemComboDetailsTv.visibility = View.GONE
                                }
                            }
                        },{
                            // Any lookup error hides the link.
                            itemComboDetailsTv.visibility = View.GONE
                        })
                    // The view id doubles as the tag key, matching the read above.
                    itemComboDetailsTv.setTag(R.id.itemComboDetailsTv, disposable)
                }


                val url = item?.images?.firstOrNull()
                // A null item, an empty image list or an empty first URL all show the placeholder.
                if (url.isNullOrEmpty()) {
                    helper.setImageResource(R.id.combo_item_imageview, R.drawable.ic_logo_placeholder)
                } else {
                    ImageUtil.load(
                        url,
                        helper.getView(R.id.combo_item_imageview),
                        R.drawable.ic_logo_placeholder,
                        R.drawable.ic_logo_placeholder
                    )
                }

                var title = ""
                item?.let {
                    // A cartName holding the literal text "null" shows "please select" instead.
                    if (!it.localisedName.equals("null")
                        && it.localisedName?.cartName.orEmpty().equals("null")
                    ) {
                        title = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.please_select)
                        helper.setText(R.id.item_title_tv, title)
                        // Returns from convert, since the title is already set.
                        return
                    }
                    title = it.localisedName?.cartName ?: ""
                } ?: let {
                    title = DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.please_select)
                }

                helper.setText(R.id.item_title_tv, title)
            }
        }
    }

    private val resultCallBack: onProductChoiceCallBack by lazy {
        object : onProductChoiceCallBack {
            /**
             * Nothing happens without data; subItems is rebuilt only for the choice-list code, but
             * updateBtnStyle runs for any non-null data.
             */
            override fun callBack(onCode: Int, data: Intent?) {
                data?.let {
                    if(onCode == ProductSauseChoiceListFragment.REQUEST_CODE_CHOICE_LIST){
                        // Cleared before refilling so that a shorter list leaves no stale entries;
                        // if the extra is missing, subItems stays empty.
                        viewModel.subItems.clear()

                        val list = it.getSerializableExtra("PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT") as? List<Product>
                        val comboIndex = it.getIntExtra("PARAM_NAME_PRODUCT_POSITION", 0)
                        // Keys follow list order, for example two picks give keys 0 and 1.
                        list?.mapIndexed { index, product ->
                            viewModel.subItems.put(index,product)
                        }
                    }
                    viewModel.updateBtnStyle()
                }
            }

            override fun needScrollToBottom() {
            }
        }
    }

    companion object {
        private const val PARAM_NAME_PRODUCT_CODE = "PARAM_NAME_PRODUCT_CODE"
        private const val PARAM_NAME_COMBO_PRODUCT = "PARAM_NAME_COMBO_PRODUCT"
        private const val PARAM_NAME_COMBO_OFFER = "PARAM_NAME_COMBO_OFFER"
        private const val PARAM_NAME_ORDER_ITEM_ID = "PARAM_NAME_ORDER_ITEM_ID"

        /**
         * Every factory tags the back stack with the base class name, so all variants share one
         * tag.
         */
        fun newInstance(productCode: Int, product: ProductCombo): ProductDetailsMaxSetAddFragment {
            val fragment = ProductDetailsMaxSetAddFragment()

            val bundle = Bundle()
            bundle.putInt(PARAM_NAME_PRODUCT_CODE, productCode)
            bundle.putSerializable(PARAM_NAME_COMBO_PRODUCT, product)
            fragment.arguments = bundle
            fragment.setBackStackTag(ProductDetailsFragment::class.simpleName ?: "")
            return fragment
        }

        /**
         * The offer path, with no product code or combo stored.
         */
        fun newInstance(offer: Offer): ProductDetailsMaxSetAddFragment {
            val fragment = ProductDetailsMaxSetAddFragment()

            val bundle = Bundle()
            bundle.putSerializable(PARAM_NAME_COMBO_OFFER, offer)
            fragment.arguments = bundle
            fragment.setBackStackTag(ProductDetailsFragment::class.simpleName ?: "")
            return fragment
        }

        /**
         * The edit path, which bindData picks because of the order item id.
         */
        fun newInstance(orderItemId: String, product: ProductCombo): ProductDetailsMaxSetAddFragment {
            val fragment = ProductDetailsMaxSetAddFragment()

            val bundle = Bundle()
            bundle.putString(PARAM_NAME_ORDER_ITEM_ID, orderItemId)
            bundle.putSerializable(PARAM_NAME_COMBO_PRODUCT, product)
            fragment.arguments = bundle
            fragment.setBackStackTag(ProductDetailsFragment::class.simpleName ?: "")
            return fragment
        }
    }
}
