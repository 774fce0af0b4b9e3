/*
 * Loads each named raw resource as an X.509 certificate into a fresh in-memory key store. That
 * store then initialises a trust manager factory of the platform's default algorithm. Names with
 * no matching resource are skipped, but the call throws if not one certificate loads.
 */
package co.braviria.sdk.network.ssl

import android.content.Context
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds the trust manager used for SSL pinning: it trusts only the certificates bundled in the
 * app's res/raw folder under the given names, not the system store.
 */
class SSLFactory(private val context: Context) {

    fun createTrustManager(certificateNames: Array<String>): X509TrustManager {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty store, which must happen before any entry can be
        // added.
        keyStore.load(null, null)
        val certificateFactory = CertificateFactory.getInstance("X.509")
        certificateNames.forEach { name ->
            val resourceId = context.resources.getIdentifier(name, "raw", context.packageName)
            // getIdentifier returns 0 for a missing resource, so such names are passed over
            // without error.
            if (resourceId > 0) {
                context.resources.openRawResource(resourceId).buffered().use {
                    keyStore.setCertificateEntry(name, certificateFactory.generateCertificate(it))
                }
            }
        }
        // Zero entries means every name was missing, so it fails here rather than building a
        // manager that trusts nothing.
        if (keyStore.size() == 0) {
            throw IllegalStateException("Unable to load SSL certificate. Please place the correct certificate(s) named ${certificateNames.joinToString()} into app project's res/raw folder.")
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        // Returns the first X509 trust manager the factory offers. If there were none, first()
        // would throw NoSuchElementException.
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    companion object {
        @JvmStatic
        fun getDefaultCertificateNames(): Array<String> = arrayOf("dorreria_ssl_1", "dorreria_ssl_2")
    }
}
