/*
 * Decides whether a delivery checkout may go ahead and reports the result through a Listener.
 * validateBeforeCheckout runs its checks in order. Scheduled orders continue at once. Next, the
 * breakfast flag recorded by setIsBreakfast must still match the store's current breakfast state.
 * Finally, the store's daypart abilities for today must allow check-in now. The singleton's
 * isBreakfastMenu flag is shared state, so setIsBreakfast has to be called when the menu is
 * chosen, before validation.
 */
package jp.co.ralnotra.android.mds

import java.util.ArrayList
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMdsBreakfast
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.joda.time.DateTime

object CartChecker {

    /**
     * Written only by setIsBreakfast and compared with the store's live state in menuValid.
     */
    private var isBreakfastMenu = false

    var showMenuInvalidDialog = false

    interface Listener {
        fun onItemsCannotCheckin(closestCheckIn: McdDir.Interval?)
        fun onMenuInvalid()
        fun onContinue()
    }

    /**
     * Fails when the menu was recorded during breakfast and breakfast has since ended, or the
     * reverse. A null store counts as not in breakfast.
     */
    private fun menuValid(apiStore: McdApi.Store?): Boolean {
        val checkBreakfast = apiStore?.isInMdsBreakfast() == true
        return isBreakfastMenu == checkBreakfast
    }

    fun setIsBreakfast(apiStore: McdApi.Store?) {
        isBreakfastMenu = apiStore?.isInMdsBreakfast() == true
    }

    private fun canCheckin(listener: Listener): Boolean {
        val dateTime = DateTime()

        val menu = Cart.sharedInstance().currentMenu?.menu

        var productIntervals: McdDir.Interval? = null

        menu?.let { outMenu ->
            val curDateStr = dateTime.toString("yyyy-MM-dd")
            val allAbilities = outMenu.limitedAbilityMap

            val curTime = dateTime.hourOfDay().get() * 60 + dateTime.minuteOfHour().get()

            val alIntervals = ArrayList<McdDir.Interval>()
            allAbilities[curDateStr]?.let { ability ->
                Cart.sharedInstance().orderItems.forEach { item ->
                    val productCode = item.productCode.toString()

                    val checkinableList = ability.abilityMap[productCode]?.checkinableList
                    checkinableList?.let {
                        if (checkinableList.any { interval -> // items CAN checkin
                                interval.start <= curTime && curTime < interval.end
                            }) return@forEach

                        checkinableList
                            .filter { interval -> curTime < interval.start }
                            .minByOrNull { interval -> interval.start }
                            ?.let { interval ->
                                alIntervals.add(interval)
                            }
                    }
                }
            }

            productIntervals = alIntervals.maxByOrNull { interval -> interval.start }
        }

        productIntervals ?: return true

        listener.onItemsCannotCheckin(productIntervals)
        return false
    }

    /**
     * Passes when the store is null or has no abilities entry keyed by today's local date as
     * yyyy-MM-dd.
     */
    private fun storeCanCheckin(apiStore: McdApi.Store?, listener: Listener): Boolean {
        return if (apiStore == null) {
            true
        } else {
            val dateTime = DateTime()
            val ability = apiStore.mcDeliveryDaypartAbilitiesMap[dateTime.toString("yyyy-MM-dd")]
            if (ability == null) {
                true // not set daypart
            } else {
                // minutes since midnight
                val curTime = dateTime.hourOfDay().get() * 60 + dateTime.minuteOfHour().get()
                // breakfast checkoutable?
                val breakfastInterval =
                    ability.breakfastCheckoutableList.firstOrNull {
                        // Windows are half-open, [start, end), measured in minutes since midnight.
                        // For example, 10:15 gives a curTime of 615.
                        curTime < it.end && it.start <= curTime
                    }
                if (breakfastInterval != null) {
                    val breakfastCheckinable =
                        ability.breakfastCheckinableList.firstOrNull {
                            // The matching check-in window is the one that ends at the same minute
                            // as the current checkout window.
                            breakfastInterval.end == it.end
                        }
                    if (breakfastCheckinable != null) {
                        // Example: checkout window 300–630, check-in window 360–630, curTime 330.
                        // Since 330 < 360, the listener receives the check-in window and checkout
                        // is blocked; at 400 the check passes. If no matching check-in window
                        // exists, evaluation falls through to the regular windows.
                        if (curTime < breakfastCheckinable.start) {
                            listener.onItemsCannotCheckin(breakfastCheckinable)
                            return false
                        } else {
                            return true
                        }
                    }
                }
                // regular checkoutable?
                val regularInterval =
                    ability.regularCheckoutableList.firstOrNull {
                        curTime < it.end && it.start <= curTime
                    }
                if (regularInterval != null) {
                    // Matched to the regular checkout window by equal end time, in the same way as
                    // the breakfast pair.
                    val tomorrowBreakfastStart =
                        ability.regularCheckinableList.firstOrNull {
                            regularInterval.end == it.end
                        }
                    if (tomorrowBreakfastStart != null) {
                        if (curTime < tomorrowBreakfastStart.start) {
                            listener.onItemsCannotCheckin(tomorrowBreakfastStart)
                            return false
                        }
                    }
                    return true
                } else {
                    // Any time outside every regular checkout window passes.
                    return true
                }
            }
        }
    }

    fun validateBeforeCheckout(
        apiStore: McdApi.Store?, mdsConfig: MdsConfig?, listener: Listener
    ) {
        // Scheduled orders skip both the menu check and the time check.
        if (mdsConfig?.isScheduleOrder == true) {
            listener.onContinue()
            return
        }

        if (!menuValid(apiStore)) {
            listener.onMenuInvalid()
            return
        }

        // storeCanCheckin has already notified the listener when it fails, so each validation call
        // triggers exactly one listener callback.
        if (!storeCanCheckin(apiStore, listener)) {
            return
        }

        listener.onContinue()

    }

}
