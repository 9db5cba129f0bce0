/*
 * Builds MedicationAdministrationHistoryViewModel instances for Dagger by keeping one provider per
 * constructor dependency and asking all of them for a value whenever a view model is requested.
 * Callers get a factory through one of two create overloads, which differ only in the provider
 * type they accept, and then call get(), which forwards the 21 resolved dependencies to
 * newInstance. newInstance is the single place that calls the view model constructor, so its
 * argument order must match that constructor's parameter order. The factory holds no state besides
 * the final provider fields, and they are set once in the constructor.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationAdministrationHistoryViewModel_Factory implements Factory<MedicationAdministrationHistoryViewModel> {
  /**
   * Each provider field is final, is read only inside get(), and is asked for a value again on
   * every get() call; whether that returns a shared or a new object depends on how the provider
   * itself is bound.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<MedicationAdministrationService> medicationAdministrationServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<MedicationFormatter> medicationFormatterProvider;

  private final Provider<LabelPrinterService> labelPrinterServiceProvider;

  /**
   * The field and parameter are named medicationPrintService, but they carry the
   * ILegacyMedicationPrintServiceAPI type, and that is what the view model receives in that
   * position.
   */
  private final Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ExternalLinksService> externalLinksServiceProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * Takes Dagger providers in exactly the order the view model constructor expects them and only
   * stores them; no dependency is resolved here, so building the factory has no side effects on
   * the providers.
   */
  public MedicationAdministrationHistoryViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ExternalLinksService> externalLinksServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.medicationAdministrationUIServiceProvider = medicationAdministrationUIServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.medicationAdministrationServiceProvider = medicationAdministrationServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.medicationFormatterProvider = medicationFormatterProvider;
    this.labelPrinterServiceProvider = labelPrinterServiceProvider;
    this.medicationPrintServiceProvider = medicationPrintServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.externalLinksServiceProvider = externalLinksServiceProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
  }

  /**
   * Resolves every dependency at call time and builds a new view model, so each call returns a
   * separate instance.
   */
  @Override
  public MedicationAdministrationHistoryViewModel get() {
    // The providers are invoked left to right in argument order; if any of them throws, the
    // exception propagates, later providers are not called and no view model is built.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), medicationAdministrationUIServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), medicationAdministrationServiceProvider.get(), timestampServiceProvider.get(), medicationDosageUtilProvider.get(), medicationAdministrationUtilProvider.get(), medicationOrderServiceProvider.get(), medicationDispenseServiceProvider.get(), medicationFormatterProvider.get(), labelPrinterServiceProvider.get(), medicationPrintServiceProvider.get(), curaBusProvider.get(), curaLoggerProvider.get(), externalLinksServiceProvider.get(), fhirServiceOfflineWrapperProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject.Provider values; each is adapted with
   * Providers.asDaggerProvider before being handed to the constructor, in the same positional
   * order.
   */
  public static MedicationAdministrationHistoryViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<MedicationFormatter> medicationFormatterProvider,
      javax.inject.Provider<LabelPrinterService> labelPrinterServiceProvider,
      javax.inject.Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ExternalLinksService> externalLinksServiceProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    // Argument order here must stay aligned with the constructor; swapping two providers of
    // different types would not compile, but the pairing of names to positions is what keeps each
    // dependency in its right slot.
    return new MedicationAdministrationHistoryViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(medicationAdministrationUIServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(medicationAdministrationServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(medicationDosageUtilProvider), Providers.asDaggerProvider(medicationAdministrationUtilProvider), Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(medicationDispenseServiceProvider), Providers.asDaggerProvider(medicationFormatterProvider), Providers.asDaggerProvider(labelPrinterServiceProvider), Providers.asDaggerProvider(medicationPrintServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(externalLinksServiceProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values, passed through
   * unchanged; Java overload resolution picks this version when the arguments are Dagger providers
   * and the other one when they are only javax.inject providers.
   */
  public static MedicationAdministrationHistoryViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ExternalLinksService> externalLinksServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    return new MedicationAdministrationHistoryViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, medicationAdministrationUIServiceProvider, navigationServiceProvider, resourceManagerProvider, citizenContextProvider, userAuthorizerProvider, userContextProvider, medicationAdministrationServiceProvider, timestampServiceProvider, medicationDosageUtilProvider, medicationAdministrationUtilProvider, medicationOrderServiceProvider, medicationDispenseServiceProvider, medicationFormatterProvider, labelPrinterServiceProvider, medicationPrintServiceProvider, curaBusProvider, curaLoggerProvider, externalLinksServiceProvider, fhirServiceOfflineWrapperProvider);
  }

  /**
   * Builds the view model directly from already resolved instances, without going through any
   * provider, so callers such as get() or code that has the objects at hand can construct it the
   * same way; no null checks are made here, and whatever the constructor does with null is what
   * happens.
   */
  public static MedicationAdministrationHistoryViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService,
      MedicationAdministrationUIService medicationAdministrationUIService,
      NavigationService navigationService, ResourceManager resourceManager,
      CitizenContext citizenContext, UserAuthorizer userAuthorizer, UserContext userContext,
      MedicationAdministrationService medicationAdministrationService,
      TimestampService timestampService, MedicationDosageUtil medicationDosageUtil,
      MedicationAdministrationUtil medicationAdministrationUtil,
      MedicationOrderService medicationOrderService,
      MedicationDispenseService medicationDispenseService,
      MedicationFormatter medicationFormatter, LabelPrinterService labelPrinterService,
      ILegacyMedicationPrintServiceAPI medicationPrintService, CuraBus curaBus,
      CuraLogger curaLogger, ExternalLinksService externalLinksService,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
    return new MedicationAdministrationHistoryViewModel(asyncExecutor, dialogService, medicationAdministrationUIService, navigationService, resourceManager, citizenContext, userAuthorizer, userContext, medicationAdministrationService, timestampService, medicationDosageUtil, medicationAdministrationUtil, medicationOrderService, medicationDispenseService, medicationFormatter, labelPrinterService, medicationPrintService, curaBus, curaLogger, externalLinksService, fhirServiceOfflineWrapper);
  }
}
