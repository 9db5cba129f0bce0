/*
 * Supplies MedicationDispensePeriodService instances to Dagger from nine providers, one per
 * service constructor argument. Providers rather than values are kept in fields, so nothing is
 * resolved until get is called. Each get then fetches all nine values in constructor order and
 * hands them to newInstance, which builds a new service. The two create overloads differ only in
 * whether the incoming providers are javax.inject ones that must first be adapted.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationDispensePeriodService_Factory implements Factory<MedicationDispensePeriodService> {
  /**
   * Each field holds the provider for one constructor argument. The field order mirrors the
   * service constructor's parameter order, which both get and newInstance follow.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * Kept separate from the plain FhirServiceWrapper provider, and the two wrappers reach the
   * service as distinct arguments.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  /**
   * Resolved at every get call, so a service built later receives whatever UserContext the
   * provider returns at that time.
   */
  private final Provider<UserContext> userContextProvider;

  /**
   * Stores the providers without calling them. A null provider is not rejected here and only fails
   * with NullPointerException once get calls it.
   */
  public MedicationDispensePeriodService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.medicationDispensePeriodDaoProvider = medicationDispensePeriodDaoProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public MedicationDispensePeriodService get() {
    // Calls each of the nine providers exactly once per invocation, in parameter order, and keeps
    // no result. Two get calls therefore give two separate service objects.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        medicationOrderServiceProvider.get(),
        medicationDispenseServiceProvider.get(),
        medicationDispensePeriodDaoProvider.get(),
        practitionerServiceProvider.get(),
        medicationAdministrationUtilProvider.get(),
        curaLoggerProvider.get(),
        userContextProvider.get());
  }

  /**
   * Entry point for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider
   * before reaching the constructor, so the factory only ever holds dagger.internal providers.
   */
  public static MedicationDispensePeriodService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new MedicationDispensePeriodService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(medicationOrderServiceProvider),
        Providers.asDaggerProvider(medicationDispenseServiceProvider),
        Providers.asDaggerProvider(medicationDispensePeriodDaoProvider),
        Providers.asDaggerProvider(practitionerServiceProvider),
        Providers.asDaggerProvider(medicationAdministrationUtilProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for providers that are already dagger.internal ones, which are stored as given.
   */
  public static MedicationDispensePeriodService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<UserContext> userContextProvider) {
    return new MedicationDispensePeriodService_Factory(
        fhirServiceWrapperProvider,
        fhirServiceOnlineWrapperProvider,
        medicationOrderServiceProvider,
        medicationDispenseServiceProvider,
        medicationDispensePeriodDaoProvider,
        practitionerServiceProvider,
        medicationAdministrationUtilProvider,
        curaLoggerProvider,
        userContextProvider);
  }

  /**
   * Builds the service directly from resolved values, with no providers involved. Because get
   * delegates here, any change to the service constructor's parameters must be made in this call,
   * in get and in both create overloads together.
   */
  public static MedicationDispensePeriodService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      MedicationOrderService medicationOrderService,
      MedicationDispenseService medicationDispenseService,
      MedicationDispensePeriodDao medicationDispensePeriodDao,
      PractitionerService practitionerService,
      MedicationAdministrationUtil medicationAdministrationUtil,
      CuraLogger curaLogger,
      UserContext userContext) {
    return new MedicationDispensePeriodService(fhirServiceWrapper, fhirServiceOnlineWrapper, medicationOrderService, medicationDispenseService, medicationDispensePeriodDao, practitionerService, medicationAdministrationUtil, curaLogger, userContext);
  }
}
