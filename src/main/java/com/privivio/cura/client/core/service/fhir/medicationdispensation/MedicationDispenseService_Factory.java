/*
 * Builds MedicationDispenseService instances for Dagger from eight providers, one per constructor
 * dependency. The factory only stores the providers. Each get() asks every provider for a value at
 * that moment and passes the values to the service constructor through newInstance, so whether
 * dependencies are shared or fresh depends on the providers' own scoping. Two create overloads
 * accept either javax.inject or Dagger providers, and newInstance builds the service directly from
 * ready objects.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationDispenseService_Factory implements Factory<MedicationDispenseService> {
  /**
   * The eight provider fields are held unresolved, in the same order as the service constructor's
   * parameters.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<MedicationFormatter> medicationFormatterProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public MedicationDispenseService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.medicationFormatterProvider = medicationFormatterProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public MedicationDispenseService get() {
    // Each call resolves all eight providers in the order shown and returns a new service object
    // built by newInstance.
    return newInstance(fhirServiceWrapperProvider.get(), medicationOrderServiceProvider.get(), resourceManagerProvider.get(), fhirServiceOnlineWrapperProvider.get(), timestampServiceProvider.get(), medicationAdministrationUtilProvider.get(), medicationFormatterProvider.get(), userContextProvider.get());
  }

  public static MedicationDispenseService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<MedicationFormatter> medicationFormatterProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so it fits the Dagger
    // Provider fields.
    return new MedicationDispenseService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(medicationAdministrationUtilProvider), Providers.asDaggerProvider(medicationFormatterProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static MedicationDispenseService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<UserContext> userContextProvider) {
    // Overload for callers that already hold Dagger providers; they are stored without wrapping.
    return new MedicationDispenseService_Factory(fhirServiceWrapperProvider, medicationOrderServiceProvider, resourceManagerProvider, fhirServiceOnlineWrapperProvider, timestampServiceProvider, medicationAdministrationUtilProvider, medicationFormatterProvider, userContextProvider);
  }

  public static MedicationDispenseService newInstance(FhirServiceWrapper fhirServiceWrapper,
      MedicationOrderService medicationOrderService, ResourceManager resourceManager,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, TimestampService timestampService,
      MedicationAdministrationUtil medicationAdministrationUtil,
      MedicationFormatter medicationFormatter, UserContext userContext) {
    // Builds the service from already resolved dependencies, bypassing the providers; arguments
    // must be passed in constructor order.
    return new MedicationDispenseService(fhirServiceWrapper, medicationOrderService, resourceManager, fhirServiceOnlineWrapper, timestampService, medicationAdministrationUtil, medicationFormatter, userContext);
  }
}
