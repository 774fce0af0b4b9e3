/*
 * Builds one Snowplow self-describing event for viewing a reward. It has no properties of its own,
 * so an empty map is wrapped with a fixed schema URI. Screen, user, location and item entities are
 * attached in init in that order. data returns that one event.
 */
package com.elrotia.japan.events.mmr

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.ItemEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MmrViewRewardEvent(screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, itemEntity: ItemEntity) {

    private val properties = HashMap<String, Any>()
    private val selfDescribingJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {

        // The empty map is wrapped here, so the schema and the entities are all the event carries.
        selfDescribingJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_event_mmr_view_reward/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(selfDescribingJson)
        // Screen comes first and item last, following the order of these add calls.
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(itemEntity.json)
    }

    /**
     * Gives back the same event on every call; callers share its entity list.
     */
    val data: SelfDescribing
        get() = selfDescribingEvent
}
