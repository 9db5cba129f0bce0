/*
 * Creates training overview view models for dependency injection in two stages. First, newInstance
 * calls the view model constructor with eleven dependencies. Then get injects five more through
 * the members injector for OverviewViewModel. AsyncExecutor, DialogService and ResourceManager
 * each have two providers, one for the constructor and one for member injection, so whether both
 * stages receive the same object depends on how those providers are bound. Nothing is cached: each
 * get call asks all sixteen providers again.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.training;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a FSIIITrainingConditionsOverviewViewModel from its providers, reading each provider once
 * for every instance it returns, then sets the inherited members one by one.
 */
public final class FSIIITrainingConditionsOverviewViewModel_Factory implements Factory<FSIIITrainingConditionsOverviewViewModel> {
  /**
   * The first eleven providers, from this one through referencedConditionsServiceAPIProvider, feed
   * the view model constructor in field order.
   */
  private final Provider<FSIIITrainingConditionsService> serviceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<FSIIITrainingConditionsOverviewPopupActions> popupActionsProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> executorProvider;

  private final Provider<CuraBus> busProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceAPIProvider;

  /**
   * The last five providers feed member injection after construction. asyncExecutorProvider,
   * dialogServiceProvider2 and resourceManagerProvider2 share types with executorProvider,
   * dialogServiceProvider and resourceManagerProvider but are separate providers.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until get runs. Several
   * parameters share a type, so swapping two of them still compiles but hands the wrong provider
   * to the constructor or to the injector.
   */
  public FSIIITrainingConditionsOverviewViewModel_Factory(Provider<FSIIITrainingConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIITrainingConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> executorProvider,
      Provider<CuraBus> busProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.serviceProvider = serviceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.popupActionsProvider = popupActionsProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.executorProvider = executorProvider;
    this.busProvider = busProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.referencedConditionsServiceAPIProvider = referencedConditionsServiceAPIProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public FSIIITrainingConditionsOverviewViewModel get() {
    // Each provider is asked exactly once per get call. If a provider makes a new object per call,
    // every view model gets its own. Arguments are positional and must follow the view model
    // constructor's parameter order.
    FSIIITrainingConditionsOverviewViewModel instance = newInstance(serviceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), upcomingFollowupServiceProvider.get(), popupActionsProvider.get(), dialogServiceProvider.get(), executorProvider.get(), busProvider.get(), navigationServiceProvider.get(), featureConfigurationServiceProvider.get(), referencedConditionsServiceAPIProvider.get());
    // Member injection runs only after the constructor returns, so values set by these five calls
    // are not present while the view model constructor runs. They are applied in order: async
    // executor, dialog service, resource manager, logger, view model storage.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so callers holding the
   * standard interface can build the factory. The parameter list mirrors the overload below one
   * for one, and the wrapped providers reach the constructor in the same positions.
   */
  public static FSIIITrainingConditionsOverviewViewModel_Factory create(
      javax.inject.Provider<FSIIITrainingConditionsService> serviceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionsOverviewPopupActions> popupActionsProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> executorProvider,
      javax.inject.Provider<CuraBus> busProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FSIIITrainingConditionsOverviewViewModel_Factory(Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(popupActionsProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(executorProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceAPIProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Takes dagger providers directly and hands them to the constructor unchanged and in the same
   * order.
   */
  public static FSIIITrainingConditionsOverviewViewModel_Factory create(
      Provider<FSIIITrainingConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIITrainingConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> executorProvider,
      Provider<CuraBus> busProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FSIIITrainingConditionsOverviewViewModel_Factory(serviceProvider, citizenContextProvider, resourceManagerProvider, upcomingFollowupServiceProvider, popupActionsProvider, dialogServiceProvider, executorProvider, busProvider, navigationServiceProvider, featureConfigurationServiceProvider, referencedConditionsServiceAPIProvider, asyncExecutorProvider, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Builds the view model with constructor dependencies only and injects none of the five
   * OverviewViewModel members. Callers that use it directly must inject those members themselves,
   * as get does.
   */
  public static FSIIITrainingConditionsOverviewViewModel newInstance(FSIIITrainingConditionsService service,
      CitizenContext citizenContext,
      ResourceManager resourceManager,
      UpcomingFollowupService upcomingFollowupService,
      FSIIITrainingConditionsOverviewPopupActions popupActions,
      DialogService dialogService,
      AsyncExecutor executor,
      CuraBus bus,
      NavigationService navigationService,
      FeatureConfigurationService featureConfigurationService,
      IReferencedConditionsServiceAPI referencedConditionsServiceAPI) {
    return new FSIIITrainingConditionsOverviewViewModel(service, citizenContext, resourceManager, upcomingFollowupService, popupActions, dialogService, executor, bus, navigationService, featureConfigurationService, referencedConditionsServiceAPI);
  }
}
