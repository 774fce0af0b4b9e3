/*
 * Wraps Snowplow's built-in deep-link-received event rather than a custom schema and attaches the
 * screen, user and location entities. A referrer is set only when one is given.
 */
package com.elrotia.japan.events.mop

import androidx.annotation.RestrictTo
import com.elrotia.japan.entities.LocationEntity
import com.elrotia.japan.entities.ScreenEntity
import com.elrotia.japan.entities.UserEntity
import com.snowplowanalytics.snowplow.event.DeepLinkReceived

@RestrictTo(RestrictTo.Scope.LIBRARY)
class DeepLinkReceivedEvent(
        url: String,
        referrerUrl: String,
        screenEntity: ScreenEntity,
        userEntity: UserEntity,
        locationEntity: LocationEntity
) {
    private val event: DeepLinkReceived

    init {
        // An empty referrerUrl, which is what the four-argument constructor passes, skips the
        // referrer call entirely. Any other value, even a single space, is passed to referrer().
        event = if (referrerUrl == "") {
            DeepLinkReceived(url)
        } else {
            DeepLinkReceived(url).referrer(referrerUrl)
        }
        event.entities.add(screenEntity.json)
        event.entities.add(userEntity.json)
        event.entities.add(locationEntity.json)
    }

    constructor(
            url: String,
            screenEntity: ScreenEntity,
            userEntity: UserEntity,
            locationEntity: LocationEntity
    ) : this(url, "", screenEntity, userEntity, locationEntity)

    val data: DeepLinkReceived get() = event
}
