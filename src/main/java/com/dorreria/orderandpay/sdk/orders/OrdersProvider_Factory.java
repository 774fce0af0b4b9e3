/*
 * Creates an OrdersProvider by calling its constructor directly with an OrdersRepository from the
 * provider, without going through any module method.
 */
package com.dorreria.orderandpay.sdk.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersProvider_Factory implements Factory<OrdersProvider> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public OrdersProvider_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrdersProvider get() {
    return provideInstance(ordersRepositoryProvider);
  }

  public static OrdersProvider_Factory create(Provider<OrdersRepository> ordersRepositoryProvider) {
    return new OrdersProvider_Factory(ordersRepositoryProvider);
  }

  /**
   * Builds an OrdersProvider from a repository the caller already holds, without going through the
   * provider.
   */
  public static OrdersProvider newOrdersProvider(OrdersRepository ordersRepository) {
    return new OrdersProvider(ordersRepository);
  }

  public static OrdersProvider provideInstance(Provider<OrdersRepository> ordersRepositoryProvider) {
    // No null check is needed because a constructor call never yields null; the repository is
    // fetched again on each call.
    return new OrdersProvider(ordersRepositoryProvider.get());
  }
}
