/*
 * Produces MedicationOverviewService instances for Dagger from four providers, one per constructor
 * argument. All four are resolved again on each get(), and a fresh service is built every time.
 * The create overloads accept either javax.inject or Dagger providers; the javax.inject ones are
 * wrapped before they are stored. newInstance holds the one constructor call that get() uses.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationOverviewService_Factory implements Factory<MedicationOverviewService> {
  /**
   * The provider fields are fixed at construction, and the factory holds no other state.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<MedicationOrderUtil> medicationOrderUtilProvider;

  public MedicationOverviewService_Factory(Provider<UserContext> userContextProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationOrderUtil> medicationOrderUtilProvider) {
    this.userContextProvider = userContextProvider;
    this.medicationDispensePeriodServiceProvider = medicationDispensePeriodServiceProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.medicationOrderUtilProvider = medicationOrderUtilProvider;
  }

  @Override
  public MedicationOverviewService get() {
    // Providers are resolved in constructor-parameter order. If one throws, no service is built
    // and the later providers are not queried.
    return newInstance(userContextProvider.get(), medicationDispensePeriodServiceProvider.get(), medicationOrderServiceProvider.get(), medicationOrderUtilProvider.get());
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider, so a factory built
   * through either overload behaves the same.
   */
  public static MedicationOverviewService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<MedicationOrderUtil> medicationOrderUtilProvider) {
    return new MedicationOverviewService_Factory(Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<MedicationDispensePeriodService>asDaggerProvider(medicationDispensePeriodServiceProvider), Providers.<MedicationOrderService>asDaggerProvider(medicationOrderServiceProvider), Providers.<MedicationOrderUtil>asDaggerProvider(medicationOrderUtilProvider));
  }

  public static MedicationOverviewService_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationOrderUtil> medicationOrderUtilProvider) {
    return new MedicationOverviewService_Factory(userContextProvider, medicationDispensePeriodServiceProvider, medicationOrderServiceProvider, medicationOrderUtilProvider);
  }

  /**
   * Lets callers build the service from already resolved dependencies without going through any
   * provider.
   */
  public static MedicationOverviewService newInstance(UserContext userContext,
      MedicationDispensePeriodService medicationDispensePeriodService,
      MedicationOrderService medicationOrderService, MedicationOrderUtil medicationOrderUtil) {
    return new MedicationOverviewService(userContext, medicationDispensePeriodService, medicationOrderService, medicationOrderUtil);
  }
}
