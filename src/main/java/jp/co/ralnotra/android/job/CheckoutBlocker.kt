package jp.co.ralnotra.android.job

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdDir.Interval
import org.joda.time.DateTime

object CheckoutBlocker {

    /**
     * -1 means no check is pending.
     */
    var productCode: Int = -1

    /**
     * Does nothing while productCode is -1. Otherwise it reports exactly once and resets
     * productCode to -1.
     */
    fun checkIfCloseToEndTime(callback: Callback) {
        if (productCode != -1) {
            val jodaNow = DateTime()
            // Availability is keyed by today's local date string. When today has no entry, the
            // result is false.
            val yyyyMMdd = jodaNow.toString("yyyy-MM-dd")

            Cart.sharedInstance().currentMenu?.menu?.let { menu ->
                val limitedAbility = menu.limitedAbilityMap[yyyyMMdd] ?: return@let
                // Minutes since midnight, e.g. 13:05 gives 785.
                val hm = jodaNow.hourOfDay().get() * 60 + jodaNow.minuteOfHour().get()
                limitedAbility.abilityMap[productCode.toString()]?.checkoutableList?.forEach { interval ->
                    val intervalStart = interval.end - 20
                    val intervalEnd = interval.end
                    if (intervalStart <= hm && hm < intervalEnd) {
                        callback.onCloseToEndTime(true, interval)
                        productCode = -1
                        return
                    }
                }
            }

            callback.onCloseToEndTime(false, null)
            productCode = -1
        }
    }

    fun checkIfOutOfCheckIn(callback2: Callback2) {
        val jodaNow = DateTime()
        val yyyyMMdd = jodaNow.toString("yyyy-MM-dd")

        var outOfCheckInDate = false
        var closestCheckoutableList: Interval? = null

        Cart.sharedInstance().currentMenu?.menu?.let { menu ->
            val limitedAbility = menu.limitedAbilityMap[yyyyMMdd] ?: return@let
            val hm = jodaNow.hourOfDay().get() * 60 + jodaNow.minuteOfHour().get()

            val checkoutableListList = mutableListOf<Interval>()
            loop@ for (orderItem in Cart.sharedInstance().orderItems) {
                // check if the current time is inside any CheckIn Time range first
                val ability = limitedAbility.abilityMap[orderItem.productCode.toString()]
                // Items with no check-in ranges are skipped, and they never make the result true.
                val checkinableList = ability?.checkinableList ?: continue
                if (checkinableList.isEmpty()) continue
                for (interval in checkinableList) {
                    // Half-open range: the start is included, the end is excluded.
                    if (hm in interval.start until interval.end) continue@loop
                }
                // at this point we know that "hm" is out of any CheckIn Time for
                // the current Product.
                // Choose the CheckIn Time range that starts chronologically
                // closest to the current Time (hm), but is still in the future.
                checkinableList
                        .filter { hm < it.start }
                        .minByOrNull { it.start }
                        ?.let {
                            checkoutableListList.add(it)
                        }
            }
            // At this point, we know the "hm" is out of CheckIn Time for all
            // Products in the Cart.
            // But we need only the Time range that starts latest.
            closestCheckoutableList = checkoutableListList
                    .maxByOrNull {
                        it.start
                    }

            // True only when some item is outside all its ranges and still has a later range
            // today.
            outOfCheckInDate = closestCheckoutableList != null
        }

        callback2.onOutOfCheckInDate(outOfCheckInDate, closestCheckoutableList)
    }

    fun getEndTimeStr(interval: Interval?): String {
        // Minutes of the day become hours:minutes, e.g. 750 gives "12:30". A null interval gives
        // "".
        return interval?.let {
            "${it.end / 60}:${(it.end % 60).toString().padStart(2, '0')}"
        } ?: ""
    }

    interface Callback {
        fun onCloseToEndTime(closeToEndTime: Boolean, interval: Interval?)
    }

    interface Callback2 {
        fun onOutOfCheckInDate(outOfCheckInDate: Boolean, interval: Interval?)
    }

}
