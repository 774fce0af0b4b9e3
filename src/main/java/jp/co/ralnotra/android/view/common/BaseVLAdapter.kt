/*
 * Wraps each incoming item in a ValueLunchProduct and hands the result to a multi-type quick
 * adapter, which can also carry one extra promotional tile. Rows of ITEM_TYPE_SELF use the layout
 * the subclass supplies, and the subclass fills them in initNormalView. Rows of ITEM_TYPE_VL use
 * the shared tile layout and are handled by initVLView and onVLClick.
 */
package jp.co.ralnotra.android.view.common

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.ValueLunchProduct
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.ScreenTransitionUtil

/**
 * The superclass starts with an empty list, and init then replaces it with the wrapped data.
 */
open class BaseVLAdapter<T>(
    val layoutResId: Int,
    data: List<T>?,
    addVLView: Boolean = false
) : BaseMultiItemQuickAdapter<ValueLunchProduct<T>, BaseViewHolder>(mutableListOf()) {
    companion object {
        private const val ITEM_TYPE_SELF = 0
        private const val ITEM_TYPE_VL = 1
    }

    init {
        addItemType(ITEM_TYPE_VL, R.layout.layout_home_vl_tile)
        addItemType(ITEM_TYPE_SELF, layoutResId)

        val list = mutableListOf<ValueLunchProduct<T>>()
        // A null data list yields an empty list, so no tile is added either.
        data?.forEach { list.add(ValueLunchProduct(it)) }
        // The value lunch tile is appended only after exactly three products
        if (addVLView && list.size == 3 && RemoteConfigManager.getValueLunchLabel().enabled == true) {
            list.add(ValueLunchProduct())
        }
        setNewData(list)
    }

    /**
     * Unregistered view types are ignored, and a null item gives normal rows null data.
     */
    override fun convert(helper: BaseViewHolder, item: ValueLunchProduct<T>?) {
        when (helper.itemViewType) {
            ITEM_TYPE_VL -> {
                initVLView(helper)
            }
            ITEM_TYPE_SELF -> {
                initNormalView(helper, item?.data)
            }
        }
    }

    open fun initNormalView(helper: BaseViewHolder, data: T?) {}

    open fun initVLView(helper: BaseViewHolder) {
        val ivVL = helper.getView<ImageView>(R.id.ivVL)
        ivVL.setImageResource(if (LanguageManager.isEnglish()) R.drawable.ic_recommend_vl_en else R.drawable.ic_recommend_vl)
        helper.itemView.setOnClickListener {
            // The navigation request is made before the subclass hook runs.
            ScreenTransitionUtil.onClickThroughUrl("mcdonaldsjp://menu?cat=3&section=lunch", false)
            onVLClick()
        }
    }

    open fun onVLClick() {}

    class VLViewHolder(val mContext: Context, val vlView: View) : RecyclerView.ViewHolder(vlView)
}
