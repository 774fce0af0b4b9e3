/*
 * Turns seven user and device values into one Snowplow context entity under the sp_entity_user
 * schema, version 1-0-2. Every event class here builds a new one per event.
 */
package com.elrotia.japan

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class UserEntity (userId: String, isRegistered: Boolean, locationEnabled: Boolean, secretSauceMember: Boolean,
                  firebasePseudoId: String, appsflyerPseudoId: String, pushNotificationsEnabled: Boolean) {

    /**
     * LinkedHashMap keeps keys in insertion order, so the entity's fields come out in the order
     * they are put below.
     */
    private val userProperties: MutableMap<String, Any> = LinkedHashMap()
    private val userJson: SelfDescribingJson

    init {
        userProperties["user_id"] = userId
        userProperties["is_registered"] = isRegistered
        userProperties["location_enabled"] = locationEnabled
        userProperties["secret_sauce_member"] = secretSauceMember
        userProperties["firebase_pseudo_id"] = firebasePseudoId
        userProperties["appsflyer_pseudo_id"] = appsflyerPseudoId
        userProperties["push_notifications_enabled"] = pushNotificationsEnabled

        userJson = SelfDescribingJson("iglu:mcdonalds.co.jp/sp_entity_user/jsonschema/1-0-2", userProperties)
    }

    /**
     * Returns the JSON built once in init.
     */
    public fun getJson(): SelfDescribingJson {
        return userJson;
    }
}
