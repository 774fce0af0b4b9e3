/*
 * Shows one day's reservation times as a four-column grid grouped by hour. onViewCreated reads the
 * time list and day that newInstance stored, groups consecutive times under hour headers, drops
 * hours that are too soon, and builds the adapter. It then expands the hour holding the current
 * selection. The currentTimestamp supplier is read when the adapter is built, on becoming visible,
 * and after each pick. The host must therefore set it and selectedMinutesListener before the view
 * is created.
 */
package jp.co.ralnotra.android.mds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import java.io.Serializable
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentMdsReservationBinding
import jp.co.ralnotra.android.overflow.model.realTime
import jp.co.ralnotra.android.view.BaseFragment
import org.joda.time.DateTime

class MdsReservationFragment : BaseFragment() {
    lateinit var binding: FragmentMdsReservationBinding
    var slotDetails: List<MdsReservationSlotDetail>? = null
    var currentDay: String = ""
    var selectedMinutesListener: SelectedMinutesListener? = null
    var adapter: MdsReservationAdapter? = null
    /**
     * A zero value means nothing is selected; getSelectedItemPosition skips it.
     */
    var currentTimestamp: () -> Long = { 0L }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMdsReservationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The supplier is read again on every show, so a selection changed elsewhere is
        // highlighted when the user returns.
        adapter?.currentTimestamp = currentTimestamp()
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slotDetails = arguments?.getSerializable("slots") as? List<MdsReservationSlotDetail>
        currentDay = arguments?.getString("currentDay") ?: ""

        // A new header starts only when the hour text differs from the previous item's, so the
        // input must be time-ordered. For times 09:00, 09:30, 10:15 this gives "09:00 〜" with two
        // cells and "10:00 〜" with one. Items with null minutes are skipped.
        val slots = arrayListOf<MdsReservationSlot>().also {
            var slot: MdsReservationSlot? = null
            var tmpHour = ""
            slotDetails?.forEach { details ->
                val minutes = details.minutes
                minutes?.also { m ->
                    val currentHour = realTime(m).split(":").firstOrNull() ?: ""
                    if (tmpHour != currentHour) {
                        tmpHour = currentHour
                        slot = MdsReservationSlot("${currentHour}:00 〜")
                    }
                    slot?.addSubItem(MdsReservationSlotDetail(m, details.isUnavailable))
                    // The header joins the list once, on its first cell; later cells of the same
                    // hour only add sub-items.
                    if (slot != null && !it.contains(slot!!)) {
                        it.add(slot!!)
                    }
                }
            }
        }

        // The cutoff is two hours ahead. Zero-padded yyyy-MM-dd and HH strings compare in time
        // order. Later days keep every hour, earlier days none, and today keeps hours at or after
        // the cutoff hour. At 13:40 the cutoff is "15", so "14:00 〜" is dropped. After 22:00 the
        // shifted date is the next day, so the current date keeps no hours.
        val now = DateTime().plusHours(2)
        val today = now.toString("yyyy-MM-dd")
        val currentHour = now.toString("HH")
        val filterSlot = slots.filter {
            if (currentDay > today || (currentDay == today && (it.title?.split(":")
                    ?.firstOrNull() ?: "") >= currentHour)
            ) {
                return@filter true
            }
            return@filter false
        }

        // filterSlot becomes the adapter's own data list, so expansion changes it in place.
        adapter = MdsReservationAdapter(currentTimestamp(),filterSlot,currentDay,selectedMinutesListener)
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.slotDetailLayout -> {
                    // The adapter inserts expanded sub-items into this same list, so positions index into it.
                    filterSlot[position].let {
                        (it as? MdsReservationSlotDetail)?.let { details ->
                            selectedMinutesListener?.onSelectedMinutes(details.minutes)
                            // The supplier is read after the listener call, so a timestamp the
                            // listener stores is used in the redraw.
                            adapter?.currentTimestamp = currentTimestamp()
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        val manager = GridLayoutManager(context, 4)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Time cells take one of four columns; headers take the whole row.
            override fun getSpanSize(position: Int): Int {
                return if (adapter?.getItemViewType(position) == MdsReservationAdapter.TYPE_SLOT_DETAIL) {
                    1
                } else {
                    manager.spanCount
                }
            }
        }
        binding.rvSlots.layoutManager = manager
        binding.rvSlots.adapter = adapter
        // This runs after the adapter is attached, while the data holds only headers, so the index
        // points at a header.
        getSelectedItemPosition(currentTimestamp(),currentDay,adapter)?.let {
            adapter?.expand(it)
        }
    }

    /**
     * Returns the index of the first header whose title matches the hour of currentTimestamp. It
     * does so only when the timestamp is nonzero and falls on currentDay in the default zone;
     * otherwise it returns null. A selection at 10:25 on that day matches "10:00 〜".
     */
    private fun getSelectedItemPosition(
        currentTimestamp: Long,
        currentDay: String?,
        adapter: MdsReservationAdapter?
    ): Int? {
        if (currentTimestamp != 0L && currentDay != null) {
            val dateTime = DateTime(currentTimestamp)
            if (dateTime.toString("yyyy-MM-dd") == currentDay) {
                val currentHourStr = dateTime.toString("HH:00 〜")
                adapter?.data?.forEachIndexed { index, item ->
                    (item as? MdsReservationSlot)?.apply {
                        if (currentHourStr == title) {
                            return index
                        }
                    }
                }
            }
        }
        return null
    }

    companion object {
        /**
         * The keys match those read in onViewCreated. The cast throws if the given list is not
         * Serializable.
         */
        fun newInstance(slotDetails: List<MdsReservationSlotDetail>, currentDay: String) =
            MdsReservationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("slots", slotDetails as Serializable)
                    putString("currentDay", currentDay)
                }
            }
    }
}
