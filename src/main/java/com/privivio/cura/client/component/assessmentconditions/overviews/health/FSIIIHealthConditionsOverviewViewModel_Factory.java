/*
 * Builds FSIIIHealthConditionsOverviewViewModel objects for a Dagger graph in two phases. First,
 * get() pulls eleven dependencies from providers and passes them to the view model's constructor
 * through newInstance. Then it pulls five more and hands each one to a setter method of
 * OverviewViewModel_MembersInjector. The factory keeps only the sixteen providers, set once in the
 * constructor and never reassigned, so each get() call asks every provider again and builds a new
 * view model. The two create overloads differ only in their argument type: javax.inject providers
 * are wrapped with Providers.asDaggerProvider, while Dagger's own Provider type is passed
 * unchanged.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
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

public final class FSIIIHealthConditionsOverviewViewModel_Factory implements Factory<FSIIIHealthConditionsOverviewViewModel> {
  /**
   * The first eleven provider fields feed the constructor arguments, in the same order as
   * newInstance's parameters; the last five feed member injection after construction.
   */
  private final Provider<FSIIIHealthConditionsService> serviceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<FSIIIHealthConditionsOverviewPopupActions> popupActionsProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  /**
   * AsyncExecutor, DialogService and ResourceManager each have a second provider here, separate
   * from the constructor ones. get() calls both, so whether the constructor and the injected
   * member receive the same object depends entirely on the providers passed in.
   */
  private final Provider<AsyncExecutor> injectAsyncExecutorProvider;

  private final Provider<DialogService> injectDialogServiceProvider;

  private final Provider<ResourceManager> injectResourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Providers are only stored here and nothing is resolved until get(). Arguments are positional
   * and several share a type: AsyncExecutor is 7th and 12th, DialogService 6th and 13th, and
   * ResourceManager 3rd and 14th. Swapping two of these still compiles but wires the wrong
   * provider to the constructor or to member injection.
   */
  public FSIIIHealthConditionsOverviewViewModel_Factory(Provider<FSIIIHealthConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIIHealthConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> injectAsyncExecutorProvider, Provider<DialogService> injectDialogServiceProvider,
      Provider<ResourceManager> injectResourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.serviceProvider = serviceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.popupActionsProvider = popupActionsProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
    this.injectAsyncExecutorProvider = injectAsyncExecutorProvider;
    this.injectDialogServiceProvider = injectDialogServiceProvider;
    this.injectResourceManagerProvider = injectResourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public FSIIIHealthConditionsOverviewViewModel get() {
    // Constructor dependencies are resolved left to right in parameter order and passed straight
    // into newInstance. If any provider throws, no instance is returned and the remaining
    // providers, including the five for member injection, are never called.
    FSIIIHealthConditionsOverviewViewModel instance = newInstance(serviceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), upcomingFollowupServiceProvider.get(), popupActionsProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), curaBusProvider.get(), navigationServiceProvider.get(), featureConfigurationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // Member injection has to come after construction because these setters write into the already
    // built object. Leaving out any of these five calls means the returned view model never
    // receives that member from this factory.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, injectAsyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, injectDialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, injectResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments: each one is wrapped with
   * Providers.asDaggerProvider so the factory only ever holds Dagger's Provider type, and
   * otherwise it behaves exactly like the other overload.
   */
  public static FSIIIHealthConditionsOverviewViewModel_Factory create(javax.inject.Provider<FSIIIHealthConditionsService> serviceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionsOverviewPopupActions> popupActionsProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<AsyncExecutor> injectAsyncExecutorProvider,
      javax.inject.Provider<DialogService> injectDialogServiceProvider,
      javax.inject.Provider<ResourceManager> injectResourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FSIIIHealthConditionsOverviewViewModel_Factory(Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(popupActionsProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(injectAsyncExecutorProvider), Providers.asDaggerProvider(injectDialogServiceProvider), Providers.asDaggerProvider(injectResourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored as given, with no
   * wrapping.
   */
  public static FSIIIHealthConditionsOverviewViewModel_Factory create(
      Provider<FSIIIHealthConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIIHealthConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> injectAsyncExecutorProvider, Provider<DialogService> injectDialogServiceProvider,
      Provider<ResourceManager> injectResourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FSIIIHealthConditionsOverviewViewModel_Factory(serviceProvider, citizenContextProvider, resourceManagerProvider, upcomingFollowupServiceProvider, popupActionsProvider, dialogServiceProvider, asyncExecutorProvider, curaBusProvider, navigationServiceProvider, featureConfigurationServiceProvider, referencedConditionsServiceProvider, injectAsyncExecutorProvider, injectDialogServiceProvider, injectResourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Runs only the constructor, so the returned view model has not received the five members that
   * get() injects afterwards. A caller using this directly has to apply them itself, for example
   * through FSIIIHealthConditionsOverviewViewModel_MembersInjector, whose injectMembers runs the
   * same five setters.
   */
  public static FSIIIHealthConditionsOverviewViewModel newInstance(FSIIIHealthConditionsService service,
      CitizenContext citizenContext, ResourceManager resourceManager,
      UpcomingFollowupService upcomingFollowupService,
      FSIIIHealthConditionsOverviewPopupActions popupActions, DialogService dialogService,
      AsyncExecutor asyncExecutor, CuraBus curaBus, NavigationService navigationService,
      FeatureConfigurationService featureConfigurationService,
      IReferencedConditionsServiceAPI referencedConditionsServiceAPI) {
    return new FSIIIHealthConditionsOverviewViewModel(service, citizenContext, resourceManager, upcomingFollowupService, popupActions, dialogService, asyncExecutor, curaBus, navigationService, featureConfigurationService, referencedConditionsServiceAPI);
  }
}
