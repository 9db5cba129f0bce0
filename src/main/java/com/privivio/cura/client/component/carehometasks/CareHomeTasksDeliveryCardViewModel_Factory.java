/*
 * Builds CareHomeTasksDeliveryCardViewModel instances in two steps. get() first pulls one value
 * from each of the first ten providers and calls the constructor through newInstance. It then
 * pulls from the last four providers and hands those values to the base card class's members
 * injector. Because those four values are set only after the constructor returns, the constructor
 * cannot rely on them. The two create methods produce the same factory, one from javax.inject
 * providers, which it wraps, and one from providers already of the dagger type, while newInstance
 * alone skips member injection.
 */
package com.privivio.cura.client.component.carehometasks;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareHomeTasksDeliveryCardViewModel_Factory implements Factory<CareHomeTasksDeliveryCardViewModel> {
  /**
   * The first ten providers, down to userContextProvider, match the card constructor's parameters
   * in order and are used only in get() to build the instance.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<com.privivio.cura.client.core.resource.ResourceManager> resourceManagerProvider;

  private final Provider<CareHomeTasksDeliveryItemViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * From here on the providers feed member injection rather than the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, distinct from asyncExecutorProvider: that one feeds the
   * constructor, while this one supplies the executor injected into the base class after
   * construction; nothing in this class makes them yield the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers as given; none is called until get(), so constructing the factory
   * resolves no dependencies.
   */
  public CareHomeTasksDeliveryCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<com.privivio.cura.client.core.resource.ResourceManager> resourceManagerProvider,
      Provider<CareHomeTasksDeliveryItemViewModelFactory> viewModelFactoryProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each provider keeps its own field, and the parameter position, not the type, decides which
    // field a value lands in, which matters for the two AsyncExecutor providers.
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CareHomeTasksDeliveryCardViewModel get() {
    // Each call to get() builds a new card view model and calls get() on every provider again;
    // whether those return shared objects is up to each provider.
    CareHomeTasksDeliveryCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), careHomeTaskServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), viewModelFactoryProvider.get(), loginHierarchyServiceProvider.get(), userContextProvider.get());
    // Member injection must follow newInstance because it writes into the already built instance;
    // a card built by newInstance alone lacks these four values.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * passing all fourteen to the constructor in the same order.
   */
  public static CareHomeTasksDeliveryCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<com.privivio.cura.client.core.resource.ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CareHomeTasksDeliveryItemViewModelFactory> viewModelFactoryProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CareHomeTasksDeliveryCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(viewModelFactoryProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers already of the dagger type; they are passed through unchanged.
   */
  public static CareHomeTasksDeliveryCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<com.privivio.cura.client.core.resource.ResourceManager> resourceManagerProvider,
      Provider<CareHomeTasksDeliveryItemViewModelFactory> viewModelFactoryProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Passes the fourteen providers through in parameter order; the two AsyncExecutor arguments
    // share a type, so swapping them would still compile.
    return new CareHomeTasksDeliveryCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, careHomeTaskServiceProvider, navigationServiceProvider, resourceManagerProvider, viewModelFactoryProvider, loginHierarchyServiceProvider, userContextProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor directly with ready values; unlike get(), it does not inject the four
   * base class members, so an instance built here alone is missing them until a members injector
   * fills them in.
   */
  public static CareHomeTasksDeliveryCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      CareHomeTaskService careHomeTaskService, NavigationService navigationService,
      com.privivio.cura.client.core.resource.ResourceManager resourceManager,
      CareHomeTasksDeliveryItemViewModelFactory viewModelFactory,
      LoginHierarchyService loginHierarchyService, UserContext userContext) {
    return new CareHomeTasksDeliveryCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, careHomeTaskService, navigationService, resourceManager, viewModelFactory, loginHierarchyService, userContext);
  }
}
