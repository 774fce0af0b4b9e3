/*
 * Supplies an OkHttpClient from NetworkModule with no inputs of its own: get, provideInstance and
 * proxyProvidesOkHttpClient chain down to providesOkHttpClient, which runs once per get call.
 */
package jp.co.ralnotra.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient provideInstance(NetworkModule module) {
    return proxyProvidesOkHttpClient(module);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance) {
    // Rejects a null client with a NullPointerException instead of passing it on to whoever
    // requested it.
    return Preconditions.checkNotNull(
        instance.providesOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
