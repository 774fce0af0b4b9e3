/*
 * Groups rewards under one title, taken from a string resource or a literal string. getTitle
 * prefers the resource when both are set and returns an empty string when neither is.
 */
package jp.co.ralnotra.android.view.mmr

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

data class MMRRewardCategory(
    @StringRes val titleResId: Int? = null,
    val titleString: String? = null,
    @DrawableRes val iconResId: Int? = null,
    val rewards: List<MMRCat.Reward>
) {
    /**
     * 获取标题文字
     */
    fun getTitle(context: Context): String {
        return when {
            titleResId != null -> context.getString(titleResId)
            titleString != null -> titleString
            else -> ""
        }
    }
}
