/*
 * Builds ActivityConditionsMappingViewModel objects in two stages. It first constructs the view
 * model with four dependencies, then sets nine more members through the static inject methods of
 * DialogViewModel2_MembersInjector. Each of the thirteen stored providers is asked for its value
 * once per get() call, so every call yields a new instance with all nine members set. The two
 * create overloads differ only in the provider type they accept; the javax one adapts its
 * arguments before reaching the same constructor. newInstance performs only the constructor stage.
 */
package com.privivio.cura.client.component.activities.activityoverview.relatedconditions;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RelatedConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityConditionsMappingViewModel_Factory implements Factory<ActivityConditionsMappingViewModel> {
  /**
   * Feeds the first constructor argument; the first four providers match, in order, the four
   * parameters of newInstance.
   */
  private final Provider<RelatedConditionActivitiesMappingService> relatedConditionActivitiesMappingServiceProvider;

  /**
   * Supplies the ResourceManager passed to the constructor, while injectedResourceManagerProvider
   * supplies the one set afterwards by field injection; they are separate providers, so nothing
   * here makes the two references the same object.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * From here to mergeServiceProvider, each provider backs one inject call in get(), in the same
   * order as these fields are declared.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Read only at the field-injection step in get(), never by the constructor call.
   */
  private final Provider<ResourceManager> injectedResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs; arguments are positional, and both create overloads pass them in this same order.
   */
  public ActivityConditionsMappingViewModel_Factory(
      Provider<RelatedConditionActivitiesMappingService> relatedConditionActivitiesMappingServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.relatedConditionActivitiesMappingServiceProvider = relatedConditionActivitiesMappingServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.injectedResourceManagerProvider = injectedResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public ActivityConditionsMappingViewModel get() {
    // Construction must come first because the inject calls below need an existing instance; at
    // this point none of the nine injected members is set yet.
    ActivityConditionsMappingViewModel instance = newInstance(relatedConditionActivitiesMappingServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), featureConfigurationServiceProvider.get());
    // Every inject call goes through DialogViewModel2_MembersInjector, the same helper
    // ActivityConditionsMappingViewModel_MembersInjector uses, so both paths set the same members
    // in the same order.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Takes the ResourceManager from injectedResourceManagerProvider, not from the
    // resourceManagerProvider used in the constructor call above.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, injectedResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Each call returns a newly constructed object; whether its dependencies are shared with
    // earlier instances depends on how the providers were bound.
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the factory
   * stores only dagger.internal.Provider values; the argument order is the same as the
   * constructor's.
   */
  public static ActivityConditionsMappingViewModel_Factory create(
      javax.inject.Provider<RelatedConditionActivitiesMappingService> relatedConditionActivitiesMappingServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> injectedResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityConditionsMappingViewModel_Factory(Providers.asDaggerProvider(relatedConditionActivitiesMappingServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(injectedResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values, which are passed on
   * unchanged with no wrapping.
   */
  public static ActivityConditionsMappingViewModel_Factory create(
      Provider<RelatedConditionActivitiesMappingService> relatedConditionActivitiesMappingServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityConditionsMappingViewModel_Factory(relatedConditionActivitiesMappingServiceProvider, resourceManagerProvider, citizenContextProvider, featureConfigurationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, injectedResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs the constructor only, taking resolved dependencies rather than providers; the returned
   * view model has none of the nine field-injected members set, and get() fills them in after
   * calling this.
   */
  public static ActivityConditionsMappingViewModel newInstance(
      RelatedConditionActivitiesMappingService relatedConditionActivitiesMappingService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      FeatureConfigurationService featureConfigurationService) {
    return new ActivityConditionsMappingViewModel(relatedConditionActivitiesMappingService, resourceManager, citizenContext, featureConfigurationService);
  }
}
