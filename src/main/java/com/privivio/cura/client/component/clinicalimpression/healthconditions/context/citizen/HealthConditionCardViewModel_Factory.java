/*
 * Builds HealthConditionCardViewModel instances for the dependency graph. The constructor stores
 * thirteen providers. Each get() call pulls nine of them for the view model's constructor, then
 * the other four for members set through AbstractContextCardViewModel_MembersInjector. Two create
 * overloads accept either javax.inject or dagger providers, adapting the former with
 * Providers.asDaggerProvider, and newInstance performs only the constructor step. Member injection
 * runs after construction, so the view model's constructor cannot rely on those four members.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen;

import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthConditionCardViewModel_Factory implements Factory<HealthConditionCardViewModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Supplies the AsyncExecutor passed to the view model's constructor; asyncExecutorProvider2 is
   * asked separately for the one injected afterwards as a member.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Supplies the list data model handed to the view model's constructor as its last argument.
   */
  private final Provider<HealthConditionListDataModel> dataModelProvider;

  /**
   * This and the next three providers are not used for construction; get() applies their values to
   * the instance through the base class's injection methods.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Supplies the AsyncExecutor for member injection in get(). It has the same type as
   * asyncExecutorProvider, so swapping the two in the constructor or in either create call would
   * still compile.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; none is called until get(). Arguments are matched by position, so
   * their order must stay in step with the fields and with both create overloads.
   */
  public HealthConditionCardViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<UserContext> userContextProvider,
      Provider<HealthConditionListDataModel> dataModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.dataModelProvider = dataModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call asks every provider for one value and always returns a freshly constructed view
   * model. Whether dependencies are shared with other instances depends only on how the providers
   * themselves are scoped.
   */
  @Override
  public HealthConditionCardViewModel get() {
    // The nine constructor arguments are requested in the same order as newInstance's parameters,
    // and the data model comes last.
    HealthConditionCardViewModel instance = newInstance(navigationServiceProvider.get(),
        healthConditionServiceProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), asyncExecutorProvider.get(), curaBusProvider.get(), resourceManagerProvider.get(), userContextProvider.get(), dataModelProvider.get());
    // Runs only after the constructor has returned. These four setters target members inherited
    // from the context-card base class, which is why that class's injector is called rather than
    // one for this type.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that both overloads end up
   * holding the same provider type. The other overload then takes the values from here.
   */
  public static HealthConditionCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<HealthConditionListDataModel> dataModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new HealthConditionCardViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dataModelProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes providers that already have the dagger type and passes them to the constructor
   * unchanged.
   */
  public static HealthConditionCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<UserContext> userContextProvider,
      Provider<HealthConditionListDataModel> dataModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new HealthConditionCardViewModel_Factory(navigationServiceProvider, healthConditionServiceProvider, dialogServiceProvider, citizenContextProvider, asyncExecutorProvider, curaBusProvider, resourceManagerProvider, userContextProvider, dataModelProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Constructs the view model and does nothing else. It does not set the four base-class members,
   * so a caller that uses it directly must also run a members injector before those members are
   * read.
   */
  public static HealthConditionCardViewModel newInstance(NavigationService navigationService,
      HealthConditionService healthConditionService, DialogService dialogService,
      CitizenContext citizenContext, AsyncExecutor asyncExecutor, CuraBus curaBus,
      ResourceManager resourceManager, UserContext userContext,
      HealthConditionListDataModel dataModel) {
    return new HealthConditionCardViewModel(navigationService, healthConditionService, dialogService, citizenContext, asyncExecutor, curaBus, resourceManager, userContext, dataModel);
  }
}
