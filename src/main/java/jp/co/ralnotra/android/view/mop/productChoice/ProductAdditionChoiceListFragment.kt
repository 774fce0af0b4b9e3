/*
 * Shows the option products of one product in a two-column grid, lets the user pick one in-stock
 * option and reports each selection to a callback as an Intent. The product arrives as a
 * serializable argument, and initView hands it to ProductAdditionChoiceListModel, which loads the
 * options and publishes them through loadDataFinished. The adapter reads the model's
 * selectedProduct and priceDiff on every bind, and onItemClick updates both and redraws all rows.
 * Every change of selectedProduct reaches returnResult through its observer, so the callback fires
 * for the initial selection as well as for each tap.
 */
package jp.co.ralnotra.android.view.mop.productChoice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductAdditionChoiceListBinding
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsFragment
import jp.co.ralnotra.android.view.mop.utils.Utils

class ProductAdditionChoiceListFragment : KBaseV1Fragment<FragmentProductAdditionChoiceListBinding>(
    FragmentProductAdditionChoiceListBinding::inflate
) {
    companion object {
        fun newInstance(product: Product): ProductAdditionChoiceListFragment {
            val fragment = ProductAdditionChoiceListFragment()
            val bundle = Bundle();
            bundle.putSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT, product);
            fragment.arguments = bundle;
            return fragment
        }

        /**
         * Same as newInstance, but also keeps the callback that returnResult invokes; without it,
         * selections are not reported.
         */
        fun newInstanceForResult(product: Product,resultCallBack: ProductDetailsFragment.onProductChoiceCallBack?): ProductAdditionChoiceListFragment {
            val fragment = newInstance(product);
            fragment.resultCallBack = resultCallBack
            return fragment
        }
        const val PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT = "PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT"
        /**
         * Passed as the request code on every callback from returnResult.
         */
        const val REQUEST_CODE_CHOICE_LIST = 10005
    }

    /**
     * Must be set before initView runs. It supplies the starting selection, and if left null the
     * selection starts out null.
     */
    var defaultProduct: (() -> Product?)? = null;

    private var resultCallBack: ProductDetailsFragment.onProductChoiceCallBack? = null;

    private var viewModel: ProductAdditionChoiceListModel? = null;

    private val adapter: BaseQuickAdapter<Product,BaseViewHolder> = object : BaseQuickAdapter<Product,BaseViewHolder>(R.layout.product_addition_choice_list_item){
        override fun convert(helper: BaseViewHolder, item: Product?) {
            // Out-of-stock rows are disabled and dimmed below, and a null item counts as in stock.
            helper.itemView.isEnabled = !(item?.isOutOfStock ?: false);
            helper.itemView.setOnClickListener {
                onItemClick(item);
            }
            val itemSelectedCode = viewModel?.selectedProduct?.value?.code;
            val isSelected = itemSelectedCode == item?.code;
            if (isSelected) {
                helper.getView<View>(R.id.productAdditionChoiceItemIvSel).visibility = View.VISIBLE;
            }else{
                helper.getView<View>(R.id.productAdditionChoiceItemIvSel).visibility = View.GONE;
            }
            helper.getView<View>(R.id.productAdditionChoiceItemLL).setBackgroundResource(if (isSelected) R.drawable.shape_procuct_choice_item_bg_sel else R.drawable.shape_procuct_choice_item_bg);
            helper.getView<View>(R.id.productAdditionChoiceItem).background.mutate().alpha = if (item?.isOutOfStock ?: false) (0.5 * 255).toInt() else (1 * 255).toInt();
            helper.getView<View>(R.id.productAdditionChoiceIv).alpha = if (item?.isOutOfStock ?: false) 0.5f else 1f;
            helper.getView<View>(R.id.productAdditionChoiceTvName).alpha = if (item?.isOutOfStock ?: false) 0.5f else 1f;
            helper.getView<View>(R.id.productAdditionChoiceItemTvPriceDiff).alpha = if (item?.isOutOfStock ?: false) 0.5f else 1f;
            helper.getView<View>(R.id.productAdditionChoiceItemTvoutOfStock).visibility = if (item?.isOutOfStock ?: false) View.VISIBLE else View.GONE;
            helper.setText(R.id.productAdditionChoiceTvName,item?.localisedName?.variantName);
            // The eat-in price is converted to an integer through Utils.getStringFromDouble, then
            // compared with the model's priceDiff, which onItemClick replaces with the selected
            // row's price. For example, a row at 350 against 300 shows "+¥50", while the selected
            // row itself comes out 0 and its label is hidden.
            var priceDiff = Utils.getStringFromDouble(item?.doubleEatInPrice ?: 0.0).toInt() - (viewModel?.priceDiff ?: 0);
            val displayPrice = when{
                priceDiff > 0 -> {
                    "+¥$priceDiff";
                }
                priceDiff < 0 -> {
                    // Turns -20 into "-¥20" so the yen sign follows the minus.
                    priceDiff.toString().replace("-","-¥");
                }
                else -> {
                    "0"
                }
            };
            helper.setText(R.id.productAdditionChoiceItemTvPriceDiff,displayPrice);
            helper.getView<View>(R.id.productAdditionChoiceItemTvPriceDiff).visibility = if (displayPrice != "0") View.VISIBLE else View.GONE;
            ImageUtil.load(item?.images?.firstOrNull() ?: "", helper.getView<ImageView>(R.id.productAdditionChoiceIv),R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder);
        }
    };


    /**
     * Out-of-stock taps are ignored. Setting selectedProduct triggers the observer from initView,
     * which reports the choice. A null item clears the selection but keeps the old priceDiff. All
     * rows are redrawn because the selected mark and every price difference depend on the new
     * selection.
     */
    private fun onItemClick(item: Product?){
        if (item?.isOutOfStock == true) return;
        viewModel?.selectedProduct?.setValue(item);
        if (item != null) {
            viewModel?.priceDiff = Utils.getStringFromDouble(item.doubleEatInPrice).toInt();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the selected product into the Intent under the argument key, or adds no extra when
     * nothing is selected.
     */
    private fun returnResult(){
        val intent = Intent();
        viewModel?.selectedProduct?.value?.also {
            intent.putExtra(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT,it);
        }
        resultCallBack?.callBack(REQUEST_CODE_CHOICE_LIST,intent);
    }

    override fun initView(savedInstanceState: Bundle?) {
        getArguments()?.also {
            // Throws if the argument is missing or is not a Product; newInstance always supplies
            // it.
            val choiceProduct = it.getSerializable(PARAM_NAME_ADDTIONAL_CHOICE_PRODUCT)!! as Product;
            viewModel?.loadData(choiceProduct);
        }
        viewModel?.loadDataFinished?.observe(this, Observer { products ->
            Handler(Looper.getMainLooper()).post {
                onItemClick(products.firstOrNull { product -> product.code == viewModel?.choiceProduct?.code });
                adapter.setNewData(products)
            }
        })
        // Overrides the selection that loadData just set to the argument product. Because it is
        // set before observing, the observer below still receives this value once the fragment is
        // active and reports it.
        viewModel?.selectedProduct?.setValue(defaultProduct?.invoke());
        viewModel?.selectedProduct?.observe(this, Observer {
            returnResult();
        });
        binding.productAdditionChoiceRv.layoutManager = GridLayoutManager(context,2);
        adapter.bindToRecyclerView(binding.productAdditionChoiceRv);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until this runs, viewModel is null, and every access uses ?., so earlier calls do
        // nothing.
        viewModel = ViewModelProviders.of(this).get(ProductAdditionChoiceListModel::class.java);
    }
}
