/*
 * Builds the user entity from ten non-null values: ids, opt-in flags, membership flags and a point
 * balance. Init wraps them once, with the schema URI, into json.
 */
package com.elrotia.japan.entities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class UserEntity(userId: String, isRegistered: Boolean, locationEnabled: Boolean, secretSauceMember: Boolean, firebasePseudoId: String, adjustId: String, pushNotificationsEnabled: Boolean, externalId: String, isMmrMember: Boolean, pointBalance: Int) {
    private val jsonSchema = "iglu:mcdonalds.co.jp/sp_entity_user/jsonschema/1-0-4"
    /**
     * These declarations sit above init because Kotlin runs initializers in declaration order; if
     * moved below, init would read properties before it is initialized and would not compile.
     */
    private val properties: MutableMap<String, Any> = mutableMapOf()

    val json: SelfDescribingJson

    init {
        properties["user_id"] = userId
        properties["is_registered"] = isRegistered
        properties["location_enabled"] = locationEnabled
        properties["secret_sauce_member"] = secretSauceMember
        properties["firebase_pseudo_id"] = firebasePseudoId
        properties["adjust_id"] = adjustId
        properties["push_notifications_enabled"] = pushNotificationsEnabled
        properties["external_id"] = externalId
        properties["is_mmr_member"] = isMmrMember
        properties["point_balance"] = pointBalance
        json = SelfDescribingJson(jsonSchema, properties)
    }
}
