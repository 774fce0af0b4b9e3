/*
 * Builds a Snowplow self-describing add-to-cart event with empty data and four context entities:
 * screen, user, location and the single item passed in.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SelectAddToCartEvent(
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity,
       itemEntity: ItemEntity
) {
    /**
     * Never written, so the JSON is built from an empty map.
     */
    private val eventParams: MutableMap<String?, Any?> = HashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        eventJson = SelfDescribingJson(
                "iglu:mcdonalds.co.jp/sp_event_select_addtocart/jsonschema/1-0-0",
                        eventParams
        )
        event = SelfDescribing(eventJson)
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add( locationEntity.json)
        // Exactly one item entity is attached, after the screen, user and location entities.
        // Recording several items therefore needs several events.
        event.entities.add( itemEntity.json)
    }

    val data: SelfDescribing get() = event
}
