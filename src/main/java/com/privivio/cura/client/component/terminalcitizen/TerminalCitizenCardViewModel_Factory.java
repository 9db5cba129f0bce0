package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TerminalCitizenService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds TerminalCitizenCardViewModel instances for Dagger in two stages: get() pulls the nine
 * constructor dependencies from their providers and calls the constructor through newInstance,
 * then sets four more fields declared on AbstractContextCardViewModel through its members
 * injector. Each get() call asks every provider again and constructs a new view model; whether the
 * dependencies are shared depends on how those providers are scoped. Two create overloads build
 * the factory, one of them adapting javax.inject providers to Dagger's own Provider type.
 * AsyncExecutor is requested twice through separate providers, once for the constructor and once
 * for field injection.
 */
public final class TerminalCitizenCardViewModel_Factory implements Factory<TerminalCitizenCardViewModel> {
  /**
   * There is one provider per dependency, kept in the order in which the constructor and then the
   * members injector consume them.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TerminalCitizenService> terminalCitizenServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * The providers from here down feed field injection after construction, not the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This second AsyncExecutor provider supplies the executor field set by the members injector;
   * the first one supplies the constructor argument.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public TerminalCitizenCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TerminalCitizenService> terminalCitizenServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.terminalCitizenServiceProvider = terminalCitizenServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public TerminalCitizenCardViewModel get() {
    // Resolves each constructor provider at this point, in argument order, and builds a fresh view
    // model from the results.
    TerminalCitizenCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), terminalCitizenServiceProvider.get(), citizenServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get());
    // Field injection happens only after the constructor has returned, so the constructor cannot
    // rely on these four fields being set.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The instance is returned only after all four fields have been injected.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * before the factory is built, so the factory itself holds only Dagger's Provider type.
   */
  public static TerminalCitizenCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<TerminalCitizenService> terminalCitizenServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TerminalCitizenCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(terminalCitizenServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger's type; they are passed to the constructor
   * unchanged.
   */
  public static TerminalCitizenCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TerminalCitizenService> terminalCitizenServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TerminalCitizenCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, terminalCitizenServiceProvider, citizenServiceProvider, navigationServiceProvider, resourceManagerProvider, userContextProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor only; an instance made this way does not get the user authorizer, second
   * executor, help widget model or locked resources service that get() injects.
   */
  public static TerminalCitizenCardViewModel newInstance(
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      TerminalCitizenService terminalCitizenService,
      CitizenService citizenService,
      NavigationService navigationService,
      ResourceManager resourceManager,
      UserContext userContext) {
    return new TerminalCitizenCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, terminalCitizenService, citizenService, navigationService, resourceManager, userContext);
  }
}
