/*
 * Holds the state of a delivery reservation flow and asks the reservation repository for a store's
 * time slots, grouped by day. Callers set store, address and selectedTimes first. Each fetch reads
 * those fields and reports through LiveData rather than through return values. getDaySlots
 * publishes usable days. checkSlotOnStartOrder first checks the store's scheduling flag and
 * business hours, then lets checkIfSlotAvailable decide whether the chosen moment hits a free
 * slot. Both fetches overwrite rawAllSlots with the raw day map.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.checkTodayIsAvailable
import jp.co.ralnotra.android.model.mds.getStoreAvailableToday
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import jp.co.ralnotra.android.model.mds.scheduledOrderEnabled
import jp.co.ralnotra.android.overflow.network.repositorys.MdsReservationRepository
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdDir.Store
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import jp.co.ralnotra.android.wmop.model.proto.McdResv.Slot
import jp.co.ralnotra.android.wmop.model.proto.McdResv.SlotList
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MdsReservationViewModel : BaseApiViewModel() {
    /**
     * Read by every fetch and check; while it is null they return early and post nothing, so
     * observers get no signal.
     */
    var store: Store? = null
    var storeType: String = ""

    var address: Address? = null
    var selectedProduct: SelectedProduct? = null
    /**
     * Day-keyed slot lists from the latest successful fetch, replaced whole by either getDaySlots
     * or checkIfSlotAvailable; stays null until one succeeds.
     */
    var rawAllSlots: MutableMap<String, SlotList>? = null
    /**
     * The chosen delivery moment in epoch milliseconds; 0 means none is chosen, and
     * checkSlotOnStartOrder then does nothing.
     */
    var selectedTimes: Long = 0
    var selectedCategoryID: Int = 0

    /**
     * Filled by getDaySlots with either the filtered day map or the failure message.
     */
    val slots: MutableLiveData<LoadEvent<Map<String, SlotList>>> = MutableLiveData()
    /**
     * Posted true only when the selected time matches a free slot. Posted false when scheduling is
     * off, the time is outside business hours, or no day matches.
     */
    val startOrder: MutableLiveData<Boolean> = MutableLiveData()
    val errorOccur: MutableLiveData<Boolean> = MutableLiveData()
    val latlngAvailable: MutableLiveData<Boolean> = MutableLiveData()

    val json = """
       {
            "day_slots": {
                "2022-02-19": {
                    "slots": [
                        {
                            "minutes": 600,
                            "is_unavailable": true
                        },
                        {
                            "minutes": 615,
                            "is_unavailable": true
                        },
                        {
                            "minutes": 630,
                            "is_unavailable": true
                        },
                        {
                            "minutes": 645,
                            "is_unavailable": true
                        },
                        {
                            "minutes": 660,
                            "is_unavailable": false
                        },
                        {
                            "minutes": 670,
                            "is_unavailable": false
                        },
                        {
                            "minutes": 685,
                            "is_unavailable": false
                        },
                        {
                            "minutes": 700,
                            "is_unavailable": false
                        },
                        {
                            "minutes": 1305,
                            "is_unavailable": true
                        },
                        {
                            "minutes": 1320,
                            "is_unavailable": true
                        }
                    ]
                },
                "2022-02-20": {
                    "slots": [
                        {
                            "minutes": 630,
                            "is_unavailable": true
                        },
                        {
                            "minutes": 645,
                            "is_unavailable": true
                        }
                    ]
                }
            }
        }
    """

    // True when the selected time falls on the given day and matches one of its available slots
    private fun hasSelectedSlot(
        selectedTime: Long,
        day: String?,
        daySlots: MutableList<Slot>?,
        availableToday: Boolean?
    ): Boolean {
        var hasSlot = false
        if (day != null && daySlots != null) {
            // Uses the device's default time zone, so the date string and the minute count line up
            // with local day keys.
            val calendarTime = DateTime(selectedTime, DateTimeZone.getDefault())
            val slotTime = calendarTime.toString("yyyy-MM-dd")
            // Minutes since midnight: 11:00 gives 11 * 60 + 0 = 660. This is matched exactly
            // against Slot.minutes, so a time that falls between slots never matches.
            val minutes = calendarTime.hourOfDay * 60 + calendarTime.minuteOfHour

            // The time must fall on this exact day key; any other day stays false even if it has a
            // slot at the same minute.
            if (slotTime == day) {
                hasSlot = daySlots.firstOrNull {
                    it.minutes == minutes && !it.isUnavailable
                } != null && checkTodayIsAvailable(
                    day,
                    availableToday
                )
            }
        }
        return hasSlot
    }

    fun checkIfSlotAvailable() {
        viewModelScope.launch {
            // Without a store nothing is posted, and startOrder and errorOccur are left untouched.
            val store = store ?: return@launch
            val request = McdResv.GetReservationSlotsInput.newBuilder()
                .apply {
                    storeId = store.id
                }.build()

            when (val data = MdsReservationRepository.getReservationSlots(store, request)) {
                is Results.Success -> {
                    val slots = data.data
                    rawAllSlots = slots.daySlotsMap
                    val selectedAvailableSlots =
                        slots?.daySlotsMap?.filter { (day, daySlots) ->
                            val daySlotsList = daySlots?.slotsList
                            // Looked up for each day from the current store id; the result feeds
                            // the today check inside hasSelectedSlot.
                            val availableToday = getStoreAvailableToday(this@MdsReservationViewModel.store?.id)
                            return@filter !daySlotsList.isNullOrEmpty() && hasSelectedSlot(
                                selectedTimes,
                                day,
                                daySlotsList,
                                availableToday
                            )
                        }
                    // One matching day is enough. With no match, or an empty map, false is posted.
                    startOrder.postValue(!selectedAvailableSlots.isNullOrEmpty())
                }
                is Results.Failure -> {
                    // A failed request sets errorOccur and leaves startOrder untouched.
                    errorOccur.postValue(true)
                }
            }
        }
    }

    fun checkSlotOnStartOrder() {
        // Zero means no time is chosen, so no value is posted at all.
        if (selectedTimes != 0L) {
            val store = store ?: return
            if (store.scheduledOrderEnabled() && store.isInMcDeliveryBusinessHours(selectedTimes)) {
                // The answer arrives later through startOrder or errorOccur.
                checkIfSlotAvailable()
            } else {
                startOrder.postValue(false)
            }
        }
    }

    fun checkUserBlocked(): Boolean {
        // True when the cached user tags include the delivery-blocked tag.
        return UserTagCache.contains("delivery-blocked")
    }

    fun getDaySlots() {
        // Runs on the IO dispatcher, which is why results go out through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val store = store ?: return@launch
            val request = McdResv.GetReservationSlotsInput.newBuilder()
                .apply {
                    storeId = store.id
                }.build()

            when (val data = MdsReservationRepository.getReservationSlots(store, request)) {
                is Results.Success -> {
                    val slots = data.data
                    rawAllSlots = slots.daySlotsMap
                    val selectedAvailableSlots =
                        slots.daySlotsMap.filter { (day, daySlots) ->
                            val availableToday = getStoreAvailableToday(this@MdsReservationViewModel.store?.id)
                            // Unlike checkIfSlotAvailable, this ignores selectedTimes. It keeps a
                            // day that has any slot at all, available or not, as long as the day
                            // passes the today check.
                            return@filter !daySlots.slotsList.isNullOrEmpty() && checkTodayIsAvailable(
                                day,
                                availableToday
                            )
                        }
                    this@MdsReservationViewModel.slots.postValue(LoadEvent.success(selectedAvailableSlots))
                }
                is Results.Failure -> {
                    // Observers receive the error message as a failure event.
                    slots.postValue(LoadEvent.failure(data.error.message))
                }
            }
        }
    }

    fun validateAddress(callback: () -> Unit) {
        // With no address set, neither the callback nor latlngAvailable is touched.
        address?.let {
            AnyCarryMgr.validateLatLng(it.latitude, it.longitude, {
                // The callback runs only for an OK result; a non-OK result, or the second lambda,
                // posts false to latlngAvailable instead.
                if (it.isOK()) {
                    callback.invoke()
                } else {
                    latlngAvailable.postValue(false)
                }
            }, {
                latlngAvailable.postValue(false)
            })
        }
    }

    companion object {
        /**
         * Returns a new instance with every field at its default, so store and the other inputs
         * must be set before any fetch.
         */
        fun newInstance(): MdsReservationViewModel {
            return MdsReservationViewModel()
        }
    }
}
