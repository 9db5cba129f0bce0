/*
 * Builds FSIIIFunctioningConditionsOverviewViewModel instances for Dagger. It holds one Provider
 * per dependency, and get() calls the twelve-argument constructor through newInstance, then sets
 * five more members through OverviewViewModel_MembersInjector. AsyncExecutor, DialogService and
 * ResourceManager each have two providers: one feeds the constructor and the other feeds member
 * injection. Whether both paths receive the same object therefore depends on how those providers
 * are scoped. The two create overloads accept either Dagger providers or javax.inject providers,
 * and adapt the latter with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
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

/**
 * Implements Dagger's Factory, so each get() call yields a new view model whose dependencies are
 * resolved at that moment rather than when the factory is built.
 */
public final class FSIIIFunctioningConditionsOverviewViewModel_Factory implements Factory<FSIIIFunctioningConditionsOverviewViewModel> {
  /**
   * The first twelve provider fields match, in order, the twelve parameters of the view model's
   * constructor.
   */
  private final Provider<FSIIIFunctioningConditionsService> serviceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<FSIIIFunctioningConditionsOverviewPopupActions> popupActionsProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  /**
   * This second AsyncExecutor provider, like the next two duplicates, is used only for member
   * injection in get(), never for the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  /**
   * The logger and view model storage are not constructor parameters at all. They reach the
   * instance only through member injection.
   */
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Only stores the seventeen providers. None of them is called here, so no dependency is created
   * until get() runs.
   */
  public FSIIIFunctioningConditionsOverviewViewModel_Factory(
      Provider<FSIIIFunctioningConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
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
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public FSIIIFunctioningConditionsOverviewViewModel get() {
    // Every provider is called once per get(), with the first twelve passed positionally to
    // newInstance. Their order must match the view model constructor's parameter order.
    FSIIIFunctioningConditionsOverviewViewModel instance = newInstance(serviceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), upcomingFollowupServiceProvider.get(), popupActionsProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), curaBusProvider.get(), navigationServiceProvider.get(), valueSetServiceProvider.get(), featureConfigurationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // Member injection happens only after the constructor has returned. While the constructor
    // runs, these five members have not yet been set by this factory.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    // View model storage is injected last. All five injections complete before the instance is
    // returned to the caller.
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // The caller receives a fully constructed and member-injected view model.
    return instance;
  }

  /**
   * This overload takes Dagger providers and passes them through unchanged in the same order as
   * the constructor.
   */
  public static FSIIIFunctioningConditionsOverviewViewModel_Factory create(
      Provider<FSIIIFunctioningConditionsService> serviceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionsOverviewPopupActions> popupActionsProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider, Provider<ViewModelStorage> viewModelStorageProvider) {
    // Because several parameters share a type, swapping for example asyncExecutorProvider and
    // asyncExecutorProvider2 would still compile. It would silently change which provider feeds
    // the constructor and which feeds member injection.
    return new FSIIIFunctioningConditionsOverviewViewModel_Factory(serviceProvider, citizenContextProvider, resourceManagerProvider, upcomingFollowupServiceProvider, popupActionsProvider, dialogServiceProvider, asyncExecutorProvider, curaBusProvider, navigationServiceProvider, valueSetServiceProvider, featureConfigurationServiceProvider, referencedConditionsServiceProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * This overload accepts javax.inject providers. It exists so callers holding the older provider
   * type can still build the factory.
   */
  public static FSIIIFunctioningConditionsOverviewViewModel_Factory create(
      javax.inject.Provider<FSIIIFunctioningConditionsService> serviceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionsOverviewPopupActions> popupActionsProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider in constructor order.
    // The wrapping changes only the provider type, not which dependency goes to which slot.
    return new FSIIIFunctioningConditionsOverviewViewModel_Factory(Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(popupActionsProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Builds the view model with the constructor only. Callers using this directly skip the five
   * member injections that get() performs, and must set those members themselves.
   */
  public static FSIIIFunctioningConditionsOverviewViewModel newInstance(
      FSIIIFunctioningConditionsService service, CitizenContext context,
      ResourceManager manager, UpcomingFollowupService upcomingFollowupService,
      FSIIIFunctioningConditionsOverviewPopupActions popupActions,
      DialogService dialogService, AsyncExecutor executor, CuraBus bus,
      NavigationService navigationService, ValueSetService valueSetService,
      FeatureConfigurationService featureConfigurationService,
      IReferencedConditionsServiceAPI referencedConditionsService) {
    // The arguments go to the constructor in declaration order, and the constructor in turn passes
    // all but valueSetService to the superclass.
    return new FSIIIFunctioningConditionsOverviewViewModel(service, context, manager, upcomingFollowupService, popupActions, dialogService, executor, bus, navigationService, valueSetService, featureConfigurationService, referencedConditionsService);
  }
}
