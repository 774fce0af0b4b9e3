/*
 * Supplies a Moshi from NetworkModule: get calls provideInstance, which reaches providesMoshi on
 * the stored module through proxyProvidesMoshi; each call asks the module anew and nothing is
 * cached.
 */
package jp.co.ralnotra.android.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvidesMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideInstance(module);
  }

  public static NetworkModule_ProvidesMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesMoshiFactory(module);
  }

  public static Moshi provideInstance(NetworkModule module) {
    return proxyProvidesMoshi(module);
  }

  public static Moshi proxyProvidesMoshi(NetworkModule instance) {
    // A null from providesMoshi becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesMoshi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
