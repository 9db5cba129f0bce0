/*
 * Supplies MedicationAdministrationUtil instances to Dagger. Each get() pulls a
 * MedicationEffectuationUtil from the stored provider and passes it to newInstance, which
 * constructs a new util every time. The create overload that takes a javax.inject.Provider first
 * adapts it with Providers.asDaggerProvider, so both overloads store the same kind of provider.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationEffectuationUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationAdministrationUtil_Factory implements Factory<MedicationAdministrationUtil> {
  private final Provider<MedicationEffectuationUtil> medicationEffectuationUtilProvider;

  public MedicationAdministrationUtil_Factory(
      Provider<MedicationEffectuationUtil> medicationEffectuationUtilProvider) {
    this.medicationEffectuationUtilProvider = medicationEffectuationUtilProvider;
  }

  @Override
  public MedicationAdministrationUtil get() {
    // The provider is consulted on every call, not once at construction.
    return newInstance(medicationEffectuationUtilProvider.get());
  }

  public static MedicationAdministrationUtil_Factory create(
      javax.inject.Provider<MedicationEffectuationUtil> medicationEffectuationUtilProvider) {
    return new MedicationAdministrationUtil_Factory(Providers.asDaggerProvider(medicationEffectuationUtilProvider));
  }

  public static MedicationAdministrationUtil_Factory create(
      Provider<MedicationEffectuationUtil> medicationEffectuationUtilProvider) {
    return new MedicationAdministrationUtil_Factory(medicationEffectuationUtilProvider);
  }

  public static MedicationAdministrationUtil newInstance(
      MedicationEffectuationUtil medicationEffectuationUtil) {
    return new MedicationAdministrationUtil(medicationEffectuationUtil);
  }
}
