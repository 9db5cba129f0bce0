/*
 * Builds TaskDeliveryTestCardViewModel instances in two stages. get() first calls the constructor
 * through newInstance with values from nine providers. It then writes four inherited members
 * through AbstractContextCardViewModel_MembersInjector. The two static create overloads differ
 * only in provider type: one wraps javax.inject providers into Dagger's Provider before building
 * the factory. Every get() call asks every provider for a value, so whether instances are shared
 * is up to each provider.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds thirteen providers: nine feed the constructor and four feed member injection. None of them
 * is read until get() is called.
 */
public final class TaskDeliveryTestCardViewModel_Factory implements Factory<TaskDeliveryTestCardViewModel> {
  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * Feeds the constructor's AsyncExecutor argument. memberAsyncExecutorProvider is a separate
   * provider for the injected member, so the two can yield different executors.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceProvider;

  /**
   * This and the next three providers serve only the member injection steps in get(); the
   * constructor never receives them.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers, so creating the factory does not create any dependency.
   */
  public TaskDeliveryTestCardViewModel_Factory(
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.settingServiceProvider = settingServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public TaskDeliveryTestCardViewModel get() {
    // Arguments follow the exact parameter order of the TaskDeliveryTestCardViewModel constructor.
    // Two of them share the type AsyncExecutor, so swapping asyncExecutorProvider and
    // memberAsyncExecutorProvider would still compile.
    TaskDeliveryTestCardViewModel instance =
        newInstance(
            careHomeTaskServiceProvider.get(),
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            userContextProvider.get(),
            alertServiceProvider.get(),
            navigationServiceProvider.get(),
            settingServiceProvider.get());
    // These writes happen only after the constructor has returned, so code that runs from the
    // constructor does not yet see the injected values. They run in a fixed order: user
    // authorizer, async executor, help widget view model, then locked resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The instance returned is fully built: constructor arguments are set and all four members are
    // injected.
    return instance;
  }

  /**
   * Accepts plain javax.inject providers and adapts each one with Providers.asDaggerProvider,
   * keeping argument order, so the factory stores a single provider type.
   */
  public static TaskDeliveryTestCardViewModel_Factory create(
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TaskDeliveryTestCardViewModel_Factory(
        Providers.asDaggerProvider(careHomeTaskServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(alertServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(settingServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(memberAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them straight to the
   * constructor without wrapping.
   */
  public static TaskDeliveryTestCardViewModel_Factory create(
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TaskDeliveryTestCardViewModel_Factory(
        careHomeTaskServiceProvider,
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        userContextProvider,
        alertServiceProvider,
        navigationServiceProvider,
        settingServiceProvider,
        userAuthorizerProvider,
        memberAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor directly with already resolved values and does no member injection. A
   * caller that uses only this method gets an instance without the four injected members, which
   * get() adds afterwards.
   */
  public static TaskDeliveryTestCardViewModel newInstance(
      CareHomeTaskService careHomeTaskService,
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      UserContext userContext,
      AlertService alertService,
      NavigationService navigationService,
      SettingServiceWrapper settingService) {
    return new TaskDeliveryTestCardViewModel(
        careHomeTaskService,
        curaBus,
        asyncExecutor,
        dialogService,
        citizenContext,
        userContext,
        alertService,
        navigationService,
        settingService);
  }
}
