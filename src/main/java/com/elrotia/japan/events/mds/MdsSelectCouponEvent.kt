/*
 * Builds one analytics event recording that a coupon was selected, for a Snowplow tracker to send.
 * The constructor puts the selection type and the time on screen into a property map, wraps the
 * map with a fixed schema URI, and wraps that in a SelfDescribing event. It then attaches five
 * context entities in a set order: screen, user, location, coupon and coupon list. All work
 * happens during construction, and data only hands back the finished event.
 */
package com.elrotia.japan.events.mds

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.CouponEntity
import com.elrotia.japan.entities.CouponListEntity
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MdsSelectCouponEvent(@NonNull selectionType: String, @NonNull timeOnScreen: Int, screenEntity: ScreenEntity, userEntity: UserEntity, locationEntity: LocationEntity, couponEntity: CouponEntity, couponListEntity: CouponListEntity) {

    private val selfDescribingEvent: SelfDescribing
    /**
     * mutableMapOf already returns a LinkedHashMap, so the cast succeeds. Keys keep insertion
     * order, so selection_type comes before time_on_screen whenever the map is iterated.
     */
    private val properties : LinkedHashMap<String, Any?> = mutableMapOf<String, Any?>() as LinkedHashMap<String, Any?>
    private val schemaJson : SelfDescribingJson
    init {
        properties["selection_type"] = selectionType
        properties["time_on_screen"] = timeOnScreen
        // The schema URI names the event type and its 1-0-0 version. The two keys set above are
        // the event's own payload under that schema.
        schemaJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_mds_event_select_coupon/jsonschema/1-0-0", properties)
        selfDescribingEvent = SelfDescribing(schemaJson)
        // Entities can only be added after the event object exists, because they go onto its
        // entities list. Each value is the json the entity object exposes.
        selfDescribingEvent.entities.add(screenEntity.json)
        selfDescribingEvent.entities.add(userEntity.json)
        selfDescribingEvent.entities.add(locationEntity.json)
        selfDescribingEvent.entities.add(couponEntity.json)
        selfDescribingEvent.entities.add(couponListEntity.json)
    }

    /**
     * Every read returns the same instance that init built.
     */
    val data: SelfDescribing
        get() = selfDescribingEvent

}
