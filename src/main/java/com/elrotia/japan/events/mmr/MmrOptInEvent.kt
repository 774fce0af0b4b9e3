/*
 * Builds one Snowplow self-describing event for an opt-in, carrying a single property: the entry
 * point string. The constructor fills the map, wraps it with a fixed schema URI, and attaches
 * screen, user and location entities in that order. No item or promotion entity is attached.
 */
package com.elrotia.japan.events.mmr

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MmrOptInEvent(@NonNull mmrEntryPoint: String, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity) {

    /**
     * Must stay above init, since init writes into it and Kotlin initialises members in source
     * order.
     */
    private val properties = HashMap<String, Any>()
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing


    init {
        properties["mmr_entry_point"] = mmrEntryPoint

        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_mmr_opt_in/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
    }

    /**
     * Hands back the same instance each time; it is never rebuilt.
     */
    val data: SelfDescribing
        get() = selfDescribingEvent
}
