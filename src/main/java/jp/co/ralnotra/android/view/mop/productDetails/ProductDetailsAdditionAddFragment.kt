/*
 * Shows the detail screen for a product that has add-on choices. It is opened either with a
 * Product or with an order item id, and it loads the view model from whichever was given. It then
 * places a child choice list chosen by how many additional choices the product allows. Every child
 * list reports back through one shared callback, which writes the picks into viewModel.subItems or
 * viewModel.selectedProduct and then reprices. bindData must load the data before it builds the
 * child list, because the choice count and the preselected defaults are read from the loaded view
 * model.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding
import jp.co.ralnotra.android.view.mop.productChoice.ProductAdditionChoiceListFragment
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListFragment
import jp.co.ralnotra.android.view.mop.productChoice.ProductSauseChoiceListFragment

/**
 * def:商品一覧 商品詳細
 */
class ProductDetailsAdditionAddFragment :
    ProductDetailsFragment<ProductDetailsAdditionAddModel, FragmentProductDetailsBinding>() {
    companion object {
        private const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT =
            "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT"
        private const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID =
            "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID"

        /**
         * Builds the screen for a new product. Both factories set the base class's simple name as
         * the back-stack tag, so they share one tag.
         */
        fun newInstance(product: Product): ProductDetailsAdditionAddFragment {
            val fragment = ProductDetailsAdditionAddFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, product)
            fragment.arguments = bundle
            fragment.backStackTag = ProductDetailsFragment::class.simpleName ?: ""
            return fragment
        }

        /**
         * Builds the screen in edit mode. bindData sees the non-empty id and loads the item from
         * the cart instead of from a Product.
         */
        fun newInstance(orderItemId: String): ProductDetailsAdditionAddFragment {
            val fragment = ProductDetailsAdditionAddFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID, orderItemId)
            fragment.arguments = bundle
            fragment.backStackTag = ProductDetailsFragment::class.simpleName ?: ""
            return fragment
        }
    }

    /**
     * Created lazily and only once, so every child list receives the same callback bound to this
     * fragment's view model.
     */
    private val resultCallBack by lazy {
        object : ProductDetailsFragment.onProductChoiceCallBack {
            override fun needScrollToBottom() {
            }

            override fun callBack(requestCode: Int, data: Intent?) {
                // A null result returns before updatePrice, so the selection and the price stay as
                // they were.
                if (data == null) {
                    return
                }
                when (requestCode) {
                    ProductSauseChoiceListFragment.REQUEST_CODE_CHOICE_LIST -> {
                        // The multi-choice result replaces the whole map, and the picks are stored
                        // under keys 0 to n-1 in list order.
                        viewModel.subItems.clear()

                        val choiceProduct =
                            data.getSerializableExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT) as? MutableList<Product>
                        choiceProduct?.forEachIndexed { index, product ->
                            viewModel.subItems.put(index, product)
                        }

                        choiceProduct?.let { itList ->
                            if (itList.isNotEmpty()) {
                                // Short selections are padded with the product supplied by
                                // getNoSauseProduct. For example, with isAdditional() at 3 and one
                                // pick, needAddTotal is 2, so keys 1 and 2 get that product. This
                                // runs only for a non-empty list and a non-null supplied product.
                                if (viewModel.subItems.size < viewModel.isAdditional()) {
                                    //剩余补齐到isAdditional数量
                                    val sourProduct = viewModel.getNoSauseProduct?.invoke()
                                    sourProduct?.let {
                                        val needAddTotal =
                                            viewModel.isAdditional() - viewModel.subItems.size
                                        for (i in 0 until needAddTotal) {
                                            // Using the current size as the key makes each put
                                            // append at the next free index.
                                            viewModel.subItems.put(
                                                viewModel.subItems.size,
                                                sourProduct
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The single-choice result overwrites only key 0. The cast is not nullable, so
                    // a missing extra ends in an exception.
                    ProductChoiceListFragment.REQUEST_CODE_CHOICE_LIST -> {
                        val product =
                            data.getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT_CHOICE") as Product
                        viewModel.subItems.put(0, product)
                    }
                    ProductAdditionChoiceListFragment.REQUEST_CODE_CHOICE_LIST -> {
                        // The options result replaces selectedProduct, which becomes null when the
                        // extra is absent or is not a Product.
                        viewModel.selectedProduct =
                            data.getSerializableExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT) as? Product
                    }
                }
                // Runs for any request code, including unmatched ones, once the data is non-null.
                viewModel.updatePrice()
            }
        }
    }


    override fun getViewModelClass(): Class<ProductDetailsAdditionAddModel> {
        return ProductDetailsAdditionAddModel::class.java
    }

    override fun bindData() {
        super.bindData()
        arguments?.let { bundle ->
            val bundleProductId =
                bundle.getString(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_ORDERID)
            // A non-empty id selects edit mode. The button text switches to the update string and
            // updateCancel is called.
            if (!bundleProductId.isNullOrEmpty()) {
                // 编辑
                viewModel.loadDataFromCart(bundleProductId)
                binding.tvAddToOrder.text = getString(R.string.product_update)
                updateCancel()
            } else {
                // Without an id the Product argument is required, because this cast is not
                // nullable.
                viewModel.loadData(bundle.getSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT) as Product)
            }
        }

        //先处理数据，再进行页面初始化

        viewModel.isAddition = true
        // isAdditional() is used as a count. A value of 0 or less falls through to the options
        // check, 1 gives a single-select list, and anything larger gives a multi-select list with
        // a limit.
        if (viewModel.isAdditional() > 0) {
            if (viewModel.isAdditional() == 1) {
                replaceFragment(
                    ProductChoiceListFragment.newInstanceForResult(
                        viewModel.curProduct.code,
                        viewModel.curProduct.additionalChoices[0].code,
                        0,
                        0,
                        resultCallBack
                    ).apply {
                        isMul(false)
                        // In edit mode the existing first sub item becomes the list's default
                        // selection.
                        if (this@ProductDetailsAdditionAddFragment.viewModel.subItems.isNotEmpty()) {
                            this@ProductDetailsAdditionAddFragment.viewModel.subItems[0]?.let { defaultProduct = { it } }
                        }
                    })

                binding.productDetailsTvSelectLabel.text =
                    getString(R.string.product_please_select)
                binding.productDetailsTvSelectLabel.visibility = View.VISIBLE

            } else {
                val fragment =
                    ProductSauseChoiceListFragment.newInstanceForResult(
                        viewModel.curProduct,
                        resultCallBack
                    )

                val selectedSasue = arrayListOf<Product>()
                val emptySauseList = arrayListOf<Product>()
                // Sub items whose code is 708001 are kept apart. The default shown is the other
                // items when any exist, and otherwise only those.
                viewModel.subItems.values.forEach {
                    if (it.code != 708001) {
                        selectedSasue.add(it)
                    } else {
                        emptySauseList.add(it)
                    }
                }
                fragment.setDefaultProduct {
                    if (selectedSasue.isNotEmpty())
                        selectedSasue
                    else
                        emptySauseList
                }
                // Lets the view model ask this child list for its fallback product, which the
                // callback's padding step depends on.
                viewModel.getNoSauseProduct = { fragment.getNoSauseProduct() }
                replaceFragment(fragment)

                // The limit fills the format placeholder, so with isAdditional() at 3 the label
                // shows 3.
                binding.productDetailsTvSelectLabel.text = String.format(
                    getString(R.string.product_please_select_with_limit),
                    viewModel.isAdditional()
                )
                binding.productDetailsTvSelectLabel.visibility = View.VISIBLE
            }
        } else if (viewModel.isOptions()) {
            replaceFragment(
                ProductAdditionChoiceListFragment.newInstanceForResult(
                    viewModel.curProduct,
                    resultCallBack
                ).apply {
                    viewModel.selectedProduct?.let {
                        defaultProduct = { it }
                    }
                }
            )

            binding.productDetailsTvSelectLabel.text =
                getString(R.string.product_please_select)
            binding.productDetailsTvSelectLabel.visibility = View.VISIBLE

        }

        // Images and the introduction are set up after any child list has been placed.
        loadImages()
        showIntroductionLayout()
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun onDataReady() {
    }
}
