/*
 * Wraps one bound Category for display, and each getter reads the bound item on every access, so
 * bind must run before any getter or the lateinit item throws.
 */
package jp.co.ralnotra.android.view.mop.categoryList

import com.dorreria.orderandpay.sdk.stores.models.Category
import java.text.ParseException
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.Utils

class CategoryItemViewModel : BaseViewModel() {

    private lateinit var item: Category

    fun bind(item: Category) {
        this.item = item
    }

    val name: String
        get() = item.name

    val photo: String
        get() = item.image

    val availableTimes: String?
        @Throws(ParseException::class)
        get() {
            val timeOfDay = item.timeOfDay
            // Gives both times through Utils.timeFormat, joined by two spaces and an en dash, or
            // an empty string when the category has no time of day.
            return if (timeOfDay != null) Utils.timeFormat(timeOfDay.startTime) + "  – " + Utils.timeFormat(
                timeOfDay.endTime
            ) else ""
        }
}
