/*
 * Builds a Snowplow self-describing coupon-abandoned event that carries no data fields, only
 * context: the screen, user and location entities, attached in that order.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CouponAbandonedEvent(
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity
) {
    /**
     * Nothing is ever written to this map, so the event's data is empty. Any keys would have to be
     * added here before the init block builds the JSON from it.
     */
    private val eventParams: MutableMap<String?, Any?> = LinkedHashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        eventJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_coupon_abandoned/jsonschema/1-0-0",
                eventParams
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
    }

    val data: SelfDescribing get() = event
}
