/*
 * Supplies CommunicationService instances for Dagger injection. It holds one provider per
 * constructor dependency, and each get pulls a value from every provider and passes them to the
 * constructor through newInstance. The two create overloads accept either javax.inject or Dagger
 * providers; the first adapts its arguments with Providers.asDaggerProvider, so both end up in the
 * same constructor. Nothing is cached here, so each get builds a new service from whatever the
 * providers return.
 */
package com.privivio.cura.client.core.service.fhir.communication;

import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.TaskService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommunicationService_Factory implements Factory<CommunicationService> {
  /**
   * The providers are asked for their values on each get, not when the factory is constructed.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<CareCommunicationService> careCommunicationServiceProvider;

  private final Provider<HomeCareObservationService> homeCareObservationServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until get runs.
   */
  public CommunicationService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<HomeCareObservationService> homeCareObservationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.serviceResourceWrapperProvider = serviceResourceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.careCommunicationServiceProvider = careCommunicationServiceProvider;
    this.homeCareObservationServiceProvider = homeCareObservationServiceProvider;
  }

  @Override
  public CommunicationService get() {
    // Calls the providers in constructor parameter order; an exception from any provider
    // propagates out of get.
    return newInstance(fhirServiceWrapperProvider.get(), serviceResourceWrapperProvider.get(), taskServiceProvider.get(), careCommunicationServiceProvider.get(), homeCareObservationServiceProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type, so the factory holds a single field
   * type.
   */
  public static CommunicationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<CareCommunicationService> careCommunicationServiceProvider,
      javax.inject.Provider<HomeCareObservationService> homeCareObservationServiceProvider) {
    return new CommunicationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(serviceResourceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(careCommunicationServiceProvider), Providers.asDaggerProvider(homeCareObservationServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them through unchanged.
   */
  public static CommunicationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<HomeCareObservationService> homeCareObservationServiceProvider) {
    return new CommunicationService_Factory(fhirServiceWrapperProvider, serviceResourceWrapperProvider, taskServiceProvider, careCommunicationServiceProvider, homeCareObservationServiceProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved, without using any
   * provider.
   */
  public static CommunicationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FHIRServiceResourceWrapper serviceResourceWrapper, TaskService taskService,
      CareCommunicationService careCommunicationService,
      HomeCareObservationService homeCareObservationService) {
    return new CommunicationService(fhirServiceWrapper, serviceResourceWrapper, taskService, careCommunicationService, homeCareObservationService);
  }
}
