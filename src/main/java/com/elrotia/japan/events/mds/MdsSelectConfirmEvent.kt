/*
 * Builds the confirm event, which has no fields of its own; its data lies in the attached
 * entities, four fixed ones followed by one per item.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.PurchaseDetailsEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * MdsSelectConfirmEvent holds the confirm event with the screen, user, location and purchase details entities and one entity per item.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsSelectConfirmEvent(screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, itemList: ArrayList<ItemEntity>, purchaseDetailsEntity: PurchaseDetailsEntity) {

    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_mds_event_select_confirm/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = mutableMapOf()

    val data: SelfDescribing
    /**
     * data is declared before json, but init assigns json first; declaration order does not matter
     * for these two because neither has an initializer.
     */
    private val json: SelfDescribingJson

    init {
        json = SelfDescribingJson(jsonSchema, properties)
        data = SelfDescribing(json)
        data.entities.add(screenEntity.json)
        data.entities.add(userEntity.json)
        data.entities.add(locationEntity.json)
        data.entities.add(purchaseDetailsEntity.json)
        // With three items the event carries seven entities; with none, only the four fixed ones.
        itemList.forEach { data.entities.add(it.json) }
    }
}
