/*
 * Creates CitizenTriagePlanCardViewModel instances for Dagger. get() takes one value from each of
 * the eight constructor providers, builds the view model through newInstance, and then sets four
 * base-class members through AbstractContextCardViewModel_MembersInjector. Those four members are
 * therefore unset while the view model's constructor runs. The two create overloads accept either
 * javax.inject or Dagger providers, adapting the former with Providers.asDaggerProvider. Every
 * get() call asks each provider again, so whether objects are shared between instances depends
 * only on how the providers are bound.
 */
package com.privivio.cura.client.component.triage.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenTriagePlanCardViewModel_Factory implements Factory<CitizenTriagePlanCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This provider and the three after it are used only for member injection after construction,
   * never as constructor arguments.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, distinct from asyncExecutorProvider: that one feeds the
   * constructor, this one feeds injectAsyncExecutor. Depending on the bindings, the two may yield
   * the same executor or different ones.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public CitizenTriagePlanCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenTriagePlanCardViewModel get() {
    // Arguments must stay in the constructor's order (bus, executor, dialog service, user context,
    // citizen context, triage service, resource manager, navigation service). Because two
    // parameters share the AsyncExecutor type, a swap between them would still compile.
    CitizenTriagePlanCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            userContextProvider.get(),
            citizenContextProvider.get(),
            triagePlanServiceProvider.get(),
            resourceManagerProvider.get(),
            navigationServiceProvider.get());
    // Runs after construction, so nothing the constructor does (such as setting the empty label)
    // can rely on the authorizer, member executor, help widget or locked resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // The returned instance has both constructor and member dependencies in place; no other setup
    // happens here.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is wrapped as a Dagger Provider, in the same order,
   * before construction. Java picks this overload or the next by the arguments' static types.
   */
  public static CitizenTriagePlanCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenTriagePlanCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(triagePlanServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(memberAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that already have Dagger's Provider type; they are passed through
   * unwrapped.
   */
  public static CitizenTriagePlanCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenTriagePlanCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        userContextProvider,
        citizenContextProvider,
        triagePlanServiceProvider,
        resourceManagerProvider,
        navigationServiceProvider,
        userAuthorizerProvider,
        memberAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model without member injection. A caller using this directly gets an instance
   * whose four base-class members stay unset unless injected separately, for example through
   * CitizenTriagePlanCardViewModel_MembersInjector.
   */
  public static CitizenTriagePlanCardViewModel newInstance(
      CuraBus bus,
      AsyncExecutor executor,
      DialogService dialogService,
      UserContext userContext,
      CitizenContext citizenContext,
      TriagePlanService triagePlanService,
      ResourceManager resourceManager,
      NavigationService navigationService) {
    return new CitizenTriagePlanCardViewModel(
        bus,
        executor,
        dialogService,
        userContext,
        citizenContext,
        triagePlanService,
        resourceManager,
        navigationService);
  }
}
