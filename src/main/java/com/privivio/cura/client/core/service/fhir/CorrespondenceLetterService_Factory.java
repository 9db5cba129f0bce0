/*
 * Supplies CorrespondenceLetterService objects to Dagger. Three providers, one for each
 * constructor argument, are stored when the factory is built. get() resolves them in the order
 * clinical email, care communication, forward correspondence and hands the results to newInstance.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.communication.ForwardCorrespondenceService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CorrespondenceLetterService_Factory implements Factory<CorrespondenceLetterService> {
  /**
   * The providers are stored rather than resolved here, so the dependencies are only looked up
   * when get() runs.
   */
  private final Provider<ClinicalEmailService> clinicalEmailServiceProvider;

  private final Provider<CareCommunicationService> careCommunicationServiceProvider;

  private final Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider;

  public CorrespondenceLetterService_Factory(
      Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider) {
    this.clinicalEmailServiceProvider = clinicalEmailServiceProvider;
    this.careCommunicationServiceProvider = careCommunicationServiceProvider;
    this.forwardCorrespondenceServiceProvider = forwardCorrespondenceServiceProvider;
  }

  @Override
  public CorrespondenceLetterService get() {
    // Each call resolves all three providers again and constructs a new service; this factory
    // caches nothing itself.
    return newInstance(clinicalEmailServiceProvider.get(), careCommunicationServiceProvider.get(), forwardCorrespondenceServiceProvider.get());
  }

  /**
   * The javax.inject providers are adapted with Providers.asDaggerProvider before being stored, so
   * both create overloads give a factory with the same internal provider type.
   */
  public static CorrespondenceLetterService_Factory create(
      javax.inject.Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      javax.inject.Provider<CareCommunicationService> careCommunicationServiceProvider,
      javax.inject.Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider) {
    return new CorrespondenceLetterService_Factory(Providers.asDaggerProvider(clinicalEmailServiceProvider), Providers.asDaggerProvider(careCommunicationServiceProvider), Providers.asDaggerProvider(forwardCorrespondenceServiceProvider));
  }

  /**
   * Dagger providers are stored as they are, without wrapping.
   */
  public static CorrespondenceLetterService_Factory create(
      Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider) {
    return new CorrespondenceLetterService_Factory(clinicalEmailServiceProvider, careCommunicationServiceProvider, forwardCorrespondenceServiceProvider);
  }

  /**
   * Skips the providers entirely: the caller supplies dependencies that are already built and gets
   * one new service per call.
   */
  public static CorrespondenceLetterService newInstance(ClinicalEmailService clinicalEmailService,
      CareCommunicationService careCommunicationService,
      ForwardCorrespondenceService forwardCorrespondenceService) {
    return new CorrespondenceLetterService(clinicalEmailService, careCommunicationService, forwardCorrespondenceService);
  }
}
