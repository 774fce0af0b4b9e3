/*
 * Describes one authenticated consumer POST for the shared request machinery: each override
 * answers one question the sender asks, such as path, method, token needs and body types.
 */
package co.braviria.sdk.content.loyaltycard.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import org.koin.core.component.inject

/**
 * Activates a loyalty card for the consumer: the card id goes in the body; the answer has no body.
 */
internal class ActivateLoyaltyCardInstanceRequest(private val loyaltyCardId: Int) : OKHttpRequest {

    /**
     * Koin's inject is lazy, so the factory is looked up on the first url() call, not at
     * construction.
     */
    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "LA"

    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers/loyaltycardinstances")

    override fun method() = "POST"

    /**
     * The 'Z' is a literal, so this pattern is only right together with the UTC zone below; change
     * both together.
     */
    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun queryParams(): HashMap<String, Any>? = null

    override fun requestBody(): Any = Body(loyaltyCardId)

    override fun requestBodyType() = Body::class.java

    /**
     * A null type means no response body is parsed.
     */
    override fun responseBodyType(): Class<Void>? = null

    /**
     * A data class holding just the id, serialized as {"loyaltyCardId": id}.
     */
    internal data class Body(@SerializedName("loyaltyCardId") val loyaltyCardId: Int)
}
