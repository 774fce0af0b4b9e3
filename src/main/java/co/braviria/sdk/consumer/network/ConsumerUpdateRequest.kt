/*
 * Describes an authenticated PUT that sends a whole Consumer object to the consumer domain's
 * /consumers path. It needs an access token but no refresh token, and has no query parameters or
 * typed response body. createOkHttpRequest delegates to buildOkHttpRequest.
 */
package co.braviria.sdk.consumer.network

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.consumer.model.Consumer
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import java.util.TimeZone
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ConsumerUpdateRequest(private val consumer: Consumer) : OKHttpRequest, KoinComponent {

  /**
   * Resolved lazily by Koin when url() first reads it.
   */
  private val urlFactory: UrlFactory by inject()

  override fun createOkHttpRequest(): Request = buildOkHttpRequest()

  override fun method(): String = "PUT"

  override fun getAuthenticationTypeNeeded(): RequestAuthenticationType =
      RequestAuthenticationType.CONSUMER

  override fun dateTimeTimeZone(): TimeZone? = null

  /**
   * Dates are written to day precision, so any time of day in the consumer's dates is dropped.
   */
  override fun dateTimeFormat(): String = "yyyy-MM-dd"

  override fun needsAccessToken(): Boolean = true

  override fun needsRefreshToken(): Boolean = false

  /**
   * The consumer given to the constructor is returned as the body, typed as Consumer by
   * requestBodyType.
   */
  override fun requestBody(): Any? = consumer

  override fun requestBodyType(): Class<Consumer> = Consumer::class.java

  override fun shortCode(): String = "UR"

  override fun url(): String = urlFactory.buildUrl(UrlFactory.Domain.CONSUMER, "/consumers")

  override fun queryParams(): HashMap<String, Any?>? = null

  override fun responseBodyType(): Class<Nothing>? = null
}
