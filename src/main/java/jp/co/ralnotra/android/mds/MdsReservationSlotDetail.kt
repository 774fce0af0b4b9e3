/*
 * One selectable time cell; it is Serializable so the whole list can travel in fragment arguments.
 */
package jp.co.ralnotra.android.mds

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class MdsReservationSlotDetail(
    var minutes: Int? = null,
    var isUnavailable: Boolean? = null
) : MultiItemEntity, Serializable {

    override fun getItemType(): Int = MdsReservationAdapter.TYPE_SLOT_DETAIL
}
