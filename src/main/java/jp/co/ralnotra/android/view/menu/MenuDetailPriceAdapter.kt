/*
 * Binds MenuGroupPrice rows for MenuDetailActivity, formatting each price with CommonUtils and the
 * activity's price suffix. It reads the activity's tier3PriceLayout visibility on every bind to
 * decide whether the suffix is appended or stripped.
 */
package jp.co.ralnotra.android.view.menu

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class MenuDetailPriceAdapter(
    list: ArrayList<MenuGroupPrice>,
    private val activity: MenuDetailActivity
) :
    BaseQuickAdapter<MenuGroupPrice, BaseViewHolder>(R.layout.layout_rv_menu_price_item, list) {
    override fun convert(helper: BaseViewHolder, item: MenuGroupPrice?) {
        item?.run {
            helper.setText(R.id.tvType, priceType)
            val displayPrice = activity.priceSymbol?.symbol_after_price ?: ""
            val tempPrice = CommonUtils.getFormattedAmountWithLastSymbol(price)
            // While the tier-3 layout is gone, the suffix is appended unless the formatted price
            // is empty or contains "~".
            if (activity.menuDetailBinding.tier3PriceLayout.visibility == View.GONE) {
                helper.setText(
                    R.id.tvPrice,
                    if (tempPrice.isNotEmpty() && !tempPrice.contains("~"))
                        "$tempPrice${displayPrice}"
                    else
                        tempPrice
                )
            } else {
                // Otherwise both the suffix and any "~" are removed, leaving only the formatted
                // amount.
                helper.setText(
                    R.id.tvPrice,
                    tempPrice
                        .replace(displayPrice, "")
                        .replace("~", "")
                )
            }

            // The symbol view is shown only for a non-empty raw price.
            helper.setVisible(R.id.tvPriceSymbol, price.isNotEmpty())
        }
    }
}
