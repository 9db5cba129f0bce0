/*
 * Dagger factory that builds the edit-band-activities view model. The constructor and both create
 * overloads only store thirteen providers, so no dependency is resolved until get() is called.
 * get() builds the instance from the first four providers. It then pushes the other nine
 * dependencies into inherited DialogViewModel2 fields through the static
 * DialogViewModel2_MembersInjector setters. One create overload takes javax.inject providers and
 * wraps each with Providers.asDaggerProvider, and the other takes Dagger providers as they are.
 * newInstance builds the object without the inherited fields.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityPlanningEditBandActivitiesViewModel_Factory implements Factory<ActivityPlanningEditBandActivitiesViewModel> {
  /**
   * The first four providers supply the view model's own constructor arguments.
   */
  private final Provider<ActivityPlanningService> serviceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * This provider and the eight after it supply the inherited DialogViewModel2 fields.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * This is a separate DialogService provider for the inherited field, distinct from the
   * constructor argument. Which object each one returns depends on its binding.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Like dialogServiceProvider2, this supplies the inherited ResourceManager field, apart from the
   * constructor argument.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The constructor only stores the providers and calls none of them.
   */
  public ActivityPlanningEditBandActivitiesViewModel_Factory(Provider<ActivityPlanningService> serviceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2, Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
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
  public ActivityPlanningEditBandActivitiesViewModel get() {
    // Each call builds a new instance and asks every provider again; whether those providers
    // return shared objects depends on their scope.
    ActivityPlanningEditBandActivitiesViewModel instance = newInstance(serviceProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get());
    // Member injection runs only after construction, so the constructor cannot rely on these
    // inherited fields being set.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // The nine setter calls match the member injector's injectMembers in both order and
    // dependencies.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the argument order,
   * before building the factory.
   */
  public static ActivityPlanningEditBandActivitiesViewModel_Factory create(
      javax.inject.Provider<ActivityPlanningService> serviceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityPlanningEditBandActivitiesViewModel_Factory(Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Dagger providers are passed through unchanged.
   */
  public static ActivityPlanningEditBandActivitiesViewModel_Factory create(
      Provider<ActivityPlanningService> serviceProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // The argument order must match the constructor exactly, because both DialogService and both
    // ResourceManager providers have the same types.
    return new ActivityPlanningEditBandActivitiesViewModel_Factory(serviceProvider, dialogServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor. Anyone using it directly must also inject the inherited fields, for
   * example with the members injector.
   */
  public static ActivityPlanningEditBandActivitiesViewModel newInstance(
      ActivityPlanningService service, DialogService dialogService, CitizenContext citizenContext,
      ResourceManager resourceManager) {
    // Only the four constructor dependencies are set here, so the nine DialogViewModel2 fields
    // stay unset.
    return new ActivityPlanningEditBandActivitiesViewModel(service, dialogService, citizenContext, resourceManager);
  }
}
