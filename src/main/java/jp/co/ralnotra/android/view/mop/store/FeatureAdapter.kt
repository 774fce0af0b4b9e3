package jp.co.ralnotra.android.view.mop.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.StoreFeature

/** The store map's selected filters: one icon of store_feature_selected_list_item per chosen feature. */
class FeatureAdapter : BaseQuickAdapter<StoreFeature, BaseViewHolder>(R.layout.store_feature_selected_list_item, null) {

    override fun convert(helper: BaseViewHolder, item: StoreFeature) {
        helper.setImageResource(R.id.ivFeatureIcon, item.featureDrawable)
    }
}
