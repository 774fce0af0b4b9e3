/*
 * Builds an analytics event recording that a promotion was viewed, with the time on screen as its
 * only property. The property map is wrapped with the promotion-view schema URI and turned into a
 * SelfDescribing event. Screen, user, location and promotion entities are then added as context,
 * in that order. The event is finished at construction and read through data.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.PromotionEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsViewPromotionEvent(@NonNull timeOnScreen: Int, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, promotionEntity: PromotionEntity) {

    private val selfDescribingEvent: SelfDescribing
    private val properties : HashMap<String, Any?> = HashMap()
    private val schemaJson : SelfDescribingJson
    init {
        // The count is sent as given, with no unit conversion or range check.
        properties["time_on_screen"] = timeOnScreen
        // Only this schema URI separates a viewed promotion from a selected one; the payload and
        // entities are identical.
        schemaJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_mds_event_view_promotion/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(schemaJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        // The promotion entity is added last, so it is the fourth context entry.
        selfDescribingEvent.entities.add(promotionEntity.json)
    }

    val data: SelfDescribing
        get() = selfDescribingEvent

}
