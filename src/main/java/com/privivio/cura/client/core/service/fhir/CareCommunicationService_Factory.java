/*
 * Supplies CareCommunicationService instances for dependency injection. It holds one provider per
 * constructor argument, and on each get() pulls a value from each provider and builds a new
 * service from them.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareCommunicationService_Factory implements Factory<CareCommunicationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  public CareCommunicationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public CareCommunicationService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        userContextProvider.get());
  }

  /**
   * Wraps javax.inject providers as dagger providers before storing them, so both provider kinds
   * can build the factory.
   */
  public static CareCommunicationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new CareCommunicationService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Takes dagger providers as they are and stores them without wrapping.
   */
  public static CareCommunicationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider) {
    return new CareCommunicationService_Factory(
        fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider);
  }

  /**
   * Builds the service from ready values; get() delegates here after resolving its providers.
   */
  public static CareCommunicationService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      UserContext userContext) {
    return new CareCommunicationService(
        fhirServiceWrapper, fhirServiceOnlineWrapper, userContext);
  }
}
