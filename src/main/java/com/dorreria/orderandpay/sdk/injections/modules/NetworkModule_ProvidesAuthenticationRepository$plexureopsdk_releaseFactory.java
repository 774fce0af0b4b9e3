/*
 * Builds an AuthenticationRepository from an IRemoteAuthenticationSource by calling
 * NetworkModule.providesAuthenticationRepository. The source is pulled from its Provider inside
 * get() and provideInstance at the moment of each request. So the order of construction follows
 * the order of calls, not the order in which factories are created. The static proxy method skips
 * the Provider and takes a ready source. A null repository from the module throws
 * NullPointerException with the fixed message and never reaches callers.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.authentication.AuthenticationRepository;
import com.dorreria.orderandpay.sdk.authentication.sources.IRemoteAuthenticationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAuthenticationRepository$plexureopsdk_releaseFactory implements Factory<AuthenticationRepository> {
  private final NetworkModule module;

  private final Provider<IRemoteAuthenticationSource> remoteAuthenticationSourceProvider;

  public NetworkModule_ProvidesAuthenticationRepository$plexureopsdk_releaseFactory(
      NetworkModule module,
      Provider<IRemoteAuthenticationSource> remoteAuthenticationSourceProvider) {
    this.module = module;
    this.remoteAuthenticationSourceProvider = remoteAuthenticationSourceProvider;
  }

  /**
   * The argument remoteAuthenticationSourceProvider.get() runs before the module method, so a
   * failure while resolving the source surfaces here before any repository is built.
   */
  @Override
  public AuthenticationRepository get() {
    return Preconditions.checkNotNull(
        module.providesAuthenticationRepository$plexureopsdk_release(remoteAuthenticationSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments, and nothing is resolved until get() or provideInstance is called.
   */
  public static NetworkModule_ProvidesAuthenticationRepository$plexureopsdk_releaseFactory create(
      NetworkModule module,
      Provider<IRemoteAuthenticationSource> remoteAuthenticationSourceProvider) {
    return new NetworkModule_ProvidesAuthenticationRepository$plexureopsdk_releaseFactory(module, remoteAuthenticationSourceProvider);
  }

  public static AuthenticationRepository provideInstance(
      NetworkModule module,
      Provider<IRemoteAuthenticationSource> remoteAuthenticationSourceProvider) {
    return proxyProvidesAuthenticationRepository$plexureopsdk_release(module, remoteAuthenticationSourceProvider.get());
  }

  public static AuthenticationRepository proxyProvidesAuthenticationRepository$plexureopsdk_release(
      NetworkModule instance,
      IRemoteAuthenticationSource remoteAuthenticationSource) {
    return Preconditions.checkNotNull(
        instance.providesAuthenticationRepository$plexureopsdk_release(remoteAuthenticationSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
