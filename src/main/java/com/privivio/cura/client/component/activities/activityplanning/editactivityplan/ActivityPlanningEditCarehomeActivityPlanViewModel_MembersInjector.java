/*
 * Sets the nine dependencies that ActivityPlanningEditCarehomeActivityPlanViewModel receives after
 * construction, on an instance that already exists. injectMembers resolves each stored provider
 * once and hands the value to the matching static setter of DialogViewModel2_MembersInjector, in
 * the same order as the factory's get(). Two create overloads accept either
 * dagger.internal.Provider or javax.inject.Provider. The overload for javax.inject.Provider wraps
 * each value with Providers.asDaggerProvider, so the stored fields are always of the Dagger type.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no state beyond its providers, so the same injector can be applied to many instances, and
 * each application resolves the providers again.
 */
public final class ActivityPlanningEditCarehomeActivityPlanViewModel_MembersInjector implements MembersInjector<ActivityPlanningEditCarehomeActivityPlanViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Feeds only the injected ResourceManager. It corresponds to the factory's
   * resourceManagerProvider2, not to the ResourceManager the constructor receives.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Keeps the providers without calling them, so dependencies are looked up only when
   * injectMembers runs.
   */
  public ActivityPlanningEditCarehomeActivityPlanViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Passes dagger.internal.Provider values straight through. The parameter order must match the
   * constructor because the arguments are forwarded by position.
   */
  public static MembersInjector<ActivityPlanningEditCarehomeActivityPlanViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityPlanningEditCarehomeActivityPlanViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Adapts javax.inject.Provider values with Providers.asDaggerProvider before storing them, which
   * gives the injector the same field types as the other overload.
   */
  public static MembersInjector<ActivityPlanningEditCarehomeActivityPlanViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityPlanningEditCarehomeActivityPlanViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Expects an instance that has already been constructed. Calling it again on the same object
   * resolves every provider anew and calls every setter again with the new values.
   */
  @Override
  public void injectMembers(ActivityPlanningEditCarehomeActivityPlanViewModel instance) {
    // Each line resolves one provider and passes the result on. If a provider throws, injection
    // stops partway and the later setters are not called.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // Final setter. The order matches the factory's get(), so an object built there and one passed
    // through here receive their fields in the same sequence.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
  }
}
