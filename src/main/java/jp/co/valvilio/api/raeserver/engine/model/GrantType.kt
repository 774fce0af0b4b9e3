package jp.co.valvilio.api.raeserver.engine.model

import com.google.gson.annotations.SerializedName

/**
 * How a token request proves the member: TokenParam carries a member id's user name and password.
 */
enum class GrantType {
    @SerializedName("password")
    PASSWORD
}
