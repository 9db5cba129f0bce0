/*
 * Builds MedicationScheduledAdministrationViewModel objects for Dagger from 28 stored providers.
 * get() first passes 19 resolved dependencies to the view model's constructor through newInstance.
 * It then hands nine more to the static setters of DialogViewModel2_MembersInjector, so the object
 * is returned only after both steps have finished. The two create overloads build the factory
 * either from Dagger's own providers as they are or from javax.inject providers after adapting
 * each with Providers.asDaggerProvider. Five types are held twice, once for the constructor and
 * once for member injection, and each provider in a pair is resolved on its own.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only providers and caches no view model: every get() call runs newInstance, which uses
 * new, so each call yields a separate view model.
 */
public final class MedicationScheduledAdministrationViewModel_Factory implements Factory<MedicationScheduledAdministrationViewModel> {
  /**
   * This field and the eighteen after it feed the constructor arguments in the same order; the
   * fields from injectedAsyncExecutorProvider onward feed member injection only.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<MedicationAdministrationService> medicationAdministrationServiceProvider;

  private final Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Resolved into the constructor argument that newInstance names
   * administerPackedItemDialogService, so the field name and the parameter name differ.
   */
  private final Provider<MedicationAdministrationAdministerPackedItemDialogService> medicationAdministrationAdministerPackedItemDialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<MedicationFormatter> medicationFormatterProvider;

  private final Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

  private final Provider<MedicationDialogService> medicationDialogServiceProvider;

  private final Provider<LabelPrinterService> labelPrinterServiceProvider;

  /**
   * Second AsyncExecutor provider, used only for injectAsyncExecutor after construction; it is
   * separate from asyncExecutorProvider, so the constructor argument and the injected member can
   * be different objects if the two providers are bound differently.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  /**
   * Like injectedAsyncExecutorProvider, this provider is read apart from dialogServiceProvider and
   * goes only to member injection.
   */
  private final Provider<DialogService> injectedDialogServiceProvider;

  /**
   * Member-injection twin of navigationServiceProvider, resolved apart from it.
   */
  private final Provider<NavigationService> injectedNavigationServiceProvider;

  /**
   * Member-injection twin of resourceManagerProvider, resolved apart from it.
   */
  private final Provider<ResourceManager> injectedResourceManagerProvider;

  /**
   * Member-injection twin of timestampServiceProvider, resolved apart from it.
   */
  private final Provider<TimestampService> injectedTimestampServiceProvider;

  /**
   * This provider and the three after it have no constructor counterpart and reach the view model
   * only through member injection.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get(); a
   * null provider is not caught here and only fails with a NullPointerException when get() calls
   * it.
   */
  public MedicationScheduledAdministrationViewModel_Factory(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<MedicationAdministrationAdministerPackedItemDialogService> medicationAdministrationAdministerPackedItemDialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<MedicationDialogService> medicationDialogServiceProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> injectedTimestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.medicationAdministrationServiceProvider = medicationAdministrationServiceProvider;
    this.medicationPrintServiceProvider = medicationPrintServiceProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.curaBusProvider = curaBusProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.medicationDispensePeriodServiceProvider = medicationDispensePeriodServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.medicationAdministrationAdministerPackedItemDialogServiceProvider = medicationAdministrationAdministerPackedItemDialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.medicationFormatterProvider = medicationFormatterProvider;
    this.medicationOrderValueSetHelperProvider = medicationOrderValueSetHelperProvider;
    this.medicationDialogServiceProvider = medicationDialogServiceProvider;
    this.labelPrinterServiceProvider = labelPrinterServiceProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.injectedDialogServiceProvider = injectedDialogServiceProvider;
    this.injectedNavigationServiceProvider = injectedNavigationServiceProvider;
    this.injectedResourceManagerProvider = injectedResourceManagerProvider;
    this.injectedTimestampServiceProvider = injectedTimestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Resolves all 28 providers on each call, and returns a view model whose constructor arguments
   * and injected members are both set.
   */
  @Override
  public MedicationScheduledAdministrationViewModel get() {
    // Constructor arguments are positional, and providers of the same type, such as
    // asyncExecutorProvider and injectedAsyncExecutorProvider, could be swapped without a compile
    // error, so keep this order matched to the parameters of newInstance.
    MedicationScheduledAdministrationViewModel instance = newInstance(userAuthorizerProvider.get(), medicationAdministrationServiceProvider.get(), medicationPrintServiceProvider.get(), medicationAdministrationUtilProvider.get(), curaBusProvider.get(), medicationDispenseServiceProvider.get(), medicationDispensePeriodServiceProvider.get(), resourceManagerProvider.get(), timestampServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), medicationAdministrationAdministerPackedItemDialogServiceProvider.get(), asyncExecutorProvider.get(), medicationFormatterProvider.get(), medicationOrderValueSetHelperProvider.get(), medicationDialogServiceProvider.get(), labelPrinterServiceProvider.get());
    // Member injection starts only after the constructor has returned, so the constructor cannot
    // yet use these nine members; they are then set one after another in this order.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, injectedDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, injectedNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, injectedResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, injectedTimestampServiceProvider.get());
    // ViewModelStorage, CuraLogger, FhirServiceWrapper and CuraMergeService are supplied only here
    // and never through the constructor.
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // If any provider or injector call throws, the exception propagates and no partly injected
    // instance is returned to the caller.
    return instance;
  }

