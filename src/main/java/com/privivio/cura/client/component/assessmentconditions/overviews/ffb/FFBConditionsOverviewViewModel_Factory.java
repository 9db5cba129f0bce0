/*
 * Creates FFBConditionsOverviewViewModel instances for Dagger in two phases. First comes
 * constructor injection through newInstance with twelve resolved dependencies, then member
 * injection of five more through OverviewViewModel_MembersInjector. The factory therefore holds
 * seventeen providers. AsyncExecutor, DialogService and ResourceManager each appear twice: once
 * for the constructor and once for member injection. The two create overloads mirror each other;
 * one wraps javax.inject providers with Providers.asDaggerProvider, and the other stores
 * dagger.internal providers directly. Calling newInstance alone performs only the constructor
 * phase.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FFBConditionsOverviewViewModel_Factory implements Factory<FFBConditionsOverviewViewModel> {
  /**
   * The first twelve provider fields feed the constructor call; the last five (from
   * overviewAsyncExecutorProvider on) feed member injection only.
   */
  private final Provider<FFBConditionsService> assessmentConditionsServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<FFBConditionsOverviewPopupActions> popupActionsProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  /**
   * This provider is separate from asyncExecutorProvider and supplies only the member-injected
   * executor, so the two may resolve to different instances. The same holds for the overview
   * dialog service and resource manager providers below.
   */
  private final Provider<AsyncExecutor> overviewAsyncExecutorProvider;

  private final Provider<DialogService> overviewDialogServiceProvider;

  private final Provider<ResourceManager> overviewResourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores all seventeen providers without calling any, so building the factory resolves no
   * dependency. Parameter order matters for the repeated types: AsyncExecutor, DialogService and
   * ResourceManager each appear twice, so swapping a constructor provider with its overview
   * counterpart compiles silently.
   */
  public FFBConditionsOverviewViewModel_Factory(
      Provider<FFBConditionsService> assessmentConditionsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FFBConditionsOverviewPopupActions> popupActionsProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> overviewAsyncExecutorProvider,
      Provider<DialogService> overviewDialogServiceProvider,
      Provider<ResourceManager> overviewResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.assessmentConditionsServiceProvider = assessmentConditionsServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.popupActionsProvider = popupActionsProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
    this.overviewAsyncExecutorProvider = overviewAsyncExecutorProvider;
    this.overviewDialogServiceProvider = overviewDialogServiceProvider;
    this.overviewResourceManagerProvider = overviewResourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public FFBConditionsOverviewViewModel get() {
    // Constructor phase: resolves the twelve constructor providers in parameter order and passes
    // the results to newInstance. The five member providers are not touched until this returns.
    FFBConditionsOverviewViewModel instance = newInstance(assessmentConditionsServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), upcomingFollowupServiceProvider.get(), popupActionsProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), curaBusProvider.get(), valueSetServiceProvider.get(), featureConfigurationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // Member injection runs only after the constructor has returned, so the values set here are
    // not yet in place while the constructor and the base constructors it calls are running.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, overviewAsyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, overviewDialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, overviewResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // The instance is returned only after all five injections have completed. If any provider
    // throws along the way, get() throws and returns no instance.
    return instance;
  }

  /**
   * Overload for javax.inject providers. All seventeen are wrapped with
   * Providers.asDaggerProvider, in the same order as the constructor parameters.
   */
  public static FFBConditionsOverviewViewModel_Factory create(
      javax.inject.Provider<FFBConditionsService> assessmentConditionsServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<FFBConditionsOverviewPopupActions> popupActionsProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<AsyncExecutor> overviewAsyncExecutorProvider,
      javax.inject.Provider<DialogService> overviewDialogServiceProvider,
      javax.inject.Provider<ResourceManager> overviewResourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FFBConditionsOverviewViewModel_Factory(Providers.asDaggerProvider(assessmentConditionsServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(popupActionsProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(overviewAsyncExecutorProvider), Providers.asDaggerProvider(overviewDialogServiceProvider), Providers.asDaggerProvider(overviewResourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that are already of the dagger.internal type; they are handed to the
   * constructor without wrapping.
   */
  public static FFBConditionsOverviewViewModel_Factory create(
      Provider<FFBConditionsService> assessmentConditionsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FFBConditionsOverviewPopupActions> popupActionsProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> overviewAsyncExecutorProvider,
      Provider<DialogService> overviewDialogServiceProvider,
      Provider<ResourceManager> overviewResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FFBConditionsOverviewViewModel_Factory(assessmentConditionsServiceProvider, citizenContextProvider, resourceManagerProvider, upcomingFollowupServiceProvider, popupActionsProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, curaBusProvider, valueSetServiceProvider, featureConfigurationServiceProvider, referencedConditionsServiceProvider, overviewAsyncExecutorProvider, overviewDialogServiceProvider, overviewResourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Runs the view model constructor only. The five overview members that get() injects afterwards
   * are not set by this method.
   */
  public static FFBConditionsOverviewViewModel newInstance(
      FFBConditionsService assessmentConditionsService, CitizenContext citizenContext,
      ResourceManager resourceManager, UpcomingFollowupService upcomingFollowupService,
      FFBConditionsOverviewPopupActions popupActions, NavigationService navigationService,
      DialogService dialogService, AsyncExecutor asyncExecutor, CuraBus curaBus,
      ValueSetService valueSetService, FeatureConfigurationService featureConfigurationService,
      IReferencedConditionsServiceAPI referencedConditionsService) {
    return new FFBConditionsOverviewViewModel(assessmentConditionsService, citizenContext, resourceManager, upcomingFollowupService, popupActions, navigationService, dialogService, asyncExecutor, curaBus, valueSetService, featureConfigurationService, referencedConditionsService);
  }
}
