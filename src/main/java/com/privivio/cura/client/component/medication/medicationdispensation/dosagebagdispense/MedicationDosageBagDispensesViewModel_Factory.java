/*
 * Builds fully wired MedicationDosageBagDispensesViewModel objects for Dagger from eighteen
 * providers. The first nine providers feed the view model's constructor through newInstance. The
 * other nine are resolved after construction and passed one by one to the static inject methods of
 * DialogViewModel2_MembersInjector. The factory keeps no state beyond its providers, so each call
 * to get resolves every provider once and returns a new view model. The constructor and both
 * create overloads rely on arguments arriving in the same positional order, since several
 * providers share a type.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The suppression covers the whole class, so raw-type or unchecked warnings added anywhere in it
 * would also be hidden.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MedicationDosageBagDispensesViewModel_Factory implements Factory<MedicationDosageBagDispensesViewModel> {
  // Supplies the MedicationDispenseService that newInstance passes as the first constructor
  // argument, under the name medicationOrderService.
  private final Provider<MedicationDispenseService> medicationOrderServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // Last three constructor-side providers; the AsyncExecutor from this one goes to the
  // constructor, not to the member injection below.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<MedicationFormatter> medicationFormatterProvider;

  // A second provider for a type already supplied to the constructor. The constructor copy and the
  // member copy of AsyncExecutor, DialogService, NavigationService and ResourceManager are
  // resolved separately, so they can be different objects depending on how each binding is scoped.
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<DialogService> memberDialogServiceProvider;

  private final Provider<NavigationService> memberNavigationServiceProvider;

  private final Provider<ResourceManager> memberResourceManagerProvider;

  // From this provider on, the types have no constructor counterpart and reach the view model only
  // through member injection.
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Stores the providers without calling any of them, so no dependency is created until get runs.
  // A null provider is not rejected here and would only fail with a NullPointerException on the
  // first get.
  public MedicationDosageBagDispensesViewModel_Factory(
      Provider<MedicationDispenseService> medicationOrderServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Constructor-argument providers, kept in the order newInstance takes its parameters.
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.userContextProvider = userContextProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.medicationFormatterProvider = medicationFormatterProvider;
    // Member providers are kept in the order get injects them.
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.memberDialogServiceProvider = memberDialogServiceProvider;
    this.memberNavigationServiceProvider = memberNavigationServiceProvider;
    this.memberResourceManagerProvider = memberResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public MedicationDosageBagDispensesViewModel get() {
    // Construction happens first, so the view model's constructor runs before any of the nine
    // member values below are supplied. Code in that constructor cannot rely on them.
    MedicationDosageBagDispensesViewModel instance = newInstance(medicationOrderServiceProvider.get(), userContextProvider.get(), medicationAdministrationUtilProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), medicationFormatterProvider.get());
    // Each inject call asks its provider for a value at the moment of the call; for an unscoped
    // binding this means a new object on every get.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, memberDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, memberNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, memberResourceManagerProvider.get());
    // Timestamps, view model storage, logging, the FHIR wrapper and the merge service are supplied
    // only through these calls.
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine injections. If any provider throws, the partly
    // wired view model is dropped and the exception reaches the caller of get.
    return instance;
  }

  // Entry point for Dagger's own provider type; it forwards all eighteen arguments unchanged to
  // the constructor.
  public static MedicationDosageBagDispensesViewModel_Factory create(
      Provider<MedicationDispenseService> medicationOrderServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Arguments are positional: swapping two providers of the same type, such as
    // asyncExecutorProvider and memberAsyncExecutorProvider, would still compile but would hand
    // each value to the other role.
    return new MedicationDosageBagDispensesViewModel_Factory(medicationOrderServiceProvider, userContextProvider, medicationAdministrationUtilProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, medicationFormatterProvider, memberAsyncExecutorProvider, memberDialogServiceProvider, memberNavigationServiceProvider, memberResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Overload for callers holding the standard javax.inject provider interface rather than
  // Dagger's.
  public static MedicationDosageBagDispensesViewModel_Factory create(
      javax.inject.Provider<MedicationDispenseService> medicationOrderServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<MedicationFormatter> medicationFormatterProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<DialogService> memberDialogServiceProvider,
      javax.inject.Provider<NavigationService> memberNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> memberResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Each argument is wrapped with Providers.asDaggerProvider, so the fields keep a single
    // provider type and get needs no second code path.
    return new MedicationDosageBagDispensesViewModel_Factory(Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(medicationAdministrationUtilProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(medicationFormatterProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(memberDialogServiceProvider), Providers.asDaggerProvider(memberNavigationServiceProvider), Providers.asDaggerProvider(memberResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Builds a view model directly from ready values without any providers, for example in a test.
  // An object made this way receives none of the nine member injections that get performs
  // afterwards.
  public static MedicationDosageBagDispensesViewModel newInstance(
      MedicationDispenseService medicationOrderService, UserContext userContext,
      MedicationAdministrationUtil medicationAdministrationUtil, ResourceManager resourceManager,
      CitizenContext citizenContext, NavigationService navigationService,
      DialogService dialogService, AsyncExecutor asyncExecutor,
      MedicationFormatter medicationFormatter) {
    return new MedicationDosageBagDispensesViewModel(medicationOrderService, userContext, medicationAdministrationUtil, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor, medicationFormatter);
  }
}
