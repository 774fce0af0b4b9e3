/*
 * Produces a ConfigurationRepository from an IRemoteConfigurationSource by calling
 * NetworkModule.providesConfigurationRepository. get() and provideInstance both resolve the source
 * from its Provider during the call and then invoke the module. The proxy method takes a source
 * that is already resolved and is the shared last step for provideInstance. A null repository from
 * the module throws NullPointerException with the fixed message, so callers can rely on a non-null
 * value.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.configuration.ConfigurationRepository;
import com.dorreria.orderandpay.sdk.configuration.sources.IRemoteConfigurationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesConfigurationRepository$plexureopsdk_releaseFactory implements Factory<ConfigurationRepository> {
  private final NetworkModule module;

  /**
   * Resolved lazily, so whatever scoping the bound source has decides whether repeated get() calls
   * see the same source.
   */
  private final Provider<IRemoteConfigurationSource> remoteConfigurationSourceProvider;

  public NetworkModule_ProvidesConfigurationRepository$plexureopsdk_releaseFactory(
      NetworkModule module,
      Provider<IRemoteConfigurationSource> remoteConfigurationSourceProvider) {
    this.module = module;
    this.remoteConfigurationSourceProvider = remoteConfigurationSourceProvider;
  }

  /**
   * Exceptions thrown while resolving the source or inside the module propagate unchanged, and
   * only a null return is turned into NullPointerException.
   */
  @Override
  public ConfigurationRepository get() {
    return Preconditions.checkNotNull(
        module.providesConfigurationRepository$plexureopsdk_release(remoteConfigurationSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creating the factory has no side effects, because neither the module nor the provider is
   * touched until a value is requested.
   */
  public static NetworkModule_ProvidesConfigurationRepository$plexureopsdk_releaseFactory create(
      NetworkModule module,
      Provider<IRemoteConfigurationSource> remoteConfigurationSourceProvider) {
    return new NetworkModule_ProvidesConfigurationRepository$plexureopsdk_releaseFactory(module, remoteConfigurationSourceProvider);
  }

  public static ConfigurationRepository provideInstance(
      NetworkModule module,
      Provider<IRemoteConfigurationSource> remoteConfigurationSourceProvider) {
    return proxyProvidesConfigurationRepository$plexureopsdk_release(module, remoteConfigurationSourceProvider.get());
  }

  public static ConfigurationRepository proxyProvidesConfigurationRepository$plexureopsdk_release(
      NetworkModule instance, IRemoteConfigurationSource remoteConfigurationSource) {
    return Preconditions.checkNotNull(
        instance.providesConfigurationRepository$plexureopsdk_release(remoteConfigurationSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
