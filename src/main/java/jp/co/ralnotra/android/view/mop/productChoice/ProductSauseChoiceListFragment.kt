/*
 * Shows a sauce picker built as a list of grids: each outer row is one sauce product from the view
 * model's product list, and each row holds a three-column grid of slots, one per allowed choice.
 * initView must run first. It creates the view model, seeds the selection from the defaultProduct
 * supplier, starts loading from the serialized Product or ProductCombo argument, and binds the
 * outer adapter. Slot taps go through onSauseItemClicked, which edits the view model's selection
 * list in place, redraws, and pushes the whole selection back through the result callback. A
 * finished load also redraws and reports.
 */
package jp.co.ralnotra.android.view.mop.productChoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import java.io.Serializable
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductSauseChoiceListBinding
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsFragment

class ProductSauseChoiceListFragment : KBaseV1Fragment<FragmentProductSauseChoiceListBinding>(FragmentProductSauseChoiceListBinding::inflate) {

    /**
     * Supplies a preset selection. If it is set before initViewModel runs, its list replaces the
     * view model's selection; otherwise the existing selection is kept.
     */
    private var defaultProduct: (() -> ArrayList<Product>)? = null

    private lateinit var viewModel: ProductSauseChoiceListModel
    /**
     * Set only by the newInstanceForResult factories. When it is null, returnResult still builds
     * the Intent but nothing receives it.
     */
    private var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null

    /**
     * Returns the lazily built outer adapter, so the first call must come after viewModel is
     * initialised.
     */
    @JvmName("choiceAdapter")
    private fun getAdapter(): BaseQuickAdapter<Product, BaseViewHolder> {
        return adapter
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this)[ProductSauseChoiceListModel::class.java]
        // A finished load redraws every row and reports the selection, so the caller sees the
        // loaded or seeded choices without waiting for a tap.
        viewModel.apiCallFinishEvent.observe(this) {
            getAdapter().notifyDataSetChanged()
            returnResult()
        }

        viewModel.errorMessageEvent.observe(this) { event ->
            event?.contentIfNotHandled?.let { message ->
                showErrorMessageDialog(message)
            }
        }

