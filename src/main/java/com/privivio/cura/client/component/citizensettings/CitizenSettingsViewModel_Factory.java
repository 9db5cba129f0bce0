/*
 * Builds CitizenSettingsViewModel objects from fourteen stored providers in two stages: five
 * values go into the view model's constructor through newInstance, then nine more are set on the
 * finished object through the static helpers of DialogViewModel2_MembersInjector. The two create
 * methods differ only in the provider type they accept, and both end at the same constructor.
 * Providers are kept and read again on every get call, so each call yields a new view model whose
 * dependencies are whatever the providers hand out at that moment.
 */
package com.privivio.cura.client.component.citizensettings;

import static dagger.internal.Providers.asDaggerProvider;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizensettings.CitizenSettingsService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CitizenSettingsViewModel_Factory implements Factory<CitizenSettingsViewModel> {
  /**
   * The first five providers, up to and including dynamicObservationProvider, feed the constructor
   * in get; the remaining nine feed the member setters that follow it.
   */
  private final Provider<CitizenSettingsService> citizenSettingsServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * A second NavigationService provider, kept apart from navigationServiceProvider: this one
   * supplies only the member set by injectNavigationService, while the other goes to the
   * constructor. Both share a type, so swapping them would still compile but would change which
   * provider fills which slot.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * Like navigationServiceProvider2, this ResourceManager provider feeds only
   * injectResourceManager, while resourceManagerProvider goes to the constructor.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get runs.
   * Arguments are matched by position, and two pairs share a type, so a caller that mixes up
   * NavigationService or ResourceManager arguments gets no compile error.
   */
  public CitizenSettingsViewModel_Factory(
      Provider<CitizenSettingsService> citizenSettingsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenSettingsServiceProvider = citizenSettingsServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public CitizenSettingsViewModel get() {
    // The constructor-stage values are fetched and the object is built first. Every member below
    // is set afterwards, so none of those nine members holds its injected value while the
    // constructor runs.
    CitizenSettingsViewModel instance =
        newInstance(
            citizenSettingsServiceProvider.get(),
            citizenContextProvider.get(),
            resourceManagerProvider.get(),
            navigationServiceProvider.get(),
            dynamicObservationProvider.get());
    // Each step fetches one provider's value and passes it with the instance to the matching
    // static setter. If any provider throws part way, the exception leaves get with the earlier
    // members already set and the instance never returned to the caller.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider2.get());
    // Uses resourceManagerProvider2, not the constructor's resourceManagerProvider; the same split
    // applies to navigationServiceProvider2 two steps above.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // A new object is returned on every call; nothing in this class keeps or reuses it.
    return instance;
  }

  /**
   * For callers holding javax.inject providers: each argument is adapted with asDaggerProvider,
   * then all fourteen are passed in declaration order to the constructor.
   */
  public static CitizenSettingsViewModel_Factory create(
      javax.inject.Provider<CitizenSettingsService> citizenSettingsServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenSettingsViewModel_Factory(
        asDaggerProvider(citizenSettingsServiceProvider),
        asDaggerProvider(citizenContextProvider),
        asDaggerProvider(resourceManagerProvider),
        asDaggerProvider(navigationServiceProvider),
        asDaggerProvider(dynamicObservationProvider),
        asDaggerProvider(asyncExecutorProvider),
        asDaggerProvider(dialogServiceProvider),
        asDaggerProvider(navigationServiceProvider2),
        asDaggerProvider(resourceManagerProvider2),
        asDaggerProvider(timestampServiceProvider),
        asDaggerProvider(viewModelStorageProvider),
        asDaggerProvider(curaLoggerProvider),
        asDaggerProvider(fhirServiceWrapperProvider),
        asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Same result as the other create, but the providers are already of the dagger type, so they are
   * passed through without wrapping.
   */
  public static CitizenSettingsViewModel_Factory create(
      Provider<CitizenSettingsService> citizenSettingsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenSettingsViewModel_Factory(
        citizenSettingsServiceProvider,
        citizenContextProvider,
        resourceManagerProvider,
        navigationServiceProvider,
        dynamicObservationProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        navigationServiceProvider2,
        resourceManagerProvider2,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Builds the view model from already resolved values, with no providers and no member stage. An
   * object made only through this method has none of the nine DialogViewModel2_MembersInjector
   * setters applied by this class.
   */
  public static CitizenSettingsViewModel newInstance(
      CitizenSettingsService citizenSettingsService,
      CitizenContext citizenContext,
      ResourceManager resourceManager,
      NavigationService navigationService,
      DynamicObservationProvider dynamicObservationProvider) {
    return new CitizenSettingsViewModel(
        citizenSettingsService,
        citizenContext,
        resourceManager,
        navigationService,
        dynamicObservationProvider);
  }
}
