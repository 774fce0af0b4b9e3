/*
 * Builds the networking graph for Dagger: one OkHttp client, one Retrofit instance on the given
 * base URL, and for each of orders, authentication, configuration, stores and feedback a chain of
 * Retrofit source, repository and provider. The client passes each call through a retry
 * interceptor and a header interceptor, then either logs full traffic on debuggable builds or pins
 * certificates on others. The singleton Retrofit shares that client, so all sources get the same
 * headers, timeouts and pinning. The constructor's context is read when the client is built,
 * inside the header interceptor and by the configuration types.
 */
package com.dorreria.orderandpay.sdk.injections.modules

import android.content.Context
import com.dorreria.orderandpay.R
import com.dorreria.orderandpay.sdk.authentication.AuthenticationProvider
import com.dorreria.orderandpay.sdk.authentication.AuthenticationRepository
import com.dorreria.orderandpay.sdk.authentication.sources.IRemoteAuthenticationSource
import com.dorreria.orderandpay.sdk.commons.remote.RetryPolicyInterceptor
import com.dorreria.orderandpay.sdk.configuration.ConfigurationProvider
import com.dorreria.orderandpay.sdk.configuration.ConfigurationRepository
import com.dorreria.orderandpay.sdk.configuration.sources.IRemoteConfigurationSource
import com.dorreria.orderandpay.sdk.feedback.FeedbackProvider
import com.dorreria.orderandpay.sdk.feedback.FeedbackRepository
import com.dorreria.orderandpay.sdk.feedback.sources.IRemoteFeedbackSource
import com.dorreria.orderandpay.sdk.orders.OrdersProvider
import com.dorreria.orderandpay.sdk.orders.OrdersRepository
import com.dorreria.orderandpay.sdk.orders.sources.IRemoteOrdersSource
import com.dorreria.orderandpay.sdk.stores.StoresProvider
import com.dorreria.orderandpay.sdk.stores.StoresRepository
import com.dorreria.orderandpay.sdk.stores.sources.IRemoteStoresSource
import com.dorreria.orderandpay.sdk.utils.AppUtils
import com.dorreria.orderandpay.sdk.utils.NullOnEmptyConverterFactory
import com.dorreria.orderandpay.sdk.utils.Utils
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule(private val baseUrl: String, private val context: Context) {

    /**
     * Not scoped, but in this module only the singleton Retrofit consumes it, so within one
     * component it is built once.
     */
    @Provides
    @JvmName("providesOkHttpClient\$plexureopsdk_release")
    internal fun providesOkHttpClient(certificatePinner: CertificatePinner,
                                      loggingInterceptor: HttpLoggingInterceptor,
                                      headers: Interceptor): OkHttpClient {
        // Application interceptors run in the order added: the retry interceptor sees each call
        // first and wraps the header interceptor, so headers are added beneath it. Each timeout is
        // 60 seconds.
        val builder = OkHttpClient.Builder()
                .addInterceptor(RetryPolicyInterceptor.create())
                .addInterceptor(headers)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
        // Logging and pinning are exclusive: a debuggable build logs traffic but skips pinning,
        // any other build pins and logs nothing. The logger is added after the header interceptor,
        // so logged requests already carry the added headers.
        if (Utils.isDebuggable(context)) {
            // this will print http request logs
            builder.addInterceptor(loggingInterceptor)
        } else {
            // Connections to hosts matching the pattern fail unless a certificate in the served
            // chain matches one of the pins; other hosts are not checked.
            builder.certificatePinner(certificatePinner)
        }
        return builder.build()
    }

    @Provides
    fun providesSSLPinningCertificate(): CertificatePinner {
        // Six SHA-256 public key pins for one pattern; a match on any single one is enough, so
        // connections keep working while any listed key is in the chain. OkHttp's single * matches
        // exactly one subdomain label, not the bare domain or deeper names.
        return CertificatePinner.Builder()
                .add("*.api-host.example", "sha256/klO23nT2ehFDXCfx3eHTDRESMz3asj1muO+4aIdjiuY=")
                .add("*.api-host.example", "sha256/SXJvusJ/jPM/lWnzxqCbo6zgILjTvVe2NyHCDASli5I=")
                .add("*.api-host.example", "sha256/grX4Ta9HpZx6tSHkmCrvpApTQGo67CYDnvprLg5yRME=")
                .add("*.api-host.example", "sha256/1RdRv9BWtt286K5vy0ivsBmyzaE4LWtAqqdOYJJpo1E=")
                .add("*.api-host.example", "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=")
                .add("*.api-host.example", "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=")
                .build()
    }

    @Provides
    fun providesLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BODY logs request and response lines, headers and bodies, including any Authorization
        // header value.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    /**
     * Builds a TLS socket factory whose trust is limited to the two bundled CA certificates,
     * without the system trust store. A failure to read a resource or parse a certificate
     * propagates as an exception.
     */
    fun getSSLSocketFactory(context: Context): SSLSocketFactory? {
        val sslContext = SSLContext.getInstance("TLS")
        val certificateFactory = CertificateFactory.getInstance("X.509")

        val is1: InputStream = context.resources.openRawResource(R.raw.my_cert)
        // use closes each stream even if parsing throws.
        val caCertificate: Certificate = is1.use { certificateFactory.generateCertificate(it) }
        val is2: InputStream = context.resources.openRawResource(R.raw.my_cert_2)
        val caCertificate2: Certificate = is2.use { certificateFactory.generateCertificate(it) }

        val keyStoreType2 = "BKS"
        val keyStore: KeyStore = KeyStore.getInstance(keyStoreType2)
        // Loading with null creates an empty store; setting entries on an unloaded KeyStore
        // throws.
        keyStore.load(null, null)
        // Both certificates stay trusted side by side under distinct aliases; reusing one alias
        // would overwrite the first.
        keyStore.setCertificateEntry("oldCert", caCertificate)
        keyStore.setCertificateEntry("newCert", caCertificate2)

        val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm())
        // The resulting trust managers accept only chains ending at one of the two entries.
        trustManagerFactory.init(keyStore)

        // Null key managers mean no client certificate is presented; a null random uses the
        // default source.
        sslContext.init(null, trustManagerFactory.trustManagers, null)

        return sslContext.socketFactory
    }

    @Provides
    fun providesHeaders(): Interceptor {
        // Runs on every request through the client, copying it with six headers appended before
        // passing it on.
        return object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                // addHeader appends rather than replaces, so a request that already carries one of
                // these names ends up with two values.
                val request: Request.Builder = original.newBuilder()

                // Sends the bare language code of the default locale at call time, e.g. "fr" for a
                // French locale, not a full tag like fr-FR.
                request.addHeader(HeaderKey.AcceptLanguage.raw,
                        if (Locale.getDefault().language != null) Locale.getDefault().language else "en")
                request.addHeader(HeaderKey.AppVersion.raw, AppUtils.appVersion())
                request.addHeader(HeaderKey.Platform.raw, "android")
                request.addHeader(HeaderKey.PlatformVersion.raw, AppUtils.OSInfo())
                request.addHeader(HeaderKey.AppBundleId.raw, AppUtils.appId(context))
                // The SDK version is a fixed literal, independent of the host app's version sent
                // above.
                request.addHeader(HeaderKey.SDKVersion.raw, "3.2.0")
                return chain.proceed(request.build())
            }
        }
    }

    /**
     * One Retrofit per component, shared by all five remote sources.
     */
    @Singleton
    @Provides
    @JvmName("providesRetrofit\$plexureopsdk_release")
    internal fun providesRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit consults converter factories in registration order, so
        // NullOnEmptyConverterFactory gets the first chance at each body before Gson. The Rx
        // adapter has no scheduler, so calls run on the subscribing thread. baseUrl throws unless
        // the string is a valid HTTP URL whose path ends in a slash.
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    // MARK:- ORDERS.
    @Singleton
    @Provides
    @JvmName("providesRemoteOrdersSource\$plexureopsdk_release")
    internal fun providesRemoteOrdersSource(retrofit: Retrofit): IRemoteOrdersSource {
        // retrofit.create builds a dynamic proxy that turns each annotated interface method into
        // an HTTP call.
        return retrofit.create(IRemoteOrdersSource::class.java)
    }

    @Singleton
    @Provides
    @JvmName("providesOrdersRepository\$plexureopsdk_release")
    internal fun providesOrdersRepository(ordersRemoteSource: IRemoteOrdersSource): OrdersRepository {
        // Each domain follows the same chain: singleton source into singleton repository into
        // singleton provider, so all consumers share one provider per component.
        return OrdersRepository(ordersRemoteSource)
    }

    @Singleton
    @Provides
    @JvmName("providesOrdersProvider\$plexureopsdk_release")
    internal fun providesOrdersProvider(ordersRepository: OrdersRepository): OrdersProvider {
        return OrdersProvider(ordersRepository)
    }

    // MARK:- AUTHENTICATION.
    @Singleton
    @Provides
    @JvmName("providesRemoteAuthenticationSource\$plexureopsdk_release")
    internal fun providesRemoteAuthenticationSource(retrofit: Retrofit): IRemoteAuthenticationSource {
        return retrofit.create(IRemoteAuthenticationSource::class.java)
    }

    @Singleton
    @Provides
    @JvmName("providesAuthenticationRepository\$plexureopsdk_release")
    internal fun providesAuthenticationRepository(
            remoteAuthenticationSource: IRemoteAuthenticationSource): AuthenticationRepository {
        return AuthenticationRepository(remoteAuthenticationSource)
    }

    @Singleton
    @Provides
    @JvmName("providesAuthenticationProvider\$plexureopsdk_release")
    internal fun providesAuthenticationProvider(authenticationRepository: AuthenticationRepository): AuthenticationProvider {
        return AuthenticationProvider(authenticationRepository)
    }

    // MARK:- CONFIGURATIONS.
    @Singleton
    @Provides
    @JvmName("providesRemoteConfigurationsSource\$plexureopsdk_release")
    internal fun providesRemoteConfigurationsSource(retrofit: Retrofit): IRemoteConfigurationSource {
        return retrofit.create(IRemoteConfigurationSource::class.java)
    }

    @Singleton
    @Provides
    @JvmName("providesConfigurationRepository\$plexureopsdk_release")
    internal fun providesConfigurationRepository(configurationsRemoteSource: IRemoteConfigurationSource): ConfigurationRepository {
        // Unlike the other repositories, this one also receives the module's context.
        return ConfigurationRepository(configurationsRemoteSource, context)
    }

    @Singleton
    @Provides
    @JvmName("providesConfigurationProvider\$plexureopsdk_release")
    internal fun providesConfigurationProvider(configurationRepository: ConfigurationRepository): ConfigurationProvider {
        // The provider also gets the context alongside its repository.
        return ConfigurationProvider(configurationRepository, context)
    }

    // MARK:- STORES.
    @Singleton
    @Provides
    @JvmName("providesRemoteStoreSource\$plexureopsdk_release")
    internal fun providesRemoteStoreSource(retrofit: Retrofit): IRemoteStoresSource {
        return retrofit.create(IRemoteStoresSource::class.java)
    }

    @Singleton
    @Provides
    @JvmName("providesStoresRepository\$plexureopsdk_release")
    internal fun providesStoresRepository(storeRemotekSource: IRemoteStoresSource): StoresRepository {
        return StoresRepository(storeRemotekSource)
    }

    @Singleton
    @Provides
    @JvmName("providesStoresProvider\$plexureopsdk_release")
    internal fun providesStoresProvider(storesRepository: StoresRepository): StoresProvider {
        return StoresProvider(storesRepository)
    }

    // MARK:- FEEDBACK.
    @Singleton
    @Provides
    @JvmName("providesRemoteFeedBackSource\$plexureopsdk_release")
    internal fun providesRemoteFeedBackSource(retrofit: Retrofit): IRemoteFeedbackSource {
        return retrofit.create(IRemoteFeedbackSource::class.java)
    }

    @Singleton
    @Provides
    @JvmName("providesFeedbackRepository\$plexureopsdk_release")
    internal fun providesFeedbackRepository(remoteFeedbackSource: IRemoteFeedbackSource): FeedbackRepository {
        return FeedbackRepository(remoteFeedbackSource)
    }

    @Singleton
    @Provides
    @JvmName("providesFeedbackProvider\$plexureopsdk_release")
    internal fun providesFeedbackProvider(feedbackRepository: FeedbackRepository): FeedbackProvider {
        return FeedbackProvider(feedbackRepository)
    }

    /**
     * Wire names of the headers; HTTP header names are case-insensitive, so the mixed casing here
     * does not affect matching.
     */
    enum class HeaderKey(val raw: String) {
        /**
         * Not set by the header interceptor; calls such as the feedback submit pass it per
         * request.
         */
        Authorization("authorization"),
        AcceptLanguage("Accept-Language"),
        AppVersion("x-mop-app-version"),
        Platform("x-mop-platform"),
        PlatformVersion("x-mop-platform-version"),
        AppBundleId("x-mop-bundle-id"),
        SDKVersion("x-mop-sdk-version"),
    }
}
