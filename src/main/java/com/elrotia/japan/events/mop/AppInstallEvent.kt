/*
 * Builds a Snowplow self-describing app-install event. Its data holds the install source under
 * "install_source", and its only attached entity is the user's JSON. All the work happens once in
 * the init block, and data then hands out that single prebuilt event.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

@RestrictTo(RestrictTo.Scope.LIBRARY)
class AppInstallEvent(installSource: String, userEntity: UserEntity) {
    private val eventParams: MutableMap<String?, Any?> = LinkedHashMap()
    private val eventJson: SelfDescribingJson
    private val event: SelfDescribing

    init {
        eventParams["install_source"] = installSource
        eventJson = SelfDescribingJson(
                "iglu:mcdonalds.co.jp/sp_event_app_install/jsonschema/1-0-0",
                eventParams)
        event = SelfDescribing(eventJson)
        event.entities.add(userEntity.json)
    }

    val data: SelfDescribing get() = event
}
