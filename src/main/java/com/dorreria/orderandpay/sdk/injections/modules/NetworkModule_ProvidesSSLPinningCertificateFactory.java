/*
 * Supplies an OkHttp CertificatePinner from NetworkModule.providesSSLPinningCertificate, which
 * takes no dependencies, so this factory holds only the module. get() calls provideInstance, which
 * calls the proxy method.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class NetworkModule_ProvidesSSLPinningCertificateFactory implements Factory<CertificatePinner> {
  private final NetworkModule module;

  public NetworkModule_ProvidesSSLPinningCertificateFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return provideInstance(module);
  }

  public static NetworkModule_ProvidesSSLPinningCertificateFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesSSLPinningCertificateFactory(module);
  }

  public static CertificatePinner provideInstance(NetworkModule module) {
    return proxyProvidesSSLPinningCertificate(module);
  }

  public static CertificatePinner proxyProvidesSSLPinningCertificate(NetworkModule instance) {
    // A null pinner from the module is turned into a NullPointerException here rather than being
    // handed on.
    return Preconditions.checkNotNull(instance.providesSSLPinningCertificate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
