/*
 * Supplies FSIIIPreventiveConditionsAreaService instances to the Dagger graph. The factory holds
 * six providers, one for each constructor parameter. Each call to get() resolves all six and calls
 * newInstance, which runs the service constructor with the values in the same order. The two
 * create overloads accept either javax.inject providers, which are wrapped with
 * Providers.asDaggerProvider, or Dagger providers, which are stored directly.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIPreventiveConditionsAreaService_Factory implements Factory<FSIIIPreventiveConditionsAreaService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Supplies the Kotlin module API, which is passed as the service constructor's last argument,
   * kmpServiceAPI, despite the field's name.
   */
  private final Provider<IFSIIIPreventiveConditionsAreaServiceAPI> fsiiiPreventiveConditionsAreaServiceProvider;

  public FSIIIPreventiveConditionsAreaService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIIPreventiveConditionsAreaServiceAPI> fsiiiPreventiveConditionsAreaServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fsiiiPreventiveConditionsAreaServiceProvider = fsiiiPreventiveConditionsAreaServiceProvider;
  }

  @Override
  public FSIIIPreventiveConditionsAreaService get() {
    // A new service, and with it a new mapper, is built on every call. The provider values must
    // stay in constructor order, with the API provider last.
    return newInstance(fhirServiceWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), fsiiiPreventiveConditionsAreaServiceProvider.get());
  }

  /**
   * Adapts each of the six javax.inject providers with Providers.asDaggerProvider before
   * constructing the factory.
   */
  public static FSIIIPreventiveConditionsAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<IFSIIIPreventiveConditionsAreaServiceAPI> fsiiiPreventiveConditionsAreaServiceProvider) {
    return new FSIIIPreventiveConditionsAreaService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionsAreaServiceProvider));
  }

  /**
   * Stores the six Dagger providers directly, with no adapter.
   */
  public static FSIIIPreventiveConditionsAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIIPreventiveConditionsAreaServiceAPI> fsiiiPreventiveConditionsAreaServiceProvider) {
    return new FSIIIPreventiveConditionsAreaService_Factory(fhirServiceWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, fsiiiPreventiveConditionsAreaServiceProvider);
  }

  public static FSIIIPreventiveConditionsAreaService newInstance(
      FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService,
      TimestampService timestampService, UserContext userContext, ResourceManager resourceManager,
      IFSIIIPreventiveConditionsAreaServiceAPI fsiiiPreventiveConditionsAreaService) {
    // The sixth argument becomes the service's kmpServiceAPI. get() relies on this method, so the
    // two must change together if the constructor changes.
    return new FSIIIPreventiveConditionsAreaService(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, fsiiiPreventiveConditionsAreaService);
  }
}
