/*
 * Dagger factory for StoresProvider: each get() builds a new instance from the repository that the
 * injected provider returns at that moment, while newStoresProvider wraps a repository the caller
 * already holds.
 */
package com.dorreria.orderandpay.sdk.stores;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoresProvider_Factory implements Factory<StoresProvider> {
  private final Provider<StoresRepository> repositoryProvider;

  public StoresProvider_Factory(Provider<StoresRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoresProvider get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * create only stores the provider; no repository is requested until get() runs provideInstance.
   */
  public static StoresProvider_Factory create(Provider<StoresRepository> repositoryProvider) {
    return new StoresProvider_Factory(repositoryProvider);
  }

  public static StoresProvider newStoresProvider(StoresRepository repository) {
    return new StoresProvider(repository);
  }

  public static StoresProvider provideInstance(
      Provider<StoresRepository> repositoryProvider) {
    return new StoresProvider(repositoryProvider.get());
  }
}
