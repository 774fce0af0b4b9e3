/*
 * Supplies an OrdersProvider by resolving an OrdersRepository from its Provider and passing it to
 * NetworkModule.providesOrdersProvider. get() does this on each injection request. provideInstance
 * and the static proxy give a factory-free route to the same module call. Every route rejects a
 * null result with NullPointerException carrying the fixed message.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.orders.OrdersProvider;
import com.dorreria.orderandpay.sdk.orders.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesOrdersProvider$plexureopsdk_releaseFactory implements Factory<OrdersProvider> {
  private final NetworkModule module;

  /**
   * Resolved once per call and never cached here, so repeated get() calls each reach this
   * provider.
   */
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public NetworkModule_ProvidesOrdersProvider$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.module = module;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrdersProvider get() {
    return Preconditions.checkNotNull(
        module.providesOrdersProvider$plexureopsdk_release(ordersRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesOrdersProvider$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<OrdersRepository> ordersRepositoryProvider) {
    return new NetworkModule_ProvidesOrdersProvider$plexureopsdk_releaseFactory(module, ordersRepositoryProvider);
  }

  public static OrdersProvider provideInstance(
      NetworkModule module, Provider<OrdersRepository> ordersRepositoryProvider) {
    return proxyProvidesOrdersProvider$plexureopsdk_release(module, ordersRepositoryProvider.get());
  }

  /**
   * The common last step for provideInstance, and its caller must supply an already resolved
   * repository.
   */
  public static OrdersProvider proxyProvidesOrdersProvider$plexureopsdk_release(NetworkModule instance,
      OrdersRepository ordersRepository) {
    return Preconditions.checkNotNull(
        instance.providesOrdersProvider$plexureopsdk_release(ordersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
