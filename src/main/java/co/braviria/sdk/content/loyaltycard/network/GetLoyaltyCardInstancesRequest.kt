package co.braviria.sdk.content.loyaltycard.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardInstance
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.TimeZone
import org.koin.core.component.inject

/**
 * The GetLoyaltyCardInstancesRequest is responsible for creating the OKhttpRequest to the
 *  backend. It's been designed to return a list of loyaltycards instances given a merchantId
 *
 * As such, it will return a list of [LoyaltyCardInstance]
 */
internal class GetLoyaltyCardInstancesRequest(private val merchantId: Int) : OKHttpRequest {

    private val urlFactory by inject<UrlFactory>()

    override fun shortCode() = "LI"
    /**
     * The path is fixed, so the merchant is chosen only through the merchantId query parameter
     * below.
     */
    override fun url() = urlFactory.buildUrl(UrlFactory.Domain.OFFER, "/loyaltyCardInstances")

    override fun method() = "GET"

    override fun dateTimeFormat() = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    override fun dateTimeTimeZone(): TimeZone? = TimeZone.getTimeZone("UTC")

    override fun getAuthenticationTypeNeeded() = RequestAuthenticationType.CONSUMER

    override fun needsAccessToken() = true

    override fun needsRefreshToken() = false

    override fun requestBody(): Any? = null

    override fun requestBodyType(): Class<Void>? = null

    override fun responseBodyType() = Array<LoyaltyCardInstance>::class.java

    /**
     * The merchantId parameter is sent on every call, because merchantId is a non-null Int. For
     * example, merchant 15 gives merchantId=15, and zero is sent as-is.
     */
    override fun queryParams(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["merchantId"] = merchantId
        return hashMap
    }

}
