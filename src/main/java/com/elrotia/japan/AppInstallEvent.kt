/*
 * Builds a Snowplow self-describing event for an app install, whose own data holds only the
 * install source. The other arguments go into a user entity, which is attached to the event as
 * context. All the work runs in init, so the event is complete as soon as the object exists, and
 * getData returns it.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * AppInstallEvent
 *
 * Custom event
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class AppInstallEvent(
    @NonNull installSource: String,
    @NonNull userId: String,
    @NonNull isRegistered: Boolean,
    @NonNull locationEnabled: Boolean,
    @NonNull secretSauceMember: Boolean,
    @NonNull firebasePseudoId: String,
    @NonNull appsflyerPseudoId: String,
    @NonNull pushNotificationsEnabled: Boolean
) {

    /**
     * Holds the event's own fields; it is filled in init before being handed to the
     * SelfDescribingJson below.
     */
    private val properties = mutableMapOf<String, Any>()
    private val userEntity: UserEntity
    private val eventJson: SelfDescribingJson
    private val selfDescribingEvent: SelfDescribing

    init {
        this.userEntity = UserEntity(
            userId, isRegistered, locationEnabled, secretSauceMember,
            firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled
        )

        properties["install_source"] = installSource

        this.eventJson = SelfDescribingJson(
            "iglu:mcdonalds.co.jp/sp_event_app_install/jsonschema/1-0-0",
            properties
        )

        this.selfDescribingEvent = SelfDescribing(this.eventJson)
        // Adding the user entity's JSON to the entity list sends it as context next to the event,
        // not inside the event's data.
        this.selfDescribingEvent.entities.add(this.userEntity.getJson())
    }

    fun getData(): SelfDescribing {
        return this.selfDescribingEvent
    }
}
