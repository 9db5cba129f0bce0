/*
 * Builds PreventiveHomeCareViewModel objects for Dagger in two phases. First, eleven dependencies
 * go to the view model's constructor through newInstance. Then nine more are pushed in through the
 * static setters of DialogViewModel2_MembersInjector. The factory holds twenty providers, one per
 * slot, and asks every one of them for a value on each get call, so whether two view models share
 * a service depends on how the providers handed in are scoped. The two create overloads differ
 * only in whether the providers arrive as javax.inject providers, which are wrapped first, or as
 * Dagger's internal Provider type.
 */
package com.privivio.cura.client.component.preventivehomecare;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenDeclinedPreventiveHomecareService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each call to get returns a new view model. The factory keeps no state beyond its final provider
 * fields, so one factory can serve any number of requests.
 */
public final class PreventiveHomeCareViewModel_Factory implements Factory<PreventiveHomeCareViewModel> {
  /**
   * The first eleven provider fields feed the constructor, in the same order as the
   * PreventiveHomeCareViewModel constructor parameters that newInstance passes along.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<CitizenDeclinedPreventiveHomecareService> declinedPreventiveHomeCareServiceProvider;

  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * The member-prefixed providers, together with the viewModelStorage, curaLogger and mergeService
   * providers below, supply the values injected after construction. Several repeat a type already
   * used for the constructor, such as AsyncExecutor, DialogService or FhirServiceWrapper. They are
   * separate fields and each is asked for its own value, so the constructor argument and the
   * injected member may be different objects unless the provider hands out a shared one.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<DialogService> memberDialogServiceProvider;

  private final Provider<NavigationService> memberNavigationServiceProvider;

  private final Provider<ResourceManager> memberResourceManagerProvider;

  private final Provider<TimestampService> memberTimestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   * Many parameters share a type, so arguments in the wrong position still compile but wire a
   * provider into the wrong slot. For example, swapping asyncExecutorProvider and
   * memberAsyncExecutorProvider would go unnoticed by the compiler.
   */
  public PreventiveHomeCareViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenDeclinedPreventiveHomecareService> declinedPreventiveHomeCareServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> memberTimestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.declinedPreventiveHomeCareServiceProvider = declinedPreventiveHomeCareServiceProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.memberDialogServiceProvider = memberDialogServiceProvider;
    this.memberNavigationServiceProvider = memberNavigationServiceProvider;
    this.memberResourceManagerProvider = memberResourceManagerProvider;
    this.memberTimestampServiceProvider = memberTimestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.memberFhirServiceWrapperProvider = memberFhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public PreventiveHomeCareViewModel get() {
    // Constructs the view model first, calling the eleven constructor providers from left to
    // right. The member setters below run only after the constructor has returned, so the
    // constructor body sees none of the values they set.
    PreventiveHomeCareViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), fhirServiceWrapperProvider.get(), timestampServiceProvider.get(), declinedPreventiveHomeCareServiceProvider.get(), citizenInternalContactServiceProvider.get(), practitionerServiceProvider.get(), curaBusProvider.get());
    // Nine member injections follow in a fixed order, each pulling a fresh value from its
    // provider. If any provider throws, get fails and the partly set instance is never returned to
    // the caller.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, memberDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, memberNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, memberResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, memberTimestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, memberFhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // By this point every one of the nine setters has been applied. These are the same members, in
    // the same order, that PreventiveHomeCareViewModel_MembersInjector.injectMembers sets.
    return instance;
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider so that every stored field has Dagger's internal Provider type, and
   * then the positional constructor is called.
   */
  public static PreventiveHomeCareViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<CitizenDeclinedPreventiveHomecareService> declinedPreventiveHomeCareServiceProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<DialogService> memberDialogServiceProvider,
      javax.inject.Provider<NavigationService> memberNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> memberResourceManagerProvider,
      javax.inject.Provider<TimestampService> memberTimestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Wrapping keeps each argument at its position, so the order of arguments here must match the
    // constructor parameter by parameter.
    return new PreventiveHomeCareViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(declinedPreventiveHomeCareServiceProvider), Providers.asDaggerProvider(citizenInternalContactServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(memberDialogServiceProvider), Providers.asDaggerProvider(memberNavigationServiceProvider), Providers.asDaggerProvider(memberResourceManagerProvider), Providers.asDaggerProvider(memberTimestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(memberFhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger internal providers. They are passed through
   * unchanged, with no wrapping.
   */
  public static PreventiveHomeCareViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenDeclinedPreventiveHomecareService> declinedPreventiveHomeCareServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> memberTimestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new PreventiveHomeCareViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, citizenContextProvider, fhirServiceWrapperProvider, timestampServiceProvider, declinedPreventiveHomeCareServiceProvider, citizenInternalContactServiceProvider, practitionerServiceProvider, curaBusProvider, memberAsyncExecutorProvider, memberDialogServiceProvider, memberNavigationServiceProvider, memberResourceManagerProvider, memberTimestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, memberFhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds a view model with only the eleven constructor dependencies and none of the nine member
   * injections that get adds afterwards. A caller using this directly has to inject those members
   * itself, for instance through PreventiveHomeCareViewModel_MembersInjector.
   */
  public static PreventiveHomeCareViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, NavigationService navigationService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService,
      CitizenDeclinedPreventiveHomecareService declinedPreventiveHomeCareService,
      CitizenInternalContactService citizenInternalContactService,
      PractitionerService practitionerService, CuraBus curaBus) {
    // The values are passed straight through in constructor order, with no checks here.
    return new PreventiveHomeCareViewModel(asyncExecutor, dialogService, navigationService, resourceManager, citizenContext, fhirServiceWrapper, timestampService, declinedPreventiveHomeCareService, citizenInternalContactService, practitionerService, curaBus);
  }
}
