/*
 * Builds MappedActivitiesEditDialogViewModel for Dagger in two stages. get() first calls the
 * constructor with seven providers, then sets nine base-class members through
 * DialogViewModel2_MembersInjector. ResourceManager, NavigationService, DialogService and
 * AsyncExecutor each have two providers, one for the constructor argument and one for the
 * base-class member. Each provider is called separately, so whether both sides share one object
 * depends on how that type is bound. The two create overloads differ only in provider type: the
 * javax.inject one wraps each argument with Providers.asDaggerProvider. newInstance performs only
 * the constructor step.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionMappingService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers, not instances, so each get() call asks every provider for a value again.
 */
public final class MappedActivitiesEditDialogViewModel_Factory implements Factory<MappedActivitiesEditDialogViewModel> {
  /**
   * The first seven provider fields, down to asyncExecutorProvider, feed the constructor, in the
   * constructor's parameter order.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AssessmentConditionMappingService> conditionMappingServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * The nine fields from here on feed member injection only. The ones ending in 2 share a type
   * with a constructor provider but are called on their own.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Parameters are positional, and several share a type. Swapping, for example,
   * asyncExecutorProvider with asyncExecutorProvider2 still compiles but sends each value to the
   * wrong stage.
   */
  public MappedActivitiesEditDialogViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AssessmentConditionMappingService> conditionMappingServiceProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2, Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.conditionMappingServiceProvider = conditionMappingServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public MappedActivitiesEditDialogViewModel get() {
    MappedActivitiesEditDialogViewModel instance = newInstance(resourceManagerProvider.get(), citizenContextProvider.get(), conditionMappingServiceProvider.get(), navigationServiceProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get());
    // These members are only assigned after the constructor returns, so the constructor body
    // cannot rely on the injected base-class values.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // The merge service is the last member set, after which the instance is fully wired and is
    // returned.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * For callers holding javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider in the same order and then passed to the constructor.
   */
  public static MappedActivitiesEditDialogViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AssessmentConditionMappingService> conditionMappingServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new MappedActivitiesEditDialogViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(conditionMappingServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider. They are passed straight to
   * the constructor without wrapping.
   */
  public static MappedActivitiesEditDialogViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<AssessmentConditionMappingService> conditionMappingServiceProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2, Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new MappedActivitiesEditDialogViewModel_Factory(resourceManagerProvider, citizenContextProvider, conditionMappingServiceProvider, navigationServiceProvider, curaBusProvider, dialogServiceProvider, asyncExecutorProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls the constructor only and skips all nine member injections. A caller using this directly
   * must set the base-class members itself.
   */
  public static MappedActivitiesEditDialogViewModel newInstance(ResourceManager resourceManager,
      CitizenContext citizenContext,
      AssessmentConditionMappingService conditionMappingService, NavigationService navigationService,
      CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor) {
    return new MappedActivitiesEditDialogViewModel(resourceManager, citizenContext, conditionMappingService, navigationService, curaBus, dialogService, asyncExecutor);
  }
}
