/*
 * Assembles and holds the object graph that fills a DorreriaOrderPay. The Builder collects a
 * NetworkModule and a UtilsModule, build() insists on both, and the constructor runs initialize,
 * which links factories into chains without creating anything yet. An OkHttpClient built from a
 * pinning certificate, a logging interceptor and headers feeds Retrofit, Retrofit feeds five
 * remote sources, and each source feeds a repository, which feeds a provider. ResourcesUtil comes
 * from UtilsModule alone. inject then resolves the five providers and ResourcesUtil and writes
 * them into the target, which is when objects first get built.
 */
package com.dorreria.orderandpay.sdk.injections.component;

import com.dorreria.orderandpay.sdk.DorreriaOrderPay;
import com.dorreria.orderandpay.sdk.DorreriaOrderPay_MembersInjector;
import com.dorreria.orderandpay.sdk.authentication.AuthenticationProvider;
import com.dorreria.orderandpay.sdk.configuration.ConfigurationProvider;
import com.dorreria.orderandpay.sdk.feedback.FeedbackProvider;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesAuthenticationProvider$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesAuthenticationRepository$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesConfigurationProvider$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesConfigurationRepository$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesFeedbackProvider$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesFeedbackRepository$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesHeadersFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesOkHttpClient$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesOrdersProvider$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesOrdersRepository$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesRemoteAuthenticationSource$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesRemoteConfigurationsSource$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesRemoteFeedBackSource$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesRemoteOrdersSource$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesRemoteStoreSource$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesRetrofit$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesSSLPinningCertificateFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesStoresProvider$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule_ProvidesStoresRepository$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.injections.modules.UtilsModule;
import com.dorreria.orderandpay.sdk.injections.modules.UtilsModule_ProvidesResourcesProvider$plexureopsdk_releaseFactory;
import com.dorreria.orderandpay.sdk.orders.OrdersProvider;
import com.dorreria.orderandpay.sdk.stores.StoresProvider;
import com.dorreria.orderandpay.sdk.utils.ResourcesUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for DorreriaOrderPay. Every binding is wrapped in DoubleCheck, so each is created at
 * most once per component instance and then reused. Two components give two separate graphs, each
 * with its own Retrofit and providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDorreriaOrderPayComponent implements DorreriaOrderPayComponent {
  // Raw types match the unchecked casts in initialize. Only the bindings injected into
  // DorreriaOrderPay carry a type argument.
  private Provider providesRetrofit$plexureopsdk_releaseProvider;

  // From here on the fields come in threes per feature (remote source, repository, provider) for
  // stores, configuration, authentication, orders and feedback. Each link is built from the one
  // before it, and every source is built from the Retrofit binding above.
  private Provider providesRemoteStoreSource$plexureopsdk_releaseProvider;

  private Provider providesStoresRepository$plexureopsdk_releaseProvider;

  private Provider<StoresProvider> providesStoresProvider$plexureopsdk_releaseProvider;

  private Provider providesRemoteConfigurationsSource$plexureopsdk_releaseProvider;

  private Provider providesConfigurationRepository$plexureopsdk_releaseProvider;

  private Provider<ConfigurationProvider> providesConfigurationProvider$plexureopsdk_releaseProvider;

  private Provider providesRemoteAuthenticationSource$plexureopsdk_releaseProvider;

  private Provider providesAuthenticationRepository$plexureopsdk_releaseProvider;

  private Provider<AuthenticationProvider> providesAuthenticationProvider$plexureopsdk_releaseProvider;

  private Provider providesRemoteOrdersSource$plexureopsdk_releaseProvider;

  private Provider providesOrdersRepository$plexureopsdk_releaseProvider;

  private Provider<OrdersProvider> providesOrdersProvider$plexureopsdk_releaseProvider;

  private Provider providesRemoteFeedBackSource$plexureopsdk_releaseProvider;

  private Provider providesFeedbackRepository$plexureopsdk_releaseProvider;

  private Provider<FeedbackProvider> providesFeedbackProvider$plexureopsdk_releaseProvider;

  // Built from UtilsModule only, so it does not depend on Retrofit or on any of the network
  // chains.
  private Provider<ResourcesUtil> providesResourcesProvider$plexureopsdk_releaseProvider;

  // Private, so a component exists only through Builder.build(), after both modules have been
  // checked. The Builder itself is not stored, only the providers made from its modules, so later
  // setter calls on that Builder do not affect this component.
  private DaggerDorreriaOrderPayComponent(Builder builder) {
    initialize(builder);
  }

  // Returns an empty Builder; both module setters must be called before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters: each create call receives the current value of a provider field, so
  // a field read before it is assigned would be passed as null. Retrofit therefore comes first,
  // and within each feature the source precedes the repository, which precedes the provider.
  // DoubleCheck.provider only wraps: no module method runs until the first get(), and after that
  // the result is cached for this component.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The OkHttpClient, pinning certificate, logging interceptor and headers factories are not
    // wrapped in DoubleCheck and are not kept in any field. They are passed only into the Retrofit
    // factory, so nothing else in this component can reach them, and the Retrofit result they feed
    // is cached.
    this.providesRetrofit$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesRetrofit$plexureopsdk_releaseFactory.create(builder.networkModule, NetworkModule_ProvidesOkHttpClient$plexureopsdk_releaseFactory.create(builder.networkModule, NetworkModule_ProvidesSSLPinningCertificateFactory.create(builder.networkModule), NetworkModule_ProvidesLoggingInterceptorFactory.create(builder.networkModule), NetworkModule_ProvidesHeadersFactory.create(builder.networkModule))));
    // All five remote sources receive this same Retrofit provider. Any of them that asks it for
    // Retrofit after the first request therefore gets the instance already cached for this
    // component.
    this.providesRemoteStoreSource$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesRemoteStoreSource$plexureopsdk_releaseFactory.create(builder.networkModule, providesRetrofit$plexureopsdk_releaseProvider));
    this.providesStoresRepository$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesStoresRepository$plexureopsdk_releaseFactory.create(builder.networkModule, providesRemoteStoreSource$plexureopsdk_releaseProvider));
    // Only this last link of the stores chain is read outside initialize. The source and
    // repository fields serve only as wiring and are reached only through it; the same pattern
    // holds for the other four features.
    this.providesStoresProvider$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesStoresProvider$plexureopsdk_releaseFactory.create(builder.networkModule, providesStoresRepository$plexureopsdk_releaseProvider));
    this.providesRemoteConfigurationsSource$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesRemoteConfigurationsSource$plexureopsdk_releaseFactory.create(builder.networkModule, providesRetrofit$plexureopsdk_releaseProvider));
    this.providesConfigurationRepository$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesConfigurationRepository$plexureopsdk_releaseFactory.create(builder.networkModule, providesRemoteConfigurationsSource$plexureopsdk_releaseProvider));
    this.providesConfigurationProvider$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesConfigurationProvider$plexureopsdk_releaseFactory.create(builder.networkModule, providesConfigurationRepository$plexureopsdk_releaseProvider));
    this.providesRemoteAuthenticationSource$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesRemoteAuthenticationSource$plexureopsdk_releaseFactory.create(builder.networkModule, providesRetrofit$plexureopsdk_releaseProvider));
    this.providesAuthenticationRepository$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesAuthenticationRepository$plexureopsdk_releaseFactory.create(builder.networkModule, providesRemoteAuthenticationSource$plexureopsdk_releaseProvider));
    this.providesAuthenticationProvider$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesAuthenticationProvider$plexureopsdk_releaseFactory.create(builder.networkModule, providesAuthenticationRepository$plexureopsdk_releaseProvider));
    this.providesRemoteOrdersSource$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesRemoteOrdersSource$plexureopsdk_releaseFactory.create(builder.networkModule, providesRetrofit$plexureopsdk_releaseProvider));
    this.providesOrdersRepository$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesOrdersRepository$plexureopsdk_releaseFactory.create(builder.networkModule, providesRemoteOrdersSource$plexureopsdk_releaseProvider));
    this.providesOrdersProvider$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesOrdersProvider$plexureopsdk_releaseFactory.create(builder.networkModule, providesOrdersRepository$plexureopsdk_releaseProvider));
    this.providesRemoteFeedBackSource$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesRemoteFeedBackSource$plexureopsdk_releaseFactory.create(builder.networkModule, providesRetrofit$plexureopsdk_releaseProvider));
    this.providesFeedbackRepository$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesFeedbackRepository$plexureopsdk_releaseFactory.create(builder.networkModule, providesRemoteFeedBackSource$plexureopsdk_releaseProvider));
    this.providesFeedbackProvider$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesFeedbackProvider$plexureopsdk_releaseFactory.create(builder.networkModule, providesFeedbackRepository$plexureopsdk_releaseProvider));
    // Takes only builder.utilsModule, which build() has already checked for null, so this factory
    // never receives a null module from this component.
    this.providesResourcesProvider$plexureopsdk_releaseProvider = DoubleCheck.provider((Provider) UtilsModule_ProvidesResourcesProvider$plexureopsdk_releaseFactory.create(builder.utilsModule));
  }

  // Can be called on many targets. Because every binding is cached, each DorreriaOrderPay injected
  // from one component receives the same five provider objects and the same ResourcesUtil as the
  // others. Objects already cached stay cached even if a later field's binding throws.
  @Override
  public void inject(DorreriaOrderPay target) {
    injectDorreriaOrderPay(target);
  }

  // Calls the static injector methods directly with resolved values instead of building a
  // DorreriaOrderPay_MembersInjector. This order decides which bindings are built first. An
  // exception from one binding leaves the later fields unset.
  private DorreriaOrderPay injectDorreriaOrderPay(DorreriaOrderPay instance) {
    DorreriaOrderPay_MembersInjector.injectStoresProvider(instance, providesStoresProvider$plexureopsdk_releaseProvider.get());
    DorreriaOrderPay_MembersInjector.injectConfigurationProvider(instance, providesConfigurationProvider$plexureopsdk_releaseProvider.get());
    DorreriaOrderPay_MembersInjector.injectAuthenticationProvider(instance, providesAuthenticationProvider$plexureopsdk_releaseProvider.get());
    DorreriaOrderPay_MembersInjector.injectOrdersProvider(instance, providesOrdersProvider$plexureopsdk_releaseProvider.get());
    DorreriaOrderPay_MembersInjector.injectFeedbackProvider(instance, providesFeedbackProvider$plexureopsdk_releaseProvider.get());
    DorreriaOrderPay_MembersInjector.injectResourcesUtil(instance, providesResourcesProvider$plexureopsdk_releaseProvider.get());
    // The returned instance is the same object that was passed in; inject ignores it.
    return instance;
  }

  // Setters may be called in any order and more than once; the last non-null module passed wins.
  // One Builder can build several components, which share the module objects but not the cached
  // bindings.
  public static final class Builder {
    private NetworkModule networkModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right away, so a null module fails at
     * the setter call instead of at build().
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * networkModule is checked before utilsModule, so when both are missing the message names only
     * NetworkModule. Either failure throws IllegalStateException and builds nothing.
     */
    public DorreriaOrderPayComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (utilsModule == null) {
        throw new IllegalStateException(UtilsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDorreriaOrderPayComponent(this);
    }
  }
}
