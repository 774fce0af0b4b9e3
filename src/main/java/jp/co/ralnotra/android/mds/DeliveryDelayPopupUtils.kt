/*
 * Decides whether a delivery-delay popup should be shown, kept as is, or dismissed. It applies
 * only to 3PR stores whose order is still waiting for a rider and that have a positive fulfillment
 * time. It finds the largest delay tier that has already passed and compares that tier's moment
 * with the moment the popup was last shown.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.wmop.model.proto.McdOrder

object DeliveryDelayPopupUtils {
    fun delayPopupResult(
        storeType: String?,
        deliveryStatus: McdOrder.DeliveryStatus,
        delayMins: List<Int>,
        fulfillOrderAt: Long?,
        delayPopupShowAt: Long?,
        now: Long = System.currentTimeMillis()
    ): DelayPopupResult {
        if (!(EdtStore.is3prStore(storeType) && deliveryStatus == McdOrder.DeliveryStatus.DS_WAITING_FOR_ASSIGNMENT)) {
            return DelayPopupResult.Dismiss
        }
        if (fulfillOrderAt == null || fulfillOrderAt <= 0L) {
            return DelayPopupResult.Dismiss
        }
        // Tiers of zero or less are dropped and the rest sorted, so lastOrNull finds the largest
        // tier passed. For example, [10, 0, 5] becomes [5, 10], and 7 minutes elapsed picks 5,
        // giving triggerAt = fulfillOrderAt + 300000.
        val tiersMinutes = delayMins.filter { it > 0 }.sorted()
        if (tiersMinutes.isEmpty()) {
            return DelayPopupResult.Dismiss
        }
        val elapsedMs = now - fulfillOrderAt
        val triggerMinutes = tiersMinutes.lastOrNull { elapsedMs >= it * 60_000L }
        if (triggerMinutes == null) {
            // No tier has been reached yet, so a popup already on screen is left alone.
            return if (delayPopupShowAt != null) DelayPopupResult.DoNothing else DelayPopupResult.Dismiss
        }
        val triggerAt = fulfillOrderAt + triggerMinutes * 60_000L
        // A later tier gives a new triggerAt, so the popup shows again once per tier.
        if (delayPopupShowAt != null && delayPopupShowAt == triggerAt) {
            return DelayPopupResult.DoNothing
        }
        return DelayPopupResult.Show(triggerAt)
    }
}
