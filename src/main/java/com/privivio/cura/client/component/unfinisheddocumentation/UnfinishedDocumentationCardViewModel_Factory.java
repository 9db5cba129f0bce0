/*
 * Builds UnfinishedDocumentationCardViewModel objects for Dagger in two stages. get() first calls
 * the nine-argument constructor through newInstance, then hands the new object to
 * AbstractContextCardViewModel_MembersInjector to set four more members inherited from the context
 * card base. The thirteen providers are fixed when the factory is built and are read on every
 * get(), so whether a dependency is shared or fresh depends on each provider, not on this factory.
 * The two static create methods differ only in whether they accept javax.inject or Dagger provider
 * types; javax.inject providers are wrapped before the factory is built.
 */
package com.privivio.cura.client.component.unfinisheddocumentation;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.UnfinishedDocumentationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnfinishedDocumentationCardViewModel_Factory implements Factory<UnfinishedDocumentationCardViewModel> {
  private final Provider<UnfinishedDocumentationService> unfinishedDocumentationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This second AsyncExecutor provider is used only for member injection after construction, while
   * the first one feeds the constructor. Both have the same type, so they may or may not be the
   * same binding, depending on what was passed in.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Arguments are stored by position. Because asyncExecutorProvider and asyncExecutorProvider2
   * share a type, swapping them at a call site still compiles, so keep the argument order in step
   * with the fields.
   */
  public UnfinishedDocumentationCardViewModel_Factory(
      Provider<UnfinishedDocumentationService> unfinishedDocumentationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.unfinishedDocumentationServiceProvider = unfinishedDocumentationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UnfinishedDocumentationCardViewModel get() {
    // A new view model is built on every call, and each provider's get() is called once per build.
    // Only these nine dependencies are available while the constructor runs.
    UnfinishedDocumentationCardViewModel instance = newInstance(unfinishedDocumentationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenSwitcherServiceProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // Member injection has to follow construction because it writes into an existing instance. The
    // constructor therefore cannot yet see the user authorizer, the second executor, the help
    // widget model or the locked-resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The instance is returned only after all four injections have run, so callers of get()
    // receive a fully populated view model.
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each is adapted with Providers.asDaggerProvider, so the
   * constructor receives only dagger.internal.Provider values, in the same order as the
   * parameters.
   */
  public static UnfinishedDocumentationCardViewModel_Factory create(
      javax.inject.Provider<UnfinishedDocumentationService> unfinishedDocumentationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UnfinishedDocumentationCardViewModel_Factory(Providers.asDaggerProvider(unfinishedDocumentationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed straight through
   * without wrapping.
   */
  public static UnfinishedDocumentationCardViewModel_Factory create(
      Provider<UnfinishedDocumentationService> unfinishedDocumentationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UnfinishedDocumentationCardViewModel_Factory(unfinishedDocumentationServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenSwitcherServiceProvider, citizenContextProvider, curaBusProvider, resourceManagerProvider, navigationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Runs only the constructor, so an instance made here has none of the four members that get()
   * injects afterwards. Callers that use this directly must inject those members themselves, for
   * example with UnfinishedDocumentationCardViewModel_MembersInjector.
   */
  public static UnfinishedDocumentationCardViewModel newInstance(
      UnfinishedDocumentationService unfinishedDocumentationService,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      CitizenSwitcherService citizenSwitcherService, CitizenContext citizenContext,
      CuraBus curaBus, ResourceManager resourceManager, NavigationService navigationService) {
    return new UnfinishedDocumentationCardViewModel(unfinishedDocumentationService, asyncExecutor, dialogService, userContext, citizenSwitcherService, citizenContext, curaBus, resourceManager, navigationService);
  }
}
