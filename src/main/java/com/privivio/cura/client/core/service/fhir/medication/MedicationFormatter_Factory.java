/*
 * Supplies MedicationFormatter instances through Dagger's Factory interface: each get call takes a
 * MedicationOrderValueSetHelper from the stored provider and builds a new formatter with it, so
 * this factory caches no instance. The two create overloads accept either a javax.inject or a
 * Dagger Provider, wrapping the former with Providers.asDaggerProvider, and newInstance builds a
 * formatter straight from a helper.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationFormatter_Factory implements Factory<MedicationFormatter> {
  private final Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

  public MedicationFormatter_Factory(
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider) {
    this.medicationOrderValueSetHelperProvider = medicationOrderValueSetHelperProvider;
  }

  @Override
  public MedicationFormatter get() {
    // The helper is fetched on every call, so whether formatters share one helper depends only on
    // the provider.
    return newInstance(medicationOrderValueSetHelperProvider.get());
  }

  public static MedicationFormatter_Factory create(
      javax.inject.Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider) {
    return new MedicationFormatter_Factory(Providers.asDaggerProvider(medicationOrderValueSetHelperProvider));
  }

  public static MedicationFormatter_Factory create(
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider) {
    return new MedicationFormatter_Factory(medicationOrderValueSetHelperProvider);
  }

  public static MedicationFormatter newInstance(
      MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
    return new MedicationFormatter(medicationOrderValueSetHelper);
  }
}
