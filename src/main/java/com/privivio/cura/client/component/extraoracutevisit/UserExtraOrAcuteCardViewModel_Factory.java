/*
 * Builds UserExtraOrAcuteCardViewModel instances for Dagger and fills in the members that the
 * abstract context card base needs. It holds one provider per dependency: twelve feed the
 * constructor and four feed member injection through AbstractContextCardViewModel_MembersInjector.
 * UserAuthorizer and AsyncExecutor each appear twice, once for the constructor and once for a
 * base-class member, and each role has its own provider. get() always constructs the instance
 * first and injects the members second. The two create overloads differ only in the provider type
 * they accept, and newInstance builds an instance without any member injection.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() call produces a new view model, and every provider is asked again for its value on
 * each call.
 */
public final class UserExtraOrAcuteCardViewModel_Factory implements Factory<UserExtraOrAcuteCardViewModel> {
  /**
   * Fields from here through userAuthorizerProvider supply the twelve constructor arguments, in
   * the same order as the constructor's parameters.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This provider and the next three supply members of the abstract context card base, set after
   * construction, not constructor arguments.
   */
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores all sixteen providers without calling any of them; no dependency is resolved until
   * get() runs.
   */
  public UserExtraOrAcuteCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.riskBehaviourAssessmentServiceProvider = riskBehaviourAssessmentServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberUserAuthorizerProvider = memberUserAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Constructs the instance first and injects members afterwards, so the view model's constructor
   * cannot rely on the four injected members, which are still unset while it runs.
   */
  @Override
  public UserExtraOrAcuteCardViewModel get() {
    UserExtraOrAcuteCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), careHomeTaskServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), triagePlanServiceProvider.get(), citizenSwitcherServiceProvider.get(), riskBehaviourAssessmentServiceProvider.get(), userAuthorizerProvider.get());
    // This sets the base-class user authorizer member; the subclass's own userAuthorizer field,
    // which getDataInBackground uses, came from the constructor argument and may come from a
    // different provider call.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * The overload taking javax.inject providers wraps each one with Providers.asDaggerProvider,
   * then builds the factory the same way as the other overload.
   */
  public static UserExtraOrAcuteCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserAuthorizer> memberUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserExtraOrAcuteCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(memberUserAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * The overload taking dagger.internal providers passes them straight to the constructor without
   * wrapping.
   */
  public static UserExtraOrAcuteCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserExtraOrAcuteCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, careHomeTaskServiceProvider, resourceManagerProvider, navigationServiceProvider, citizenContextProvider, triagePlanServiceProvider, citizenSwitcherServiceProvider, riskBehaviourAssessmentServiceProvider, userAuthorizerProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor. Callers using this method must set the four base-class members
   * themselves, for example with UserExtraOrAcuteCardViewModel_MembersInjector, or those members
   * stay unset.
   */
  public static UserExtraOrAcuteCardViewModel newInstance(CuraBus eventBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      CareHomeTaskService careHomeTaskService, ResourceManager resourceManager,
      NavigationService navigationService, CitizenContext citizenContext,
      TriagePlanService triagePlanService, CitizenSwitcherService citizenSwitcherService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
      UserAuthorizer userAuthorizer) {
    return new UserExtraOrAcuteCardViewModel(eventBus, asyncExecutor, dialogService, userContext, careHomeTaskService, resourceManager, navigationService, citizenContext, triagePlanService, citizenSwitcherService, riskBehaviourAssessmentService, userAuthorizer);
  }
}
