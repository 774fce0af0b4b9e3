/*
 * Builds AuthenticationRepository objects around an IRemoteAuthenticationSource. get() delegates
 * to provideInstance, which asks the source Provider once and constructs a fresh repository;
 * newAuthenticationRepository takes a source the caller has already resolved.
 */
package com.dorreria.orderandpay.sdk.authentication;

import com.dorreria.orderandpay.sdk.authentication.sources.IRemoteAuthenticationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<IRemoteAuthenticationSource> sourceProvider;

  public AuthenticationRepository_Factory(Provider<IRemoteAuthenticationSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  // Nothing is cached: each call makes a new repository, and whether its source is shared depends
  // only on what sourceProvider returns.
  @Override
  public AuthenticationRepository get() {
    return provideInstance(sourceProvider);
  }

  public static AuthenticationRepository_Factory create(
      Provider<IRemoteAuthenticationSource> sourceProvider) {
    return new AuthenticationRepository_Factory(sourceProvider);
  }

  public static AuthenticationRepository newAuthenticationRepository(
      IRemoteAuthenticationSource source) {
    return new AuthenticationRepository(source);
  }

  // If sourceProvider.get() throws, no repository is built and the exception reaches the caller.
  public static AuthenticationRepository provideInstance(
      Provider<IRemoteAuthenticationSource> sourceProvider) {
    return new AuthenticationRepository(sourceProvider.get());
  }
}
