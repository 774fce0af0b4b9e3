/*
 * Exposes the Interceptor from NetworkModule.providesHeaders() to injection. It needs no other
 * dependency, so get() and proxyProvidesHeaders each make one direct module call, and
 * provideInstance delegates to the proxy.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesHeadersFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHeadersFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Runs the module method on every call and throws NullPointerException with the fixed message if
   * it returns null.
   */
  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(module.providesHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesHeadersFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHeadersFactory(module);
  }

  public static Interceptor provideInstance(NetworkModule module) {
    return proxyProvidesHeaders(module);
  }

  public static Interceptor proxyProvidesHeaders(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
