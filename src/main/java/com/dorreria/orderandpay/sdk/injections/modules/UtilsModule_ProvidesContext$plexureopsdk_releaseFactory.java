/*
 * Supplies an Android Context by calling UtilsModule's no-argument provides method. get() calls
 * provideInstance, which calls the proxy method, and no value is stored here.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesContext$plexureopsdk_releaseFactory implements Factory<Context> {
  private final UtilsModule module;

  public UtilsModule_ProvidesContext$plexureopsdk_releaseFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static UtilsModule_ProvidesContext$plexureopsdk_releaseFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesContext$plexureopsdk_releaseFactory(module);
  }

  public static Context provideInstance(UtilsModule module) {
    return proxyProvidesContext$plexureopsdk_release(module);
  }

  public static Context proxyProvidesContext$plexureopsdk_release(UtilsModule instance) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // handing a null Context to dependents.
    return Preconditions.checkNotNull(instance.providesContext$plexureopsdk_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
