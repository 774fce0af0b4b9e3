/*
 * Describes one authenticated GET call that fetches advertisements from the advertisement domain's
 * /advertisements path. It needs a consumer access token but no refresh token, and sends no
 * request body. The response is read as an array of Advertisement. Query parameters come from the
 * search criteria, and dates use a UTC pattern.
 */
package co.braviria.sdk.content.advertisement.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.content.advertisement.model.AdSearchCriteria
import co.braviria.sdk.content.advertisement.model.Advertisement
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import okhttp3.Request
import org.koin.core.component.inject
import java.util.TimeZone

internal class AdvertisementsGetRequest(private val searchCriteria: AdSearchCriteria) : OKHttpRequest {
  /**
   * Resolved lazily through Koin's inject, so a UrlFactory must be registered before url() first
   * runs.
   */
  private val urlFactory: UrlFactory by inject()

  override fun createOkHttpRequest(): Request {
    return buildOkHttpRequest()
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

  override fun method(): String {
    return "GET"
  }

  override fun url(): String {
    return urlFactory.buildUrl(UrlFactory.Domain.ADVERTISEMENT, "/advertisements")
  }

  override fun shortCode(): String {
    return "AG"
  }

  override fun requestBody(): Any? {
    return null
  }

  override fun requestBodyType(): Class<Void>? {
    return null
  }

  override fun responseBodyType(): Class<Array<Advertisement>> {
    return Array<Advertisement>::class.java
  }

  /**
   * Only non-null criteria become parameters, so empty criteria yield an empty map. The merchant
   * id, limit and offset are passed through toInt() before being stored.
   */
  override fun queryParams(): HashMap<String, Any> {
    val queryParams = HashMap<String, Any>()
    searchCriteria.channel?.let { queryParams["channel"] = it }
    searchCriteria.placement?.let { queryParams["placement"] = it }
    searchCriteria.merchantId?.let { queryParams["merchantId"] = it.toInt() }
    searchCriteria.limit?.let { queryParams["limit"] = it.toInt() }
    searchCriteria.offset?.let { queryParams["offset"] = it.toInt() }
    searchCriteria.isIgnoreDailyTimeFilter?.let { queryParams["ignoreDailyTimeFilter"] = it }
    return queryParams
  }

  /**
   * The 'Z' is a quoted literal rather than an offset, so it is only accurate because
   * dateTimeTimeZone() returns UTC.
   */
  override fun dateTimeFormat(): String {
    return "yyyy-MM-dd'T'HH:mm:ss'Z'"
  }

  override fun dateTimeTimeZone(): TimeZone? {
    return TimeZone.getTimeZone("UTC")
  }
}
