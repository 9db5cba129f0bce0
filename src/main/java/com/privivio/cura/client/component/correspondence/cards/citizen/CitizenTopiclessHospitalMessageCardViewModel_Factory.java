/*
 * Dagger factory that builds CitizenTopiclessHospitalMessageCardViewModel in two steps. First it
 * calls the constructor with ten dependencies taken from providers. Then it sets four members
 * declared on the AbstractContextCardViewModel base through that class's members injector. The
 * fourteen providers are kept in fields. The two create overloads differ only in the provider type
 * they accept: javax.inject providers are wrapped with Providers.asDaggerProvider, while
 * dagger.internal providers are stored as they are. newInstance performs only the constructor
 * step.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() call returns a new view model. Whether its dependencies are shared with other
 * instances depends only on how each provider is scoped.
 */
public final class CitizenTopiclessHospitalMessageCardViewModel_Factory implements Factory<CitizenTopiclessHospitalMessageCardViewModel> {
  /**
   * The first ten provider fields, up to featureConfigurationServiceProvider, feed the
   * constructor, in the same order as its parameters.
   */
  private final Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * The last four provider fields are used only after construction, for member injection on the
   * base class.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is a second AsyncExecutor provider, separate from asyncExecutorProvider. One supplies the
   * constructor's executor and the other supplies the injected member, so an instance can end up
   * holding two different executors if the providers differ.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The parameter order here must match both create overloads and the positional use in get().
   * Swapping the two AsyncExecutor providers would compile without error but route each executor
   * to the other slot.
   */
  public CitizenTopiclessHospitalMessageCardViewModel_Factory(
      Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.hospitalHomecareCommunicationServiceProvider = hospitalHomecareCommunicationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenTopiclessHospitalMessageCardViewModel get() {
    // The constructor runs before any member injection, so the user authorizer, help widget view
    // model and locked resources service are not yet set while the constructor and super
    // constructor execute.
    CitizenTopiclessHospitalMessageCardViewModel instance = newInstance(hospitalHomecareCommunicationServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), taskServiceProvider.get(), userContextProvider.get(), featureConfigurationServiceProvider.get());
    // The four injections run in a fixed order: user authorizer, async executor, help widget view
    // model, locked resources service. Each one calls its provider once per get().
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * This overload accepts javax.inject providers and wraps each of the fourteen with
   * Providers.asDaggerProvider before calling the constructor.
   */
  public static CitizenTopiclessHospitalMessageCardViewModel_Factory create(
      javax.inject.Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenTopiclessHospitalMessageCardViewModel_Factory(Providers.asDaggerProvider(hospitalHomecareCommunicationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * This overload takes dagger.internal providers, which the constructor already accepts, so they
   * are passed through without wrapping.
   */
  public static CitizenTopiclessHospitalMessageCardViewModel_Factory create(
      Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenTopiclessHospitalMessageCardViewModel_Factory(hospitalHomecareCommunicationServiceProvider, asyncExecutorProvider, navigationServiceProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, curaBusProvider, taskServiceProvider, userContextProvider, featureConfigurationServiceProvider, userAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor. A caller that uses this directly must still run
   * CitizenTopiclessHospitalMessageCardViewModel_MembersInjector, or the four base-class members
   * are left unset.
   */
  public static CitizenTopiclessHospitalMessageCardViewModel newInstance(
      HospitalHomecareCommunicationService hospitalHomecareCommunicationService,
      AsyncExecutor executor, NavigationService navigationService, DialogService dialogService,
      ResourceManager resourceManager, CitizenContext citizenContext, CuraBus bus,
      TaskService taskService, UserContext userContext,
      FeatureConfigurationService featureConfigurationService) {
    return new CitizenTopiclessHospitalMessageCardViewModel(hospitalHomecareCommunicationService, executor, navigationService, dialogService, resourceManager, citizenContext, bus, taskService, userContext, featureConfigurationService);
  }
}
