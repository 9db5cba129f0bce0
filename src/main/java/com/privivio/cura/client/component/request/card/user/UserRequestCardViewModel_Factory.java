/*
 * A Dagger factory for UserRequestCardViewModel that combines constructor injection with member
 * injection. get() first builds the instance through newInstance from eight constructor providers.
 * It then sets four further members through AbstractContextCardViewModel_MembersInjector: the user
 * authorizer, a second AsyncExecutor, the help-on-demand widget view model and the locked
 * resources service. Members can only be injected into an instance that already exists, so none of
 * those four is set while the constructor runs. The create overloads accept either javax.inject or
 * Dagger providers, and the javax.inject ones are adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.request.card.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.RequestOverviewService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds twelve providers: the first eight feed the constructor and the last four feed member
 * injection.
 */
public final class UserRequestCardViewModel_Factory implements Factory<UserRequestCardViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<RequestOverviewService> requestOverviewServiceProvider;

  /**
   * Supplies a member-injected dependency, not a constructor argument.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This executor provider feeds only the member-injected AsyncExecutor. It is separate from
   * asyncExecutorProvider, so depending on the bindings the constructor argument and the member
   * can be different instances.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order must stay aligned with the create overloads. The two AsyncExecutor providers
   * can be told apart only by position.
   */
  public UserRequestCardViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RequestOverviewService> requestOverviewServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.requestOverviewServiceProvider = requestOverviewServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UserRequestCardViewModel get() {
    // The first eight providers are read in constructor order to build the bare instance.
    UserRequestCardViewModel instance =
        newInstance(
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            userContextProvider.get(),
            citizenContextProvider.get(),
            curaBusProvider.get(),
            resourceManagerProvider.get(),
            navigationServiceProvider.get(),
            requestOverviewServiceProvider.get());
    // These four injections run only after construction has finished, so code in the view model's
    // constructor cannot rely on any of these members.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // The instance is returned only once all four members have been set.
    return instance;
  }

  /**
   * Wraps every javax.inject provider with Providers.asDaggerProvider, keeping the constructor's
   * parameter order.
   */
  public static UserRequestCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<RequestOverviewService> requestOverviewServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserRequestCardViewModel_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(requestOverviewServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Passes Dagger providers through unchanged.
   */
  public static UserRequestCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RequestOverviewService> requestOverviewServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserRequestCardViewModel_Factory(
        asyncExecutorProvider,
        dialogServiceProvider,
        userContextProvider,
        citizenContextProvider,
        curaBusProvider,
        resourceManagerProvider,
        navigationServiceProvider,
        requestOverviewServiceProvider,
        userAuthorizerProvider,
        asyncExecutorProvider2,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Runs the constructor only. A caller using this directly must still inject the four members,
   * for example with UserRequestCardViewModel_MembersInjector.
   */
  public static UserRequestCardViewModel newInstance(
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      UserContext userContext,
      CitizenContext citizenContext,
      CuraBus curaBus,
      ResourceManager resourceManager,
      NavigationService navigationService,
      RequestOverviewService requestOverviewService) {
    return new UserRequestCardViewModel(
        asyncExecutor,
        dialogService,
        userContext,
        citizenContext,
        curaBus,
        resourceManager,
        navigationService,
        requestOverviewService);
  }
}
