/*
 * Builds an add-to-cart event with no fields of its own, since properties stays empty. One item is
 * described by a single attached entity, whereas checkout and confirm take a list.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * MdsSelectAddToCartEvent holds the add-to-cart event with the screen, user, location and item entities.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsSelectAddToCartEvent(screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, itemEntity: ItemEntity) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_mds_event_select_addtocart/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = HashMap()

    private val json: SelfDescribingJson
    val data: SelfDescribing

    init {
        json = SelfDescribingJson(jsonSchema, properties)
        data = SelfDescribing(json)
        data.entities.add(screenEntity.json)
        data.entities.add(userEntity.json)
        data.entities.add(locationEntity.json)
        // The item entity is attached last, after the three entities every event here shares;
        // itemEntity.json is internal, so this works only inside the same module.
        data.entities.add(itemEntity.json)
    }
}
