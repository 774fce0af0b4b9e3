/*
 * Builds AuthenticationProvider objects from an AuthenticationRepository supplied through a
 * Provider. get() and provideInstance resolve the repository on every call and construct a new
 * provider, while newAuthenticationProvider does the same from a repository the caller already
 * holds.
 */
package com.dorreria.orderandpay.sdk.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationProvider_Factory implements Factory<AuthenticationProvider> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public AuthenticationProvider_Factory(
      Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Nothing is cached here: two get() calls give two AuthenticationProvider objects, each built
  // with whatever the repository Provider returns at that moment.
  @Override
  public AuthenticationProvider get() {
    return provideInstance(repositoryProvider);
  }

  public static AuthenticationProvider_Factory create(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new AuthenticationProvider_Factory(repositoryProvider);
  }

  public static AuthenticationProvider newAuthenticationProvider(
      AuthenticationRepository repository) {
    return new AuthenticationProvider(repository);
  }

  public static AuthenticationProvider provideInstance(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new AuthenticationProvider(repositoryProvider.get());
  }
}
