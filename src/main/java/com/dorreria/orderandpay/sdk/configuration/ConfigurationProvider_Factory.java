/*
 * Builds ConfigurationProvider objects from a ConfigurationRepository and an Android Context, each
 * supplied through its own Provider. get() delegates to provideInstance, while
 * newConfigurationProvider skips the Providers and takes both values directly.
 */
package com.dorreria.orderandpay.sdk.configuration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigurationProvider_Factory implements Factory<ConfigurationProvider> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public ConfigurationProvider_Factory(Provider<ConfigurationRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  // Returns a new ConfigurationProvider on every call; this factory keeps no instance.
  @Override
  public ConfigurationProvider get() {
    return provideInstance(repositoryProvider, contextProvider);
  }

  public static ConfigurationProvider_Factory create(
      Provider<ConfigurationRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ConfigurationProvider_Factory(repositoryProvider, contextProvider);
  }

  public static ConfigurationProvider newConfigurationProvider(ConfigurationRepository repository,
      Context context) {
    return new ConfigurationProvider(repository, context);
  }

  // Java evaluates arguments left to right, so the repository is resolved before the Context. If
  // the repository Provider throws, the Context Provider is never asked.
  public static ConfigurationProvider provideInstance(
      Provider<ConfigurationRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ConfigurationProvider(repositoryProvider.get(), contextProvider.get());
  }
}
