/*
 * Builds FSIIIHealthConditionsCardViewModel objects for Dagger by keeping one provider for each
 * dependency the view model needs. The first eight providers feed the view model's constructor
 * through newInstance. The last four feed members declared on AbstractContextCardViewModel, which
 * get() sets through AbstractContextCardViewModel_MembersInjector only after the constructor has
 * returned. The two create overloads differ only in the provider type they accept: javax.inject
 * providers are wrapped with Providers.asDaggerProvider, while Dagger's own providers are stored
 * as given.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.health;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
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

/**
 * Holds no view model of its own, so each get() call asks every provider again and returns a new
 * view model. Whether the dependencies inside it are shared between calls depends on how each
 * provider is bound.
 */
public final class FSIIIHealthConditionsCardViewModel_Factory implements Factory<FSIIIHealthConditionsCardViewModel> {
  /**
   * Each provider field is final and set once in the constructor, so a factory never changes which
   * providers it uses after it is built.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, separate from asyncExecutorProvider. That one's value goes to
   * the constructor, while this one's value is set afterwards through injectAsyncExecutor, so the
   * two can yield different objects if they are bound differently.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the twelve providers without calling any of them, so no dependency is created until
   * get() runs. A null provider is not rejected here and would only fail with a
   * NullPointerException when get() calls it.
   */
  public FSIIIHealthConditionsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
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
    this.fsiiiHealthConditionsServiceProvider = fsiiiHealthConditionsServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public FSIIIHealthConditionsCardViewModel get() {
    // Java evaluates the arguments left to right, so the eight constructor providers are called in
    // this order. If one of them throws, the later providers are not called and no view model is
    // returned.
    FSIIIHealthConditionsCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), fsiiiHealthConditionsServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // Member injection has to come after construction because the instance must exist first, so
    // the view model's constructor cannot use these four members as set by this factory. They are
    // set in this order: user authorizer, executor, help widget, locked resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers for callers that hold the standard interface, and adapts each
   * one to Dagger's Provider type before building the factory.
   */
  public static FSIIIHealthConditionsCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FSIIIHealthConditionsCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fsiiiHealthConditionsServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Accepts Dagger providers and passes them straight to the constructor without wrapping them.
   */
  public static FSIIIHealthConditionsCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FSIIIHealthConditionsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, fsiiiHealthConditionsServiceProvider, resourceManagerProvider, navigationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds a view model from values that have already been obtained and does no member injection,
   * so this method leaves the four inherited members unset.
   * FSIIIHealthConditionsCardViewModel_MembersInjector.injectMembers sets those same four members.
   */
  public static FSIIIHealthConditionsCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      UserContext userContext, FSIIIHealthConditionsService fsiiiHealthConditionsService,
      ResourceManager resourceManager, NavigationService navigationService) {
    return new FSIIIHealthConditionsCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, fsiiiHealthConditionsService, resourceManager, navigationService);
  }
}
