/*
 * Holds the set-item prices as a serializable group of actions.
 */
package jp.co.ralnotra.android.model.clr

import java.io.Serializable

data class CLRActions(
    val setItemPrices: List<CLRSetItemPrice>,
) : Serializable
