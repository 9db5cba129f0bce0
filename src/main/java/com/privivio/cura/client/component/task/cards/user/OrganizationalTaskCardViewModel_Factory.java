/*
 * Builds an OrganizationalTaskCardViewModel for Dagger in two stages. First, nine providers supply
 * the constructor arguments through newInstance. Then four more providers supply values that are
 * set on the finished instance through the static inject methods of
 * AbstractContextCardViewModel_MembersInjector. Each call to get asks every one of the thirteen
 * providers once, so whether the collaborators are shared or fresh depends entirely on the
 * providers passed in. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped with Providers.asDaggerProvider, while Dagger's own providers
 * are stored as they are.
 */
package com.privivio.cura.client.component.task.cards.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A Dagger Factory, so each get call produces one fully wired OrganizationalTaskCardViewModel.
 */
public final class OrganizationalTaskCardViewModel_Factory implements Factory<OrganizationalTaskCardViewModel> {
  /**
   * Feeds the first constructor argument; the providers from here through resourceManagerProvider
   * follow the parameter order of newInstance.
   */
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * This provider and the three that follow are used only for member injection after construction,
   * never as constructor arguments.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, kept apart from asyncExecutorProvider: that one feeds the
   * constructor and this one feeds the injected base-class field, so the two can yield different
   * objects unless the binding is scoped.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; none of them is called until get, so a binding that cannot be
   * resolved fails at get time rather than here.
   */
  public OrganizationalTaskCardViewModel_Factory(Provider<TaskService> taskServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider, Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public OrganizationalTaskCardViewModel get() {
    // Construction must come first, because the member injections below need an existing instance
    // to write into.
    OrganizationalTaskCardViewModel instance = 
        newInstance(taskServiceProvider.get(), navigationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), taskViewModelHelperProvider.get(), resourceManagerProvider.get());
    // These four values are set only after the constructor has returned, so the view model's
    // constructor cannot rely on the user authorizer, second executor, help widget model or
    // locked-resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider
   * before being stored, in the same thirteen-argument order.
   */
  public static OrganizationalTaskCardViewModel_Factory create(
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OrganizationalTaskCardViewModel_Factory(Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed to the constructor without wrapping.
   */
  public static OrganizationalTaskCardViewModel_Factory create(
      Provider<TaskService> taskServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider, Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OrganizationalTaskCardViewModel_Factory(taskServiceProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, curaBusProvider, taskViewModelHelperProvider, resourceManagerProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model from ready values and skips the four member injections, so a caller
   * using this directly must set those fields itself, for example through
   * OrganizationalTaskCardViewModel_MembersInjector.
   */
  public static OrganizationalTaskCardViewModel newInstance(TaskService taskService,
      NavigationService navigationService, AsyncExecutor asyncExecutor, DialogService dialogService,
      UserContext userContext, CitizenContext citizenContext, CuraBus curaBus,
      TaskViewModelHelper taskViewModelHelper, ResourceManager resourceManager) {
    return new OrganizationalTaskCardViewModel(taskService, navigationService, asyncExecutor, dialogService, userContext, citizenContext, curaBus, taskViewModelHelper, resourceManager);
  }
}
