/*
 * Shows the products offered for one extra choice of an order item and keeps the user's picks in
 * the view model's sauseChoiceList. initView first runs initViewModel, which shares
 * ProductViewModel at activity scope, subscribes to the load and error events and seeds the
 * selection from defaultProduct. It then reads the Product or ProductCombo argument and calls
 * viewModel.loadData. Each tap goes through onSauseItemClicked, which edits the selection and then
 * calls returnResult, sending the picks to resultCallBack in an Intent under
 * REQUEST_CODE_CHOICE_LIST.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import java.io.Serializable
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductSauseChoiceListBinding
import jp.co.ralnotra.android.overflow.model.choiceOfferMap
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.overflow.model.getParentCode
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsFragment
import jp.co.ralnotra.android.overflow.view.product.details.ProductViewModel
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.KBaseV1Fragment

class ProductSauseChoiceListFragment :
    KBaseV1Fragment<FragmentProductSauseChoiceListBinding>(FragmentProductSauseChoiceListBinding::inflate) {

    /**
     * When set, initViewModel replaces the selection with this supplier's list; when null, the
     * view model's list is left as it is.
     */
    var defaultProduct: (() -> ArrayList<Product>)? = null

    /**
     * Taken from the activity's ViewModelProvider, so it is the instance other fragments of the
     * same activity get; its productDetail is copied into this screen's view model.
     */
    var productViewModel: ProductViewModel? = null
    internal lateinit var viewModel: ProductSauseChoiceListModel

    /**
     * Set only by newInstanceForResult; when null, returnResult still builds the Intent but hands
     * it to nobody.
     */
    private var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null

    /**
     * Lazy because viewModel is lateinit: the first access must come after initViewModel. It wraps
     * sauseProductList itself, so loaded items show after notifyDataSetChanged.
     */
    private val adapter: SauseProductListAdapter by lazy {
        SauseProductListAdapter(this, viewModel.sauseProductList)
    }

    /**
     * Filled only for a ProductCombo argument; for a plain Product it stays empty and is still
     * sent with every result.
     */
    var productParentCodeList = arrayListOf<Int>()

    private fun initViewModel() {
        productViewModel = ViewModelProviders.of(requireActivity()).get(ProductViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(ProductSauseChoiceListModel::class.java)

        viewModel.productDetail = productViewModel?.productDetail

        // A finished load redraws the grid and reports the current selection at once, before any
        // tap.
        viewModel.apiCallFinishEvent.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
            returnResult()
        }

        viewModel.errorMessageEvent.observe(viewLifecycleOwner, {
            it?.contentIfNotHandled?.apply {
                showErrorMessageDialog(this)
            }
        })

        // Seeding happens after the observers are set up and before initView calls loadData.
        viewModel.sauseChoiceList.also {
            defaultProduct?.apply {
                it.clear()
                it.addAll(this.invoke())
            }
        }
    }

    /**
     * isSelected is the flag the slot computed at bind time. Example with additionChoiceCount 3:
     * the 708001 product unselected turns the list into three copies of it; then tapping product B
     * clears those copies and adds B, giving [B]; with [A, A, B], an unselected slot only shows
     * the warning toast.
     */
    internal fun onSauseItemClicked(itemProduct: Product, isSelected: Boolean) {
        if (itemProduct.code == 708001) {
            if (isSelected.not()) {
                viewModel.sauseChoiceList.clear()
                repeat(viewModel.additionChoiceCount) {
                    viewModel.sauseChoiceList.add(itemProduct)
                }

                adapter.notifyDataSetChanged()
            }
        } else {
            if (isSelected.not()) {
                // The 708001 product cannot be combined with others, so any copy of it empties the
                // list before the new pick is counted.
                val i =
                    viewModel.sauseChoiceList.indexOfFirst { it.code == 708001 }
                if (i != -1) {
                    viewModel.sauseChoiceList
                        .clear()
                }
                if (viewModel.sauseChoiceList.size >= viewModel.additionChoiceCount) {
                    Toast.makeText(
                        activity,
                        getString(R.string.product_please_select_warning)
                            .format(viewModel.additionChoiceCount),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    viewModel.sauseChoiceList
                        .add(itemProduct)

                    adapter.notifyDataSetChanged()
                }
            } else {
                // remove drops only the first equal element, so each tap on a selected slot takes
                // away one unit.
                viewModel.sauseChoiceList
                    .remove(itemProduct)

                adapter.notifyDataSetChanged()
            }
        }
        // Runs after every tap, including one that only showed the toast or tapped an already
        // selected 708001 slot.
        returnResult()
    }

    private fun returnResult() {
        val intent = Intent().apply {
            putExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, viewModel.sauseChoiceList)
            putExtra(
                PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_PARENT_CODE,
                productParentCodeList
            )
            putExtra(PARAM_NAME_ADDTIONAL_NOSAUCE_PRODUCT, viewModel.noSauceProduct)
            putExtra(PARAM_NAME_ADDTIONAL_MAX_QUANTITY, viewModel.additionChoiceCount)
        }
        resultCallBack?.callBack(REQUEST_CODE_CHOICE_LIST, intent)
    }

    /**
     * Returns null until initView has set viewModel, and also when the loaded list has no product
     * with code 708001.
     */
    fun getNoSauseProduct(): Product? {
        if (::viewModel.isInitialized.not()) return null

        return viewModel.sauseProductList.firstOrNull {
            it.code == 708001
        }
    }

    companion object {
        const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT = "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT"

        const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_PARENT_CODE =
            "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT_PARENT_CODE"

        const val PARAM_NAME_ADDTIONAL_MAX_QUANTITY = "PARAM_NAME_ADDTIONAL_MAX_QUANTITY"

        const val PARAM_NAME_ADDTIONAL_NOSAUCE_PRODUCT = "PARAM_NAME_ADDTIONAL_NOSAUCE_PRODUCT"

        const val REQUEST_CODE_CHOICE_LIST = 10006

        /**
         * The argument key matches the Intent extra name used for the chosen list, but they live
         * in different bundles.
         */
        fun newInstance(product: Serializable): ProductSauseChoiceListFragment {
            val fragment = ProductSauseChoiceListFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, product)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The two overloads limit the argument to the two types initView's when handles; any other
         * Serializable would load nothing.
         */
        fun newInstanceForResult(
            product: Product,
            resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?
        ) =
            newInstance(product).apply { this.resultCallBack = resultCallBack }

        fun newInstanceForResult(
            product: ProductCombo,
            resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?
        ) =
            newInstance(product).apply { this.resultCallBack = resultCallBack }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViewModel()

        arguments?.apply {
            when (val product = getSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT)) {
                is Product -> {
                    (product as? Product)?.let {
                        // A plain Product passes its code, its first additional choice and the
                        // number of additional choices.
                        viewModel.loadData(
                            it.code,
                            it.additionalChoices[0],
                            it.additionalChoices.size
                        )
                    }
                }
                is ProductCombo -> {
                    (product as? ProductCombo)?.let {
                        val productChoice = it.choices
                        // Parent codes come from every choice, with null ones dropped, so this
                        // list can be shorter than the choices.
                        productParentCodeList = ArrayList(
                            productChoice
                                .mapNotNull { choice -> choice.getParentCode() }
                        )

                        // The offer falls back from entry 0 of choiceOfferMap to the first
                        // choice's offerProduct, and is null if both are missing.
                        val choiceOfferPair = it.choiceOfferMap
                            ?.get(0)
                            ?: it.choices.firstOrNull()?.offerProduct

                        Logger.info("ProductSauseChoiceListFragment", "initView - ProductCombo code: ${it.code}, choiceCode: ${it.choices[0].code}, offerProduct: ${choiceOfferPair?.code}")
                        viewModel.loadData(
                            it.code,
                            it.choices[0],
                            productChoice.size,
                            choiceOfferPair
                        )
                    }
                }
            }
        }

        // This is usually the adapter's first access, so it is created here, after viewModel
        // exists.
        adapter.bindToRecyclerView(binding.productAdditionChoiceRv)
    }
}
