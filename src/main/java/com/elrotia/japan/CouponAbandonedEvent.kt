/*
 * Builds a Snowplow self-describing event recording that a coupon was abandoned, with screen, user
 * and location context. Its own data map is left empty, so everything it reports travels in the
 * three attached entities. init builds the entities, wraps the empty map under the
 * coupon-abandoned schema, then attaches the entities; getData hands back the finished event.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * CouponAbandonedEvent
 *
 * Custom event
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class CouponAbandonedEvent(
    @NonNull screenName: String,
    @NonNull userId: String,
    @NonNull isRegistered: Boolean,
    @NonNull locationEnabled: Boolean,
    @NonNull secretSauceMember: Boolean,
    @NonNull firebasePseudoId: String,
    @NonNull appsflyerPseudoId: String,
    @NonNull pushNotificationsEnabled: Boolean,
    @NonNull latitude: Double,
    @NonNull longitude: Double
) {

    /**
     * No key is ever written into this map, so the event is sent under its schema with no fields
     * of its own.
     */
    private val properties = mutableMapOf<String, Any>()
    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val eventJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {
        this.screenEntity = ScreenEntity(screenName)

        this.userEntity = UserEntity(
            userId, isRegistered, locationEnabled, secretSauceMember,
            firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled
        )

        this.locationEntity = LocationEntity(latitude, longitude)

        this.eventJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_coupon_abandoned/jsonschema/1-0-0",
            properties
        )

        this.selfDescribingEvent = SelfDescribing(this.eventJson)
        this.selfDescribingEvent.entities.add(this.screenEntity.getJson())
        this.selfDescribingEvent.entities.add(this.userEntity.getJson())
        // The entities are attached in screen, user, location order, the same order the deep-link
        // and first-open events use.
        this.selfDescribingEvent.entities.add(this.locationEntity.getJson())
    }

    fun getData(): SelfDescribing {
        return this.selfDescribingEvent
    }
}
