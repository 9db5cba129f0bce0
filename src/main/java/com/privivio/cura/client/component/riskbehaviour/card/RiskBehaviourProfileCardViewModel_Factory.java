/*
 * Builds RiskBehaviourProfileCardViewModel objects for Dagger in two stages. First, get() takes
 * one value from each of the first thirteen providers and calls the view model's constructor with
 * them. Then it takes values from the last four providers and hands them to
 * AbstractContextCardViewModel_MembersInjector, which sets them on the new object. The seventeen
 * providers are fixed when the factory is built and are shared by every get() call, while each
 * get() call creates a fresh view model. Both create overloads end in the same constructor, and
 * newInstance exposes the bare constructor call without the member step.
 */
package com.privivio.cura.client.component.riskbehaviour.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.riskbehaviour.assessment.CreateRiskBehaviourAssessmentFABAction;
import com.privivio.cura.client.component.riskbehaviour.profile.CreateRiskBehaviourProfileFABAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so a component can request a view model on demand; its only state is
 * the final provider fields, so repeated or concurrent get() calls share nothing but those
 * providers.
 */
public final class RiskBehaviourProfileCardViewModel_Factory implements Factory<RiskBehaviourProfileCardViewModel> {
  /**
   * The providers from here through fhirServiceWrapperProvider feed the constructor, and their
   * declaration order matches the argument order used in get() and newInstance.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CreateRiskBehaviourProfileFABAction> createRiskBehaviourProfileFABActionProvider;

  private final Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider;

  private final Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * This and the next three providers feed the member-injection step rather than the constructor;
   * UserAuthorizer and AsyncExecutor each have two providers, so the constructor argument and the
   * injected field come from separate get() calls, and whether they are the same object depends on
   * how the binding is scoped.
   */
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs;
   * because two pairs of parameters share a type, swapping the UserAuthorizer or AsyncExecutor
   * providers at a call site would still compile but send each value to the other role.
   */
  public RiskBehaviourProfileCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CreateRiskBehaviourProfileFABAction> createRiskBehaviourProfileFABActionProvider,
      Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.createRiskBehaviourProfileFABActionProvider = createRiskBehaviourProfileFABActionProvider;
    this.createRiskBehaviourAssessmentFABActionProvider = createRiskBehaviourAssessmentFABActionProvider;
    this.riskBehaviourProfileServiceProvider = riskBehaviourProfileServiceProvider;
    this.riskBehaviourAssessmentServiceProvider = riskBehaviourAssessmentServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.memberUserAuthorizerProvider = memberUserAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public RiskBehaviourProfileCardViewModel get() {
    // Resolves the thirteen constructor dependencies in declaration order and builds the object
    // first; the field injections below can only run once the instance exists, so the view model's
    // constructor cannot see the values those calls set.
    RiskBehaviourProfileCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), userAuthorizerProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), createRiskBehaviourProfileFABActionProvider.get(), createRiskBehaviourAssessmentFABActionProvider.get(), riskBehaviourProfileServiceProvider.get(), riskBehaviourAssessmentServiceProvider.get(), fhirServiceWrapperProvider.get());
    // The four member injections target fields declared on AbstractContextCardViewModel, so they
    // go through that class's injector; if any provider here throws, the already-constructed
    // instance is discarded and never returned.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // A new instance comes back on every call, and this factory caches nothing, so any sharing has
    // to come from whatever wraps it, such as a scoped provider.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider, so
   * the stored fields all hold Dagger's Provider type.
   */
  public static RiskBehaviourProfileCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CreateRiskBehaviourProfileFABAction> createRiskBehaviourProfileFABActionProvider,
      javax.inject.Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider,
      javax.inject.Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserAuthorizer> memberUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new RiskBehaviourProfileCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(createRiskBehaviourProfileFABActionProvider), Providers.asDaggerProvider(createRiskBehaviourAssessmentFABActionProvider), Providers.asDaggerProvider(riskBehaviourProfileServiceProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(memberUserAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that already have Dagger's Provider type; they are stored as given,
   * with no wrapping.
   */
  public static RiskBehaviourProfileCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CreateRiskBehaviourProfileFABAction> createRiskBehaviourProfileFABActionProvider,
      Provider<CreateRiskBehaviourAssessmentFABAction> createRiskBehaviourAssessmentFABActionProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new RiskBehaviourProfileCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, userAuthorizerProvider, citizenContextProvider, resourceManagerProvider, navigationServiceProvider, createRiskBehaviourProfileFABActionProvider, createRiskBehaviourAssessmentFABActionProvider, riskBehaviourProfileServiceProvider, riskBehaviourAssessmentServiceProvider, fhirServiceWrapperProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values and performs no member injection.
   * A caller that uses this method alone gets an object whose four AbstractContextCardViewModel
   * fields this factory has not set; the calls in get(), or injectMembers on
   * RiskBehaviourProfileCardViewModel_MembersInjector, supply them.
   */
  public static RiskBehaviourProfileCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      UserAuthorizer userAuthorizer, CitizenContext citizenContext, ResourceManager resourceManager,
      NavigationService navigationService,
      CreateRiskBehaviourProfileFABAction createRiskBehaviourProfileFABAction,
      CreateRiskBehaviourAssessmentFABAction createRiskBehaviourAssessmentFABAction,
      IRiskBehaviourProfileServiceAPI riskBehaviourProfileService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
      FhirServiceWrapper fhirServiceWrapper) {
    // Argument order mirrors the constructor's parameter order; this is the only place the factory
    // names the constructor, so a change to its signature needs matching edits here, in get(), and
    // in the provider fields, constructor and create overloads.
    return new RiskBehaviourProfileCardViewModel(curaBus, asyncExecutor, dialogService, userContext, userAuthorizer, citizenContext, resourceManager, navigationService, createRiskBehaviourProfileFABAction, createRiskBehaviourAssessmentFABAction, riskBehaviourProfileService, riskBehaviourAssessmentService, fhirServiceWrapper);
  }
}
