/*
 * Builds PathwaysCardViewModel instances for Dagger in two stages. Seven providers feed the
 * constructor through newInstance. Four more then supply fields that
 * AbstractContextCardViewModel_MembersInjector sets on the new object. Each get() call asks all
 * eleven providers for a value again, so whether dependencies are shared between instances depends
 * on how those providers are scoped. The two create overloads accept either javax.inject or Dagger
 * providers, and the javax ones are wrapped with Providers.asDaggerProvider before they reach the
 * constructor.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PathwaysCardViewModel_Factory implements Factory<PathwaysCardViewModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Feeds the AsyncExecutor constructor argument, while injectedAsyncExecutorProvider feeds the
   * inherited field of the same type; the caller can bind the two independently, so they need not
   * yield the same executor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Used only for the field-injection step in get(), never for the constructor argument.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so building the factory
   * has no side effects on the dependencies.
   */
  public PathwaysCardViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<PathwayService> pathwayServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public PathwaysCardViewModel get() {
    // Construction must come first because the member-injection calls below need an existing
    // instance; the argument order must match the PathwaysCardViewModel constructor exactly.
    PathwaysCardViewModel instance = newInstance(navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), pathwayServiceProvider.get(), userContextProvider.get());
    // Fields are set after the constructor has returned, so code running inside the
    // PathwaysCardViewModel constructor sees these four fields unset; they are assigned in the
    // order authorizer, executor, help-on-demand widget, locked resources.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers; each one is adapted to a Dagger provider, so both
   * overloads produce the same kind of factory.
   */
  public static PathwaysCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new PathwaysCardViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(pathwayServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed straight through to the constructor without
   * wrapping.
   */
  public static PathwaysCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<PathwayService> pathwayServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new PathwaysCardViewModel_Factory(navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, citizenContextProvider, curaBusProvider, pathwayServiceProvider, userContextProvider, userAuthorizerProvider, injectedAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor, so an instance made here lacks the four inherited fields until
   * something such as PathwaysCardViewModel_MembersInjector fills them.
   */
  public static PathwaysCardViewModel newInstance(NavigationService navigationService,
      DialogService dialogService, AsyncExecutor asyncExecutor, CitizenContext citizenContext,
      CuraBus curaBus, PathwayService pathwayService, UserContext userContext) {
    return new PathwaysCardViewModel(navigationService, dialogService, asyncExecutor, citizenContext, curaBus, pathwayService, userContext);
  }
}
