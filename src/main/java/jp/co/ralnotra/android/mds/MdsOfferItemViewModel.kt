/*
 * Decides whether an offer in the MDS ordering list is disabled. isOfferDisabled runs its rules in
 * order and returns true at the first one that matches. The rules cover store delivery hours
 * (skipped for scheduled orders), inactive status, earlier cart use of a non-repeatable offer, the
 * quantity cap for a repeatable offer, and the daily time window. PLX offers are timed against the
 * scheduled time when there is one; other offers are timed against the device clock.
 */
package jp.co.ralnotra.android.mds

import java.util.Date
import jp.co.ralnotra.android.job.MaxQtyPerPurchaseJob
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import jp.co.ralnotra.android.overflow.view.product.offer.OfferItemViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import org.joda.time.DateTime

class MdsOfferItemViewModel(var mdsConfig : MdsConfig?) : OfferItemViewModel() {

     /**
      * Set from outside. While it is null the business-hours rule is skipped, because null never
      * equals false.
      */
     var mcdDirStore: McdDir.Store? = null

    /**
     * Returns true only when both daily times parse as integers; missing or non-numeric times mean
     * the offer is not outside its window. The bounds are exclusive, so the exact start or end
     * second counts as outside.
     */
    private fun isOfferOutsideDailyTime() : Boolean {
        var currentDate = Date()
        if (mdsConfig?.isScheduleOrder == true) {
            currentDate = DateTime(mdsConfig?.scheduleOrderEdt).toDate()
        }
        val dailyStartTime = offer.dailyStartTime
        val dailyEndTime = offer.dailyEndTime

        // The daily times are minutes from midnight, compared with the second of the day.
        val offerDailyStartTime = dailyStartTime?.toIntOrNull()?.times(60)
        val offerDailyEndTime = dailyEndTime?.toIntOrNull()?.times(60)
        val currentSecond = DateTime(currentDate).secondOfDay

        if (offerDailyStartTime != null && offerDailyEndTime != null) {
            // An end earlier than the start means the window crosses midnight. Example: start
            // "1320" gives 79200 s and end "120" gives 7200 s. At 01:00 (3600 s) the time is
            // before the end, so this returns false; at 12:00 (43200 s) neither test holds, so it
            // returns true.
            if (offerDailyEndTime < offerDailyStartTime) {
                if (currentSecond > offerDailyStartTime || currentSecond < offerDailyEndTime) {
                    return false
                }
            } else if (currentSecond > offerDailyStartTime && currentSecond < offerDailyEndTime) {
                return false
            }
            return true
        }
        return false
    }

    override fun isOfferDisabled(isMMROffer: Boolean): Boolean {
        // A store outside delivery hours disables every offer unless the order is scheduled. A
        // null mdsConfig counts as not scheduled.
        if(mcdDirStore?.isInMcDeliveryBusinessHours() == false){
            if (mdsConfig?.isScheduleOrder != true) {
                return true
            }
        }
        // A non-PLX inactive offer is always disabled. An inactive PLX offer whose window includes
        // the time goes on to the remaining rules.
        if (!offer.isActive) {
            if (!offer.isPlxOffer || isOfferOutsideDailyTime()) {
                return true
            }
        }

        // A non-repeatable offer can be used only once per cart.
        if (!offer.isRepeatable && Cart.sharedInstance().isOfferIsUsedInCartBefore(offer.id)) {
            return true
        }

        // Example: with a limit of 3 and 3 already in the cart, 3 >= 3 and the offer is disabled.
        // The second argument is true only for non-PLX offers.
        if (offer.isRepeatable && Cart.sharedInstance().getOfferQuantityByOfferId(offer.id) >= MaxQtyPerPurchaseJob.getOfferMaxQty(offer.id, !offer.isPlxOffer)) {
            return true
        }

        if (offer.isPlxOffer) {
            if (isOfferOutsideDailyTime()) {
                return true
            }
        } else {
            // This path uses the device's current time even for scheduled orders, and it accepts
            // only times strictly between start and end on the same day.
            val dailyStartTime = offer.dailyStartTime
            val dailyEndTime = offer.dailyEndTime
            val offerDailyStartTime = dailyStartTime?.toIntOrNull()?.times(60)
            val offerDailyEndTime = dailyEndTime?.toIntOrNull()?.times(60)
            if (offerDailyStartTime != null && offerDailyEndTime != null) {
                val currentSecond = DateTime(Date()).secondOfDay
                if (currentSecond > offerDailyStartTime && currentSecond < offerDailyEndTime) {
                    return false
                }
                return true
            }
        }

        // This is reached when no rule disables the offer, including offers with no parsable daily
        // times.
        return false
    }

}
