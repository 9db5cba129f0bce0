/*
 * Builds MedicationOrderUtil instances for Dagger injection from three dependency providers:
 * dosage, dispense period and administration. The factory holds the providers, and each get() asks
 * all three for a value and hands them to newInstance, so whether those dependencies are shared
 * between instances depends on how each provider is scoped. The create overloads accept either
 * javax.inject or Dagger providers.
 */
package com.privivio.cura.client.core.service.fhir.medicationorder;

import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each call to get() builds a new MedicationOrderUtil; the factory itself keeps no instance.
 */
public final class MedicationOrderUtil_Factory implements Factory<MedicationOrderUtil> {
  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  public MedicationOrderUtil_Factory(Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider) {
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.medicationDispensePeriodServiceProvider = medicationDispensePeriodServiceProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
  }

  @Override
  public MedicationOrderUtil get() {
    // The providers are queried in constructor order (dosage, dispense period, administration)
    // before the constructor runs, so a failing provider stops construction before any
    // MedicationOrderUtil exists.
    return newInstance(medicationDosageUtilProvider.get(), medicationDispensePeriodServiceProvider.get(), medicationAdministrationUtilProvider.get());
  }

  public static MedicationOrderUtil_Factory create(javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider, javax.inject.Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider, javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider so both create overloads
    // end in the same constructor.
    return new MedicationOrderUtil_Factory(Providers.asDaggerProvider(medicationDosageUtilProvider), Providers.asDaggerProvider(medicationDispensePeriodServiceProvider), Providers.asDaggerProvider(medicationAdministrationUtilProvider));
  }

  public static MedicationOrderUtil_Factory create(Provider<MedicationDosageUtil> medicationDosageUtilProvider, Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider, Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider) {
    return new MedicationOrderUtil_Factory(medicationDosageUtilProvider, medicationDispensePeriodServiceProvider, medicationAdministrationUtilProvider);
  }

  /**
   * Builds an instance directly from ready dependencies, without providers; get() also ends here.
   */
  public static MedicationOrderUtil newInstance(MedicationDosageUtil medicationDosageUtil, MedicationDispensePeriodService medicationDispensePeriodService, MedicationAdministrationUtil medicationAdministrationUtil) {
    return new MedicationOrderUtil(medicationDosageUtil, medicationDispensePeriodService, medicationAdministrationUtil);
  }
}
