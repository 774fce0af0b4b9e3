/*
 * Exposes the HttpLoggingInterceptor from NetworkModule.providesLoggingInterceptor() to injection.
 * The only state is the module, and get() and the static proxy both call it directly, with
 * provideInstance delegating to the proxy.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * The module is asked again on every call, so whether callers share one interceptor depends on
   * the module or on scoping outside this class.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(module.providesLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return proxyProvidesLoggingInterceptor(module);
  }

  /**
   * Rejects a null interceptor with NullPointerException, as get() does.
   */
  public static HttpLoggingInterceptor proxyProvidesLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
