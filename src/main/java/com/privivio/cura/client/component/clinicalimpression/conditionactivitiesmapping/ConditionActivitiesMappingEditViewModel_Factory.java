/*
 * Builds a ConditionActivitiesMappingEditViewModel in two stages. get() first calls newInstance
 * with eight constructor dependencies, then passes the new object through the static
 * DialogViewModel2_MembersInjector methods to fill nine more dependencies. The seventeen providers
 * are stored when the factory is built but are only asked for values inside get(), so every
 * dependency is resolved per call. The two create overloads differ only in their input: one
 * accepts javax.inject providers and wraps each with Providers.asDaggerProvider, the other accepts
 * dagger.internal providers and passes them through unchanged.
 */
package com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConditionActivitiesMappingEditViewModel_Factory implements Factory<ConditionActivitiesMappingEditViewModel> {
  /**
   * The first eight provider fields feed the constructor through newInstance, in the same order as
   * the constructor's parameters.
   */
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * The injected-prefixed providers feed field injection after construction. They are separate
   * from the constructor providers of the same type, so the constructor's value and the injected
   * value come from two different get() calls. They are the same object only if the binding behind
   * both providers returns one.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<DialogService> injectedDialogServiceProvider;

  private final Provider<NavigationService> injectedNavigationServiceProvider;

  private final Provider<ResourceManager> injectedResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> injectedViewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls get() on none of them, so a dependency that fails to
   * resolve shows up on the first get(), not here. Each provider's position decides where it is
   * used, so both create methods must pass the arguments in exactly this order.
   */
  public ConditionActivitiesMappingEditViewModel_Factory(
      Provider<ActivityService> activityServiceProvider,
      Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> injectedViewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.activitiesMappingServiceProvider = activitiesMappingServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.injectedDialogServiceProvider = injectedDialogServiceProvider;
    this.injectedNavigationServiceProvider = injectedNavigationServiceProvider;
    this.injectedResourceManagerProvider = injectedResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.injectedViewModelStorageProvider = injectedViewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Each call builds a new view model, since newInstance always uses new, and calls get() once on
   * every one of the seventeen providers. The constructor runs before any inject method, so the
   * constructor's code cannot see the nine values set afterwards. Those values arrive in the order
   * shown, from the async executor through the merge service.
   */
  @Override
  public ConditionActivitiesMappingEditViewModel get() {
    ConditionActivitiesMappingEditViewModel instance = newInstance(activityServiceProvider.get(), activitiesMappingServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), viewModelStorageProvider.get());
    // Field injection starts only after newInstance returns. If any provider's get() throws from
    // here on, the exception leaves get() and the partly injected instance is never handed out.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, injectedDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, injectedNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, injectedResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, injectedViewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * For callers that hold javax.inject.Provider values: each argument is wrapped with
   * Providers.asDaggerProvider before it reaches the constructor, and the rest matches the other
   * create.
   */
  public static ConditionActivitiesMappingEditViewModel_Factory create(
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<DialogService> injectedDialogServiceProvider,
      javax.inject.Provider<NavigationService> injectedNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> injectedResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> injectedViewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ConditionActivitiesMappingEditViewModel_Factory(Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(activitiesMappingServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(injectedDialogServiceProvider), Providers.asDaggerProvider(injectedNavigationServiceProvider), Providers.asDaggerProvider(injectedResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(injectedViewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes the dagger.internal providers straight to the constructor without wrapping them.
   */
  public static ConditionActivitiesMappingEditViewModel_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> injectedViewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ConditionActivitiesMappingEditViewModel_Factory(activityServiceProvider, activitiesMappingServiceProvider, resourceManagerProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, viewModelStorageProvider, injectedAsyncExecutorProvider, injectedDialogServiceProvider, injectedNavigationServiceProvider, injectedResourceManagerProvider, timestampServiceProvider, injectedViewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls the constructor with only the eight constructor dependencies and supplies none of the
   * nine injected ones. A caller using this directly must inject those itself, for example through
   * ConditionActivitiesMappingEditViewModel_MembersInjector.
   */
  public static ConditionActivitiesMappingEditViewModel newInstance(ActivityService activityService,
      ConditionActivitiesMappingService activitiesMappingService, ResourceManager resourceManager,
      NavigationService navigationService, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext,
      ViewModelStorage viewModelStorage) {
    return new ConditionActivitiesMappingEditViewModel(activityService, activitiesMappingService, resourceManager, navigationService, asyncExecutor, dialogService, citizenContext, viewModelStorage);
  }
}
