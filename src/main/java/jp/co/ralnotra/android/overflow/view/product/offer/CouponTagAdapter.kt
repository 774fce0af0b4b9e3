/*
 * Renders a mutable list of strings as coupon tag rows: BaseQuickAdapter inflates item_coupon_tag
 * for each entry, and convert writes that string into tvTagName.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R

class CouponTagAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coupon_tag, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tvTagName, item)
    }
}
