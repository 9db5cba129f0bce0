/*
 * Supplies MedicationCatalogueService instances to Dagger from two stored providers, one for
 * FhirServiceOnlineWrapper and one for MedicationOrderValueSetHelper. get() reads both providers
 * on each call and passes the results, in constructor order, to newInstance, which always
 * constructs a new service. One create overload accepts javax.inject.Provider arguments and adapts
 * each with Providers.asDaggerProvider. The other stores Dagger providers directly, so both yield
 * the same factory.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationCatalogueService_Factory implements Factory<MedicationCatalogueService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

  public MedicationCatalogueService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.medicationOrderValueSetHelperProvider = medicationOrderValueSetHelperProvider;
  }

  @Override
  public MedicationCatalogueService get() {
    // The argument order must match the constructor: the online wrapper first, then the value-set
    // helper.
    return newInstance(fhirServiceOnlineWrapperProvider.get(), medicationOrderValueSetHelperProvider.get());
  }

  public static MedicationCatalogueService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider) {
    // Each javax provider is wrapped separately before both go to the constructor.
    return new MedicationCatalogueService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(medicationOrderValueSetHelperProvider));
  }

  public static MedicationCatalogueService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider) {
    return new MedicationCatalogueService_Factory(fhirServiceOnlineWrapperProvider, medicationOrderValueSetHelperProvider);
  }

  public static MedicationCatalogueService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
    return new MedicationCatalogueService(fhirServiceOnlineWrapper, medicationOrderValueSetHelper);
  }
}
