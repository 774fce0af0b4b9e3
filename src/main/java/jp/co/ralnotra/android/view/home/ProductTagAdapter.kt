/*
 * Shows each string as the text of one product tag row; a null item leaves that row's text
 * unchanged.
 */
package jp.co.ralnotra.android.view.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jp.co.ralnotra.android.R

class ProductTagAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_rv_product_tag, list) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.let {
            helper.setText(R.id.tvTag, item)
        }
    }
}
