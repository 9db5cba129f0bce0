/*
 * Builds DeliveryCardViewModel instances from fifteen Dagger providers. get() first calls the
 * constructor with the first eleven provider values. It then sets four members inherited from
 * AbstractContextCardViewModel: the user authorizer, the async executor, the help-on-demand widget
 * view model and the locked-resources service. The two create overloads accept either javax.inject
 * or Dagger providers; javax ones are wrapped with Providers.asDaggerProvider. newInstance
 * performs only the constructor step and sets none of the four members.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.todaysappointments.TodaysAppointmentsService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeliveryCardViewModel_Factory implements Factory<DeliveryCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider;

  /**
   * Feeds the constructor's userAuthorizer parameter; userAuthorizerProvider2 feeds the separate
   * member injection, and whether both yield the same object depends on the binding's scope.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * Used only for member injection after construction; asyncExecutorProvider supplies the
   * constructor's executor argument.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order is positional and must stay the same as in both create overloads, which pass
   * their arguments straight through in this order.
   */
  public DeliveryCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.triageIndicationProvider = triageIndicationProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.todaysAppointmentsServiceProvider = todaysAppointmentsServiceProvider;
    this.riskBehaviourAssessmentServiceProvider = riskBehaviourAssessmentServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call builds a new view model and calls every provider once; provider scoping decides
   * whether the dependencies themselves are shared between instances.
   */
  @Override
  public DeliveryCardViewModel get() {
    // Construction comes first, so the four injected members are not yet set while the
    // DeliveryCardViewModel constructor runs.
    DeliveryCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            userContextProvider.get(),
            triageIndicationProvider.get(),
            navigationServiceProvider.get(),
            resourceManagerProvider.get(),
            todaysAppointmentsServiceProvider.get(),
            riskBehaviourAssessmentServiceProvider.get(),
            userAuthorizerProvider.get());
    // Each of these four calls sets one member declared on AbstractContextCardViewModel, using the
    // same helper that DeliveryCardViewModel_MembersInjector uses.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * building the factory.
   */
  public static DeliveryCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI>
          riskBehaviourAssessmentServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new DeliveryCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(triageIndicationProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(todaysAppointmentsServiceProvider),
        Providers.asDaggerProvider(riskBehaviourAssessmentServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userAuthorizerProvider2),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Accepts Dagger providers and passes them to the constructor unchanged.
   */
  public static DeliveryCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new DeliveryCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        userContextProvider,
        triageIndicationProvider,
        navigationServiceProvider,
        resourceManagerProvider,
        todaysAppointmentsServiceProvider,
        riskBehaviourAssessmentServiceProvider,
        userAuthorizerProvider,
        userAuthorizerProvider2,
        asyncExecutorProvider2,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Runs only the constructor with the given values; callers must set the four inherited members
   * themselves, for example through DeliveryCardViewModel_MembersInjector.
   */
  public static DeliveryCardViewModel newInstance(
      CuraBus eventBus,
      AsyncExecutor executor,
      DialogService dialogService,
      CitizenContext citizenContext,
      UserContext userContext,
      TriagePlanCitizenIndicationViewModel triageIndication,
      NavigationService navigationService,
      ResourceManager resourceManager,
      TodaysAppointmentsService todaysAppointmentsService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
      UserAuthorizer userAuthorizer) {
    return new DeliveryCardViewModel(
        eventBus,
        executor,
        dialogService,
        citizenContext,
        userContext,
        triageIndication,
        navigationService,
        resourceManager,
        todaysAppointmentsService,
        riskBehaviourAssessmentService,
        userAuthorizer);
  }
}
