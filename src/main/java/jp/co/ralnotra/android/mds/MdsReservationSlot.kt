/*
 * An hour header: an expandable level-0 item whose sub-items are time cells, typed TYPE_SLOT for
 * the adapter's layout lookup.
 */
package jp.co.ralnotra.android.mds

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class MdsReservationSlot(
    var title: String? = ""
) : AbstractExpandableItem<MdsReservationSlotDetail>(), MultiItemEntity {

    override fun getItemType(): Int = MdsReservationAdapter.TYPE_SLOT

    override fun getLevel(): Int = 0
}