        // The list is mutated in place rather than replaced, so the adapters and returnResult keep
        // reading the same list object.
        val choiceList = viewModel.sauseChoiceList
        defaultProduct?.let {
            choiceList.clear()
            choiceList.addAll(it())
        }
    }

    /**
     * Built lazily because its data list comes from viewModel; touching it before initViewModel
     * would throw on the lateinit property.
     */
    private val adapter: BaseQuickAdapter<Product, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_choice_sauce_list, viewModel.sauseProductList) {
            override fun convert(helper: BaseViewHolder, item: Product?) {
                val itemView = helper.itemView
                helper.setText(R.id.productChoiceSauceItemName, item?.localisedName?.menuName)

                // 708001 is the code of the "no sauce" product, shown as a single cell
                val datas = arrayListOf<Product?>()
                // Sets the slot count per row. With additionChoiceCount 3, a normal sauce gets
                // three copies of itself and so three cells, while the no-sauce product gets one.
                // A null code gives an empty inner grid.
                item?.code?.let {
                    if (it != 708001) {
                        for (i in 0 until viewModel.additionChoiceCount) {
                            datas.add(item)
                        }
                    } else {
                        datas.add(item)
                    }
                }

                // Out-of-stock rows stay in the list but are dimmed to 40% opacity on both the
                // grid and the name, and show the out-of-stock label.
                helper.getView<View>(R.id.productChoiceSauceItemRv).alpha = if (item?.isOutOfStock == true)
                    0.4f
                else
                    1.0f

                helper.getView<View>(R.id.productChoiceSauceItemName).alpha = if (item?.isOutOfStock == true)
                    0.4f
                else
                    1.0f

                val outOfStock = helper.getView<View>(R.id.product_choices_out_of_stock)
                if (item?.isOutOfStock == true) {
                    outOfStock.visibility = View.VISIBLE
                } else {
                    outOfStock.visibility = View.GONE
                }

                Logger.info("Adapter", "datas.size :   " + datas?.size)
                // A new inner adapter is built on every bind of the outer row, so the outer
                // notifyDataSetChanged is what refreshes slot selection.
                val adapter = object : BaseQuickAdapter<Product?, BaseViewHolder>(
                    R.layout.item_product_sause_choice_list, datas
                ) {
                    override fun convert(helper: BaseViewHolder, cItem: Product?) {
                        // Uses the outer row's product rather than cItem; every slot in a row
                        // holds that same product.
                        val choiceCount = viewModel.getChoiceCount(item?.code?:0)
                        val itemView = helper.itemView
                        // Only an explicit false stock flag enables the slot, so a null flag also
                        // disables it.
                        itemView.isEnabled = item?.isOutOfStock == false
                        // The first choiceCount slots are drawn selected. With choiceCount 2,
                        // positions 0 and 1 are selected and position 2 is not, so tapping a
                        // selected slot removes one instance rather than a specific slot.
                        val selected = if (helper.adapterPosition > choiceCount - 1) {
                            false
                        } else {
                            true
                        }

                        val iv = helper.getView<View>(R.id.productSauceChoiceIv)
                        if (selected) {
                            iv.visibility = View.VISIBLE
                        } else {
                            iv.visibility = View.GONE
                        }

                        helper.getView<View>(R.id.productSauceChoiceLl).setBackgroundResource(
                            if (selected) {
                                R.drawable.shape_procuct_choice_item_bg_sel
                            } else {
                                R.drawable.shape_procuct_choice_item_bg
                            }
                        )

                        // Passes the slot's drawn selected state, so the tap toggles: an
                        // unselected slot adds and a selected slot removes.
                        itemView.setOnClickListener {
                            cItem?.let {
                                onSauseItemClicked(it, selected)
                            }
                        }
                        // Passes an empty path when the product has no images; both placeholder
                        // arguments are the logo placeholder.
                        ImageUtil.load(item?.images?.firstOrNull()
                            ?: "", helper.getView(R.id.productSauceChoice), R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)

                    }
                }

                val rv = helper.getView<RecyclerView>(R.id.productChoiceSauceItemRv)

                // With more than three choices, the slots wrap onto further rows; auto-measure
                // lets the nested grid size itself inside the outer list.
                rv.layoutManager = GridLayoutManager(itemView.context, 3)
                rv.layoutManager?.setAutoMeasureEnabled(true)
                adapter.bindToRecyclerView(rv)
            }
        }
    }

    /**
     * Picking no-sauce fills all additionChoiceCount slots with it and drops other sauces, while
     * tapping a selected no-sauce does nothing. Picking a normal sauce first clears the list if it
     * holds no-sauce, then adds one entry if there is room or warns with the limit. Example with
     * limit 3 and list [A, A, B]: tapping an unselected C warns, and tapping a selected A removes
     * the first A, leaving [A, B].
     */
    fun onSauseItemClicked(itemProduct: Product, isSelected: Boolean) {
        // 708001 is the code of the "no sauce" product
        if (itemProduct.code == 708001) {
            if (!isSelected) {
                viewModel.sauseChoiceList.clear()
                for (index in 0 until viewModel.additionChoiceCount) {
                    viewModel.sauseChoiceList.add(itemProduct)
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            if (!isSelected) {
                val index =
                    viewModel.sauseChoiceList.indexOfFirst { it.code == 708001 }
                // Clearing the whole list works here because this method only adds no-sauce right
                // after clearing the list.
                if (index != -1) {
                    viewModel.sauseChoiceList.clear()
                }
                if (viewModel.sauseChoiceList.size < viewModel.additionChoiceCount) {
                    viewModel.sauseChoiceList.add(itemProduct)
                    adapter.notifyDataSetChanged()
                } else {
                    Toast.makeText(
                        activity,
                        String.format(
                            getString(R.string.product_please_select_warning),
                            viewModel.additionChoiceCount
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                viewModel.sauseChoiceList.remove(itemProduct)
                adapter.notifyDataSetChanged()
            }
        }
        // Reports after every tap, including the warning and no-op cases.
        returnResult()
    }

    private fun returnResult() {
        val intent = Intent()
        // The extra uses the same key as the fragment argument and carries the list the adapters
        // read.
        intent.putExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, viewModel.sauseChoiceList)
        resultCallBack?.callBack(REQUEST_CODE_CHOICE_LIST, intent)
    }

    fun getDefaultProduct(): (() -> ArrayList<Product>)? {
        return defaultProduct
    }

    fun setDefaultProduct(defaultProduct: (() -> ArrayList<Product>)?) {
        this.defaultProduct = defaultProduct
    }

    /**
     * Returns null before initView has created the view model, and also when the loaded product
     * list has no no-sauce product.
     */
    fun getNoSauseProduct(): Product? {
        if (!::viewModel.isInitialized) {
            return null
        }
        return viewModel.sauseProductList?.find {
            it?.code == 708001
        }
    }

    /**
     * Order matters: the view model must exist before loading, and the lazy adapter is first
     * touched only at the end.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViewModel()
        arguments?.let {
            it.getSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT)?.let { obj ->
                when (obj) {
                    is Product -> {
                        // Only the first choice group is loaded, passed with the size of the whole
                        // choices list.
                        viewModel.loadData(obj.code,obj.additionalChoices?.get(0) as ProductChoice,obj.additionalChoices.size)
                    }
                    is ProductCombo -> {
                        viewModel.loadData(obj.code,obj.choices?.get(0) as ProductChoice,obj.choices.size)
                    }
                    else -> null
                }
            }
        }

        getAdapter().bindToRecyclerView(binding.productAdditionChoiceRv)
    }

    companion object {
        const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT = "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT"
        /**
         * Sent with every result so the receiver can tell this picker's results apart.
         */
        const val REQUEST_CODE_CHOICE_LIST = 10006

        /**
         * Same as newInstance but also attaches the callback, which is held in a plain field
         * rather than in the arguments bundle.
         */
        fun newInstanceForResult(
            product: Product,
            resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?
        ): ProductSauseChoiceListFragment {
            val fragment = newInstance(product)
            fragment.resultCallBack = resultCallBack
            return fragment
        }

        fun newInstanceForResult(
            product: ProductCombo,
            resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?
        ): ProductSauseChoiceListFragment {
            val fragment = newInstance(product)
            fragment.resultCallBack = resultCallBack
            return fragment
        }

        /**
         * Accepts any Serializable, but initView loads only for Product or ProductCombo; any other
         * type leaves the lists unchanged.
         */
        fun newInstance(product: Serializable): ProductSauseChoiceListFragment {
            val fragment = ProductSauseChoiceListFragment()
            val args = Bundle()
            args.putSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, product)
            fragment.arguments = args
            return fragment
        }

    }
}
