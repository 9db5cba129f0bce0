/*
 * Builds PauseActivitiesViewModel instances for Dagger. The factory holds one provider per
 * dependency, and each get() call pulls a value from every provider. It passes six of those values
 * to the view model's constructor, then hands nine more to the DialogViewModel2_MembersInjector
 * setters. Construction has to come first because the setters need an existing instance. The two
 * create overloads differ only in whether the providers arrive as javax.inject providers, which
 * are wrapped with Providers.asDaggerProvider, or as Dagger providers already.
 */
package com.privivio.cura.client.component.activities.activityoverview.pauseactivity;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PauseActivitiesViewModel_Factory implements Factory<PauseActivitiesViewModel> {
  /**
   * The providers from here through dialogServiceProvider feed the constructor call in
   * newInstance, and the rest feed member injection in get().
   */
  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<PauseActivitiesService> pauseServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * This DialogService provider is kept apart from dialogServiceProvider and is used only for the
   * member-injected value in get(). Whether the constructor and the member setter receive the same
   * instance therefore depends on what the caller passes for each.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * As with dialogServiceProvider2, this ResourceManager provider serves only member injection,
   * while resourceManagerProvider feeds the constructor.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get(). The
   * parameter order must match create and the use in get(). Two pairs share a type, so swapping
   * dialogServiceProvider with dialogServiceProvider2, or the two ResourceManager providers, would
   * still compile but route the wrong binding.
   */
  public PauseActivitiesViewModel_Factory(Provider<ValueSetService> valueSetServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<PauseActivitiesService> pauseServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.pauseServiceProvider = pauseServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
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
  public PauseActivitiesViewModel get() {
    // Every provider is invoked again on each get() call, so whether view models share a service
    // instance depends on each provider's own behaviour, not on this factory.
    PauseActivitiesViewModel newInstance = newInstance(valueSetServiceProvider.get(), activityServiceProvider.get(), pauseServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get());
    // The nine member setters run only after the constructor has returned. Code in the
    // PauseActivitiesViewModel constructor therefore cannot rely on these values, because they are
    // not yet set at that point.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(newInstance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(newInstance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(newInstance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(newInstance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(newInstance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(newInstance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(newInstance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(newInstance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(newInstance, mergeServiceProvider.get());
    // The instance is returned only after all nine setters have run, so callers of get() receive
    // it fully populated.
    return newInstance;
  }

  /**
   * Adapts plain javax.inject providers by wrapping each one with Providers.asDaggerProvider. It
   * then builds the factory with the same argument order as the constructor.
   */
  public static PauseActivitiesViewModel_Factory create(
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<PauseActivitiesService> pauseServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new PauseActivitiesViewModel_Factory(Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(pauseServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * This overload is for callers that already hold Dagger providers and passes them to the
   * constructor unchanged.
   */
  public static PauseActivitiesViewModel_Factory create(
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<PauseActivitiesService> pauseServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new PauseActivitiesViewModel_Factory(valueSetServiceProvider, activityServiceProvider, pauseServiceProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Constructs the view model with only its six constructor dependencies, and none of the nine
   * member-injected values is set on the result. A caller using this directly must supply those
   * values separately, for example through PauseActivitiesViewModel_MembersInjector.
   */
  public static PauseActivitiesViewModel newInstance(ValueSetService valueSetService,
      ActivityService activityService, PauseActivitiesService pauseActivitiesService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      DialogService dialogService) {
    return new PauseActivitiesViewModel(valueSetService, activityService, pauseActivitiesService, resourceManager, citizenContext, dialogService);
  }
}
