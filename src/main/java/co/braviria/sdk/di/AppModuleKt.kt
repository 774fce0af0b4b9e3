/*
 * Builds the Koin module, returned by getAppModule, that wires the SDK's HTTP client, token
 * handling, configuration and URL building. Definitions declared with single keep one shared
 * instance per container, while factory definitions build a new object on every lookup. The HTTP
 * client pulls in the shared TokenAuthenticator, and NetworkManager gets its three constructor
 * arguments resolved by type from this module.
 */
package co.braviria.sdk.di

import co.braviria.sdk.common.model.StorageHandlerFactory
import co.braviria.sdk.configuration.ConfigurationReader
import co.braviria.sdk.configuration.ConfigurationUtils
import co.braviria.sdk.configuration.SetupManager
import co.braviria.sdk.crossreference.InternalCrossReferencesManager
import co.braviria.sdk.fcm.FCMManager
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.auth.TokenAuthenticator
import co.braviria.sdk.network.auth.TokenManager
import co.braviria.sdk.network.interceptors.HeadersInterceptor
import co.braviria.sdk.network.request.UrlFactory
import co.braviria.sdk.network.ssl.SSLFactory
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

private val appModule: Module = org.koin.dsl.module {

    // TODO: use named("NAME") when declaring more than 1 definition of the same type
    single<OkHttpClient> {
        // A maxRequests of 1 lets this dispatcher run only one asynchronous call at a time, and
        // later enqueued calls wait in its queue.
        val dispatcher = Dispatcher().apply {
            maxRequests = 1
        }
        var okHttpBuilder = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .authenticator(get<TokenAuthenticator>())
            .addInterceptor(HttpLoggingInterceptor())
            .addInterceptor(HeadersInterceptor())

        // resolve the configuration reader before reading the pinning setting
        get<ConfigurationReader>()

        // With pinning off, the builder keeps the platform's default TLS setup.
        if (ConfigurationUtils.isSSLPinningEnabled()) {
            val sslFactory = SSLFactory(androidContext())
            val trustManager = sslFactory.createTrustManager(SSLFactory.getDefaultCertificateNames())
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers and a null random source leave those parts at their defaults, so
            // only certificate trust is replaced.
            sslContext.init(
                null,
                arrayOf<TrustManager>(trustManager),
                null
            )
            // The builder is reassigned so the pinned socket factory reaches the client built
            // below.
            okHttpBuilder = okHttpBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
        }

        okHttpBuilder.build()
    }

    single<TokenAuthenticator> {
        TokenAuthenticator()
    }

    single<AccessTokenUtils> {
        AccessTokenUtils(StorageHandlerFactory().getHandler())
    }

    single<NetworkManager> {
        NetworkManager(get(), get(), get())
    }

    factory<TokenManager> {
        TokenManager()
    }

    factory<SetupManager> {
        SetupManager()
    }

    single<ConfigurationReader> {
        ConfigurationReader(androidContext())
    }

    factory<UrlFactory> {
        val configurationReader = get<ConfigurationReader>()
        // A missing site id becomes an empty string, and as a factory this reads the site id and
        // cached configuration again on every lookup.
        val siteId = ConfigurationUtils.getSiteId().orEmpty()
        val configuration = configurationReader.readCachedConfiguration()
        // If the system property named by UrlFactory.ROOT_PROPERTY is set to a root R, the
        // template becomes "R/%s/v3" with one placeholder; otherwise the two-placeholder default
        // template is used.
        UrlFactory(siteId, configuration,
            System.getProperty(UrlFactory.ROOT_PROPERTY)?.let { "$it/%s/v3" } ?: "https://%s-%s.sdk-host.example/v3")
    }

    factory<FCMManager> {
        FCMManager()
    }

    factory<InternalCrossReferencesManager> {
        InternalCrossReferencesManager()
    }

}

fun getAppModule(): Module {
    return appModule
}
