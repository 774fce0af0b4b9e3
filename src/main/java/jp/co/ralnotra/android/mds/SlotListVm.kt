/*
 * Finds the open reservation slots within 30 minutes either side of a scheduled time and publishes
 * them. Callers set slotsOutput and scheduleOrderEdt, then call findAvailableSlots. The work runs
 * on the IO dispatcher, and the result is posted to availableSlots as epoch milliseconds.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvenor.common.utils.DateHelper

import jp.co.ralnotra.android.overflow.model.realTime
import jp.co.ralnotra.android.wmop.model.proto.McdResv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class SlotListVm : ViewModel() {

    val availableSlots: MutableLiveData<List<Long>> = MutableLiveData()
    var slotsOutput: McdResv.GetReservationSlotsOutput? = null
    /**
     * Read as epoch milliseconds by DateTime(Long).
     */
    var scheduleOrderEdt: Long? = null

    /**
     * used to load all available slots
     */
    fun findAvailableSlots() {
        // If either input is null, nothing is launched and availableSlots keeps its previous
        // value.
        if (slotsOutput != null && scheduleOrderEdt != null) viewModelScope.launch(Dispatchers.IO) {
            slotsOutput?.let {
                // Sorting by day key keeps the output in day order; within a day, slots stay in
                // list order.
                val slots = it.daySlotsMap.toSortedMap()
                val selectedSlots = mutableListOf<Long>()
                val selectedTime = DateTime(scheduleOrderEdt!!)
                // For example, a selected time of 12:00 gives a window from 11:30 to 12:30.
                val startTime = selectedTime.minusMinutes(30).toDate()
                val endTime = selectedTime.plusMinutes(30).toDate()

                slots.forEach { (day, daySlots) ->
                    daySlots.slotsList.forEach { slotsList ->
                        if (!slotsList.isUnavailable) {
                            // Slot minutes become a time string that is parsed together with the
                            // day key; entries that fail to parse are skipped.
                            val time = realTime(slotsList.minutes)
                            DateHelper.convertToDate("$day $time", "yyyy-MM-dd HH:mm")
                                ?.let { date ->
                                    if (date in startTime..endTime && date != selectedTime.toDate()) {
                                        // The range is inclusive, so 11:30 and 12:30 both qualify,
                                        // but a slot exactly at the selected time is left out.
                                        selectedSlots.add(date.time)
                                    }
                                }
                        }
                    }
                }

                // postValue is used because this runs off the main thread; the list may be empty.
                availableSlots.postValue(selectedSlots)
            }
        }
    }
}
