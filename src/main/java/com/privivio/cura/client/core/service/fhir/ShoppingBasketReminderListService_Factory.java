/*
 * Hands Dagger ShoppingBasketReminderListService instances built from a provided
 * FhirServiceWrapper. get() reads the provider on each call and builds a new service through
 * newInstance. The two create overloads differ only in that one accepts a javax.inject provider,
 * which it adapts with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShoppingBasketReminderListService_Factory
    implements Factory<ShoppingBasketReminderListService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public ShoppingBasketReminderListService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public ShoppingBasketReminderListService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static ShoppingBasketReminderListService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ShoppingBasketReminderListService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static ShoppingBasketReminderListService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ShoppingBasketReminderListService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Builds the service from a wrapper already in hand, without going through a provider.
   */
  public static ShoppingBasketReminderListService newInstance(
      FhirServiceWrapper fhirServiceWrapper) {
    return new ShoppingBasketReminderListService(fhirServiceWrapper);
  }
}
