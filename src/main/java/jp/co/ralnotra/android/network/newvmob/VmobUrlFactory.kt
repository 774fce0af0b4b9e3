package jp.co.ralnotra.android.network.newvmob

import co.braviria.sdk.configuration.model.ServerConfiguration
import co.braviria.sdk.network.request.UrlFactory

/**
 * Resolves absolute base URLs for the vmob domains from a [ServerConfiguration].
 */
class VmobUrlFactory(
  private val serverConfiguration: ServerConfiguration?,
) {
  enum class Domain(val path: String) {
    ACTIVITY("act"),
    ACTIVITY_V2("actv2"),
    CONFIGURATION("cfg"),
    CONSUMER("con"),
    LOCATION("loc"),
    OFFER("off"),
    OFFER_EXT("offext"),
    AUTHORIZATION("auth"),
    ADVERTISEMENT("adv"),
  }

  /**
   * Base URL for the given [domain].
   *
   * Resolution order:
   * 1. The per-domain URL from the configuration, used when present (non-null).
   * 2. Fallback:
   *    - AUTHORIZATION → `<fallback host>/auth` (no version segment)
   *    - other domains → `<fallback host>/<domainPath>/v3`
   *
   * The trailing `/` is always appended when missing (Retrofit requires it).
   */
  fun baseUrl(domain: Domain): String {
    // The when is exhaustive over Domain, so a new constant needs a branch here.
    val configured = when (domain) {
      Domain.ACTIVITY -> serverConfiguration?.activityApiUrl
      Domain.ACTIVITY_V2 -> serverConfiguration?.activityV2ApiUrl
      Domain.CONFIGURATION -> serverConfiguration?.configurationApiUrl
      Domain.CONSUMER -> serverConfiguration?.consumerApiUrl
      Domain.LOCATION -> serverConfiguration?.locationApiUrl
      Domain.OFFER -> serverConfiguration?.offerApiUrl
      Domain.OFFER_EXT -> serverConfiguration?.offerExtApiUrl
      Domain.AUTHORIZATION -> serverConfiguration?.authorizationApiUrl
      Domain.ADVERTISEMENT -> serverConfiguration?.advertisementApiUrl
    }

    // 設定の per-domain URL が無ければ固定のルーティングパターンへフォールバックする。
    val url = configured
      ?: fallbackUrl(domain)

    return url.let { if (it.endsWith("/")) it else "$it/" }
  }

  private fun fallbackUrl(domain: Domain): String {
    val host = System.getProperty(UrlFactory.ROOT_PROPERTY) ?: "https://api.example"
    return when (domain) {
      Domain.AUTHORIZATION -> "$host/${domain.path}"
      else -> "$host/${domain.path}/v3"
    }
  }
}
