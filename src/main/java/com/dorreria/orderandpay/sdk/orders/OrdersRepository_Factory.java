/*
 * Creates an OrdersRepository by calling its constructor with an IRemoteOrdersSource, which in
 * this package comes from the Retrofit-based remote orders source factory. Its output feeds
 * OrdersProvider_Factory, which completes the chain from Retrofit to source to repository to
 * provider.
 */
package com.dorreria.orderandpay.sdk.orders;

import com.dorreria.orderandpay.sdk.orders.sources.IRemoteOrdersSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<IRemoteOrdersSource> remoteOrdersSourceProvider;

  public OrdersRepository_Factory(Provider<IRemoteOrdersSource> remoteOrdersSourceProvider) {
    this.remoteOrdersSourceProvider = remoteOrdersSourceProvider;
  }

  @Override
  public OrdersRepository get() {
    return provideInstance(remoteOrdersSourceProvider);
  }

  public static OrdersRepository_Factory create(
      Provider<IRemoteOrdersSource> remoteOrdersSourceProvider) {
    return new OrdersRepository_Factory(remoteOrdersSourceProvider);
  }

  /**
   * Lets callers that already hold a source build a repository without a Provider.
   */
  public static OrdersRepository newOrdersRepository(IRemoteOrdersSource remoteOrdersSource) {
    return new OrdersRepository(remoteOrdersSource);
  }

  public static OrdersRepository provideInstance(
      Provider<IRemoteOrdersSource> remoteOrdersSourceProvider) {
    // The source is taken from its provider on every call, so each get() gives a new repository.
    return new OrdersRepository(remoteOrdersSourceProvider.get());
  }
}
