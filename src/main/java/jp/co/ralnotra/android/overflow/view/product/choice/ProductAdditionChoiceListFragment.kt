/*
 * Shows the options of a product as a two-column grid, lets the user pick one in-stock option, and
 * reports each change of selection back through a callback. onCreate links a list model scoped to
 * this fragment to the menu and detail held by the activity-scoped ProductViewModel. initView then
 * passes the argument product to loadData and observes both the resolved option list and the
 * selection. Taps and the initial match go through onItemClick, which updates the model and
 * redraws the grid; the selectedProduct observer then calls returnResult.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductAdditionChoiceListBinding
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsFragment
import jp.co.ralnotra.android.overflow.view.product.details.ProductViewModel
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.mop.utils.Utils

class ProductAdditionChoiceListFragment : KBaseV1Fragment<FragmentProductAdditionChoiceListBinding>(FragmentProductAdditionChoiceListBinding::inflate) {

    private var viewModel: ProductAdditionChoiceListModel? = null
    var productViewModel: ProductViewModel? = null

    /**
     * Selection state and price labels are read from the model when a cell is bound, so a change
     * to selectedProduct or priceDiff only shows after notifyDataSetChanged.
     */
    private val adapter = object : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.product_addition_choice_list_item) {
        override fun convert(helper: BaseViewHolder, item: Product?) {
            helper.itemView.isEnabled = !(item?.isOutOfStock ?: false)
            helper.itemView.setOnClickListener {
                onItemClick(item)
            }
            // Matching is by code, so a selected product that is a different instance with the
            // same code is still highlighted.
            val isSel = viewModel?.selectedProduct?.value?.code == item?.code
            helper.getView<View>(R.id.productAdditionChoiceItemIvSel)
                .visibility = if (isSel) View.VISIBLE else View.GONE
            helper.setBackgroundRes(
                R.id.productAdditionChoiceItemLL, if (isSel) R.drawable.shape_procuct_choice_item_bg_sel else R.drawable.shape_procuct_choice_item_bg
            )
            // mutate() limits the alpha change to this cell's background instead of the drawable
            // state shared by other views loaded from the same resource; 127 is about half of the
            // full 255.
            helper.getView<View>(R.id.productAdditionChoiceItem).background.mutate()
                .alpha = if (item?.isOutOfStock == true) 127 else 255
            helper.getView<View>(R.id.productAdditionChoiceIv).alpha = if (item?.isOutOfStock == true) 0.5F else 1F
            helper.getView<View>(R.id.productAdditionChoiceTvName).alpha = if (item?.isOutOfStock == true) 0.5F else 1F
            helper.getView<View>(R.id.productAdditionChoiceItemTvPriceDiff).alpha = if (item?.isOutOfStock == true) 0.5F else 1F
            helper.getView<View>(R.id.productAdditionChoiceItemTvoutOfStock)
                .visibility = if (item?.isOutOfStock == true) View.VISIBLE else View.GONE
            helper.setText(R.id.productAdditionChoiceTvName, item?.localisedName?.variantName)
            // The label is relative to priceDiff, which holds the eat-in price of the selected
            // option. Example: with priceDiff 300, an item at 350 shows "+¥50", an item at 250
            // gives -50, rewritten as "-¥50", and an item at 300 gives "0", which is hidden.
            val price = Utils.getStringFromDouble(item?.doubleEatInPrice ?: 0.0).toInt()
            val diff = price - (viewModel?.priceDiff ?: 0)
            val displayPrice = when {
                diff > 0 -> {
                    "+\u00a5$diff"
                }

                diff < 0 -> {
                    "$diff".replace("-", "-\u00a5")
                }

                else -> {
                    "0"
                }
            }
            helper.setText(R.id.productAdditionChoiceItemTvPriceDiff, displayPrice)
            if (displayPrice == "0") {
                helper.getView<View>(R.id.productAdditionChoiceItemTvPriceDiff).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.productAdditionChoiceItemTvPriceDiff).visibility = View.VISIBLE
            }
            item?.images?.getOrNull(0)?.let {
                ImageUtil.load(it, helper.getView(R.id.productAdditionChoiceIv), R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)
            } ?: run {
                ImageUtil.load("", helper.getView(R.id.productAdditionChoiceIv), R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)
            }
        }
    }

    /**
     * Set by the caller; in initView its result replaces the selection that loadData had set to
     * the argument product.
     */
    var defaultProduct: (() -> Product?)? = null

    /**
     * Set only by newInstanceForResult, so a fragment made with newInstance alone reports no
     * selection.
     */
    private var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null

    companion object {

        const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT = "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT"
        const val REQUEST_CODE_CHOICE_LIST = 10005

        fun newInstance(product: Product): ProductAdditionChoiceListFragment {
            return ProductAdditionChoiceListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, product)
                }
            }
        }

        fun newInstanceForResult(product: Product, resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?): ProductAdditionChoiceListFragment {
            return newInstance(product).also {
                it.resultCallBack = resultCallBack
            }
        }
    }

    /**
     * loadData runs before the observers are attached; the list still arrives because LiveData
     * hands its latest value to an observer once the lifecycle is active.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            val product = it.getSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT) as Product
            viewModel?.loadData(product)
        }

        viewModel?.loadDataFinished?.observe(this) { list ->
            Handler(Looper.getMainLooper()).post {
                val find = list.firstOrNull {
                    it.code == viewModel?.choiceProduct?.code
                }
                onItemClick(find)
                adapter.setNewData(list)
            }
        }

        // The observer attached below still receives this value when it becomes active, so
        // returnResult is called once with the default.
        viewModel?.selectedProduct?.value = defaultProduct?.invoke()
        viewModel?.selectedProduct?.observe(this) {
            returnResult()
        }

        binding.productAdditionChoiceRv.layoutManager = GridLayoutManager(context, 2)
        adapter.bindToRecyclerView(binding.productAdditionChoiceRv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-scoped model is shared with other users of this activity's
        // ProductViewModel, while the list model lives and dies with this fragment.
        productViewModel = ViewModelProviders.of(requireActivity()).get(ProductViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(ProductAdditionChoiceListModel::class.java)
        viewModel?.productDetail = productViewModel?.productDetail
        viewModel?.menu = productViewModel?.menu
    }

    /**
     * Null is accepted and clears the selection without changing priceDiff. Setting
     * selectedProduct triggers the observer from initView, so each accepted click is reported
     * through returnResult at once.
     */
    private fun onItemClick(item: Product?) {
        if (item?.isOutOfStock == true) {
            return
        }
        viewModel?.selectedProduct?.value = item
        item?.let {
            // This uses the same conversion as convert, so the selected cell's difference is zero
            // and its label is hidden.
            viewModel?.priceDiff = Utils.getStringFromDouble(it.doubleEatInPrice).toInt()
        }
        adapter.notifyDataSetChanged()
    }

    private fun returnResult() {
        // With no selection the intent carries no extra, so the receiver gets a result without a
        // product.
        val data = Intent().apply {
            viewModel?.selectedProduct?.value?.let {
                putExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, it)
            }
        }
        resultCallBack?.callBack(REQUEST_CODE_CHOICE_LIST, data)
    }
}
