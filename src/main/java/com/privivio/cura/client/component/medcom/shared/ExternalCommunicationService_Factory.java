/*
 * A Dagger factory that builds ExternalCommunicationService from four providers, one for each
 * constructor argument. The create overloads accept either javax.inject or dagger.internal
 * providers. The javax ones are adapted with Providers.asDaggerProvider, so the stored fields are
 * always dagger.internal providers. get() asks each provider for a value when it is called and
 * passes the values, in constructor order, to newInstance. newInstance can also be called directly
 * with ready objects.
 */
package com.privivio.cura.client.component.medcom.shared;

import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.ClinicalEmailService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalCommunicationService_Factory implements Factory<ExternalCommunicationService> {
  /**
   * The four providers are stored in the same order as the service constructor's parameters, and
   * get() relies on that order when it calls newInstance.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<CareCommunicationService> careCommunicationServiceProvider;

  private final Provider<ClinicalEmailService> clinicalEmailServiceProvider;

  public ExternalCommunicationService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<ClinicalEmailService> clinicalEmailServiceProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.careCommunicationServiceProvider = careCommunicationServiceProvider;
    this.clinicalEmailServiceProvider = clinicalEmailServiceProvider;
  }

  /**
   * Each call constructs a new ExternalCommunicationService. Whether the four dependencies are
   * shared between calls depends on what the providers return.
   */
  @Override
  public ExternalCommunicationService get() {
    return newInstance(fhirServiceOnlineWrapperProvider.get(), fhirServiceOfflineWrapperProvider.get(), careCommunicationServiceProvider.get(), clinicalEmailServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider so that it fits the dagger.internal fields.
   */
  public static ExternalCommunicationService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<CareCommunicationService> careCommunicationServiceProvider,
      javax.inject.Provider<ClinicalEmailService> clinicalEmailServiceProvider) {
    return new ExternalCommunicationService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(careCommunicationServiceProvider), Providers.asDaggerProvider(clinicalEmailServiceProvider));
  }

  /**
   * Takes providers that already have the stored type and passes them through unchanged.
   */
  public static ExternalCommunicationService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<ClinicalEmailService> clinicalEmailServiceProvider) {
    return new ExternalCommunicationService_Factory(fhirServiceOnlineWrapperProvider, fhirServiceOfflineWrapperProvider, careCommunicationServiceProvider, clinicalEmailServiceProvider);
  }

  /**
   * Skips the providers entirely and builds the service from dependencies that are already at
   * hand.
   */
  public static ExternalCommunicationService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      CareCommunicationService careCommunicationService,
      ClinicalEmailService clinicalEmailService) {
    return new ExternalCommunicationService(fhirServiceOnlineWrapper, fhirServiceOfflineWrapper, careCommunicationService, clinicalEmailService);
  }
}
