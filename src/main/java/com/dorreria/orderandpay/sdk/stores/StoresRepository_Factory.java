/*
 * Dagger factory for StoresRepository: each get() builds a new repository around the
 * IRemoteStoresSource that the injected provider returns at that moment, and newStoresRepository
 * wraps a source the caller already holds.
 */
package com.dorreria.orderandpay.sdk.stores;

import com.dorreria.orderandpay.sdk.stores.sources.IRemoteStoresSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoresRepository_Factory implements Factory<StoresRepository> {
  private final Provider<IRemoteStoresSource> sourceProvider;

  public StoresRepository_Factory(Provider<IRemoteStoresSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StoresRepository get() {
    return provideInstance(sourceProvider);
  }

  /**
   * create only stores the provider; no source is requested until get() calls provideInstance.
   */
  public static StoresRepository_Factory create(Provider<IRemoteStoresSource> sourceProvider) {
    return new StoresRepository_Factory(sourceProvider);
  }

  public static StoresRepository newStoresRepository(IRemoteStoresSource source) {
    return new StoresRepository(source);
  }

  public static StoresRepository provideInstance(
      Provider<IRemoteStoresSource> sourceProvider) {
    return new StoresRepository(sourceProvider.get());
  }
}
