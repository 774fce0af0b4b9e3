package jp.co.ralnotra.android.overflow.view.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R

/** The store finder's search history: one row of store_history_item per saved keyword. */
open class SearchHistoryAdapter(searchHistory: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.store_history_item, searchHistory) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvStoreSearchHistoryName, item)
    }
}
