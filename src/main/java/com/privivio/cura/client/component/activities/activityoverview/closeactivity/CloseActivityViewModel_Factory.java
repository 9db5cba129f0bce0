/*
 * Builds CloseActivityViewModel instances for Dagger in two phases. First, get() fetches eight
 * dependencies and passes them to the view model's constructor through newInstance. Then it
 * fetches nine more and hands each one to a static setter on DialogViewModel2_MembersInjector. The
 * seventeen providers are held in final fields that the constructor sets once. The two create
 * overloads differ only in what they accept: javax.inject providers, which they wrap with
 * Providers.asDaggerProvider, or Dagger's own provider type, which they pass through.
 * AsyncExecutor, DialogService and ResourceManager are each requested twice, once for the
 * constructor and once for injection, and each request uses its own provider field.
 */
package com.privivio.cura.client.component.activities.activityoverview.closeactivity;

import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloseActivityViewModel_Factory implements Factory<CloseActivityViewModel> {
  // The first eight provider fields, from here down to asyncExecutorProvider, supply the
  // constructor arguments in get(). The remaining nine supply member injection only.
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ActivityCoordinatorService> coordinatorServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // This second AsyncExecutor source is used only for injectAsyncExecutor. Whether it yields the
  // same object as asyncExecutorProvider depends on how the two are bound, which this class does
  // not decide.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // This second DialogService source feeds only injectDialogService, while dialogServiceProvider
  // goes to the constructor.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  // This second ResourceManager source feeds only injectResourceManager, while
  // resourceManagerProvider goes to the constructor parameter named fhirResourceManager.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Arguments are matched to fields purely by position. Several neighbouring parameters share a
  // type, such as the two AsyncExecutor providers or the two DialogService providers. Swapping
  // such a pair would still compile but would route the wrong provider to the constructor or to
  // injection, so the order here, in both create methods and in the field assignments must stay in
  // step.
  public CloseActivityViewModel_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<ActivityCoordinatorService> coordinatorServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.coordinatorServiceProvider = coordinatorServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public CloseActivityViewModel get() {
    // Every call to get() asks each provider again and constructs a new view model, so callers
    // never share an instance through this factory. The constructor runs before any of the nine
    // setters below. While it runs, none of the values this factory injects afterwards have been
    // supplied yet, so constructor logic cannot depend on them.
    CloseActivityViewModel instance = newInstance(activityServiceProvider.get(), coordinatorServiceProvider.get(), valueSetServiceProvider.get(), activityHelperProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get());
    // Injection goes through DialogViewModel2_MembersInjector's static helpers, so the injected
    // members follow that type's contract. These nine calls match
    // CloseActivityViewModel_MembersInjector.injectMembers in order and in provider types. That
    // class is not used here, so a change to one list has to be repeated in the other.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine setters have run. If any provider throws, the
    // partly built view model is dropped and never returned.
    return instance;
  }

  public static CloseActivityViewModel_Factory create(
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ActivityCoordinatorService> coordinatorServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Each javax.inject provider is wrapped so that all stored fields share Dagger's provider
    // type. The argument order must match the constructor exactly, because several providers share
    // a type.
    return new CloseActivityViewModel_Factory(Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(coordinatorServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(activityHelperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  public static CloseActivityViewModel_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityCoordinatorService> coordinatorServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // This overload already receives Dagger providers and forwards them unchanged, in the same
    // positional order as the constructor.
    return new CloseActivityViewModel_Factory(activityServiceProvider, coordinatorServiceProvider, valueSetServiceProvider, activityHelperProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Runs only the constructor. A caller that uses it directly gets a view model without the nine
  // members that get() injects afterwards, so those must be supplied separately, for example
  // through CloseActivityViewModel_MembersInjector.injectMembers.
  public static CloseActivityViewModel newInstance(ActivityService activityService,
      ActivityCoordinatorService coordinatorService, ValueSetService valueSetService,
      ActivityHelper activityHelper, ResourceManager fhirResourceManager,
      CitizenContext citizenContext, DialogService dialogService, AsyncExecutor asyncExecutor) {
    return new CloseActivityViewModel(activityService, coordinatorService, valueSetService, activityHelper, fhirResourceManager, citizenContext, dialogService, asyncExecutor);
  }
}
