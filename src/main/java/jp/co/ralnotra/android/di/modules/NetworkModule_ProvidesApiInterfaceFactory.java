/*
 * Builds the ApiInterface from a Retrofit instance: get hands the stored module and provider to
 * provideInstance, which pulls a Retrofit from the provider and passes it to the module's
 * providesApiInterface. Nothing is cached here, so every get asks the provider and the module
 * again.
 */
package jp.co.ralnotra.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.ralnotra.android.network.mop.ApiInterface;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesApiInterfaceFactory implements Factory<ApiInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesApiInterfaceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetworkModule_ProvidesApiInterfaceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiInterface provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched at call time, not at construction, so the provider is only invoked
    // when an ApiInterface is actually requested.
    return proxyProvidesApiInterface(module, retrofitProvider.get());
  }

  public static ApiInterface proxyProvidesApiInterface(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesApiInterface(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
