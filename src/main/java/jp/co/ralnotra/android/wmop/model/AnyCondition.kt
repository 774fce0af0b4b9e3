/*
 * Holds optional coupon conditions and turns them into an McdCoup.AnyCondition message. Every
 * property has a private setter, so the shown code assigns no values from outside the class.
 * toProto converts each non-null condition to its own proto and copies it into the builder. Null
 * conditions leave their fields unset in the message.
 */
package jp.co.ralnotra.android.wmop.model

import java.text.ParseException
import jp.co.ralnotra.android.wmop.model.proto.McdCoup

class AnyCondition {
    var daypart: DaypartCondition? = null
        private set
    var endTimeOfDay: EndTimeOfDayCondition? = null
        private set
    var maxRedemptionQuantityPerPurchase: MaxRedemptionQuantityPerPurchaseCondition? = null
        private set
    var redemptionOneTimePerUser: RedemptionOneTimePerUserCondition? = null
        private set
    var startTimeOfDay: StartTimeOfDayCondition? = null
        private set
    var storeMatchAnyStoreIds: StoreMatchAnyStoreIdsCondition? = null
        private set
    var validFrom: ValidFromCondition? = null
        private set
    var validTo: ValidToCondition? = null
        private set

    /**
     * Declared because a nested condition's toProto may throw ParseException. Such a failure ends
     * the whole conversion, and no partial message is returned.
     */
    @Throws(ParseException::class)
    fun toProto(): McdCoup.AnyCondition {
        val builder = McdCoup.AnyCondition.newBuilder()
        // The setters run in a different order from the property declarations. Each call writes a
        // distinct field, so the order does not change the built message.
        validFrom?.let { builder.setValidFrom(it.toProto()) }
        validTo?.let { builder.setValidTo(it.toProto()) }
        startTimeOfDay?.let { builder.setStartTimeOfDay(it.toProto()) }
        endTimeOfDay?.let { builder.setEndTimeOfDay(it.toProto()) }
        daypart?.let { builder.setDaypart(it.toProto()) }
        storeMatchAnyStoreIds?.let { builder.setStoreMatchAnyStoreIds(it.toProto()) }
        redemptionOneTimePerUser?.let { builder.setRedemptionOneTimePerUser(it.toProto()) }
        maxRedemptionQuantityPerPurchase?.let { builder.setMaxRedemptionQuantityPerPurchase(it.toProto()) }
        return builder.build()
    }
}
