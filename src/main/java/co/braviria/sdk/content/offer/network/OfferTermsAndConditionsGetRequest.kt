/*
 * Fetches the terms and conditions text of one offer with an authenticated GET to the OFFER
 * domain. The offer id goes into the URL path, and there is no body or query string, so
 * requestBody and requestBodyType both return null. The reply is parsed as an array of
 * TermsAndConditions, whose fields are private and whose only accessor is getContent.
 */
package co.braviria.sdk.content.offer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import java.util.Locale
import java.util.TimeZone
import org.koin.core.component.inject

internal class OfferTermsAndConditionsGetRequest(private val offerId: Int) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    /**
     * Both fields have defaults, so the class gets a no-argument constructor; mContent is
     * nullable, and getContent passes a null straight back to the caller.
     */
    data class TermsAndConditions(
        @field:SerializedName("offerId")
        private val mOfferId: Int = 0,

        @field:SerializedName("content")
        private val mContent: String? = null
    ) {
        fun getContent() = mContent
    }

    override fun dateTimeFormat(): String {
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
        return RequestAuthenticationType.CONSUMER
    }

    override fun method(): String {
        return "GET"
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    override fun requestBody(): Any? {
        return null
    }

    /**
     * A null body type matches the null body, as a GET sends nothing.
     */
    override fun requestBodyType(): Class<Nothing>? {
        return null
    }

    /**
     * An array type is expected, so the response must be a JSON list even though only one offer is
     * requested.
     */
    override fun responseBodyType(): Class<Array<TermsAndConditions>> {
        return Array<TermsAndConditions>::class.java
    }

    override fun shortCode(): String {
        return "OT"
    }

    override fun url(): String {
        // Locale.US keeps %d formatted as ASCII digits regardless of the device locale, so offerId
        // 42 always gives /offers/42/termsAndConditions.
        return urlFactory.buildUrl(UrlFactory.Domain.OFFER, String.format(Locale.US, "/offers/%d/termsAndConditions", offerId))
    }
}
