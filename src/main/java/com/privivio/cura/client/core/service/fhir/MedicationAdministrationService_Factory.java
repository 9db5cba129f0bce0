/*
 * Supplies MedicationAdministrationService instances by holding twelve providers, one for each
 * constructor argument, and resolving all of them whenever an instance is requested. The get
 * method reads every provider in the order the constructor declares its parameters and hands the
 * results to newInstance, which calls the constructor directly. Two static create overloads build
 * the factory. One takes javax.inject providers and adapts each through
 * Providers.asDaggerProvider, and the other takes Dagger's internal providers as they are. Apart
 * from the providers themselves, nothing is kept between calls, so any reuse of a built service
 * depends on those providers and on whoever calls get.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePillCountUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationAdministrationService_Factory implements Factory<MedicationAdministrationService> {
  /**
   * The fields, constructor parameters, get, both create overloads and newInstance all list these
   * twelve dependencies in the same sequence. Adding, removing or reordering a dependency means
   * changing all of them together to match the service constructor.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * The online wrapper provider sits fourth, between the user context and the medication order
   * service, matching its position in the service constructor.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  /**
   * The medication services and helpers that follow are each obtained from their own provider on
   * every get call, not once when the factory is built.
   */
  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<MedicationOrderUtil> medicationOrderUtilProvider;

  private final Provider<MedicationOverviewService> medicationOverviewServiceProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<MedicationDispensePillCountUtil> medicationDispensePillCountUtilProvider;

  private final Provider<MedicationDispenseUtil> medicationDispenseUtilProvider;

  /**
   * Stores the providers without calling them, so none of the twelve dependencies is created until
   * get runs.
   */
  public MedicationAdministrationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationOrderUtil> medicationOrderUtilProvider,
      Provider<MedicationOverviewService> medicationOverviewServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePillCountUtil> medicationDispensePillCountUtilProvider,
      Provider<MedicationDispenseUtil> medicationDispenseUtilProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.medicationOrderUtilProvider = medicationOrderUtilProvider;
    this.medicationOverviewServiceProvider = medicationOverviewServiceProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.medicationDispensePillCountUtilProvider = medicationDispensePillCountUtilProvider;
    this.medicationDispenseUtilProvider = medicationDispenseUtilProvider;
  }

  @Override
  public MedicationAdministrationService get() {
    // Each provider is called in constructor-argument order. If one throws, the later providers
    // are not queried and no service is built.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        userAuthorizerProvider.get(),
        userContextProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        medicationOrderServiceProvider.get(),
        medicationDosageUtilProvider.get(),
        medicationOrderUtilProvider.get(),
        medicationOverviewServiceProvider.get(),
        medicationAdministrationUtilProvider.get(),
        medicationDispenseServiceProvider.get(),
        medicationDispensePillCountUtilProvider.get(),
        medicationDispenseUtilProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, keeping every argument in
   * its position, so the factory only ever stores Dagger's internal provider type.
   */
  public static MedicationAdministrationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      javax.inject.Provider<MedicationOrderUtil> medicationOrderUtilProvider,
      javax.inject.Provider<MedicationOverviewService> medicationOverviewServiceProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<MedicationDispensePillCountUtil> medicationDispensePillCountUtilProvider,
      javax.inject.Provider<MedicationDispenseUtil> medicationDispenseUtilProvider) {
    return new MedicationAdministrationService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(medicationOrderServiceProvider),
        Providers.asDaggerProvider(medicationDosageUtilProvider),
        Providers.asDaggerProvider(medicationOrderUtilProvider),
        Providers.asDaggerProvider(medicationOverviewServiceProvider),
        Providers.asDaggerProvider(medicationAdministrationUtilProvider),
        Providers.asDaggerProvider(medicationDispenseServiceProvider),
        Providers.asDaggerProvider(medicationDispensePillCountUtilProvider),
        Providers.asDaggerProvider(medicationDispenseUtilProvider));
  }

  /**
   * Takes providers that are already Dagger's internal type and passes them through unchanged; it
   * differs from the overload above only in its parameter types.
   */
  public static MedicationAdministrationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationOrderUtil> medicationOrderUtilProvider,
      Provider<MedicationOverviewService> medicationOverviewServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePillCountUtil> medicationDispensePillCountUtilProvider,
      Provider<MedicationDispenseUtil> medicationDispenseUtilProvider) {
    return new MedicationAdministrationService_Factory(
        fhirServiceWrapperProvider,
        userAuthorizerProvider,
        userContextProvider,
        fhirServiceOnlineWrapperProvider,
        medicationOrderServiceProvider,
        medicationDosageUtilProvider,
        medicationOrderUtilProvider,
        medicationOverviewServiceProvider,
        medicationAdministrationUtilProvider,
        medicationDispenseServiceProvider,
        medicationDispensePillCountUtilProvider,
        medicationDispenseUtilProvider);
  }

  /**
   * Builds a service straight from resolved dependencies, letting a caller that already holds all
   * twelve objects skip the providers; get ends here as well.
   */
  public static MedicationAdministrationService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      UserAuthorizer userAuthorizer,
      UserContext userContext,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      MedicationOrderService medicationOrderService,
      MedicationDosageUtil medicationDosageUtil,
      MedicationOrderUtil medicationOrderUtil,
      MedicationOverviewService medicationOverviewService,
      MedicationAdministrationUtil medicationAdministrationUtil,
      MedicationDispenseService medicationDispenseService,
      MedicationDispensePillCountUtil medicationDispensePillCountUtil,
      MedicationDispenseUtil medicationDispenseUtil) {
    // Arguments are forwarded positionally in the same order as the parameters above.
    return new MedicationAdministrationService(
        fhirServiceWrapper,
        userAuthorizer,
        userContext,
        fhirServiceOnlineWrapper,
        medicationOrderService,
        medicationDosageUtil,
        medicationOrderUtil,
        medicationOverviewService,
        medicationAdministrationUtil,
        medicationDispenseService,
        medicationDispensePillCountUtil,
        medicationDispenseUtil);
  }
}
