/*
 * Copies six values into a DorreriaOrderPay's fields. An instance of this injector resolves each
 * value through its Provider and hands it to a static setter. The static setters can also be
 * called on their own with values already resolved, which is how the component in this document
 * fills the same fields. Both paths write the fields in the same order: stores, configuration,
 * authentication, orders, feedback, resources.
 */
package com.dorreria.orderandpay.sdk;

import com.dorreria.orderandpay.sdk.authentication.AuthenticationProvider;
import com.dorreria.orderandpay.sdk.configuration.ConfigurationProvider;
import com.dorreria.orderandpay.sdk.feedback.FeedbackProvider;
import com.dorreria.orderandpay.sdk.orders.OrdersProvider;
import com.dorreria.orderandpay.sdk.stores.StoresProvider;
import com.dorreria.orderandpay.sdk.utils.ResourcesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies a DorreriaOrderPay with its six collaborators. It holds providers rather than instances,
 * so each injection pulls values at the moment it runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DorreriaOrderPay_MembersInjector implements MembersInjector<DorreriaOrderPay> {
  private final Provider<StoresProvider> storesProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<OrdersProvider> ordersProvider;

  private final Provider<FeedbackProvider> feedbackProvider;

  private final Provider<ResourcesUtil> resourcesUtil;

  // No null checks are made here: a null Provider is accepted and fails with NullPointerException
  // only when injectMembers calls get() on it.
  public DorreriaOrderPay_MembersInjector(Provider<StoresProvider> storesProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<OrdersProvider> ordersProvider, Provider<FeedbackProvider> feedbackProvider,
      Provider<ResourcesUtil> resourcesUtil) {
    this.storesProvider = storesProvider;
    this.configurationProvider = configurationProvider;
    this.authenticationProvider = authenticationProvider;
    this.ordersProvider = ordersProvider;
    this.feedbackProvider = feedbackProvider;
    this.resourcesUtil = resourcesUtil;
  }

  // Gives the same result as calling the constructor, so callers that hold a
  // MembersInjector<DorreriaOrderPay> never need to name this class.
  public static MembersInjector<DorreriaOrderPay> create(Provider<StoresProvider> storesProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<OrdersProvider> ordersProvider, Provider<FeedbackProvider> feedbackProvider,
      Provider<ResourcesUtil> resourcesUtil) {
    return new DorreriaOrderPay_MembersInjector(storesProvider, configurationProvider, authenticationProvider, ordersProvider, feedbackProvider, resourcesUtil);
  }

  // Each call resolves every provider again and overwrites all six fields, so a second call
  // replaces collaborators whenever a Provider returns fresh objects. If one get() throws, the
  // fields before it stay set and the rest keep their previous values.
  @Override
  public void injectMembers(DorreriaOrderPay instance) {
    injectStoresProvider(instance, storesProvider.get());
    injectConfigurationProvider(instance, configurationProvider.get());
    injectAuthenticationProvider(instance, authenticationProvider.get());
    injectOrdersProvider(instance, ordersProvider.get());
    injectFeedbackProvider(instance, feedbackProvider.get());
    injectResourcesUtil(instance, resourcesUtil.get());
  }

  // These static methods let a caller pass values it has already resolved without building this
  // injector. DaggerDorreriaOrderPayComponent uses them this way.
  public static void injectStoresProvider(DorreriaOrderPay instance, StoresProvider storesProvider) {
    // Writes the field directly, so that field must be visible from this package; a null argument
    // is stored as is, with no check.
    instance.storesProvider = storesProvider;
  }

  public static void injectConfigurationProvider(DorreriaOrderPay instance,
      ConfigurationProvider configurationProvider) {
    instance.configurationProvider = configurationProvider;
  }

  public static void injectAuthenticationProvider(DorreriaOrderPay instance,
      AuthenticationProvider authenticationProvider) {
    instance.authenticationProvider = authenticationProvider;
  }

  public static void injectOrdersProvider(DorreriaOrderPay instance,
      OrdersProvider ordersProvider) {
    instance.ordersProvider = ordersProvider;
  }

  public static void injectFeedbackProvider(DorreriaOrderPay instance,
      FeedbackProvider feedbackProvider) {
    instance.feedbackProvider = feedbackProvider;
  }

  // Last in the order, so a failure in any earlier provider means this field is never reached
  // during injectMembers.
  public static void injectResourcesUtil(DorreriaOrderPay instance, ResourcesUtil resourcesUtil) {
    instance.resourcesUtil = resourcesUtil;
  }
}
