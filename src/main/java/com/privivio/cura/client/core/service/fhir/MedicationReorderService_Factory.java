/*
 * Supplies MedicationReorderService instances for Dagger from three providers. It calls each
 * provider on every get() and constructs a new service each time, caching nothing. Both create
 * overloads end in the same constructor, with the javax.inject variant wrapping its providers
 * first. newInstance is the single route to the service constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationReorderService_Factory implements Factory<MedicationReorderService> {
  /**
   * The three provider fields are final and set once, in constructor-parameter order.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  private final Provider<MedicationReorderMapper> medicationReorderMapperProvider;

  public MedicationReorderService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
    this.medicationReorderMapperProvider = medicationReorderMapperProvider;
  }

  @Override
  public MedicationReorderService get() {
    // The online FHIR wrapper, the FMK order service and the mapper are fetched in that order. A
    // failing provider stops the call before the service exists.
    return newInstance(fhirServiceOnlineWrapperProvider.get(), fmkMedicationOrderServiceProvider.get(), medicationReorderMapperProvider.get());
  }

  /**
   * Adapts standard javax.inject providers with Providers.asDaggerProvider, so the stored fields
   * are always Dagger providers.
   */
  public static MedicationReorderService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      javax.inject.Provider<MedicationReorderMapper> medicationReorderMapperProvider) {
    return new MedicationReorderService_Factory(Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.<FMKMedicationOrderService>asDaggerProvider(fmkMedicationOrderServiceProvider), Providers.<MedicationReorderMapper>asDaggerProvider(medicationReorderMapperProvider));
  }

  public static MedicationReorderService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider) {
    return new MedicationReorderService_Factory(fhirServiceOnlineWrapperProvider, fmkMedicationOrderServiceProvider, medicationReorderMapperProvider);
  }

  /**
   * Builds the service directly from resolved dependencies, skipping the providers.
   */
  public static MedicationReorderService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FMKMedicationOrderService fmkMedicationOrderService,
      MedicationReorderMapper medicationReorderMapper) {
    return new MedicationReorderService(fhirServiceOnlineWrapper, fmkMedicationOrderService, medicationReorderMapper);
  }
}
