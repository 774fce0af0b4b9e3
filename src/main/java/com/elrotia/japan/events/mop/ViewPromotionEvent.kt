/*
 * Builds a Snowplow self-describing event for viewing a promotion, with the time on screen and
 * screen, user, location and promotion entities. It is built the same way as the promotion
 * selection event and differs only in the schema URI it points at.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.PromotionEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ViewPromotionEvent(
    @NonNull timeOnScreen: Int,
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity,
    promotionEntity: PromotionEntity
) {

    private val properties: MutableMap<String, Any> = HashMap()
    private val selfDescribingJson: SelfDescribingJson

    val data: SelfDescribing
        get() = event

    private val event: SelfDescribing

    init {

        // Must be set before the map is wrapped below; after construction nothing in this class
        // writes to properties again.
        properties["time_on_screen"] = timeOnScreen

        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_view_promotion/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add(promotionEntity.json)
    }

}
