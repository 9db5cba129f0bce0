/*
 * Creates MyStarredCitizensCardViewModel instances for Dagger by holding one provider per
 * dependency and resolving them only when get is called. get passes the first fifteen values to
 * the view model's constructor in parameter order, then sets four more members through
 * AbstractContextCardViewModel_MembersInjector. The two create overloads differ only in whether
 * they take javax.inject providers, which are wrapped with Providers.asDaggerProvider, or Dagger
 * providers, which are used as given. newInstance constructs without member injection.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A Factory whose get builds a new, fully injected view model on every call.
 */
public final class MyStarredCitizensCardViewModel_Factory implements Factory<MyStarredCitizensCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<DutyDistributionService> dutyDistributionServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  /**
   * A second UserAuthorizer provider, separate from the one fed to the constructor; this one
   * supplies only the member injection after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * Likewise a second AsyncExecutor provider that supplies only the member injection, while
   * asyncExecutorProvider feeds the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Used only for member injection; the view model's constructor takes no
   * HelpOnDemandWidgetViewModel.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * Used only for member injection; the view model's constructor takes no LockedResourcesService.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; none is resolved here, so dependencies are looked up only when an
   * instance is requested.
   */
  public MyStarredCitizensCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.dutyDistributionServiceProvider = dutyDistributionServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.riskBehaviourAssessmentServiceAPIProvider = riskBehaviourAssessmentServiceAPIProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Constructs first and injects members afterwards, so the four injected members are not yet set
   * while the constructor and its superclass constructors run.
   */
  @Override
  public MyStarredCitizensCardViewModel get() {
    // Each provider is asked once per instance, and the argument order must match the constructor
    // of MyStarredCitizensCardViewModel exactly, since several parameters could be misplaced only
    // if their types matched.
    MyStarredCitizensCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), dutyDistributionServiceProvider.get(), triagePlanServiceProvider.get(), riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizerProvider.get(), careHomeTaskServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), loginHierarchyServiceProvider.get(), synchronizedCitizensDBServiceProvider.get());
    // These four calls set the base-class members in the same order as
    // MyStarredCitizensCardViewModel_MembersInjector.injectMembers.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider and
   * passed on in the same position.
   */
  public static MyStarredCitizensCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<DutyDistributionService> dutyDistributionServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The wrapped providers keep the constructor's parameter order, including the separate second
    // UserAuthorizer and AsyncExecutor providers.
    return new MyStarredCitizensCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(citizenSwitcherServiceProvider),
        Providers.asDaggerProvider(dutyDistributionServiceProvider),
        Providers.asDaggerProvider(triagePlanServiceProvider),
        Providers.asDaggerProvider(riskBehaviourAssessmentServiceAPIProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(careHomeTaskServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(loginHierarchyServiceProvider),
        Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider2),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed straight to the
   * constructor.
   */
  public static MyStarredCitizensCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new MyStarredCitizensCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, citizenSwitcherServiceProvider, dutyDistributionServiceProvider, triagePlanServiceProvider, riskBehaviourAssessmentServiceAPIProvider, userAuthorizerProvider, careHomeTaskServiceProvider, resourceManagerProvider, navigationServiceProvider, loginHierarchyServiceProvider, synchronizedCitizensDBServiceProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model directly from resolved values, skipping member injection; a caller using
   * it must inject the four base-class members separately.
   */
  public static MyStarredCitizensCardViewModel newInstance(CuraBus bus, AsyncExecutor asyncExecutor,
      DialogService dialogService, UserContext userContext, CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService,
      DutyDistributionService dutyDistributionService, TriagePlanService triagePlanService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
      UserAuthorizer userAuthorizer, CareHomeTaskService careHomeTaskService,
      ResourceManager resourceManager, NavigationService navigationService,
      LoginHierarchyService loginHierarchyService,
      SynchronizedCitizensDBService synchronizedCitizensDBService) {
    return new MyStarredCitizensCardViewModel(bus, asyncExecutor, dialogService, userContext, citizenContext, citizenSwitcherService, dutyDistributionService, triagePlanService, riskBehaviourAssessmentServiceAPI, userAuthorizer, careHomeTaskService, resourceManager, navigationService, loginHierarchyService, synchronizedCitizensDBService);
  }
}
