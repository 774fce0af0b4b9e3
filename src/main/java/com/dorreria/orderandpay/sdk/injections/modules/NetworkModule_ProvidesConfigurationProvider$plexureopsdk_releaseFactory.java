/*
 * Turns a ConfigurationRepository into a ConfigurationProvider through
 * NetworkModule.providesConfigurationProvider. An injector holds an instance made by create and
 * calls get(). Each call asks configurationRepositoryProvider for a repository and hands it to the
 * module. provideInstance does the same through the static proxy, and the proxy accepts an already
 * resolved repository. The module result is checked for null on every path, and a null throws
 * NullPointerException with the fixed message.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.configuration.ConfigurationProvider;
import com.dorreria.orderandpay.sdk.configuration.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesConfigurationProvider$plexureopsdk_releaseFactory implements Factory<ConfigurationProvider> {
  private final NetworkModule module;

  /**
   * Not read in the constructor, so the factory can be built before the repository binding is
   * ready to resolve.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public NetworkModule_ProvidesConfigurationProvider$plexureopsdk_releaseFactory(
      NetworkModule module, Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Makes one module call per invocation, with no memoising at this level, so any reuse of
   * instances is up to the module or a wrapping provider.
   */
  @Override
  public ConfigurationProvider get() {
    return Preconditions.checkNotNull(
        module.providesConfigurationProvider$plexureopsdk_release(configurationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesConfigurationProvider$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new NetworkModule_ProvidesConfigurationProvider$plexureopsdk_releaseFactory(module, configurationRepositoryProvider);
  }

  public static ConfigurationProvider provideInstance(
      NetworkModule module, Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return proxyProvidesConfigurationProvider$plexureopsdk_release(module, configurationRepositoryProvider.get());
  }

  /**
   * A direct entry point for callers that already have a repository, and it applies the same null
   * check as get().
   */
  public static ConfigurationProvider proxyProvidesConfigurationProvider$plexureopsdk_release(
      NetworkModule instance, ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNull(
        instance.providesConfigurationProvider$plexureopsdk_release(configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
