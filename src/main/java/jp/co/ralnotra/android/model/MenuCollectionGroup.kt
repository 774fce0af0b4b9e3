/*
 * Groups products under a title and subtitle for a multi-type list adapter, either as a normal
 * group or as a banner row. It also decides from the clock whether its meal period is on sale.
 * curTime encodes the time as hour*100+minute, and isOnSale checks that number against each type's
 * range.
 */
package jp.co.ralnotra.android.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import jp.co.ralnotra.android.util.MenuTypeTime
import java.util.Date
import org.joda.time.DateTime

class MenuCollectionGroup(
    var title: String?,
    var subtitle: String?,
    var products: List<ProductMenu>?,
    var type: MenuTypeTime? = null,
    var cachedSaleState: Boolean = true
) : MultiItemEntity {

    /**
     * Any cachedSaleState argument is always overwritten here by the sale state at construction
     * time.
     */
    init {
        this.cachedSaleState = this.isOnSale
    }

    var itemType: Int? = NORMAL
    var menuBanner: MenuBanner? = null

    /**
     * Banner rows have an empty title and subtitle, null products and a null type, so their
     * isOnSale is always true.
     */
    constructor(itemType: Int, menuBanner: MenuBanner) : this("","",null) {
        this.itemType = itemType
        this.menuBanner = menuBanner
    }

    override fun getItemType(): Int {
        return itemType ?: NORMAL
    }

    /* Current time as HHmm */
    val curTime: Int
        get() {
            val dateTime = DateTime(Date())
            // For example, 14:05 gives 1405.
            return dateTime.hourOfDay * 100 + dateTime.minuteOfHour
        }

    val isOnSale: Boolean
        get() = isOnSale(curTime)

    internal fun isOnSale(curTime: Int): Boolean {
        return when (type) {
            MenuTypeTime.BREAKFAST -> curTime in 500..1029
            MenuTypeTime.LUNCH -> curTime in 1030..1359
            // Periods running to midnight also cover 00:00–01:59 through MIDNIGHT_TAIL_END. At
            // 01:30 (130) this type is on sale, but at 02:00 (200) it is not.
            MenuTypeTime.REGULAR -> curTime in 1030..2359 || curTime < MIDNIGHT_TAIL_END
            MenuTypeTime.DINNER -> curTime in 1700..2359 || curTime < MIDNIGHT_TAIL_END
            MenuTypeTime.SNACK_TIME -> curTime in 1400..2359 || curTime < MIDNIGHT_TAIL_END
            else -> true
        }
    }

    companion object {
        /* 00:00 ~ 02:00 */
        private const val MIDNIGHT_TAIL_END = 200

        const val NORMAL = 0
        const val BANNER = 2
    }

}
