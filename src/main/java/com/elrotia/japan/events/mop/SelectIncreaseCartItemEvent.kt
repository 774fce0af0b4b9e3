/*
 * Builds a Snowplow self-describing event for increasing a cart item's quantity, with an empty
 * property map and four context entities. The constructor does all the work in its init block, and
 * callers read the finished event through data.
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
class SelectIncreaseCartItemEvent(
    screenEntity: ScreenEntity,
    userEntity: UserEntity,
    locationEntity: LocationEntity,
    itemEntity: ItemEntity
) {

    /**
     * Nothing in this class ever writes to this map, so the event payload has no properties of its
     * own and the attached entities hold all the data.
     */
    private val properties: MutableMap<String, Any> = HashMap()
    private val selfDescribingJson: SelfDescribingJson

    val data: SelfDescribing
        get() = event

    private val event: SelfDescribing

    init {
        selfDescribingJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_select_increase_cart_item/jsonschema/1-0-0",
            properties
        )
        event = SelfDescribing(selfDescribingJson)

        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
        event.entities.add(itemEntity.json)
    }

}
