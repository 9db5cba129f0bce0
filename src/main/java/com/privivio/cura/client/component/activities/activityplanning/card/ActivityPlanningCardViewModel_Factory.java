/*
 * Assembles ActivityPlanningCardViewModel instances for Dagger from twelve providers. Eight of
 * them feed the constructor, and four fill fields declared on AbstractContextCardViewModel through
 * its members injector. get() first constructs through newInstance, then injects those four
 * members in a fixed order. The two create overloads build the same factory from javax.inject or
 * Dagger's own Provider type, wrapping the former. Every get() call asks each provider again, so
 * whether objects are shared depends on how each provider is scoped.
 */
package com.privivio.cura.client.component.activities.activityplanning.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityPlanningCardViewModel_Factory implements Factory<ActivityPlanningCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityPlanningService> planningServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Separate from asyncExecutorProvider: that one feeds the constructor, this one the injected
   * base-class field, so the two may hand out different executors.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers. Nothing is fetched until get() runs.
   */
  public ActivityPlanningCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityPlanningService> planningServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.planningServiceProvider = planningServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public ActivityPlanningCardViewModel get() {
    // Construction comes first, so the four member-injected fields are still unset while the view
    // model's constructor runs. The constructor must not rely on them.
    ActivityPlanningCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            navigationServiceProvider.get(),
            planningServiceProvider.get(),
            resourceManagerProvider.get(),
            userContextProvider.get());
    // Member injection runs after construction in this order: user authorizer, async executor,
    // help-on-demand widget, locked resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each is wrapped with Providers.asDaggerProvider so the
   * stored fields share one type.
   */
  public static ActivityPlanningCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ActivityPlanningService> planningServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ActivityPlanningCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(planningServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(memberAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers already of Dagger's type, passed through unwrapped.
   */
  public static ActivityPlanningCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityPlanningService> planningServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ActivityPlanningCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        navigationServiceProvider,
        planningServiceProvider,
        resourceManagerProvider,
        userContextProvider,
        userAuthorizerProvider,
        memberAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor directly and performs no member injection. An instance made only this
   * way lacks the four base-class fields that get() fills.
   */
  public static ActivityPlanningCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      NavigationService navigationService, ActivityPlanningService planningService,
      ResourceManager resourceManager, UserContext userContext) {
    return new ActivityPlanningCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext,
        navigationService, planningService, resourceManager, userContext);
  }
}
