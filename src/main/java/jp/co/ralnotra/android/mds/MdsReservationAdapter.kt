/*
 * Renders an expandable list of reservation times: hour headers (TYPE_SLOT) whose sub-items are
 * time cells (TYPE_SLOT_DETAIL). The init block maps each type to its layout. convert binds a
 * header's title, plus/minus icon and unavailable notice, or a cell's time, dimming and highlight.
 * A cell is highlighted when currentTimestamp equals the instant built from currentDay and the
 * cell's time, so the owner must update currentTimestamp and refresh. Header clicks toggle
 * expansion here; cell clicks go to the owner's item-child listener.
 */
package jp.co.ralnotra.android.mds

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.overflow.model.realTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * slot becomes the base adapter's data list; currentDay must be yyyy-MM-dd text because it is
 * parsed together with each cell's time, and a null currentTimestamp leaves every cell unselected.
 */
class MdsReservationAdapter(
    var currentTimestamp: Long? = null,
    var slot: List<MdsReservationSlot>,
    var currentDay: String = "",
    var listener: SelectedMinutesListener?
) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(slot) {

    init {
        addItemType(TYPE_SLOT, R.layout.item_mds_slot)
        addItemType(TYPE_SLOT_DETAIL, R.layout.item_mds_slot_detail)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            TYPE_SLOT -> {
                (item as? MdsReservationSlot)?.let { slot ->
                    helper.setText(R.id.tvSlotTitle, slot.title)
                        .setImageResource(
                            R.id.ivFoldingState,
                            if (slot.isExpanded) R.drawable.ic_mds_minus else R.drawable.ic_mds_plus
                        )
                    helper.itemView.setOnClickListener {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing an earlier header shifts later positions.
                        val pos = helper.adapterPosition
                        if (slot.isExpanded) {
                            this@MdsReservationAdapter.collapse(pos)
                        } else {
                            expand(pos)
                        }
                    }
                    // The notice shows only when no sub-item has isUnavailable exactly false, so
                    // null counts as unavailable: [true, null] shows the notice, while [true,
                    // false] clears it.
                    slot.subItems.firstOrNull { it.isUnavailable == false }.let {
                        if (it == null) {
                            helper.setText(R.id.tvSlotStatus, R.string.mds_slots_unavailable)
                        } else {
                            helper.setText(R.id.tvSlotStatus, "")
                        }
                    }
                }
            }
            TYPE_SLOT_DETAIL -> {
                (item as? MdsReservationSlotDetail)?.let { slotDetail ->
                    slotDetail.minutes?.also {
                        helper.setText(R.id.tvSlot, realTime(it))
                        // Only an explicit false gives full opacity and an enabled row; true or
                        // null dims to 0.5 and disables it.
                        helper.getView<TextView>(R.id.tvSlot).alpha =
                            if (slotDetail.isUnavailable == false) 1f else 0.5f
                        helper.itemView.isEnabled = slotDetail.isUnavailable == false
                        // The date and time are parsed in the default zone; withZone keeps the
                        // same millis. Parsing throws if the combined text does not fit yyyy-MM-dd
                        // HH:mm.
                        val pickUpTimestamp =
                            DateTime.parse("${currentDay} ${realTime(it)}", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")).withZone(
                                DateTimeZone.getDefault()).millis
                        // Only an exact millisecond match shows both the check mark and the
                        // selected background.
                        helper.getView<View>(R.id.ivSelect).visibility =
                            if (currentTimestamp != null && currentTimestamp!! == pickUpTimestamp) View.VISIBLE else View.GONE
                        helper.getView<CardView>(R.id.detailView)
                            .setBackgroundResource(
                                if (currentTimestamp != null && currentTimestamp!! == pickUpTimestamp) R.drawable.shape_procuct_choice_item_bg_sel else R.drawable.shape_procuct_choice_item_bg
                            )
                        // The click is only registered here; the owner's item-child listener
                        // decides what a pick does.
                        helper.addOnClickListener(R.id.slotDetailLayout)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values must match getItemType in the two entity classes, and the fragment's span
         * lookup checks TYPE_SLOT_DETAIL.
         */
        const val TYPE_SLOT = 0
        const val TYPE_SLOT_DETAIL = 1
    }
}
