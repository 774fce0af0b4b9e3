/*
 * Assembles an OkHttpClient by resolving a CertificatePinner, an HttpLoggingInterceptor and an
 * Interceptor from three providers. All three are passed to NetworkModule.providesOkHttpClient.
 * get() and provideInstance resolve the providers on every call, while the static proxy method
 * accepts the three objects ready made. Each path checks that the module returned a client and
 * throws NullPointerException with the fixed message if not.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClient$plexureopsdk_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Bound to the plain Interceptor type, the same type NetworkModule_ProvidesHeadersFactory
   * produces, while the logging interceptor has its own narrower type.
   */
  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvidesOkHttpClient$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the pinner is resolved first, then the logging
   * interceptor, then the plain interceptor. An exception from one provider means the later
   * providers are not asked and the module is not called.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.providesOkHttpClient$plexureopsdk_release(certificatePinnerProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the four arguments as given and queries no provider until a client is requested.
   */
  public static NetworkModule_ProvidesOkHttpClient$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<CertificatePinner> certificatePinnerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClient$plexureopsdk_releaseFactory(module, certificatePinnerProvider, loggingInterceptorProvider, interceptorProvider);
  }

  /**
   * Uses the same left-to-right order of provider lookups as get() before handing the results to
   * the proxy.
   */
  public static OkHttpClient provideInstance(
      NetworkModule module, Provider<CertificatePinner> certificatePinnerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return proxyProvidesOkHttpClient$plexureopsdk_release(module, certificatePinnerProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient proxyProvidesOkHttpClient$plexureopsdk_release(NetworkModule instance,
      CertificatePinner certificatePinner, HttpLoggingInterceptor loggingInterceptor,
      Interceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpClient$plexureopsdk_release(certificatePinner, loggingInterceptor, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
