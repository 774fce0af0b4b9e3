/*
 * Builds one row per loaded product, each row holding its own three-column grid of slots: one slot
 * for the 708001 product and additionChoiceCount slots for any other. A slot counts as selected
 * when its position is below the value viewModel.getChoiceCount returns for the row's product
 * code. Taps go back to the fragment's onSauseItemClicked with that flag, and the fragment's
 * notifyDataSetChanged rebinds rows, rebuilding each grid.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.Logger

/**
 * The fragment is kept to read its viewModel and route taps; binding must not start before that
 * viewModel is initialized.
 */
class SauseProductListAdapter(
    private val fragment: ProductSauseChoiceListFragment, list: List<Product>
) : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_choice_sauce_list, list) {

    override fun convert(helper: BaseViewHolder, item: Product?) {
        val itemView = helper.itemView

        helper.setText(R.id.productChoiceSauceItemName, item?.localisedName?.menuName)

        // Example: with additionChoiceCount 3, product B gives [B, B, B], while 708001 gives a
        // single slot; a null item gives no slots.
        val datas = arrayListOf<Product>()
        item?.let {
            if (it.code == 708001) {
                datas.add(it)
            } else {
                repeat(fragment.viewModel.additionChoiceCount) { _ ->
                    datas.add(it)
                }
            }
        }

        // Out of stock products are dimmed to 40 percent and get the sold out label.
        helper.getView<View>(R.id.productChoiceSauceItemRv).alpha = if (item?.isOutOfStock == true) 0.4f else 1.0f
        helper.getView<View>(R.id.productChoiceSauceItemName).alpha = if (item?.isOutOfStock == true) 0.4f else 1.0f

        val soldOutView =  helper.getView<View>(R.id.product_choices_out_of_stock)
        if (item?.isOutOfStock == true) {
            soldOutView.visibility= View.VISIBLE
        } else {
            soldOutView.visibility = View.GONE
        }

        Logger.info("Adapter", "datas.size :   " + datas.size )

        // A fresh inner adapter is made on each bind; its convert uses the outer row's item, so
        // every slot shares that product's count, enabled state and image.
        val adapter = object : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_sause_choice_list_overflow, datas) {
            override fun convert(helper: BaseViewHolder, cItem: Product?) {
                val choiceCount = fragment.viewModel.getChoiceCount(item?.code ?: 0)
                // Slots are disabled when the product is out of stock or the row item is null.
                helper.itemView.isEnabled = item?.isOutOfStock?.not() ?: false
                // status
                val isSelected = (helper.adapterPosition) <= choiceCount - 1
                val view: View = helper.getView(R.id.productSauceChoiceIv)
                if (isSelected) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
                helper.getView<View>(R.id.productSauceChoiceLl)
                    .setBackgroundResource(
                        if (isSelected) R.drawable.shape_procuct_choice_item_bg_sel
                        else R.drawable.shape_procuct_choice_item_bg
                    )

                // 選択アクション
                helper.itemView.setOnClickListener { cItem?.let { fragment.onSauseItemClicked(it, isSelected) } }
                // 画像ロード
                ImageUtil.load(
                    item?.images?.firstOrNull() ?: "",
                    helper.getView<View>(R.id.productSauceChoice) as ImageView,
                    R.drawable.ic_logo_placeholder,
                    R.drawable.ic_logo_placeholder,
                )
            }
        }
        val gridLayoutManager = GridLayoutManager(itemView.context, 3)

        val rv = helper.getView<RecyclerView>(R.id.productChoiceSauceItemRv)
        rv.layoutManager = gridLayoutManager
        // Auto measure lets the nested grid size itself to its slots inside the row.
        rv.layoutManager?.setAutoMeasureEnabled(true)
        adapter.bindToRecyclerView(rv)
    }
}
