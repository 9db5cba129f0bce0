/*
 * Supplies ProfessionalContactsService instances for dependency injection. It holds one provider
 * per constructor dependency. get() asks each provider for a value and passes the values, in
 * constructor order, to newInstance, which builds a fresh service on every call. The create
 * overloads build the factory either from javax.inject providers, adapted with
 * Providers.asDaggerProvider, or from Dagger providers as they are.
 */
package com.privivio.cura.client.core.service.fhir.professionalcontact;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfessionalContactsService_Factory implements Factory<ProfessionalContactsService> {
  /**
   * Read on every get(), not when the factory is constructed.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public ProfessionalContactsService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Resolves all four dependencies again on each call, so no service instance is cached here; any
   * sharing comes from the providers themselves.
   */
  @Override
  public ProfessionalContactsService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        citizenServiceProvider.get(),
        valueSetServiceProvider.get(),
        resourceManagerProvider.get());
  }

  /**
   * Adapts plain javax.inject providers into Dagger providers before building the factory. The
   * argument order must match the constructor's.
   */
  public static ProfessionalContactsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new ProfessionalContactsService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Takes Dagger providers directly, without wrapping them.
   */
  public static ProfessionalContactsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new ProfessionalContactsService_Factory(
        fhirServiceWrapperProvider,
        citizenServiceProvider,
        valueSetServiceProvider,
        resourceManagerProvider);
  }

  /**
   * Builds the service directly, for callers that already hold the four dependencies.
   */
  public static ProfessionalContactsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      CitizenService citizenService, ValueSetService valueSetService,
      ResourceManager resourceManager) {
    return new ProfessionalContactsService(fhirServiceWrapper, citizenService, valueSetService, resourceManager);
  }
}
