/*
 * Builds a checkout event whose payload has no fields of its own. The entity list grows with the
 * cart: three shared entities first, then one per item in list order.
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
 * MdsSelectCheckoutEvent holds the checkout event with the screen, user and location entities and one entity per item.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsSelectCheckoutEvent(screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>) {

    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_mds_event_select_checkout/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = HashMap()

    private val json: SelfDescribingJson
    val data: SelfDescribing

    init {
        json = SelfDescribingJson(jsonSchema, properties)
        data = SelfDescribing(json)
        data.entities.add(screenEntity.json)
        data.entities.add(userEntity.json)
        data.entities.add(locationEntity.json)

        // An empty list leaves only the three shared entities; for two items the event carries
        // five: screen, user, location, then item 1 and item 2.
        itemList.forEach { data.entities.add(it.json) }
    }
}
