package co.braviria.sdk.network.request

import co.braviria.sdk.configuration.model.ServerConfiguration
import java.net.URI
import java.util.Locale

/**
 * Builds the URL to be used based on the specified `Domain` and `ServerConfiguration` (if supplied),
 * falling back to the url template
 */
class UrlFactory(
    private val siteId: String,
    private val serverConfiguration: ServerConfiguration?,
    private val urlTemplate: String
) {

    /**
     * The raw value fills the domain placeholder of the URL template.
     */
    enum class Domain(val raw: String) {
        ACTIVITY("act"),
        ACTIVITY_V2("actv2"),
        CONFIGURATION("cfg"),
        CONSUMER("con"),
        LOCATION("loc"),
        OFFER("off"),
        OFFER_EXT("offext"),
        AUTHORIZATION("authorization"),
        ADVERTISEMENT("adv")
    }

    companion object {
        private const val PATH_PART_SEPARATOR = '/'

        /**
         * The system property that points every domain at one root (for example a local replacement server):
         * "<root>/<domain>/v3". When unset, the URL template applies.
         */
        const val ROOT_PROPERTY = "crm.root"
    }

    /**
     * Builds the url for a given domain and path.
     */
    fun buildUrl(domain: Domain, path: String): String {
        val baseUrl = serverConfiguration?.let {
            when (domain) {
                Domain.ACTIVITY -> it.activityApiUrl
                Domain.ACTIVITY_V2 -> it.activityV2ApiUrl
                Domain.CONFIGURATION -> it.configurationApiUrl
                Domain.CONSUMER -> it.consumerApiUrl
                Domain.LOCATION -> it.locationApiUrl
                Domain.OFFER -> it.offerApiUrl
                Domain.OFFER_EXT -> it.offerExtApiUrl
                Domain.AUTHORIZATION -> it.authorizationApiUrl
                Domain.ADVERTISEMENT -> it.advertisementApiUrl
            }
        }
            ?: String.format(Locale.US, urlTemplate, domain.raw, siteId)

        // The trailing separator makes resolve() append to the last base segment instead of
        // replacing it. Base ".../v1" with path "offers" would otherwise give ".../offers".
        val baseUrlWithSep = if (baseUrl.endsWith(PATH_PART_SEPARATOR)) {
            baseUrl
        } else {
            "$baseUrl$PATH_PART_SEPARATOR"
        }

        // Leading separators are dropped so the path stays relative. "/offers" would resolve
        // against the host root, losing the base path.
        val relativePath = path.trimStart(PATH_PART_SEPARATOR)
        return URI(baseUrlWithSep).resolve(relativePath).toString()
    }
}
