/*
 * Builds ConfigurationRepository objects from an IRemoteConfigurationSource and an Android
 * Context. The factory keeps only the two Providers. get() and provideInstance resolve both on
 * each call and construct a new repository, while newConfigurationRepository accepts values
 * already resolved.
 */
package com.dorreria.orderandpay.sdk.configuration;

import android.content.Context;

import com.dorreria.orderandpay.sdk.configuration.sources.IRemoteConfigurationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigurationRepository_Factory implements Factory<ConfigurationRepository> {
  private final Provider<IRemoteConfigurationSource> sourceProvider;

  private final Provider<Context> contextProvider;

  // Both Providers are stored without null checks; a null one shows up as a NullPointerException
  // at the first get().
  public ConfigurationRepository_Factory(Provider<IRemoteConfigurationSource> sourceProvider,
      Provider<Context> contextProvider) {
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationRepository get() {
    return provideInstance(sourceProvider, contextProvider);
  }

  public static ConfigurationRepository_Factory create(
      Provider<IRemoteConfigurationSource> sourceProvider, Provider<Context> contextProvider) {
    return new ConfigurationRepository_Factory(sourceProvider, contextProvider);
  }

  public static ConfigurationRepository newConfigurationRepository(
      IRemoteConfigurationSource source, Context context) {
    return new ConfigurationRepository(source, context);
  }

  // Following Java's left-to-right argument order, the source is resolved before the Context. Two
  // calls yield two distinct repositories.
  public static ConfigurationRepository provideInstance(
      Provider<IRemoteConfigurationSource> sourceProvider, Provider<Context> contextProvider) {
    return new ConfigurationRepository(sourceProvider.get(), contextProvider.get());
  }
}
