/*
 * Builds one Snowplow self-describing event for burning points. The constructor writes the burned
 * count and burn method into a property map, then wraps that map under a fixed schema URI. It
 * attaches screen, user, location and item entities in that order. All of this runs once in init,
 * and data returns the result.
 */
package com.elrotia.japan.events.mmr

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MmrBurnPointsEvent(@NonNull pointsBurned: Int, @NonNull burnMethod: String, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, itemEntity: ItemEntity) {

    /**
     * Declared above init so the map already exists when init writes to it, because Kotlin runs
     * property initialisers and init blocks in source order.
     */
    private val properties = HashMap<String, Any>()
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing


    init {
        properties["points_burned"] = pointsBurned
        properties["burn_method"] = burnMethod

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_mmr_burn_points/jsonschema/1-0-0", properties)
        // The event is built only after selfDescribingJson is assigned, and the entities are added
        // afterwards.
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(itemEntity.json)
    }

    /**
     * Returns the one event built in init on every call, so anything a caller adds to its entities
     * stays for later reads.
     */
    val data: SelfDescribing
        get() = selfDescribingEvent
}
