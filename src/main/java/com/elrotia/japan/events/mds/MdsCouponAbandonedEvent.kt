/*
 * Builds a coupon-abandoned event whose own payload is empty: the properties map gets no keys. All
 * its data comes from the screen, user and location entities attached in init, and callers track
 * data.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsCouponAbandonedEvent(screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity) {

    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_mds_event_coupon_abandoned/jsonschema/1-0-0"
    private val properties: MutableMap<String, Any> = mutableMapOf()

    private val json: SelfDescribingJson
    val data: SelfDescribing

    init {
        json = SelfDescribingJson(jsonSchema, properties)
        // json must exist before data can wrap it, and data must exist before entities can be
        // added to it.
        data = SelfDescribing(json)
        data.entities.add(screenEntity.json)
        data.entities.add(userEntity.json)
        data.entities.add(locationEntity.json)
    }
}
