/*
 * Creates an OrdersRepository from an IRemoteOrdersSource by calling
 * NetworkModule.providesOrdersRepository. The source is resolved from remoteOrdersSourceProvider
 * inside get() and provideInstance. So the source binding is exercised only when a repository is
 * needed. The proxy method accepts a resolved source directly. A null repository from the module
 * throws NullPointerException with the fixed message.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.orders.OrdersRepository;
import com.dorreria.orderandpay.sdk.orders.sources.IRemoteOrdersSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesOrdersRepository$plexureopsdk_releaseFactory implements Factory<OrdersRepository> {
  private final NetworkModule module;

  private final Provider<IRemoteOrdersSource> remoteOrdersSourceProvider;

  public NetworkModule_ProvidesOrdersRepository$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<IRemoteOrdersSource> remoteOrdersSourceProvider) {
    this.module = module;
    this.remoteOrdersSourceProvider = remoteOrdersSourceProvider;
  }

  /**
   * Errors from resolving the source propagate before the module is called, and a null from the
   * module fails in checkNotNull.
   */
  @Override
  public OrdersRepository get() {
    return Preconditions.checkNotNull(
        module.providesOrdersRepository$plexureopsdk_release(remoteOrdersSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No lookups happen here, so create can run before the source binding is ready to resolve.
   */
  public static NetworkModule_ProvidesOrdersRepository$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<IRemoteOrdersSource> remoteOrdersSourceProvider) {
    return new NetworkModule_ProvidesOrdersRepository$plexureopsdk_releaseFactory(module, remoteOrdersSourceProvider);
  }

  public static OrdersRepository provideInstance(
      NetworkModule module, Provider<IRemoteOrdersSource> remoteOrdersSourceProvider) {
    return proxyProvidesOrdersRepository$plexureopsdk_release(module, remoteOrdersSourceProvider.get());
  }

  public static OrdersRepository proxyProvidesOrdersRepository$plexureopsdk_release(
      NetworkModule instance, IRemoteOrdersSource remoteOrdersSource) {
    return Preconditions.checkNotNull(
        instance.providesOrdersRepository$plexureopsdk_release(remoteOrdersSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