  /**
   * Entry point for callers holding javax.inject providers: each one is wrapped by
   * Providers.asDaggerProvider before the constructor stores it, so get() works with
   * dagger.internal.Provider in both overloads.
   */
  public static MedicationScheduledAdministrationViewModel_Factory create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      javax.inject.Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<MedicationAdministrationAdministerPackedItemDialogService> medicationAdministrationAdministerPackedItemDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<MedicationFormatter> medicationFormatterProvider,
      javax.inject.Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      javax.inject.Provider<MedicationDialogService> medicationDialogServiceProvider,
      javax.inject.Provider<LabelPrinterService> labelPrinterServiceProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<DialogService> injectedDialogServiceProvider,
      javax.inject.Provider<NavigationService> injectedNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> injectedResourceManagerProvider,
      javax.inject.Provider<TimestampService> injectedTimestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The 28 wrapped providers map one to one onto the constructor parameters in the same order as
    // this method's parameters.
    return new MedicationScheduledAdministrationViewModel_Factory(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(medicationAdministrationServiceProvider), Providers.asDaggerProvider(medicationPrintServiceProvider), Providers.asDaggerProvider(medicationAdministrationUtilProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(medicationDispenseServiceProvider), Providers.asDaggerProvider(medicationDispensePeriodServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(medicationAdministrationAdministerPackedItemDialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(medicationFormatterProvider), Providers.asDaggerProvider(medicationOrderValueSetHelperProvider), Providers.asDaggerProvider(medicationDialogServiceProvider), Providers.asDaggerProvider(labelPrinterServiceProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(injectedDialogServiceProvider), Providers.asDaggerProvider(injectedNavigationServiceProvider), Providers.asDaggerProvider(injectedResourceManagerProvider), Providers.asDaggerProvider(injectedTimestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider, which are passed through
   * unwrapped; since both overloads share the name and the parameter count, the compiler picks one
   * by the static provider types passed in.
   */
  public static MedicationScheduledAdministrationViewModel_Factory create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<MedicationAdministrationAdministerPackedItemDialogService> medicationAdministrationAdministerPackedItemDialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<MedicationDialogService> medicationDialogServiceProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> injectedTimestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new MedicationScheduledAdministrationViewModel_Factory(userAuthorizerProvider, medicationAdministrationServiceProvider, medicationPrintServiceProvider, medicationAdministrationUtilProvider, curaBusProvider, medicationDispenseServiceProvider, medicationDispensePeriodServiceProvider, resourceManagerProvider, timestampServiceProvider, citizenContextProvider, userContextProvider, navigationServiceProvider, dialogServiceProvider, medicationAdministrationAdministerPackedItemDialogServiceProvider, asyncExecutorProvider, medicationFormatterProvider, medicationOrderValueSetHelperProvider, medicationDialogServiceProvider, labelPrinterServiceProvider, injectedAsyncExecutorProvider, injectedDialogServiceProvider, injectedNavigationServiceProvider, injectedResourceManagerProvider, injectedTimestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds the view model from 19 already resolved dependencies and does nothing more; unlike
   * get() it performs no member injection, so a caller using it alone must set the nine members
   * afterwards, for example with MedicationScheduledAdministrationViewModel_MembersInjector.
   */
  public static MedicationScheduledAdministrationViewModel newInstance(
      UserAuthorizer userAuthorizer,
      MedicationAdministrationService medicationAdministrationService,
      ILegacyMedicationPrintServiceAPI medicationPrintService,
      MedicationAdministrationUtil medicationAdministrationUtil, CuraBus curaBus,
      MedicationDispenseService medicationDispenseService,
      MedicationDispensePeriodService medicationDispensePeriodService,
      ResourceManager resourceManager, TimestampService timestampService,
      CitizenContext citizenContext, UserContext userContext,
      NavigationService navigationService, DialogService dialogService,
      MedicationAdministrationAdministerPackedItemDialogService administerPackedItemDialogService,
      AsyncExecutor asyncExecutor, MedicationFormatter medicationFormatter,
      MedicationOrderValueSetHelper medicationOrderValueSetHelper,
      MedicationDialogService medicationDialogService,
      LabelPrinterService labelPrinterService) {
    // get() relies on this parameter order when it passes resolved providers positionally.
    return new MedicationScheduledAdministrationViewModel(userAuthorizer, medicationAdministrationService, medicationPrintService, medicationAdministrationUtil, curaBus, medicationDispenseService, medicationDispensePeriodService, resourceManager, timestampService, citizenContext, userContext, navigationService, dialogService, administerPackedItemDialogService, asyncExecutor, medicationFormatter, medicationOrderValueSetHelper, medicationDialogService, labelPrinterService);
  }
}
