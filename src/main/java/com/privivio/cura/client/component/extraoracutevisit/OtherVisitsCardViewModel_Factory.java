/*
 * Dagger factory for OtherVisitsCardViewModel. Each call to get() builds a new instance through
 * the twelve-argument constructor and then sets four inherited fields through
 * AbstractContextCardViewModel_MembersInjector. Every provider is asked again for each instance.
 * UserAuthorizer and AsyncExecutor each have two providers, one for the constructor and one for
 * field injection. Whether both calls yield the same object depends on how those bindings are
 * scoped.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per constructor parameter, in constructor order, followed by four providers
 * for the base-class fields.
 */
public final class OtherVisitsCardViewModel_Factory implements Factory<OtherVisitsCardViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider;

  private final Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Feeds the UserAuthorizer field injected on the base class after construction; it is kept apart
   * from userAuthorizerProvider, which feeds the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * Feeds the AsyncExecutor field injected on the base class; the constructor argument comes from
   * asyncExecutorProvider instead.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so a missing binding
   * surfaces at that point.
   */
  public OtherVisitsCardViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraBus> curaBusProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.triageIndicationProvider = triageIndicationProvider;
    this.deliveryServiceAPIProvider = deliveryServiceAPIProvider;
    this.riskBehaviourAssessmentServiceProvider = riskBehaviourAssessmentServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public OtherVisitsCardViewModel get() {
    // Construction happens first, so the constructor body runs before the four base-class fields
    // below are set and cannot rely on them.
    OtherVisitsCardViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), curaBusProvider.get(), careHomeTaskServiceProvider.get(), userContextProvider.get(), navigationServiceProvider.get(), triageIndicationProvider.get(), deliveryServiceAPIProvider.get(), riskBehaviourAssessmentServiceProvider.get(), userAuthorizerProvider.get());
    // These four injections must follow construction and use the same setters as
    // OtherVisitsCardViewModel_MembersInjector, so instances from either path end up with the same
    // fields set.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers; it wraps each one with Providers.asDaggerProvider and
   * otherwise matches the Dagger-provider overload below, keeping the same argument order.
   */
  public static OtherVisitsCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider,
      javax.inject.Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OtherVisitsCardViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(triageIndicationProvider), Providers.asDaggerProvider(deliveryServiceAPIProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userAuthorizerProvider2), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Passes the Dagger providers straight to the constructor; the argument order must match the
   * field order, because two pairs share a type and a swap would still compile.
   */
  public static OtherVisitsCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraBus> curaBusProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<TriagePlanCitizenIndicationViewModel> triageIndicationProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OtherVisitsCardViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, resourceManagerProvider, curaBusProvider, careHomeTaskServiceProvider, userContextProvider, navigationServiceProvider, triageIndicationProvider, deliveryServiceAPIProvider, riskBehaviourAssessmentServiceProvider, userAuthorizerProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor, so an instance from here lacks the four base-class fields until
   * they are injected separately.
   */
  public static OtherVisitsCardViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext, ResourceManager resourceManager,
      CuraBus curaBus, CareHomeTaskService careHomeTaskService, UserContext userContext,
      NavigationService navigationService, TriagePlanCitizenIndicationViewModel triageIndication,
      IDeliveryServiceAPI deliveryServiceAPI,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService, UserAuthorizer userAuthorizer) {
    return new OtherVisitsCardViewModel(asyncExecutor, dialogService, citizenContext, resourceManager, curaBus, careHomeTaskService, userContext, navigationService, triageIndication, deliveryServiceAPI, riskBehaviourAssessmentService, userAuthorizer);
  }
}
