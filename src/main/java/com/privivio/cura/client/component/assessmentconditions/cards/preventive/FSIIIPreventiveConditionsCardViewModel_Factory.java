/*
 * Builds FSIIIPreventiveConditionsCardViewModel instances for Dagger from twelve stored providers.
 * Each get() call asks every provider for a value, constructs the view model through newInstance
 * with the first eight, then hands the last four to the AbstractContextCardViewModel member
 * setters. Construction always comes before member injection, so the view model's constructor
 * cannot rely on the user authorizer, second async executor, help widget or locked-resources
 * service being set. Two create overloads accept either javax.inject or dagger.internal providers;
 * the javax one adapts each provider with Providers.asDaggerProvider before storing it.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.preventive;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIPreventiveConditionsCardViewModel_Factory implements Factory<FSIIIPreventiveConditionsCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  /**
   * Supplies the AsyncExecutor passed as the second constructor argument.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Second AsyncExecutor source, used only for the base-class member setter; it is a separate
   * field because the same type is needed once for the constructor and once for member injection.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public FSIIIPreventiveConditionsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.fsiiiPreventiveConditionsServiceProvider = fsiiiPreventiveConditionsServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Every call fetches a value from each of the twelve providers and builds a new view model.
   * Whether those dependency values are shared between calls depends on how the providers are
   * scoped, not on this method.
   */
  @Override
  public FSIIIPreventiveConditionsCardViewModel get() {
    // Arguments must follow newInstance's parameter order. The compiler catches most mistakes
    // because the types differ, but swapping asyncExecutorProvider and asyncExecutorProvider2
    // would compile silently.
    FSIIIPreventiveConditionsCardViewModel instance = newInstance(
        curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), fsiiiPreventiveConditionsServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // These four setters run on the finished instance and match the calls in the members injector,
    // so the base-class fields are filled whichever path creates the view model.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider so
   * the factory stores a single provider type.
   */
  public static FSIIIPreventiveConditionsCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FSIIIPreventiveConditionsCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(dialogServiceProvider), 
        Providers.asDaggerProvider(citizenContextProvider), 
        Providers.asDaggerProvider(userContextProvider), 
        Providers.asDaggerProvider(fsiiiPreventiveConditionsServiceProvider), 
        Providers.asDaggerProvider(resourceManagerProvider), 
        Providers.asDaggerProvider(navigationServiceProvider), 
        Providers.asDaggerProvider(userAuthorizerProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider2), 
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), 
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored unchanged.
   */
  public static FSIIIPreventiveConditionsCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FSIIIPreventiveConditionsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, fsiiiPreventiveConditionsServiceProvider, resourceManagerProvider, navigationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Runs only the constructor, so an instance made here has the four base-class members unset
   * until a members injector or the matching setters are applied.
   */
  public static FSIIIPreventiveConditionsCardViewModel newInstance(CuraBus bus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      UserContext userContext,
      FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService,
      ResourceManager resourceManager, NavigationService navigationService) {
    return new FSIIIPreventiveConditionsCardViewModel(bus, asyncExecutor, dialogService, citizenContext, userContext, fsiiiPreventiveConditionsService, resourceManager, navigationService);
  }
}
