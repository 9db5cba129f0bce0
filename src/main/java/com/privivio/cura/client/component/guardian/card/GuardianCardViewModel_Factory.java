/*
 * Creates GuardianCardViewModel instances for dependency injection in two steps. newInstance first
 * calls the constructor with nine dependencies, then four members declared on the base
 * AbstractContextCardViewModel are set through its members injector. The factory holds thirteen
 * providers and pulls each of them once per get() call. The two create overloads differ only in
 * provider type: the javax.inject variant wraps each argument with Providers.asDaggerProvider, and
 * the dagger.internal variant passes them through unchanged.
 */
package com.privivio.cura.client.component.guardian.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuardianCardViewModel_Factory implements Factory<GuardianCardViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<CitizenContext> citizenContextProvider;
  private final Provider<CuraBus> curaBusProvider;
  private final Provider<DialogService> dialogServiceProvider;
  private final Provider<GuardianCardItemViewModelFactory> itemViewModelFactoryProvider;
  private final Provider<GuardianService> guardianServiceProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<UserContext> userContextProvider;
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  /**
   * Kept apart from userAuthorizerProvider and asyncExecutorProvider because these two feed only
   * the member-injection step after construction, not the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizer2Provider;
  private final Provider<AsyncExecutor> asyncExecutor2Provider;
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public GuardianCardViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<GuardianCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> userAuthorizer2Provider,
      Provider<AsyncExecutor> asyncExecutor2Provider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {  
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userAuthorizer2Provider = userAuthorizer2Provider;
    this.asyncExecutor2Provider = asyncExecutor2Provider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public GuardianCardViewModel get() {
    // The constructor runs first with its nine arguments, so its code, including the permission
    // check, sees only those arguments and not the members injected below.
    GuardianCardViewModel instance =
        newInstance(
            asyncExecutorProvider.get(),
            citizenContextProvider.get(),
            curaBusProvider.get(),
            dialogServiceProvider.get(),
            itemViewModelFactoryProvider.get(),
            guardianServiceProvider.get(),
            resourceManagerProvider.get(),
            userContextProvider.get(),
            userAuthorizerProvider.get());
    // The four injections run after construction in a fixed order: user authorizer, async
    // executor, help-on-demand widget view model, then locked resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizer2Provider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutor2Provider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // Each call builds a new view model; whether its dependencies are shared with other instances
    // depends on the supplied providers.
    return instance;
  }

  public static GuardianCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<GuardianCardItemViewModelFactory> itemViewModelFactoryProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizer2Provider,
      javax.inject.Provider<AsyncExecutor> asyncExecutor2Provider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Converts every javax.inject provider to a dagger provider before building the factory,
    // keeping the same argument order as the constructor.
    return new GuardianCardViewModel_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(itemViewModelFactoryProvider),
        Providers.asDaggerProvider(guardianServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userAuthorizer2Provider),
        Providers.asDaggerProvider(asyncExecutor2Provider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  public static GuardianCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<GuardianCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> userAuthorizer2Provider,
      Provider<AsyncExecutor> asyncExecutor2Provider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {  
    // Takes dagger providers directly, so no wrapping is needed.
    return new GuardianCardViewModel_Factory(
        asyncExecutorProvider,
        citizenContextProvider,
        curaBusProvider,
        dialogServiceProvider,
        itemViewModelFactoryProvider,
        guardianServiceProvider,
        resourceManagerProvider,
        userContextProvider,
        userAuthorizerProvider,
        userAuthorizer2Provider,
        asyncExecutor2Provider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Only calls the constructor, so an instance obtained here lacks the four base members that
   * get() injects afterwards.
   */
  public static GuardianCardViewModel newInstance(
      AsyncExecutor asyncExecutor,
      CitizenContext citizenContext,
      CuraBus curaBus,
      DialogService dialogService,
      GuardianCardItemViewModelFactory itemViewModelFactory,
      GuardianService guardianService,
      ResourceManager resourceManager,
      UserContext userContext,
      UserAuthorizer userAuthorizer) {
    return new GuardianCardViewModel(
        asyncExecutor,
        citizenContext,
        curaBus,
        dialogService,
        itemViewModelFactory,
        guardianService,
        resourceManager,
        userContext,
        userAuthorizer);
  }
}
