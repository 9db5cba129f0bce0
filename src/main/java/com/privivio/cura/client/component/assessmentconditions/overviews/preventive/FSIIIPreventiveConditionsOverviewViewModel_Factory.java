/*
 * Dagger factory that builds the preventive-conditions overview view model in two steps. get()
 * first calls the constructor through newInstance with eleven provided dependencies. It then sets
 * five more fields on the base overview class through OverviewViewModel_MembersInjector. Each
 * dependency comes from its own provider held in a final field. The two static create overloads
 * accept either Dagger or javax.inject providers and adapt the latter. Only when get() returns is
 * the instance fully populated.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.preventive;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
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
 * Suppresses the unchecked and raw-type warnings that the generic provider types can raise; it has
 * no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FSIIIPreventiveConditionsOverviewViewModel_Factory implements Factory<FSIIIPreventiveConditionsOverviewViewModel> {
  // Providers for the eleven constructor arguments, listed in constructor order; each one is asked
  // for a value on every get() call.
  private final Provider<FSIIIPreventiveConditionsService> serviceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<FSIIIPreventiveConditionsOverviewPopupActions> popupActionsProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  // A second group of providers for the executor, dialog service and resource manager. They are
  // kept apart from the constructor ones because their values go into base-class fields through
  // member injection after construction. Whether the two providers of one type return the same
  // object depends only on their scope.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  // The logger and the view-model storage are supplied only through member injection, never
  // through the constructor.
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Stores every provider without calling it, so no dependency is created until get() runs. The
  // parameter order must match the fields and both create overloads exactly: several parameters
  // share a type, so a swap would still compile.
  public FSIIIPreventiveConditionsOverviewViewModel_Factory(
      Provider<FSIIIPreventiveConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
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
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  // Each call builds a new view model: newInstance runs the constructor with values fetched from
  // the providers at that moment, and the five member-injection calls then set the base-class
  // fields on that same instance.
  @Override
  public FSIIIPreventiveConditionsOverviewViewModel get() {
    FSIIIPreventiveConditionsOverviewViewModel instance = newInstance(serviceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), upcomingFollowupServiceProvider.get(), popupActionsProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), curaBusProvider.get(), navigationServiceProvider.get(), featureConfigurationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // These assignments run only after the constructor has returned, so code running inside the
    // constructor sees none of the values they set.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  // Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider before
  // reaching the constructor, so the factory only ever holds Dagger providers.
  public static FSIIIPreventiveConditionsOverviewViewModel_Factory create(
      javax.inject.Provider<FSIIIPreventiveConditionsService> serviceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsOverviewPopupActions> popupActionsProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FSIIIPreventiveConditionsOverviewViewModel_Factory(Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(popupActionsProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // Overload for providers that are already Dagger providers; they are passed through without
  // wrapping.
  public static FSIIIPreventiveConditionsOverviewViewModel_Factory create(
      Provider<FSIIIPreventiveConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FSIIIPreventiveConditionsOverviewViewModel_Factory(serviceProvider, citizenContextProvider, resourceManagerProvider, upcomingFollowupServiceProvider, popupActionsProvider, dialogServiceProvider, asyncExecutorProvider, curaBusProvider, navigationServiceProvider, featureConfigurationServiceProvider, referencedConditionsServiceProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  // Plain construction from already resolved values; it leaves out the five member-injected
  // fields, which get() adds afterwards.
  public static FSIIIPreventiveConditionsOverviewViewModel newInstance(
      FSIIIPreventiveConditionsService service, CitizenContext citizenContext,
      ResourceManager resourceManager, UpcomingFollowupService upcomingFollowupService,
      FSIIIPreventiveConditionsOverviewPopupActions popupActions, DialogService dialogService,
      AsyncExecutor executor, CuraBus bus, NavigationService navigationService,
      FeatureConfigurationService featureConfigurationService,
      IReferencedConditionsServiceAPI referencedConditionsServiceAPI) {
    return new FSIIIPreventiveConditionsOverviewViewModel(service, citizenContext, resourceManager, upcomingFollowupService, popupActions, dialogService, executor, bus, navigationService, featureConfigurationService, referencedConditionsServiceAPI);
  }
}
