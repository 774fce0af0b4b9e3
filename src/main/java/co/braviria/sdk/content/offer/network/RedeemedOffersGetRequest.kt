/*
 * Describes a consumer-authenticated GET to the consumer service's /consumers/redeemedOffers path,
 * whose response is read as an array of RedeemedOffer. Only one query parameter is taken from the
 * search criteria. The request sends no body and needs an access token but not a refresh token.
 * Dates use a pattern with a literal Z, read in UTC.
 */
package co.braviria.sdk.content.offer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.offer.model.RedeemedOffer
import co.braviria.sdk.content.offer.model.RedeemedOfferSearchCriteria
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.TimeZone
import org.koin.core.component.inject

class RedeemedOffersGetRequest(
	private val redeemedOfferSearchCriteria: RedeemedOfferSearchCriteria
) : OKHttpRequest {

	/**
	 * Looked up from Koin lazily, when url() first runs.
	 */
	private val urlFactory: UrlFactory by inject()

	override fun shortCode(): String {
		return "RR"
	}

	override fun url(): String {
		return urlFactory.buildUrl(
			domain = UrlFactory.Domain.CONSUMER,
			path = "/consumers/redeemedOffers"
		)
	}

	override fun method(): String {
		return "GET"
	}

	/**
	 * The flag is sent under a key that differs from the criteria property name. It is always
	 * present, whether true or false.
	 */
	override fun queryParams(): HashMap<String, Any> = HashMap<String, Any>().also {
		it["ignoreOfferStartEndDates"] = redeemedOfferSearchCriteria.isIgnoreStartEndDates
	}

	override fun requestBody(): Any? {
		return null
	}

	override fun getAuthenticationTypeNeeded(): RequestAuthenticationType {
		return RequestAuthenticationType.CONSUMER
	}

	override fun needsAccessToken(): Boolean {
		return true
	}

	override fun needsRefreshToken(): Boolean {
		return false
	}

	override fun responseBodyType(): Class<Array<RedeemedOffer>> {
		return Array<RedeemedOffer>::class.java
	}

	override fun requestBodyType(): Class<Void>? {
		return null
	}

	override fun dateTimeFormat(): String {
		return "yyyy-MM-dd'T'HH:mm:ss'Z'"
	}

	override fun dateTimeTimeZone(): TimeZone? {
		return TimeZone.getTimeZone("UTC")
	}
}
