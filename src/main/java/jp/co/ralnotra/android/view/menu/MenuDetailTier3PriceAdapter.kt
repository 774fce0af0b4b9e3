/*
 * Binds MenuGroupPrice rows in the tier-3 price list, formatting each price with CommonUtils and
 * adding the activity's price suffix. Unlike MenuDetailPriceAdapter, it does not check the
 * activity's layout visibility.
 */
package jp.co.ralnotra.android.view.menu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class MenuDetailTier3PriceAdapter(
    list: ArrayList<MenuGroupPrice>,
    private val activity: MenuDetailActivity
) :
    BaseQuickAdapter<MenuGroupPrice, BaseViewHolder>(R.layout.layout_rv_menu_tier3_price_item, list) {
    override fun convert(helper: BaseViewHolder, item: MenuGroupPrice?) {
        item?.run {
            // An empty type hides its label rather than showing a blank row.
            helper.setVisible(R.id.tvType, priceType.isNotEmpty())
            helper.setText(R.id.tvType, priceType)
            val displayPrice = activity.priceSymbol?.symbol_after_price ?: ""
            val tempPrice = CommonUtils.getFormattedAmountWithLastSymbol(price)
            // The suffix is skipped for an empty price or one containing "~".
            helper.setText(
                R.id.tvPrice,
                if (tempPrice.isNotEmpty() && !tempPrice.contains("~"))
                    "$tempPrice$displayPrice"
                else
                    tempPrice
            )
            helper.setVisible(R.id.tvPriceSymbol, price.isNotEmpty())
        }
    }
}
