/*
 * Wraps Snowplow's built-in DeepLinkReceived event and attaches screen, user and location entities
 * to it. The shorter constructor forwards to the full one with an empty referrer. The full
 * constructor builds the three entities, creates the event from the URL, sets a referrer only for
 * a non-empty referrerUrl, and then adds the entities as context. getData returns the assembled
 * event for tracking.
 */
package com.elrotia.japan

import androidx.annotation.NonNull
import androidx.annotation.RestrictTo

import com.snowplowanalytics.snowplow.event.DeepLinkReceived

/**
 * DeepLinkReceivedEvent
 *
 * Custom event
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DeepLinkReceivedEvent {

    private val screenEntity: ScreenEntity
    private val userEntity: UserEntity
    private val locationEntity: LocationEntity
    private val deepLinkEvent: DeepLinkReceived

    /**
     * Forwards to the full constructor with an empty referrerUrl, which takes the branch that
     * leaves the referrer unset.
     */
    constructor(@NonNull url: String,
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
    ) : this(url, "", screenName, userId, isRegistered, locationEnabled, secretSauceMember, firebasePseudoId, appsflyerPseudoId, pushNotificationsEnabled, latitude, longitude)

    constructor(@NonNull url: String,
                @NonNull referrerUrl: String,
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
        this.screenEntity = ScreenEntity(
            screenName
        )

        this.userEntity = UserEntity(
            userId, isRegistered, locationEnabled, secretSauceMember,
            firebasePseudoId,appsflyerPseudoId, pushNotificationsEnabled
        )

        this.locationEntity = LocationEntity(
            latitude, longitude
        )

        // Only an exact empty string skips the referrer call; any other value, even " ", is set as
        // the referrer. So "" yields DeepLinkReceived(url) alone, while " " still calls referrer.
        this.deepLinkEvent = if(referrerUrl == "") {
            DeepLinkReceived(url)
        } else {
            DeepLinkReceived(url).referrer(referrerUrl)
        }

        // The entities are added after the branch, so both kinds of event carry the same three
        // contexts.
        this.deepLinkEvent.entities.add(this.screenEntity.getJson())
        this.deepLinkEvent.entities.add(this.userEntity.getJson())
        this.deepLinkEvent.entities.add(this.locationEntity.getJson())
    }

    fun getData(): DeepLinkReceived {
        return this.deepLinkEvent
    }
}
