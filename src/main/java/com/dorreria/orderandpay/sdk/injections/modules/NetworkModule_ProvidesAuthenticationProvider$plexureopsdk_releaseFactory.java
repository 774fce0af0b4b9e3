/*
 * Supplies an AuthenticationProvider to injection by taking an AuthenticationRepository from its
 * Provider and passing it to NetworkModule.providesAuthenticationProvider. get() serves injection
 * through Dagger's Factory interface. The static methods build the factory, or make the same
 * object without one. Every path ends in Preconditions.checkNotNull, so a null from the module
 * throws NullPointerException with the fixed message at once, and no consumer receives null.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.authentication.AuthenticationProvider;
import com.dorreria.orderandpay.sdk.authentication.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAuthenticationProvider$plexureopsdk_releaseFactory implements Factory<AuthenticationProvider> {
  private final NetworkModule module;

  /**
   * Queried again on every get(), and this class keeps nothing cached between calls.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public NetworkModule_ProvidesAuthenticationProvider$plexureopsdk_releaseFactory(
      NetworkModule module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthenticationProvider get() {
    return Preconditions.checkNotNull(
        module.providesAuthenticationProvider$plexureopsdk_release(authenticationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesAuthenticationProvider$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new NetworkModule_ProvidesAuthenticationProvider$plexureopsdk_releaseFactory(module, authenticationRepositoryProvider);
  }

  /**
   * Resolves the repository through the given provider, then delegates, so it yields what get()
   * would for the same module and provider.
   */
  public static AuthenticationProvider provideInstance(
      NetworkModule module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return proxyProvidesAuthenticationProvider$plexureopsdk_release(module, authenticationRepositoryProvider.get());
  }

  /**
   * Takes a repository that is already resolved, so no Provider lookup happens here.
   */
  public static AuthenticationProvider proxyProvidesAuthenticationProvider$plexureopsdk_release(
      NetworkModule instance, AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNull(
        instance.providesAuthenticationProvider$plexureopsdk_release(authenticationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
